/*
 * Keeps the last non-null game role in one static field that every caller shares. Its id, name,
 * level and server fields are read from that role, and each getter gives an empty string while no
 * role has been set.
 */
package com.quicksdk.apiadapter.heheshouyou;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 游戏角色信息，未传角色时沿用上次上报的角色
 */
public class CheckGameRoleInfo {

    private static GameRoleInfo roleInfo;

    /**
     * A null argument is ignored, so a later call without a role keeps the previous one.
     */
    public static void setGameRoleInfo(GameRoleInfo info) {
        if (info != null) {
            roleInfo = info;
        }
    }

    public static String getGameRoleID() {
        return roleInfo == null ? "" : roleInfo.getGameRoleID();
    }

    public static String getGameRoleName() {
        return roleInfo == null ? "" : roleInfo.getGameRoleName();
    }

    public static String getGameRoleLevel() {
        return roleInfo == null ? "" : roleInfo.getGameRoleLevel();
    }

    public static String getServerID() {
        return roleInfo == null ? "" : roleInfo.getServerID();
    }

    public static String getServerName() {
        return roleInfo == null ? "" : roleInfo.getServerName();
    }
}
