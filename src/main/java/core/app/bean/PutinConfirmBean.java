/*
 * Holds a status string and a msg string.
 */
package core.app.bean;

public class PutinConfirmBean {
    public String status;
    public String msg;
}
