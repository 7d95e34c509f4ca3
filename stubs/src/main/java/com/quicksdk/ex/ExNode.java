/* Stand-in for the host framework's error nodes: where an adapter met an exception. */
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
