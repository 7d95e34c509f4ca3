/* Stand-in for the host framework's interface: pay. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
    String getPayParams();
    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);
    void pay(Activity activity, String orderId, String loginUin, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
