package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.module.MainActivity;
import com.solraro.mfg.module.beestore.BeeStoreGoodsDetailActivity;
import com.solraro.mfg.module.beestore.ChooseStationActivity;
import com.solraro.mfg.module.beestore.SettleAccountActivity;
import com.solraro.mfg.module.beestore.ShoppingCartActivity;
import com.solraro.mfg.module.main.MainBeeStoreFragment;
import com.solraro.mfg.module.personcenter.storeorder.PersonalStoreOrderActivity;
import com.solraro.mfg.module.personcenter.storeorder.StoreOrderDetailActivity;
import com.solraro.mfg.module.personcenter.storeorder.StoreOrderFragment;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfg.view.ctrls.floatactionbtn.CustomBadgeView;
import com.solraro.mfg.view.ctrls.counter.CounterView;
import com.solraro.mfg.wxapi.WXPayEntryActivity;
import com.solraro.mfglib.App;
import com.solraro.mfglib.http.HttpProxy;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

/**
 * J22-J26: the shop tab, goods detail, cart, settle and shop orders. The tests share one stand-in:
 * a test that counts cart contents uses a station of its own (carts are per user and station) or
 * compares with the stand-in's own count, so any order works.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static StubServer server;
    /**
     * Set anew before each test. api sends it, and the orders test puts it back into HttpProxy
     * after swapping in an expired one.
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
    public void login() throws Exception {
        Backend.enableClicks();
        // The returned token is kept, so seeding and checking through api act on the same user's
        // carts and orders.
        token = Backend.login(server);
    }

    @Test
    public void shopTabListsPagesSearchesAddsAndChangesStation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2);
        // The shop tab is pager page 2. fragment throws AssertionError if no MainBeeStoreFragment
        // is attached.
        View tab = fragment(main, MainBeeStoreFragment.class).getView();
        RecyclerView goods = tab.findViewById(R.id.goods_recycleview);
        CustomBadgeView badge = tab.findViewById(R.id.floatbutton);
        // Before the cart count comes in the badge is at 0, which a goods row hands to its detail.
        assertEquals(0, badge.getBadgeViewNumber());
        // The usual station of the seed user has 12 goods: a page of 10, then 2 more.
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 10);
        assertEquals("南山科技园驿站", text(tab, R.id.location));
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh_layout)).autoLoadMore();
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 12);
        // A search starts again at page 1.
        EditText search = tab.findViewById(R.id.search_edit);
        search.setText("苹果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // The badge shows the station's cart count; adding from the list adds one.
        int inCart = cartCount("s1");
        Backend.waitFor(() -> badge.getBadgeViewNumber() == inCart);
        // row waits until the holder at that position is bound before the click.
        row(goods, 0).findViewById(R.id.addto_cart).performClick();
        Backend.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The added item must be on the server, not only on the badge.
        assertEquals(inCart + 1, cartCount("s1"));

        // The search box is emptied before the station changes, so the station's list is checked
        // with no keyword.
        search.setText("");
        tab.findViewById(R.id.location_layout).performClick();
        // getNextStartedActivity takes the chooser's intent off the queue. receiveResult then
        // hands the tab a picked station, as the chooser would.
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseStationActivity.class.getName(), choose.getComponent().getClassName());
        // Only id and name are filled in; the tab must reload goods from the id alone.
        StationBean s2 = new Gson().fromJson("{\"id\":\"s2\",\"name\":\"福田会展中心驿站\"}", StationBean.class);
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("station", s2));
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 6);
        assertEquals("福田会展中心驿站", text(tab, R.id.location));
        // Category 1 (after "all"): the two fruits of that station.
        RecyclerView categories = tab.findViewById(R.id.filter_recycleview);
        row(categories, 1).findViewById(R.id.filter_title).performClick();
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 2);
    }

    @Test
    public void shopTabWithoutAStationAsksForOne() throws Exception {
        // A new user without orders, and no location: no station is known.
        Backend.login(server, "13700137000");
        // This user's token is not kept in the field; this test never calls api.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2);
        View tab = fragment(main, MainBeeStoreFragment.class).getView();
        String ask = main.getString(R.string.pls_open_location_or_choose_a_station);
        Backend.waitFor(() -> ask.equals(ShadowToast.getTextOfLatestToast()));
        // Neither a pull nor a search lists goods before a station is chosen.
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh_layout)).autoRefresh();
        ((EditText) tab.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The looper runs for a second and Backend.settle() is called, so any request started by
        // the pull or the search has come back before the empty list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.goods_recycleview)).getAdapter().getItemCount());
        // The reset makes the next assertion prove that the cart button itself showed the toast
        // again.
        ShadowToast.reset();
        tab.findViewById(R.id.floatbutton).performClick();
        assertEquals(ask, ShadowToast.getTextOfLatestToast());
        // Null means the button opened no cart.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void goodsDetailShowsAddsWithinStockAndBuysUnpaid() {
        Intent intent = new Intent().putExtra("goodsId", "p04-s1").putExtra("stationId", "s1");
        BeeStoreGoodsDetailActivity detail =
                Robolectric.buildActivity(BeeStoreGoodsDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> "进口车厘子".equals(text(detail, R.id.name)));
        assertEquals("￥99.0/盒", text(detail, R.id.price));
        assertEquals("5 盒", text(detail, R.id.goods_accountQty));
        // "1 / 2" is the first of two banner pictures.
        assertEquals("1 / 2", text(detail, R.id.banner_indicator));
        Spanned description = (Spanned) ((TextView) detail.findViewById(R.id.goods_description)).getText();
        assertTrue(description.toString().startsWith("智利进口车厘子"));
        // The description's picture comes in from the stand-in.
        ImageSpan picture = description.getSpans(0, description.length(), ImageSpan.class)[0];
        // The drawable's bounds stay empty until the picture has loaded, so a width above 0 means
        // it arrived.
        Backend.waitFor(() -> picture.getDrawable().getBounds().width() > 0);

        // Stock check: 6 of a stock of 5 is refused before any request.
        detail.findViewById(R.id.add_shippingcart).performClick();
        // The add-to-cart sheet is the dialog just shown, and its counter is set past the stock.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CounterView) sheet.findViewById(R.id.addcart_counter)).setCounterViewCount(6);
        sheet.findViewById(R.id.addcart_add_now).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after an idle
        CustomBadgeView badge = detail.findViewById(R.id.floatbutton);
        // Read after the refused attempt, so this count also shows the refusal sent nothing.
        int inCart = cartCount("s1");
        Backend.waitFor(() -> badge.getBadgeViewNumber() == inCart);
        detail.findViewById(R.id.add_shippingcart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addcart_add_now).performClick();
        // The counter left at its default adds one, which the badge must show.
        Backend.waitFor(() -> badge.getBadgeViewNumber() == inCart + 1);

        // Buy now: two of them; the counter shows its number; the pay answer is unpaid.
        detail.findViewById(R.id.commitorder).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // The counter starts at 1, so one tap on add gives 2.
        sheet.findViewById(R.id.commitorder_counter).findViewById(R.id.counterview_add).performClick();
        assertEquals("2", ((TextView) sheet.findViewById(R.id.commitorder_number)).getText().toString());
        sheet.findViewById(R.id.commitorder_buy_now).performClick();
        payUnpaid(detail);
        // 2 at 99.0 each gives the unpaid total of 198.0.
        assertTrue(api("/beeShoppingApi/order/getMiniOrderList?status=0").contains("\"totalAmount\":198.0"));
    }

    @Test
    public void cartRemovesChangesQuantityAndSelects() {
        // Station s3 is used only by this test, so its cart holds exactly these 1 + 2 = 3 items.
        api("/beeShoppingApi/shoppingcart/addtocart", "{\"stationId\":\"s3\",\"productId\":\"p01-s3\",\"qty\":1}");
        api("/beeShoppingApi/shoppingcart/addtocart", "{\"stationId\":\"s3\",\"productId\":\"p05-s3\",\"qty\":2}");
        ShoppingCartActivity cart = openCart("s3");
        RecyclerView rows = cart.findViewById(R.id.recycleView);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // 32.90 for 3 items fits p01 at 19.90 plus 2 x 6.50 for p05.
        assertTotals(cart, "￥32.90", "下单(3)");

        // Down from 1 asks to remove; confirming removes it here and on the server.
        row(rows, 0).findViewById(R.id.counterview_reduce).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The row is gone from the server only once the query no longer mentions p01-s3.
        Backend.waitFor(() -> !api("/beeShoppingApi/shoppingcart/queryasync?stationId=s3").contains("p01-s3"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // Only 2 x p05 is left: 2 x 6.50 = 13.00.
        assertTotals(cart, "￥13.00", "下单(2)");

        // The layout must have only the remaining row before its counter is tapped.
        Backend.waitFor(() -> rows.getChildCount() == 1);
        row(rows, 0).findViewById(R.id.counterview_add).performClick();
        // 3 x 6.50 = 19.50. The total changes at once, and the server's qty follows a little
        // later.
        assertTotals(cart, "￥19.50", "下单(3)");
        Backend.waitFor(() -> api("/beeShoppingApi/shoppingcart/queryasync?stationId=s3").contains("\"qty\":3"));

        // None selected: settling is refused.
        cart.findViewById(R.id.bottom_layout).findViewById(R.id.checkbox).performClick();
        // Unticking select-all clears every row, so the order button shows 0.
        Backend.waitFor(() -> "下单(0)".equals(text(cart, R.id.commitorder)));
        cart.findViewById(R.id.commitorder).performClick();
        assertEquals("请选择结算商品", ShadowToast.getTextOfLatestToast());
        // Ticking the only row back restores 3 items and 19.50, and also checks the select-all
        // box.
        row(rows, 0).findViewById(R.id.checkbox).performClick();
        assertTotals(cart, "￥19.50", "下单(3)");
        assertTrue(((CheckBox) cart.findViewById(R.id.bottom_layout).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void cartRowBoundAgainLeavesOtherRowsSelection() {
        // Ten more goods on s1, on top of what other tests left there, make more rows than the
        // screen holds, so holders get reused while scrolling.
        for (String p : new String[]{"p02", "p03", "p05", "p06", "p07", "p08", "p09", "p10", "p11", "p12"}) {
            api("/beeShoppingApi/shoppingcart/addtocart", "{\"stationId\":\"s1\",\"productId\":\"" + p + "-s1\",\"qty\":1}");
        }
        ShoppingCartActivity cart = openCart("s1");
        RecyclerView rows = cart.findViewById(R.id.recycleView);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 10);
        int last = rows.getAdapter().getItemCount() - 1;
        // The button text with every row selected, kept to compare with after select-all.
        String all = text(cart, R.id.commitorder);
        // Unticking row 0 gives the totals that the scrolling below must leave unchanged.
        row(rows, 0).findViewById(R.id.checkbox).performClick();
        String chosen = text(cart, R.id.commitorder);
        // Scrolling down row by row binds the first row's holder again to a row further down.
        for (int i = 1; i <= last; i++) {
            rows.scrollToPosition(i);
            // row waits for position i to be bound, which makes the list rebind holders as it
            // goes.
            row(rows, i);
        }
        assertEquals(chosen, text(cart, R.id.commitorder));
        // 全选 with the unticked row off the screen: the box and the totals take it in.
        CheckBox box = cart.findViewById(R.id.bottom_layout).findViewById(R.id.checkbox);
        // With one row unticked, the box starts unchecked; one click selects every row, including
        // the one no longer bound.
        box.performClick();
        assertTrue(box.isChecked());
        assertEquals(all, text(cart, R.id.commitorder));
    }

    @Test
    public void settleShowsTotalAndOrdersUnpaid() {
        // s2's cart is filled only here: 3 of p01-s2, so the settle total is 3 x 19.90 = 59.7.
        api("/beeShoppingApi/shoppingcart/addtocart", "{\"stationId\":\"s2\",\"productId\":\"p01-s2\",\"qty\":3}");
        ShoppingCartActivity cart = openCart("s2");
        Backend.waitFor(() -> "下单(3)".equals(text(cart, R.id.commitorder)));
        cart.findViewById(R.id.commitorder).performClick();
        // The order button's intent to SettleAccountActivity is taken and used to build that
        // screen by hand.
        Intent next = shadowOf(cart).getNextStartedActivity();
        SettleAccountActivity settle = Robolectric.buildActivity(SettleAccountActivity.class, next).setup().get();
        assertEquals("￥ 59.7", text(settle, R.id.total_price));
        settle.findViewById(R.id.confirm_commit).performClick();
        payUnpaid(settle);
        // The ordered items have left the cart, and Back shows the cart without them.
        assertEquals(-1, api("/beeShoppingApi/shoppingcart/queryasync?stationId=s2").indexOf("p01-s2"));
        settle.onBackPressed();
        // The cart gets whatever result code the settle screen set on Back, and must reload to an
        // empty list.
        shadowOf(cart).receiveResult(next, shadowOf(settle).getResultCode(), null);
        Backend.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void shopOrdersPageSelectPayContactAndOpenDetail() throws Exception {
        // Ten more orders to pay, more than a page.
        for (int i = 0; i < 10; i++) {
            // Each call creates one unpaid order of 1 x p01-s1.
            api("/beeShoppingApi/payment/appUnifiedOrder", "{\"stationId\":\"s1\",\"products\":{\"p01-s1\":1}}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalStoreOrderActivity.class)
                .putExtra("displayIndex", 1);
        ActivityController<PersonalStoreOrderActivity> screen =
                Robolectric.buildActivity(PersonalStoreOrderActivity.class, intent).setup();
        PersonalStoreOrderActivity orders = screen.get();
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        Fragment toPayTab = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The to-pay tab is the StoreOrderFragment whose "status" argument is 0. If none
            // matches, toPayTab stays null and getView fails.
            if (f instanceof StoreOrderFragment && f.getArguments().getInt("status") == 0) {
                toPayTab = f;
            }
        }
        View toPay = toPayTab.getView();
        View payChosen = toPay.findViewById(R.id.bottom_layout).findViewById(R.id.pay_rightnow);
        RecyclerView rows = toPay.findViewById(R.id.recycleView);
        Backend.waitFor(() -> rows.getChildCount() > 0);

        // Nothing is ticked yet, so pay only shows a toast.
        payChosen.performClick();
        assertEquals("请选择要支付的订单", ShadowToast.getTextOfLatestToast());
        SmartRefreshLayout refresh = toPay.findViewById(R.id.refresh_layout);
        // The first load has to end first, so the state changes watched next belong to the
        // load-more.
        Backend.waitFor(() -> refresh.getState() == RefreshState.None);
        // A load-more that can't reach the server ends its footer; the next one asks for page 2.
        Backend.offline(server, () -> {
            refresh.autoLoadMore();
            Backend.waitFor(() -> refresh.getState() != RefreshState.None);
            Backend.waitFor(() -> refresh.getState() == RefreshState.None);
        });
        refresh.autoLoadMore();
        // Page 2 must add to the rows, and the footer must have ended again.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // A third load-more finds no more pages and shows a toast instead.
        Backend.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // A failed list, the session expired, still ends the refresh.
        HttpProxy.instance().addTokenHeader("Bearer expired");
        Backend.waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        Backend.waitFor(() -> refresh.getState() != RefreshState.None);
        Backend.waitFor(() -> refresh.getState() == RefreshState.None);
        // The stored token is put back, so the steps after this run as the signed-in user again.
        HttpProxy.instance().addTokenHeader(token);

        row(rows, 0).findViewById(R.id.item_check).performClick();
        // The total has to be a price starting with a non-zero digit once a row is ticked.
        assertTrue(text(toPay, R.id.total_price).matches("￥[1-9][0-9.]*"));
        // As in the goods detail test, idling lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
        payChosen.performClick();
        // payUnpaid reads orderNumber from the fragment, since the tab is what paid.
        payUnpaid(toPayTab);
        // A row's pay that can't reach the server can be tapped again.
        Backend.offline(server, () -> row(rows, 0).findViewById(R.id.pay_rightnow).performClick());
        Backend.settle();
        // After the failed try, the same button must send the pay request again.
        row(rows, 0).findViewById(R.id.pay_rightnow).performClick();
        payUnpaid(toPayTab);

        // The contact button needs the hotline list, which arrives in the background.
        Backend.waitFor(() -> App.getInstance().getHotlineList() != null);
        row(rows, 0).findViewById(R.id.contact_online).performClick();
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertTrue(dial.getDataString().startsWith("tel:400-800-100"));

        row(rows, 0).performClick();
        // Tapping the row starts StoreOrderDetailActivity; its intent is used to build that
        // screen.
        Intent open = shadowOf(orders).getNextStartedActivity();
        StoreOrderDetailActivity detail = Robolectric.buildActivity(StoreOrderDetailActivity.class, open).setup().get();
        Backend.waitFor(() -> text(detail, R.id.order_no).startsWith("订单编号：SO"));
        assertEquals("待付款", text(detail, R.id.state));
        // Back closes the orders with their lists loaded.
        orders.onBackPressed();
        // The screen is torn down after Back with its lists loaded, and that must not throw.
        screen.pause().stop().destroy();
    }

    // ---------------------------------------------------------------- helpers

    private ShoppingCartActivity openCart(String stationId) {
        // The cart screen takes the station from the "stationId" extra.
        Intent intent = new Intent().putExtra("stationId", stationId);
        return Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
    }

    private void assertTotals(Activity cart, String total, String order) {
        // The order button's count is awaited first, because totals update after the server
        // answers; the price is read only after that.
        Backend.waitFor(() -> order.equals(text(cart, R.id.commitorder)));
        assertEquals(total, text(cart, R.id.totalprice));
    }

    /**
     * The WeChat stand-in answers the pay request unpaid: its entry activity posts "payCancel" and
     * the payer cancels the payment (its orderNumber) on the stand-in.
     */
    private void payUnpaid(Object payer) {
        Application app = RuntimeEnvironment.getApplication();
        // The pay request ends with the app starting an activity, which is awaited and taken off
        // the queue here.
        Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // orderNumber is read by reflection, so any payer passed in must declare that field.
        String number = ReflectionHelpers.getField(payer, "orderNumber");
        Backend.waitFor(() -> api("/beeShoppingApi/payment/queryOrder?orderNumber=" + number)
                .contains("\"tradeState\":\"CLOSED\""));
    }

    /**
     * Returns the first attached fragment of the given type, in the fragment manager's order.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Polls until a holder is bound at that position, since scrolling and loading lay rows out
        // later.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int cartCount(String stationId) {
        String body = api("/beeShoppingApi/shoppingcart/getcartproductqty?stationId=" + stationId);
        return JsonParser.parseString(body).getAsJsonObject().get("data").getAsInt();
    }

    private String api(String path) {
        // No body is passed along with the call.
        return api(path, null);
    }

    /** Calls the stand-in as the signed-in user, to set up or read its state. */
    private String api(String path, String json) {
        // An IOException is rethrown unchecked, so callers, including waitFor conditions, need no
        // throws clause.
        try {
            return Backend.call(server.baseUrl() + path, token, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
