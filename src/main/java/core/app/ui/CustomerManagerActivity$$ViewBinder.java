/*
 * Wires CustomerManagerActivity. bind looks up eleven required views and stores each in its target
 * field, casting where the field is more specific than View. It attaches debouncing click
 * listeners for sumProfit, inventory, searchMobile and back. unbind nulls all eleven fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.vsf.weishoufu.R;

public class CustomerManagerActivity$$ViewBinder<T extends CustomerManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if its id is missing, and castView fails
    // on a view of the wrong type, so the layout must match every entry here.
    view = finder.findRequiredView(source, R.id.cutomer_manager_total_profit, "field 'totalProfit'");
    target.totalProfit = finder.castView(view, R.id.cutomer_manager_total_profit, "field 'totalProfit'");
    view = finder.findRequiredView(source, R.id.cutomer_manager_total_stock, "field 'totalStock'");
    target.totalStock = finder.castView(view, R.id.cutomer_manager_total_stock, "field 'totalStock'");
    // The two summary layouts are both stored fields and click targets: the same view object is
    // stored first and then given its listener.
    view = finder.findRequiredView(source, R.id.mannager_allincome_ll, "field 'mannager_allincome_ll' and method 'sumProfit'");
    target.mannager_allincome_ll = finder.castView(view, R.id.mannager_allincome_ll, "field 'mannager_allincome_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sumProfit();
      }
    });
    view = finder.findRequiredView(source, R.id.mannager_stact_ll, "field 'mannager_stact_ll' and method 'inventory'");
    target.mannager_stact_ll = finder.castView(view, R.id.mannager_stact_ll, "field 'mannager_stact_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.inventory();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // Clicking the search label runs searchMobile against the current text of et_search.
    view = finder.findRequiredView(source, R.id.activity_customer_manager_tv_search, "field 'tv_search' and method 'searchMobile'");
    target.tv_search = finder.castView(view, R.id.activity_customer_manager_tv_search, "field 'tv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.searchMobile();
      }
    });
    // tab and viewPager are only stored here; the activity links them to each other in setupPager.
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tab'");
    target.tab = finder.castView(view, R.id.sliding_tabs, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // head_btn_submit is stored without any listener.
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
  }

  /**
   * Listeners attached in bind remain on their views; only the references held by the activity are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.totalProfit = null;
    target.totalStock = null;
    target.mannager_allincome_ll = null;
    target.mannager_stact_ll = null;
    target.et_search = null;
    target.tv_search = null;
    target.tab = null;
    target.viewPager = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_submit = null;
  }
}
