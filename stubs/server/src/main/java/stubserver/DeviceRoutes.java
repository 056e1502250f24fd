package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the device tab (rooms, devices, scenes, their logs, articles, the device library).
 * The app pages these lists from pageNo 0.
 */
public class DeviceRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        // The rooms the employee may use in the company, with their devices and scenes.
        server.onUser("POST", "/baseInfo/base/room/selectEmpConfig", req -> StubServer.ok(group(store, empRooms(store, req))));
        server.onUser("POST", "/baseInfo/base/room/selectConfigByRoomId", req -> {
            List<JsonObject> rooms = store.where("rooms", "id", req.param("roomId"), "companyId", req.param("companyId"));
            return req.param("roomId") == null || rooms.isEmpty() ? StubServer.fail(601, "房间不存在") : StubServer.ok(group(store, rooms));
        });
        // Articles, newest first; a blank nType lists every kind.
        server.onUser("GET", "/baseInfo/news/select", req ->
                page(newestFirst(store.where("news", "ntype", req.param("nType")), "createTime"), req));
        // Runs a scene: no device is commanded here, the run is written to the scene log.
        server.onUser("POST", "/devsys/appDevScene/controlScene", req -> {
            JsonObject scene = null;
            for (JsonObject s : store.where("scenes", "id", req.param("sceneId"), "companyId", req.param("orgId"))) {
                scene = s;
            }
            if (req.param("sceneId") == null || scene == null) {
                return StubServer.fail(601, "场景不存在");
            }
            JsonObject record = new JsonObject();
            record.addProperty("orgId", req.param("orgId"));
            record.addProperty("type", "1");
            record.addProperty("time", System.currentTimeMillis());
            record.addProperty("devName", Store.str(scene, "name"));
            record.addProperty("userId", req.param("userId"));
            store.insert("deviceRecords", record);
            return StubServer.ok("");
        });
        // Device log (type "0") or scene log (type "1") of the company, newest first; with a userId, that
        // user's records only, and with a startTime or endTime above 0, those in the range.
        server.onUser("GET", "/devsys/record/list", req -> {
            if (req.param("orgId") == null || req.param("type") == null) {
                return StubServer.fail(601, "参数错误");
            }
            long start = Long.parseLong(req.params().getOrDefault("startTime", "0"));
            long end = Long.parseLong(req.params().getOrDefault("endTime", "0"));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : store.where("deviceRecords", "orgId", req.param("orgId"), "type", req.param("type"), "userId", req.param("userId"))) {
                long time = r.get("time").getAsLong();
                if ((start <= 0 || time >= start) && (end <= 0 || time <= end)) {
                    records.add(r);
                }
            }
            return page(newestFirst(records, "time"), req);
        });
        // The device library, grouped by deviceName in the order the groups first appear.
        server.onUser("POST", "/devsys/manufacturer/groupList", req -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject device : store.list("libraryDevices")) {
                String name = Store.str(device, "deviceName");
                if (!groups.containsKey(name)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("name", name);
                    g.add("list", new JsonArray());
                    groups.put(name, g);
                }
                groups.get(name).getAsJsonArray("list").add(device);
            }
            return page(new ArrayList<>(groups.values()), req);
        });
        // The devices of one type in the employee's rooms.
        server.onUser("POST", "/baseInfo/base/empDev/findListDev", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : empRooms(store, req)) {
                found.addAll(store.where("devices", "roomId", Store.str(room, "id"), "type", req.param("type")));
            }
            return StubServer.ok(found);
        });
    }

    /** The rooms of the request's company that its employee may use. */
    private static List<JsonObject> empRooms(Store store, Req req) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : store.where("rooms", "companyId", req.param("companyId"))) {
            JsonArray employees = room.getAsJsonArray("employeeIds");
            if (req.param("companyId") != null && employees != null && employees.contains(new JsonPrimitive(String.valueOf(req.param("employeeId"))))) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /** The rooms with their device and scene counts, and all their devices and scenes. */
    private static JsonObject group(Store store, List<JsonObject> rooms) {
        JsonArray roomList = new JsonArray();
        JsonArray devices = new JsonArray();
        JsonArray scenes = new JsonArray();
        for (JsonObject room : rooms) {
            List<JsonObject> roomDevices = store.where("devices", "roomId", Store.str(room, "id"));
            List<JsonObject> roomScenes = store.where("scenes", "roomId", Store.str(room, "id"));
            JsonObject r = room.deepCopy();
            r.addProperty("deviceNum", roomDevices.size());
            r.addProperty("sceneNum", roomScenes.size());
            roomList.add(r);
            roomDevices.forEach(devices::add);
            roomScenes.forEach(scenes::add);
        }
        JsonObject po = new JsonObject();
        po.add("baseRoomGroupList", roomList);
        po.add("devInfoList", devices);
        po.add("devSceneList", scenes);
        return po;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records, String field) {
        records.sort(Comparator.comparingLong((JsonObject r) -> {
            JsonElement e = r.get(field);
            return e == null ? 0 : e.getAsLong();
        }).reversed());
        return records;
    }

    /** Page pageNo (from 0) of pageSize records. */
    private static JsonObject page(List<?> all, Req req) {
        return StubServer.page(all, req.intParam("pageNo", 0) + 1, req.intParam("pageSize", 20));
    }
}
