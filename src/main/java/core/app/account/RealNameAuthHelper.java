/*
 * Holds the real-name form in static fields so that separate screens can fill it, and submits it
 * once every required value is present. submitRealName checks the fields in a fixed order and
 * toasts only the first gap, so a missing local photo is reported before a missing upload. Only
 * when all nine values are non-empty does it show the loading dialog and send the request, whose
 * reply RealNameSubmitObserver handles.
 */
package core.app.account;

import android.text.TextUtils;

import core.android.control.LoginControl;
import core.android.log.T;
import core.app.bean.MerChantStatusBean;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.ui.MerchanActivity2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实信息名认证
 */

public class RealNameAuthHelper {
  public static MerChantStatusBean merchantStatus;
  /**
   * 身份证姓名
   */
  public static String realName;
  /**
   * 身份证号码
   */
  public static String idNumber;
  /**
   * 正面照本地地址
   */
  public static String frontPhoto;
  /**
   * 反面照本地地址
   */
  public static String backPhoto;
  /**
   * 手持照本地地址
   */
  public static String holdPhoto;
  /**
   * 正面照上传地址
   */
  public static String frontUploadUrl;
  /**
   * 反面照上传地址
   */public static String backUploadUrl;
  /**
   * 手持照上传地址
   */
  public static String holdUploadUrl;
  /**
   * 视频地址
   */
  public static String videoUrl;
  public static String reservedField;

  /**
   * Sent with the submission but never checked, so it may go out empty or null.
   */
  public static String referralCode;

  /**
   * Must be set before submitting, because RealNameSubmitObserver calls showChecking on it after a
   * "1" reply.
   */
  public static MerchanActivity2 merchantActivity;



  //提交实名认证
  public static void submitRealName() {
    if (TextUtils.isEmpty(realName)) {
      T.s("请先填写身份证姓名");
    } else if (TextUtils.isEmpty(idNumber)) {
      T.s("请先填写身份证号码");
    } else if (TextUtils.isEmpty(frontPhoto)) {
      T.s("请先选择身份证正面照");
    } else if (TextUtils.isEmpty(backPhoto)) {
      T.s("请先选择身份证反面照");
    } else if (TextUtils.isEmpty(holdPhoto)) {
      T.s("请先选择身份证手持照");
    } else if(TextUtils.isEmpty(videoUrl)){
      T.s("请先上传认证视频");
    }else if (TextUtils.isEmpty(frontUploadUrl)) {
      T.s("身份证正面面照未上传");
    } else if (TextUtils.isEmpty(backUploadUrl)) {
      T.s("身份证反面照未上传");
    } else if (TextUtils.isEmpty(holdUploadUrl)) {
      T.s("身份证手持照未上传");
    } else{
      LoadingDialog.show("正在提交实名认证");
      MainApiClient.getApi()
          .submitCertification(LoginControl.getToken(), LoginControl.getUserId(), realName, idNumber,
              frontUploadUrl, backUploadUrl, holdUploadUrl, videoUrl,referralCode)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new RealNameSubmitObserver());
    }
  }
}
