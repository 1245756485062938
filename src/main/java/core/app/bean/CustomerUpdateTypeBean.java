/*
 * Holds the level list of CustomerUpdateTypeItem choices.
 */
package core.app.bean;

import java.util.List;

public class CustomerUpdateTypeBean {
    public List<CustomerUpdateTypeItem> level;
}
