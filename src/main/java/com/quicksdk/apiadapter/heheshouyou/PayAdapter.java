/*
 * Passes QuickSDK payment requests to the channel SDK's pay screen and reports the outcome to
 * QuickSDK's pay notifier. pay stores the order and the server order id on the singleton, records
 * the role through CheckGameRoleInfo, and then opens the pay UI. The channel's success and error
 * callbacks come back to paySuccessed and payFailed, which read the stored order. orderInfo and
 * sdkOrderId are shared fields, so a later pay call replaces the values that a pending callback
 * will report. charge and getPayParams do nothing here.
 */
package com.quicksdk.apiadapter.heheshouyou;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.OnPaylinstenner;
import com.wancms.sdk.domain.PayErrorMsg;

/*
 * 支付处理
 */
@SuppressWarnings("unused")
public class PayAdapter implements IPayAdapter {

	// 渠道日志TAG
	private String logTag = ActivityAdapter.logTag;

	// CP订单信息
	private OrderInfo orderInfo;
    
	/**
	 * Order id issued by the server for the current pay call; getOrderId prefers it to the game's
	 * own id.
	 */
	private String sdkOrderId;

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private static class AdapterHolder {
		private static final PayAdapter instance = new PayAdapter();
	}

	/**
	 * 获取支付参数，此渠道不使用
	 * 
	 * @return
	 */
	@Override
	public String getPayParams() {
	  return null;
	}

	/**
	 * 由callbackUrl（支付直射接口）
	 * @return
	 */
	public String getCallbackURL() {
        // Appends the channel type and product code as two path segments after the fixed base, so
        // values 9 and abc end the address with 9/abc.
        return new StringBuilder("http://callback.sdk.quicksdk.net/callback/")
                                      .append(AppConfig.getInstance().getChannelType()).append("/")
        							  .append(AppConfig.getInstance().getProductCode()).toString();
	}

	/**
     * 商品名称和数量的描述
     * @return
     */
    public String getGoodsDes() {
       // Adds the count in front only when it is not 1: a count of 1 with Gold gives Gold, and a
       // count of 10 gives 10Gold. Needs pay to have stored orderInfo first.
       return  (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
    }

    /**
     * 获取订单号，如果有服务器生成的Id，就用服务器的
     * 
     * @return
     */
    public String getOrderId() {
        // Falls back to the game's CP order id when sdkOrderId is null or empty; for example, null
        // with CP id A1 gives A1.
        return TextUtils.isEmpty(sdkOrderId) ? orderInfo.getCpOrderID() : sdkOrderId;
    }

	/**
	 * 支付成功
	 */
	public void paySuccessed() {
		Log.d(logTag, "pay success");

		// Passes the server id, the CP id and the extras on unchanged; if no pay notifier is
		// registered, the result is only logged.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onSuccess(sdkOrderId, orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());
	}

	/**
	 * 支付失败
	 */
	public void payFailed(String msg) {
		Log.e(logTag, "pay failed: " + msg);
		// orderInfo is null-checked because pay calls this with a null info argument; null values
		// are sent as empty strings.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), msg == null ? "" : msg,
							"");
	}


	/**
	 * 异常结束
	 */
	public void payFailed(Throwable tr) {
	    Log.e(logTag, "pay failed");
		
		// The full stack trace goes only to the log; the notifier gets just the exception message,
		// which can be null.
		SdkAdapter.printThrowableInfo(tr);

		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), tr.getMessage(),
							"");
	}

	/**
	 * 支付取消
	 */
	public void payCanceled() {
		Log.d(logTag, "pay canceled");

		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
	}

	@Override
	public void charge(Activity activity, OrderInfo info,
                       GameRoleInfo roleInfo) {

	}
    @Override
    public void pay(Activity activity, String orderId, String loginUin, OrderInfo info, GameRoleInfo roleInfo) {

        Log.d(logTag, "pay");

        // Stored before the null check, so the failure path reads the same field that the
        // callbacks use.
        this.orderInfo = info;

        if (info == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }

        this.sdkOrderId = orderId;

        try
        {
            // Must run first, because the role id and server id given to the pay screen are read
            // back from CheckGameRoleInfo.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);


            // The amount goes through an int cast and is sent as decimal text. getOrderId chooses
            // between the server id and the CP id.
            WancmsSDKManager.getInstance(activity,SdkAdapter.instanceListener).showPay(activity, CheckGameRoleInfo.getGameRoleID(),(int) info.getAmount()+"", CheckGameRoleInfo.getServerID(),  info.getGoodsName(), info.getGoodsDesc(),  getOrderId(),  new OnPaylinstenner() {

                @Override
                public void payError(PayErrorMsg payErrorMsg) {
                    // Only the error's msg field reaches payFailed; a null msg becomes an empty
                    // string there.
                    payFailed(payErrorMsg.msg);
                }

                @Override
                public void paySuccess(Context context) {

                    paySuccessed();
                }
            });


        }        
        catch (Exception e)
        {   
            // An exception thrown while opening the pay screen is reported to the exception
            // collector under the pay node, and then to the game as a pay failure.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }

    }


}
