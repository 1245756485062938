/*
 * Attaches the photo sheet's click listeners to ActionPhotoActivity, each listener built from this
 * binder and the target activity.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

/**
 * Wires the three sheet buttons; no field is bound.
 */
public class ActionPhotoActivity$$ViewBinder<T extends core.app.ui.ActionPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and this text names the target
    // method in that error.
    view = finder.findRequiredView(source, R.id.btn_take_photo, "method 'onTakePhotoClicked'");
    view.setOnClickListener(new ActionPhotoTakeClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_pick_photo, "method 'onPickFromGaleryClicked'");
    view.setOnClickListener(new ActionPhotoGalleryClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'back'");
    view.setOnClickListener(new ActionPhotoBackClick(this, target));
  }

  /**
   * Empty because bind stores nothing on the target.
   */
  @Override public void unbind(T target) {
  }
}
