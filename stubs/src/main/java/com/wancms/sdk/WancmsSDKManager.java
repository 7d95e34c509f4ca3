/*
 * Stand-in for the channel SDK's manager, a sign-in and billing service that can't be had here.
 * No service, window or network: it keeps and logs what the adapters hand it. The player's part
 * (the account entered in the login window, a tap on logout in the float view) is played by calls of its own,
 * and billing answers unpaid unless a test's own call says the player paid.
 */
package com.wancms.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnInstanceLinstener;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaylinstenner;
import com.wancms.sdk.domain.PayErrorMsg;

public class WancmsSDKManager {

    private static final String TAG = "wancms";

    private static WancmsSDKManager instance;

    private final Context context;
    private OnLogoutListener floatView;
    private LogincallBack account;
    private boolean paid;

    // the last role and order the channel got
    public String role;
    public String order;

    private WancmsSDKManager(Context context) {
        this.context = context;
    }

    /** Makes the manager once; it is ready only after its service comes up, so InstanceSuccess comes later on the main looper. */
    public static WancmsSDKManager getInstance(Context context, final OnInstanceLinstener listener) {
        if (instance == null) {
            instance = new WancmsSDKManager(context);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.InstanceSuccess();
                }
            });
        }
        return instance;
    }

    public void recycle() {
        Log.i(TAG, "recycle");
        instance = null;
    }

    public void ReStartServer() {
        Log.i(TAG, "service restarted");
    }

    public void showFloatView(OnLogoutListener listener) {
        Log.i(TAG, "float view shown");
        floatView = listener;
    }

    /** The player taps logout on the float view. */
    public void tapLogout() {
        if (floatView != null)
            floatView.logoutSuccess(new LogoutcallBack());
    }

    /** The player enters an account in the login window. */
    public void signIn(String username, int realNameType) {
        account = new LogincallBack();
        account.username = username;
        account.RealNameType = realNameType;
    }

    public void showLogin(Activity activity, OnLoginListener listener) {
        Log.i(TAG, "login window: " + (account == null ? "no account" : account.username));
        if (account != null) {
            listener.loginSuccess(account);
            return;
        }
        LoginErrorMsg error = new LoginErrorMsg();
        error.code = -1;
        error.msg = "no account entered";
        listener.loginError(error);
    }

    /** Only a test calls this: the player pays the next order. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String goodsName,
                        String goodsDesc, String orderId, OnPaylinstenner listener) {
        order = "role " + roleId + ", money " + money + ", server " + serverId + ", goods " + goodsName
                + " (" + goodsDesc + "), order " + orderId;
        Log.i(TAG, "pay: " + order);
        if (paid) {
            listener.paySuccess(context);
            return;
        }
        PayErrorMsg error = new PayErrorMsg();
        error.msg = "unpaid: no billing service here";
        listener.payError(error);
    }

    public void setRoleDate(Context context, String roleId, String roleName, String roleLevel, String serverId,
                            String serverName, String extra) {
        role = roleId + ", " + roleName + ", " + roleLevel + ", " + serverId + ", " + serverName;
        Log.i(TAG, "role: " + role);
    }
}
