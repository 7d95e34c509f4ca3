/*
 * Drives the heheshouyou adapters under Robolectric against the channel SDK stub and checks what
 * the game hears for init, login, switch of account, logout, role report, pay and exit. Every
 * notifier call is recorded as text in heard, in arrival order, and compared with the expected
 * sequence. The player's part is played by direct calls on the channel manager: signIn, tapLogout
 * and setPaid. setUp clears the static state that would otherwise carry over from one test to the
 * next.
 */
package com.quicksdk.apiadapter.heheshouyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.wancms.sdk.WancmsSDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    /**
     * Each notifier call in the order it came, as text such as "login.onSuccess[UID p1]".
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // Registered first so that every notifier call made during the test lands in heard.
        HostExample.register(heard);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.getInstance().onApplicationInit(activity.getApplication());
        // static state lives on between tests: a new channel SDK, not ready, no player
        channel().recycle();
        SdkAdapter.instanceReady = false;
        UserAdapter.getInstance().userInfo = null;
    }

    /**
     * After recycle, getInstance builds a new manager and posts InstanceSuccess to
     * SdkAdapter.instanceListener on the main looper. Otherwise it returns the manager already
     * made.
     */
    private WancmsSDKManager channel() {
        return WancmsSDKManager.getInstance(activity, SdkAdapter.instanceListener);
    }

    /**
     * The account must be entered first, because the stub's showLogin reports error code -1 when
     * no account is set.
     */
    private void login(String name, int realNameType) {
        channel().signIn(name, realNameType);
        UserAdapter.getInstance().login(activity);
    }

    /**
     * Throws IndexOutOfBoundsException if nothing has been heard yet.
     */
    private String last() {
        return heard.get(heard.size() - 1);
    }

    @Test
    public void lifecycleFindsConfigAndResourcesAndShowsFloatViewForAPlayer() {
        assertEquals("channel.heheshouyou", ActivityAdapter.logTag);
        assertEquals("heheshouyou", activity.getString(ActivityAdapter.getResId("app_name", "string")));
        assertEquals(0, ActivityAdapter.getResId("missing", "string"));

        // With a user present, onResume is expected to show the float view, so a logout tap there
        // reaches the game as logout.onSuccess.
        UserAdapter.getInstance().userInfo = new UserInfo();
        ActivityAdapter.getInstance().onResume(activity);
        channel().tapLogout();
        assertEquals(Arrays.asList("logout.onSuccess"), heard);

        WancmsSDKManager before = channel();
        // onDestroy is expected to recycle the channel, so the next getInstance builds a different
        // manager.
        ActivityAdapter.getInstance().onDestroy(activity);
        assertNotSame(before, channel());
    }

    @Test
    public void initRetriesUntilChannelReadyThenShowsFloatView() {
        UserAdapter.getInstance().userInfo = new UserInfo();
        // init alone reports nothing, because the channel is not ready until the posted
        // InstanceSuccess runs. The two idle periods, 500 ms and then 1000 ms, give the looper
        // time for that callback and the adapter's delayed retry. Only after them is
        // init.onSuccess expected.
        SdkAdapter.getInstance().init(activity);
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("init.onSuccess"), heard);
        channel().tapLogout();
        assertEquals("logout.onSuccess", last());
    }

    @Test
    public void initExceptionReportsFailed() {
        // An onSuccess that throws checks that init catches the game's exception and reports it
        // through onFailed, using the exception's message.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                throw new IllegalStateException("game broke");
            }

            @Override
            public void onFailed(String msg, String trace) {
                heard.add("init.onFailed " + msg);
            }
        });
        // Marked ready by hand so that init goes straight to the game's notifier, with no wait on
        // the looper.
        SdkAdapter.instanceReady = true;
        SdkAdapter.getInstance().init(activity);
        assertEquals(Arrays.asList("init.onFailed game broke"), heard);
    }

    @Test
    public void loginThenSwitchAccountSetRealNameAndChannelErrorFails() {
        ExtendAdapter extend = ExtendAdapter.getInstance();
        // RealNameType 1 is expected to give adult with age 18.
        login("p1", 1);
        assertEquals(Arrays.asList("login.onSuccess[UID p1]"), heard);
        assertEquals("p1", UserAdapter.getInstance().getUserInfo(activity).getUserName());
        assertTrue(extend.isAdultChannel());
        assertEquals(18, extend.getAgeChannel());

        // A second login while p1 is signed in is expected to arrive as a switch of account. Its
        // RealNameType 2 gives adult with age 1.
        login("p2", 2);
        assertEquals(Arrays.asList("login.onSuccess[UID p1]", "switchAccount.onSuccess[UID p2]"), heard);
        assertTrue(extend.isAdultChannel());
        assertEquals(1, extend.getAgeChannel());

        // RealNameType 0 is expected to give not adult with age -1.
        login("p3", 0);
        assertFalse(extend.isAdultChannel());
        assertEquals(-1, extend.getAgeChannel());

        // The new manager made after recycle has no account, so showLogin reports code -1, and the
        // game hears that code and message in login.onFailed.
        channel().recycle();
        UserAdapter.getInstance().login(activity);
        assertEquals("login.onFailed[-1,no account entered, ]", last());
    }

    @Test
    public void logoutByGameAndFromFloatView() {
        login("p1", 1);
        // A logout started by the game clears the user, so getUserInfo then gives null.
        UserAdapter.getInstance().logout(activity);
        assertEquals("logout.onSuccess", last());
        assertNull(UserAdapter.getInstance().getUserInfo(activity));

        login("p1", 1);
        // A logout tapped in the float view is expected to clear the user the same way.
        channel().tapLogout();
        assertEquals(Arrays.asList("login.onSuccess[UID p1]", "logout.onSuccess", "login.onSuccess[UID p1]", "logout.onSuccess"), heard);
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
    }

    @Test
    public void roleReportReachesChannelAndPayWithoutRoleKeepsIt() {
        // The role report reaches the stub's setRoleDate, which joins id, name, level, server id
        // and server name.
        UserAdapter.getInstance().setGameRoleInfo(activity, HostExample.role("r1"), false);
        assertEquals("r1, hero, 12, s1, server one", channel().role);

        // A pay call with a null role is expected to fall back on the role reported before, so the
        // channel still gets r1.
        PayAdapter.getInstance().pay(activity, null, "p1", HostExample.order("cp1", 6.5), null);
        assertTrue(channel().order.startsWith("role r1, "));
    }

    @Test
    public void payUnpaidPaidAndWithoutOrder() {
        PayAdapter pay = PayAdapter.getInstance();
        OrderInfo order = HostExample.order("cp1", 6.5);
        // An empty order id is expected to make the channel order use cp1, and the amount 6.5
        // reaches the channel as money 6. The stub is unpaid, so the game hears pay.onFailed with
        // the cp order id and the stub's message.
        pay.pay(activity, "", "p1", order, HostExample.role("r1"));
        assertEquals("role r1, money 6, server s1, goods gems (a bag), order cp1", channel().order);
        assertEquals("pay.onFailed[cp1, unpaid: no billing service here, ]", last());
        // With count 1 the goods description is just the name; once the count is set to 3 it
        // becomes "3gems".
        assertEquals("gems", pay.getGoodsDes());
        order.setCount(3);
        assertEquals("3gems", pay.getGoodsDes());

        // Once the player has paid, the stub calls paySuccess. The host order id Q9 is then used
        // both for the channel order and in pay.onSuccess, together with the cp order id and the
        // extras.
        channel().setPaid(true);
        pay.pay(activity, "Q9", "p1", order, HostExample.role("r1"));
        assertTrue(channel().order.endsWith("order Q9"));
        assertEquals("pay.onSuccess[Q9, cp1, ext]", last());

        // A null order fails at once, with an empty cp order id.
        pay.pay(activity, "Q9", "p1", null, HostExample.role("r1"));
        assertEquals("pay.onFailed[, 没有订单信息, ]", last());

        assertEquals("http://callback.sdk.quicksdk.net/callback/heheshouyou/demo", pay.getCallbackURL());
    }

    @Test
    public void exitNotifiesThenRecyclesChannel() {
        WancmsSDKManager before = channel();
        // exit is expected to tell the game first and then recycle the channel, so getInstance
        // afterwards builds a new manager.
        SdkAdapter.getInstance().exit(activity);
        assertEquals(Arrays.asList("exit.onSuccess"), heard);
        assertNotSame(before, channel());
    }

    @Test
    public void versions() {
        SdkAdapter sdk = SdkAdapter.getInstance();
        assertEquals("25", sdk.getSdkSubVersion());
        assertEquals("3.5", sdk.getChannelSdkVersion());
        assertFalse(sdk.isShowExitDialog());
    }
}
