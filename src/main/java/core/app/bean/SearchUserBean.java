/*
 * Wraps one UserInfo in user. UserInfo is a package-private, non-static inner class, so code
 * outside core.app.bean cannot name the type, and creating one needs an enclosing SearchUserBean.
 */
package core.app.bean;

public class SearchUserBean {
    public UserInfo user;

    class UserInfo {
        public String portrait;
        public String username;
        public String mobile;
        public String create_time;

        @Override
        public String toString() {
            return "UserInfo{" +
                    "portrait='" + portrait + '\'' +
                    ", username='" + username + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }
}
