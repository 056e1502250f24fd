package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Stand-in server: the attendance area. Stored records (seed/attendance.json): "punches"
 * (employeeId, signType "1" sign-in / "2" sign-back, time), recorded at the server's time;
 * "repairRecords" (patch cards), "leaveApplies" and "overtimeApplies" of the employees (status "1" =
 * approved); "attendanceRules" (workStart, workEnd of a company).
 * The employees are the users' baseComEmployees. A seed time written "@-N HH:mm" means N days before
 * today at that clock time; it becomes epoch ms when first read.
 *
 * Every answer is computed from those records. An employee's record of a day holds the first sign-in
 * and the last sign-back (an approved patch card counts as a punch). Work type of a half: sign-in "1"
 * until workStart, else "2" late; sign-back "3" before workEnd (left early), else "4" on a day with
 * approved overtime, else "1"; an unpunched half of a leave day "5". The record's types: "1" normal
 * (in "1", back "1" or "4"), "2" late, "3" left early, "4" missing punch (no sign-in, or no sign-back
 * on a past day; not on leave), "5" leave (an approved leave covers the day), "6" overtime (back "4").
 * The counts are numbers of records per type. A period code sent with no range: "1" today, "2" this
 * year, "3" this month, "4" this year.
 */
public class AttendanceRoutes implements Routes {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.onUser("GET", "/attendance/repair/select", req -> applications(req, "repairRecords", "repairTime", "repairTime"));
        server.onUser("GET", "/attendance/leave/select", req -> applications(req, "leaveApplies", "startTime", "endTime"));
        server.onUser("GET", "/attendance/overtime/select", req -> applications(req, "overtimeApplies", "startTime", "endTime"));
        server.onUser("GET", "/attendance/record/today", req -> {
            JsonObject employee = employee(req.param("employeeId"));
            return employee == null ? fail(601, "不是员工") : ok(today(employee));
        });
        server.onUser("POST", "/attendance/record/signIn", req -> punch(req, "1"));
        server.onUser("POST", "/attendance/record/signBack", req -> punch(req, "2"));
        server.onUser("GET", "/attendance/record/select", req -> ok(records(req, range(req, null, ""))));
        server.onUser("GET", "/attendance/record/type", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject record : records(req, range(req, req.param("queryType"), ""))) {
                if (types(record).contains(req.param("type"))) {
                    out.add(record);
                }
            }
            return ok(out);
        });
        server.onUser("GET", "/attendance/statistics/day", req -> {
            long[] range = range(req, req.param("date"), "1");
            Map<String, int[]> days = new LinkedHashMap<>();
            for (Calendar c = day(range[0]); c.getTimeInMillis() <= range[1]; c.add(Calendar.DAY_OF_MONTH, 1)) {
                days.put(format("yyyy-MM-dd", c.getTimeInMillis()), new int[6]);
            }
            for (JsonObject record : records(req, range)) {
                count(days.get(Store.str(record, "dateString")), record);
            }
            return ok(counts(days, "date"));
        });
        server.onUser("GET", "/attendance/statistics/dayCard", req -> {
            List<JsonObject> employees = employees(req.param("companyId"));
            TreeSet<String> punched = new TreeSet<>();
            for (JsonObject record : records(employees, range(req, req.param("date"), "1"))) {
                if (record.has("signIn") || record.has("signBack")) {
                    punched.add(Store.str(record, "employeeId"));
                }
            }
            JsonObject allUser = new JsonObject();
            allUser.addProperty("puchUser", punched.size());
            allUser.addProperty("allUser", employees.size());
            return ok(allUser);
        });
        server.onUser("GET", "/attendance/statistics/month", req -> ok(months(req, employees(req.param("companyId")), req.param("date"))));
        server.onUser("GET", "/attendance/statistics/employee", req -> {
            JsonObject employee = employee(req.param("employeeId"));
            List<JsonObject> one = new ArrayList<>();
            if (employee != null) {
                one.add(employee);
            }
            return ok(months(req, one, null));
        });
        server.onUser("GET", "/attendance/statistics/staff", req -> {
            List<JsonObject> out = new ArrayList<>();
            long[] range = range(req, req.param("time"), "");
            for (JsonObject employee : employees(req.param("companyId"))) {
                List<JsonObject> one = new ArrayList<>();
                one.add(employee);
                int[] counts = new int[6];
                for (JsonObject record : records(one, range)) {
                    count(counts, record);
                }
                JsonObject emp = employee.deepCopy();
                for (int i = 0; i < 6; i++) {
                    emp.addProperty("type" + (i + 1), counts[i]);
                }
                out.add(emp);
            }
            return ok(out);
        });
    }

    // ---- applications and punches ----

    /** The employee's applications whose period meets the range (none given: all), latest first, paged. */
    private Object applications(Req req, String name, String startField, String endField) {
        long start = lng(req, "startTime");
        long end = lng(req, "endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : resolved(name)) {
            if (String.valueOf(req.param("employeeId")).equals(Store.str(a, "employeeId"))
                    && (start == 0 || end == 0 || a.get(startField).getAsLong() <= end && a.get(endField).getAsLong() >= start)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> Long.compare(b.get(startField).getAsLong(), a.get(startField).getAsLong()));
        return page(out, req.intParam("pageNo", 1), req.intParam("pageSize", 0));
    }

    /** Records a punch at the server's time; a second sign-in of a day is refused. Answers today's record. */
    private Object punch(Req req, String signType) {
        JsonObject employee = employee(req.param("employeeId"));
        if (employee == null) {
            return fail(601, "不是员工");
        }
        if ("1".equals(signType) && today(employee).has("signIn")) {
            return fail(601, "今天已签到");
        }
        JsonObject punch = new JsonObject();
        punch.addProperty("employeeId", Store.str(employee, "employeeId"));
        punch.addProperty("signType", signType);
        punch.addProperty("time", System.currentTimeMillis());
        server.store().insert("punches", punch);
        return ok(today(employee));
    }

    // ---- employees and periods ----

    /** The employees of a company (of all when companyId is empty), as the records name them. */
    private List<JsonObject> employees(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : server.store().list("users")) {
            if (!user.has("baseComEmployees")) {
                continue;
            }
            for (JsonElement e : user.getAsJsonArray("baseComEmployees")) {
                JsonObject member = e.getAsJsonObject();
                if (companyId == null || companyId.isEmpty() || companyId.equals(Store.str(member, "companyId"))) {
                    JsonObject employee = new JsonObject();
                    employee.addProperty("employeeId", Store.str(member, "employeeId"));
                    employee.addProperty("companyId", Store.str(member, "companyId"));
                    employee.addProperty("employeeName", Store.str(user, "name"));
                    employee.addProperty("departmentName", Store.str(member, "departmentName"));
                    employee.addProperty("headPortrait", Store.str(user, "headPortrait"));
                    out.add(employee);
                }
            }
        }
        return out;
    }

    private JsonObject employee(String employeeId) {
        for (JsonObject employee : employees(null)) {
            if (Store.str(employee, "employeeId").equals(employeeId)) {
                return employee;
            }
        }
        return null;
    }

    /** The request's startTime..endTime; without both, the period its code (or else def) names; else all time. */
    private static long[] range(Req req, String code, String def) {
        long start = lng(req, "startTime");
        long end = lng(req, "endTime");
        if (start != 0 && end != 0) {
            return new long[]{start, end};
        }
        Calendar c = day(System.currentTimeMillis());
        int unit;
        switch (code == null || code.isEmpty() ? def : code) {
            case "1":
                unit = Calendar.DAY_OF_MONTH;
                break;
            case "3":
                c.set(Calendar.DAY_OF_MONTH, 1);
                unit = Calendar.MONTH;
                break;
            case "2":
            case "4":
                c.set(Calendar.DAY_OF_YEAR, 1);
                unit = Calendar.YEAR;
                break;
            default:
                return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
        }
        start = c.getTimeInMillis();
        c.add(unit, 1);
        return new long[]{start, c.getTimeInMillis() - 1};
    }

    // ---- records and counts ----

    private List<JsonObject> records(Req req, long[] range) {
        String employeeId = req.param("employeeId");
        List<JsonObject> employees = employees(req.param("companyId"));
        if (employeeId != null && !employeeId.isEmpty()) {
            employees.removeIf(e -> !employeeId.equals(Store.str(e, "employeeId")));
        }
        return records(employees, range);
    }

    /** One record per employee and day in the range that has a punch or a leave, by day. */
    private List<JsonObject> records(List<JsonObject> employees, long[] range) {
        List<JsonObject> punches = punches();
        List<JsonObject> leaves = approved("leaveApplies");
        TreeSet<String> keys = new TreeSet<>();
        for (JsonObject employee : employees) {
            String id = Store.str(employee, "employeeId");
            for (JsonObject p : punches) {
                long t = p.get("time").getAsLong();
                if (id.equals(Store.str(p, "employeeId")) && t >= range[0] && t <= range[1]) {
                    keys.add(day(t).getTimeInMillis() + " " + id);
                }
            }
            for (JsonObject leave : leaves) {
                if (!id.equals(Store.str(leave, "employeeId"))) {
                    continue;
                }
                Calendar c = day(Math.max(leave.get("startTime").getAsLong(), range[0]));
                for (; c.getTimeInMillis() <= Math.min(leave.get("endTime").getAsLong(), range[1]); c.add(Calendar.DAY_OF_MONTH, 1)) {
                    keys.add(c.getTimeInMillis() + " " + id);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String key : keys) {
            String[] parts = key.split(" ");
            for (JsonObject employee : employees) {
                if (parts[1].equals(Store.str(employee, "employeeId"))) {
                    out.add(record(employee, Long.parseLong(parts[0]), punches, leaves));
                }
            }
        }
        return out;
    }

    private JsonObject today(JsonObject employee) {
        return record(employee, day(System.currentTimeMillis()).getTimeInMillis(), punches(), approved("leaveApplies"));
    }

    /** The employee's record of the day starting at dayStart. */
    private JsonObject record(JsonObject employee, long dayStart, List<JsonObject> punches, List<JsonObject> leaves) {
        Calendar next = day(dayStart);
        next.add(Calendar.DAY_OF_MONTH, 1);
        long dayEnd = next.getTimeInMillis() - 1;
        String id = Store.str(employee, "employeeId");
        Long in = null;
        Long back = null;
        for (JsonObject p : punches) {
            long t = p.get("time").getAsLong();
            if (id.equals(Store.str(p, "employeeId")) && t >= dayStart && t <= dayEnd) {
                if ("1".equals(Store.str(p, "signType")) && (in == null || t < in)) {
                    in = t;
                } else if ("2".equals(Store.str(p, "signType")) && (back == null || t > back)) {
                    back = t;
                }
            }
        }
        boolean leave = covers(leaves, id, dayStart, dayEnd);
        JsonObject rule = server.store().find("attendanceRules", "companyId", Store.str(employee, "companyId"));
        JsonObject record = employee.deepCopy();
        record.remove("companyId");
        record.addProperty("dateString", format("yyyy-MM-dd", dayStart));
        if (in != null) {
            record.addProperty("signIn", in);
            record.addProperty("inWorkType", format("HH:mm", in).compareTo(clock(rule, "workStart", "09:00")) <= 0 ? "1" : "2");
        } else if (leave) {
            record.addProperty("inWorkType", "5");
        }
        if (back != null) {
            record.addProperty("signBack", back);
            record.addProperty("backWorkType", format("HH:mm", back).compareTo(clock(rule, "workEnd", "18:00")) < 0 ? "3"
                    : covers(approved("overtimeApplies"), id, dayStart, dayEnd) ? "4" : "1");
        } else if (leave) {
            record.addProperty("backWorkType", "5");
        }
        record.addProperty("dayStart", dayStart);
        return record;
    }

    /** The record's types, "1".."6" (see the class comment). */
    private static List<String> types(JsonObject record) {
        List<String> types = new ArrayList<>();
        String in = Store.str(record, "inWorkType");
        String back = Store.str(record, "backWorkType");
        boolean leave = "5".equals(in) || "5".equals(back);
        if ("1".equals(in) && ("1".equals(back) || "4".equals(back))) {
            types.add("1");
        }
        if ("2".equals(in)) {
            types.add("2");
        }
        if ("3".equals(back)) {
            types.add("3");
        }
        if (!leave && (in == null || back == null && record.get("dayStart").getAsLong() < day(System.currentTimeMillis()).getTimeInMillis())) {
            types.add("4");
        }
        if (leave) {
            types.add("5");
        }
        if ("4".equals(back)) {
            types.add("6");
        }
        return types;
    }

    private static void count(int[] counts, JsonObject record) {
        if (counts != null) {
            for (String type : types(record)) {
                counts[Integer.parseInt(type) - 1]++;
            }
        }
    }

    /** Per month ("1".."12") of the range: the counts of the employees' records. */
    private List<JsonObject> months(Req req, List<JsonObject> employees, String code) {
        long[] range = range(req, code, "2");
        Map<String, int[]> months = new LinkedHashMap<>();
        Calendar c = day(range[0]);
        for (c.set(Calendar.DAY_OF_MONTH, 1); c.getTimeInMillis() <= range[1]; c.add(Calendar.MONTH, 1)) {
            months.put(format("yyyy-M", c.getTimeInMillis()), new int[6]);
        }
        for (JsonObject record : records(employees, range)) {
            count(months.get(format("yyyy-M", record.get("dayStart").getAsLong())), record);
        }
        List<JsonObject> out = counts(months, "mouth");
        for (JsonObject month : out) {
            String key = Store.str(month, "mouth");
            month.addProperty("mouth", key.substring(key.indexOf('-') + 1));
        }
        return out;
    }

    private static List<JsonObject> counts(Map<String, int[]> counts, String labelField) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(labelField, e.getKey());
            for (int i = 0; i < 6; i++) {
                o.addProperty("type" + (i + 1), e.getValue()[i]);
            }
            out.add(o);
        }
        return out;
    }

    // ---- stored records ----

    /** The punches, with the approved patch cards as punches. */
    private List<JsonObject> punches() {
        List<JsonObject> punches = resolved("punches");
        for (JsonObject repair : approved("repairRecords")) {
            JsonObject p = repair.deepCopy();
            p.add("time", repair.get("repairTime"));
            punches.add(p);
        }
        return punches;
    }

    private List<JsonObject> approved(String name) {
        List<JsonObject> out = resolved(name);
        out.removeIf(a -> !"1".equals(Store.str(a, "status")));
        return out;
    }

    private static boolean covers(List<JsonObject> applications, String employeeId, long dayStart, long dayEnd) {
        for (JsonObject a : applications) {
            if (employeeId.equals(Store.str(a, "employeeId"))
                    && a.get("startTime").getAsLong() <= dayEnd && a.get("endTime").getAsLong() >= dayStart) {
                return true;
            }
        }
        return false;
    }

    /** The collection's records, their "@-N HH:mm" seed times turned into epoch ms (in the store too). */
    private List<JsonObject> resolved(String name) {
        List<JsonObject> records = server.store().list(name);
        for (JsonObject record : records) {
            for (String field : new ArrayList<>(record.keySet())) {
                String value = Store.str(record, field);
                if (value != null && value.startsWith("@-")) {
                    String[] parts = value.substring(2).split("[ :]");
                    Calendar c = day(System.currentTimeMillis());
                    c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(parts[0]));
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[1]));
                    c.set(Calendar.MINUTE, Integer.parseInt(parts[2]));
                    record.addProperty(field, c.getTimeInMillis());
                }
            }
        }
        return records;
    }

    private static String clock(JsonObject rule, String field, String def) {
        String value = rule == null ? null : Store.str(rule, field);
        return value == null ? def : value;
    }

    private static Calendar day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    private static long lng(Req req, String name) {
        try {
            return Long.parseLong(req.param(name).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
