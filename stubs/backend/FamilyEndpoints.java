/*
 * Part of the stand-in backend server (BackendServer): family members, their health files and the
 * pediatric zone. Family members are kept per user (health-records/app/family/member/info
 * ...), with the age text and whole years computed from the birthday; the nation list and the
 * pediatric zone's catalogue (banners, videos, doctors, disease programmes) come from the seed
 * stubs/backend/family.json. Growth records, reports and the illness history are kept per member,
 * and the health file (info/complete...) is computed from them, with the latest blood pressure and
 * blood sugar that the monitoring endpoints hand over through latestReading. Image uploads
 * (POST /ih-resources/images) are kept by upload id and answered with their stored URL. The
 * pediatric home's package and the report-reading doctor follow HomeEndpoints.purchase (the
 * purchase, its expiry and the rights' remaining uses stay checked).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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

    static final String MEMBER = "/health-records/app/family/member/";
    static final String MEMBER_INFO = MEMBER + "info";
    static final String GROWTH = MEMBER + "growth";
    static final String HEALTH = MEMBER + "health";

    /** The report types, with the health file's count field of each. */
    static final Map<String, String> HEALTH_TYPES = new java.util.LinkedHashMap<>();

    static {
        HEALTH_TYPES.put("CASES", "casesRecordCount");
        HEALTH_TYPES.put("PRESCRIPTION", "prescriptionRecordCount");
        HEALTH_TYPES.put("PHYSICAL", "physicalRecordCount");
        HEALTH_TYPES.put("INSPECTION", "inspectionRecordCount");
    }

    /** The growth chart's age slots in months (birth ... 6-7 years), as the app labels its x axis. */
    static final int[] CHART_MONTHS = {0, 1, 2, 3, 4, 5, 6, 8, 10, 12, 15, 18, 21, 24, 30, 36, 42, 48, 54, 60, 66, 72};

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
        /** Growth records {id, memberId, height, weight, headCircumference, waistline, recordDate}. */
        final List<JsonObject> growths = new ArrayList<>();
        /** Reports {id, memberId, name, healthType, recordDate, recordUploadId[]}. */
        final List<JsonObject> reports = new ArrayList<>();
        /** Illness history by member id, as the app sent it. */
        final Map<String, JsonObject> histories = new HashMap<>();
        /** The latest monitoring reading by member id and category. */
        final Map<String, Map<String, JsonObject>> readings = new HashMap<>();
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
        return BackendServer.readJson(SEED_PATH);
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

    /**
     * For the health-monitoring endpoints (and tests standing in for them): the latest reading of a
     * category (BLOOD_PRESSURE or BLOOD_SUGAR) of a member changed; reading is as the app sends it
     * ({recordTime, detailList[{indexCode, indexValue, indexName?}]}), null when none is left. The
     * health file shows it.
     */
    public static void latestReading(BackendServer server, String memberId, String category, JsonObject reading) {
        synchronized (server) {
            Map<String, JsonObject> readings = state(server).readings.computeIfAbsent(memberId, k -> new HashMap<>());
            if (reading == null) {
                readings.remove(category);
            } else {
                readings.put(category, reading.deepCopy());
            }
        }
    }

    // ---- dispatch ----

    /** The envelope for a family or pediatric call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        String path = call.path;
        String method = call.method;
        boolean ours = path.startsWith(MEMBER) || path.equals("/ih-base/nation/list") || path.equals("/ih-resources/images")
                || path.equals("/pediatrics-service/index") || path.startsWith("/special-subject/program/")
                || path.equals("/benefit-package/benefit/user/report-explain/doctor");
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
        if (method.equals("POST") && path.equals("/ih-resources/images")) {
            return upload(server, state, call);
        }
        if (method.equals("GET") && path.equals("/pediatrics-service/index")) {
            return pediatricIndex(server, state, me);
        }
        if (method.equals("GET") && path.startsWith("/special-subject/program/")) {
            JsonObject program = program(state, path.substring("/special-subject/program/".length()));
            return program == null ? server.error("方案不存在") : ok(server, program.deepCopy());
        }
        if (method.equals("GET") && path.equals("/benefit-package/benefit/user/report-explain/doctor")) {
            return reportDoctor(server, state, me, call.param("userBenefitPackageItemId"));
        }
        if (path.startsWith(GROWTH)) {
            return growth(server, state, me, call, path.substring(GROWTH.length()));
        }
        if (path.startsWith(HEALTH)) {
            return reports(server, state, me, call, path.substring(HEALTH.length()));
        }
        if (!path.startsWith(MEMBER_INFO)) {
            return null;
        }
        String rest = path.substring(MEMBER_INFO.length());
        if (method.equals("GET") && rest.equals("/list")) {
            return memberList(server, state, me, call.param("memberQueryType"));
        }
        if (method.equals("POST") && rest.isEmpty()) {
            return saveMember(server, state, me, null, call);
        }
        if (method.equals("GET") && rest.startsWith("/complete/user/")) {
            String[] parts = rest.substring("/complete/user/".length()).split("/");
            if (parts.length != 2 || !parts[0].equals(me.id)) {
                return server.error("无权查看该用户的健康档案");
            }
            JsonObject member = defaultMember(state, me, parts[1]);
            return ok(server, member == null ? null : healthRecord(state, member));
        }
        String tail = rest.replaceFirst("^/(complete|history|set/current)/", "/");
        String id = tail.startsWith("/") ? tail.substring(1) : tail;
        if (id.isEmpty() || id.contains("/")) {
            return null;
        }
        JsonObject member = own(state, me, id);
        if (member == null) {
            return server.error("家庭成员不存在");
        }
        if (method.equals("GET") && rest.startsWith("/complete/")) {
            return ok(server, healthRecord(state, member));
        }
        if (method.equals("PUT") && rest.startsWith("/history/")) {
            return saveHistory(server, state, member, call);
        }
        if (method.equals("PUT") && rest.startsWith("/set/current/")) {
            makeCurrent(state, me, member);
            return ok(server, view(state, member));
        }
        if (method.equals("GET") && rest.equals("/" + id)) {
            return ok(server, view(state, member));
        }
        if (method.equals("PUT") && rest.equals("/" + id)) {
            return saveMember(server, state, me, member, call);
        }
        if (method.equals("DELETE") && rest.equals("/" + id)) {
            state.members.remove(member);
            state.growths.removeIf(g -> id.equals(string(g, "memberId")));
            state.reports.removeIf(r -> id.equals(string(r, "memberId")));
            state.histories.remove(id);
            state.readings.remove(id);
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
        Period age = age(stored, LocalDate.now());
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

    /** The user's member for a health file of this type: the current one if it fits, else the first that does. */
    private static JsonObject defaultMember(State state, BackendServer.User me, String type) {
        JsonObject first = null;
        for (JsonObject stored : state.members) {
            if (!me.id.equals(string(stored, "userId"))) {
                continue;
            }
            int years = age(stored, LocalDate.now()).getYears();
            if (("CHILD".equals(type) && years >= ADULT_AGE) || ("ADULT".equals(type) && years < ADULT_AGE)) {
                continue;
            }
            if (stored.get("isCurrent").getAsBoolean()) {
                return stored;
            }
            if (first == null) {
                first = stored;
            }
        }
        return first;
    }

    // ---- health file ----

    /** The member's health file, computed from the profile, growth records, reports, history and readings. */
    private static JsonObject healthRecord(State state, JsonObject stored) {
        JsonObject member = view(state, stored);
        String id = string(stored, "id");
        JsonObject record = new JsonObject();
        for (String field : new String[]{"id", "name", "portrait", "sex", "currentAge", "currentAgeYear"}) {
            record.add(field, member.get(field));
        }
        List<JsonObject> growths = growthsOf(state, id);
        JsonObject latest = growths.isEmpty() ? null : growths.get(growths.size() - 1);
        JsonObject detail = new JsonObject();
        if (latest != null) {
            JsonObject growth = growthView(stored, latest);
            for (String field : new String[]{"height", "weight", "bmi", "headCircumference", "waistline"}) {
                detail.add(field, growth.get(field));
            }
        }
        record.add("growthRecordDetail", detail);
        record.add("growthRecordChatDetail", chart(stored, growths));
        JsonObject counts = new JsonObject();
        int reports = 0;
        for (Map.Entry<String, String> type : HEALTH_TYPES.entrySet()) {
            int count = reportsOf(state, id, type.getKey()).size();
            counts.addProperty(type.getValue(), count);
            reports += count;
        }
        record.add("healthDataDetail", counts);
        JsonObject history = state.histories.get(id);
        record.add("historyDataDetail", history == null ? new JsonObject() : history.deepCopy());
        Map<String, JsonObject> readings = state.readings.getOrDefault(id, new HashMap<>());
        record.add("bloodGlucoseDetail", bloodSugar(readings.get("BLOOD_SUGAR")));
        record.add("bloodPressureDetail", bloodPressure(readings.get("BLOOD_PRESSURE")));
        // Integrity: the share of the profile's fields filled, plus growth, reports and history.
        String[] fields = {"portraitUploadId", "name", "idCard", "nation", "birthday", "relationType", "educationalLevel", "mobile"};
        int filled = 0;
        for (String field : fields) {
            filled += isEmpty(string(stored, field)) ? 0 : 1;
        }
        filled += stored.get("sex").getAsInt() == 0 ? 0 : 1;
        filled += latest == null ? 0 : 1;
        filled += reports == 0 ? 0 : 1;
        filled += history == null ? 0 : 1;
        record.addProperty("integrity", Math.round(filled * 100f / (fields.length + 4)) + "%");
        return record;
    }

    /** Height, weight and head circumference by the chart's age slots ("" where none); the latest record of a slot wins. */
    private static JsonObject chart(JsonObject member, List<JsonObject> growths) {
        String[][] values = new String[3][CHART_MONTHS.length];
        for (String[] row : values) {
            Arrays.fill(row, "");
        }
        LocalDate born = LocalDate.parse(string(member, "birthday"));
        for (JsonObject growth : growths) {
            long months = Period.between(born, LocalDate.parse(string(growth, "recordDate"))).toTotalMonths();
            if (months >= 84) {
                continue;
            }
            int slot = 0;
            while (slot + 1 < CHART_MONTHS.length && CHART_MONTHS[slot + 1] <= months) {
                slot++;
            }
            values[0][slot] = text(string(growth, "height"));
            values[1][slot] = text(string(growth, "weight"));
            values[2][slot] = text(string(growth, "headCircumference"));
        }
        JsonObject chart = new JsonObject();
        String[] names = {"heightChatData", "weightChatData", "headChatData"};
        for (int i = 0; i < names.length; i++) {
            JsonArray array = new JsonArray();
            for (String value : values[i]) {
                array.add(value);
            }
            chart.add(names[i], array);
        }
        return chart;
    }

    private static JsonObject bloodSugar(JsonObject reading) {
        JsonObject detail = new JsonObject();
        if (reading != null && reading.getAsJsonArray("detailList").size() > 0) {
            JsonObject index = reading.getAsJsonArray("detailList").get(0).getAsJsonObject();
            detail.addProperty("recordTitle", isEmpty(string(index, "indexName")) ? string(index, "indexCode") : string(index, "indexName"));
            detail.addProperty("recordValue", string(index, "indexValue"));
            detail.addProperty("recordDate", string(reading, "recordTime"));
        }
        return detail;
    }

    private static JsonObject bloodPressure(JsonObject reading) {
        JsonObject detail = new JsonObject();
        JsonArray details = new JsonArray();
        if (reading != null) {
            detail.addProperty("recordDate", string(reading, "recordTime"));
            for (JsonElement element : reading.getAsJsonArray("detailList")) {
                JsonObject index = element.getAsJsonObject();
                String code = string(index, "indexCode");
                JsonObject item = new JsonObject();
                item.addProperty("recordTitle", "HIGH_PRESSURE".equals(code) ? "收缩压(高压)" : "LOW_PRESSURE".equals(code) ? "舒张压(低压)" : "HEART_RATE".equals(code) ? "心率" : code);
                item.addProperty("recordValue", string(index, "indexValue"));
                item.addProperty("indexUnit", "HEART_RATE".equals(code) ? "次/分" : "mmHg");
                details.add(item);
            }
        }
        detail.add("bloodPressureDetails", details);
        return detail;
    }

    private static JsonObject saveHistory(BackendServer server, State state, JsonObject member, BackendServer.Call call) {
        JsonElement body = call.json();
        if (!body.isJsonObject()) {
            return server.error("参数错误");
        }
        JsonObject history = new JsonObject();
        for (String kind : new String[]{"pastHistory", "familyHistory", "allergyHistory"}) {
            JsonElement list = body.getAsJsonObject().get(kind);
            history.add(kind, list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
            String supplement = string(body.getAsJsonObject(), kind + "Supplement");
            history.addProperty(kind + "Supplement", supplement == null ? "" : supplement.trim());
        }
        state.histories.put(string(member, "id"), history);
        return server.envelope(0, "保存成功", null);
    }

    // ---- growth records ----

    private static JsonObject growth(BackendServer server, State state, BackendServer.User me, BackendServer.Call call, String rest) {
        if (call.method.equals("GET") && rest.equals("/page")) {
            JsonObject member = own(state, me, call.param("memberId"));
            if (member == null) {
                return server.error("家庭成员不存在");
            }
            List<JsonObject> growths = growthsOf(state, string(member, "id"));
            JsonArray newestFirst = new JsonArray();
            for (int i = growths.size() - 1; i >= 0; i--) {
                newestFirst.add(growthView(member, growths.get(i)));
            }
            return ok(server, page(newestFirst, call));
        }
        if (call.method.equals("POST") && rest.isEmpty()) {
            return saveGrowth(server, state, me, null, call);
        }
        JsonObject growth = rest.startsWith("/") ? find(state.growths, rest.substring(1)) : null;
        JsonObject member = growth == null ? null : own(state, me, string(growth, "memberId"));
        if (member == null) {
            return rest.startsWith("/") && !rest.substring(1).contains("/") ? server.error("记录不存在") : null;
        }
        switch (call.method) {
            case "GET":
                return ok(server, growthView(member, growth));
            case "PUT":
                return saveGrowth(server, state, me, growth, call);
            case "DELETE":
                state.growths.remove(growth);
                return server.envelope(0, "删除成功", null);
            default:
                return null;
        }
    }

    /** Adds (growth null) or edits a growth record: height and weight are needed, the date lies between birth and today. */
    private static JsonObject saveGrowth(BackendServer server, State state, BackendServer.User me, JsonObject growth, BackendServer.Call call) {
        JsonElement body = call.json();
        if (!body.isJsonObject()) {
            return server.error("参数错误");
        }
        JsonObject form = body.getAsJsonObject();
        JsonObject member = own(state, me, string(form, "memberId"));
        if (member == null) {
            return server.error("家庭成员不存在");
        }
        Double height = measure(string(form, "height"), 300);
        Double weight = measure(string(form, "weight"), 500);
        Double head = measure(string(form, "headCircumference"), 100);
        Double waist = measure(string(form, "waistline"), 300);
        if (height == null || weight == null) {
            return server.error("请填写正确的身高和体重");
        }
        if ((!isEmpty(string(form, "headCircumference")) && head == null) || (!isEmpty(string(form, "waistline")) && waist == null)) {
            return server.error("请填写正确的头围和腰围");
        }
        LocalDate date = date(string(form, "recordDate"));
        if (date == null || date.isAfter(LocalDate.now()) || date.isBefore(LocalDate.parse(string(member, "birthday")))) {
            return server.error("记录日期须在出生日期与今天之间");
        }
        boolean adding = growth == null;
        if (adding) {
            growth = new JsonObject();
            growth.addProperty("id", state.newId("g"));
        }
        growth.addProperty("memberId", string(member, "id"));
        growth.addProperty("height", string(form, "height").trim());
        growth.addProperty("weight", string(form, "weight").trim());
        growth.addProperty("headCircumference", head == null ? "" : string(form, "headCircumference").trim());
        growth.addProperty("waistline", waist == null ? "" : string(form, "waistline").trim());
        growth.addProperty("recordDate", date.toString());
        if (adding) {
            state.growths.add(growth);
        }
        return server.envelope(0, adding ? "添加成功" : "保存成功", growthView(member, growth));
    }

    /** The member's growth records, oldest first (by record date, then as added). */
    private static List<JsonObject> growthsOf(State state, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject growth : state.growths) {
            if (memberId.equals(string(growth, "memberId"))) {
                list.add(growth);
            }
        }
        list.sort((a, b) -> string(a, "recordDate").compareTo(string(b, "recordDate")));
        return list;
    }

    /** A growth record with its BMI (kg/m², one decimal) and the member's age on its date. */
    private static JsonObject growthView(JsonObject member, JsonObject growth) {
        JsonObject view = growth.deepCopy();
        double metres = Double.parseDouble(string(growth, "height")) / 100;
        view.addProperty("bmi", String.format(java.util.Locale.ROOT, "%.1f", Double.parseDouble(string(growth, "weight")) / (metres * metres)));
        view.addProperty("currentAge", ageText(Period.between(LocalDate.parse(string(member, "birthday")), LocalDate.parse(string(growth, "recordDate")))));
        return view;
    }

    // ---- reports ----

    private static JsonObject reports(BackendServer server, State state, BackendServer.User me, BackendServer.Call call, String rest) {
        if (call.method.equals("GET") && rest.equals("/page")) {
            JsonObject member = own(state, me, call.param("memberId"));
            if (member == null) {
                return server.error("家庭成员不存在");
            }
            List<JsonObject> list = reportsOf(state, string(member, "id"), call.param("healthType"));
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(reportView(state, list.get(i)));
            }
            return ok(server, page(newestFirst, call));
        }
        if (call.method.equals("POST") && rest.isEmpty()) {
            return saveReport(server, state, me, null, call);
        }
        JsonObject report = rest.startsWith("/") ? find(state.reports, rest.substring(1)) : null;
        if (report == null || own(state, me, string(report, "memberId")) == null) {
            return rest.startsWith("/") && !rest.substring(1).contains("/") ? server.error("报告不存在") : null;
        }
        switch (call.method) {
            case "GET":
                return ok(server, reportView(state, report));
            case "PUT":
                return saveReport(server, state, me, report, call);
            case "DELETE":
                state.reports.remove(report);
                return server.envelope(0, "删除成功", null);
            default:
                return null;
        }
    }

    /** Adds (report null) or edits a report: a name, a known type, a date up to today and at least one uploaded image. */
    private static JsonObject saveReport(BackendServer server, State state, BackendServer.User me, JsonObject report, BackendServer.Call call) {
        JsonElement body = call.json();
        if (!body.isJsonObject()) {
            return server.error("参数错误");
        }
        JsonObject form = body.getAsJsonObject();
        JsonObject member = own(state, me, string(form, "memberId"));
        if (member == null) {
            return server.error("家庭成员不存在");
        }
        String name = string(form, "name");
        if (isEmpty(name) || name.trim().isEmpty()) {
            return server.error("请输入报告名称");
        }
        if (!HEALTH_TYPES.containsKey(string(form, "healthType"))) {
            return server.error("请选择报告类型");
        }
        LocalDate date = date(string(form, "recordDate"));
        if (date == null || date.isAfter(LocalDate.now())) {
            return server.error("请选择正确的报告日期");
        }
        JsonElement ids = form.get("recordUploadId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return server.error("请上传报告图片");
        }
        for (JsonElement uploadId : ids.getAsJsonArray()) {
            if (!state.uploads.containsKey(uploadId.getAsString())) {
                return server.error("图片不存在，请重新上传");
            }
        }
        boolean adding = report == null;
        if (adding) {
            report = new JsonObject();
            report.addProperty("id", state.newId("r"));
        }
        report.addProperty("memberId", string(member, "id"));
        report.addProperty("name", name.trim());
        report.addProperty("healthType", string(form, "healthType"));
        report.addProperty("recordDate", date.toString());
        report.add("recordUploadId", ids.deepCopy());
        if (adding) {
            state.reports.add(report);
        }
        return server.envelope(0, adding ? "上传成功" : "保存成功", reportView(state, report));
    }

    /** The member's reports of this type (all types when type is empty), oldest first. */
    private static List<JsonObject> reportsOf(State state, String memberId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject report : state.reports) {
            if (memberId.equals(string(report, "memberId")) && (isEmpty(type) || type.equals(string(report, "healthType")))) {
                list.add(report);
            }
        }
        list.sort((a, b) -> string(a, "recordDate").compareTo(string(b, "recordDate")));
        return list;
    }

    private static JsonObject reportView(State state, JsonObject report) {
        JsonObject view = report.deepCopy();
        view.remove("recordUploadId");
        JsonArray urls = new JsonArray();
        for (JsonElement uploadId : report.getAsJsonArray("recordUploadId")) {
            JsonObject url = new JsonObject();
            url.addProperty("dataUploadId", uploadId.getAsString());
            url.addProperty("dataUrl", state.uploads.get(uploadId.getAsString()));
            urls.add(url);
        }
        view.add("recordUrlList", urls);
        return view;
    }

    // ---- uploads ----

    /** Keeps the multipart's file under a new upload id, served at /download/<id>.<ext>; answers {uploadId} at the top level and in data. */
    private static JsonObject upload(BackendServer server, State state, BackendServer.Call call) {
        String type = call.header("Content-Type");
        int file = call.body.indexOf("name=\"file\"");
        if (type == null || !type.startsWith("multipart/form-data") || file < 0) {
            return server.error("请选择要上传的图片");
        }
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(call.body.substring(file));
        String fileName = name.find() ? name.group(1) : "";
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        int start = call.body.indexOf("\r\n\r\n", file);
        int end = start < 0 ? -1 : call.body.indexOf("\r\n--", start + 4);
        String content = start < 0 || end < 0 ? "" : call.body.substring(start + 4, end);
        String uploadId = state.newId("img");
        String url = server.baseUrl() + server.putDownload(uploadId + extension, content.getBytes(StandardCharsets.ISO_8859_1));
        state.uploads.put(uploadId, url);
        JsonObject answer = server.envelope(0, "上传成功", null);
        JsonObject data = new JsonObject();
        data.addProperty("uploadId", uploadId);
        data.addProperty("url", url);
        answer.add("data", data);
        answer.addProperty("uploadId", uploadId);
        answer.addProperty("url", url);
        return answer;
    }

    // ---- pediatric zone ----

    /** The pediatric home: the child's health file, the user's package and the zone's catalogue. */
    private static JsonObject pediatricIndex(BackendServer server, State state, BackendServer.User me) {
        JsonObject seed = state.seed.getAsJsonObject("pediatric");
        JsonObject index = new JsonObject();
        JsonObject child = defaultMember(state, me, "CHILD");
        index.add("familyMemberCompleteInfoData", child == null ? null : healthRecord(state, child));
        index.add("purchasedBenefitPackage", HomeEndpoints.purchase(server, me));
        JsonArray groups = seed.getAsJsonArray("programGroups").deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement program : group.getAsJsonObject().getAsJsonArray("programDataItems")) {
                program.getAsJsonObject().remove("content");
            }
        }
        index.add("indexProgramGroupData", groups);
        index.add("indexBanners", seed.getAsJsonArray("indexBanners").deepCopy());
        index.add("babyDevelopmentBanners", seed.getAsJsonArray("babyDevelopmentBanners").deepCopy());
        index.add("deptDetailItems", seed.getAsJsonArray("doctors").deepCopy());
        JsonObject parenting = new JsonObject();
        parenting.add("parentingItems", seed.getAsJsonArray("parentingItems").deepCopy());
        parenting.add("parentingVideos", seed.getAsJsonArray("parentingVideos").deepCopy());
        index.add("parentingItems", parenting);
        JsonObject chronic = new JsonObject();
        chronic.add("chronicDiseasesBanners", seed.getAsJsonArray("chronicDiseasesBanners").deepCopy());
        chronic.add("chronicDiseasesVideos", seed.getAsJsonArray("chronicDiseasesVideos").deepCopy());
        index.add("pediatricChronicDiseases", chronic);
        return ok(server, index);
    }

    private static JsonObject program(State state, String programId) {
        for (JsonElement group : state.seed.getAsJsonObject("pediatric").getAsJsonArray("programGroups")) {
            for (JsonElement program : group.getAsJsonObject().getAsJsonArray("programDataItems")) {
                if (programId.equals(string(program.getAsJsonObject(), "programId"))) {
                    return program.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The doctor who reads reports for a right of the user's package: only while it is purchased and has uses left. */
    private static JsonObject reportDoctor(BackendServer server, State state, BackendServer.User me, String rightId) {
        JsonObject purchase = HomeEndpoints.purchase(server, me);
        if (!"PURCHASED".equals(string(purchase, "purchaseStatus"))) {
            return server.error("请先购买服务包");
        }
        for (JsonElement element : purchase.getAsJsonObject("userBenefitPackageData").getAsJsonArray("userBenefitPackageItemList")) {
            JsonObject right = element.getAsJsonObject();
            if (string(right, "id").equals(rightId)) {
                if (right.get("remainingTimes").getAsInt() == 0) {
                    return server.error("可使用次数已用完");
                }
                return ok(server, state.seed.getAsJsonObject("pediatric").getAsJsonObject("reportDoctor").deepCopy());
            }
        }
        return server.error("服务包中没有该权益");
    }

    // ---- helpers ----

    private static JsonObject ok(BackendServer server, JsonElement data) {
        return server.envelope(0, "", data);
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** One page (1-based) of the items as {data:[...], totalCount}. */
    private static JsonObject page(JsonArray items, BackendServer.Call call) {
        int page = Math.max(1, number(call.param("page"), 1));
        int pageSize = Math.max(1, number(call.param("pageSize"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < items.size() && i < page * pageSize; i++) {
            data.add(items.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("totalCount", items.size());
        return body;
    }

    /** A positive number below max, or null. */
    private static Double measure(String text, double max) {
        try {
            double value = Double.parseDouble(text.trim());
            return value > 0 && value < max ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static Period age(JsonObject member, LocalDate on) {
        return Period.between(LocalDate.parse(string(member, "birthday")), on);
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
