/*
 * Connects FirstTradePwdActivity to its layout. bind stores the password image and the title as
 * fields and gives each of the ten digit buttons and the delete button its own click listener.
 * unbind clears only the two fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class FirstTradePwdActivity$$ViewBinder<T extends FirstTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_trade_pwd, "field 'input_trade_pwd'");
    target.input_trade_pwd = finder.castView(view, R.id.input_trade_pwd, "field 'input_trade_pwd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The digit buttons are not kept as fields. Each button gets a listener class for its own
    // digit, which calls the matching btn method on target.
    view = finder.findRequiredView(source, R.id.btn0, "method 'btn0'");
    view.setOnClickListener(new TradePwdDigit0ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn1, "method 'btn1'");
    view.setOnClickListener(new TradePwdDigit1ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn2, "method 'btn2'");
    view.setOnClickListener(new TradePwdDigit2ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn3, "method 'btn3'");
    view.setOnClickListener(new TradePwdDigit3ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn4, "method 'btn4'");
    view.setOnClickListener(new TradePwdDigit4ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn5, "method 'btn5'");
    view.setOnClickListener(new TradePwdDigit5ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn6, "method 'btn6'");
    view.setOnClickListener(new TradePwdDigit6ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn7, "method 'btn7'");
    view.setOnClickListener(new TradePwdDigit7ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn8, "method 'btn8'");
    view.setOnClickListener(new TradePwdDigit8ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn9, "method 'btn9'");
    view.setOnClickListener(new TradePwdDigit9ClickListener(this, target));
    // The delete key also gets a listener only, leading to the delete method.
    view = finder.findRequiredView(source, R.id.delete, "method 'delete'");
    view.setOnClickListener(new TradePwdDeleteClickListener(this, target));
  }

  /**
   * The eleven click listeners stay attached to their views; only the two fields are nulled.
   */
  @Override public void unbind(T target) {
    target.input_trade_pwd = null;
    target.tv_title = null;
  }
}
