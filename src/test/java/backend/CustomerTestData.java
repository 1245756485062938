package backend;

import java.math.BigDecimal;

/**
 * Test-only access to the stand-in's state, for what other areas' endpoints do in the app
 * (adding a card, a recharge, certification, a paid trade) and
 * for reading what the customer endpoints changed.
 */
public final class CustomerTestData {

    private CustomerTestData() {
    }

    static State state() throws Exception {
        return StubBackend.start().state;
    }

    static State.User user(String mobile) throws Exception {
        return state().userByMobile(mobile);
    }

    public static void setBalance(String mobile, String balance) throws Exception {
        user(mobile).balance = new BigDecimal(balance);
    }

    public static String balance(String mobile) throws Exception {
        return State.text(user(mobile).balance);
    }

    public static int type(String mobile) throws Exception {
        return user(mobile).type;
    }

    /** Why the user's service is stopped, or null while it runs. */
    public static String frozenReason(String mobile) throws Exception {
        return user(mobile).frozenReason;
    }

    /** A debit card of the user whose bank sends codes to cardMobile; returns its id. */
    public static String addCard(String mobile, String cardMobile) throws Exception {
        State state = state();
        State.Card card = new State.Card();
        card.id = state.nextId++;
        card.uid = user(mobile).id;
        card.bank = "工商银行";
        card.cardName = "牡丹卡";
        card.number = "6222020200000000001";
        card.holder = user(mobile).name;
        card.mobile = cardMobile;
        card.type = 1;
        state.cards.add(card);
        return String.valueOf(card.id);
    }

    /** The user's certification state: 3 sent and waiting for review, 4 certified. */
    public static void setStatus(String mobile, int status) throws Exception {
        user(mobile).status = status;
    }

    public static int status(String mobile) throws Exception {
        return user(mobile).status;
    }

    /** A payment the junior received, with the superior's profit on it (same order no.). */
    public static void paidTrade(String juniorMobile, String money, String profit) throws Exception {
        State state = state();
        State.User junior = user(juniorMobile);
        State.Bill trade = state.addBill(junior, State.BILL_INCOME, "收款", new BigDecimal(money), "", "");
        State.Bill gain = state.addBill(state.userById(junior.superior), State.BILL_PROFIT, "分润",
                new BigDecimal(profit), junior.mobile, "");
        gain.orderNo = trade.orderNo;
    }

    /** The payer's latest bill: type, signed amount and counterpart. */
    public static String lastBill(String mobile) throws Exception {
        State.Bill last = null;
        for (State.Bill bill : state().bills) {
            if (bill.uid == user(mobile).id) {
                last = bill;
            }
        }
        return last == null ? null : last.type + " " + State.text(last.amount) + " " + last.counterpart;
    }
}
