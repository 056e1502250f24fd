package stubserver;

import com.google.gson.JsonObject;

/** Stand-in server: the account area (login). */
public class AccountRoutes implements Routes {

    @Override
    public void register(StubServer server) {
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
    }
}
