/*
 * Pairs a name with a rate, both strings.
 */
package core.app.bean;

public class RechangeBean {
    public String name;
    public String rate;
}
