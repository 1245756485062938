/*
 * One menu button with id, name, status, icon and URL; is_hot starts at 0, and toString prints
 * only id, button_name and button_status.
 */
package core.app.bean;

public class MainMenuItem {

    public int id;
    public String button_name;
    public int button_status;
    public String icon_url;
    public int is_hot = 0;//是否需要小红点
    public String button_url;

    @Override
    public String toString() {
        return "MainMenuItem{" +
                "id=" + id +
                ", button_name='" + button_name + '\'' +
                ", button_status=" + button_status +
                '}';
    }
}
