package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Stand-in server: the meetings area. Bookings ("mtOrders", keyed by onceId) of the rooms in
 * "mtRooms", with review states "1" waiting, "2" approved, "3" finished (refused or cancelled),
 * and the meeting labels in "mtTypes". Times are epoch ms; a seed booking gives its time as a day
 * offset from today and "HH:mm" start and end, turned into ms when the bookings are first read.
 */
public class MeetingRoutes implements Routes {

    private static final String PATH = "/meetingSys/mtOrder/";

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.onUser("GET", "/meetingSys/mtType/select", req ->
                ok(Store.filter(server.store().list("mtTypes"), req.params(), "companyId")));
        // The company's coming meetings: waiting or approved.
        server.onUser("GET", PATH + "schedule", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : inRange(req)) {
                if (!"3".equals(Store.str(order, "reviewStatus"))) {
                    list.add(order);
                }
            }
            return page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
        server.onUser("GET", PATH + "myReview", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : inRange(req)) {
                if (Store.str(order, "proposerId").equals(req.param("userId"))) {
                    list.add(order);
                }
            }
            return page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
        server.onUser("GET", PATH + "review", req -> page(Store.filter(inRange(req), req.params(), "reviewStatus"),
                req.intParam("pageNo", 1), req.intParam("pageSize", 0)));
        // A room's meetings that have ended, the latest first.
        server.onUser("GET", PATH + "history", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : Store.filter(orders(), req.params(), "companyId", "roomId")) {
                if (order.get("appointmentEndTime").getAsLong() < System.currentTimeMillis()) {
                    list.add(0, order);
                }
            }
            return page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
        server.onUser("GET", PATH + "detail", req -> {
            JsonObject order = order(req);
            if (order == null) {
                return fail(601, "预定不存在");
            }
            JsonObject detail = order.deepCopy();
            JsonObject room = server.store().find("mtRooms", "roomId", Store.str(order, "roomId"));
            detail.add("scenes", room.get("scenes"));
            detail.add("devices", room.get("devices"));
            return ok(detail);
        });
        server.onUser("POST", PATH + "cancel", req -> {
            JsonObject order = own(req);
            if (order == null || "3".equals(Store.str(order, "reviewStatus"))) {
                return fail(601, "该预定不能取消");
            }
            order.addProperty("reviewStatus", "3");
            return ok("取消成功");
        });
        server.onUser("DELETE", PATH + "delete", req -> {
            JsonObject order = own(req);
            if (order == null || !"3".equals(Store.str(order, "reviewStatus"))) {
                return fail(601, "只能删除已结束的预定");
            }
            server.store().remove("mtOrders", "onceId", req.param("onceId"));
            return ok("删除成功");
        });
        server.onUser("POST", PATH + "approve", req -> review(req, "2"));
        server.onUser("POST", PATH + "refuse", req -> review(req, "3"));
        // Moves a booking that is not finished; the room must be free then.
        server.onUser("POST", PATH + "update", req -> {
            JsonObject order = own(req);
            long start = Long.parseLong(req.param("appointmentStartTime"));
            long end = Long.parseLong(req.param("appointmentEndTime"));
            if (order == null || "3".equals(Store.str(order, "reviewStatus")) || end <= start) {
                return fail(601, "该预定不能修改");
            }
            for (JsonObject other : orders()) {
                if (other != order && !"3".equals(Store.str(other, "reviewStatus"))
                        && Store.str(other, "roomId").equals(Store.str(order, "roomId"))
                        && other.get("appointmentStartTime").getAsLong() < end
                        && other.get("appointmentEndTime").getAsLong() > start) {
                    return fail(601, "该时段已被预定");
                }
            }
            order.addProperty("appointmentStartTime", start);
            order.addProperty("appointmentEndTime", end);
            return ok("修改成功");
        });
    }

    // The bookings by start time, seed times turned into ms and the room's name filled in.
    private List<JsonObject> orders() {
        List<JsonObject> orders = server.store().list("mtOrders");
        for (JsonObject order : orders) {
            if (order.has("day")) {
                long day = today() + order.remove("day").getAsLong() * 24 * 60 * 60 * 1000L;
                order.addProperty("appointmentStartTime", day + minutes(order.remove("start").getAsString()));
                order.addProperty("appointmentEndTime", day + minutes(order.remove("end").getAsString()));
                JsonObject room = server.store().find("mtRooms", "roomId", Store.str(order, "roomId"));
                order.addProperty("mtName", Store.str(room, "mtName"));
            }
        }
        orders.sort(Comparator.comparingLong(o -> o.get("appointmentStartTime").getAsLong()));
        return orders;
    }

    // The company's bookings that start in [startTime, endTime).
    private List<JsonObject> inRange(Req req) {
        long start = Long.parseLong(req.param("startTime"));
        long end = Long.parseLong(req.param("endTime"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : Store.filter(orders(), req.params(), "companyId")) {
            long time = order.get("appointmentStartTime").getAsLong();
            if (time >= start && time < end) {
                list.add(order);
            }
        }
        return list;
    }

    private JsonObject order(Req req) {
        for (JsonObject order : orders()) {
            if (Store.str(order, "onceId").equals(req.param("onceId"))) {
                return order;
            }
        }
        return null;
    }

    // The booking when it is the signed-in user's own.
    private JsonObject own(Req req) {
        JsonObject order = order(req);
        return order != null && Store.str(order, "proposerId").equals(Store.str(req.user(), "id")) ? order : null;
    }

    private Object review(Req req, String state) {
        JsonObject order = order(req);
        if (order == null || !"1".equals(Store.str(order, "reviewStatus"))) {
            return fail(601, "该预定不在待审核状态");
        }
        order.addProperty("reviewStatus", state);
        order.addProperty("reviewerId", Store.str(req.user(), "id"));
        return ok("审核完成");
    }

    private static long today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return (Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 * 1000L;
    }
}
