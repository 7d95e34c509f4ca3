/* Stand-in for the host framework's notifier: what a game hears of logout. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String msg, String trace);
}
