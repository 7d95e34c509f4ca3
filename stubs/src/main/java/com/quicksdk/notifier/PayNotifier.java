/* Stand-in for the host framework's notifier: what a game hears of a payment. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);
    void onCancel(String cpOrderId);
    void onFailed(String cpOrderId, String msg, String trace);
}
