/*
 * Binds SettingActivity's version label, back button and title, and attaches click listeners to
 * the forgot-password, about, comment, clear-cache and exit views. Unbind clears only these three
 * fields.
 */
package core.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The back button is kept as a plain View, so it is stored without a cast and the same lookup
    // also gets its listener.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new SettingBackClick(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The five views from here on have listeners but no fields.
    view = finder.findRequiredView(source, R.id.tv_forget_paypwd, "method 'forgotPwd'");
    view.setOnClickListener(new SettingForgotPwdClick(this, target));
    view = finder.findRequiredView(source, R.id.linear_aboutus, "method 'linear_aboutus'");
    view.setOnClickListener(new SettingAboutClick(this, target));
    view = finder.findRequiredView(source, R.id.linear_comment, "method 'linear_comment'");
    view.setOnClickListener(new CommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'btn_clear'");
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'btn_exit'");
    view.setOnClickListener(new ExitClickListener(this, target));
  }

  /**
   * The listeners stay on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_version = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}
