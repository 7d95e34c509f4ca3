/* Stand-in for the channel SDK's type PayErrorMsg. */
package com.wancms.sdk.domain;

public class PayErrorMsg {
    public String msg;
}
