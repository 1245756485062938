/*
 * Observer at the end of the upgrade screen's request chain; it receives the payment channel list.
 * showPayPassList closes the loading dialog, fills the user labels from otherUser, loads typeList
 * into the type adapter with the first type preselected, and then filters the channels and
 * preselects the first visible one. otherUser and typeList are set by earlier steps in the chain,
 * so this has to run after them.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PayPassListItem;
import core.app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class PayPassListObserver implements Observer<HttpResult<List<PayPassListItem>>> {

    private final CustomerUpdateActivity activity;

    PayPassListObserver(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        KLog.d("全部请求完成");
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<List<PayPassListItem>> result) {
        showPayPassList(result);
    }

    public void showPayPassList(HttpResult<List<PayPassListItem>> result) {
        LoadingDialog.close();
        KLog.d("请求支付通道列表完成");

        // otherUser stays null if the lookup step never stored it; in that case the labels are
        // left untouched.
        if (activity.otherUser != null) {
            activity.tv_type.setText(activity.otherUser.userType);
            activity.tv_account.setText(String.format("%s-%s", activity.otherUser.userName, activity.otherUser.mobile));
        }

        // The types are filled whatever the channel result code is; a null or empty typeList
        // leaves selectedType and the shown price unchanged.
        if (activity.typeList != null && activity.typeList.size() > 0) {
            activity.typeAdapter.clear();
            activity.typeAdapter.addAll(activity.typeList);
            // 第一个类型默认选中
            activity.selectedType = activity.typeList.get(0);
            activity.showPrice(String.valueOf(activity.selectedType.price));
            activity.typeAdapter.selectItem(0);
        }

        if ("1".equals(result.code)) {
            List<PayPassListItem> list = new ArrayList<>();
            // Only items whose is_show is "1" are kept; for example, flags "1", "0", "1" keep the
            // first and third items.
            for (PayPassListItem item : result.data) {
                if ("1".equals(item.is_show)) {
                    list.add(item);
                }
            }
            if (list.size() > 0) {
                // 默认选中第一个
                activity.selectedPay = list.get(0);
                // The flag is set on the item itself before it enters the adapter; an empty
                // filtered list leaves selectedPay as it was.
                activity.selectedPay.isSelect = true;
            }
            // The adapter is cleared and then refilled, so a repeated response does not duplicate
            // rows.
            activity.payAdapter.clear();
            activity.payAdapter.addAll(list);
        } else {
            T.s(result.message);
        }
    }
}
