/*
 * Rx action for text changes; it calls CustomerManagerActivity.searchMobile once the text is long
 * enough.
 */
package core.app.ui;

import rx.functions.Action1;

/**
 * 输入内容超过10个字符自动查询内容
 */
class SearchOnTextChangeAction implements Action1<CharSequence> {

    private final CustomerManagerActivity activity;

    SearchOnTextChangeAction(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CharSequence s) {
        searchIfLongEnough(s);
    }

    /**
     * 输入内容超过10个字符自动查询内容
     */
    public void searchIfLongEnough(CharSequence s) {
        // The check is strictly greater than: 10 characters do nothing, while 11 or more search,
        // and every later change that stays above 10 searches again.
        if (s.length() > 10) {
            activity.searchMobile();
        }
    }
}
