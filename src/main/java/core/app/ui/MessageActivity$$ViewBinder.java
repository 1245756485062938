/*
 * Connects the message list screen's three views to a MessageActivity: bind finds each required
 * view by id, casts it to its field's type and assigns it, and unbind clears the same three
 * fields. No click listeners are set here, since MessageActivity registers its own back-button
 * listener.
 */
package core.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.views.zrc.ZrcListView;

 public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(final ButterKnife.Finder finder,final T target, Object source) {

            //title_bar_back_btn
            target.tv_left=finder.castView(finder.findRequiredView(source,R.id.title_bar_back_btn,"field 'tv_left'"),R.id.title_bar_back_btn,"field 'tv_left'");
            //head_title 
            target.tv_title=finder.castView(finder.findRequiredView(source,R.id.head_title,"field 'tv_title'"),R.id.head_title,"field 'tv_title'");
            //listview 
            target.listview=finder.castView(finder.findRequiredView(source,R.id.listview,"field 'listview'"),R.id.listview,"field 'listview'");

        }

        @Override
        public void unbind(T target) {

            //title_bar_back_btn
            target.tv_left=null;
            //head_title 
            target.tv_title=null;
            //listview 
            target.listview=null;

        }
}
