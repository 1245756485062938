/*
 * Pairs a url string with an oid string.
 */
package core.app.bean;

public class CollectionUrlBean {
    public String url;
    public String oid;
}
