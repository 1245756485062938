/*
 * Wires CollectionSMSActivity. bind stores the phone field, back button and title in their target
 * fields and attaches debouncing click listeners that call titleBarBack, sendsms and btn_account.
 * unbind nulls the three stored fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.vsf.weishoufu.R;

public class CollectionSMSActivity$$ViewBinder<T extends CollectionSMSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'titleBarBack'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.titleBarBack();
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // btn_submit and btn_account get listeners only and are kept in no field, which is why unbind
    // skips them.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'sendsms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sendsms();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account, "method 'btn_account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btn_account();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_tele = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}
