/*
 * Part of the stand-in backend server (BackendServer): family members, their health files and the
 * pediatric zone (issue 11). Family members are kept per user (health-records/app/family/member/info
 * ...), with the age text and whole years computed from the birthday; the nation list and the
 * pediatric zone's catalogue (banners, videos, doctors, disease programmes) come from the seed
 * stubs/backend/family.json. Image uploads (POST /ih-resources/images) are kept by upload id and
 * answered with their stored URL.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FamilyEndpoints {

    /** The seed catalogue, relative to the working directory (the project root). */
    static final String SEED_PATH = "stubs/backend/family.json";

    static final String MEMBER_INFO = "/health-records/app/family/member/info";

    /** The relation codes a member may have. */
    static final List<String> RELATIONS = Arrays.asList(
            "SELF", "DAUGHTER", "SON", "WIFE", "HUSBAND", "MOTHER", "FATHER", "FRIEND", "OTHER");

    /** The age (whole years) from which a member counts as an adult. */
    static final int ADULT_AGE = 7;

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private FamilyEndpoints() {
    }

    private static final class State {
        final JsonObject seed;
        /** All members (as stored: with userId and portraitUploadId), in the order added. */
        final List<JsonObject> members = new ArrayList<>();
        /** Uploaded images: upload id -> URL. */
        final Map<String, String> uploads = new HashMap<>();
        int nextId = 1;

        State(JsonObject seed) {
            this.seed = seed;
        }

        String newId(String prefix) {
            return prefix + (nextId++);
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
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED_PATH), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed catalogue not readable: " + SEED_PATH, e);
        }
    }

    // ---- for other endpoint classes ----

    /** The member with this id as the app reads it (with userId), or null. */
    static JsonObject member(BackendServer server, String memberId) {
        synchronized (server) {
            JsonObject stored = stored(state(server), memberId);
            return stored == null ? null : view(state(server), stored);
        }
    }

    /** The user's current (default) member as the app reads it (with userId), or null if none. */
    static JsonObject currentMember(BackendServer server, BackendServer.User user) {
        synchronized (server) {
            State state = state(server);
            for (JsonObject stored : state.members) {
                if (user.id.equals(string(stored, "userId")) && stored.get("isCurrent").getAsBoolean()) {
                    return view(state, stored);
                }
            }
            return null;
        }
    }

    // ---- dispatch ----

    /** The envelope for a family or pediatric call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        String path = call.path;
        String method = call.method;
        boolean ours = path.startsWith(MEMBER_INFO) || path.equals("/ih-base/nation/list");
        if (!ours) {
            return null;
        }
        State state = state(server);
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        if (method.equals("GET") && path.equals("/ih-base/nation/list")) {
            return ok(server, state.seed.getAsJsonArray("nations").deepCopy());
        }
        if (method.equals("GET") && path.equals(MEMBER_INFO + "/list")) {
            return memberList(server, state, me, call.param("memberQueryType"));
        }
        if (method.equals("POST") && path.equals(MEMBER_INFO)) {
            return saveMember(server, state, me, null, call);
        }
        if (method.equals("PUT") && path.startsWith(MEMBER_INFO + "/set/current/")) {
            JsonObject member = own(state, me, path.substring((MEMBER_INFO + "/set/current/").length()));
            if (member == null) {
                return server.error("家庭成员不存在");
            }
            makeCurrent(state, me, member);
            return ok(server, view(state, member));
        }
        String id = path.startsWith(MEMBER_INFO + "/") ? path.substring(MEMBER_INFO.length() + 1) : "";
        if (id.isEmpty() || id.contains("/")) {
            return null;
        }
        JsonObject member = own(state, me, id);
        if (method.equals("GET") || method.equals("PUT") || method.equals("DELETE")) {
            if (member == null) {
                return server.error("家庭成员不存在");
            }
        }
        if (method.equals("GET")) {
            return ok(server, view(state, member));
        }
        if (method.equals("PUT")) {
            return saveMember(server, state, me, member, call);
        }
        if (method.equals("DELETE")) {
            state.members.remove(member);
            return server.envelope(0, "删除成功", null);
        }
        return null;
    }

    // ---- family members ----

    /** The user's members; memberQueryType ADULT or CHILD keeps those of that age, else all. */
    private static JsonObject memberList(BackendServer server, State state, BackendServer.User me, String type) {
        JsonArray list = new JsonArray();
        for (JsonObject stored : state.members) {
            if (!me.id.equals(string(stored, "userId"))) {
                continue;
            }
            JsonObject member = view(state, stored);
            int years = member.get("currentAgeYear").getAsInt();
            if (("ADULT".equals(type) && years < ADULT_AGE) || ("CHILD".equals(type) && years >= ADULT_AGE)) {
                continue;
            }
            list.add(member);
        }
        return ok(server, list);
    }

    /** Adds (member null) or edits a member from the JSON body, after checking the form. */
    private static JsonObject saveMember(BackendServer server, State state, BackendServer.User me, JsonObject member, BackendServer.Call call) {
        JsonElement body = call.json();
        if (!body.isJsonObject()) {
            return server.error("参数错误");
        }
        JsonObject form = body.getAsJsonObject();
        String name = string(form, "name");
        String idCard = string(form, "idCard");
        String birthday = string(form, "birthday");
        String relationType = string(form, "relationType");
        String mobile = string(form, "mobile");
        if (isEmpty(name) || name.trim().isEmpty()) {
            return server.error("请输入姓名");
        }
        if (!isEmpty(idCard) && !isIdCard(idCard)) {
            return server.error("身份证号码格式不正确");
        }
        LocalDate born = date(birthday);
        if (born == null || born.isAfter(LocalDate.now())) {
            return server.error("请选择正确的出生日期");
        }
        if (!RELATIONS.contains(relationType)) {
            return server.error("请选择与本人关系");
        }
        if (!isEmpty(mobile) && !BackendServer.isMobile(mobile)) {
            return server.error("手机号码格式不正确");
        }
        String uploadId = string(form, "portraitUploadId");
        if (!isEmpty(uploadId) && !state.uploads.containsKey(uploadId)) {
            return server.error("头像不存在，请重新上传");
        }
        boolean adding = member == null;
        if (adding) {
            member = new JsonObject();
            member.addProperty("id", state.newId("m"));
            member.addProperty("userId", me.id);
            member.addProperty("isCurrent", false);
        }
        if (!isEmpty(uploadId)) {
            member.addProperty("portraitUploadId", uploadId);
        }
        member.addProperty("name", name.trim());
        member.addProperty("idCard", isEmpty(idCard) ? null : idCard.toUpperCase());
        member.addProperty("sex", number(string(form, "sex"), 0));
        member.addProperty("nation", string(form, "nation"));
        member.addProperty("birthday", born.toString());
        member.addProperty("relationType", relationType);
        member.addProperty("educationalLevel", isEmpty(string(form, "educationalLevel")) ? null : string(form, "educationalLevel"));
        member.addProperty("mobile", isEmpty(mobile) ? null : mobile);
        if (adding) {
            state.members.add(member);
        }
        if (form.has("isCurrent") && form.get("isCurrent").getAsBoolean()) {
            makeCurrent(state, me, member);
        }
        return server.envelope(0, adding ? "添加成功" : "保存成功", view(state, member));
    }

    private static void makeCurrent(State state, BackendServer.User me, JsonObject member) {
        for (JsonObject stored : state.members) {
            if (me.id.equals(string(stored, "userId"))) {
                stored.addProperty("isCurrent", stored == member);
            }
        }
    }

    /** The stored member with this id, or null. */
    private static JsonObject stored(State state, String id) {
        for (JsonObject stored : state.members) {
            if (stored.get("id").getAsString().equals(id)) {
                return stored;
            }
        }
        return null;
    }

    /** The stored member with this id if it is the user's, else null. */
    private static JsonObject own(State state, BackendServer.User me, String id) {
        JsonObject stored = stored(state, id);
        return stored != null && me.id.equals(string(stored, "userId")) ? stored : null;
    }

    /** The member as the app reads it: the portrait URL, the age as text and in whole years. */
    private static JsonObject view(State state, JsonObject stored) {
        JsonObject member = stored.deepCopy();
        String uploadId = string(stored, "portraitUploadId");
        member.remove("portraitUploadId");
        member.addProperty("portrait", uploadId == null ? null : state.uploads.get(uploadId));
        Period age = Period.between(LocalDate.parse(string(stored, "birthday")), LocalDate.now());
        member.addProperty("currentAge", ageText(age));
        member.addProperty("currentAgeYear", age.getYears());
        return member;
    }

    /** "3岁2个月", "5个月", "12天" or "36岁". */
    static String ageText(Period age) {
        if (age.getYears() >= ADULT_AGE) {
            return age.getYears() + "岁";
        }
        if (age.getYears() > 0) {
            return age.getYears() + "岁" + (age.getMonths() > 0 ? age.getMonths() + "个月" : "");
        }
        if (age.getMonths() > 0) {
            return age.getMonths() + "个月";
        }
        return age.getDays() + "天";
    }

    /** An 18-character resident ID: 17 digits, a check character, and a real birth date. */
    static boolean isIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        String birth = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        if (date(birth) == null) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    // ---- helpers ----

    private static JsonObject ok(BackendServer server, JsonElement data) {
        return server.envelope(0, "", data);
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim().length() > 10 ? text.trim().substring(0, 10) : text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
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
