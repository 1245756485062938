package backend;

import java.io.IOException;

/** What the platform's auditor does on the backend stand-in, for tests and runs. */
public final class Auditor {

    private Auditor() {
    }

    /** Approves the pending real-name certification of the user with this mobile. */
    public static void approve(String mobile) throws IOException {
        MerchantApi.approve(StubBackend.start().state, mobile);
    }
}
