/*
 * On a list row click it reads that row's adapter item as a Map, logs it, and passes the string
 * value of its "reason" entry to the activity's returnReason().
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

import core.android.log.KLog;

import java.util.Map;

class SelectGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final CollectionSelectGoodsActivity activity;

    SelectGoodsItemClickListener(CollectionSelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map item = (Map) parent.getItemAtPosition(position);
        KLog.d(item);
        // String.valueOf turns a missing "reason" entry into the text "null" rather than passing
        // null on.
        this.activity.returnReason(String.valueOf(item.get("reason")));
    }
}
