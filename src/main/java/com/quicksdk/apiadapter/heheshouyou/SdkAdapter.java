/*
 * Handles QuickSDK's init and exit for this channel and sends the results to QuickSDK's init and
 * exit notifiers. init checks again every 500 ms through a Handler on the calling thread until the
 * static instanceListener has received InstanceSuccess and set instanceReady. After that it shows
 * the float view for a logged-in user and reports init success. Every manager lookup in these
 * adapters passes the same instanceListener. exit reports success before it recycles the manager.
 * printThrowableInfo is the stack-trace logger for the failure paths of the Pay, User and Sdk
 * adapters.
 */
package com.quicksdk.apiadapter.heheshouyou;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnInstanceLinstener;
import com.wancms.sdk.domain.OnLogoutListener;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK公共接口
 */
@SuppressWarnings("unused")
public class SdkAdapter implements ISdkAdapter {

	/**
	 * Copied from ActivityAdapter.logTag when this class loads, so it stays empty if the class
	 * loads before onApplicationInit.
	 */
	static String logTag = ActivityAdapter.logTag;

    /**
     * Only instanceListener sets this, to true; init keeps rescheduling itself until it sees true.
     */
    public static boolean instanceReady = false;

	/**
	 * Never changed from false, so isShowExitDialog always returns false.
	 */
	private boolean showExitDialog = false;

	public static SdkAdapter getInstance(){
		return AdapterHolder.instance;
	}

	private static class AdapterHolder {
		private static final SdkAdapter instance = new SdkAdapter();
	}

	@Override
	public String getSdkSubVersion() {
		return "25";
	}

	@Override
	public String getChannelSdkVersion() {
		return "3.5";
	}

	/**
	 * 初始化SDK，中间件未就绪时延迟重试
	 */
	@Override
	public void init(final Activity activity) {

		// Each retry repeats this lookup with instanceListener before the flag is checked.
		WancmsSDKManager.getInstance(activity,instanceListener);

        if(!instanceReady){

            // Retries after 500 ms with no limit; until InstanceSuccess arrives, neither the
            // success notifier nor the failure notifier is called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init(activity);
                }
            } ,500);
            return;
        }


		Log.d(logTag, "init");

		try {

			// Covers a user who logged in before init finished; with no user held, only the
			// success notification is sent.
			if(UserAdapter.getInstance().getUserInfo(activity)!=null){
				WancmsSDKManager.getInstance(activity,instanceListener).showFloatView(new OnLogoutListener() {

					@Override
					public void logoutSuccess(LogoutcallBack logoutcallBack) {
						UserAdapter.getInstance().logoutSuccessed();
					}

					@Override
					public void logoutError(LogoutErrorMsg logoutErrorMsg) {
						UserAdapter.getInstance().logoutFailed(logoutErrorMsg.toString());
					}
				});
			}

			// 渠道SDK初始化成功后，调用此方法
			initSuccessed();
		} 
		// SDK初始化失败后，调用此方法
		catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	@Override
	public void checkUpdate(Activity activity) {

	}

	/**
	 * 初始化成功
	 */
	public void initSuccessed() {

		Log.d(logTag, "init successed");

		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	/**
	 * 初始化失败
	 */
	public void initFailed(String msg) {

		Log.e(logTag, "init failed:" + msg);

		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance()
					.getInitNotifier()
					.onFailed(msg == null ? "" : msg, "");
	}

	/**
	 * 初始化异常
	 */
	public void initFailed(Throwable tr) {
	    Log.e(logTag, "init failed");
		
		SdkAdapter.printThrowableInfo(tr);

		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance()
					.getInitNotifier()
					.onFailed(tr.getMessage(), "");
	}

	/**
	 * 异常信息打印
	 * @param tr
	 */
	public static void printThrowableInfo(Throwable tr){

		Log.e(logTag, "====printThrowableInfo begin====");
		// Renders the whole stack trace into one string, so it logs as a single entry between the
		// begin and end markers.
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		tr.printStackTrace(pw);
		Log.e(logTag, writer.toString());
		Log.e(logTag, "====printThrowableInfo end====");
	}

	/**
	 * 退出游戏
	 */
	@Override
	public void exit(final Activity activity) {

		Log.d(logTag, "exit");

		try {

            // Success is reported before recycle; if recycle then throws, exitFailed follows that
            // success notice.
            exitSuccessed();

            WancmsSDKManager.getInstance(activity,instanceListener).recycle();
		}
		// 退出游戏失败
		catch (Exception e) {
		    ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * 退出成功
	 */
	public void exitSuccessed() {

		Log.d(logTag, "exit successed");

		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	/**
	 * 退出失败
	 */
	public void exitFailed(String msg) {

		Log.e(logTag, "exit failed :" + msg);

		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance()
					.getExitNotifier()
					.onFailed(msg == null ? "" : msg, "");
	}

	/**
	 * 异常退出
	 */
	public void exitFailed(Throwable tr) {
	    Log.e(logTag, "exit failed");
		
		SdkAdapter.printThrowableInfo(tr);

		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(tr.getMessage(), "");
	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}


	/**
	 * Shared by every manager lookup across the adapters; its one task is to mark the channel SDK
	 * ready so that init can continue.
	 */
	public static OnInstanceLinstener instanceListener = new OnInstanceLinstener() {
		
		@Override
		public void InstanceSuccess() {
			Log.d(logTag, "InstanceSuccess");
            instanceReady = true;
        }
	};
}
