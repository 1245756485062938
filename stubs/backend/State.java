// Stand-in for the app's server (not available): its in-memory state.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.bean.MainMenuItem;

/** Users, tokens, issued codes and the SMS outbox; the catalogs come from seed.json. */
class State {

    /** seed.json, read once. */
    static class Seed {
        List<User> users;
        List<MainMenuItem> menu;
        List<Integer> certifiedOnly;
        Map<String, String> typeNames;
        Map<String, String> statusNames;
    }

    static class User {
        int id;
        String mobile;
        String name = "";
        String token = "";
        String superior = "0";
        int type = 1;
        int status = 8;
        String dealPwd = "";
        String frozenReason;
        String portrait = "";
    }

    /** A code sent by SMS, good once until it expires. */
    static class Code {
        String value;
        long expires;
    }

    static final long CODE_LIFETIME = 5 * 60 * 1000L;

    final Seed seed;
    final SecureRandom random = new SecureRandom();
    final List<User> users = new ArrayList<User>();
    final Map<String, Code> codes = new HashMap<String, Code>();
    final Map<String, String> outbox = new HashMap<String, String>();
    int nextUserId;

    State() {
        seed = new Gson().fromJson(new InputStreamReader(
                State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        clear();
    }

    void clear() {
        users.clear();
        codes.clear();
        outbox.clear();
        nextUserId = 1;
        Gson gson = new Gson();
        for (User user : seed.users) {
            users.add(gson.fromJson(gson.toJson(user), User.class));
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
    }

    User userById(String id) {
        for (User user : users) {
            if (String.valueOf(user.id).equals(id)) {
                return user;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User newUser(String mobile) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.name = "用户" + mobile.substring(mobile.length() - 4);
        users.add(user);
        return user;
    }

    /** Issues a random 6-digit code for (mobile, purpose) and puts it in the SMS outbox. */
    String issueCode(String mobile, String purpose) {
        Code code = new Code();
        code.value = String.valueOf(100000 + random.nextInt(900000));
        code.expires = System.currentTimeMillis() + CODE_LIFETIME;
        codes.put(purpose + ":" + mobile, code);
        outbox.put(mobile, code.value);
        return code.value;
    }

    /** True, and the code is used up, when it is the unexpired code issued for (mobile, purpose). */
    boolean takeCode(String mobile, String purpose, String value) {
        Code code = codes.get(purpose + ":" + mobile);
        if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(value)) {
            return false;
        }
        codes.remove(purpose + ":" + mobile);
        return true;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** The caller of an authenticated endpoint: "-1" unless the token is that user's current one, "-2" when frozen. */
    User auth(StubBackend.Req req) {
        User user = userById(req.get("uid"));
        if (user == null || user.token.isEmpty() || !user.token.equals(req.get("access_token"))) {
            throw new StubBackend.Fail("-1", "登录已失效,请重新登录");
        }
        if (user.frozenReason != null) {
            throw new StubBackend.Fail("-2", user.frozenReason);
        }
        return user;
    }
}
