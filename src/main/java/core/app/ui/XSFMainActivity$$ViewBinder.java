/*
 * Binds XSFMainActivity's views and click handlers. bind looks up each required view by resource
 * id and assigns the matching fields on the target. It also attaches click listener objects to
 * five views: the personal button, the message button, scan, cloud and search. unbind sets those
 * fields back to null.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class XSFMainActivity$$ViewBinder<T extends XSFMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field or method in the failure message.
    view = finder.findRequiredView(source, R.id.thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'menuGv'");
    target.menuGv = finder.castView(view, R.id.gridview, "field 'menuGv'");
    view = finder.findRequiredView(source, R.id.fragment_home_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fragment_home_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = view;
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linear_title'");
    target.linear_title = view;
    // This view is both stored in a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.title_bar_personal_btn, "field 'title_bar_personal_btn' and method 'openDrawer'");
    target.title_bar_personal_btn = view;
    view.setOnClickListener(new XSFMainDrawerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.relative_msg, "field 'relative_msg'");
    target.relative_msg = view;
    view = finder.findRequiredView(source, R.id.head_btn_msg, "field 'head_btn_msg' and method 'msg'");
    target.head_btn_msg = view;
    view.setOnClickListener(new XSFMainMsgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    // The last three views are looked up only to attach listeners; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'btn_scan'");
    view.setOnClickListener(new XSFMainScanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_cloud, "method 'btn_cloud'");
    view.setOnClickListener(new CloudButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new SearchButtonListener(this, target));
  }

  /**
   * unbind clears only the nine fields set in bind; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.thumb = null;
    target.menuGv = null;
    target.viewPager = null;
    target.relative_top = null;
    target.linear_title = null;
    target.title_bar_personal_btn = null;
    target.relative_msg = null;
    target.head_btn_msg = null;
    target.line = null;
  }
}
