package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server: the epidemic-control area. The temperature devices' face records live in
 * "batFaces"; a record measured at ALARM_TEMPERATURE or above is an alarm. A seed record's "offset"
 * is its time in seconds from today's 00:00 on this server's clock (negative: an earlier day), so the
 * seed always lies around today; answers carry the absolute time as "alarmTime" (epoch seconds).
 */
public class BatRoutes implements Routes {

    static final double ALARM_TEMPERATURE = 37.3;

    @Override
    public void register(StubServer server) {
        server.onUser("GET", "/tempSys/alarm/num", req -> ok(alarms(records(server, req)).size()));
        server.onUser("GET", "/tempSys/face/list", req -> {
            List<JsonObject> faces = records(server, req);
            JsonObject countPo = new JsonObject();
            countPo.addProperty("count", faces.size());
            countPo.add("list", page(faces, req.intParam("pageNo", 1), req.intParam("pageSize", 10)).get("data"));
            return ok(countPo);
        });
        // This call pages from 0.
        server.onUser("GET", "/tempSys/alarm/info", req -> page(alarms(records(server, req)),
                req.intParam("pageNo", 0) + 1, req.intParam("pageSize", 20)));
    }

    /**
     * The company's records (of one name when given) between startTime and endTime (epoch seconds,
     * an absent bound does not limit), newest first, as copies carrying their alarmTime.
     */
    private static List<JsonObject> records(StubServer server, Req req) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long midnight = today.getTimeInMillis() / 1000;
        long start = seconds(req, "startTime", Long.MIN_VALUE);
        long end = seconds(req, "endTime", Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : Store.filter(server.store().list("batFaces"), req.params(), "companyId", "name")) {
            long time = midnight + record.get("offset").getAsLong();
            if (time >= start && time <= end) {
                JsonObject copy = record.deepCopy();
                copy.remove("offset");
                copy.addProperty("alarmTime", time);
                out.add(copy);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("alarmTime").getAsLong()).reversed());
        return out;
    }

    private static List<JsonObject> alarms(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.get("temperature").getAsDouble() >= ALARM_TEMPERATURE) {
                out.add(record);
            }
        }
        return out;
    }

    private static long seconds(Req req, String name, long def) {
        try {
            return Long.parseLong(req.param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
