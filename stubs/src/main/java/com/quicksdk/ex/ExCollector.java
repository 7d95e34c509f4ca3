/* Stand-in for the host framework's error collector: logs the error with its node instead of reporting it. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

    public static void reportError(Throwable throwable, ExNode node) {
        Log.e("quicksdk", "error at " + node, throwable);
    }
}
