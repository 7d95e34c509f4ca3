/* Stand-in for the host framework's notifier: what a game hears of a switch of account; the same members as a login's. */
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
