// Stand-in for the app's server (not available): certification, addresses, portrait, uploads.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import core.app.bean.HttpResult;
import core.app.bean.MerChantStatusBean;
import core.app.bean.ShippingAddressListItem;

/**
 * The endpoints of issue 8: real-name certification (certification/*), the address book
 * (user-address/*), the user's portrait (user/updates), and the upload service (v1/auth,
 * v1/upload/file/save, and the stored files served back under files/).
 */
class MerchantApi {

    /** A user's real-name certification as submitted; auditStatus as the app reads it. */
    static class Certification {
        int uid;
        String realName = "";
        String identity = "";
        String idJust = "";
        String idBack = "";
        String idBody = "";
        String videoUrl = "";
        String serviceMobile = "";
        /** 3 pending, 4 approved (5 video failed, 6 name failed). */
        int auditStatus;
        String content = "";
        long submitted;
        long approved;
    }

    /** merchant.json: the certifications of the seed users. */
    static class Seed {
        List<Certification> certifications;
    }

    /** This area's own state. */
    static class Data {
        final Map<Integer, Certification> certifications = new HashMap<Integer, Certification>();
        final List<ShippingAddressListItem> addresses = new ArrayList<ShippingAddressListItem>();
        /** Upload keys issued by v1/auth and not used yet. */
        final Set<String> uploadKeys = new HashSet<String>();
        /** Uploaded files by their stored name. */
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
        int nextAddressId = 1;
        int nextFileId = 1;

        Data() {
            Seed seed = new Gson().fromJson(new InputStreamReader(
                    MerchantApi.class.getResourceAsStream("merchant.json"), StandardCharsets.UTF_8), Seed.class);
            for (Certification certification : seed.certifications) {
                certifications.put(certification.uid, certification);
            }
        }
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        Data data = state.merchant;
        if ("v1/auth".equals(path)) {
            String key = state.newToken();
            data.uploadKeys.add(key);
            Map<String, String> reply = new HashMap<String, String>();
            reply.put("key", key);
            return json(reply);
        }
        if ("v1/upload/file/save".equals(path)) {
            return save(data, req);
        }
        if (path.startsWith("files/")) {
            byte[] file = data.files.get(path.substring(6));
            if (file == null) {
                throw new StubBackend.Fail("0", "文件不存在");
            }
            return new StubBackend.Raw(contentType(path), file);
        }
        if (!path.startsWith("certification/") && !path.startsWith("user-address/") && !path.equals("user/updates")) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("certification/checkidentity".equals(path)) {
            checkIdentity(state, user, req.get("identity"));
            result.message = "身份证号码可用";
            return null;
        }
        if ("certification/certification".equals(path)) {
            return submit(state, user, req, result);
        }
        if ("certification/authdetail".equals(path)) {
            Certification certification = data.certifications.get(user.id);
            if (certification == null) {
                throw new StubBackend.Fail("10", "未实名认证");
            }
            return status(state, user, certification);
        }
        if ("user/updates".equals(path)) {
            if (!issued(data, req.get("portrait"))) {
                throw new StubBackend.Fail("0", "头像地址无效");
            }
            user.portrait = req.get("portrait");
            result.message = "修改成功";
            return null;
        }
        if ("user-address/index".equals(path)) {
            return addresses(data, user, number(req.get("page"), 1), number(req.get("pageSize"), 10));
        }
        if ("user-address/create".equals(path)) {
            ShippingAddressListItem address = new ShippingAddressListItem();
            address.id = String.valueOf(data.nextAddressId++);
            address.uid = String.valueOf(user.id);
            address.create_time = time(System.currentTimeMillis());
            fill(data, address, req);
            data.addresses.add(address);
            result.message = "添加成功";
            return null;
        }
        if ("user-address/update".equals(path)) {
            ShippingAddressListItem address = address(data, user, req.get("id"));
            fill(data, address, req);
            result.message = "修改成功";
            return null;
        }
        if ("user-address/delete".equals(path)) {
            data.addresses.remove(address(data, user, req.get("id")));
            result.message = "删除成功";
            return null;
        }
        return StubBackend.NOT_MINE;
    }

    /**
     * Approves the user's pending certification, as the platform's auditor would: the user is
     * then certified under the submitted name and ID number.
     */
    static void approve(State state, String mobile) {
        State.User user = state.userByMobile(mobile);
        Certification certification = user == null ? null : state.merchant.certifications.get(user.id);
        if (certification == null || certification.auditStatus != 3) {
            throw new IllegalStateException("no pending certification for " + mobile);
        }
        certification.auditStatus = 4;
        certification.approved = System.currentTimeMillis();
        user.status = 4;
        user.realName = certification.realName;
        user.identity = certification.identity;
        state.addMessage(user, "您的实名认证已审核通过");
    }

    /** An 18-character ID number with a valid check character, not certified for anyone else. */
    private static void checkIdentity(State state, State.User user, String identity) {
        if (!validIdentity(identity)) {
            throw new StubBackend.Fail("0", "身份证号码不正确");
        }
        for (State.User other : state.users) {
            if (other != user && identity.equalsIgnoreCase(other.identity)) {
                throw new StubBackend.Fail("0", "该身份证号码已被使用");
            }
        }
        for (Certification other : state.merchant.certifications.values()) {
            if (other.uid != user.id && identity.equalsIgnoreCase(other.identity)) {
                throw new StubBackend.Fail("0", "该身份证号码已被使用");
            }
        }
    }

    static boolean validIdentity(String identity) {
        if (!identity.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (identity.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(identity.charAt(17));
    }

    /** Stores the submitted record; the user's certification is then pending (status 3). */
    private static Object submit(State state, State.User user, StubBackend.Req req, HttpResult<Object> result) {
        Data data = state.merchant;
        Certification old = data.certifications.get(user.id);
        if (old != null && old.auditStatus == 4) {
            throw new StubBackend.Fail("0", "已通过实名认证");
        }
        if (old != null && old.auditStatus == 3) {
            throw new StubBackend.Fail("0", "实名认证审核中,请勿重复提交");
        }
        if (req.get("real_name").trim().isEmpty()) {
            throw new StubBackend.Fail("0", "请填写身份证姓名");
        }
        checkIdentity(state, user, req.get("identity_id"));
        if (!issued(data, req.get("id_just")) || !issued(data, req.get("id_back")) || !issued(data, req.get("id_body"))) {
            throw new StubBackend.Fail("0", "请上传身份证照片");
        }
        if (!issued(data, req.get("video_url"))) {
            throw new StubBackend.Fail("0", "请上传认证视频");
        }
        Certification certification = new Certification();
        certification.uid = user.id;
        certification.realName = req.get("real_name").trim();
        certification.identity = req.get("identity_id").toUpperCase(Locale.ROOT);
        certification.idJust = req.get("id_just");
        certification.idBack = req.get("id_back");
        certification.idBody = req.get("id_body");
        certification.videoUrl = req.get("video_url");
        certification.serviceMobile = req.get("service_mobile");
        certification.auditStatus = 3;
        certification.submitted = System.currentTimeMillis();
        data.certifications.put(user.id, certification);
        user.status = 3;
        result.message = "提交成功,请等待审核";
        return null;
    }

    private static MerChantStatusBean status(State state, State.User user, Certification certification) {
        MerChantStatusBean bean = new MerChantStatusBean();
        bean.id = String.valueOf(user.id);
        bean.uid = String.valueOf(user.id);
        bean.audit_status = certification.auditStatus;
        bean.real_name = certification.realName;
        bean.identity_id = certification.identity;
        bean.card_positive = certification.idJust;
        bean.card_opposite = certification.idBack;
        bean.card_body = certification.idBody;
        bean.screen_url = certification.videoUrl;
        bean.content = certification.content;
        bean.submit_mobile = certification.serviceMobile;
        bean.auth_tiem = time(certification.submitted);
        bean.auth_success_tiem = certification.approved == 0 ? "" : time(certification.approved);
        State.User superior = state.userById(user.superior);
        bean.superior_name = superior == null ? "" : superior.name;
        bean.superior_mobile = superior == null ? "" : superior.mobile;
        return bean;
    }

    /** The caller's addresses, the default first, then in the order they were added. */
    private static List<ShippingAddressListItem> addresses(Data data, State.User user, int page, int pageSize) {
        List<ShippingAddressListItem> own = new ArrayList<ShippingAddressListItem>();
        for (ShippingAddressListItem address : data.addresses) {
            if (address.uid.equals(String.valueOf(user.id))) {
                if ("1".equals(address.is_default)) {
                    own.add(0, address);
                } else {
                    own.add(address);
                }
            }
        }
        int from = Math.max(0, (page - 1) * pageSize);
        return new ArrayList<ShippingAddressListItem>(own.subList(Math.min(from, own.size()),
                Math.min(from + Math.max(pageSize, 0), own.size())));
    }

    private static ShippingAddressListItem address(Data data, State.User user, String id) {
        for (ShippingAddressListItem address : data.addresses) {
            if (address.id.equals(id) && address.uid.equals(String.valueOf(user.id))) {
                return address;
            }
        }
        throw new StubBackend.Fail("0", "收货地址不存在");
    }

    /** The form's fields into the address; a new default takes the flag off the user's others. */
    private static void fill(Data data, ShippingAddressListItem address, StubBackend.Req req) {
        if (req.get("consignee").trim().isEmpty() || req.get("contact").trim().isEmpty()
                || req.get("address").trim().isEmpty()) {
            throw new StubBackend.Fail("0", "请填写完整的收货信息");
        }
        address.consignee = req.get("consignee");
        address.contact = req.get("contact");
        address.address = req.get("address");
        address.is_default = "1".equals(req.get("is_default")) ? "1" : "0";
        address.update_time = time(System.currentTimeMillis());
        if ("1".equals(address.is_default)) {
            for (ShippingAddressListItem other : data.addresses) {
                if (other != address && other.uid.equals(address.uid)) {
                    other.is_default = "0";
                }
            }
        }
    }

    /**
     * v1/upload/file/save: a multipart body with the part "key" (a key from v1/auth, good once)
     * and the part "uploadFileName" holding the file. The file is kept and served back under
     * files/; the reply is the upload service's own JSON.
     */
    private static Object save(Data data, StubBackend.Req req) {
        Map<String, Part> parts = multipart(req);
        Part key = parts.get("key");
        if (key == null || !data.uploadKeys.remove(new String(key.body, StandardCharsets.UTF_8))) {
            throw new StubBackend.Fail("0", "上传凭证无效");
        }
        Part file = parts.get("uploadFileName");
        if (file == null || file.filename == null || file.body.length == 0) {
            throw new StubBackend.Fail("0", "没有上传文件");
        }
        String name = file.filename.replaceAll(".*[/\\\\]", "");
        int dot = name.lastIndexOf('.');
        name = (data.nextFileId++) + (dot < 0 ? "" : name.substring(dot).replaceAll("[^.A-Za-z0-9]", ""));
        data.files.put(name, file.body);
        Map<String, Object> reply = new HashMap<String, Object>();
        Map<String, String> path = new HashMap<String, String>();
        path.put("path", System.getProperty("backend.url") + "files/" + name);
        reply.put("code", "88888");
        reply.put("data", path);
        return json(reply);
    }

    /** A URL of a file uploaded to this server. */
    private static boolean issued(Data data, String url) {
        String prefix = System.getProperty("backend.url") + "files/";
        return url.startsWith(prefix) && data.files.containsKey(url.substring(prefix.length()));
    }

    static class Part {
        String filename;
        byte[] body;
    }

    /** The parts of a multipart body by name; the boundary comes from the Content-Type. */
    static Map<String, Part> multipart(StubBackend.Req req) {
        Map<String, Part> parts = new HashMap<String, Part>();
        String type = req.type == null ? "" : req.type;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            return parts;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = req.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int after = start + delimiter.length;
            if (after + 1 >= body.length || (body[after] == '-' && body[after + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), after);
            int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + 4);
            if (end < 0) {
                break;
            }
            String name = null;
            Part part = new Part();
            for (String line : new String(body, after, headersEnd - after, StandardCharsets.UTF_8).split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    continue;
                }
                for (String param : line.substring(line.indexOf(':') + 1).split(";")) {
                    String[] pair = param.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("name")) {
                        name = pair[1].trim().replace("\"", "");
                    } else if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("filename")) {
                        part.filename = pair[1].trim().replace("\"", "");
                    }
                }
            }
            part.body = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (name != null) {
                parts.put(name, part);
            }
            start = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static StubBackend.Raw json(Object reply) {
        return new StubBackend.Raw("application/json; charset=utf-8",
                new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
