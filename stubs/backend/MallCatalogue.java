/*
 * Part of the stand-in backend server (BackendServer): the mall's seed catalogue,
 * stubs/backend/mall.json (banners, goods groups, three levels of categories, brands, drug types,
 * price sections, hot words, shipping fee rule and the goods with their prices in thousandths of a
 * yuan), read once. Every answer is a copy, so endpoints may change what they hand out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public final class MallCatalogue {

    /** The catalogue, relative to the working directory (the project root). */
    static final String SEED_PATH = "stubs/backend/mall.json";

    private static JsonObject seed;

    private MallCatalogue() {
    }

    /** A copy of the whole catalogue. */
    static synchronized JsonObject seed() {
        if (seed == null) {
            seed = BackendServer.readJson(SEED_PATH);
        }
        return seed.deepCopy();
    }

    /** A copy of every goods item of the catalogue, in catalogue order. */
    static JsonArray goods() {
        return seed().getAsJsonArray("goods");
    }

    /** A copy of the goods item with this id, or null. */
    static JsonObject goods(String id) {
        for (JsonElement item : goods()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
