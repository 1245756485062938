/*
 * Handles the list of supported cards fetched for SupportCardActivity: it caches the items in the
 * activity's cardMap under a key chosen from bankType and cardType, then shows them through the
 * adapter. Errors close the loading dialog and show the shared network-error text.
 */
package core.app.ui;

import core.app.bean.HttpResult;
import core.app.bean.SupportCardBean;
import core.android.log.T;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class SupportCardObserver implements Observer<HttpResult<SupportCardBean>> {
    final SupportCardActivity activity;

    SupportCardObserver(SupportCardActivity supportCardActivity) {
        activity = supportCardActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        T.s(IntentKeys.networkErrorText);
    }

    @Override
    public void onNext(HttpResult<SupportCardBean> supportCardBeanHttpResult) {
        handleSupportCardResult(supportCardBeanHttpResult);
    }

    public void handleSupportCardResult(HttpResult<SupportCardBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            // The key is a pair chosen by bankType (2 gives 0 and 1, 4 gives 2 and 3, 5 gives 4
            // and 5), taking the higher one when cardType is not 0; for example bankType 4 with
            // cardType 1 stores under key 3. Any other bankType caches nothing but still updates
            // the adapter.
            switch (activity.bankType) {
                case 2:
                    if (activity.cardType == 0) {
                        activity.cardMap.put(0, result.data.items);
                    } else {
                        activity.cardMap.put(1, result.data.items);
                    }
                    break;
                case 4:
                    if (activity.cardType == 0) {
                        activity.cardMap.put(2, result.data.items);
                    } else {
                        activity.cardMap.put(3, result.data.items);
                    }
                    break;
                case 5:
                    if (activity.cardType == 0) {
                        activity.cardMap.put(4, result.data.items);
                    } else {
                        activity.cardMap.put(5, result.data.items);
                    }
                    break;
            }
            activity.adapter.setCards(result.data.items);
        }
    }
}
