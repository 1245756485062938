/*
 * Stores the pager and the start button of GuideActivity in bind and clears both in unbind; no
 * click listeners are set here.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.activity_guide_btn_start, "field 'btn_start'");
    target.btn_start = finder.castView(view, R.id.activity_guide_btn_start, "field 'btn_start'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.btn_start = null;
  }
}
