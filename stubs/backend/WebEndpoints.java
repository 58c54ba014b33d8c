/*
 * Part of the stand-in backend server (see BackendServer): what the web and Flutter pages' native
 * side asks for. So far the news document lookup POST /ih-journalism/gdoc/get/selectId (JSON body
 * {action, classify, ownerId?, sourceId}), which NewsUtil.lookDetailByWeb calls for a Flutter
 * page's "ArticleDetail" link. The documents are the "documents" array of web.json beside this
 * file; each "read" lookup adds one to the document's read count. An unknown id (or one of another
 * classify) answers success with no data, which the app shows as "no such article".
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class WebEndpoints {

    static final String SEED_PATH = "stubs/backend/web.json";

    /** Per server: its documents (read once, then counted per read) and the lookups asked for. */
    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private WebEndpoints() {
    }

    private static final class State {
        final JsonObject seed;
        /** Each lookup as "ownerId/classify/sourceId" (ownerId empty when anonymous). */
        final List<String> lookups = new ArrayList<>();

        State(JsonObject seed) {
            this.seed = seed;
        }
    }

    private static synchronized State state(BackendServer server) {
        State state = STATES.get(server);
        if (state == null) {
            state = new State(BackendServer.readJson(SEED_PATH));
            STATES.put(server, state);
        }
        return state;
    }

    /** For tests: each document lookup so far, as "ownerId/classify/sourceId". */
    public static List<String> lookups(BackendServer server) {
        synchronized (server) {
            return new ArrayList<>(state(server).lookups);
        }
    }

    /** The envelope for one of these calls, or null when the path is not one of them. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        if (call.method.equals("POST") && call.path.equals("/ih-journalism/gdoc/get/selectId")) {
            return selectId(server, call);
        }
        return null;
    }

    private static JsonObject selectId(BackendServer server, BackendServer.Call call) {
        JsonElement body = call.json();
        if (body == null || !body.isJsonObject()) {
            return server.error("参数错误");
        }
        JsonObject query = body.getAsJsonObject();
        String sourceId = text(query, "sourceId");
        String classify = text(query, "classify");
        if (sourceId.isEmpty()) {
            return server.error("资讯id不能为空");
        }
        State state = state(server);
        synchronized (server) {
            state.lookups.add(text(query, "ownerId") + "/" + classify + "/" + sourceId);
            for (JsonElement item : state.seed.getAsJsonArray("documents")) {
                JsonObject document = item.getAsJsonObject();
                if (!sourceId.equals(text(document, "id"))
                        || (!classify.isEmpty() && !classify.equals(text(document, "classify")))) {
                    continue;
                }
                if ("read".equals(text(query, "action"))) {
                    long read = Long.parseLong(text(document, "docRead").isEmpty() ? "0" : text(document, "docRead"));
                    document.addProperty("docRead", String.valueOf(read + 1));
                }
                return server.envelope(0, "", document.deepCopy());
            }
        }
        return server.envelope(0, "", null);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
