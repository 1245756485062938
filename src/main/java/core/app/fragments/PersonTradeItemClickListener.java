/*
 * Opens the bill detail screen for a tapped trade row, passing the row's id and a fixed title
 * string; a tap on a position whose item is not a PersonTradeListItem does nothing.
 */
package core.app.fragments;

import android.view.View;

import core.android.views.zrc.ZrcListView;
import core.app.bean.PersonTradeListItem;
import core.app.ui.BillDetailActivity;

/**
 * 个人交易 item点击事件监听器
 */
class PersonTradeItemClickListener implements ZrcListView.OnItemClickListener {

    final PersonTradeListFragment fragment;

    PersonTradeItemClickListener(PersonTradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if(obj instanceof PersonTradeListItem){
            BillDetailActivity.startWithTitle(((PersonTradeListItem) obj).id, "订单详情");
        }
    }
}
