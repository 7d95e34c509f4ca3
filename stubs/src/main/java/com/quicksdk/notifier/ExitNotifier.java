/* Stand-in for the host framework's notifier: what a game hears of exit. */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String msg, String trace);
}
