/*
 * Renders message rows in a ListView from MsgInfo items, setting the message content and its time
 * on an inflated or recycled row. The row's other child views are looked up but left as they are.
 */
package core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.utils.ABViewUtil;
import core.app.bean.MsgInfoBean;

public class MessageListAdapter extends ArrayAdapter<MsgInfoBean.MsgInfo> {

    public MessageListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when the ListView has no row to recycle.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_message, null);
        }

        RelativeLayout relative = ABViewUtil.obtainView(view, R.id.relative);
        TextView tv_date = ABViewUtil.obtainView(view, R.id.tv_date);
        TextView tv_msg = ABViewUtil.obtainView(view, R.id.tv_msg);
        LinearLayout linear_details = ABViewUtil.obtainView(view, R.id.linear_details);
        TextView tv_time = ABViewUtil.obtainView(view, R.id.tv_time);
        // The content goes straight to setText; only the time below gets a null check.
        tv_msg.setText(getItem(i).content);
        String time=getItem(i).time;
        // A null time leaves tv_time empty.
        if (time!=null){
            tv_time.setText(time);
        } else {
            // Clearing explicitly matters for recycled rows, which would otherwise keep the
            // previous message's time.
            tv_time.setText("");
        }


        return view;
    }
}
