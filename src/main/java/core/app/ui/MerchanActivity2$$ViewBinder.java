/*
 * Connects the verification screen's views to a MerchanActivity2. bind finds each required view by
 * id in source, casts it to its field's type and assigns it, and gives the back button a
 * MerchantBackClick listener. unbind sets the same five fields back to null.
 */
package core.app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class MerchanActivity2$$ViewBinder<T extends MerchanActivity2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder,final T target, Object source) {

        //progressView
        target.progressView=finder.castView(finder.findRequiredView(source,R.id.progressView,"field 'progressView'"),R.id.progressView,"field 'progressView'");
        //center_frame
        target.frameLayout=finder.castView(finder.findRequiredView(source,R.id.center_frame,"field 'frameLayout'"),R.id.center_frame,"field 'frameLayout'");

        // shadow is declared as a plain View, so the found view is assigned without castView.
        target.shadow=finder.findRequiredView(source,R.id.shadow,"field 'shadow'");
        //title_bar_back_btn
        target.back=finder.castView(finder.findRequiredView(source,R.id.title_bar_back_btn,"field 'back' and method 'back'"),R.id.title_bar_back_btn,"field 'back'");
        // The listener receives this binder and the target, and unbind does not remove it.
        target.back.setOnClickListener(new MerchantBackClick(this,target));
        //head_title
        target.head_title=finder.castView(finder.findRequiredView(source,R.id.head_title,"field 'head_title'"),R.id.head_title,"field 'head_title'");


    }

    @Override
    public void unbind(T target) {

        //progressView
        target.progressView=null;
        //center_frame
        target.frameLayout=null;

        target.shadow=null;
        //title_bar_back_btn
        target.back=null;
        //head_title
        target.head_title=null;

    }
}
