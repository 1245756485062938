/*
 * Holds one page of supported bank card entries, with total count, page count and current page.
 * Each CardInfo carries a bank's codes, names, logo, phone, single, daily and monthly money
 * values, and ids.
 */
package core.app.bean;

import java.util.List;

public class SupportCardBean {

    public List<CardInfo> items;
    public int totalCount ;
    public int pageCount ;
    public int currentPage ;
    /**
     * CardInfo is a non-static inner class, so creating one with new needs an enclosing
     * SupportCardBean instance.
     */
    public class CardInfo {
        public int id ;
        public String bankCode;
        public String bankDesc;
        public int bankCardType ;
        public String bankLogo;
        /**
         * All money values here are ints.
         */
        public int mouthMoney;
        public int aisleId ;
        public int singleMoney;
        public String bankPhone;
        public String aisleNm;
        public int dayMoney ;
        public int payId;
        public String bankNm;

        /**
         * Prints every field of the entry.
         */
        @Override
        public String toString() {
            return "CardInfo{" +
                    "id=" + id +
                    ", bankCode='" + bankCode + '\'' +
                    ", bankDesc='" + bankDesc + '\'' +
                    ", bankCardType=" + bankCardType +
                    ", bankLogo='" + bankLogo + '\'' +
                    ", mouthMoney=" + mouthMoney +
                    ", aisleId=" + aisleId +
                    ", singleMoney=" + singleMoney +
                    ", bankPhone='" + bankPhone + '\'' +
                    ", aisleNm='" + aisleNm + '\'' +
                    ", dayMoney=" + dayMoney +
                    ", payId=" + payId +
                    ", bankNm='" + bankNm + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The items list is printed through each CardInfo.toString.
        return "SupportCardBean{" +
                "items=" + items +
                ", totalCount=" + totalCount +
                ", pageCount=" + pageCount +
                ", currentPage=" + currentPage +
                '}';
    }
}
