/*
 * Reacts to each text change in the SearchActivity search field. Empty text labels btnSearch "取消".
 * Any other text labels it "搜索" and, past ten characters, also calls searchUser. onError logs and
 * passes a format-error text to T.s.
 */
package core.app.ui;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import core.android.log.KLog;
import core.android.log.T;

import rx.Observer;

class SearchTextChangeObserver implements Observer<TextViewTextChangeEvent> {

    final SearchActivity activity;

    SearchTextChangeObserver(SearchActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.d(e);
        T.s("格式不对");
    }

    @Override
    public void onNext(TextViewTextChangeEvent event) {

        onSearchTextChanged(event);
    }

    public void onSearchTextChanged(TextViewTextChangeEvent event) {

        String searchText = event.text().toString();

        if (TextUtils.isEmpty(searchText)) {
            activity.btnSearch.setText("取消");
        } else {
            activity.btnSearch.setText("搜索");

            // 长度大于10时自动搜索
            if (searchText.length() > 10) {
                activity.searchUser();
            }
        }
    }
}
