package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in server: device control. No device is commanded; the attributes sent are written into the
 * stored device (collection "devices", found by sourceId, mac and company), so the next read of the device
 * shows them.
 */
public class DeviceControlRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        server.onUser("POST", "/devsys/appDevice/deiceControl", req -> {
            List<JsonObject> found = server.store().where("devices", "sourceId", req.param("sourceId"), "mac", req.param("deviceMac"),
                    "companyId", req.param("orgId"));
            if (req.param("sourceId") == null || found.isEmpty()) {
                return StubServer.fail(601, "设备不存在");
            }
            JsonObject device = found.get(0);
            if (!"ON".equals(Store.str(device, "live"))) {
                return StubServer.ok("设备不在线");
            }
            JsonObject sent = StubServer.GSON.fromJson(req.param("attrs"), JsonObject.class);
            if (!Objects.equals(Store.str(device, "type"), Store.str(sent, "type"))) {
                return StubServer.fail(601, "设备类型不符");
            }
            String attrsA = Store.str(device, "attrsA");
            JsonObject attrs = attrsA == null || attrsA.isEmpty() ? new JsonObject() : StubServer.GSON.fromJson(attrsA, JsonObject.class);
            String key = Store.str(sent, "key");
            if (key != null) {
                // A panel key: its bit of the hexadecimal status, key 1 the lowest.
                String status = Store.str(attrs, "status");
                int bits = status == null || status.isEmpty() ? 0 : Integer.parseInt(status, 16);
                int bit = 1 << (Integer.parseInt(key) - 1);
                bits = "1".equals(Store.str(sent, "sw" + key)) ? bits | bit : bits & ~bit;
                attrs.addProperty("status", Integer.toHexString(bits).toUpperCase());
            } else {
                for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                    // An empty value (a light's slider not yet moved) leaves the setting as it is.
                    if (!e.getKey().equals("type") && !"".equals(Store.str(sent, e.getKey()))) {
                        attrs.add(e.getKey(), e.getValue());
                    }
                }
                if ("tempControl".equals(Store.str(device, "type")) && sent.has("workMode")) {
                    // An air conditioner reports the mode as its supplier's status code, not as the command code sent
                    // (cool 0, heat 1, dry 2, auto 3): supplier 2 cool 1, heat 2, dry 3, auto 4; the others cool 3,
                    // heat 2, dry 4.
                    String[] status = "2".equals(Store.str(device, "supplier")) ? new String[]{"1", "2", "3", "4"} : new String[]{"3", "2", "4"};
                    int command = Integer.parseInt(Store.str(sent, "workMode"));
                    if (command < status.length) {
                        attrs.addProperty("workMode", status[command]);
                    }
                }
            }
            device.addProperty("attrsA", attrs.toString());
            if ("oneswi".equals(Store.str(device, "type")) && sent.has("swi")) {
                device.addProperty("status", Store.str(sent, "swi"));
            }
            return StubServer.ok("");
        });
    }
}
