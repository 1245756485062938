/*
 * Holds bank card form values in static fields and sends them in one createBankCard request,
 * together with the logged-in token and user id. The call runs on the IO scheduler, and
 * AddResultObserver receives the reply on the main thread.
 */
package core.app.account;

import core.android.control.LoginControl;
import core.app.bean.BankTypeBean;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardAdder {
    public static String bankName;
    public static String bankNumber;
    public static String holderName;
    
    public static int bankTypeId;
    
    public static String mobile;
    public static String verifyCode;
    
    public static BankTypeBean selectedBankType;
    
    /**
     * The static fields are read when this method is called, so callers must fill them first.
     */
    public static void addBankCard() {
        // The loading dialog appears before the request is built.
        LoadingDialog.show("正在添加银行卡");
        MainApiClient.getApi()
                .createBankCard(LoginControl.getToken(), LoginControl.getUserId(), bankName, bankNumber, holderName, bankTypeId, mobile, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddResultObserver());
    }
}
