/*
 * Links TestMerchantActivity's four text fields to their views by id and attaches click listeners
 * to four buttons: login, card image, video and submit. The buttons are looked up only to attach
 * listeners, so no field holds them, and unbind clears just the four input fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class TestMerchantActivity$$ViewBinder<T extends TestMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names and ids differ, for example loginMobile and test_mobile, so the id alone ties
    // each field to the layout.
    view = finder.findRequiredView(source, R.id.test_mobile, "field 'loginMobile'");
    target.loginMobile = finder.castView(view, R.id.test_mobile, "field 'loginMobile'");
    view = finder.findRequiredView(source, R.id.test_card_name, "field 'test_card_name'");
    target.test_card_name = finder.castView(view, R.id.test_card_name, "field 'test_card_name'");
    view = finder.findRequiredView(source, R.id.test_card_number, "field 'test_card_number'");
    target.test_card_number = finder.castView(view, R.id.test_card_number, "field 'test_card_number'");
    view = finder.findRequiredView(source, R.id.test_service_mobile, "field 'serviceMobile'");
    target.serviceMobile = finder.castView(view, R.id.test_service_mobile, "field 'serviceMobile'");
    view = finder.findRequiredView(source, R.id.test_login, "method 'loginclick'");
    view.setOnClickListener(new TestMerchantLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.test_card_3img, "method 'card'");
    view.setOnClickListener(new TestMerchantCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.test_video, "method 'uploadFile'");
    view.setOnClickListener(new TestMerchantUploadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.test_submit, "method 'submit'");
    view.setOnClickListener(new TestMerchantSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.loginMobile = null;
    target.test_card_name = null;
    target.test_card_number = null;
    target.serviceMobile = null;
  }
}
