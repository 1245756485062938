/*
 * Sends stop and resume requests for juniorId and draws the switch and status text to match the
 * result. The switch listener starts these flows. The stop and resume observers call
 * showStoppedState or showRunningState when replies or errors arrive, which lets a failed request
 * restore the switch.
 */
package core.app.account;

import android.widget.CompoundButton;
import android.widget.TextView;

import core.android.control.LoginControl;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static state for the service switch. juniorId and reason must be set before a stop or resume
 * request.
 */
public class ServiceSwitchHelper {
  /**
   * Either view may be null; the show methods skip whichever one is missing.
   */
  public static CompoundButton switchView;
  public static TextView statusText;
  public static String juniorId;
  public static String reason;
  /**
   * 开关开启或者关闭
   */
  public static CompoundButton.OnCheckedChangeListener checkedListener =
      new ServiceSwitchListener();

  /**
   * 暂停服务.
   */
  public static void stopService() {
    // Without a login nothing is sent and no loading dialog shows.
    if (LoginControl.hasLogin()) {
      LoadingDialog.show("正在停止服务");
      MainApiClient.getApi()
          .freezeUser(LoginControl.getToken(), LoginControl.getUserId(),
              juniorId, reason)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new StopServiceObserver());
    }
  }

  /**
   * 恢复服务.
   */
  public static void resumeService() {
    // Unlike stopService, this makes no login check before the request.
    LoadingDialog.show("正在恢复服务");
    MainApiClient.getApi()
        .thawUser(LoginControl.getToken(), LoginControl.getUserId(), juniorId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResumeServiceObserver());
  }

  public static void showStoppedState() {
    if (null != switchView) {
      // The listener is off while the state is shown, so showing it sends no stop or resume.
      switchView.setOnCheckedChangeListener(null);
      switchView.setChecked(false);
      switchView.setOnCheckedChangeListener(checkedListener);
    }
    if (null != statusText) {
      statusText.setText("服务:停止");
    }
  }

  /**
   * Called after a successful resume and when a stop fails or errors, putting the switch back on
   * without firing a request.
   */
  public static void showRunningState() {
    if (null != switchView) {
      switchView.setOnCheckedChangeListener(null);
      switchView.setChecked(true);
      switchView.setOnCheckedChangeListener(checkedListener);
    }
    if (null != statusText) {
      statusText.setText("服务:正常");
    }
  }
}
