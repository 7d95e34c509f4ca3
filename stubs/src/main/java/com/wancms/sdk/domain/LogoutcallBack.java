/* Stand-in for the channel SDK's type LogoutcallBack. */
package com.wancms.sdk.domain;

public class LogoutcallBack {
}
