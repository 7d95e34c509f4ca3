/* Stand-in for the host framework's notifier: what a game hears of init. */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String msg, String trace);
}
