/*
 * Recharge order reply. WalletPutinController sends its oid with both SMS requests.
 */
package core.app.bean;

public class WalletPutinBean {
    public String html ;
    public String oid ;
}
