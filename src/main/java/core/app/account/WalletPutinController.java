/*
 * Holds the recharge screen's state in static fields and sends its requests: resending the SMS
 * code for an order, confirming the recharge with that code, and loading the user's bank cards.
 * SendCodeObserver, PutinConfirmObserver and BankListObserver get the replies on the main thread,
 * and BankListObserver writes bankList and selectedBank back here. putinBean must be set before
 * either SMS call, because both send its oid.
 */
package core.app.account;

import core.android.control.LoginControl;
import core.android.log.T;
import core.app.bean.BankListItem;
import core.app.bean.WalletPutinBean;
import core.app.dialog.BankSelectDialog2;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.ui.WalletPutinActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPutinController {
    
    /**
     * Starts as "0.00"; PutinConfirmObserver reads it to show the amount on the result screen.
     */
    public static String amount = "0.00"; //金额
    
    public static WalletPutinActivity activity; //activity实例
    
    /**
     * Null until the first successful load. showBankList uses null to decide whether to request
     * the list.
     */
    public static List<BankListItem> bankList;
    public static BankListItem selectedBank;
    
    
    public static WalletPutinBean putinBean; //充值信息
    
    
    //发送验证码
    public static void sendVerifyCode() {
        if (putinBean == null) {
            T.s("订单号不能为空!");
            return;
        }
        
        LoadingDialog.show("正在发送验证码");
        MainApiClient.getApi()
                .resendSms(LoginControl.getToken(), LoginControl.getUserId(), putinBean.oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeObserver());
    }
    
    //提交验证码确认充值
    public static void confirmPutin(String verifyCode) {
        // There is no putinBean null check here, unlike sendVerifyCode, so the caller must make
        // sure it is set.
        LoadingDialog.show("加载中");
        MainApiClient.getApi()
                .affirmPay(LoginControl.getToken(), LoginControl.getUserId(), putinBean.oid, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PutinConfirmObserver());
    }
    
    
    //显示银行卡选择框，没有列表时先加载
    public static void showBankList() {
        if (bankList != null) {
            BankSelectDialog2.showBankSelect(bankList);
        } else {
            loadBankList(true);
        }
    }
    
  //向服务端请求银行卡列表
    public static void loadBankList(final boolean showList) {
        LoadingDialog.show("加载中");
        MainApiClient.getApi()
        .listBankCards(LoginControl.getToken(), LoginControl.getUserId(), 1, 10, 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BankListObserver(showList));
    }
    
    /**
     * Does nothing until both the activity and a selected card are set. For example, bandName
     * "ABC" and bandNumber "1234" are shown as "ABC|1234".
     */
    public static void fillSelectedBank() {
        if (activity != null) {
            if (selectedBank != null) {
                activity.setBankName(String.format("%s|%s",selectedBank.bandName,selectedBank.bandNumber));
            }
        }
    }
    
    /**
     * Drops the static activity reference, so fillSelectedBank stops updating a closed screen.
     */
    public static void clearActivity() {
        activity = null;
    }
    
}
