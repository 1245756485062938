package backend;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Writes bills and messages for a user straight into the stand-in's state, as the areas that pay,
 * put in, take out and upgrade do (those screens are tested in their own areas).
 */
public final class Ledger {

    public static final int RECHARGE = State.BILL_RECHARGE;
    public static final int WITHDRAW = State.BILL_WITHDRAW;
    public static final int INCOME = State.BILL_INCOME;
    public static final int PAY = State.BILL_PAY;
    public static final int UPGRADE = State.BILL_UPGRADE;
    public static final int PROFIT = State.BILL_PROFIT;

    private Ledger() {
    }

    /** A bill of that State.BILL_* type for the user of mobile, dated that many months back; its id. */
    public static int bill(String mobile, int type, String name, String amount, String counterpart, int monthsAgo)
            throws Exception {
        State state = StubBackend.start().state;
        State.Bill bill = state.addBill(state.userByMobile(mobile), type, name, new BigDecimal(amount), counterpart, "");
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(bill.time);
        time.add(Calendar.MONTH, -monthsAgo);
        bill.time = time.getTimeInMillis();
        return bill.id;
    }

    public static void message(String mobile, String content) throws Exception {
        State state = StubBackend.start().state;
        state.addMessage(state.userByMobile(mobile), content);
    }

    /** Makes the user of mobile (registered if new) a direct junior of the user of superiorMobile. */
    public static void junior(String mobile, String superiorMobile) throws Exception {
        State state = StubBackend.start().state;
        State.User junior = state.userByMobile(mobile);
        if (junior == null) {
            junior = state.newUser(mobile);
        }
        junior.superior = String.valueOf(state.userByMobile(superiorMobile).id);
    }

    /** The user of superiorMobile upgrades the user of mobile to level 2 out of the stock. */
    public static void upgradeWithStock(String mobile, String superiorMobile) throws Exception {
        State state = StubBackend.start().state;
        CustomerApi.applyUpgrade(state, state.userByMobile(superiorMobile), state.userByMobile(mobile),
                CustomerApi.level("2"), "库存");
    }
}
