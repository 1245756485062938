package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * What the pay tests need of the stand-in beyond the app's endpoints (test code): a balance to pay
 * from, a bank card, and reading balances and bills back.
 */
public final class PayHelper {

    private PayHelper() {
    }

    private static State state() throws Exception {
        return StubBackend.start().state;
    }

    public static void setBalance(String mobile, String money) throws Exception {
        state().userByMobile(mobile).balance = new BigDecimal(money);
    }

    public static String balance(String mobile) throws Exception {
        return State.text(state().userByMobile(mobile).balance);
    }

    /** A debit card of the user whose bank sends its codes to cardMobile; returns its id. */
    public static String addCard(String mobile, String cardMobile) throws Exception {
        State state = state();
        State.Card card = new State.Card();
        card.id = state.nextId++;
        card.uid = state.userByMobile(mobile).id;
        card.bank = "中国工商银行";
        card.cardName = "借记卡";
        card.number = "6222020200112233445";
        card.holder = state.userByMobile(mobile).realName;
        card.mobile = cardMobile;
        card.type = 1;
        state.cards.add(card);
        return String.valueOf(card.id);
    }

    public static boolean cardUsed(String id) throws Exception {
        for (State.Card card : state().cards) {
            if (String.valueOf(card.id).equals(id)) {
                return card.isUse == 1;
            }
        }
        return false;
    }

    /** The user's bills, oldest first, as "type name amount fee". */
    public static List<String> bills(String mobile) throws Exception {
        State state = state();
        int uid = state.userByMobile(mobile).id;
        List<String> lines = new ArrayList<String>();
        for (State.Bill bill : state.bills) {
            if (bill.uid == uid) {
                lines.add(bill.type + " " + bill.name + " " + State.text(bill.amount) + " " + State.text(bill.fee));
            }
        }
        return lines;
    }

    /** A user that exists on the server without having logged in here, with this superior. */
    public static void addUser(String mobile, String name, String superiorMobile) throws Exception {
        State state = state();
        State.User user = state.newUser(mobile);
        user.name = name;
        user.superior = String.valueOf(state.userByMobile(superiorMobile).id);
    }
}
