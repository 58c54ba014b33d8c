/*
 * Part of the stand-in backend server (see BackendServer): the content feeds. So far the
 * article/video feed GET /ih-journalism/gdoc/get/gdocrec (classify, type, currentPage, pageSize),
 * which the health videos tab (GoodLookFragment, type 400) pages through. The items come from the
 * "videos" array of seed.json beside this file when it has one; otherwise a fixed number of videos
 * is generated. Each page is cut from that list per request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class ContentEndpoints {

    /** How many videos the feed holds when seed.json has none. */
    static final int VIDEO_COUNT = 25;
    /** The feed type of videos, as GoodLookFragment asks for it. */
    static final String VIDEO_TYPE = "400";

    private static final File SEED = new File("stubs/backend/seed.json");

    private ContentEndpoints() {
    }

    /** The envelope for a content call, or null when the path is not one of these endpoints. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        if (call.method.equals("GET") && call.path.equals("/ih-journalism/gdoc/get/gdocrec")) {
            return gdocrec(server, call);
        }
        return null;
    }

    private static JsonObject gdocrec(BackendServer server, BackendServer.Call call) {
        int currentPage = positive(call.param("currentPage"), 1);
        int pageSize = positive(call.param("pageSize"), 20);
        if (currentPage < 1 || pageSize < 1) {
            return server.envelope(BackendServer.ERROR_CODE, "分页参数错误", null);
        }
        JsonArray all = items(call.param("type"), call.param("classify"));
        JsonArray page = new JsonArray();
        long from = (long) (currentPage - 1) * pageSize;
        for (long i = from; i < Math.min(all.size(), from + pageSize); i++) {
            page.add(all.get((int) i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("currentPage", currentPage);
        paging.addProperty("pageSize", pageSize);
        paging.addProperty("totalCount", all.size());
        JsonObject data = new JsonObject();
        data.add("data", page);
        data.add("paging", paging);
        return server.envelope(0, "", data);
    }

    /** The whole feed of this type (and classify, when given). */
    private static JsonArray items(String type, String classify) {
        JsonArray seeded = seedVideos();
        JsonArray all = new JsonArray();
        if (!VIDEO_TYPE.equals(type)) {
            // Only the video feed is served so far.
            return all;
        }
        if (seeded != null) {
            for (JsonElement item : seeded) {
                JsonObject video = item.getAsJsonObject();
                if (classify == null || classify.isEmpty() || !video.has("classify")
                        || classify.equals(video.get("classify").getAsString())) {
                    all.add(video);
                }
            }
            return all;
        }
        for (int n = 1; n <= VIDEO_COUNT; n++) {
            all.add(video(n));
        }
        return all;
    }

    private static JsonObject video(int n) {
        String title = "健康视频 " + n;
        String cover = "https://media.example/videos/" + n + ".jpg";
        String url = "https://media.example/videos/" + n + ".mp4";
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("coverUrl", cover);
        info.addProperty("standardUrl", url);
        JsonObject video = new JsonObject();
        video.addProperty("docSubject", title);
        video.addProperty("content", "https://web.example/h5/video?id=" + n);
        video.addProperty("cover", cover);
        video.addProperty("video", url);
        video.add("videoInfo", info);
        video.addProperty("createTime", String.format("2024-01-%02d 08:00:00", (n - 1) % 28 + 1));
        video.addProperty("docRead", String.valueOf(100 * n));
        return video;
    }

    /** The "videos" array of seed.json, or null when there is no such file or array. */
    private static JsonArray seedVideos() {
        if (!SEED.isFile()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8);
            JsonElement root = JsonParser.parseString(text);
            if (root.isJsonObject() && root.getAsJsonObject().has("videos")
                    && root.getAsJsonObject().get("videos").isJsonArray()) {
                return root.getAsJsonObject().getAsJsonArray("videos");
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** The number in text, the default when absent, or -1 when it is no number. */
    private static int positive(String text, int absent) {
        if (text == null || text.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
