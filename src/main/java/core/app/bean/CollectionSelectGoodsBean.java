/*
 * Holds a list of reason strings and nothing else.
 */
package core.app.bean;

import java.util.List;

public class CollectionSelectGoodsBean {
    public List<String> reason;
}
