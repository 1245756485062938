/*
 * Stacks a SearchView above a ListView of earlier queries that are stored through ABPrefsUtil
 * under a fixed name and key. A submitted query goes to the top of the rows, and a copy is saved
 * on a pool thread. Typing filters the rows, and tapping the footer row empties the rows and the
 * stored value.
 */
package core.android.views.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import core.android.log.T;
import core.android.thread.ThreadPool;
import core.android.utils.ABPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有历史记录显示的searchView
 * 
 */
public class SearchPlusView extends LinearLayout implements
		SearchView.OnQueryTextListener {

	SearchView sv;
	ListView lv;

	static String PRFS_NAME = "SearchPlusView";
	static String PRFS_KEY = "History";
	ArrayAdapter<String> adapter;
	List<String> list = new ArrayList<String>();

	public SearchPlusView(Context context) {
		this(context, null);
	}

	public SearchPlusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		sv = new SearchView(context, attrs);
		// The same attrs go to both children, so XML attributes set on this view also reach the
		// SearchView and the ListView.
		lv = new ListView(context, attrs);
		addView(sv);
		addView(lv);
		sv.setIconifiedByDefault(false);
		sv.setImeOptions(EditorInfo.IME_ACTION_SEARCH);// keyboard show
														// "search"
		sv.setSubmitButtonEnabled(true);// 添加go按钮
		sv.setQueryHint("查找");
		sv.setOnQueryTextListener(this);
		// The adapter is built from getHistoryList, which also points list at that same stored
		// result.
		adapter = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, getHistoryList());
		lv.setAdapter(adapter);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				T.s(position + " " + "parent item="
						+ parent.getItemAtPosition(position));
				// the last row is the "clear all" footer
				if (position == parent.getCount() - 1) {
					clearHistory();
				}
			}
		});
		// The footer is added after the adapter, so it is included in parent.getCount() and is the
		// last row; with three history rows it is position 3.
		addClearTv();
	}

	public void clearHistory() {
		list.clear();
		adapter.clear();
		// An empty list is stored so that the next getHistoryList read finds the cleared state.
		ABPrefsUtil.getPrefsUtil(PRFS_NAME).putStringList(PRFS_KEY, new ArrayList<String>());
	}

	private void addClearTv() {
		TextView tv = new TextView(getContext());
		tv.setText("清除全部记录");
		tv.setTextSize(20);
		tv.setGravity(Gravity.CENTER);
		lv.addFooterView(tv);
	}

	private List<String> getHistoryList() {
		list = ABPrefsUtil.getPrefsUtil(PRFS_NAME).getStringList(PRFS_KEY);
		return list;
	}

	@Override
	public boolean onQueryTextSubmit(final String query) {
		adapter.insert(query, 0);
		list.add(0, query);
		// The history is written off the calling thread; the runnable saves a copy of the list
		// taken at submit time.
		final List<String> snapshot = new ArrayList<String>(list);
		ThreadPool.go(new Runnable() {
			@Override
			public void run() {
				ABPrefsUtil.getPrefsUtil(PRFS_NAME).putStringList(PRFS_KEY, snapshot);
			}
		});
		// Returning false leaves the SearchView's own submit handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// An empty box removes the filter so every history row shows again.
		if (TextUtils.isEmpty(newText)) {
			lv.clearTextFilter();
		} else {
			lv.setFilterText(newText);
		}
		return false;
	}
}
