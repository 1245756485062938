package backend;

import java.math.BigDecimal;

/**
 * What the voucher tests need of the stand-in beyond the app's endpoints: holdings of other
 * merchants' vouchers.
 */
public final class VoucherTestHooks {

    private VoucherTestHooks() {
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
