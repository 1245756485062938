/*
 * Forwards a debounced click on a QrcodeUserPayActivity view to its btn_account method. Taps that
 * arrive while an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPayAccountClick extends DebouncingOnClickListener {

    final QrcodeUserPayActivity$$ViewBinder binder;
    final QrcodeUserPayActivity activity;

    UserPayAccountClick(QrcodeUserPayActivity$$ViewBinder binder, QrcodeUserPayActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.btn_account();
    }
}
