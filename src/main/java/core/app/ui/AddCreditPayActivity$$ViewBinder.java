/*
 * Binds AddCreditPayActivity's six view fields by id and attaches three click listeners: back, the
 * notice button and submit. unbind sets the fields back to null.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.vsf.weishoufu.R;

public class AddCreditPayActivity$$ViewBinder<T extends AddCreditPayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id. The quoted strings only describe the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'et_time'");
    target.et_time = finder.castView(view, R.id.et_time, "field 'et_time'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // title_bar_back_btn is both a field and a click source, and it is stored as a plain View
    // without castView.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new AddCreditPayBackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // btn_notice and btn_submit are click sources only and have no fields, which is why unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.btn_notice, "method 'btn_notice'");
    view.setOnClickListener(new AddCreditPayNoticeListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'compelete'");
    view.setOnClickListener(new AddCreditPayCompleteListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_type = null;
    target.et_tele = null;
    target.et_time = null;
    target.et_code = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}
