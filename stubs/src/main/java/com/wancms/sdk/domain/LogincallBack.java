/* Stand-in for the channel SDK's type LogincallBack. */
package com.wancms.sdk.domain;

public class LogincallBack {
    public String username;
    public int RealNameType;
}
