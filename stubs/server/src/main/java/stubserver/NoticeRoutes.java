package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server: the notices area. Approvers ("approvers": an employee of a company and the kind
 * of requests it approves), patch-card requests ("patchCards", state "1" waiting, "2" approved,
 * "3" refused) and the companies' notices ("sysnotices", one "type" a row of the message centre).
 */
public class NoticeRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.onUser("GET", "/attendance/approver/check", req -> {
            List<JsonObject> list = new ArrayList<>();
            if (employee(req) != null) {
                list.addAll(store.where("approvers", "companyId", req.param("companyId"), "employeeId", employee(req)));
            }
            return StubServer.ok(list);
        });
        server.onUser("GET", "/attendance/repair/search", req -> {
            String type = req.param("approverType");
            if (approver(store, req, type) == null) {
                return StubServer.fail(601, "权限不足，您不是审批人");
            }
            String states = req.param("state") == null ? "" : req.param("state");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject card : store.where("patchCards", "companyId", req.param("companyId"), "approverType", type)) {
                if (states.isEmpty() || states.contains(Store.str(card, "state"))) {
                    list.add(card);
                }
            }
            return StubServer.page(newestFirst(list), req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
        server.onUser("POST", "/attendance/repair/approve", req -> {
            String state = req.param("state");
            JsonObject card = store.find("patchCards", "id", req.param("id"));
            if (!"2".equals(state) && !"3".equals(state)) {
                return StubServer.fail(601, "审批结果错误");
            }
            if (card == null || !Store.str(card, "companyId").equals(req.param("companyId"))) {
                return StubServer.fail(601, "没有该补卡申请");
            }
            if (approver(store, req, Store.str(card, "approverType")) == null) {
                return StubServer.fail(601, "权限不足，您不是审批人");
            }
            if (!"1".equals(Store.str(card, "state"))) {
                return StubServer.fail(601, "该申请已审批");
            }
            card.addProperty("state", state);
            card.addProperty("approverName", req.param("approverName"));
            card.addProperty("approveTime", System.currentTimeMillis());
            return StubServer.ok("");
        });
        server.onUser("GET", "/baseInfo/sysnotice/select", req -> StubServer.page(
                newestFirst(Store.filter(store.list("sysnotices"), req.params(), "companyId", "type")),
                req.intParam("pageNo", 1), req.intParam("pageSize", 0)));
    }

    /** The employeeId of the request when the signed-in user is that employee of companyId, else null. */
    private static String employee(Req req) {
        String id = req.param("employeeId");
        for (JsonElement e : req.user().getAsJsonArray("baseComEmployees")) {
            JsonObject member = e.getAsJsonObject();
            if (id != null && id.equals(Store.str(member, "employeeId"))
                    && Store.str(member, "companyId").equals(req.param("companyId"))) {
                return id;
            }
        }
        return null;
    }

    /** The caller's approver record for that kind of request in the company, or null. */
    private static JsonObject approver(Store store, Req req, String type) {
        String employee = employee(req);
        if (employee == null || type == null) {
            return null;
        }
        List<JsonObject> list = store.where("approvers", "companyId", req.param("companyId"),
                "employeeId", employee, "approverType", type);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return list;
    }
}
