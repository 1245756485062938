/*
 * Binds the video thumbnail view to the target fragment and wires click listeners for the submit
 * and record buttons; unbind clears only the thumbnail reference.
 */
package core.app.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class MerChantRecordFragment$$ViewBinder<T extends MerChantRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_image, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.video_image, "field 'videoImage'");
    // Both buttons are found only to attach a listener holding the binder and the target, so
    // neither is kept as a field.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submitMerchant'");
    view.setOnClickListener(new SubmitMerchantClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_video, "method 'video'");
    view.setOnClickListener(new VideoClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.videoImage = null;
  }
}
