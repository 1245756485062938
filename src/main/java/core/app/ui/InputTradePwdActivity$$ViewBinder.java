/*
 * Binds InputTradePwdActivity's views: one field, the ImageView input_trade_pwd, and eleven click
 * targets, the keys btn0 to btn9 and delete, none of which is kept in a field. Each key gets its
 * own listener, built from this binder and the target and named after the digit it stands for. The
 * description strings name the activity methods btn0 to btn9 and delete. Every lookup uses
 * findRequiredView, so a layout lacking any of these ids fails at bind time.
 */
package core.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class InputTradePwdActivity$$ViewBinder<T extends InputTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_trade_pwd, "field 'input_trade_pwd'");
    // castView narrows the view to the field's declared ImageView type.
    target.input_trade_pwd = finder.castView(view, R.id.input_trade_pwd, "field 'input_trade_pwd'");
    view = finder.findRequiredView(source, R.id.btn0, "method 'btn0'");
    view.setOnClickListener(new TradePwdDigit0ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn1, "method 'btn1'");
    view.setOnClickListener(new TradePwdDigit1ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn2, "method 'btn2'");
    view.setOnClickListener(new TradePwdDigit2ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn3, "method 'btn3'");
    view.setOnClickListener(new TradePwdDigit3ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn4, "method 'btn4'");
    view.setOnClickListener(new TradePwdDigit4ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn5, "method 'btn5'");
    view.setOnClickListener(new TradePwdDigit5ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn6, "method 'btn6'");
    view.setOnClickListener(new TradePwdDigit6ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn7, "method 'btn7'");
    view.setOnClickListener(new TradePwdDigit7ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn8, "method 'btn8'");
    view.setOnClickListener(new TradePwdDigit8ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn9, "method 'btn9'");
    view.setOnClickListener(new TradePwdDigit9ClickListener2(this, target));
    // The delete key has its own listener, matched to the delete method by its description.
    view = finder.findRequiredView(source, R.id.delete, "method 'delete'");
    view.setOnClickListener(new TradePwdDeleteClickListener2(this, target));
  }

  /**
   * Only input_trade_pwd is cleared, since it is the one field bind assigned.
   */
  @Override public void unbind(T target) {
    target.input_trade_pwd = null;
  }
}
