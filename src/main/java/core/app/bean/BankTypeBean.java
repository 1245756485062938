/*
 * Plain holder of card-type fields, two of them int (cardlength and card_code) and the rest
 * strings, with a toString that quotes the string fields and prints the int ones bare.
 */
package core.app.bean;

public class BankTypeBean {
    public String   cardtype;
    public int cardlength;
    public String   cardprefixnum;
    public String   cardname;
    public String   bankname;
    public String   banknum;
    public int card_code;

    @Override
    public String toString() {
        return "BankTypeBean{" +
                "cardtype='" + cardtype + '\'' +
                ", cardlength=" + cardlength +
                ", cardprefixnum='" + cardprefixnum + '\'' +
                ", cardname='" + cardname + '\'' +
                ", bankname='" + bankname + '\'' +
                ", banknum='" + banknum + '\'' +
                ", card_code=" + card_code +
                '}';
    }
}
