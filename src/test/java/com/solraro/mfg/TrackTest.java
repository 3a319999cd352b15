/*
 * Robolectric tests that drive the track pages of MainActivity (sent orders in MailFragment,
 * parcels to pick up in ReceiveFragment) and PackageDetailActivity against a local HTTP server
 * started through Backend. One server is started per class, and after every test it is stopped and
 * started again, so each test begins from the same seed data. Each test logs in first and keeps
 * the token that call sends. The helpers find a page's fragment inside MainTrackFragment's
 * ViewPager, click tabs and views, build activities from the intents the app recorded, and run
 * steps while the server cannot be reached.
 */
package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.module.MainActivity;
import com.solraro.mfg.module.PackageDetailActivity;
import com.solraro.mfg.module.main.MainTrackFragment;
import com.solraro.mfg.module.main.track.MailFragment;
import com.solraro.mfg.module.main.track.ReceiveFragment;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfg.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** J18-J21: sent orders, parcels to pick up, parcel and order details, paying a sent order. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private static StubServer server;
    /**
     * Set anew before each test by Backend.login and sent by call as the logged-in user's
     * credential.
     */
    private String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        Backend.enableClicks();
        token = Backend.login(server);
    }

    @After
    public void freshBackend() throws Exception {
        // Restarting drops what a test changed (cancelled orders, picked parcels, the eleven added
        // orders); otherwise the counts the next test waits for, such as one order per tab in
        // showTab, would not hold.
        server.stop();
        server = Backend.start();
    }

    @Test
    public void mailTabsListTheirOrdersAndOpenThem() throws Exception {
        MainActivity main = main();
        MailFragment mail = page(main, MailFragment.class, 1);
        RecyclerView rows = mail.getView().findViewById(R.id.rv);
        // Index i of numbers, states and buttons describes the single seeded order of tab i; tab 2
        // has no bottom button, hence the empty text.
        String[] numbers = {"SD20240520093000001", "SD20240519140000002", "SD20240518100000003",
                "SD20240515090000004", "SD20240510080000005"};
        String[] states = {"待接单", "待付款", "待寄出", "已寄出", "已取消"};
        String[] buttons = {"取消订单", "立即支付", "", "物流详情", "再次寄件"};
        for (int tab = 0; tab < 5; tab++) {
            String number = numbers[tab];
            showTab(mail, tab);
            rows.getChildAt(0).performClick();
            // Tabs 2 and 3 open the detail with startActivity, the others with
            // startActivityForResult, and each branch reads the matching recorded intent.
            Intent intent = tab == 2 || tab == 3 ? shadowOf(main).getNextStartedActivity()
                    : shadowOf(main).getNextStartedActivityForResult().intent;
            // For tabs 1 and 3 the bottom button is first tapped on a detail screen opened while
            // the server was unreachable, before the detail is loaded normally.
            if (tab == 1 || tab == 3) {
                // Without the detail: paying waits for it, logistics opens for the order's id.
                tap(withoutDetail(intent).findViewById(R.id.bottom_btn));
                if (tab == 3) {
                    // The logistics screen must carry the same "id" extra as the order's own
                    // intent.
                    assertEquals(intent.getStringExtra("id"), shadowOf(main).getNextStartedActivity().getStringExtra("id"));
                }
            }
            // A second detail screen is built from the same intent, now online; waiting for the
            // order number shows its answer arrived.
            PackageDetailActivity detail = open(intent);
            Backend.waitFor(() -> text(detail, R.id.order_no).endsWith(number));
            assertEquals(states[tab], text(detail, R.id.state));
            assertEquals(tab == 2 ? View.GONE : View.VISIBLE, detail.findViewById(R.id.part_btn).getVisibility());
            // On tab 2 part_btn is GONE, so the bottom button's text is not read and "" is
            // compared with "".
            assertEquals(buttons[tab], tab == 2 ? "" : text(detail, R.id.bottom_btn));
        }
        // An answer for a tab left before it came does not fill the next one.
        tapTab(mail, 0);
        // Tab 0's request goes out online, then tab 3 is chosen offline; after settle an empty
        // list shows tab 0's late answer was not shown under tab 3.
        offline(() -> tapTab(mail, 3));
        Backend.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        // Logistics of a sent order, then send again from the cancelled tab.
        showTab(mail, 3);
        tap(rows.getChildAt(0).findViewById(R.id.item_btn));
        PackageDetailActivity logistics = open(shadowOf(main).getNextStartedActivity());
        Backend.waitFor(() -> "YT9876543210".equals(text(logistics, R.id.detail_express_no)));
        assertTrue(((RecyclerView) logistics.findViewById(R.id.detail_rv)).getAdapter().getItemCount() > 0);
        showTab(mail, 4);
        // The item button of the cancelled order must switch the pager with id vp to page 1.
        tap(rows.getChildAt(0).findViewById(R.id.item_btn));
        ViewPager pager = main.findViewById(R.id.vp);
        Backend.waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void cancellingAfterPagingReloadsFromTheFirstPage() throws Exception {
        // With the one order already seeded in tab 0, eleven more make twelve: page 1 holds 10 and
        // page 2 holds 2.
        for (int i = 0; i < 11; i++) {
            call("/mgrApi/miniProgram/sendingOrder", "{\"stationId\":\"s1\",\"senderName\":\"张三\","
                    + "\"senderPhone\":\"13800138000\",\"senderAreaId\":440305,\"senderStreet\":\"科技南十二路2号\","
                    + "\"receiverName\":\"李四\",\"receiverPhone\":\"13900139000\",\"receiverAreaId\":110105,"
                    + "\"receiverStreet\":\"望京街10号\",\"goodsType\":\"1\",\"expressCompanyCode\":\"SF\"}");
        }
        MainActivity main = main();
        MailFragment mail = page(main, MailFragment.class, 1);
        RecyclerView rows = mail.getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = mail.getView().findViewById(R.id.refresh);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // A load-more that can't reach the server ends its footer; the next one asks for page 2.
        offline(() -> endsLoading(refresh, refresh::autoLoadMore));
        refresh.autoLoadMore();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // The last page: nothing more is asked for.
        Backend.waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        Backend.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // After 12 of 12, load-more only shows the toast and adds nothing.
        assertEquals(12, rows.getAdapter().getItemCount());
        // A refresh starts again from page 1.
        Backend.waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        // Cancel from the list: page 1 of the eleven left, not page 2 appended again.
        tap(rows.getChildAt(0).findViewById(R.id.item_btn));
        confirm();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Page again, then cancel in the detail screen.
        refresh.autoLoadMore();
        // 10 from page 1 plus the 1 order left on page 2.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 11);
        rows.getChildAt(0).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Cancelling needs no detail loaded first.
        PackageDetailActivity detail = withoutDetail(request);
        tap(detail.findViewById(R.id.bottom_btn));
        confirm();
        Backend.waitFor(detail::isFinishing);
        // Robolectric does not deliver the detail's result to main on its own, so it is passed
        // back by hand; the list then reloads page 1 with the 10 orders left.
        shadowOf(main).receiveResult(request, shadowOf(detail).getResultCode(), null);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void payingStaysUnpaid() {
        MainActivity main = main();
        MailFragment mail = page(main, MailFragment.class, 1);
        RecyclerView rows = mail.getView().findViewById(R.id.rv);
        // The first tab starts with its one seeded order.
        Backend.waitFor(() -> rows.getChildCount() == 1);
        showTab(mail, 1);
        // The item button of the unpaid order is expected to start WXPayEntryActivity.
        tap(rows.getChildAt(0).findViewById(R.id.item_btn));
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent answer = shadowOf(main).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Built with the recorded intent, the entry activity finishes during setup.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        // call is wrapped so it can run inside this lambda; the query must report the order's
        // trade state as CLOSED.
        Backend.waitFor(() -> call("/mgrApi/payment/queryOrder?number=SD20240519140000002", null)
                .contains("\"tradeState\":\"CLOSED\""));
        // showTab waits for the unpaid tab to list its one order again.
        showTab(mail, 1);
    }

    @Test
    public void parcelsArePickedPerStation() {
        MainActivity main = main();
        ReceiveFragment receive = page(main, ReceiveFragment.class, 0);
        RecyclerView groups = receive.getView().findViewById(R.id.recycler);
        View pick = receive.getView().findViewById(R.id.bottom_one_key_pick);
        // Two station groups; the first holds two parcels.
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        ViewGroup s1 = groups.getChildAt(0).findViewById(R.id.item_children);
        assertEquals(2, s1.getChildCount());
        // Checking and unchecking leaves nothing selected, and the pick stays off.
        View check = s1.getChildAt(0).findViewById(R.id.view_check);
        check.performClick();
        assertTrue(pick.isEnabled());
        check.performClick();
        assertFalse(pick.isEnabled());
        assertEquals("已选0件", text(receive, R.id.bottom_have_select));
        check.performClick();
        // Picks the one checked parcel, so the first group drops to one.
        tap(pick);
        Backend.waitFor(() -> ((ViewGroup) groups.getChildAt(0).findViewById(R.id.item_children)).getChildCount() == 1);
        // The bottom box on and off again: nothing to pick.
        tap(receive.getView().findViewById(R.id.bottom_check));
        tap(receive.getView().findViewById(R.id.bottom_check));
        assertEquals("已选0件", text(receive, R.id.bottom_have_select));
        assertFalse(pick.isEnabled());
        tap(receive.getView().findViewById(R.id.bottom_check));
        // Selecting all picks the two parcels left, one in each group.
        assertEquals("已选2件", text(receive, R.id.bottom_have_select));
        tap(pick);
        Backend.waitFor(() -> receive.getView().findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // Nothing left to select.
        tap(receive.getView().findViewById(R.id.bottom_check));
        assertFalse(pick.isEnabled());
        // Signed: the two of the seed and the three picked; returned: one.
        tapTab(receive, 1);
        // The two seeded signed parcels plus the three just picked.
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = receive.getView().findViewById(R.id.refresh);
        // A refresh that can't reach the server ends its header.
        offline(() -> endsLoading(refresh, refresh::autoRefresh));
        refresh.autoLoadMore();
        Backend.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        tapTab(receive, 2);
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 1);
    }

    @Test
    public void receivedParcelDetail() {
        MainActivity main = main();
        ReceiveFragment receive = page(main, ReceiveFragment.class, 0);
        RecyclerView groups = receive.getView().findViewById(R.id.recycler);
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.item_children)).getChildAt(0).performClick();
        PackageDetailActivity detail = open(shadowOf(main).getNextStartedActivity());
        // The pick code shows that the parcel's detail has loaded.
        Backend.waitFor(() -> "1-3-105".equals(text(detail, R.id.pick_code)));
        assertTrue(((RecyclerView) detail.findViewById(R.id.detail_rv)).getAdapter().getItemCount() > 0);
        tap(detail.findViewById(R.id.detail_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YT1000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.station_phone));
        // The station phone starts an intent with a tel: URI.
        assertEquals("tel:0755-86001001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity main() {
        // Each call builds and sets up a new MainActivity, so the tests share no screen.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** Swipes the track tab to one of its pages and gives that page's fragment. */
    private static <F extends Fragment> F page(MainActivity main, Class<F> type, int index) {
        // The pager is moved before its children are searched; the first child of the requested
        // type is returned, and none ends in an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTrackFragment) {
                ((ViewPager) f.getView().findViewById(R.id.vp)).setCurrentItem(index);
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a tab of the sent orders and waits for its one order to be listed afresh. */
    private static void showTab(MailFragment mail, int index) {
        tapTab(mail, index);
        RecyclerView rows = mail.getView().findViewById(R.id.rv);
        // Both counts must be 1: the adapter holds the fresh answer and the row is laid out, so
        // getChildAt(0) finds it.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
    }

    private static void tapTab(Fragment fragment, int index) {
        ((ViewGroup) fragment.getView().findViewById(R.id.select_view)).getChildAt(index).performClick();
    }

    /** Clicks a view bound by ButterKnife, then lets its click guard reset. */
    private static void tap(View view) {
        // performClick returns true only when a listener ran, so a view with no listener fails
        // here; idle then runs the tasks posted to the main looper.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static PackageDetailActivity open(Intent intent) {
        // Fails early when the intent targets another activity.
        assertEquals(PackageDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PackageDetailActivity.class, intent).setup().get();
    }

    private static void offline(Runnable step) {
        Backend.offline(server, step);
    }

    /** Starts a refresh or load-more and waits until its spinner has come and gone. */
    private static void endsLoading(SmartRefreshLayout refresh, Runnable start) {
        start.run();
        // Waiting first for the state to leave None keeps the second wait from passing before the
        // load has even begun.
        Backend.waitFor(() -> refresh.getState() != RefreshState.None);
        Backend.waitFor(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens a detail screen whose send detail never comes. */
    private static PackageDetailActivity withoutDetail(Intent intent) throws Exception {
        // A list holds the activity because the lambda cannot assign a local variable.
        List<PackageDetailActivity> detail = new ArrayList<>();
        offline(() -> detail.add(open(intent)));
        Backend.settle();
        return detail.get(0);
    }

    private static String text(Object holder, int id) {
        // A Fragment's root is its view and an Activity's is the window's decor view; any other
        // holder fails the cast.
        View root = holder instanceof Fragment ? ((Fragment) holder).getView() : ((Activity) holder).getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Calls the stand-in as the logged-in user: a GET, or a POST of a JSON body. */
    private String call(String path, String json) {
        try {
            // A null json makes a GET, as the javadoc says; the IOException becomes an
            // AssertionError so call can run inside lambdas.
            return Backend.call(server.baseUrl() + path, token, json);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
