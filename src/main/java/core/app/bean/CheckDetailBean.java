/*
 * Wraps a single CheckUserInfo in user. CheckUserInfo is a non-static inner class, so creating one
 * needs an enclosing CheckDetailBean instance; its toString quotes all five of its string fields.
 */
package core.app.bean;

public class CheckDetailBean {
    public CheckUserInfo user;

    public class CheckUserInfo {
        public String username;
        public String mobile;
        public String create_time;
        public String video_url;
        public String portrait_url;

        @Override
        public String toString() {
            return "CheckUserInfo{" +
                    "username='" + username + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", portrait_url='" + portrait_url + '\'' +
                    '}';
        }
    }
}
