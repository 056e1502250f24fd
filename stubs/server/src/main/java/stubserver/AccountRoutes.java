package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server: the account area. Login; registering a phone (its SMS code from the server's
 * console; a phone whose code /sms/check accepted is kept in "smsChecked", so the later steps need
 * not send the code again); a forgotten password; the signed-in user's companies; a company's
 * department tree ("deptTree": companyId, parentId, department).
 */
public class AccountRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        // The app's LoginResult, top-level (not in the envelope).
        server.on("POST", "/auth/login", req -> {
            JsonObject user = server.store().find("users", "phone", req.param("username"));
            String password = req.param("password");
            if (user == null || password == null || !password.equals(Store.str(user, "password"))) {
                return StubServer.fail(601, "用户名或密码错误");
            }
            JsonObject details = user.deepCopy();
            details.remove("password");
            JsonObject userInfo = new JsonObject();
            userInfo.add("userDetails", details);
            JsonObject result = new JsonObject();
            result.addProperty("retCode", 600);
            result.addProperty("message", "登录成功");
            result.addProperty("access_token", server.newToken(Store.str(user, "id")));
            result.addProperty("token_type", "bearer");
            result.add("userInfo", userInfo);
            return result;
        });
        // data true: no user has this phone yet.
        server.on("GET", "/sys/user/checkPhone", req -> ok(store.find("users", "phone", req.param("phone")) == null));
        server.on("POST", "/sms/send", req -> {
            if (req.param("phone") == null || req.param("phone").isEmpty()) {
                return fail(601, "请输入手机号");
            }
            server.newCode(req.param("phone"));
            return ok("发送成功");
        });
        server.on("POST", "/sms/check", req -> {
            boolean right = server.checkCode(req.param("phone"), req.param("code"));
            if (right) {
                JsonObject checked = new JsonObject();
                checked.addProperty("phone", req.param("phone"));
                store.insert("smsChecked", checked);
            }
            return ok(right);
        });
        // A new user with no company yet (login answers that the account is under review).
        server.on("POST", "/sys/user/registerPhone", req -> {
            String phone = req.param("phone");
            String password = req.param("password");
            if (store.find("users", "phone", phone) != null) {
                return fail(601, "该手机号已注册");
            }
            if (!(req.param("code") == null ? checked(store, phone) : server.checkCode(phone, req.param("code")))) {
                return fail(601, "验证不正确");
            }
            if (password == null || password.length() < 6) {
                return fail(601, "密码长度最少为6位");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("name", req.param("name") == null ? "" : req.param("name"));
            user.addProperty("isVisitor", false);
            user.add("baseComEmployees", new JsonArray());
            store.insert("users", user);
            return ok("注册成功");
        });
        server.on("POST", "/sys/user/modifyPassword", req -> {
            JsonObject user = store.find("users", "phone", req.param("phone"));
            String password = req.param("password");
            if (user == null) {
                return fail(601, "该手机号未注册");
            }
            if (!checked(store, req.param("phone"))) {
                return fail(601, "验证不正确");
            }
            if (password == null || password.length() < 6) {
                return fail(601, "密码长度最少为6位");
            }
            user.addProperty("password", password);
            return ok("修改成功");
        });
        server.onUser("GET", "/sys/user/comPanyList", req -> {
            JsonObject info = new JsonObject();
            for (String field : new String[]{"name", "sex", "identityCard", "headPortrait", "baseComEmployees"}) {
                if (req.user().has(field)) {
                    info.add(field, req.user().get(field));
                }
            }
            return ok(info);
        });
        server.on("GET", "/sys/dept/tree", req -> ok(children(store, req.param("companyId"), null)));
    }

    private static boolean checked(Store store, String phone) {
        return store.find("smsChecked", "phone", phone) != null;
    }

    /** The departments of the company under parentId (null: the top level), each with its childList. */
    private static List<JsonObject> children(Store store, String companyId, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject dept : store.where("deptTree", "companyId", companyId)) {
            String parent = Store.str(dept, "parentId");
            if (companyId != null && (parentId == null ? parent == null : parentId.equals(parent))) {
                JsonObject node = dept.deepCopy();
                node.add("childList", StubServer.GSON.toJsonTree(children(store, companyId, Store.str(dept, "id"))));
                out.add(node);
            }
        }
        return out;
    }
}
