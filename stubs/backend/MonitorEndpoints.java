/*
 * Part of the stand-in backend server (BackendServer): the legacy health monitor's blood pressure
 * endpoints, for the logged-in user only:
 * POST /ih-system-config/health-monitor/blood-pressures (JSON {high, low, pulse, monitorTime
 * "yyyy-MM-dd HH:mm:ss", userId}) stores a reading and answers it;
 * GET .../blood-pressures?startDate&endDate&userId (yyyy-MM-dd, both days included) answers the
 * readings of those days, newest first; GET .../blood-pressures/latest?userId answers the newest
 * reading, or null data when there is none. A reading is answered as {deviceId, monitorTime,
 * high{indexValue, referenceResult}, low{...}, pulse{...}}, the reference result ("low", "normal"
 * or "high") computed from the value.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MonitorEndpoints {

    private static final String PATH = "/ih-system-config/health-monitor/blood-pressures";

    /** Per server: the readings stored, by the user's mobile, in the order they came. */
    private static final Map<BackendServer, Map<String, List<Reading>>> STATES = new WeakHashMap<>();

    private MonitorEndpoints() {
    }

    private static final class Reading {
        final int high;
        final int low;
        final int pulse;
        final String monitorTime;
        final String deviceId;

        Reading(int high, int low, int pulse, String monitorTime, String deviceId) {
            this.high = high;
            this.low = low;
            this.pulse = pulse;
            this.monitorTime = monitorTime;
            this.deviceId = deviceId;
        }
    }

    /** For tests: "high/low/pulse monitorTime" of each reading stored for the user with this mobile. */
    public static List<String> readings(BackendServer server, String mobile) {
        synchronized (server) {
            List<String> list = new ArrayList<>();
            for (Reading r : state(server).getOrDefault(mobile, new ArrayList<>())) {
                list.add(r.high + "/" + r.low + "/" + r.pulse + " " + r.monitorTime);
            }
            return list;
        }
    }

    private static Map<String, List<Reading>> state(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new HashMap<>());
    }

    /** The envelope for a health monitor call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        if (!call.path.equals(PATH) && !call.path.equals(PATH + "/latest")) {
            return null;
        }
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        List<Reading> mine = state(server).computeIfAbsent(me.mobile, m -> new ArrayList<>());
        if (call.method.equals("POST") && call.path.equals(PATH)) {
            return save(server, call, me, mine);
        }
        if (!call.method.equals("GET")) {
            return null;
        }
        if (!me.id.equals(call.param("userId"))) {
            return server.error("无权查看该用户的血压数据");
        }
        if (call.path.endsWith("/latest")) {
            Reading latest = null;
            for (Reading r : mine) {
                if (latest == null || r.monitorTime.compareTo(latest.monitorTime) >= 0) {
                    latest = r;
                }
            }
            return server.envelope(0, "", latest == null ? null : json(latest));
        }
        String start = call.param("startDate");
        String end = call.param("endDate");
        if (!isDate(start) || !isDate(end) || start.compareTo(end) > 0) {
            return server.error("日期范围错误");
        }
        List<Reading> found = new ArrayList<>();
        for (Reading r : mine) {
            String day = r.monitorTime.substring(0, 10);
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                found.add(r);
            }
        }
        found.sort((a, b) -> b.monitorTime.compareTo(a.monitorTime));
        JsonArray data = new JsonArray();
        for (Reading r : found) {
            data.add(json(r));
        }
        return server.envelope(0, "", data);
    }

    private static JsonObject save(BackendServer server, BackendServer.Call call, BackendServer.User me, List<Reading> mine) {
        JsonElement body = call.json();
        if (!body.isJsonObject()) {
            return server.error("请求内容错误");
        }
        JsonObject request = body.getAsJsonObject();
        if (!me.id.equals(text(request, "userId"))) {
            return server.error("只能保存自己的血压数据");
        }
        int high = number(request, "high");
        int low = number(request, "low");
        int pulse = Math.max(number(request, "pulse"), 0);
        String time = text(request, "monitorTime");
        if (high <= 0 || low <= 0 || high > 300 || low >= high) {
            return server.error("血压数值有误，收缩压应高于舒张压");
        }
        if (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return server.error("测量时间格式错误");
        }
        Reading reading = new Reading(high, low, pulse, time, text(request, "deviceId"));
        mine.add(reading);
        return server.envelope(0, "保存成功", json(reading));
    }

    private static JsonObject json(Reading r) {
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", r.deviceId);
        data.addProperty("monitorTime", r.monitorTime);
        data.add("high", index(r.high, 90, 140));
        data.add("low", index(r.low, 60, 90));
        // No pulse was measured (manual input sends 0).
        data.add("pulse", r.pulse > 0 ? index(r.pulse, 60, 101) : null);
        return data;
    }

    /** The value with "low" under lowBelow, "high" from highFrom on, else "normal". */
    private static JsonObject index(int value, int lowBelow, int highFrom) {
        JsonObject index = new JsonObject();
        index.addProperty("indexValue", String.valueOf(value));
        index.addProperty("referenceResult", value < lowBelow ? "low" : value >= highFrom ? "high" : "normal");
        return index;
    }

    private static boolean isDate(String text) {
        return text != null && text.matches("\\d{4}-\\d{2}-\\d{2}");
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject object, String name) {
        try {
            JsonElement e = object.get(name);
            return e == null || e.isJsonNull() ? -1 : e.getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
