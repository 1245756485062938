/*
 * Links SupportCardActivity's fields to views found by id in source. Each required view is looked
 * up; typed fields get it cast to their type, while the three indicator views are stored as plain
 * Views. No click listeners are attached here, because the activity registers itself as listener
 * in its own setup. unbind sets all nine fields to null.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class SupportCardActivity$$ViewBinder<T extends SupportCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_left is bound to title_bar_back_btn, so that view must be a TextView in this layout for
    // the cast to succeed.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.title_bar_back_btn, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.head_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.activity_support_card_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_support_card_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_support_card_rl_rongbao, "field 'rl_rongbao'");
    target.rl_rongbao = finder.castView(view, R.id.activity_support_card_rl_rongbao, "field 'rl_rongbao'");
    view = finder.findRequiredView(source, R.id.activity_support_card_view_rongbao, "field 'view_rongbao'");
    target.view_rongbao = view;
    view = finder.findRequiredView(source, R.id.activity_support_card_rl_lefu, "field 'rl_lefu'");
    target.rl_lefu = finder.castView(view, R.id.activity_support_card_rl_lefu, "field 'rl_lefu'");
    view = finder.findRequiredView(source, R.id.activity_support_card_view_lefu, "field 'view_lefu'");
    target.view_lefu = view;
    view = finder.findRequiredView(source, R.id.activity_support_card_rl_baofu, "field 'rl_baofu'");
    target.rl_baofu = finder.castView(view, R.id.activity_support_card_rl_baofu, "field 'rl_baofu'");
    view = finder.findRequiredView(source, R.id.activity_support_card_view_baofu, "field 'view_baofu'");
    target.view_baofu = view;
  }

  @Override public void unbind(T target) {
    // After unbind every field is null, so the activity must not touch these views afterwards.
    target.tv_left = null;
    target.tv_title = null;
    target.listView = null;
    target.rl_rongbao = null;
    target.view_rongbao = null;
    target.rl_lefu = null;
    target.view_lefu = null;
    target.rl_baofu = null;
    target.view_baofu = null;
  }
}
