/*
 * Connects the upload screen's layout to its fields and click handlers. bind looks up each
 * required view in source and casts it into the matching field of target. It attaches a listener
 * object, built from this binder and the target, to each of the three image slots, the back button
 * and the submit button. unbind clears the five view fields, but the click listeners stay on the
 * views. Each lookup's description string names the field or method that needs the view.
 */
package core.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class CardImageUploadActivity$$ViewBinder<T extends core.app.ui.CardImageUploadActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'cardFornt'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view.setOnClickListener(new CardImageUploadFrontListener(this, target));
    view = finder.findRequiredView(source, R.id.image2, "field 'image2' and method 'cardBack'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view.setOnClickListener(new CardBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.image3, "field 'image3' and method 'cardBody'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view.setOnClickListener(new CardBodyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'closeBtn' and method 'back'");
    // closeBtn is declared as a plain View, so the found view is stored without a cast.
    target.closeBtn = view;
    view.setOnClickListener(new CardBackButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    // The submit button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new CardSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.closeBtn = null;
    target.title = null;
  }
}
