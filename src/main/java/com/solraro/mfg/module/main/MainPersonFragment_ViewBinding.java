/*
 * Connects the personal fragment to its layout by filling the fragment's view fields by resource
 * id and wiring fifteen clickable views to the fragment's onClick, then reverses this in unbind.
 * Nine of the clickable views also become fragment fields. check_order and delivery_0 to
 * delivery_4 are looked up only to receive a listener and are not stored in the fragment. Each
 * clickable view is kept in a private field so that unbind, which must come after construction and
 * only once, can detach its listener after the fragment fields are nulled.
 */
package com.solraro.mfg.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

/**
 * Holds the fragment from construction until unbind; a non-null target marks the binding as live.
 */
public class MainPersonFragment_ViewBinding implements Unbinder {
  private MainPersonFragment target;

  /**
   * One field per clickable view, fifteen in all, matching the ids on the fragment's onClick
   * annotation. unbind dereferences each one, and the constructor assigns every one
   * unconditionally.
   */
  private View shoppingOrderLayoutClickView;
  private View shoppingOrderTopayLayoutClickView;
  private View shoppingOrderToReceiptLayoutClickView;
  private View shoppingOrderCancelLayoutClickView;
  private View addrManagerLayoutClickView;
  private View settingLayoutClickView;
  private View deliverLayoutClickView;
  private View helperLayoutClickView;
  private View usernameLoginClickView;
  private View checkOrderClickView;
  private View delivery0ClickView;
  private View delivery1ClickView;
  private View delivery2ClickView;
  private View delivery3ClickView;
  private View delivery4ClickView;

  /**
   * Lookups run in the order written and stop at the first missing or mistyped view with an
   * IllegalStateException whose message uses the description string. A partial failure leaves the
   * earlier fields set and their listeners attached, and the later ones unset.
   */
  public MainPersonFragment_ViewBinding(final MainPersonFragment target, View source) {
    this.target = target;

    View view;
    // The head image is bound as a field only; it gets no listener, so taps on it do not reach
    // onClick.
    target.personalInfoHeadimg = Utils.findRequiredViewAsType(source, R.id.personal_info_headimg, "field 'personalInfoHeadimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_shopping_order_layout, "field 'shoppingOrderLayout' and method 'onClick'");
    target.shoppingOrderLayout = Utils.castView(view, R.id.personal_shopping_order_layout, "field 'shoppingOrderLayout'", RelativeLayout.class);
    shoppingOrderLayoutClickView = view;
    // Each listener forwards the tapped view to onClick, which switches on its id. A view wired
    // here without a matching case there does nothing when tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_shopping_order_topay_layout, "field 'shoppingOrderTopayLayout' and method 'onClick'");
    target.shoppingOrderTopayLayout = Utils.castView(view, R.id.personal_shopping_order_topay_layout, "field 'shoppingOrderTopayLayout'", LinearLayout.class);
    shoppingOrderTopayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_shopping_order_toreceipt_layout, "field 'shoppingOrderToReceiptLayout' and method 'onClick'");
    target.shoppingOrderToReceiptLayout = Utils.castView(view, R.id.personal_shopping_order_toreceipt_layout, "field 'shoppingOrderToReceiptLayout'", LinearLayout.class);
    shoppingOrderToReceiptLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_shopping_order_cancel_layout, "field 'shoppingOrderCancelLayout' and method 'onClick'");
    target.shoppingOrderCancelLayout = Utils.castView(view, R.id.personal_shopping_order_cancel_layout, "field 'shoppingOrderCancelLayout'", LinearLayout.class);
    shoppingOrderCancelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_addrmanager_layout, "field 'addrManagerLayout' and method 'onClick'");
    target.addrManagerLayout = Utils.castView(view, R.id.personal_addrmanager_layout, "field 'addrManagerLayout'", TextView.class);
    addrManagerLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_setting_layout, "field 'settingLayout' and method 'onClick'");
    target.settingLayout = Utils.castView(view, R.id.personal_setting_layout, "field 'settingLayout'", TextView.class);
    settingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_mydeliver_layout, "field 'deliverLayout' and method 'onClick'");
    target.deliverLayout = Utils.castView(view, R.id.personal_mydeliver_layout, "field 'deliverLayout'", TextView.class);
    deliverLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_helper_layout, "field 'helperLayout' and method 'onClick'");
    target.helperLayout = Utils.castView(view, R.id.personal_helper_layout, "field 'helperLayout'", TextView.class);
    helperLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // usernameLogin is both a field, whose text initView sets, and a click source; onClick returns
    // at once for it.
    view = Utils.findRequiredView(source, R.id.username_login, "field 'usernameLogin' and method 'onClick'");
    target.usernameLogin = Utils.castView(view, R.id.username_login, "field 'usernameLogin'", TextView.class);
    usernameLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five count badges are plain fields with no listener; the click sources for the delivery
    // counts are the separate delivery_0 to delivery_4 ids wired below.
    target.deliveryNum0 = Utils.findRequiredViewAsType(source, R.id.delivery_num_0, "field 'deliveryNum0'", TextView.class);
    target.deliveryNum1 = Utils.findRequiredViewAsType(source, R.id.delivery_num_1, "field 'deliveryNum1'", TextView.class);
    target.deliveryNum2 = Utils.findRequiredViewAsType(source, R.id.delivery_num_2, "field 'deliveryNum2'", TextView.class);
    target.deliveryNum3 = Utils.findRequiredViewAsType(source, R.id.delivery_num_3, "field 'deliveryNum3'", TextView.class);
    target.deliveryNum4 = Utils.findRequiredViewAsType(source, R.id.delivery_num_4, "field 'deliveryNum4'", TextView.class);
    // The description names only the method because check_order has no fragment field. The view is
    // still required, so the layout must contain it or binding throws.
    view = Utils.findRequiredView(source, R.id.check_order, "method 'onClick'");
    checkOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_0, "method 'onClick'");
    delivery0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_1, "method 'onClick'");
    delivery1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_2, "method 'onClick'");
    delivery2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_3, "method 'onClick'");
    delivery3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_4, "method 'onClick'");
    delivery4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear the fragment after the field is nulled. A second call
    // sees null and throws IllegalStateException.
    MainPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree. Any later use of
    // these fields then fails with a NullPointerException instead of reaching detached views.
    target.personalInfoHeadimg = null;
    target.shoppingOrderLayout = null;
    target.shoppingOrderTopayLayout = null;
    target.shoppingOrderToReceiptLayout = null;
    target.shoppingOrderCancelLayout = null;
    target.addrManagerLayout = null;
    target.settingLayout = null;
    target.deliverLayout = null;
    target.helperLayout = null;
    target.usernameLogin = null;
    target.deliveryNum0 = null;
    target.deliveryNum1 = null;
    target.deliveryNum2 = null;
    target.deliveryNum3 = null;
    target.deliveryNum4 = null;

    // Detaching each listener matters because the anonymous listeners hold the constructor's final
    // target parameter, which nulling the field above does not reach. Without this step, every
    // clickable view would keep the fragment reachable.
    shoppingOrderLayoutClickView.setOnClickListener(null);
    shoppingOrderLayoutClickView = null;
    shoppingOrderTopayLayoutClickView.setOnClickListener(null);
    shoppingOrderTopayLayoutClickView = null;
    shoppingOrderToReceiptLayoutClickView.setOnClickListener(null);
    shoppingOrderToReceiptLayoutClickView = null;
    shoppingOrderCancelLayoutClickView.setOnClickListener(null);
    shoppingOrderCancelLayoutClickView = null;
    addrManagerLayoutClickView.setOnClickListener(null);
    addrManagerLayoutClickView = null;
    settingLayoutClickView.setOnClickListener(null);
    settingLayoutClickView = null;
    deliverLayoutClickView.setOnClickListener(null);
    deliverLayoutClickView = null;
    helperLayoutClickView.setOnClickListener(null);
    helperLayoutClickView = null;
    usernameLoginClickView.setOnClickListener(null);
    usernameLoginClickView = null;
    checkOrderClickView.setOnClickListener(null);
    checkOrderClickView = null;
    delivery0ClickView.setOnClickListener(null);
    delivery0ClickView = null;
    delivery1ClickView.setOnClickListener(null);
    delivery1ClickView = null;
    delivery2ClickView.setOnClickListener(null);
    delivery2ClickView = null;
    delivery3ClickView.setOnClickListener(null);
    delivery3ClickView = null;
    delivery4ClickView.setOnClickListener(null);
    delivery4ClickView = null;
  }
}
