/*
 * Connects WalletActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id, casts it to the field's declared type and stores
 * it on the target. For clickable views it also installs a debouncing listener that forwards to a
 * method on the target. unbind nulls the same fields so the activity drops its view references,
 * while the listeners stay on the views. WalletActivity.onCreate calls ButterKnife.bind right
 * after setContentView, so bind has run before setupViews touches any of these fields.
 */
package core.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class WalletActivity$$ViewBinder<T extends core.app.ui.WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and castView fails when the
   * view's class does not match the field. A layout change that removes or retypes any of these
   * ids therefore breaks bind when the screen opens, not later. The description string only names
   * the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    view = finder.findRequiredView(source, R.id.tv_outcome, "field 'tv_outcome'");
    target.tv_outcome = finder.castView(view, R.id.tv_outcome, "field 'tv_outcome'");
    // One view both fills tv_switch and receives the showBanks listener, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'showBanks'");
    target.tv_switch = finder.castView(view, R.id.tv_switch, "field 'tv_switch'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // posted through the main thread, so a burst of fast taps calls showBanks once.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.showBanks();
          }
        });
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname'");
    target.tv_bankname = finder.castView(view, R.id.tv_bankname, "field 'tv_bankname'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom'");
    target.tv_bottom = finder.castView(view, R.id.tv_bottom, "field 'tv_bottom'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // linear_bank, relative_bank, relative_top and line are declared as plain View, so they are
    // assigned without castView.
    view = finder.findRequiredView(source, R.id.linear_bank, "field 'linear_bank'");
    target.linear_bank = view;
    view = finder.findRequiredView(source, R.id.relative_bank, "field 'relative_bank'");
    target.relative_bank = view;
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit' and method 'head_btn_submit'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.head_btn_submit();
          }
        });
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'title_bar_back_btn'");
    target.title_bar_back_btn = finder.castView(view, R.id.title_bar_back_btn, "field 'title_bar_back_btn'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.title_bar_back_btn();
          }
        });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    // btn_putin and btn_takeout have no field on the activity; only a listener is attached, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_putin, "method 'btn_putin'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.btn_putin();
          }
        });
    view = finder.findRequiredView(source, R.id.btn_takeout, "method 'btn_takeout'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.btn_takeout();
          }
        });
  }

  /**
   * Nulls the fourteen fields that bind assigned; any activity code reading them afterwards sees
   * null.
   */
  @Override public void unbind(T target) {
    target.tv_total = null;
    target.tv_income = null;
    target.tv_outcome = null;
    target.tv_switch = null;
    target.tv_bankname = null;
    target.tv_bottom = null;
    target.icon = null;
    target.linear_bank = null;
    target.relative_bank = null;
    target.head_btn_submit = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.relative_top = null;
    target.line = null;
  }
}
