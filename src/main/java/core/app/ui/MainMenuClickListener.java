/*
 * Routes taps on main menu items by login state and item status. Without a login, the tap only
 * opens LoginActivity. With a login, the tapped MainMenuItem goes to
 * MainMenuController.onMenuItemClick only when its button_status is 1; any other status shows the
 * dialog_unuse_tips layout instead.
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.account.MainMenuController;
import core.app.bean.MainMenuItem;
import core.app.dialog.LayoutDialog;

class MainMenuClickListener implements AdapterView.OnItemClickListener {

    final XSFMainActivity activity;

    MainMenuClickListener(XSFMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // 已经登陆成功
        if (LoginControl.hasLogin()) {
            // The adapter must hold MainMenuItem objects, or this cast throws ClassCastException.
            MainMenuItem menuItem = (MainMenuItem) adapterView.getItemAtPosition(index);
            KLog.e("登录成功---position=" + index + "  button_status=" + menuItem.button_status);
            if (1 == menuItem.button_status) {
                MainMenuController.onMenuItemClick(menuItem);
            } else {
                LayoutDialog.show(R.layout.dialog_unuse_tips, null);
            }
        }
        // 未登录
        else {
            KLog.e("未登录");
            LoginActivity.start();
        }
    }
}
