/*
 * Binds the collection screen to its layout. bind looks up each required view in source. It casts
 * the three amount inputs, the reason label and the title into target fields. It also attaches
 * listener objects, built from this binder and the target, to the back button, the goods row and
 * the submit button. unbind clears only the six fields; the goods row and the submit button have
 * listeners but no fields to clear.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class CollectionMoneyActivity$$ViewBinder<T extends core.app.ui.CollectionMoneyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_total, "field 'et_total'");
    target.et_total = finder.castView(view, R.id.et_total, "field 'et_total'");
    view = finder.findRequiredView(source, R.id.et_service_fee, "field 'et_service_fee'");
    target.et_service_fee = finder.castView(view, R.id.et_service_fee, "field 'et_service_fee'");
    view = finder.findRequiredView(source, R.id.et_fact_fee, "field 'et_fact_fee'");
    target.et_fact_fee = finder.castView(view, R.id.et_fact_fee, "field 'et_fact_fee'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'TitleBarBack'");
    // The back button is stored as a plain View without a cast, and it also gets a click listener.
    target.title_bar_back_btn = view;
    view.setOnClickListener(new CollectionTitleBarBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // This row is looked up only for its click method, since no field holds it.
    view = finder.findRequiredView(source, R.id.collection_select_goods_rl, "method 'collectionSelectGoods'");
    view.setOnClickListener(new CollectionSelectGoodsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new CollectionSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.et_total = null;
    target.et_service_fee = null;
    target.et_fact_fee = null;
    target.tv_reason = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}
