/*
 * Wires the review detail screen to its layout. bind finds nine required views in source and casts
 * each into the field of the same name on target. Only the title bar back button gets a click
 * listener here; the agree and disagree buttons get theirs from the activity's setupViews. unbind
 * nulls exactly the nine fields that bind filled. findRequiredView is the ButterKnife lookup that
 * throws when the layout lacks the id, so every id listed here must exist in
 * activity_check_detail.
 */
package core.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class CheckDetailActivity$$ViewBinder<T extends core.app.ui.CheckDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    // title_bar_back_btn is a plain View, so the found view is stored without a cast.
    target.title_bar_back_btn = view;
    view.setOnClickListener(new CheckDetailBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_search_detail_iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.activity_search_detail_iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.activity_search_detail_tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.activity_search_detail_tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.activity_search_detail_tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.activity_search_detail_tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.activity_search_detail_tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.activity_search_detail_tv_date, "field 'tv_date'");
    // The VideoView stored here is the one bindUserInfo later gives a controller and a video URI.
    view = finder.findRequiredView(source, R.id.activity_check_detail_videoview, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.activity_check_detail_videoview, "field 'mVideoView'");
    // The two buttons are bound as fields only; their clicks are handled in
    // CheckDetailActivity.onClick by view id.
    view = finder.findRequiredView(source, R.id.activity_check_detail_btn_disagree, "field 'btn_disagree'");
    target.btn_disagree = finder.castView(view, R.id.activity_check_detail_btn_disagree, "field 'btn_disagree'");
    view = finder.findRequiredView(source, R.id.activity_check_detail_btn_agree, "field 'btn_agree'");
    target.btn_agree = finder.castView(view, R.id.activity_check_detail_btn_agree, "field 'btn_agree'");
  }

  @Override public void unbind(T target) {
    target.head_title = null;
    target.title_bar_back_btn = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_date = null;
    target.mVideoView = null;
    target.btn_disagree = null;
    target.btn_agree = null;
  }
}
