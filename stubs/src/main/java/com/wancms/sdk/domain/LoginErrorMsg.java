/* Stand-in for the channel SDK's type LoginErrorMsg. */
package com.wancms.sdk.domain;

public class LoginErrorMsg {
    public int code;
    public String msg;
}
