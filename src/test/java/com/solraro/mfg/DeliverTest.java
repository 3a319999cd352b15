/*
 * Drives the app's screens under Robolectric against a StubServer to check the deliver form, the
 * station screens, the address editor and book, the pickers and placing an order. Each test logs
 * in, grants location and waits for the province list before it starts the main screen, and gets a
 * fresh server afterwards. The helpers below reach views through fragments, activities or plain
 * views, so each test can say "click this id" or "read this text". Clicks and picker confirms are
 * followed by idling the paused main looper, because the app's answers and ButterKnife's click
 * flag only move when it runs.
 */
package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solraro.mfg.module.MainActivity;
import com.solraro.mfg.module.PackageDetailActivity;
import com.solraro.mfg.module.beestore.ChooseStationActivity;
import com.solraro.mfg.module.beestore.StationInfoActivity;
import com.solraro.mfg.module.beestore.StationSearchActivity;
import com.solraro.mfg.module.beestore.StationSelectActivity;
import com.solraro.mfg.module.main.MainDeliverFragment;
import com.solraro.mfg.module.main.track.MailFragment;
import com.solraro.mfg.module.personcenter.addrmanager.AddrManagerReceiptFragment;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerActivity;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerNewActivity;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.App;
import com.solraro.mfglib.util.MyLiveDataBus;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** J11-J17: the deliver form, the station screens, the addresses and pickers, placing an order. */
@RunWith(RobolectricTestRunner.class)
public class DeliverTest {
    /**
     * Station names from the server's seed data, compared against the form's and the lists' name
     * texts.
     */
    private static final String S1 = "南山科技园驿站";
    private static final String S2 = "福田会展中心驿站";
    private static StubServer server;
    /**
     * Kept from logIn for tests that call the server directly as the seed user.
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
        // Logs in before the activity starts, so the token is already stored and in the HTTP
        // headers when the screens make their first requests.
        token = Backend.login(server);
        // Lets the app read the last known location that locateAt sets; without it the form would
        // behave as the no-location test expects.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Waits for the province list to load from the server before any screen is opened.
        Backend.waitFor(() -> App.getInstance().getProvince() != null);
        Backend.enableClicks();
    }

    /** Each test gets a fresh stand-in (its orders change the usual station); the next app starts on it. */
    @After
    public void freshBackend() throws Exception {
        server.stop();
        server = Backend.start();
    }

    @Test
    public void formLoadsStationGoodsSenderAndPickersFillRows() {
        // Set before main() so the location is already there when the form loads its stations.
        locateAt(22.544, 113.953);
        MainDeliverFragment form = deliverTab(main());
        // J11: the usual station (of the seed orders) with its distance, the default sender.
        Backend.waitFor(() -> text(form, R.id.station_name).equals(S1) && !text(form, R.id.distance).isEmpty()
                && text(form, R.id.address_send).contains("张三"));
        assertEquals("距您334m", text(form, R.id.distance));
        // J14: the goods and express pickers fill their rows.
        Backend.waitFor(() -> click(form, R.id.choose_goods) && pick(2));
        assertEquals("食品>", text(form, R.id.goods_name));
        Backend.waitFor(() -> click(form, R.id.choose_express) && pick(1));
        assertEquals("中通快递>", text(form, R.id.express_name));
        // Without a receiver the order button stays disabled.
        click(form, R.id.check_protocol);
        assertFalse(view(form, R.id.placeOrder).isEnabled());
    }

    @Test
    public void withoutLocationUsualStationsOnly() {
        // No locateAt here, so the app has no location and the distance text stays empty.
        MainDeliverFragment form = deliverTab(main());
        Backend.waitFor(() -> text(form, R.id.station_name).equals(S1));
        assertEquals("", text(form, R.id.distance));
        click(form, R.id.station);
        Intent intent = shadowOf(form.getActivity()).getNextStartedActivity();
        // The intent carries -1 for the missing location; the default 0 in getDoubleExtra means
        // the assert fails if the extra is absent altogether.
        assertEquals(-1, intent.getDoubleExtra("latitude", 0), 0);
        ChooseStationActivity choose = open(ChooseStationActivity.class, intent);
        // Three usual stations from the seed orders, and no nearby list, since there is no
        // location to search around.
        Backend.waitFor(() -> list(choose, R.id.common_rv).getAdapter().getItemCount() == 3);
        assertEquals(0, list(choose, R.id.nearby_rv).getAdapter().getItemCount());
    }

    @Test
    public void pickedStationReloadsExpressesAndOrderOpensDetail() {
        // A location nearer to S2 than to S1, so S2 heads the nearby list.
        locateAt(22.537, 114.059);
        MainActivity main = main();
        MainDeliverFragment form = deliverTab(main);
        Backend.waitFor(() -> text(form, R.id.station_name).equals(S1) && text(form, R.id.address_send).contains("张三"));
        Backend.waitFor(() -> click(form, R.id.choose_express) && pick(1));
        // J12: the nearby stations come nearest first; picking one returns it to the form.
        click(form, R.id.station);
        // Peeks rather than takes the intent, then builds the started screen from it.
        ChooseStationActivity choose = open(ChooseStationActivity.class, shadowOf(main).peekNextStartedActivity());
        RecyclerView nearby = list(choose, R.id.nearby_rv);
        Backend.waitFor(() -> nearby.getAdapter().getItemCount() == 3);
        assertEquals(S2, text(row(nearby, 0), R.id.item_name));
        click(row(nearby, 0), R.id.choose);
        // The chooser must have finished; its result is handed back to main so the form picks up
        // S2.
        result(main, choose);
        Backend.waitFor(() -> text(form, R.id.station_name).equals(S2));
        // The company chosen at S1 (ZTO) is not offered at S2: it is dropped, to be chosen again.
        assertEquals("", text(form, R.id.express_name));
        Backend.waitFor(() -> click(form, R.id.choose_goods) && pick(0));
        // The receiver comes from the address book, leaving only the agreement and the company
        // missing.
        fromBook(main, form);
        // J15: disabled until the agreement is checked and a company chosen; then the new order's
        // detail opens.
        assertFalse(view(form, R.id.placeOrder).isEnabled());
        click(form, R.id.check_protocol);
        assertFalse(view(form, R.id.placeOrder).isEnabled());
        // The express list is that of the new station (SF, STO, YUNDA).
        Backend.waitFor(() -> click(form, R.id.choose_express) && pick(1));
        assertEquals("申通快递>", text(form, R.id.express_name));
        assertTrue(view(form, R.id.placeOrder).isEnabled());
        // A send that cannot reach the server turns the button back on for another try.
        Backend.offline(server, () -> {
            // Sent while the server property points at a port nothing answers on, so the request
            // fails.
            view(form, R.id.placeOrder).performClick();
            Backend.waitFor(() -> view(form, R.id.placeOrder).isEnabled());
        });
        // Sent again with the real server restored by offline.
        view(form, R.id.placeOrder).performClick();
        // Off while the order is on its way, so a second tap places no second order.
        assertFalse(view(form, R.id.placeOrder).isEnabled());
        Backend.waitFor(() -> started(main).equals(PackageDetailActivity.class.getName()));
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The detail screen gets the new order's id, which this server starts with "so".
        assertTrue(detail.getStringExtra("id").startsWith("so"));
        assertTrue(view(form, R.id.placeOrder).isEnabled());
    }

    @Test
    public void typedSenderAndBookReceiverFillTheForm() {
        MainActivity main = main();
        MainDeliverFragment form = deliverTab(main);
        Backend.waitFor(() -> text(form, R.id.address_send).contains("张三"));
        // J13: a new sender typed in with the area picker.
        click(form, R.id.address_send);
        PersonalAddrManagerNewActivity edit = open(PersonalAddrManagerNewActivity.class,
                shadowOf(main).peekNextStartedActivity());
        ((EditText) edit.findViewById(R.id.name)).setText("赵六");
        ((EditText) edit.findViewById(R.id.phone)).setText("13600136000");
        ((EditText) edit.findViewById(R.id.address_detail)).setText("福华一路1号");
        click(edit, R.id.select_addr);
        // Area picked by texts: pick turns each into its row index on the matching wheel.
        pick("广东省", "深圳市", "福田区");
        click(edit, R.id.save);
        result(main, edit);
        // The form shows "name phone", a line break, then the three area names joined by "-" with
        // the street right after them.
        assertEquals("赵六 13600136000\n广东省-深圳市-福田区福华一路1号", text(form, R.id.address_send));
        // The receiver from the address book.
        fromBook(main, form);
        // The first receipt address in the book fills the receiver row.
        assertTrue(text(form, R.id.address_pick).startsWith("李四 13900139000\n"));
    }

    @Test
    public void stationInfoShowsAndCalls() {
        // Opened straight with the station id the server knows as S2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class).putExtra("id", "s2");
        StationInfoActivity info = open(StationInfoActivity.class, intent);
        Backend.waitFor(() -> ((TextView) info.findViewById(R.id.stationinfo_name)).getText().toString().equals(S2));
        click(info, R.id.stationinfo_phone);
        Intent call = shadowOf(info).getNextStartedActivity();
        // Tapping the phone starts a dial intent whose data is the station's number as a tel: URI.
        assertEquals("tel:0755-86001002", call.getDataString());
    }

    @Test
    public void searchByNameAndAreaOrFindNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationSearchActivity.class);
        StationSearchActivity search = open(StationSearchActivity.class, intent);
        RecyclerView found = list(search, R.id.recycleView);
        // With no filter the search lists all five stations of the server.
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 5);
        EditText name = search.findViewById(R.id.search_edit);
        name.setText("驿站");
        // The area picker on this screen also starts the search, with the typed name and the
        // picked district together leaving one match.
        click(search, R.id.select_addr);
        pick("广东省", "深圳市", "福田区");
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 1);
        name.setText("没有这个");
        // The keyboard's search action runs the search for the new text, which matches no station.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 0);
    }

    @Test
    public void stationSelectGroupOpensSearch() {
        StationSelectActivity select = open(StationSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationSelectActivity.class));
        RecyclerView groups = list(select, R.id.recycleView);
        // The last group opens the search screen, and this screen finishes.
        tap(row(groups, groups.getAdapter().getItemCount() - 1));
        assertEquals(StationSearchActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertTrue(select.isFinishing());
    }

    @Test
    public void reSendRefillsBothAddresses() throws Exception {
        // A default sender other than the order's: its answer comes after the refill, and keeps it.
        Backend.call(server.baseUrl() + "/adminApi/customer/addAddress", token, "{\"type\":2,\"name\":\"赵六\","
                + "\"contact\":\"13600136000\",\"areaId\":110105,\"street\":\"建国路1号\",\"isDefault\":true}");
        MainActivity main = main();
        MailFragment mail = fragment(main.getSupportFragmentManager(), MailFragment.class);
        // Tab 4 holds the one seed order that this test re-sends.
        mail.chooseTab(4);
        RecyclerView rows = list(mail.getView(), R.id.rv);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The row's button re-sends the order: the pager moves to the deliver tab and the form is
        // filled from it.
        click(row(rows, 0), R.id.item_btn);
        ViewPager pager = main.findViewById(R.id.vp);
        Backend.waitFor(() -> pager.getCurrentItem() == 1);
        MainDeliverFragment form = deliverTab(main);
        // Waits until no request is in flight, so the default-sender answer has come in before the
        // asserts.
        Backend.settle();
        // The sender is still the order's, not the default added above.
        assertTrue(text(form, R.id.address_send).startsWith("张三 13800138000\n广东省-深圳市-南山区"));
        assertTrue(text(form, R.id.address_pick).endsWith("朝阳区望京街10号3单元502"));
        // It acts once: the next main screen opens on the track tab.
        assertEquals(0, ((ViewPager) main().findViewById(R.id.vp)).getCurrentItem());
        // A message whose streets begin with their area names shows each area once.
        Map<String, Object> message = new HashMap<>();
        // A re-send message built by hand, with streets that already start with their area names.
        message.put("senderName", "张三");
        message.put("senderAreaId", 440305);
        message.put("senderStreet", "广东省-深圳市-南山区科技南十二路2号");
        message.put("receiverAreaId", 110105);
        message.put("receiverStreet", "北京市-北京市-朝阳区望京街10号");
        // Posted on the same bus key the re-send uses; idling the looper delivers it to the form.
        MyLiveDataBus.getInstance().post("re_send", message);
        shadowOf(Looper.getMainLooper()).idle();
        // The area names appear once, not as the area text followed by a street that repeats it.
        assertEquals("北京市-北京市-朝阳区望京街10号", text(form, R.id.address_pick).split("\n")[1]);
        assertEquals("广东省-深圳市-南山区科技南十二路2号", text(form, R.id.address_send).split("\n")[1]);
    }

    // ---------------------------------------------------------------- helpers

    private static void locateAt(double latitude, double longitude) {
        // A GPS fix at the given point, put on the shadow LocationManager as the last known
        // location.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its views and
        // first requests exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity main() {
        // A new MainActivity each call, not the one already open.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static MainDeliverFragment deliverTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        // Null if the fragment has not been attached yet.
        return fragment(main.getSupportFragmentManager(), MainDeliverFragment.class);
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void result(Activity caller, Activity done) {
        // The screen must have called finish before its result can be handed over.
        assertTrue(done.isFinishing());
        // Robolectric does not pass results between activities on its own, so the result code and
        // intent are delivered by hand.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The class name of the screen this one started last, or "". */
    private static String started(Activity activity) {
        // Peeks without removing, so repeated calls inside waitFor see the same intent.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName();
    }

    /** Picks the first receipt address of the book for the receiver. */
    private static void fromBook(MainActivity main, MainDeliverFragment form) {
        // The book icon, not the receiver row, opens the address book.
        click(form, R.id.address_book_pick);
        PersonalAddrManagerActivity book = open(PersonalAddrManagerActivity.class,
                shadowOf(main).peekNextStartedActivity());
        RecyclerView rows = list(fragment(book.getSupportFragmentManager(), AddrManagerReceiptFragment.class),
                R.id.recycleView);
        // Waits until the book's receipt list has loaded from the server.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        tap(row(rows, 0));
        // The book finishes on the tap and returns the address to main.
        result(main, book);
    }

    /** The fragment of this type, looked for among the children too. */
    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        // Depth-first: a fragment's children are searched before the next sibling, and the first
        // match wins.
        for (Fragment f : manager.getFragments()) {
            F found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        // Null when no fragment at any depth is of the type.
        return null;
    }

    /** Turns the wheels of the open picker to these rows (or texts) and confirms. */
    private static boolean pick(Object... rows) {
        // The latest dialog Robolectric has seen, which may be an old one already closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            // False lets waitFor click again until a picker is showing.
            return false;
        }
        // The stand-in's dialog: the cancel / submit bar, a divider, the row of wheels.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Child 2 of the root is the row of wheels, with one NumberPicker per wheel.
        ViewGroup wheels = (ViewGroup) root.getChildAt(2);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            // An Integer is the row itself; any other value is looked up among the wheel's texts,
            // so pick("广东省") finds that province's row, and a missing text gives -1.
            int row = rows[i] instanceof Integer ? (Integer) rows[i]
                    : Arrays.asList(wheel.getDisplayedValues()).indexOf(rows[i]);
            int old = wheel.getValue();
            wheel.setValue(row);
            // NumberPicker.setValue does not notify the listener, so it is called by hand, as a
            // real turn of the wheel would.
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
            }
        }
        // Child 2 of the bar is the submit button, which confirms the picked rows.
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        return true;
    }

    /** Lays the list out (tall enough for every row) and answers the row at this position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 pixel size lays out every row, so a view holder exists for any
        // position on the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Fails if the position is beyond the adapter's count, as no holder exists for it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View view(Object holder, int id) {
        // Fragment first, then Activity; anything else must be a View or the cast fails.
        if (holder instanceof Fragment) {
            return ((Fragment) holder).getView().findViewById(id);
        }
        return holder instanceof Activity ? ((Activity) holder).findViewById(id) : ((View) holder).findViewById(id);
    }

    private static RecyclerView list(Object holder, int id) {
        return (RecyclerView) view(holder, id);
    }

    private static String text(Object holder, int id) {
        return ((TextView) view(holder, id)).getText().toString();
    }

    private static boolean click(Object holder, int id) {
        return tap(view(holder, id));
    }

    /** Clicks, then runs what is due on the main looper (ButterKnife takes one click per frame). */
    private static boolean tap(View view) {
        boolean handled = view.performClick();
        // Runs the click's posted work, including ButterKnife's reset of its one-click flag.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }
}
