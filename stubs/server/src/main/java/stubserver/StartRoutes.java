package stubserver;

import com.google.gson.JsonObject;

/** Stand-in server: the start area (the newest app version, the signed-in user's visitor flag). */
public class StartRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // The highest stored version (compared part by part); no data when none is stored.
        server.on("GET", "/sys/version/newest", req -> {
            JsonObject newest = null;
            for (JsonObject v : server.store().list("versions")) {
                if (newest == null || compare(Store.str(v, "versionNum"), Store.str(newest, "versionNum")) > 0) {
                    newest = v;
                }
            }
            return StubServer.ok(newest);
        });
        server.onUser("GET", "/sys/user/isVisitor", req ->
                StubServer.ok(req.user().has("isVisitor") && req.user().get("isVisitor").getAsBoolean()));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
