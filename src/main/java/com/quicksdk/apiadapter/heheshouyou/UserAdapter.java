/*
 * Runs channel login, logout and role reporting, and holds the current user for the other
 * adapters. login opens the channel login screen. On success it shows the float view, treats the
 * result as a first login when no user is held or as an account switch otherwise, and maps the
 * channel's real-name type onto ExtendAdapter's adult flag and age. Both paths build a UserInfo
 * that uses the channel username as uid and name, with an empty token, and pass it to
 * Connect.login with the matching QuickSDK notifier. logoutSuccessed clears userInfo;
 * ActivityAdapter.onResume and SdkAdapter.init check that field before they show the float view.
 */
package com.quicksdk.apiadapter.heheshouyou;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;

/**
 * 用户登录、注销
 */
@SuppressWarnings("unused")
public class UserAdapter implements IUserAdapter {

    public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private static class AdapterHolder {
		private static final UserAdapter instance = new UserAdapter();
	}

	//渠道UserInfo
	UserInfo userInfo = null;
    
    //渠道日志TAG
    private  String logTag = ActivityAdapter.logTag;
    
	/**
	 * Returns the held user, or null before login and after logout; callers treat null as logged
	 * out.
	 */
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(final Activity activity) {

		Log.d(logTag, "login");

		try
		{
            // An exception thrown while opening the screen goes to loginFailed(Throwable); errors
            // that the screen reports arrive through loginError.
            WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener).showLogin(activity, new OnLoginListener() {
                @Override
                public void loginSuccess(LogincallBack logincallBack) {

                    // Shown on every successful login, before the user is stored. Its logout
                    // callbacks route to logoutSuccessed or logoutFailed.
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

                    // The choice depends on earlier state. A null userInfo means a first login,
                    // which uses the login notifier. A user who is already held means this screen
                    // served as a switch, which uses the switch-account notifier.
                    if (userInfo == null) {
                        // The username serves as both uid and user name, and the token is left
                        // empty.
                        loginSuccessed(activity,logincallBack.username, logincallBack.username, "");
                    } else {
                        switchAccountSuccessed(activity,logincallBack.username, logincallBack.username, "");
                    }

                    // Mapping: type 1 gives adult with age 18, type 2 gives adult with age 1, and
                    // any other value gives not adult with age -1.
                    int realNameType=logincallBack.RealNameType;

                    ExtendAdapter adapter=ExtendAdapter.getInstance();

                    if(realNameType==1){

                        adapter.setAdultChannel(true);
                        adapter.setAgeChannel(18);
                    }else if(realNameType==2){

                        adapter.setAdultChannel(true);
                        adapter.setAgeChannel(1);
                    }else{

                        adapter.setAdultChannel(false);
                        adapter.setAgeChannel(-1);
                    }

                }

                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {


                    // Joins the code and the message with a comma; for example, code 3 with
                    // message timeout gives 3,timeout.
                    loginFailed(loginErrorMsg.code + "," + loginErrorMsg.msg);
                }
            });

		}
        catch (Exception e)
        {
        	ExCollector.reportError(e, ExNode.LOGIN);

        	loginFailed(e);
        }

	}


	@Override
	public void logout(final Activity activity) {

		Log.d(logTag, "logout");

		try
		{
            // No channel call is made here: the held user is cleared and success is reported
            // directly.
            logoutSuccessed();

		}
        catch (Exception e)
        {
        	ExCollector.reportError(e, ExNode.LOGOUT);

        	logoutFailed(e);
        }
		
	}
	
	
	/**
	 * 切换用户
	 */
	public void switchAccountSuccessed(Activity activity,String uid, String userName,
			String token) {
		
		Log.d(logTag, "switchAccount successed");
		
		// The new user is held before Connect.login runs, whatever that call's outcome turns out
		// to be.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		// Connect gets the switch-account notifier rather than the login notifier, so the game
		// receives a switch result.
		Connect.getInstance().login(activity,  userInfo,  QuickSDK.getInstance()
				.getSwitchAccountNotifier());
	}
	
    /**
    * 切换账号取消
    */
	public void switchAccountCanceled(){
		Log.d(logTag, "switchAccount canceled");
		
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null)
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
	}
	
	   /**
    * 切换账号失败
	 * @param msg:详细信息，用于错误上报
    */
	public void switchAccountFailed(String msg){
		Log.e(logTag, "switchAccount failed content："+msg);
		
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null)
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg == null ? "" : msg, "");
	}

    /**
     * 登录成功
     */
	public void loginSuccessed(Activity activity,String uid, String userName,
			String token) {
		
		Log.d(logTag, "login successed");
		
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		// Same steps as a switch, but the result goes to the login notifier.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance()
				.getLoginNotifier());
	}

    /**
     * 登录取消
     */
	public void loginCanceled() {
	    
	    Log.d(logTag, "login canceled");
		
	    if(QuickSDK.getInstance().getLoginNotifier() != null)
	        QuickSDK.getInstance().getLoginNotifier().onCancel();
	}

    /**
     * 登录失败
     * @param msg
     */
	public void loginFailed(String msg) {
	    
        Log.e(logTag, "login failed content："+msg);
        
        if(QuickSDK.getInstance().getLoginNotifier() != null)
          QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
	}


    /**
     * 异常结束
     */
	public void loginFailed(Throwable tr) {
	    Log.e(logTag, "login failed");
		
		SdkAdapter.printThrowableInfo(tr);
		
		if(QuickSDK.getInstance().getLoginNotifier() != null)
	            QuickSDK.getInstance().getLoginNotifier().onFailed(tr.getMessage(), "");
	}

	/**
	 * 注销成功
	 */
	public void logoutSuccessed() {
	    
	    Log.d(logTag, "logout successed");
	    
		// Cleared before notifying, so a getUserInfo call made from the logout notifier already
		// returns null.
		userInfo = null;

		if(QuickSDK.getInstance().getLogoutNotifier() != null)
		   QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

    /**
     * 注销失败
     * @param msg
     */
	public void logoutFailed(String msg) {
	    
        Log.e(logTag, "logout failed content："+msg);
		
		if(QuickSDK.getInstance().getLogoutNotifier() != null)
		  QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg, "");
	}

	/**
     * 注销异常
     * @param tr
     */
	public void logoutFailed(Throwable tr) {
	    Log.e(logTag, "logout failed");
		
		SdkAdapter.printThrowableInfo(tr);
		
		if(QuickSDK.getInstance().getLogoutNotifier() != null)
	            QuickSDK.getInstance().getLogoutNotifier().onFailed(tr.getMessage(), "");
	}


	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo,
			boolean isLevelUp) {

		Log.d(logTag, "setGameRoleInfo");


        // Must run first, because the values sent to the channel are read back from
        // CheckGameRoleInfo.
        CheckGameRoleInfo.setGameRoleInfo(roleInfo);

        // Sends the role id, name and level, then the server id and name, with null as the last
        // argument.
        WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener).setRoleDate(activity, CheckGameRoleInfo.getGameRoleID(), CheckGameRoleInfo.getGameRoleName(), CheckGameRoleInfo.getGameRoleLevel(), CheckGameRoleInfo.getServerID(), CheckGameRoleInfo.getServerName(), null);


	}

}
