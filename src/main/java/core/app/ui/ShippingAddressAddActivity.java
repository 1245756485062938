/*
 * Form that creates a new shipping address or edits an existing one. An address passed as the item
 * extra turns on edit mode, which changes the title, fills in the fields and shows the delete
 * button. Submitting checks that the name, number and address are not empty. It then either
 * updates the passed object and saves it, or sends the values as a new address, in both cases
 * through ShippingAddressApi. Neither path finishes the screen here.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.account.ShippingAddressApi;
import core.app.bean.ShippingAddressListItem;
import core.app.constant.IntentKeys;

public class ShippingAddressAddActivity extends MyActivity {

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_number)
    EditText et_number;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.btn_confirm)
    Switch btn_confirm;

    @Bind(R.id.btn_delete)
    Button btn_delete;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    @Bind(R.id.head_btn_submit)
    Button head_btn_submit;

    /**
     * Null when the screen is launched by startNew; loadEditingAddress sets it from the intent.
     */
    ShippingAddressListItem editingAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_add);
        ButterKnife.bind(this);
        // loadEditingAddress must run first, because initViews and fillForm both read isEditing.
        loadEditingAddress();
        initViews();
        fillForm();
    }

    String titleText = "新增收货地址";

    private void loadEditingAddress() {
        editingAddress = (ShippingAddressListItem) getIntent().getSerializableExtra(IntentKeys.itemExtra);
        if (editingAddress != null) {
            isEditing = true;
        }
    }

    /**
     * Field initializers run before onCreate, so this false default is already set when
     * loadEditingAddress may change it.
     */
    boolean isEditing = false;

    void fillForm() {
        if (isEditing && editingAddress != null) {
            et_name.setText(editingAddress.consignee);
            et_number.setText(editingAddress.contact);
            et_address.setText(editingAddress.address);
            // Only the string "1" turns the switch on; any other value, null included, leaves it
            // off.
            btn_confirm.setChecked("1".equals(editingAddress.is_default));
            btn_delete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_delete)
    void deleteAddress() {
        // Uses the id of the address passed at launch, and editingAddress is non-null only in edit
        // mode.
        ShippingAddressApi.deleteAddress(editingAddress.id);
    }

    @OnClick(R.id.head_btn_submit)
    void addAddress() {
        String consignee = et_name.getText().toString();
        String mobile0 = et_number.getText().toString();
        String add = et_address.getText().toString();
        String defaultStr = "";
        if (btn_confirm.isChecked())
            defaultStr = "1";
        else
            defaultStr = "0";

        // The checks run in field order and stop at the first empty field with a toast;
        // TextUtils.isEmpty counts only null or zero length as empty, so text made of spaces
        // passes.
        if (TextUtils.isEmpty(consignee)) {
            T.s("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile0)) {
            T.s("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(add)) {
            T.s("请输入收货地址");
            return;
        }
        if (isEditing) {
            // The object from the intent is changed in place and sent whole, so its id and any
            // untouched fields go with it.
            editingAddress.consignee = consignee;
            editingAddress.contact = mobile0;
            editingAddress.address = add;
            editingAddress.is_default = defaultStr;
            ShippingAddressApi.saveAddress(editingAddress);
        } else {
            ShippingAddressApi.submitForm(consignee, mobile0, add, defaultStr);
        }
    }

    private void initViews() {

        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_btn_submit.setVisibility(View.VISIBLE);
        // titleText keeps its new-address default unless edit mode was set.
        if (isEditing)
            titleText = "编辑收货地址";
        head_title.setText(titleText);
        head_btn_submit.setText("保存");
        head_btn_submit.setTextColor(getResources().getColor(
                R.color.app_theme));
    }

    @OnClick(R.id.title_bar_back_btn)
    void titleBarBack() {
        finish();
    }


    public static void startNew() {
        YActivityM.getMainActivity().startActivity(
                new Intent(YActivityM.getMainActivity(),
                        ShippingAddressAddActivity.class));
    }

    /**
     * The item goes into the intent as a Serializable extra, which loadEditingAddress reads back.
     */
    public static void startEdit(ShippingAddressListItem item) {
        Intent i = new Intent(YActivityM.getMainActivity(), ShippingAddressAddActivity.class);
        i.putExtra(IntentKeys.itemExtra, item);
        YActivityM.getMainActivity().startActivity(i);
    }
}
