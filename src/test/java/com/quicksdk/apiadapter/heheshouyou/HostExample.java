/*
 * An example, not a test: it plays the host's part (the game and the host framework) under Robolectric,
 * in the order they drive the adapter. Start: mvn -B test -Dtest=HostExample [-Dplayer=NAME] [-Damount=YUAN]
 */
package com.quicksdk.apiadapter.heheshouyou;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.wancms.sdk.WancmsSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs as a test so that Robolectric supplies the Android classes. run walks the host's calls in
 * order, and register, role and order are shared with AdapterTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** The game registers its six notifiers; each prints what it hears and adds it to heard, e.g. "pay.onFailed[cp1, msg, ]". */
    static void register(List<String> heard) {
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.setInitNotifier(notifier(InitNotifier.class, "init", heard));
        sdk.setLoginNotifier(notifier(LoginNotifier.class, "login", heard));
        sdk.setSwitchAccountNotifier(notifier(SwitchAccountNotifier.class, "switchAccount", heard));
        sdk.setLogoutNotifier(notifier(LogoutNotifier.class, "logout", heard));
        sdk.setPayNotifier(notifier(PayNotifier.class, "pay", heard));
        sdk.setExitNotifier(notifier(ExitNotifier.class, "exit", heard));
    }

    /**
     * Builds one dynamic proxy per notifier interface, so a single handler answers every method of
     * all six interfaces.
     */
    private static <T> T notifier(Class<T> type, String name, List<String> heard) {
        // Each call becomes name.method[args], with a UserInfo shown as "UID " plus its UID and
        // any other argument given by String.valueOf. A call without arguments gives just, for
        // example, "logout.onSuccess". The handler returns null, which the void notifier methods
        // ignore.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            List<String> values = new ArrayList<>();
            for (Object arg : args == null ? new Object[0] : args)
                values.add(arg instanceof UserInfo ? "UID " + ((UserInfo) arg).getUID() : String.valueOf(arg));
            String said = name + "." + method.getName() + (args == null ? "" : values.toString());
            System.out.println("game heard: " + said);
            heard.add(said);
            return null;
        }));
    }

    /** A role and an order as the game hands them over. */
    static GameRoleInfo role(String id) {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID(id);
        role.setGameRoleName("hero");
        role.setGameRoleLevel("12");
        role.setServerID("s1");
        role.setServerName("server one");
        return role;
    }

    /**
     * Count 1 and extras "ext" are fixed here, and AdapterTest's checks of the goods description
     * and of pay.onSuccess rely on them.
     */
    static OrderInfo order(String cpOrderID, double amount) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID(cpOrderID);
        order.setGoodsName("gems");
        order.setGoodsDesc("a bag");
        order.setCount(1);
        order.setAmount(amount);
        order.setExtrasParams("ext");
        return order;
    }

    @Test
    public void run() {
        // Sends Robolectric's log to the console, so the channel stub's Log lines appear beside
        // what the game heard.
        ShadowLog.stream = System.out;
        register(new ArrayList<String>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter lifecycle = ActivityAdapter.getInstance();
        // onApplicationInit comes before the Activity callbacks, which follow in the order Android
        // gives them.
        lifecycle.onApplicationInit(activity.getApplication());
        lifecycle.onCreate(activity);
        lifecycle.onStart(activity);
        lifecycle.onResume(activity);

        SdkAdapter.getInstance().init(activity);
        // Runs the main looper for 500 ms so that the channel's posted InstanceSuccess can arrive
        // after init.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // the player's part: an account entered in the channel's login window
        WancmsSDKManager.getInstance(activity, SdkAdapter.instanceListener).signIn(System.getProperty("player", "player1"), 1);
        // login now finds the account entered above: by default player1, with RealNameType 1.
        UserAdapter.getInstance().login(activity);

        GameRoleInfo role = role("1001");
        UserAdapter.getInstance().setGameRoleInfo(activity, role, false);

        // The cp order id takes the current time in milliseconds, so each run has a new one. The
        // amount comes from -Damount, defaulting to 6.
        OrderInfo order = order("cp" + System.currentTimeMillis(), Double.parseDouble(System.getProperty("amount", "6")));
        // No host order id is passed, and the logged-in user's UID serves as loginUin. The stub
        // answers unpaid unless told otherwise.
        PayAdapter.getInstance().pay(activity, null, UserAdapter.getInstance().getUserInfo(activity).getUID(), order, role);

        // Logout, exit and onDestroy close the run in the order the host would call them.
        UserAdapter.getInstance().logout(activity);
        SdkAdapter.getInstance().exit(activity);
        lifecycle.onDestroy(activity);
    }
}
