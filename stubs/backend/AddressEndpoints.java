/*
 * Part of the stand-in backend server (BackendServer): the delivery addresses of the "my" tab and
 * the checkout. It answers the region picker's area tree (GET /ih-base/area/get/all,
 * from stubs/backend/address.json) and keeps each user's addresses in memory: the list
 * (GET /ih-platuser/addrMgt/get/address/{uId}, the default first), add (POST .../add/address,
 * JSON), update (PUT .../update/{id}, JSON) and delete (POST .../delete, form id). Only the
 * logged-in user's own addresses are read or changed; one address at most is the default.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AddressEndpoints {

    /** The area tree, relative to the working directory (the project root). */
    static final String SEED_PATH = "stubs/backend/address.json";
    private static final String PREFIX = "/ih-platuser/addrMgt/";
    private static final String[] FIELDS = {"deliveryName", "phone", "province", "provinceCode", "city",
            "cityCode", "area", "areaCode", "address"};

    /** Per server: the addresses stored, in the order they were added, and the next id. */
    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private AddressEndpoints() {
    }

    private static final class State {
        final List<JsonObject> addresses = new ArrayList<>();
        long nextId = 1;
    }

    private static synchronized State state(BackendServer server) {
        State state = STATES.get(server);
        if (state == null) {
            state = new State();
            STATES.put(server, state);
        }
        return state;
    }

    /** For tests: the addresses of the user with this id as stored (default first), copies. */
    public static List<JsonObject> addressesOf(BackendServer server, String userId) {
        synchronized (server) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : list(state(server), userId)) {
                list.add(element.getAsJsonObject().deepCopy());
            }
            return list;
        }
    }

    /**
     * For tests: stores an address (the fields the app sends, userId included) as POST add/address
     * would; throws when the server would refuse it.
     */
    public static void putAddress(BackendServer server, JsonObject sent) {
        synchronized (server) {
            String problem = save(state(server), string(sent, "userId"), sent, null);
            if (problem != null) {
                throw new IllegalArgumentException(problem);
            }
        }
    }

    /** The envelope for an address call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        String path = call.path;
        if (call.method.equals("GET") && path.equals("/ih-base/area/get/all")) {
            return server.envelope(0, "", readSeed().getAsJsonArray("areaTree"));
        }
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String route = call.method + " " + path.substring(PREFIX.length());
        boolean known = route.startsWith("GET get/address/") || route.equals("POST add/address")
                || route.startsWith("PUT update/") || route.equals("POST delete");
        if (!known) {
            return null;
        }
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        State state = state(server);
        if (route.startsWith("GET get/address/")) {
            if (!me.id.equals(path.substring((PREFIX + "get/address/").length()))) {
                return server.error("无权查看该用户的收货地址");
            }
            JsonObject data = new JsonObject();
            data.add("list", list(state, me.id));
            return server.envelope(0, "", data);
        }
        if (route.equals("POST delete")) {
            JsonObject address = own(state, me, call.param("id"));
            if (address == null) {
                return server.error("收货地址不存在");
            }
            state.addresses.remove(address);
            return server.envelope(0, "删除成功", null);
        }
        JsonElement body = call.json();
        if (!body.isJsonObject()) {
            return server.error("参数错误");
        }
        JsonObject address = null;
        if (route.startsWith("PUT update/")) {
            address = own(state, me, path.substring((PREFIX + "update/").length()));
            if (address == null) {
                return server.error("收货地址不存在");
            }
        }
        String problem = save(state, me.id, body.getAsJsonObject(), address);
        return problem != null ? server.error(problem) : server.envelope(0, "保存成功", null);
    }

    /**
     * Checks and stores a sent address as a new one (address null) or over the stored one; returns
     * what is wrong with it, or null when saved.
     */
    private static String save(State state, String userId, JsonObject sent, JsonObject address) {
        String problem = check(sent, userId);
        if (problem != null) {
            return problem;
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(state.nextId++));
            address.addProperty("userId", userId);
            address.addProperty("defaultFlag", 0);
            state.addresses.add(address);
        }
        for (String field : FIELDS) {
            address.addProperty(field, string(sent, field));
        }
        int defaultFlag = sent.has("defaultFlag") && sent.get("defaultFlag").getAsInt() == 1 ? 1 : 0;
        if (defaultFlag == 1) {
            // The new default replaces the old one.
            for (JsonObject other : state.addresses) {
                if (other.get("userId").getAsString().equals(userId)) {
                    other.addProperty("defaultFlag", 0);
                }
            }
        }
        address.addProperty("defaultFlag", defaultFlag);
        return null;
    }

    /** What is wrong with a sent address, or null. */
    private static String check(JsonObject sent, String userId) {
        if (!userId.equals(string(sent, "userId"))) {
            return "只能保存自己的收货地址";
        }
        if (isEmpty(string(sent, "deliveryName"))) {
            return "请填写收货人";
        }
        if (!BackendServer.isMobile(string(sent, "phone"))) {
            return "请填写正确的手机号码";
        }
        if (isEmpty(string(sent, "provinceCode")) || isEmpty(string(sent, "areaCode"))) {
            return "请选择所在地区";
        }
        if (isEmpty(string(sent, "address"))) {
            return "请填写详细地址";
        }
        return null;
    }

    /** The user's addresses, the default first, then in the order they were added. */
    private static JsonArray list(State state, String userId) {
        JsonArray list = new JsonArray();
        for (int pass = 1; pass >= 0; pass--) {
            for (JsonObject address : state.addresses) {
                if (address.get("userId").getAsString().equals(userId)
                        && address.get("defaultFlag").getAsInt() == pass) {
                    list.add(address);
                }
            }
        }
        return list;
    }

    private static JsonObject own(State state, BackendServer.User me, String id) {
        for (JsonObject address : state.addresses) {
            if (address.get("id").getAsString().equals(id) && address.get("userId").getAsString().equals(me.id)) {
                return address;
            }
        }
        return null;
    }

    private static JsonObject readSeed() {
        return BackendServer.readJson(SEED_PATH);
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString().trim();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
