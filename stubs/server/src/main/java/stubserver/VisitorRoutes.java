package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in server: the visitors area. Visitor records ("visitorRecords": who came when, and the
 * approval status), passes ("visitorPasses": who may come in from startTime to endTime) and the
 * blacklist ("blacklist"), all of the caller's company. The stand-in can't tell a face: a pass
 * photo is accepted when it is an upload of this server that decodes as an image.
 */
public class VisitorRoutes implements Routes {

    private static final long HOUR = 3600000L;

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.onUser("GET", "/visitor/statics", req -> statics(store, req));
        server.onUser("GET", "/visitor/pass/after", req -> passes(store, req, true));
        server.onUser("GET", "/visitor/pass/before", req -> passes(store, req, false));
        server.onUser("POST", "/visitor/pass/remove", req -> {
            JsonObject pass = store.find("visitorPasses", "id", req.param("id"));
            if (pass == null) {
                return StubServer.fail(601, "没有该放行人员");
            }
            pass.addProperty("endTime", longParam(req, "endTime"));
            return StubServer.ok("");
        });
        server.onUser("POST", "/visitor/pass/save", req -> save(server, req));
        server.onUser("GET", "/visitor/record/select", req -> records(store, req));
        server.onUser("GET", "/baseInfo/blacklist/select", req -> {
            List<JsonObject> list = inRange(Store.filter(store.list("blacklist"), req.params(), "companyId", "id", "name"),
                    "createTime", req);
            return StubServer.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
    }

    /** The visits of the day "date" (yyyy-MM-dd), counted for each hour 0 to 23. */
    private static Object statics(Store store, Req req) {
        long day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd").parse(req.param("date")).getTime();
        } catch (ParseException | NullPointerException e) {
            return StubServer.fail(601, "日期格式错误");
        }
        int[] counts = new int[24];
        for (JsonObject record : store.where("visitorRecords", "companyId", req.param("companyId"))) {
            long t = record.get("visitTime").getAsLong();
            if (t >= day && t < day + 24 * HOUR) {
                counts[(int) ((t - day) / HOUR)]++;
            }
        }
        List<JsonObject> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            JsonObject o = new JsonObject();
            o.addProperty("hours", h);
            o.addProperty("number", String.valueOf(counts[h]));
            hours.add(o);
        }
        return StubServer.page(hours, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
    }

    /** Passes that end after now (current) or by now (history), newest first; the app's pageNo counts from 0. */
    private static Object passes(Store store, Req req, boolean current) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject pass : store.where("visitorPasses", "companyId", req.param("companyId"))) {
            if (pass.get("endTime").getAsLong() > now == current) {
                list.add(pass);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject p) -> p.get("startTime").getAsLong()).reversed());
        return StubServer.page(list, req.intParam("pageNo", 0) + 1, req.intParam("pageSize", 20));
    }

    private static Object save(StubServer server, Req req) {
        String photo = req.param("photo");
        if (photo == null || !photo.startsWith(server.baseUrl() + "files/") || !isImage(photo)) {
            return StubServer.fail(608, "照片不是人脸照片");
        }
        JsonObject pass = new JsonObject();
        for (String field : new String[]{"companyId", "name", "phone", "cause", "floor", "orgName", "photo", "operator"}) {
            pass.addProperty(field, req.param(field));
        }
        pass.addProperty("startTime", longParam(req, "startTime"));
        pass.addProperty("endTime", longParam(req, "endTime"));
        server.store().insert("visitorPasses", pass);
        return StubServer.ok("");
    }

    /** The stored file at url decodes as a PNG or JPEG. */
    private static boolean isImage(String url) {
        try {
            return ImageIO.read(new URL(url)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** Visitor records by keyword (in name or phone), id, visit time, type and status; newest first. */
    private static Object records(Store store, Req req) {
        String keyword = req.param("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : inRange(Store.filter(store.list("visitorRecords"), req.params(),
                "companyId", "id", "typeName", "agreeStatus"), "visitTime", req)) {
            if (keyword == null || keyword.isEmpty() || Store.str(record, "name").contains(keyword)
                    || Store.str(record, "phone").contains(keyword)) {
                list.add(record);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("visitTime").getAsLong()).reversed());
        return StubServer.ok(list, list.size());
    }

    /** The records whose field lies from startTime to endTime; 0 for both keeps them all. */
    private static List<JsonObject> inRange(List<JsonObject> records, String field, Req req) {
        long start = longParam(req, "startTime"), end = longParam(req, "endTime");
        if (start == 0 && end == 0) {
            return records;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records) {
            long t = record.get(field).getAsLong();
            if (t >= start && t <= end) {
                out.add(record);
            }
        }
        return out;
    }

    private static long longParam(Req req, String name) {
        try {
            return Long.parseLong(req.param(name).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
