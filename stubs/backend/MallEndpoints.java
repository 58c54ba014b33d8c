/*
 * Part of the stand-in backend server (BackendServer): the mall catalogue's endpoints,
 * under both prefixes the app uses (/mall-app/... and /meta-mall-app/...): goods groups,
 * recommended goods, goods search with its filters and sort orders, the filter options of a search
 * (goods/screen), the category tree, hot search words, goods detail (with the caller's favourite
 * flag), the user's favourites (list, add, batch delete), and the mall home banners
 * (/ih-system-config/system/banners/items/mall_index). Answered from the seed catalogue
 * (MallCatalogue, stubs/backend/mall.json, prices in thousandths of a yuan) and what was sent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class MallEndpoints {

    /** Per server: its copy of the catalogue and each user's favourites (mobile -> goods ids). */
    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private MallEndpoints() {
    }

    private static final class State {
        final JsonObject seed = MallCatalogue.seed();
        final Map<String, Set<String>> favorites = new HashMap<>();

        JsonArray array(String name) {
            return seed.getAsJsonArray(name).deepCopy();
        }

        JsonObject goods(String id) {
            for (JsonElement item : seed.getAsJsonArray("goods")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return item.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    private static synchronized State state(BackendServer server) {
        State state = STATES.get(server);
        if (state == null) {
            state = new State();
            STATES.put(server, state);
        }
        return state;
    }

    /** For tests, as the shop's back office would: puts one more goods item into this server's catalogue. */
    public static void addGoods(BackendServer server, JsonObject goods) {
        synchronized (server) {
            state(server).seed.getAsJsonArray("goods").add(goods.deepCopy());
        }
    }

    /** For tests, as the user's other device would: the user with this mobile favours this goods item. */
    public static void favorite(BackendServer server, String mobile, String goodsId) {
        synchronized (server) {
            state(server).favorites.computeIfAbsent(mobile, m -> new LinkedHashSet<>()).add(goodsId);
        }
    }

    /** For tests: the goods ids the user with this mobile has among the favourites, newest last. */
    public static List<String> favorites(BackendServer server, String mobile) {
        synchronized (server) {
            Set<String> mine = state(server).favorites.get(mobile);
            return mine == null ? new ArrayList<String>() : new ArrayList<>(mine);
        }
    }

    /** The envelope for a mall catalogue call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        String path = call.path;
        String method = call.method;
        State state = state(server);
        if (method.equals("GET") && path.equals("/ih-system-config/system/banners/items/mall_index")) {
            return ok(server, state.array("banners"));
        }
        String rest;
        if (path.startsWith("/mall-app/")) {
            rest = path.substring("/mall-app".length());
        } else if (path.startsWith("/meta-mall-app/")) {
            rest = path.substring("/meta-mall-app".length());
        } else {
            return null;
        }
        if (rest.equals("/user/favorites") || rest.startsWith("/user/favorites/")) {
            return favoritesCall(server, state, call, rest);
        }
        if (!method.equals("GET")) {
            return null;
        }
        if (rest.equals("/index/goods/groups")) {
            return ok(server, state.array("groups"));
        }
        if (rest.equals("/index/recommend/goods")) {
            // Recommended: the goods on sale, best sellers first.
            List<JsonObject> goods = search(state, new HashMap<String, String>() {{
                put("isAvailable", "true");
                put("orderBy", "SALES_VOLUME_DESC");
            }});
            return ok(server, page(goods, call));
        }
        if (rest.equals("/goods")) {
            return ok(server, page(search(state, call.params), call));
        }
        if (rest.equals("/goods/screen")) {
            return screen(server, state, call);
        }
        if (rest.equals("/goods/categories")) {
            return ok(server, state.array("categories"));
        }
        if (rest.equals("/search")) {
            return ok(server, state.array("hotWords"));
        }
        if (rest.startsWith("/goods/")) {
            JsonObject goods = state.goods(rest.substring("/goods/".length()));
            if (goods == null) {
                return server.error("商品不存在");
            }
            BackendServer.User me = server.authorized(call);
            Set<String> mine = me == null ? null : state.favorites.get(me.mobile);
            goods.addProperty("favorites", mine != null && mine.contains(goods.get("id").getAsString()));
            return ok(server, goods);
        }
        return null;
    }

    // ---- favourites ----

    private static JsonObject favoritesCall(BackendServer server, State state, BackendServer.Call call, String rest) {
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        Set<String> mine = state.favorites.get(me.mobile);
        if (mine == null) {
            mine = new LinkedHashSet<>();
            state.favorites.put(me.mobile, mine);
        }
        if (call.method.equals("POST") && rest.startsWith("/user/favorites/")) {
            String id = rest.substring("/user/favorites/".length());
            if (state.goods(id) == null) {
                return server.error("商品不存在");
            }
            mine.remove(id);
            mine.add(id);
            return server.envelope(0, "收藏成功", null);
        }
        if (call.method.equals("DELETE") && rest.equals("/user/favorites")) {
            JsonElement ids = call.json();
            if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return server.error("请选择要取消收藏的商品");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                mine.remove(id.getAsString());
            }
            return server.envelope(0, "已取消收藏", null);
        }
        if (call.method.equals("GET") && rest.equals("/user/favorites")) {
            // Newest favourite first.
            List<JsonObject> goods = new ArrayList<>();
            for (String id : mine) {
                JsonObject item = state.goods(id);
                if (item != null) {
                    item.addProperty("favorites", true);
                    goods.add(0, item);
                }
            }
            return ok(server, page(goods, call));
        }
        return null;
    }

    // ---- search ----

    /** The goods matching the search params (as GET goods takes them), in the asked order. */
    private static List<JsonObject> search(State state, Map<String, String> params) {
        String name = blankToNull(params.get("searchName"));
        String categoryId = blankToNull(params.get("categoryId"));
        Set<String> categories = categoryId == null ? null : subtree(state.seed.getAsJsonArray("categories"), categoryId);
        String price = blankToNull(params.get("priceSection"));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            if (name != null && !(contains(item, "goodsName", name) || contains(item, "subtitle", name)
                    || contains(item, "indication", name))) {
                continue;
            }
            if (categories != null && !categories.contains(string(item, "categoryId"))) {
                continue;
            }
            if (!matches(item, "groupId", params.get("groupId")) || !matches(item, "brandId", params.get("brandId"))
                    || !matches(item, "drugType", params.get("type")) || !matches(item, "groupType", params.get("groupType"))) {
                continue;
            }
            if ("true".equals(params.get("isAvailable"))
                    && !(item.get("isAvailable").getAsBoolean() && item.get("repertoryCount").getAsInt() > 0)) {
                continue;
            }
            if (price != null && !inSection(item.get("salePrice").getAsLong(), price)) {
                continue;
            }
            goods.add(item.deepCopy());
        }
        String orderBy = params.get("orderBy");
        if (orderBy != null) {
            String field = orderBy.startsWith("PRICE") ? "salePrice" : orderBy.startsWith("SALES_VOLUME") ? "sales" : null;
            if (field != null) {
                Comparator<JsonObject> order = Comparator.comparingLong(g -> g.get(field).getAsLong());
                goods.sort(orderBy.endsWith("_DESC") ? order.reversed() : order);
            }
        }
        return goods;
    }

    /** The filter options for the goods of a search scope (keyword, group, category). */
    private static JsonObject screen(BackendServer server, State state, BackendServer.Call call) {
        Map<String, String> scope = new HashMap<>();
        scope.put("searchName", call.param("searchName"));
        scope.put("groupId", call.param("groupId"));
        scope.put("categoryId", call.param("categoryId"));
        List<JsonObject> goods = search(state, scope);
        JsonArray prices = new JsonArray();
        for (JsonElement section : state.array("prices")) {
            for (JsonObject item : goods) {
                if (inSection(item.get("salePrice").getAsLong(), section.getAsString())) {
                    prices.add(section);
                    break;
                }
            }
        }
        JsonObject screen = new JsonObject();
        screen.add("prices", prices);
        screen.add("drugTypes", used(state.array("drugTypes"), "goodsType", goods, "drugType"));
        screen.add("brands", used(state.array("brands"), "id", goods, "brandId"));
        return ok(server, screen);
    }

    /** The options whose key some of the goods carry in goodsField. */
    private static JsonArray used(JsonArray options, String key, List<JsonObject> goods, String goodsField) {
        JsonArray result = new JsonArray();
        for (JsonElement option : options) {
            for (JsonObject item : goods) {
                if (option.getAsJsonObject().get(key).getAsString().equals(string(item, goodsField))) {
                    result.add(option);
                    break;
                }
            }
        }
        return result;
    }

    /** A price (thousandths of a yuan) in a section of yuan: "20-50" (from inclusive) or "200以上". */
    private static boolean inSection(long price, String section) {
        String[] bounds = section.replace("以上", "").split("-");
        long from = Long.parseLong(bounds[0].trim()) * 1000;
        if (bounds.length < 2) {
            return price >= from;
        }
        return price >= from && price < Long.parseLong(bounds[1].trim()) * 1000;
    }

    /** The category with this id and every category below it. */
    private static Set<String> subtree(JsonArray categories, String id) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonArray children = category.getAsJsonArray("children");
            if (category.get("id").getAsString().equals(id)) {
                ids.add(id);
                collect(children, ids);
            } else if (children != null) {
                ids.addAll(subtree(children, id));
            }
        }
        return ids;
    }

    private static void collect(JsonArray categories, Set<String> ids) {
        if (categories == null) {
            return;
        }
        for (JsonElement element : categories) {
            ids.add(element.getAsJsonObject().get("id").getAsString());
            collect(element.getAsJsonObject().getAsJsonArray("children"), ids);
        }
    }

    // ---- helpers ----

    /** One page as GoodResponse: {data: [goods], totalCount}. */
    private static JsonObject page(List<JsonObject> goods, BackendServer.Call call) {
        int page = Math.max(1, number(call.param("page"), 1));
        int pageSize = Math.max(1, number(call.param("pageSize"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < goods.size() && i < page * pageSize; i++) {
            data.add(goods.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("totalCount", goods.size());
        return body;
    }

    private static JsonObject ok(BackendServer server, JsonElement data) {
        return server.envelope(0, "成功", data);
    }

    private static boolean matches(JsonObject item, String field, String wanted) {
        return blankToNull(wanted) == null || wanted.equals(string(item, field));
    }

    private static boolean contains(JsonObject item, String field, String text) {
        String value = string(item, field);
        return value != null && value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
