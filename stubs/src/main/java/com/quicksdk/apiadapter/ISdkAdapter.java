/* Stand-in for the host framework's interface: SDK init, exit and versions. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    String getSdkSubVersion();
    String getChannelSdkVersion();
    void init(Activity activity);
    void checkUpdate(Activity activity);
    void exit(Activity activity);
    boolean isShowExitDialog();
}
