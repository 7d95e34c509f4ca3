/*
 * Holds the channel's real-name result (adult flag and age) in one shared instance. Until a setter
 * runs, the values are not adult and age -1.
 */
package com.quicksdk.apiadapter.heheshouyou;

/**
 * 渠道实名认证结果
 */
public class ExtendAdapter {

    // 是否成年
    private boolean adultChannel = false;
    // 渠道给出的年龄，未知为-1
    private int ageChannel = -1;

    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * The instance is created when getInstance first loads this holder class, and the JVM's class
     * initialization keeps it to one object.
     */
    private static class AdapterHolder {
        private static final ExtendAdapter instance = new ExtendAdapter();
    }

    public void setAdultChannel(boolean adultChannel) {
        this.adultChannel = adultChannel;
    }

    public boolean isAdultChannel() {
        return adultChannel;
    }

    public void setAgeChannel(int ageChannel) {
        this.ageChannel = ageChannel;
    }

    public int getAgeChannel() {
        return ageChannel;
    }
}
