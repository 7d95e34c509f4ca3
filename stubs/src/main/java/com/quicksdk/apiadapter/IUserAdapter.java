/* Stand-in for the host framework's interface: login, logout and role report. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
    UserInfo getUserInfo(Activity activity);
    void login(Activity activity);
    void logout(Activity activity);
    void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isLevelUp);
}
