/*
 * Looks up the update screen's version and release-note views, stores them in the activity's
 * fields and attaches the download listener; unbind clears both fields so the activity stops
 * holding the views.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

/**
 * Binds the two info TextViews. A download click goes to checkPermissionAndDownApk().
 */
public class ActionUpdateActivity$$ViewBinder<T extends core.app.ui.ActionUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    // castView converts the view to the field's declared TextView type, and the description string
    // names the field if the lookup or the cast fails.
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'checkPermissionAndDownApk'");
    view.setOnClickListener(new ActionUpdateDownloadClick(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_version = null;
    target.tv_content = null;
  }
}
