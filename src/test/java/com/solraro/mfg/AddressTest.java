/*
 * Robolectric tests for the address book against a stub backend started once per class. They cover
 * listing send and receipt addresses, adding, editing, marking a default and deleting, returning a
 * chosen address as a result, and the form's field checks and contact import. Before each test a
 * session is opened, contacts and internet permissions are granted, and the test waits until App
 * has loaded its province data. Child screens are built from the intents the book starts, and
 * their results are handed back with receiveResult, since Robolectric does not run one activity on
 * top of another.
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.mfg.module.personcenter.addrmanager.AddrManagerReceiptFragment;
import com.solraro.mfg.module.personcenter.addrmanager.AddrManagerSendFragment;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerActivity;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerNewActivity;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.App;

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

/** J27: the address book, its new / edit form and its choose mode. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Shared by every test, started in startBackend and stopped in stopBackend.
     */
    private static StubServer server;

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
        Backend.login(server);
        Application app = RuntimeEnvironment.getApplication();
        // Granted so that the screens' permission checks pass without a prompt, both for the
        // contacts button and for the network.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.INTERNET);
        // Waits until App holds province data before any screen is built.
        Backend.waitFor(() -> App.getInstance().getProvince() != null);
    }

    @Test
    public void addressBookThroughTheScreens() throws Exception {
        // The controller is kept so the book can be paused, stopped and destroyed at the end.
        ActivityController<PersonalAddrManagerActivity> screen =
                Robolectric.buildActivity(PersonalAddrManagerActivity.class).setup();
        PersonalAddrManagerActivity book = screen.get();
        RecyclerView send = list(book, AddrManagerSendFragment.class);
        // The send list starts with the single seed address.
        Backend.waitFor(() -> rows(send) == 1);
        assertEquals("张三", text(row(send, 0), R.id.name));

        // Add a send address: the form opens for the send tab; back in the book it is listed.
        tap(book.findViewById(R.id.addrmanager_add));
        // Kept because receiveResult must be given the same intent the book started.
        Intent addIntent = shadowOf(book).getNextStartedActivity();
        PersonalAddrManagerNewActivity form = open(addIntent);
        fill(form, "赵六", "13600136000", "建国路1号");
        tap(form.findViewById(R.id.save));
        // The form finishes itself once the save has been answered.
        Backend.waitFor(form::isFinishing);
        // Hands the form's result code and intent back to the book, as the system would on return.
        shadowOf(book).receiveResult(addIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Backend.waitFor(() -> rows(send) == 2);
        // The new address is listed second, after the seed row. It shows the picked area followed
        // by the typed street.
        assertEquals("北京市朝阳区建国路1号", text(row(send, 1), R.id.address));

        // Edit it: the form is filled from getAddress and the update keeps it in the send tab.
        tap(row(send, 1).findViewById(R.id.add_edit_layout));
        Intent editIntent = shadowOf(book).getNextStartedActivity();
        PersonalAddrManagerNewActivity edit = open(editIntent);
        EditText name = edit.findViewById(R.id.name);
        // The form fills itself from a request, so the test waits until the name field shows the
        // stored name.
        Backend.waitFor(() -> "赵六".equals(name.getText().toString()));
        // The area label joins the three levels with "-".
        assertEquals("北京市-北京市-朝阳区", text(edit.getWindow().getDecorView(), R.id.select_addr));
        // A picker opened and cancelled keeps the area.
        tap(edit.findViewById(R.id.select_addr));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // Only the name changes, so the row keeps its place and its tab.
        name.setText("赵六六");
        tap(edit.findViewById(R.id.save));
        Backend.waitFor(edit::isFinishing);
        shadowOf(book).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.waitFor(() -> rows(send) == 2 && "赵六六".equals(text(row(send, 1), R.id.name)));

        // Default: one default send address at a time, listed first.
        tap(row(send, 1).findViewById(R.id.add_default));
        // Marking a default moves the address to the top of the list.
        Backend.waitFor(() -> "赵六六".equals(text(row(send, 0), R.id.name)));
        assertTrue(((CheckBox) row(send, 0).findViewById(R.id.add_default)).isChecked());
        // Only one address is default at a time.
        assertFalse(((CheckBox) row(send, 1).findViewById(R.id.add_default)).isChecked());
        // 清空 in the book leaves the hidden default flag: typed again, the address stays default.
        tap(row(send, 0).findViewById(R.id.add_edit_layout));
        Intent againIntent = shadowOf(book).getNextStartedActivity();
        PersonalAddrManagerNewActivity again = open(againIntent);
        Backend.waitFor(() -> "赵六六".equals(text(again.getWindow().getDecorView(), R.id.name)));
        // Clear empties the visible fields before they are retyped.
        tap(again.findViewById(R.id.clear));
        fill(again, "赵六六", "13600136000", "建国路1号");
        tap(again.findViewById(R.id.save));
        Backend.waitFor(again::isFinishing);
        shadowOf(book).receiveResult(againIntent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // There is no changed state to wait for here, since the row is expected to stay as it was,
        // so settle lets the answers come in first.
        Backend.settle();
        assertEquals("赵六六", text(row(send, 0), R.id.name));
        assertTrue(((CheckBox) row(send, 0).findViewById(R.id.add_default)).isChecked());

        // Delete the old one after confirming.
        tap(row(send, 1).findViewById(R.id.add_delete_layout));
        // The delete only goes ahead after the confirm button in the dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        Backend.waitFor(() -> rows(send) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The receipt tab lists its own addresses.
        click(book.findViewById(R.id.tab), "收件地址");
        RecyclerView receipt = list(book, AddrManagerReceiptFragment.class);
        Backend.waitFor(() -> rows(receipt) == 2);

        // Choose mode: a row goes back to the deliver form.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), PersonalAddrManagerActivity.class)
                .putExtra("type", 1).putExtra("needResult", true);
        PersonalAddrManagerActivity chooser = Robolectric.buildActivity(PersonalAddrManagerActivity.class, choose).setup().get();
        RecyclerView chooseList = list(chooser, AddrManagerReceiptFragment.class);
        Backend.waitFor(() -> rows(chooseList) == 2);
        row(chooseList, 0).performClick();
        // Tapping a row in choose mode finishes the chooser at once.
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The row comes back as a string array: index 0 is the name, 1 the phone and 3 the street.
        // Index 2 is not checked.
        String[] data = result.getStringArrayExtra("data");
        assertEquals("李四", data[0]);
        assertEquals("13900139000", data[1]);
        assertEquals("望京街10号3单元502", data[3]);
        // The three area levels come back as separate int extras; -1 would mean an extra is
        // missing.
        assertEquals(110000, result.getIntExtra("province", -1));
        assertEquals(110100, result.getIntExtra("city", -1));
        assertEquals(110105, result.getIntExtra("area", -1));

        // Back while an answer is on its way: the book, its lists loaded, closes and drops it.
        row(send, 0).findViewById(R.id.add_default).performClick();
        book.onBackPressed();
        screen.pause().stop().destroy();
        Backend.settle();
    }

    @Test
    public void formChecksEachFieldAndTakesAContact() {
        PersonalAddrManagerNewActivity form = Robolectric.buildActivity(PersonalAddrManagerNewActivity.class).setup().get();
        View save = form.findViewById(R.id.save);
        EditText name = form.findViewById(R.id.name);
        EditText phone = form.findViewById(R.id.phone);
        tap(save);
        // Each tap on save stops at the first failing field, checked in the order name, phone,
        // phone format, then area.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("赵六");
        tap(save);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        tap(save);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13600136000");
        tap(save);
        assertEquals(form.getString(R.string.pls_choose_address), ShadowToast.getTextOfLatestToast());
        // Clearing drops the picked area too, so the form asks for one again.
        fill(form, "赵六", "13600136000", "建国路1号");
        // Clears the fields and also drops the area that fill picked.
        tap(form.findViewById(R.id.clear));
        name.setText("赵六");
        phone.setText("13600136000");
        tap(save);
        assertEquals(form.getString(R.string.pls_choose_address), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The contacts picker: the host answers the pick with a contact of its provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        tap(form.findViewById(R.id.contacts));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with contact 7. The form reads the name from the contact row and the
        // number from the phones table.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("钱七", name.getText().toString());
        // The number arrives without the stored space and hyphen: "135 0013-5000" becomes
        // "13500135000".
        assertEquals("13500135000", phone.getText().toString());
    }

    /** A contacts provider with one contact, id 7, whose number is written with spaces and '-'. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone lookups use paths under /data/phones, with the contact id as the first
            // selection argument.
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Only contact 7 has a number; any other id gets an empty cursor.
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"135 0013-5000"});
                }
                return phones;
            }
            // Every other URI answers with one contact whose id is the URI's last segment, always
            // under the same name.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{uri.getLastPathSegment(), "钱七"});
            return contacts;
        }

        /**
         * The remaining methods do nothing, since the tests only query this provider.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Builds the new / edit form from the intent the book started. */
    private static PersonalAddrManagerNewActivity open(Intent intent) {
        return Robolectric.buildActivity(PersonalAddrManagerNewActivity.class, intent).setup().get();
    }

    /** Types name, phone and street and picks the first district of the area picker. */
    private static void fill(PersonalAddrManagerNewActivity form, String name, String phone, String street) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.address_detail)).setText(street);
        tap(form.findViewById(R.id.select_addr));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming straight away keeps the picker's first choice, which the next line checks as
        // the area label.
        click(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市-北京市-朝阳区", text(form.getWindow().getDecorView(), R.id.select_addr));
    }

    /** Clicks and runs what the click posts (ButterKnife lets one click through per frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the page's RecyclerView through its fragment. An AssertionError names the page when
     * the fragment is not attached.
     */
    private static RecyclerView list(PersonalAddrManagerActivity book, Class<? extends Fragment> page) {
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recycleView);
            }
        }
        throw new AssertionError("no page " + page);
    }

    private static int rows(RecyclerView list) {
        // Returns -1 until the laid-out child count matches the adapter's count. For example, 2
        // items with 1 child laid out give -1, so waits for an exact row count cannot end early.
        return list.getAdapter().getItemCount() == list.getChildCount() ? list.getChildCount() : -1;
    }

    private static View row(RecyclerView list, int position) {
        // Throws a NullPointerException when no view holder is laid out at that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the text view under root that shows the text. */
    private static boolean click(View root, String text) {
        // Searches depth-first in child order. The first view that shows the text is clicked, and
        // its performClick result is returned; false if no view shows it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
