/*
 * Two rate fields: rongbao is kept as a string, baofu as a double.
 */
package core.app.bean;

public class CollectionRateBean {
    public String rongbao;
    public double baofu;
}
