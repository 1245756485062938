/*
 * Three public strings, oid, type and msg, each null until assigned.
 */
package core.app.bean;

public class CustomerUpdateBean {
    public String oid;
    public String type;
    public String msg;
}
