/*
 * Search screen that takes the typed text, opens the pay screen for it and then closes itself.
 * onCreate sets the layout, binds the views, sets up the title bar and starts watching text
 * changes, in that order, because the last two steps use bound fields. The account link starts the
 * contact screen with a callback built on this activity, and the back button closes the screen.
 */
package core.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.widget.RxTextView;

public class SearchActivity extends MyActivity {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.relative_notice)
    View relative_notice;

    @Bind(R.id.btn_cancel)
    Button btnSearch;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initTitleBar();
        observeSearchInput();
    }

    @OnClick(R.id.btn_cancel)
    void searchUser() {
        // The cancel button acts as search only while its text equals this literal. With any other
        // text, the click closes the screen.
        if ("搜索".equals(btnSearch.getText().toString())) {
            final String mobile = et_search.getText().toString();
            // With empty input the click does nothing and the screen stays open.
            if (!TextUtils.isEmpty(mobile)) {
                QrcodeUserPayActivity.launchWithPhoneAndName(mobile, "搜索结果");
                // Finishing after the launch keeps this screen out of the back stack behind the
                // result.
                finish();
            }
        } else {
            finish();
        }
    }

    private void observeSearchInput() {
        // Each text change in et_search goes to SearchTextChangeObserver, which holds this
        // activity.
        RxTextView.textChangeEvents(et_search)
                .subscribe(new SearchTextChangeObserver(this));
    }


    @OnClick(R.id.tv_account)
    void btn_account() {
        ActionContactActivity.start(new SearchTextSetAction(this));
    }

    private void initTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("搜索");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }


}
