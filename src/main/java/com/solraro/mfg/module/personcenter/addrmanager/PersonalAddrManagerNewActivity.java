/*
 * Runs the screen for adding or editing a sender or receiver address, and for entering one during
 * mail delivery. initView reads the launch extras and sets the title, hints and prefilled fields.
 * If an id was passed, it asks the presenter to load that record, and success fills the form with
 * it. Name and phone can come from the system contacts picker, and the area comes from a
 * three-level picker that fills selectAddress. Save validates the form, then either asks the
 * presenter to create or update (the presenter pulls fields through getParams) or returns the data
 * to the caller at once. selectAddress[2] must hold an area before getParams or callbackData runs.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.PhoneLookup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.AddressBookBean;
import com.solraro.mfg.datamodel.AddressDetailBean;
import com.solraro.mfg.mvp.contract.AddressManagerContract;
import com.solraro.mfg.mvp.presenter.AddressManagerPresenter;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.App;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.model.Area;
import com.solraro.mfglib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonalAddrManagerNewActivity extends BaseMvpActivity<AddressManagerPresenter>
        implements AddressManagerContract.View, TitleBarClickListener {

    /**
     * Bound by id in PersonalAddrManagerNewActivity_ViewBinding, which assigns these fields
     * directly, so none of them can be private.
     */
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.contacts)
    ImageView contacts;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.select_addr)
    TextView selectAddr;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.set_default)
    CheckBox setDefault;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    /**
     * Request code for the contacts pick; onActivityResult handles only this code.
     */
    private final int REQUEST_CODE_CONTACTS = 10001;
    //动态权限申请的请求码
    private static final int CONTACT = 100 + 1;
    /**
     * 0 selects the sender texts and any other value the receiver texts; getParams sends 0 as type
     * 2 and anything else as type 1.
     */
    private int addressType = 0;

    /**
     * Slots for province, city and area. It stays null until the user picks, a record loads or
     * mail-delivery data is prefilled; only slot 2 is checked and sent.
     */
    private Area[] selectAddress;
    /**
     * Only the id is used; a non-null id means the screen edits an existing record, which drives
     * both the load in initView and update on save.
     */
    private AddressBookBean bean = new AddressBookBean();//地址

    @Override
    protected void initView() {
        immersionColor();
        //申请权限
        invokeSystemContactsCheckPermission();

        // With no extras the defaults apply: type 0, null id and both flags false, which gives the
        // plain "add sender" screen.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            addressType = bundle.getInt("AddType");
            bean.setId(bundle.getString("addressbookBeanId"));
            fromMailDeliver = bundle.getBoolean("fromMailDeliver", false);
            edit = bundle.getBoolean("edit", false);
            addrInfo = bundle.getStringArray("info");
            // getInt returns 0 when the key is absent; getArea then searches for area id 0.
            areaId = bundle.getInt("areaId");
        }
        initViews();
        // Runs after initViews so the load result lands on views that are already configured; it
        // returns through success with the get-info flag.
        if (bean.getId() != null) presenter.getAddressInfo();
    }

    private boolean fromMailDeliver;//是否来自寄件是否选择地址
    private boolean edit;//修改寄件地址
    /**
     * Expected order: name, phone, area text, street. This matches the array callbackData returns,
     * so a caller can pass a result back in as "info".
     */
    private String[] addrInfo;
    private int areaId;

    private void initViews() {
        // edit is checked before fromMailDeliver, so when both are true the edit title shows and
        // the save button keeps its own text.
        if (addressType == 0) {
            if (edit) titlebar.setTitleBarText(getString(R.string.personal_addrmanager_edit_send));
            else if (fromMailDeliver) {
                titlebar.setTitleBarText(getString(R.string.add_sender));
                save.setText(R.string.lib_confirm_text);
            } else titlebar.setTitleBarText(getString(R.string.personal_addrmanager_add_send));
            name.setHint(getString(R.string.add_address_name_send));//发件人
        } else {
            if (edit) titlebar.setTitleBarText(getString(R.string.personal_addrmanager_edit_receipt));
            else if (fromMailDeliver) {
                titlebar.setTitleBarText(getString(R.string.add_receiver));
                save.setText(R.string.lib_confirm_text);
            } else titlebar.setTitleBarText(getString(R.string.personal_addrmanager_add_receipt));
            name.setHint(getString(R.string.add_address_name_receipt));//收件人。
        }
        // In mail-delivery mode the checkbox means "save to address book" and is shown. Otherwise
        // it is hidden and keeps the address's default flag, which 清空 leaves alone.
        setDefault.setText(fromMailDeliver ? R.string.save_to_addr_book : R.string.default_send_address);
        setDefault.setVisibility(fromMailDeliver ? View.VISIBLE : View.GONE);
        // Only slot 2 is rebuilt from areaId, while slots 0 and 1 stay null. If no area matches,
        // getArea returns null and checkEmpty blocks save until the user picks again.
        if (fromMailDeliver && addrInfo != null) {
            name.setText(addrInfo[0]);
            phone.setText(addrInfo[1]);
            selectAddr.setText(addrInfo[2]);
            addressDetail.setText(addrInfo[3]);
            selectAddress = new Area[3];
            selectAddress[2] = getArea();
        }
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(this);
    }

    /**
     * Linear search of the province→city→area tree held by App. It returns the first area-level
     * node whose id equals areaId, or null; province and city ids are not compared.
     */
    private Area getArea() {
        for (Area province : App.getInstance().getProvince()) {
            for (Area city : province.getChild()) {
                for (Area ar : city.getChild()) {
                    if (ar.getId() == areaId) {
                        return ar;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_addrmanager_new_layout;
    }

    @OnClick({R.id.contacts, R.id.location, R.id.select_addr, R.id.clear, R.id.save})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.contacts://调通讯录
                invokeSystemContacts();
                break;
            case R.id.location://定位
                break;
            case R.id.select_addr:
                hideInput(name);
                showAddressPicker();
                break;
            case R.id.clear:
                toast("清空数据");
                name.setText("");
                phone.setText("");
                addressDetail.setText("");
                selectAddr.setText("");
                selectAddress = null;
                if (fromMailDeliver) setDefault.setChecked(false);
                break;
            // Order of checks: a validation failure stops everything. An existing id updates. A
            // new address in mail mode is created on the server only when the checkbox is ticked;
            // otherwise callbackData returns it without a server call. Any other new address is
            // created.
            case R.id.save:
                //如果成功了,跳转回去
                if (checkEmpty()) break;
                else if (bean.getId() != null) {
                    presenter.updateAddress();
                } else {//新的
                    if (fromMailDeliver) {
                        if (setDefault.isChecked()) presenter.createAddress();
                        else callbackData();
                    } else presenter.createAddress();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 选择回调参数依次为省、市、县在列表中的位置
     */
    private void showAddressPicker() {
        // Reset only when the user confirms a choice, so cancelling keeps the earlier area.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    // The picker passes indices, not ids, and they are resolved against the same
                    // App lists given to setPicker. For example, options 2, 0, 3 pick province
                    // list[2], city list[2][0] and area list[2][0][3], shown as
                    // "Province-City-Area".
                    selectAddress = new Area[3];
                    selectAddress[0] = App.getInstance().getProvince().get(options1);
                    selectAddress[1] = App.getInstance().getCity().get(options1).get(option2);
                    selectAddress[2] = App.getInstance().getArea().get(options1).get(option2).get(options3);
                    selectAddr.setText(String.format("%s-%s-%s", selectAddress[0].getName(), selectAddress[1].getName(), selectAddress[2].getName()));
                }).setSubCalSize(16)
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setCancelColor(getResources().getColor(R.color.text_color_3))
                .setDividerColor(getResources().getColor(R.color.line_2))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20);
        OptionsPickerView pickerView = pickerBuilder.build();
        // The city and area lists must be nested to match the province list, because the callback
        // indexes them with the same positions.
        pickerView.setPicker(App.getInstance().getProvince(), App.getInstance().getCity(), App.getInstance().getArea());
        pickerView.show();
    }

    /*********
     * 需要通讯录权限的检测
     ****************/
    private String[] perms = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.INTERNET};

    private void invokeSystemContactsCheckPermission() {
        // Asks only when at least one listed permission is missing; the request code CONTACT is
        // what comes back in onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要通讯录权限",
                    CONTACT, perms);
        }
    }

    //权限返回之后处理跳转
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 调取系统通讯录
     */
    private void invokeSystemContacts() {
        // The picked contact's URI comes back in onActivityResult under REQUEST_CODE_CONTACTS.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_CONTACTS);
    }

    /**
     * 标题栏点击事件监听回调
     *
     * @param clickIndex 事件类型 1：左侧按钮事件 2：右侧按钮事件
     */
    @Override
    public void onTitleBarClickListener(int clickIndex) {
        // The left back button closes without saving; the right one does nothing.
        switch (clickIndex) {
            case TitleBarView.K_TITLE_LEFT_INDEX: {
                finish();
            }
            break;
            case TitleBarView.K_TITLE_RIGHT_INDEX: {
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick and any other request code are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONTACTS:
                    if (data != null) {
                        ContentResolver contentResolver = getContentResolver();
                        //获取联系人信息
                        Uri contactData = data.getData();
                        @SuppressWarnings("deprecation")
                        Cursor cursor = managedQuery(contactData, null, null, null, null);
                        cursor.moveToFirst();
                        //获取联系人姓名
                        String username = "";
                        String contactPhone = "";
                        try {
                            username = cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
                            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            //获取联系人电话号码 (有多个号码时以最后一个为准)
                            Cursor phoneCursor = contentResolver.query(
                                    CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + " = ?", new String[]{String.valueOf(contactId)}, null);
                            // Every phone row overwrites both fields, so the last number wins.
                            // Spaces and dashes are stripped, so "12 34-56" becomes "123456". A
                            // contact with no numbers leaves both fields as they were.
                            while (phoneCursor.moveToNext()) {
                                contactPhone = phoneCursor.getString(phoneCursor
                                        .getColumnIndex(CommonDataKinds.Phone.NUMBER));
                                // 去掉可能的空格和'-'
                                String replace = contactPhone.replace(" ", "");
                                replace = replace.replace("-", "");
                                name.setText(username);
                                phone.setText(replace);
                            }
                            phoneCursor.close();
                        } catch (Exception e) {
                            // Any failure while reading clears both fields rather than leaving a
                            // name without its number.
                            name.setText("");
                            phone.setText("");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds request parameters for the presenter. 4103 fetches by id only, 4100 creates, and 4101
     * updates with the stored id and the type of the tab being edited. Create and update both send
     * name, contact, area and street.
     */
    @Override
    public Map<String, Object> getParams(int operationFlag) {
        // isDefault is always false in mail-delivery mode, where the checkbox means "save to
        // address book". Create and update both read selectAddress[2], which checkEmpty has
        // required before onClick calls the presenter.
        Map<String, Object> map = new HashMap<>();
        if (operationFlag == ADDRESS_MANAGER_GET_INFO) {
            map.put("id", bean.getId());
        } else {
            if (operationFlag == ADDRESS_MANAGER_CREATE) {
                if (addressType == 0) map.put("type", 2);
                else map.put("type", 1);
            } else if (operationFlag == ADDRESS_MANAGER_UPDATE) {
                map.put("id", bean.getId());
                map.put("type", addressType == 0 ? 2 : 1);
            }
            map.put("name", name.getText().toString().trim());
            map.put("contact", phone.getText().toString().trim());
            map.put("areaId", selectAddress[2].getId());
            map.put("street", addressDetail.getText().toString().trim());//地址详情
            map.put("isDefault", fromMailDeliver ? false : setDefault.isChecked());
        }
        return map;
    }

    /**
     * Returns true and shows a toast at the first problem, checking in order: empty name, empty
     * phone, phone format on the trimmed text, then a missing area.
     */
    private boolean checkEmpty() {
        if (name.getText().toString().isEmpty()) {
            toast("请输入姓名");
            return true;
        }
        if (phone.getText().toString().isEmpty()) {
            toast("请输入手机号码");
            return true;
        }
        if (!StringUtil.isPhone(phone.getText().toString().trim())) {
            toast("请输入正确的手机号码");
            return true;
        }
        if (selectAddress == null || selectAddress[2] == null) {
            toast(R.string.pls_choose_address);
            return true;
        }
        return false;
    }

    @Override
    public void success(int operationflag, Object data) {
        // Create and update both close the screen with the form data. A loaded record refills the
        // form and leaves the screen open.
        switch (operationflag) {
            case ADDRESS_MANAGER_CREATE:
            case ADDRESS_MANAGER_UPDATE:
                callbackData();
                break;
            case ADDRESS_MANAGER_GET_INFO:
                AddressDetailBean addressDetailBean = (AddressDetailBean) data;
                // The area path is resolved first so that selectAddress is ready for a later save
                // of the loaded record.
                getAllAreas(addressDetailBean.getProvinceId(), addressDetailBean.getCityId(), addressDetailBean.getAreaId());
                name.setText(addressDetailBean.getName());
                phone.setText(addressDetailBean.getContact());
                setDefault.setChecked(addressDetailBean.isIsDefault());
                addressDetail.setText(addressDetailBean.getStreet());
                selectAddr.setText(App.getInstance().getArea(addressDetailBean.getAreaId()));
                break;
        }
    }

    /**
     * Fills the province, city and area slots whose ids match, and keeps an existing array. An id
     * with no match leaves its slot as it was, and the break ends only the area loop.
     */
    private void getAllAreas(int provinceId, int cityId, int areaId) {
        if (selectAddress == null) selectAddress = new Area[3];
        for (Area province : App.getInstance().getProvince()) {
            if (province.getId() == provinceId) {
                selectAddress[0] = province;
                for (Area city : province.getChild()) {
                    if (city.getId() == cityId) {
                        selectAddress[1] = city;
                        for (Area area : city.getChild()) {
                            if (area.getId() == areaId) {
                                selectAddress[2] = area;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns name, phone, area text and street as a String[] under "data", plus selectAddress[2]
     * under "areaBean", then sets RESULT_OK and closes the screen.
     */
    private void callbackData() {
        Intent intent = new Intent();
        intent.putExtra("data", new String[]{name.getText().toString().trim(), phone.getText().toString().trim(),
                selectAddr.getText().toString().trim(), addressDetail.getText().toString().trim()});
        intent.putExtra("areaBean", selectAddress[2]);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void fail(int operationFlag, Object errorMsg) {
    }

}
