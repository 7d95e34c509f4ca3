/* Stand-in for the channel SDK's type OnInstanceLinstener. */
package com.wancms.sdk.domain;

public interface OnInstanceLinstener {
    void InstanceSuccess();
}
