/*
 * Serializable record for one entry of the bank selection list, with public fields and a toString
 * that prints each of them. Its IsTrue flag is written by BankItemClickListener, which sets 1 on
 * the tapped entry and 0 on every other entry.
 */
package core.app.bean;

import java.io.Serializable;

public class BankListItem implements Serializable {

    public String      bandName;
    public String       bandLogo;
    public int         IsTrue;
    public int         isUse;// 是否可用
    public String      bandNumber;
    public String      cardName;
    public String      cardId;
    public String      bankPhone;

    @Override
    public String toString() {
        return "BankListItem{" +
                "bandName='" + bandName + '\'' +
                ", bandLogo='" + bandLogo + '\'' +
                ", IsTrue=" + IsTrue +
                ", isUse=" + isUse +
                ", bandNumber='" + bandNumber + '\'' +
                ", cardName='" + cardName + '\'' +
                ", cardId='" + cardId + '\'' +
                ", bankPhone='" + bankPhone + '\'' +
                '}';
    }
}
