/*
 * List of MsgInfo entries holding title, content and time. MsgInfo is a non-static inner class,
 * and its toString lists content first, then time, then title.
 */
package core.app.bean;

import java.util.List;

public class MsgInfoBean {
    public List<MsgInfo> items;

    @Override
    public String toString() {
        return "MsgInfoBean{" +
                "items=" + items +
                '}';
    }

    public class MsgInfo {
        public String title;
        public String content;
        public String time;

        @Override
        public String toString() {
            return "MsgInfo{" +
                    "content='" + content + '\'' +
                    ", time='" + time + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
