/*
 * Option list dialog driven by static methods. showOptions puts the items and click listener on a
 * new fragment and shows it; onCreateView lists those items plus an appended cancel row;
 * OptionItemClickListener dismisses the sheet and forwards real choices. The static instance field
 * is touched only under the class lock, because showOptions and dismissOptions are static
 * synchronized and onCancel synchronizes on the class.
 */
package core.app.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.manager.YActivityM;
import core.android.utils.ABViewUtil;

import java.util.List;

public class OptionSheetDialogFragment extends DialogFragment {

    /**
     * Non-null while a sheet is showing. showOptions does nothing until dismissOptions or a
     * cancel sets it back to null.
     */
    static OptionSheetDialogFragment instance;
    /**
     * Holds the items plus the appended cancel string, so its count is items.size() + 1, or 1 when
     * items is null.
     */
    OptionAdapter adapter;
    List<String> items;
    AdapterView.OnItemClickListener itemClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title has to be removed before the dialog gets its content, which DialogFragment
        // sets from the view returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_option_sheet, null);
        setupListView(root);
        return root;
    }

    private void setupListView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.listview);
        adapter = new OptionAdapter(getActivity(), R.id.listview);
        if (items != null) {
            adapter.addAll(items);
        }
        // The cancel row is always last: with two items the adapter holds three rows, and position
        // 2 is the one OptionItemClickListener skips.
        adapter.add("取消");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OptionItemClickListener(this));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Clears only its own entry, so cancelling an older sheet leaves a newer instance in
        // place.
        synchronized (OptionSheetDialogFragment.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 显示选项列表
     */
    public static synchronized void showOptions(List<String> items, AdapterView.OnItemClickListener itemClickListener) {
        // A second call while a sheet is showing is ignored, along with its items and listener.
        if (instance == null) {
            instance = new OptionSheetDialogFragment();
            instance.items = items;
            instance.itemClickListener = itemClickListener;
            instance.show(YActivityM.getInstance().get().

                    getFragmentManager()

                    , "OptionSheetDialogFragment");
        }
    }

    /**
     * 隐藏选项列表
     */
    public static synchronized void dismissOptions() {
        if (instance != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    /**
     * Rows are built in getView from simple_list_item_1, centred and coloured main_blue, so the
     * resource id given to the constructor is not inflated for them.
     */
    class OptionAdapter extends ArrayAdapter<String> {

        public OptionAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, null);
            }
            TextView textView = ABViewUtil.obtainView(convertView, android.R.id.text1);
            textView.setText(getItem(position));
            textView.setTextColor(getResources().getColor(R.color.main_blue));
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }
    }

}
