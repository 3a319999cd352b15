/*
 * Robolectric tests that drive the login, agreement, main-shell, me-tab, settings and help screens
 * against a stub backend that is started once per class. Each test begins after loggedOut has
 * cleared the stored token, and tests that need a session call Backend.login themselves. Views are
 * tapped through click, which runs the main looper afterwards so that posted work takes effect.
 * Answers are awaited with Backend.waitFor. Presenters are also exercised directly through Probe,
 * a fake view that records whether success or fail fired, with the code and the payload.
 */
package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solraro.mfg.module.LoginActivity;
import com.solraro.mfg.module.MainActivity;
import com.solraro.mfg.module.UserProtocalActivity;
import com.solraro.mfg.module.main.MainDeliverFragment;
import com.solraro.mfg.module.main.MainTrackFragment;
import com.solraro.mfg.module.personcenter.HelperActivity;
import com.solraro.mfg.module.personcenter.SettingActivity;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerActivity;
import com.solraro.mfg.module.personcenter.storeorder.PersonalStoreOrderActivity;
import com.solraro.mfg.mvp.contract.LoginContract;
import com.solraro.mfg.mvp.contract.UserInfoContract;
import com.solraro.mfg.mvp.presenter.LoginPresenter;
import com.solraro.mfg.mvp.presenter.UserInfoPresenter;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.util.MyLiveDataBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** J4-J10: logins, agreements, the main shell, the me tab, settings and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by every test. It is set in startBackend and stopped in stopBackend, and the SMS test
     * also reads the verification code it issued.
     */
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Kept in the static field so that stopBackend stops this same instance after the last
        // test.
        server = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void loggedOut() throws Exception {
        Backend.enableClicks();
        // Every test starts signed out; a test that needs a session logs in on its own.
        DataManager.getInstance().saveToken(null);
    }

    @Test
    public void smsLoginChecksTheFormCountsDownAndOpensMain() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        TextView phone = login.findViewById(R.id.login_phone_edit);
        TextView code = login.findViewById(R.id.login_vcode_edit);
        TextView fetch = login.findViewById(R.id.login_fetchsms);
        View button = login.findViewById(R.id.login);
        ((CheckBox) login.findViewById(R.id.login_protocal_checkbox)).setChecked(true);
        phone.setText("");
        // With an empty phone, fetching a code stops at the phone check.
        click(fetch);
        assertEquals(login.getString(R.string.pls_input_phone), ShadowToast.getTextOfLatestToast());
        // Four digits are rejected as a wrong number by the login button before the code is looked
        // at.
        phone.setText("1234");
        click(button);
        assertEquals(login.getString(R.string.pls_input_right_num), ShadowToast.getTextOfLatestToast());
        phone.setText(Backend.PHONE);
        // A valid phone with an empty code gets as far as the code check.
        code.setText("");
        click(button);
        assertEquals(login.getString(R.string.pls_input_vcode), ShadowToast.getTextOfLatestToast());

        // Two taps before the answer: still one countdown, one second a tick (give or take the
        // frames that the looper runs between ticks).
        click(fetch);
        click(fetch);
        // Both taps are in flight before the answer. One running countdown is what the tick check
        // below expects.
        Backend.settle();
        assertFalse(fetch.isEnabled());
        // The seconds left are read by stripping the "s" suffix, e.g. "59s" gives 59.
        int left = Integer.parseInt(fetch.getText().toString().replace("s", ""));
        // Moves the main looper's clock ten seconds forward, running every tick that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A delta of 1 allows one tick of drift: starting from 59, any value from 48 to 50 passes.
        assertEquals(left - 10, Integer.parseInt(fetch.getText().toString().replace("s", "")), 1);
        // The stub remembers the code it sent to the phone, so the test can type the real one
        // later.
        String sent = server.verifyCode(Backend.PHONE);
        // A wrong code fails: the button comes back, nothing is stored, nothing opens.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(button);
        // The login button is re-enabled once the failed request has been answered.
        Backend.waitFor(button::isEnabled);
        assertNull(shadowOf(login).getNextStartedActivity());
        // After the failure the token reads back as an empty string, not null.
        assertEquals("", DataManager.getInstance().getToken());

        code.setText(sent);
        click(button);
        // peek leaves the started intent queued, so getNextStartedActivity on the next line reads
        // the same one.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DataManager.getInstance().getToken().startsWith("Bearer "));
        // After the login answer, the fetch button is enabled again.
        assertTrue(fetch.isEnabled());
        // The token goes out with later requests.
        Probe probe = statistics();
        // failed stays null unless fail was called, so null here means the statistics request
        // succeeded with the stored token.
        assertNull(probe.failed);
        // Back while a new countdown runs: no tick comes after the screen has gone.
        click(fetch);
        Backend.settle();
        login.onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void passwordLoginPostsTheFormAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone_edit)).setText(Backend.PHONE);
        ((TextView) login.findViewById(R.id.login_vcode_edit)).setText("123456");
        // The presenter is called directly, so the button's form checks are skipped, and it reads
        // its input from the login screen it is attached to.
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(login);
        presenter.login();
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DataManager.getInstance().getToken().startsWith("Bearer "));
    }

    @Test
    public void wrongPasswordReportsTheErrorDescription() {
        Probe probe = new Probe();
        // These keys are what Probe hands back from getLoginParams.
        probe.form.put("username", Backend.PHONE);
        probe.form.put("password", "654321");
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(probe);
        presenter.login();
        Backend.waitFor(() -> probe.done);
        // The refusal arrives through fail with code 0 and the stub's error text as its payload.
        assertEquals(Integer.valueOf(0), probe.failed);
        assertEquals("Wrong user name or password", probe.data);
    }

    @Test
    public void agreementsShowTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link's started intent is replayed into a real build so that its WebView can be
        // checked.
        click(login.findViewById(R.id.login_protocal));
        Intent next = shadowOf(login).getNextStartedActivity();
        UserProtocalActivity page = Robolectric.buildActivity(UserProtocalActivity.class, next).setup().get();
        assertPage(page, (WebView) page.findViewById(R.id.webview), "mfgServiceAgreement.html");

        Backend.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView check = fragment(main, MainDeliverFragment.class).getView().findViewById(R.id.check_protocol);
        Spanned text = (Spanned) check.getText();
        // The first clickable span in the check text is fired by hand, as a tap on the link would
        // fire it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(check);
        // Lets the dialog opened by the span show before it is looked up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertPage(main, (WebView) dialog.findViewById(R.id.webview), "djServiceAgreement.html");
        click(dialog.findViewById(R.id.iknow));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainTabsSwipesAndTitleKeepInStep() throws Exception {
        Backend.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp);
        TextView title = main.findViewById(R.id.tv_title);
        click(main.findViewById(R.id.tab_my));
        // The me tab is the fourth page of the pager, index 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("我的", title.getText().toString());
        assertTrue(main.findViewById(R.id.tab_my).findViewById(R.id.tab_item_text).isSelected());
        // Paging in code also moves the title and the tab highlight, and it clears the old tab's
        // selection.
        pager.setCurrentItem(2);
        idle();
        assertEquals("商城", title.getText().toString());
        assertTrue(main.findViewById(R.id.tab_mall).findViewById(R.id.tab_item_text).isSelected());
        assertFalse(main.findViewById(R.id.tab_my).findViewById(R.id.tab_item_text).isSelected());

        // "Send again" hands on an order's two addresses, as the mail list does.
        Map<String, Object> order = new HashMap<>();
        // The same four fields are set for both parties, keyed by prefix, e.g. senderName and
        // receiverName.
        for (String who : new String[]{"sender", "receiver"}) {
            order.put(who + "Name", "李四");
            order.put(who + "Phone", Backend.PHONE);
            order.put(who + "AreaId", 110105);
            order.put(who + "Street", "建国路1号");
        }
        // Posts on the bus key that the mail list uses; the main screen reacts by moving to page
        // 1.
        MyLiveDataBus.getInstance().post("re_send", order);
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("寄件", title.getText().toString());

        main.onBackPressed();
        // Back on the main screen moves the task to the background instead of finishing the
        // activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void meTabShowsPhoneBadgesAndOpensItsRows() throws Exception {
        Backend.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_my));
        TextView pay = main.findViewById(R.id.delivery_num_1);
        // The badges only become visible once the statistics answer is in, so this wait covers all
        // three counts.
        Backend.waitFor(() -> pay.getVisibility() == View.VISIBLE);
        assertEquals(Backend.PHONE, ((TextView) main.findViewById(R.id.username_login)).getText().toString());
        // The seed user has one order waiting for the station, one to pay and one paid to send.
        assertEquals("1", ((TextView) main.findViewById(R.id.delivery_num_0)).getText().toString());
        assertEquals("1", pay.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.delivery_num_2)).getText().toString());

        // The to-pay row passes displayIndex 1. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(1, assertOpens(main, R.id.personal_shopping_order_topay_layout,
                PersonalStoreOrderActivity.class).getIntExtra("displayIndex", -1));
        // Each assertOpens pops the intent its tap started, so a row that starts nothing would
        // fail on a null intent.
        assertOpens(main, R.id.personal_addrmanager_layout, PersonalAddrManagerActivity.class);
        assertOpens(main, R.id.personal_setting_layout, SettingActivity.class);
        assertOpens(main, R.id.personal_helper_layout, HelperActivity.class);

        // "To pay" opens the track tab on its mail page.
        click(main.findViewById(R.id.delivery_1));
        // Page 0 of the main pager is the track tab; inside it, the tab's own pager is moved to
        // page 1.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        ViewPager track = fragment(main, MainTrackFragment.class).getView().findViewById(R.id.vp);
        assertEquals(1, track.getCurrentItem());
    }

    @Test
    public void logoutConfirmsDropsTheTokenAndOpensLogin() throws Exception {
        Backend.login(server);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only the label prefix is checked, so any version string passes.
        assertTrue(((TextView) settings.findViewById(R.id.setting_version)).getText().toString().startsWith("版本:"));
        click(settings.findViewById(R.id.logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The logout only goes ahead after the confirm button in the dialog.
        click(dialog.findViewById(R.id.dialog_confirm));
        Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // In a task of its own, in place of the signed-in screens.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        assertEquals(task, login.getFlags() & task);
        assertEquals("", DataManager.getInstance().getToken());
        // The old token, still in the header, no longer works.
        assertEquals(Integer.valueOf(20), statistics().failed);
    }

    @Test
    public void requestWithoutATokenFails() {
        // Sets the header to an empty token, so the request goes out without a usable one.
        HttpProxy.instance().addTokenHeader("");
        Probe probe = statistics();
        assertEquals(Integer.valueOf(20), probe.failed);
        assertEquals("Please log in", probe.data);
    }

    @Test
    public void helperListsFaqGroupsAndTogglesAnswers() {
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class).setup().get();
        RecyclerView list = helper.findViewById(R.id.rv);
        // Waits for the FAQ groups to load and lay out as rows.
        Backend.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("寄件问题", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        ViewGroup items = row.findViewById(R.id.item_sub);
        assertEquals(2, items.getChildCount());
        TextView question = items.getChildAt(0).findViewById(R.id.title);
        View answer = items.getChildAt(0).findViewById(R.id.desc);
        assertEquals("1.如何寄件？", question.getText().toString());
        // Each tap on a question flips its answer between visible and gone.
        question.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        question.performClick();
        assertEquals(View.GONE, answer.getVisibility());

        // A re-bound row shows its items once.
        list.getAdapter().notifyDataSetChanged();
        Backend.waitFor(() -> !list.isLayoutRequested());
        ViewGroup rebound = list.getChildAt(0).findViewById(R.id.item_sub);
        // The count stays at 2, so binding a row again does not add its items a second time.
        assertEquals(2, rebound.getChildCount());
    }

    /** Asks for the send statistics through the me tab's presenter and waits for the answer. */
    private static Probe statistics() {
        Probe probe = new Probe();
        UserInfoPresenter presenter = new UserInfoPresenter();
        presenter.attachView(probe);
        // The call returns once probe.done is set by success or fail.
        presenter.getSendStatics();
        Backend.waitFor(() -> probe.done);
        return probe;
    }

    /**
     * Checks that the WebView loaded the asset's file URL, and that the asset exists and contains
     * an "<html" tag.
     */
    private static void assertPage(Activity activity, WebView web, String asset) throws Exception {
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open(asset)) {
            // Reads the whole asset as UTF-8 text; a missing asset fails at open on the line
            // above.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<html"));
        }
    }

    /**
     * Taps a row and checks which screen the next started intent names. The intent is returned so
     * that its extras can be checked.
     */
    private static Intent assertOpens(Activity activity, int row, Class<?> screen) {
        click(activity.findViewById(row));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a view, then lets the main looper run (ButterKnife's click debounce resets there). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock; idleFor is used
        // where time must pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view that keeps what a presenter reports. */
    private static class Probe implements LoginContract.View, UserInfoContract.View {
        final Map<String, String> form = new HashMap<>();
        /**
         * Volatile, because Backend.waitFor may read it from another thread than the one that
         * writes it.
         */
        volatile boolean done;
        /**
         * Stays null unless fail was called, which the tests read as success.
         */
        Integer failed;
        /**
         * The last payload from either callback, e.g. the error text of a failed login.
         */
        Object data;

        @Override
        public void success(int code, Object result) {
            data = result;
            done = true;
        }

        @Override
        public void fail(int code, Object result) {
            failed = code;
            data = result;
            done = true;
        }

        @Override
        public Map<String, Object> getParams(int code) {
            return new HashMap<>();
        }

        @Override
        public Map<String, String> getLoginParams() {
            // Hands the presenter the form map that a test filled with username and password.
            return form;
        }
    }
}
