package backend;

import java.io.IOException;

/**
 * What the app has no screens for: a buyer placing an order in a shop (ShopApi.placeOrder) on the
 * running stand-in. The order takes the stock and waits, paid, for the seller to ship it.
 */
public final class ShopBuyers {

    private ShopBuyers() {
    }

    /** Returns the new order's id; a good off sale or short of stock is refused with the server's message. */
    public static String placeOrder(String buyerMobile, String address, int goodsId, int num) throws IOException {
        return ShopApi.placeOrder(StubBackend.start().state, buyerMobile, address, goodsId, num);
    }
}
