/*
 * Part of the stand-in backend server (BackendServer): the home tab's endpoints, answered
 * from the seed catalogue stubs/backend/seed.json (banners, today's health calendar, departments and
 * doctors, local health organisations, news tags and their articles, recommended hospitals, the
 * benefit package, the default city) and from the request (city code, page, type, the user's token).
 * The home tab's videos are the first page of ContentEndpoints' video feed. The city chooser's
 * area tree and hot cities (GET /ih-base/area/index) come from the seed's areas and hotCities.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeEndpoints {

    /** The seed catalogue, relative to the working directory (the project root). */
    static final String SEED_PATH = "stubs/backend/seed.json";

    /**
     * Per server: its seed, read once (at the server's first request), and the benefit packages
     * bought (mobile -> expiry yyyy-MM-dd).
     */
    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private HomeEndpoints() {
    }

    private static final class State {
        final JsonObject seed;
        final Map<String, String> packageExpiry = new HashMap<>();
        /** Uses of a right of the package: "mobile:rightId" -> count. */
        final Map<String, Integer> rightUses = new HashMap<>();
        /** What each GET /ih-base/index asked for: "cityCode=..." or "geolocation=..." or "". */
        final List<String> homeQueries = new ArrayList<>();

        State(JsonObject seed) {
            this.seed = seed;
        }
    }

    private static synchronized State state(BackendServer server) {
        State state = STATES.get(server);
        if (state == null) {
            state = new State(readSeed());
            STATES.put(server, state);
        }
        return state;
    }

    private static JsonObject readSeed() {
        return BackendServer.readJson(SEED_PATH);
    }

    /**
     * For tests, as the payment would: the user with this mobile has bought the benefit package,
     * valid until expire (yyyy-MM-dd, inclusive).
     */
    public static void purchasePackage(BackendServer server, String mobile, String expire) {
        synchronized (server) {
            state(server).packageExpiry.put(mobile, expire);
        }
    }

    /** For InquiryEndpoints: the seed catalogue (its doctors and benefit package). */
    static JsonObject seed(BackendServer server) {
        return state(server).seed;
    }

    /** For InquiryEndpoints: the expiry (yyyy-MM-dd) of the package this mobile bought, else null. */
    static String packageExpiry(BackendServer server, String mobile) {
        return state(server).packageExpiry.get(mobile);
    }

    /**
     * For tests, as the right's own page would when it is used (a call, a report reading): the
     * user with this mobile has used one of the package right's remaining uses.
     */
    public static void useRight(BackendServer server, String mobile, String rightId) {
        synchronized (server) {
            state(server).rightUses.merge(mobile + ":" + rightId, 1, Integer::sum);
        }
    }

    /**
     * For tests: what each home-page call (GET /ih-base/index) asked for, in order:
     * "cityCode=&lt;code&gt;", else "geolocation=&lt;lat,lng&gt;", else "".
     */
    public static List<String> homeQueries(BackendServer server) {
        synchronized (server) {
            return new ArrayList<>(state(server).homeQueries);
        }
    }

    /** The envelope for a home-tab call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        if (!call.method.equals("GET")) {
            return null;
        }
        String path = call.path;
        State state = state(server);
        if (path.equals("/ih-base/index")) {
            return homeAllData(server, state, call);
        }
        if (path.equals("/ih-base/area/index")) {
            return areaIndex(server, state);
        }
        if (path.equals("/ih-system-config/system/banners/ads")) {
            return ok(server, byCity(array(state, "banners"), call.param("cityCode"), true));
        }
        if (path.equals("/ih-system-config/health-calendars/today")) {
            return healthCalendarsToday(server, state, call);
        }
        if (path.equals("/ih-system-config/third-party/zuoshouyisheng/h5/self-diagnosis/url")) {
            BackendServer.User me = server.authorized(call);
            if (me == null) {
                return server.tokenInvalid();
            }
            String url = state.seed.get("selfDiagnosisUrl").getAsString() + "?userId=" + me.id;
            return ok(server, new JsonPrimitive(url));
        }
        if (path.startsWith("/ih-base/org/cityCode/")) {
            JsonArray hospitals = byCity(array(state, "hospitals"), path.substring("/ih-base/org/cityCode/".length()), false);
            return ok(server, pageOf(hospitals, call.param("page"), call.param("pageSize"), false));
        }
        if (path.equals("/local-convenience/local/health/items")) {
            JsonArray orgs = filter(byCity(array(state, "localHealth"), call.param("cityCode"), false), "orgType", call.param("orgType"));
            return ok(server, pageOf(orgs, call.param("page"), call.param("pageSize"), false));
        }
        if (path.equals("/ih-base/dept/select/spellCode")) {
            return departments(server, state, call.param("type"));
        }
        if (path.equals("/ih-base/staff/api/list")) {
            return doctors(server, state, call);
        }
        if (path.equals("/ih-journalism/article/a/select/two")) {
            return ok(server, filter(array(state, "newsTags"), "toId", call.param("toId")));
        }
        if (path.equals("/ih-journalism/gdoc/get/gdocrec") && !ContentEndpoints.VIDEO_TYPE.equals(call.param("type"))) {
            // The articles of a news tag; the video feed (type 400) is ContentEndpoints'.
            JsonArray docs = filter(filter(array(state, "articles"), "classify", call.param("classify")), "type", call.param("type"));
            return ok(server, pageOf(docs, call.param("currentPage"), call.param("pageSize"), true));
        }
        if (path.equals("/benefit-package/benefit/user/packages/purchased")) {
            return packagesPurchased(server, state, call);
        }
        return null;
    }

    // ---- endpoints ----

    /**
     * The city of the home page: the one asked for, else the seed city nearest to the
     * geolocation "lat,lng", else the default city.
     */
    private static JsonObject homeAllData(BackendServer server, State state, BackendServer.Call call) {
        String cityCode = call.param("cityCode");
        String cityName = call.param("cityName");
        String geolocation = call.param("geolocation");
        state.homeQueries.add(!isEmpty(cityCode) ? "cityCode=" + cityCode
                : !isEmpty(geolocation) ? "geolocation=" + geolocation : "");
        JsonObject city = null;
        if (!isEmpty(cityCode)) {
            city = find(array(state, "cities"), "cityCode", cityCode);
            if (city == null) {
                // A city without seed data: it stays the chosen one, its lists are empty.
                JsonObject data = new JsonObject();
                data.addProperty("cityCode", cityCode);
                data.addProperty("cityName", cityName);
                return ok(server, data);
            }
        } else if (!isEmpty(call.param("geolocation"))) {
            city = nearest(array(state, "cities"), call.param("geolocation"));
        }
        if (city == null) {
            city = state.seed.getAsJsonObject("defaultCity");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cityCode", city.get("cityCode").getAsString());
        data.addProperty("cityName", city.get("cityName").getAsString());
        return ok(server, data);
    }

    /**
     * The city chooser's lists: the area tree (provinces with their cities; a grade 1 entry is a
     * city without sub-list) and the hot cities, looked up by code in that tree.
     */
    private static JsonObject areaIndex(BackendServer server, State state) {
        JsonArray areas = array(state, "areas").deepCopy();
        JsonArray hotCities = new JsonArray();
        for (JsonElement code : array(state, "hotCities")) {
            JsonObject area = findArea(areas, code.getAsString());
            if (area != null) {
                JsonObject hot = new JsonObject();
                hot.addProperty("areaCode", area.get("areaCode").getAsString());
                hot.addProperty("areaName", area.get("areaName").getAsString());
                hot.addProperty("grade", 3);
                hotCities.add(hot);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hotCities", hotCities);
        data.add("areas", areas);
        return ok(server, data);
    }

    private static JsonObject findArea(JsonArray areas, String code) {
        for (JsonElement element : areas) {
            JsonObject area = element.getAsJsonObject();
            if (code.equals(string(area, "areaCode"))) {
                return area;
            }
            JsonArray lower = area.getAsJsonArray("lowerArea");
            JsonObject found = lower == null ? null : findArea(lower, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Today's calendar of the logged-in user: the seed's times on today's date. */
    private static JsonObject healthCalendarsToday(BackendServer server, State state, BackendServer.Call call) {
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        if (!me.id.equals(call.param("userId"))) {
            return server.error("无权查看该用户的健康日历");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonArray list = new JsonArray();
        for (JsonElement element : array(state, "healthCalendar")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", seed.get("id").getAsString());
            item.addProperty("scheduleTime", today + " " + seed.get("time").getAsString());
            item.add("titleTags", seed.get("titleTags").deepCopy());
            JsonObject location = new JsonObject();
            location.addProperty("address", string(seed, "address"));
            location.addProperty("longitude", string(seed, "longitude"));
            location.addProperty("latitude", string(seed, "latitude"));
            item.add("location", location);
            list.add(item);
        }
        return ok(server, list);
    }

    /** Departments offering this consultation type ("1" text, "2" video); an empty type: all. */
    private static JsonObject departments(BackendServer server, State state, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(state, "departments")) {
            JsonObject dept = element.getAsJsonObject();
            if (isEmpty(type) || dept.getAsJsonArray("types").contains(new JsonPrimitive(type))) {
                JsonObject item = new JsonObject();
                item.addProperty("deptName", dept.get("deptName").getAsString());
                list.add(item);
            }
        }
        return ok(server, list);
    }

    /** Doctors of a city and department offering the type, at most num of them. */
    private static JsonObject doctors(BackendServer server, State state, BackendServer.Call call) {
        int num = number(call.param("num"), Integer.MAX_VALUE);
        String type = call.param("type");
        JsonArray list = new JsonArray();
        JsonArray doctors = filter(byCity(array(state, "doctors"), call.param("cityCode"), false), "deptName", call.param("deptName"));
        for (JsonElement element : doctors) {
            JsonObject doctor = element.getAsJsonObject();
            if (list.size() >= num) {
                break;
            }
            if (isEmpty(type) || doctor.getAsJsonArray("types").contains(new JsonPrimitive(type))) {
                JsonObject item = doctor.deepCopy();
                item.remove("types");
                item.remove("cityCode");
                list.add(item);
            }
        }
        return ok(server, list);
    }

    /** The logged-in user's package: PURCHASED until its expiry, then EXPIRED; else NOT_PURCHASED. */
    private static JsonObject packagesPurchased(BackendServer server, State state, BackendServer.Call call) {
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        return ok(server, purchase(server, me));
    }

    /**
     * The user's package as GET benefit-package/benefit/user/packages/purchased answers it (also
     * for the pediatric home's index), each right with the uses left after those recorded by useRight.
     */
    static JsonObject purchase(BackendServer server, BackendServer.User me) {
        State state = state(server);
        String expire = state.packageExpiry.get(me.mobile);
        JsonObject data = new JsonObject();
        if (expire == null) {
            data.addProperty("purchaseStatus", "NOT_PURCHASED");
            return data;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonObject pkg = state.seed.getAsJsonObject("benefitPackage");
        data.addProperty("purchasedBenefitPackageId", pkg.get("purchasedBenefitPackageId").getAsString());
        data.addProperty("userFamilyDoctorGroupId", pkg.get("userFamilyDoctorGroupId").getAsString());
        data.addProperty("purchaseStatus", expire.compareTo(today) >= 0 ? "PURCHASED" : "EXPIRED");
        JsonObject packageData = new JsonObject();
        packageData.addProperty("benefitPackageExpire", expire);
        JsonArray items = pkg.getAsJsonArray("items").deepCopy();
        for (JsonElement item : items) {
            JsonObject right = item.getAsJsonObject();
            int times = right.get("remainingTimes").getAsInt();
            Integer used = state.rightUses.get(me.mobile + ":" + right.get("id").getAsString());
            if (times >= 0 && used != null) {
                right.addProperty("remainingTimes", Math.max(0, times - used));
            }
        }
        packageData.add("userBenefitPackageItemList", items);
        data.add("userBenefitPackageData", packageData);
        return data;
    }

    // ---- helpers ----

    private static JsonObject ok(BackendServer server, JsonElement data) {
        return server.envelope(0, "", data);
    }

    private static JsonArray array(State state, String name) {
        return state.seed.getAsJsonArray(name);
    }

    /** The items of this city; with allCities, also those whose cityCode is empty. */
    private static JsonArray byCity(JsonArray items, String cityCode, boolean allCities) {
        JsonArray list = new JsonArray();
        for (JsonElement element : items) {
            String itemCity = string(element.getAsJsonObject(), "cityCode");
            if ((allCities && isEmpty(itemCity)) || (!isEmpty(cityCode) && cityCode.equals(itemCity))) {
                list.add(element);
            }
        }
        return list;
    }

    /** The items whose field equals value; all of them when value is empty. */
    private static JsonArray filter(JsonArray items, String field, String value) {
        if (isEmpty(value)) {
            return items;
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : items) {
            if (value.equals(string(element.getAsJsonObject(), field))) {
                list.add(element);
            }
        }
        return list;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        JsonArray found = filter(items, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonObject nearest(JsonArray cities, String geolocation) {
        String[] parts = geolocation.split(",");
        if (parts.length != 2) {
            return null;
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            double dLat = city.get("latitude").getAsDouble() - lat;
            double dLng = city.get("longitude").getAsDouble() - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    /**
     * One page (1-based) of the items as {data:[...]}, plus paging{currentPage, pageSize,
     * totalCount} when withPaging.
     */
    private static JsonObject pageOf(JsonArray items, String pageParam, String pageSizeParam, boolean withPaging) {
        int page = Math.max(1, number(pageParam, 1));
        int pageSize = Math.max(1, number(pageSizeParam, 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < items.size() && i < page * pageSize; i++) {
            JsonObject item = items.get(i).getAsJsonObject().deepCopy();
            item.remove("cityCode");
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        if (withPaging) {
            JsonObject paging = new JsonObject();
            paging.addProperty("currentPage", page);
            paging.addProperty("pageSize", pageSize);
            paging.addProperty("totalCount", items.size());
            body.add("paging", paging);
        }
        return body;
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
