// Stand-in for the app's server (not available): login and user endpoints.
package backend;

import java.util.ArrayList;
import java.util.List;

import core.app.bean.HttpResult;
import core.app.bean.LoginUserInfoBean;
import core.app.bean.MainMenuItem;
import core.app.bean.OtherUserBean;
import core.app.bean.UserStatusBean;

/** login/*, the menus, the user's own status, other users, the referrer, the first trade password. */
class UserApi {

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        if ("login/sendcode".equals(path)) {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubBackend.Fail("0", "手机号码格式不正确");
            }
            state.issueCode(mobile, "login");
            result.message = "2".equals(req.get("code_type")) ? "请注意接听来电" : "验证码已发送";
            return null;
        }
        if ("login/login".equals(path)) {
            String mobile = req.get("mobile");
            if (!state.takeCode(mobile, "login", req.get("code"))) {
                throw new StubBackend.Fail("0", "验证码错误");
            }
            State.User user = state.userByMobile(mobile);
            if (user == null) {
                user = state.newUser(mobile);
            }
            if (user.frozenReason != null) {
                throw new StubBackend.Fail("-2", user.frozenReason);
            }
            user.token = state.newToken();
            result.message = "登录成功";
            return loginInfo(user);
        }
        if ("nologin/permission".equals(path)) {
            return menu(state, null);
        }
        if (!path.equals("index/permission") && !path.equals("user/left") && !path.equals("user/otheruser")
                && !path.equals("user/saverelation") && !path.equals("user/settingpwd")) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("index/permission".equals(path)) {
            return menu(state, user);
        }
        if ("user/left".equals(path)) {
            return status(state, user);
        }
        if ("user/otheruser".equals(path)) {
            State.User other = req.get("query_id").isEmpty()
                    ? state.userByMobile(req.get("mobile")) : state.userById(req.get("query_id"));
            if (other == null) {
                throw new StubBackend.Fail("0", "用户不存在");
            }
            return otherUser(state, other);
        }
        if ("user/saverelation".equals(path)) {
            State.User referrer = state.userByMobile(req.get("mobile"));
            if (referrer == null || referrer == user) {
                throw new StubBackend.Fail("0", "推荐人不存在");
            }
            if (!"0".equals(user.superior)) {
                throw new StubBackend.Fail("0", "已绑定推荐人");
            }
            user.superior = String.valueOf(referrer.id);
            result.message = "绑定成功";
            return null;
        }
        if ("user/settingpwd".equals(path)) {
            if (!user.dealPwd.isEmpty()) {
                throw new StubBackend.Fail("0", "交易密码已设置");
            }
            if (!req.get("pwd").matches("\\d{6}")) {
                throw new StubBackend.Fail("0", "交易密码为6位数字");
            }
            user.dealPwd = req.get("pwd");
            result.message = "设置成功";
            return null;
        }
        return StubBackend.NOT_MINE;
    }

    static LoginUserInfoBean loginInfo(State.User user) {
        LoginUserInfoBean info = new LoginUserInfoBean();
        info.id = String.valueOf(user.id);
        info.username = user.name;
        info.mobile = user.mobile;
        info.type = user.type;
        info.status = user.status;
        info.superior_id = user.superior;
        info.deal_pwd = user.dealPwd.isEmpty() ? "" : "1";
        info.portrait_url = user.portrait;
        info.access_token = user.token;
        info.count_money = State.text(user.balance);
        return info;
    }

    /** The menu catalog; logged out everything is locked, logged in some items wait for certification. */
    static List<MainMenuItem> menu(State state, State.User user) {
        List<MainMenuItem> items = new ArrayList<MainMenuItem>();
        for (MainMenuItem seed : state.seed.menu) {
            MainMenuItem item = new MainMenuItem();
            item.id = seed.id;
            item.button_name = seed.button_name;
            item.icon_url = seed.icon_url;
            item.is_hot = seed.is_hot;
            item.button_url = seed.button_url;
            boolean open = user != null
                    && (user.status == 4 || !state.seed.certifiedOnly.contains(seed.id));
            item.button_status = open ? 1 : 0;
            items.add(item);
        }
        return items;
    }

    static UserStatusBean status(State state, State.User user) {
        UserStatusBean bean = new UserStatusBean();
        bean.type = user.type;
        bean.status = user.status;
        bean.userName = user.name;
        bean.userMobile = user.mobile;
        bean.userType = state.seed.typeNames.get(String.valueOf(user.type));
        bean.userStatus = state.seed.statusNames.get(String.valueOf(user.status));
        bean.userWallet = State.text(user.balance);
        int cards = 0;
        for (State.Card card : state.cards) {
            cards += card.uid == user.id ? 1 : 0;
        }
        bean.userBand = String.valueOf(cards);
        bean.userPortrait = user.portrait;
        bean.userQrcode = System.getProperty("backend.url") + "v6/payment/topay?mobile=" + user.mobile;
        return bean;
    }

    static OtherUserBean otherUser(State state, State.User user) {
        OtherUserBean bean = new OtherUserBean();
        bean.userId = String.valueOf(user.id);
        bean.mobile = user.mobile;
        bean.userName = user.name;
        bean.userPortrait = user.portrait;
        bean.userType = state.seed.typeNames.get(String.valueOf(user.type));
        bean.type = String.valueOf(user.type);
        return bean;
    }
}
