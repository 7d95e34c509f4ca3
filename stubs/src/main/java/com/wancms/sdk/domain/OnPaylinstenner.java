/* Stand-in for the channel SDK's type OnPaylinstenner. */
package com.wancms.sdk.domain;

import android.content.Context;

public interface OnPaylinstenner {
    void payError(PayErrorMsg payErrorMsg);
    void paySuccess(Context context);
}
