package core.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Reason rows of the reason picker, one reason text per row.
 */
public class ReasonListAdapter extends ArrayAdapter<String> {

    public ReasonListAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * The root of simple_list_item_1 is a TextView, so the row itself shows the reason.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null);
        }

        TextView textView = (TextView) convertView;
        textView.setText(getItem(position));

        return convertView;
    }
}
