/*
 * Connects the subordinate account screen's views and click handlers to a PersonMainActivity. For
 * a view that is both a field and a click target, bind looks it up once into a local, casts that
 * view for the field and gives the same view a listener object built from this binder and the
 * target. The qrImage and trade views get only a listener, with no field. unbind sets all sixteen
 * bound fields to null and leaves the listeners on the views. Each description string names the
 * field and method, so a missing view is reported by name when findRequiredView fails.
 */
package core.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class PersonMainActivity$$ViewBinder<T extends PersonMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder,final T target, Object source) {

        //activity_person_main_tv_detail_info
        View view=finder.findRequiredView(source,R.id.activity_person_main_tv_detail_info,"field 'tv_detail_info' and method 'detailInfo'");
        // castView checks the view against the field's declared type, TextView here, and fails
        // with the description if it does not match.
        target.tv_detail_info=finder.castView(view,R.id.activity_person_main_tv_detail_info,"field 'tv_detail_info'");
        // Registered on the local view rather than the field, which refers to the same object
        // after the cast.
        view.setOnClickListener(new PersonDetailClick(this,target));

        //activity_person_main_tv_trade_record
        View view1=finder.findRequiredView(source,R.id.activity_person_main_tv_trade_record,"field 'tv_trade_record' and method 'tradeRecord'");
        target.tv_trade_record=finder.castView(view1,R.id.activity_person_main_tv_trade_record,"field 'tv_trade_record'");
        view1.setOnClickListener(new PersonTradeRecordClick(this,target));

        //activity_person_main_tv_lower_level
        View view2=finder.findRequiredView(source,R.id.activity_person_main_tv_lower_level,"field 'tv_lower_level' and method 'clientList'");
        target.tv_lower_level=finder.castView(view2,R.id.activity_person_main_tv_lower_level,"field 'tv_lower_level'");
        view2.setOnClickListener(new PersonClientListClick(this,target));

        //activity_person_main_image1
        target.image1=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_image1,"field 'image1'"),R.id.activity_person_main_image1,"field 'image1'");

        //activity_person_main_image2
        target.image2=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_image2,"field 'image2'"),R.id.activity_person_main_image2,"field 'image2'");

        //activity_person_main_image3
        target.image3=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_image3,"field 'image3'"),R.id.activity_person_main_image3,"field 'image3'");

        //viewpager
        target.viewPager=finder.castView(finder.findRequiredView(source,R.id.viewpager,"field 'viewPager'"),R.id.viewpager,"field 'viewPager'");

        //activity_person_main_tv_name
        target.activity_person_main_tv_name=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_tv_name,"field 'activity_person_main_tv_name'"),R.id.activity_person_main_tv_name,"field 'activity_person_main_tv_name'");

        //activity_person_main_tv_type
        target.activity_person_main_tv_type=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_tv_type,"field 'activity_person_main_tv_type'"),R.id.activity_person_main_tv_type,"field 'activity_person_main_tv_type'");

        //activity_person_main_iv_head
        View view3=finder.findRequiredView(source,R.id.activity_person_main_iv_head,"field 'avater' and method 'avateclick'");
        target.avater=finder.castView(view3,R.id.activity_person_main_iv_head,"field 'avater'");
        view3.setOnClickListener(new PersonAvatarClick(this,target));

        //activity_person_main_switch
        target.activity_person_main_switch=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_switch,"field 'activity_person_main_switch'"),R.id.activity_person_main_switch,"field 'activity_person_main_switch'");

        //activity_person_main_switch_tip
        target.activity_person_main_switch_tip=finder.castView(finder.findRequiredView(source,R.id.activity_person_main_switch_tip,"field 'activity_person_main_switch_tip'"),R.id.activity_person_main_switch_tip,"field 'activity_person_main_switch_tip'");

        //btn_send
        View view4=finder.findRequiredView(source,R.id.btn_send,"field 'btn_send' and method 'btn_send'");
        target.btn_send=finder.castView(view4,R.id.btn_send,"field 'btn_send'");
        // btn_send is bound and given a listener even when the activity later hides it, since its
        // visibility is decided in bindUserInfo.
        view4.setOnClickListener(new PersonSendClick(this,target));

        //title_bar_back_btn
        target.title_bar_back_btn=finder.findRequiredView(source,R.id.title_bar_back_btn,"field 'title_bar_back_btn' and method 'back'");
        target.title_bar_back_btn.setOnClickListener(new PersonBackClick(this,target));

        //head_title
        target.head_title=finder.castView(finder.findRequiredView(source,R.id.head_title,"field 'head_title'"),R.id.head_title,"field 'head_title'");

        //head_btn_submit
        View view5=finder.findRequiredView(source,R.id.head_btn_submit,"field 'head_btn_submit' and method 'update'");
        target.head_btn_submit=finder.castView(view5,R.id.head_btn_submit,"field 'head_btn_submit'");
        view5.setOnClickListener(new PersonUpdateClick(this,target));

        // qrImage and trade have no field in the activity, so they are looked up only to attach
        // listeners and unbind has nothing to clear for them.
        View view6=finder.findRequiredView(source,R.id.qrImage,"method 'qrImage'");
        view6.setOnClickListener(new PersonQrImageClick(this,target));
        View view7=finder.findRequiredView(source,R.id.trade,"method 'trade'");
        view7.setOnClickListener(new PersonTradeClick(this,target));
    }

    /**
     * Only fields are cleared; the listeners set in bind stay on their views and keep their
     * reference to the target.
     */
    @Override
    public void unbind(T target) {

        //activity_person_main_tv_detail_info
        target.tv_detail_info=null;

        //activity_person_main_tv_trade_record
        target.tv_trade_record=null;

        //activity_person_main_tv_lower_level
        target.tv_lower_level=null;

        //activity_person_main_image1
        target.image1=null;

        //activity_person_main_image2
        target.image2=null;

        //activity_person_main_image3
        target.image3=null;

        //viewpager
        target.viewPager=null;

        //activity_person_main_tv_name
        target.activity_person_main_tv_name=null;

        //activity_person_main_tv_type
        target.activity_person_main_tv_type=null;

        //activity_person_main_iv_head
        target.avater=null;

        //activity_person_main_switch
        target.activity_person_main_switch=null;

        //activity_person_main_switch_tip
        target.activity_person_main_switch_tip=null;

        //btn_send
        target.btn_send=null;

        //title_bar_back_btn
        target.title_bar_back_btn=null;

        //head_title
        target.head_title=null;

        //head_btn_submit
        target.head_btn_submit=null;

    }
}
