package backend;

import java.math.BigDecimal;

/**
 * What the voucher tests need of the stand-in beyond the app's endpoints: a trade password
 * verified as user/verifypwd would record it (that endpoint is another area's), and holdings of
 * other merchants' vouchers.
 */
public final class VoucherTestHooks {

    private VoucherTestHooks() {
    }

    /** The user of this mobile has just verified the trade password. */
    public static void passwordVerified(String mobile) throws Exception {
        StubBackend.start().state.userByMobile(mobile).pwdVerifiedUntil = System.currentTimeMillis() + 2 * 60 * 1000L;
    }

    /**
     * The holder holds this amount of the vouchers issued by the merchant of issuerMobile, registered
     * if new; returns its uid.
     */
    public static int hold(String holderMobile, String issuerMobile, String amount) throws Exception {
        State state = StubBackend.start().state;
        State.User issuer = state.userByMobile(issuerMobile);
        if (issuer == null) {
            issuer = state.newUser(issuerMobile);
        }
        state.voucher.holding(state.userByMobile(holderMobile).id, issuer.id).amount = new BigDecimal(amount);
        return issuer.id;
    }
}
