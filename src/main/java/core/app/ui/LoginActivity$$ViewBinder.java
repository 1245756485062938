/*
 * Binds LoginActivity's phone and code inputs, the code-send text, the agreement radio button, the
 * back view and the title, and attaches listeners for sending a code, back, voice code, protocol
 * and login. tv_bottom, tv_protocol and btn_submit are found only so they can receive listeners
 * and are not stored; unbind clears the six stored fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class LoginActivity$$ViewBinder<T extends core.app.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The same found view is cast into tv_code and then given LoginSendCodeClick, so the field and
    // the click share one view.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'sendCode'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new LoginSendCodeClick(this, target));
    view = finder.findRequiredView(source, R.id.rbtn_agree, "field 'rbtn_agree'");
    target.rbtn_agree = finder.castView(view, R.id.rbtn_agree, "field 'rbtn_agree'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new LoginBackClick(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The description names only a method, so this view is held just long enough to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_bottom, "method 'voiceBtn'");
    view.setOnClickListener(new LoginVoiceClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'protocol'");
    view.setOnClickListener(new LoginProtocolClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'login'");
    view.setOnClickListener(new LoginButtonClick(this, target));
  }

  @Override public void unbind(T target) {
    target.et_tele = null;
    target.et_code = null;
    target.tv_code = null;
    target.rbtn_agree = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}
