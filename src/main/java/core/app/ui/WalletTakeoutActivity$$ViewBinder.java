/*
 * Connects WalletTakeoutActivity's seven view fields to its layout and hooks the back button;
 * unbind nulls the fields again. Field names differ from their ids in two places:
 * title_bar_back_btn is stored in tv_left and head_title in tv_title.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class WalletTakeoutActivity$$ViewBinder<T extends core.app.ui.WalletTakeoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view fills tv_left and gets a debounced listener that calls title_bar_back_btn.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'tv_left' and method 'title_bar_back_btn'");
    target.tv_left = finder.castView(view, R.id.title_bar_back_btn, "field 'tv_left'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.title_bar_back_btn();
          }
        });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.head_title, "field 'tv_title'");
    // btn_submit is not bound here; the activity subscribes to its clicks through RxView.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_infor, "field 'tv_bankcard_infor'");
    target.tv_bankcard_infor = finder.castView(view, R.id.tv_bankcard_infor, "field 'tv_bankcard_infor'");
    view = finder.findRequiredView(source, R.id.et_total, "field 'et_total'");
    target.et_total = finder.castView(view, R.id.et_total, "field 'et_total'");
    view = finder.findRequiredView(source, R.id.et_service_fee, "field 'et_service_fee'");
    target.et_service_fee = finder.castView(view, R.id.et_service_fee, "field 'et_service_fee'");
    view = finder.findRequiredView(source, R.id.et_fact_fee, "field 'et_fact_fee'");
    target.et_fact_fee = finder.castView(view, R.id.et_fact_fee, "field 'et_fact_fee'");
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tv_left = null;
    target.tv_title = null;
    target.tv_total = null;
    target.tv_bankcard_infor = null;
    target.et_total = null;
    target.et_service_fee = null;
    target.et_fact_fee = null;
  }
}
