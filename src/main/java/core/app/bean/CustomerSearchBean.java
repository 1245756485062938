/*
 * Wraps one CustomerManagerListItem; toString requires user to be non-null.
 */
package core.app.bean;

public class CustomerSearchBean {

    public CustomerManagerListItem user;

    @Override
    public String toString() {
        return user.toString();
    }

}
