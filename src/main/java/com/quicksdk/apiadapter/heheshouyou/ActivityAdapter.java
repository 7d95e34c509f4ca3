/*
 * Forwards the host Activity's lifecycle callbacks to the channel SDK manager and logs each one
 * under a tag that is built at application init. onApplicationInit must run first, because it
 * stores the Context that getResId uses and sets logTag. The other adapters copy logTag when they
 * are first loaded. Every manager lookup passes SdkAdapter.instanceListener. onResume shows the
 * floating view only while UserAdapter holds a user, and sends its logout callbacks back to
 * UserAdapter. onDestroy recycles the manager and drops the stored Context.
 */
package com.quicksdk.apiadapter.heheshouyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLogoutListener;

/*
 * Activity生命周期回调
 */
@SuppressWarnings("unused")
public class ActivityAdapter implements IActivityAdapter{

    // 渠道日志TAG
    public static String logTag = "";
    //QuickSDK当前渠道的Context
    private static Context context;

    /**
     * The JVM initializes the holder class once, on the first call, so one instance is created
     * without explicit locking.
     */
    public static ActivityAdapter getInstance(){
        return AdapterHolder.instance;
    }

    private static class AdapterHolder {
        private static final ActivityAdapter instance = new ActivityAdapter();
    }

    /**
     * 通过资源名，类型获取resID
     * @param name
     * @param type
     * @return
     */
    public static int getResId(String name,String type){
        // Looks the id up in the app's own package, for example name icon with type drawable;
        // Resources.getIdentifier returns 0 when there is no match. This needs onApplicationInit
        // to have set context; once onDestroy clears it, the call throws NullPointerException.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }


    @Override
     public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    
        Log.i(logTag, "onActivityResult");
     }

    @Override
    public void onApplicationInit(Context context) {

        // Kept static so that getResId can reach it from any caller until onDestroy resets it to
        // null.
        ActivityAdapter.context = context;

        /**
         * 从渠道配置AppConfig中获取logTag (渠道日志TAG)
         */
        logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        
        // PayAdapter, SdkAdapter and UserAdapter copy logTag only when they are first loaded, so
        // they get this value only if they load after this point; otherwise they keep the empty
        // initial tag.
        Log.i(logTag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {

        // The getInstance call below passes SdkAdapter.instanceListener, and its InstanceSuccess
        // callback sets the flag that SdkAdapter.init waits on.
        Log.i(logTag, "onCreate");
        
        

        /**
         * 初始化sdk中间件
         */
        WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener);


    }

    @Override
    public void onDestroy(Activity activity) {

        Log.i(logTag, "onDestroy");

        
        // Recycles the manager while the Activity is still available, before the stored Context is
        // cleared.
        WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener).recycle();

        /**
         * 销毁QuickSDK的context
         */
        context = null;

    }

    @Override
    public void onPause(Activity activity) {

        Log.i(logTag, "onPause");

        
    	
    }

    @Override
    public void onRestart(Activity activity) {

        Log.i(logTag, "onRestart");
        WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener).ReStartServer();
    }

    @Override
    public void onResume(Activity activity) {

        Log.i(logTag, "onResume");


    	// userInfo is null before login and after logoutSuccessed, so the float view appears only
    	// for a logged-in user. A logout made from the float view goes through UserAdapter, which
    	// clears the user.
    	if(UserAdapter.getInstance().getUserInfo(activity)!=null){
            WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener).showFloatView(new OnLogoutListener() {

                @Override
                public void logoutSuccess(LogoutcallBack logoutcallBack) {
                    UserAdapter.getInstance().logoutSuccessed();
                }

                @Override
                public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                    UserAdapter.getInstance().logoutFailed(logoutErrorMsg.toString());
                }
            });
    		return;
    	}
       
       
    }

    @Override
    public void onStart(Activity activity) {

        Log.i(logTag, "onStart");

        // Repeats the lookup from onCreate; the returned manager is not kept.
        WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener);



    }

    @Override
    public void onStop(Activity activity) {

        Log.i(logTag, "onStop");


    }

    @Override
    public void onNewIntent(Intent intent) {

        Log.i(logTag, "onNewIntent");

    }
}
