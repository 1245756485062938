/*
 * Shows one customer's payment QR screen. onCreate reads a CustomerManagerListItem from the
 * launching intent and fills in the name, phone and circular avatar. It then passes the customer's
 * qrcode_url to an RxJava chain that maps it on an io thread and delivers the result on the main
 * thread. The save button snapshots the qrcode_save view into the gallery, asking for storage
 * permission through Nammu when it is missing. The share button sets ShareUtils' static title,
 * text and URL and then shares the qrcode_view area.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.system.nammu.Nammu;
import core.android.utils.ABBitmapUtil;
import core.android.utils.ABViewUtil;
import core.app.bean.CustomerManagerListItem;
import core.app.constant.IntentKeys;
import core.app.utils.ShareUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonQrcodeActivity extends MyActivity {
    @Bind(R.id.qrthumb)
    ImageView avater;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_tele)
    TextView tv_tele;

    @Bind(R.id.tbtn_isshow)
    Switch tbtn_isshow;

    @Bind(R.id.qrImage)
    ImageView qrImage;

    @Bind(R.id.linear)
    View qrcode_save;

    @Bind(R.id.relative)
    View qrcode_view;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;//左边

    @Bind(R.id.head_title)
    TextView head_title;//中间

    @Bind(R.id.head_btn_submit)
    Button head_btn_submit;//右边

    /**
     * Filled only by readCustomerFromIntent; it stays null when the intent carries no customer.
     */
    CustomerManagerListItem customer=null;
    private String portraitUrl;
    String customerMobile;
    String customerName;
    private String qrcodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_qrcode);
        // Binding must come before setupTitleBar and showCustomerInfo, because both touch the
        // bound views.
        ButterKnife.bind(this);
        setupTitleBar();
        // Must precede showCustomerInfo, which reads the fields filled here. The finish() call
        // inside does not end onCreate, so with no customer the following calls still run on null
        // fields.
        readCustomerFromIntent();
        showCustomerInfo();
        setupSwitchListener();
    }

    private void showCustomerInfo() {
        tv_name.setText(customerName);
        tv_tele.setText(customerMobile);
        Glide.with(this)
                .load(portraitUrl)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(avater);
        // qrcodeUrl is null when no customer arrived, and loadQrcode then takes its empty-input
        // branch.
        loadQrcode(qrcodeUrl);
    }

    private void readCustomerFromIntent() {
        Intent intent=getIntent();
        customer=(CustomerManagerListItem)intent.getSerializableExtra(IntentKeys.clientItemExtra);
        if(customer==null){
            T.s("未获取到客户信息");
            finish();
        }else{
            if(customer.username!=null){
                // Keeps only the text before the first "-": "Ann-Shop-01" gives "Ann", a name
                // without "-" is kept whole, and a null username leaves customerName null.
                String []arrays=customer.username.split("-");
                if(arrays!=null){
                    customerName=arrays[0];
                }
            }
            customerMobile=customer.mobile;
            portraitUrl=customer.portrait_url;
            qrcodeUrl=customer.qrcode_url;
        }
    }

    private void setupSwitchListener() {
        tbtn_isshow.setOnCheckedChangeListener(new PersonQrcodeCheckedListener(this));
    }

    /**
     * A null or zero-length string ends at the T.s call. Otherwise subscribeOn(io) runs
     * QrcodeGenerateFunc2 off the main thread, and observeOn(mainThread) makes QrcodeImageAction3
     * run where it may touch views.
     */
    void loadQrcode(String json){
        if(TextUtils.isEmpty(json)){
            T.s("不能为空");
        }
        else{
            Observable.just(json)
                    .map(new QrcodeGenerateFunc2(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrcodeImageAction3(this));
        }
    }

    /**
     * Saves what qrcode_save currently draws, not qrImage alone. It counts as saved only when the
     * returned file is non-null and exists. An exception is printed and the failure message follows.
     */
    void saveQrcodeToGallery(){
        try{
            Bitmap bitmap=ABViewUtil.getBitmapFromView(qrcode_save);
            File file=ABBitmapUtil.saveBitmapToGallery(this,bitmap);
            if(file!=null&&file.exists()){
                T.s("二维码保存成功!");
            }else {
                T.s("二维码保存失败!");
            }
        }catch (Exception e){
            e.printStackTrace();
            T.s("二维码保存失败!");
        }
    }

    /**
     * Forwarding to Nammu lets it match the result to the PersonQrcodePermissionCallback
     * registered in btn_save; without this call that callback never learns the user's answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.btn_save)
    void btn_save(){
        // With permission already granted the save runs at once; otherwise what happens next is
        // left to PersonQrcodePermissionCallback, which Nammu invokes after the user responds.
        int permit= ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permit== PackageManager.PERMISSION_GRANTED){
            saveQrcodeToGallery();
        }else {
            Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PersonQrcodePermissionCallback(this));
        }
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("付款二维码");
        head_btn_submit.setVisibility(View.VISIBLE);
        head_btn_submit.setText("分享");
        head_btn_submit.setTextColor(getResources().getColor(R.color.main_blue));
    }

    @OnClick(R.id.head_btn_submit)
    void share(){
        // ShareUtils is configured through static state, so these three settings must precede
        // shareView. The URL passed is the customer's mobile number, and the title is whatever
        // setupTitleBar put into head_title.
        ShareUtils.setShareUrl(customerMobile);
        ShareUtils.shareTitle=head_title.getText().toString();
        ShareUtils.shareText="扫一扫二维码,向我付款";
        // Shares qrcode_view (the relative id), which is a different area from qrcode_save (the
        // linear id) used when saving.
        ShareUtils.shareView(qrcode_view);
    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    /**
     * Uses the main activity as the context, so callers need no Context of their own; the extra is
     * read back with getSerializableExtra under the same key.
     */
    public static void start(CustomerManagerListItem customer){
        Intent intent=new Intent(YActivityM.getMainActivity(), PersonQrcodeActivity.class);
        intent.putExtra(IntentKeys.clientItemExtra,customer);
        YActivityM.getMainActivity().startActivity(intent);
    }

}
