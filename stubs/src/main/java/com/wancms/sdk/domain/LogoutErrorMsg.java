/* Stand-in for the channel SDK's type LogoutErrorMsg. */
package com.wancms.sdk.domain;

public class LogoutErrorMsg {
    public String msg;

    @Override
    public String toString() {
        return msg;
    }
}
