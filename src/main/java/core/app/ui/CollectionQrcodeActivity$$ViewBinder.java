/*
 * Wires CollectionQrcodeActivity's views and click handlers. bind looks up each required view id
 * in the source and stores it in the matching target field, casting it where the field is more
 * specific than View. It also attaches debouncing click listeners that forward to the activity's
 * handler methods. unbind clears the stored fields again.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.vsf.weishoufu.R;

public class CollectionQrcodeActivity$$ViewBinder<T extends CollectionQrcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the bound
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.image, "field 'qrcodeIv'");
    target.qrcodeIv = finder.castView(view, R.id.image, "field 'qrcodeIv'");
    view = finder.findRequiredView(source, R.id.rectImage, "field 'avater'");
    target.avater = finder.castView(view, R.id.rectImage, "field 'avater'");
    view = finder.findRequiredView(source, R.id.linear, "field 'qrcode_save'");
    target.qrcode_save = view;
    view = finder.findRequiredView(source, R.id.relative, "field 'qrcode_view'");
    target.qrcode_view = view;
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'titleBarBack'");
    target.title_bar_back_btn = view;
    // The listener captures target, which is why it is final, so clicks call the handler on the
    // activity bound here. DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.titleBarBack();
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit' and method 'share'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.share();
      }
    });
    // btn_submit and btn_save are looked up only to attach listeners and are kept in no field,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'sms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sms();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'btn_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btn_save();
      }
    });
  }

  /**
   * Only the activity's references are nulled here; the listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.qrcodeIv = null;
    target.avater = null;
    target.qrcode_save = null;
    target.qrcode_view = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_submit = null;
  }
}
