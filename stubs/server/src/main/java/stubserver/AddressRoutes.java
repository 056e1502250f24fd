package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server: the address book. The departments of each company ("departments": companyId,
 * department, pinyin), and the people, read from the stored users' memberships (baseComEmployees),
 * so a user added to a company shows in its book. A queryString keeps the records whose name,
 * pinyin (or phone) holds it, ignoring case.
 */
public class AddressRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.onUser("GET", "/address/department/select", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : store.where("departments", "companyId", req.param("companyId"))) {
                if (matches(req.param("queryString"), d, "department", "pinyin")) {
                    list.add(d);
                }
            }
            return StubServer.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
        server.onUser("GET", "/address/employee/select", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject user : store.list("users")) {
                JsonArray members = user.has("baseComEmployees") ? user.getAsJsonArray("baseComEmployees") : new JsonArray();
                for (JsonElement e : members) {
                    JsonObject member = e.getAsJsonObject();
                    if (Store.filter(Collections.singletonList(member), req.params(), "companyId", "departmentId").isEmpty()
                            || !matches(req.param("queryString"), user, "name", "pinyin", "phone")) {
                        continue;
                    }
                    JsonObject contact = new JsonObject();
                    for (String field : new String[]{"id", "name", "phone", "pinyin", "headPortrait"}) {
                        contact.add(field, user.get(field));
                    }
                    JsonArray only = new JsonArray();
                    only.add(member);
                    contact.add("baseComEmployees", only);
                    list.add(contact);
                }
            }
            list.sort(Comparator.comparing(c -> String.valueOf(Store.str(c, "pinyin")).toLowerCase()));
            return StubServer.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
        });
    }

    /** True when the query is empty or one of the fields holds it, ignoring case. */
    private static boolean matches(String query, JsonObject record, String... fields) {
        if (query == null || query.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = Store.str(record, field);
            if (value != null && value.toLowerCase().contains(query.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
