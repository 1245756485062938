/*
 * Sends the three shipping-address requests for the logged-in user. Each shows the loading dialog
 * and calls the main API with the token and user id. The call runs on the IO scheduler, and the
 * reply is delivered on the main thread to an observer that closes the dialog and reports the
 * outcome.
 */
package core.app.account;

import core.android.control.LoginControl;
import core.app.bean.ShippingAddressListItem;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShippingAddressApi {

    public static void deleteAddress(String id) {
        LoadingDialog.show("加载中");
        MainApiClient.getApi()
                .deleteAddress(LoginControl.getToken(), LoginControl.getUserId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteResultObserver());
    }

    public static void submitForm(String consignee, String contact, String address, String postcode) {
        LoadingDialog.show("加载中");
        MainApiClient.getApi()
                .createAddress(LoginControl.getToken(), LoginControl.getUserId(), consignee, contact, address, postcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddResultObserver2());
    }

    public static void saveAddress(ShippingAddressListItem addressBean) {
        LoadingDialog.show("加载中");
        // Updates the address by its id and sends the bean's is_default flag; submitForm sends a
        // postcode instead.
        MainApiClient.getApi()
                .updateAddress(LoginControl.getToken(), LoginControl.getUserId(),
                        addressBean.id, addressBean.consignee, addressBean.contact, addressBean.address, addressBean.is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditResultObserver());
    }
}
