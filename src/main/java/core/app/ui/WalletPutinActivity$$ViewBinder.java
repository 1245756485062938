/*
 * Connects WalletPutinActivity's fields and click handlers to its layout. bind looks up each id,
 * casts the view to the field's type, stores it on the target, and attaches debounced listeners
 * that call back, btn_bank and btn_ways. unbind nulls the seven fields that bind set. Binding must
 * precede setupTitleBar in onCreate, which reads title_bar_back_btn and head_title.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class WalletPutinActivity$$ViewBinder<T extends core.app.ui.WalletPutinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.btn_bank, "field 'btn_bank'");
    target.btn_bank = finder.castView(view, R.id.btn_bank, "field 'btn_bank'");
    view = finder.findRequiredView(source, R.id.et_total, "field 'et_total'");
    target.et_total = finder.castView(view, R.id.et_total, "field 'et_total'");
    view = finder.findRequiredView(source, R.id.et_service_fee, "field 'et_service_fee'");
    target.et_service_fee = finder.castView(view, R.id.et_service_fee, "field 'et_service_fee'");
    view = finder.findRequiredView(source, R.id.et_fact_fee, "field 'et_fact_fee'");
    target.et_fact_fee = finder.castView(view, R.id.et_fact_fee, "field 'et_fact_fee'");
    // The activity declares title_bar_back_btn as a plain View, so it is stored without castView,
    // and the same view gets the back listener.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.back();
          }
        });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The btn_bank handler is attached to the relative_bank container, not to the btn_bank text
    // view, and the container is not stored in a field.
    view = finder.findRequiredView(source, R.id.relative_bank, "method 'btn_bank'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.btn_bank();
          }
        });
    // btn_submit is not bound here; the activity subscribes to its clicks itself through RxView.
    view = finder.findRequiredView(source, R.id.btn_ways, "method 'btn_ways'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.btn_ways();
          }
        });
  }

  /**
   * relative_bank and btn_ways were never stored, so only the seven assigned fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tv_total = null;
    target.btn_bank = null;
    target.et_total = null;
    target.et_service_fee = null;
    target.et_fact_fee = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}
