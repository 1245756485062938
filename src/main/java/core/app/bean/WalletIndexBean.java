/*
 * Wallet summary holding the balance and seven-day income and expenditure as strings.
 */
package core.app.bean;

public class WalletIndexBean {
    public String balance ;
    public String seven_income ;
    public String seven_expend ;
}
