/*
 * Shows one subordinate customer's profile, passed in by start as a serialized
 * CustomerManagerListItem. onCreate binds views, sets up the title bar and reads the customer from
 * the intent. It then fills the name, type, avatar, service switch and voucher button from that
 * customer and builds a three-tab pager; because these steps read the customer field, loading must
 * come before binding the data. Tab clicks and page swipes share resetTabs and highlight the same
 * tab. The service switch and its tip text are lent to ServiceSwitchHelper's static fields, which
 * onDestroy takes back.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.account.ServiceSwitchHelper;
import core.app.adapter.PersonInfoPagerAdapter;
import core.app.bean.CustomerManagerListItem;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 下级账户信息管理
 */
public class PersonMainActivity extends MyAutoLayoutActivity {

    /**
     * tab命令栏三个分类
     */
    @Bind(R.id.activity_person_main_tv_detail_info)
    TextView tv_detail_info;
    @Bind(R.id.activity_person_main_tv_trade_record)
    TextView tv_trade_record;
    @Bind(R.id.activity_person_main_tv_lower_level)
    TextView tv_lower_level;

    /**
     * tab下的三个指示图
     */
    @Bind(R.id.activity_person_main_image1)
    ImageView image1;
    @Bind(R.id.activity_person_main_image2)
    ImageView image2;
    @Bind(R.id.activity_person_main_image3)
    ImageView image3;

    /**
     * 三个界面
     */
    @Bind(R.id.viewpager)
    ViewPager viewPager;//显示三个界面
    PersonInfoPagerAdapter pagerAdapter;

    @Bind(R.id.activity_person_main_tv_name)
    TextView activity_person_main_tv_name;
    @Bind(R.id.activity_person_main_tv_type)
    TextView activity_person_main_tv_type;
    @Bind(R.id.activity_person_main_iv_head)
    ImageView avater;
    @OnClick(R.id.activity_person_main_iv_head)
    void avateclick(){
        // Ignored until a customer is loaded; the viewer title is the displayed name followed by a
        // fixed suffix.
        if(customer!=null){
            KtPhotoViewActivity.Companion.start(activity_person_main_tv_name.getText()+"的头像",customer.portrait_url);
        }
    }
    //customer_qrImage
    @OnClick(R.id.qrImage)
    void qrImage(){
        PersonQrcodeActivity.start(customer);
    }
        @OnClick(R.id.trade)
        void trade(){
            QrcodeUserPayActivity.launchWithPhoneAndName(customer.mobile,"转账");
        }

    @OnClick(R.id.btn_send)
    void btn_send(){
        // Passes the customer's mobile and the logged-in user's id; the button is only visible for
        // user type 4.
        VouchersSendActivity.launch(customer.mobile, LoginControl.getUserId(),null);
    }
    @Bind(R.id.activity_person_main_switch)
    Switch  activity_person_main_switch;
    @Bind(R.id.activity_person_main_switch_tip)
    TextView activity_person_main_switch_tip;
    @Bind(R.id.btn_send)
    Button btn_send;

    /**
     * 显示客户的数据
     */
    CustomerManagerListItem customer=null;
    private void bindUserInfo(){
        if(customer!=null){
            if(customer.username!=null){
                // username holds name and type joined by a dash: "A-B" shows A as the name and B
                // as the type. With no dash only the name is set, and the type view keeps its
                // layout text.
                String[] spl=customer.username.split("-");
                activity_person_main_tv_name.setText(spl[0]);
                if(spl.length>1){
                    activity_person_main_tv_type.setText(spl[1]);
                }
            }
            Glide.with(this)
                    .load(customer.portrait_url)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(avater);
        }else{
            // Reached when the extra was missing; loadCustomerFromIntent has already called
            // finish, and the return skips the switch setup, which needs customer.id.
            T.s("没有数据");
            this.finish();
            return;
        }
        /**
         * 设置开关的状态
         */
        ServiceSwitchHelper.juniorId=customer.id;
        ServiceSwitchHelper.switchView=activity_person_main_switch;
        ServiceSwitchHelper.statusText=activity_person_main_switch_tip;
        // "0" in is_frozen selects the stopped display; every other value, including null, selects
        // the running one.
        if("0".equals(customer.is_frozen)){
            ServiceSwitchHelper.showStoppedState();
        }else{
            ServiceSwitchHelper.showRunningState();
        }
        // The listener is attached after the initial state is applied, so a checked change made
        // while applying it does not reach checkedListener.
        activity_person_main_switch.setOnCheckedChangeListener(ServiceSwitchHelper.checkedListener);
        /*
        type为4时显示发送代金劵按钮
         */
        if(UserCache.getUserStatus().type==4) {
            btn_send.setVisibility(View.VISIBLE);
        }else{
            btn_send.setVisibility(View.GONE);
        }
    }

    private void loadCustomerFromIntent(){
        customer= (CustomerManagerListItem) getIntent().getSerializableExtra(IntentKeys.clientItemExtra);
        if(customer==null){
            T.s("未获取到客户信息");
            // finish does not end onCreate, so bindUserInfo and initViewPager still run after
            // this.
            this.finish();
        }else{
            KLog.d(customer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_main);
        ButterKnife.bind(this);
        initTitleBar();
        loadCustomerFromIntent();
        bindUserInfo();
        initViewPager();

    }

    /**
     * 初始化viewPager
     */
    private void initViewPager(){
        pagerAdapter=new PersonInfoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one created, so swiping
        // among the tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes. After a tab click, the highlight is
                // applied once in the click handler and again here when the page actually changes.
                resetTabs();
                if(position==0)
                {
                    tv_detail_info.setSelected(true);
                    image1.setVisibility(View.VISIBLE);
                }else if(position==1)
                {

                    tv_trade_record.setSelected(true);
                    image2.setVisibility(View.VISIBLE);
                }else if(position==2)
                {

                    tv_lower_level.setSelected(true);
                    image3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Needed for the initial highlight: the pager already starts at page 0, so
        // setCurrentItem(0) does not trigger onPageSelected.
        detailInfo();
    }
    void resetTabs(){
        tv_detail_info.setSelected(false);
        tv_trade_record.setSelected(false);
        tv_lower_level.setSelected(false);
        // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift
        // when the selection moves.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.activity_person_main_tv_detail_info)
    void detailInfo(){
        resetTabs();
        tv_detail_info.setSelected(true);
        image1.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
    }
    @OnClick(R.id.activity_person_main_tv_trade_record)
    void tradeRecord(){
        resetTabs();
        tv_trade_record.setSelected(true);
        image2.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1);
    }
    @OnClick(R.id.activity_person_main_tv_lower_level)
    void clientList(){
        resetTabs();
        tv_lower_level.setSelected(true);
        image3.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2);
    }
    /**
     * title
     */
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    @Bind(R.id.head_btn_submit)
    Button head_btn_submit;

    private void initTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_btn_submit.setVisibility(View.VISIBLE);
        head_title.setText("个人主页");
        head_btn_submit.setText("为他升级");
        head_btn_submit.setTextColor(getResources().getColor(R.color.app_theme));
    }

    @OnClick(R.id.head_btn_submit)
    void update(){
        if(customer!=null){
            // Only a customer with status "4" can be upgraded; any other status, including null,
            // shows the not-verified message.
            if("4".equals(customer.status)){
                CustomerUpdateActivity.start(customer.mobile);
            }else{
                T.s("未实名认证");
            }
        }
    }
    @OnClick(R.id.title_bar_back_btn)
    void back(){
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The helper fields are cleared only while they still point at this screen's views, so a
        // newer PersonMainActivity that has taken them over keeps working.
        if(ServiceSwitchHelper.switchView==activity_person_main_switch){
            ServiceSwitchHelper.switchView=null;
        }
        if(ServiceSwitchHelper.statusText==activity_person_main_switch_tip){
            ServiceSwitchHelper.statusText=null;
        }
        super.onDestroy();
    }

    public static void start(CustomerManagerListItem customer){
        // Uses the main activity from YActivityM as the context, so callers need no context of
        // their own.
        Intent intent=new Intent(YActivityM.getMainActivity(), PersonMainActivity.class);
        intent.putExtra(IntentKeys.clientItemExtra,customer);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
