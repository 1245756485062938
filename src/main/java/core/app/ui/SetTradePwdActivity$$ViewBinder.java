/*
 * Binds SetTradePwdActivity's indicator image and attaches a listener to each of the ten digit
 * keys and to the delete key. Only the indicator is kept in a field, and the keys are reached only
 * through their listeners.
 */
package core.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class SetTradePwdActivity$$ViewBinder<T extends SetTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is cast to the ImageView type of input_trade_pwd, so a different widget at
    // this id fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.input_trade_pwd, "field 'input_trade_pwd'");
    target.input_trade_pwd = finder.castView(view, R.id.input_trade_pwd, "field 'input_trade_pwd'");
    // Each digit key has its own listener class built from this binder and the target, so adding a
    // key needs a new id, a new class and another pair of lines here.
    view = finder.findRequiredView(source, R.id.btn0, "method 'btn0'");
    view.setOnClickListener(new TradePwdDigit0Click(this, target));
    view = finder.findRequiredView(source, R.id.btn1, "method 'btn1'");
    view.setOnClickListener(new TradePwdDigit1Click(this, target));
    view = finder.findRequiredView(source, R.id.btn2, "method 'btn2'");
    view.setOnClickListener(new TradePwdDigit2Click(this, target));
    view = finder.findRequiredView(source, R.id.btn3, "method 'btn3'");
    view.setOnClickListener(new TradePwdDigit3Click(this, target));
    view = finder.findRequiredView(source, R.id.btn4, "method 'btn4'");
    view.setOnClickListener(new TradePwdDigit4Click(this, target));
    view = finder.findRequiredView(source, R.id.btn5, "method 'btn5'");
    view.setOnClickListener(new TradePwdDigit5Click(this, target));
    view = finder.findRequiredView(source, R.id.btn6, "method 'btn6'");
    view.setOnClickListener(new TradePwdDigit6Click(this, target));
    view = finder.findRequiredView(source, R.id.btn7, "method 'btn7'");
    view.setOnClickListener(new TradePwdDigit7Click(this, target));
    view = finder.findRequiredView(source, R.id.btn8, "method 'btn8'");
    view.setOnClickListener(new TradePwdDigit8Click(this, target));
    view = finder.findRequiredView(source, R.id.btn9, "method 'btn9'");
    view.setOnClickListener(new TradePwdDigit9Click(this, target));
    view = finder.findRequiredView(source, R.id.delete, "method 'delete'");
    view.setOnClickListener(new TradePwdDeleteClick(this, target));
  }

  /**
   * Only input_trade_pwd is cleared, since no other view is kept in a field.
   */
  @Override public void unbind(T target) {
    target.input_trade_pwd = null;
  }
}
