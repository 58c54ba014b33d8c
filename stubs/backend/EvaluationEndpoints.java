/*
 * Part of the stand-in backend server (BackendServer): the diabetes zone and self-evaluations of
 * the app under /evaluating-service. The diabetes home aggregate (banners, doctors, knowledge tabs
 * from stubs/backend/evaluation.json, the user's current family member and its latest blood sugar);
 * the health monitoring of a member (blood sugar and blood pressure readings: add, page, by id,
 * latest, time-point options), each reading rated against the seed's normal ranges; and the four
 * evaluations computed from what the app sends: diabetes (draft SAVED / SUBMITTED with five glucose
 * indexes), kidney (eGFR from creatinine with the urine protein, KDIGO-like grades), cardiovascular
 * (a points score; note the record look-up path the app sends with a double slash) and blood
 * pressure (the last 7 days' readings, mean / SD / CV, calendar of days with readings). Family
 * members come from FamilyEndpoints.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class EvaluationEndpoints {

    static final String SEED_PATH = "stubs/backend/evaluation.json";
    private static final String ROOT = "/evaluating-service";
    private static final String MONITOR = ROOT + "/heath-monitoring/";
    private static final String PATIENT = ROOT + "/evaluating/patient/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] MEALS = {"BREAKFAST", "LUNCH", "DINNER"};

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private EvaluationEndpoints() {
    }

    private static final class State {
        final JsonObject seed;
        /** Readings {id, familyMemberId, monitoringCategory, recordTime, dataSource, detailList[{indexCode, indexValue}]}. */
        final List<JsonObject> readings = new ArrayList<>();
        /** Evaluation forms {id, kind, familyMemberId, formStatus, created, ...inputs}. */
        final List<JsonObject> forms = new ArrayList<>();
        int nextId = 1;

        State(JsonObject seed) {
            this.seed = seed;
        }
    }

    private static synchronized State state(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new State(readSeed()));
    }

    private static JsonObject readSeed() {
        return BackendServer.readJson(SEED_PATH);
    }

    /**
     * For tests, as a measuring device's upload would: a reading of the member (category
     * BLOOD_SUGAR or BLOOD_PRESSURE) at recordTime (yyyy-MM-dd HH:mm:ss), codes and values
     * alternating (e.g. "HIGH_PRESSURE", "128", ...). Returns its id.
     */
    public static String addReading(BackendServer server, String memberId, String category, String recordTime, String... codesAndValues) {
        JsonObject body = new JsonObject();
        JsonArray details = new JsonArray();
        for (int i = 0; i + 1 < codesAndValues.length; i += 2) {
            JsonObject detail = new JsonObject();
            detail.addProperty("indexCode", codesAndValues[i]);
            detail.addProperty("indexValue", codesAndValues[i + 1]);
            details.add(detail);
        }
        body.add("detailList", details);
        body.addProperty("recordTime", recordTime);
        synchronized (server) {
            JsonObject reading = store(server, state(server), memberId, category, body, "DEVICE");
            return reading.get("id").getAsString();
        }
    }

    static JsonObject route(BackendServer server, BackendServer.Call call) {
        if (!call.path.startsWith(ROOT + "/")) {
            return null;
        }
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        synchronized (server) {
            State state = state(server);
            String path = call.path;
            String method = call.method;
            if (method.equals("GET") && path.equals(ROOT + "/diabetes/index")) {
                return ok(server, home(server, state, me));
            }
            if (path.startsWith(MONITOR + "blood-sugar")) {
                return monitoring(server, state, me, call, "BLOOD_SUGAR", path.substring((MONITOR + "blood-sugar").length()));
            }
            if (path.startsWith(MONITOR + "blood-pressure")) {
                return monitoring(server, state, me, call, "BLOOD_PRESSURE", path.substring((MONITOR + "blood-pressure").length()));
            }
            if (path.startsWith(PATIENT + "diabetes")) {
                return diabetes(server, state, me, call, path.substring((PATIENT + "diabetes").length()));
            }
            if (path.startsWith(PATIENT + "nephropathy")) {
                return nephropathy(server, state, me, call, path.substring((PATIENT + "nephropathy").length()));
            }
            if (path.startsWith(PATIENT + "blood-pressure")) {
                return pressureEvaluation(server, state, me, call, path.substring((PATIENT + "blood-pressure").length()));
            }
            // The record look-up is sent as evaluating-service//cardiovascular/{id}.
            if (path.startsWith(ROOT + "//cardiovascular/") && method.equals("GET")) {
                return formById(server, state, me, "CARDIOVASCULAR", path.substring((ROOT + "//cardiovascular/").length()));
            }
            if (path.startsWith(ROOT + "/cardiovascular")) {
                return cardiovascular(server, state, me, call, path.substring((ROOT + "/cardiovascular").length()));
            }
            return null;
        }
    }

    // ---- diabetes home ----

    private static JsonObject home(BackendServer server, State state, BackendServer.User me) {
        JsonObject data = new JsonObject();
        data.add("bannerList", state.seed.getAsJsonArray("banners").deepCopy());
        data.add("staffIndexList", state.seed.getAsJsonArray("doctors").deepCopy());
        data.add("gclassifyRecList", state.seed.getAsJsonArray("knowledgeTabs").deepCopy());
        JsonObject member = FamilyEndpoints.currentMember(server, me);
        if (member != null) {
            JsonObject def = new JsonObject();
            for (String field : new String[]{"id", "name", "portrait", "sex", "birthday", "currentAge"}) {
                def.add(field, member.has(field) ? member.get(field) : JsonNull.INSTANCE);
            }
            data.add("defaultFamilyMember", def);
            JsonObject latest = latest(state, member.get("id").getAsString(), "BLOOD_SUGAR");
            data.add("heathMonitoringDetailData", latest == null ? JsonNull.INSTANCE : view(state, latest));
        }
        return data;
    }

    // ---- health monitoring ----

    private static JsonObject monitoring(BackendServer server, State state, BackendServer.User me, BackendServer.Call call,
                                         String category, String rest) {
        String method = call.method;
        if (method.equals("GET") && rest.equals("/options/index")) {
            JsonArray options = new JsonArray();
            for (JsonElement point : state.seed.getAsJsonArray("timePoints")) {
                JsonObject option = new JsonObject();
                option.add("indexCode", point.getAsJsonObject().get("indexCode"));
                option.add("indexName", point.getAsJsonObject().get("indexName"));
                options.add(option);
            }
            return ok(server, options);
        }
        if (method.equals("GET") && rest.equals("/latest")) {
            JsonObject member = own(server, me, call.param("familyMemberId"));
            if (member == null) {
                return server.error("家庭成员不存在");
            }
            JsonObject latest = latest(state, call.param("familyMemberId"), category);
            return ok(server, latest == null ? null : view(state, latest));
        }
        if (method.equals("GET") && rest.isEmpty()) {
            String memberId = call.param("familyMemberId");
            if (own(server, me, memberId) == null) {
                return server.error("家庭成员不存在");
            }
            List<JsonObject> all = readingsOf(state, memberId, category);
            all.sort(Comparator.comparing((JsonObject r) -> r.get("recordTime").getAsString()).reversed());
            int page = Math.max(1, number(call.param("page"), 1));
            int size = Math.max(1, number(call.param("pageSize"), 20));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                data.add(view(state, all.get(i)));
            }
            JsonObject pageModel = new JsonObject();
            pageModel.add("data", data);
            pageModel.addProperty("totalCount", all.size());
            return ok(server, pageModel);
        }
        if (method.equals("POST") && rest.isEmpty()) {
            JsonElement body = call.json();
            if (!body.isJsonObject()) {
                return server.error("参数错误");
            }
            String memberId = string(body.getAsJsonObject(), "familyMemberId");
            if (own(server, me, memberId) == null) {
                return server.error("家庭成员不存在");
            }
            String problem = checkReading(state, category, body.getAsJsonObject());
            if (problem != null) {
                return server.error(problem);
            }
            return ok(server, view(state, store(server, state, memberId, category, body.getAsJsonObject(), "MANUAL")));
        }
        if (method.equals("GET") && rest.matches("/\\d+")) {
            JsonObject reading = find(state.readings, rest.substring(1));
            if (reading == null || !category.equals(string(reading, "monitoringCategory"))
                    || own(server, me, string(reading, "familyMemberId")) == null) {
                return server.error("记录不存在");
            }
            return ok(server, view(state, reading));
        }
        return null;
    }

    /** Why a reading as the app sends it cannot be stored, or null. */
    private static String checkReading(State state, String category, JsonObject body) {
        if (time(string(body, "recordTime")) == null) {
            return "请选择测量时间";
        }
        JsonArray details = body.has("detailList") && body.get("detailList").isJsonArray() ? body.getAsJsonArray("detailList") : new JsonArray();
        if (details.size() == 0) {
            return "请填写测量值";
        }
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            if (range(state, category, string(detail, "indexCode")) == null) {
                return "未知的指标：" + string(detail, "indexCode");
            }
            Double value = decimal(string(detail, "indexValue"));
            if (value == null || value <= 0) {
                return "测量值不正确";
            }
        }
        return null;
    }

    private static JsonObject store(BackendServer server, State state, String memberId, String category, JsonObject body, String source) {
        JsonObject reading = new JsonObject();
        reading.addProperty("id", String.valueOf(state.nextId++));
        reading.addProperty("familyMemberId", memberId);
        reading.addProperty("monitoringCategory", category);
        reading.addProperty("recordTime", time(string(body, "recordTime")).format(TIME));
        reading.addProperty("dataSource", source);
        JsonArray details = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("detailList")) {
            JsonObject detail = new JsonObject();
            detail.add("indexCode", element.getAsJsonObject().get("indexCode"));
            detail.add("indexValue", element.getAsJsonObject().get("indexValue"));
            details.add(detail);
        }
        reading.add("detailList", details);
        state.readings.add(reading);
        // The health file shows the member's latest reading of each category.
        JsonObject latest = latest(state, memberId, category);
        FamilyEndpoints.latestReading(server, memberId, category, view(state, latest));
        return reading;
    }

    /** A reading as the app reads it: each index named, with unit, normal range and rating. */
    private static JsonObject view(State state, JsonObject reading) {
        JsonObject view = reading.deepCopy();
        String category = string(reading, "monitoringCategory");
        view.addProperty("dataSourceDesc", "DEVICE".equals(string(reading, "dataSource")) ? "设备上传" : "手动录入");
        view.addProperty("deviceBrand", "");
        view.addProperty("deviceId", "");
        JsonArray details = new JsonArray();
        for (JsonElement element : reading.getAsJsonArray("detailList")) {
            JsonObject detail = element.getAsJsonObject().deepCopy();
            JsonObject range = range(state, category, string(detail, "indexCode"));
            double value = decimal(string(detail, "indexValue"));
            String indicate = indicate(range, value);
            detail.add("indexName", range.get("indexName"));
            detail.addProperty("indexUnit", range.has("indexUnit") ? range.get("indexUnit").getAsString() : "mmol/L");
            detail.addProperty("indexMinValue", plain(range.get("min").getAsDouble()));
            detail.addProperty("indexMaxValue", plain(range.get("max").getAsDouble()));
            detail.addProperty("indicate", indicate);
            detail.addProperty("indicateDesc", indicate.equals("LOW") ? "偏低" : indicate.equals("HEIGHT") ? "偏高" : "正常");
            if (!indicate.equals("NORMAL")) {
                JsonObject warning = new JsonObject();
                warning.addProperty("title", range.get("indexName").getAsString() + detail.get("indicateDesc").getAsString());
                warning.addProperty("context", state.seed.getAsJsonObject("warnings").get(indicate).getAsString());
                detail.add("abnormalWarning", warning);
            }
            details.add(detail);
        }
        view.add("detailList", details);
        return view;
    }

    /** The normal range of an index: a glucose time point or a blood-pressure index; null if unknown. */
    private static JsonObject range(State state, String category, String code) {
        String list = "BLOOD_SUGAR".equals(category) ? "timePoints" : "pressureIndexes";
        for (JsonElement element : state.seed.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("indexCode").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** LOW below min, HEIGHT above max (the app's spelling), NORMAL otherwise. */
    static String indicate(JsonObject range, double value) {
        if (value < range.get("min").getAsDouble()) {
            return "LOW";
        }
        return value > range.get("max").getAsDouble() ? "HEIGHT" : "NORMAL";
    }

    private static List<JsonObject> readingsOf(State state, String memberId, String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reading : state.readings) {
            if (reading.get("familyMemberId").getAsString().equals(memberId) && category.equals(string(reading, "monitoringCategory"))) {
                list.add(reading);
            }
        }
        return list;
    }

    private static JsonObject latest(State state, String memberId, String category) {
        JsonObject latest = null;
        for (JsonObject reading : readingsOf(state, memberId, category)) {
            if (latest == null || reading.get("recordTime").getAsString().compareTo(latest.get("recordTime").getAsString()) >= 0) {
                latest = reading;
            }
        }
        return latest;
    }

    // ---- evaluations: shared ----

    private static JsonObject newForm(State state, String kind, JsonObject member) {
        JsonObject form = new JsonObject();
        form.addProperty("id", String.valueOf(state.nextId++));
        form.addProperty("kind", kind);
        form.add("familyMemberId", member.get("id"));
        form.addProperty("created", LocalDateTime.now().format(TIME));
        state.forms.add(form);
        return form;
    }

    /** The form as the app reads it, with the member's current name, age and sex. */
    private static JsonObject formView(BackendServer server, JsonObject form) {
        JsonObject view = form.deepCopy();
        view.remove("kind");
        JsonObject member = FamilyEndpoints.member(server, string(form, "familyMemberId"));
        if (member != null) {
            view.add("patientName", member.get("name"));
            int sex = sexOf(member);
            if ("NEPHROPATHY".equals(string(form, "kind"))) {
                // This form codes sex 0 female, 1 male, 2 unknown.
                sex = sex == 1 ? 1 : sex == 2 ? 0 : 2;
            }
            view.addProperty("patientGender", sex);
            if ("BLOOD_PRESSURE".equals(string(form, "kind"))) {
                view.add("patientAge", member.get("currentAgeYear"));
            } else {
                view.add("patientAge", member.get("currentAge"));
            }
        }
        return view;
    }

    private static JsonObject latestForm(State state, String kind, String memberId) {
        JsonObject latest = null;
        for (JsonObject form : state.forms) {
            if (kind.equals(string(form, "kind")) && memberId.equals(string(form, "familyMemberId"))) {
                latest = form;
            }
        }
        return latest;
    }

    private static JsonObject formById(BackendServer server, State state, BackendServer.User me, String kind, String id) {
        JsonObject form = find(state.forms, id);
        if (form == null || !kind.equals(string(form, "kind")) || own(server, me, string(form, "familyMemberId")) == null) {
            return server.error("测评记录不存在");
        }
        return ok(server, formView(server, form));
    }

    private static JsonObject byMember(BackendServer server, State state, BackendServer.User me, String kind, String memberId) {
        if (own(server, me, memberId) == null) {
            return server.error("家庭成员不存在");
        }
        JsonObject form = latestForm(state, kind, memberId);
        return ok(server, form == null ? null : formView(server, form));
    }

    // ---- diabetes ----

    private static JsonObject diabetes(BackendServer server, State state, BackendServer.User me, BackendServer.Call call, String rest) {
        String method = call.method;
        if (method.equals("GET") && rest.isEmpty()) {
            return byMember(server, state, me, "DIABETES", call.param("familyMemberId"));
        }
        if (method.equals("GET") && rest.matches("/\\d+")) {
            return formById(server, state, me, "DIABETES", rest.substring(1));
        }
        boolean evaluate = method.equals("POST") && rest.equals("/evaluation");
        if (!evaluate && !(rest.isEmpty() && (method.equals("POST") || method.equals("PUT")))) {
            return null;
        }
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject member = own(server, me, string(body, "familyMemberId"));
        if (member == null) {
            return server.error("请选择家庭成员");
        }
        String id = string(body, "id");
        JsonObject form;
        if (id == null || id.isEmpty()) {
            if (method.equals("PUT")) {
                return server.error("草稿不存在");
            }
            form = null;
        } else {
            form = find(state.forms, id);
            if (form == null || !"DIABETES".equals(string(form, "kind")) || own(server, me, string(form, "familyMemberId")) == null) {
                return server.error("测评记录不存在");
            }
            if ("SUBMITTED".equals(string(form, "formStatus"))) {
                return server.error("该测评已提交，请重新测评");
            }
        }
        JsonArray details = new JsonArray();
        if (body.has("diabetesTimeSlotDetails") && body.get("diabetesTimeSlotDetails").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("diabetesTimeSlotDetails")) {
                JsonObject slot = element.getAsJsonObject();
                JsonObject point = range(state, "BLOOD_SUGAR", string(slot, "diabetesRecordType"));
                String value = string(slot, "diabetesRecordValue");
                if (point == null) {
                    continue;
                }
                if (value != null && !value.isEmpty() && decimal(value) == null) {
                    return server.error(point.get("indexName").getAsString() + "血糖值不正确");
                }
                JsonObject detail = new JsonObject();
                detail.add("diabetesRecordTime", slot.get("diabetesRecordTime"));
                detail.add("diabetesRecordType", slot.get("diabetesRecordType"));
                detail.add("diabetesRecordValue", slot.get("diabetesRecordValue"));
                detail.add("diabetesRecordDesc", point.get("indexName"));
                details.add(detail);
            }
        }
        String waist = string(body, "patientWaistline");
        if (evaluate) {
            // What the app checks before sending is checked again: waist and the six meal values.
            if (decimal(waist) == null) {
                return server.error("腰围不正确");
            }
            for (String meal : MEALS) {
                for (String type : new String[]{"BEFORE_" + meal, "AFTER_" + meal + "_2_HOURS"}) {
                    if (slotValue(details, type) == null) {
                        return server.error(range(state, "BLOOD_SUGAR", type).get("indexName").getAsString() + "血糖值不能为空");
                    }
                }
            }
        }
        if (form == null) {
            form = newForm(state, "DIABETES", member);
        }
        form.add("familyMemberId", member.get("id"));
        form.addProperty("patientWaistline", waist == null ? "" : waist);
        form.add("diabetesTimeSlotDetails", details);
        form.addProperty("formStatus", evaluate ? "SUBMITTED" : "SAVED");
        if (evaluate) {
            evaluateDiabetes(state, form, member);
        }
        return ok(server, formView(server, form));
    }

    private static Double slotValue(JsonArray details, String type) {
        for (JsonElement element : details) {
            if (type.equals(string(element.getAsJsonObject(), "diabetesRecordType"))) {
                return decimal(string(element.getAsJsonObject(), "diabetesRecordValue"));
            }
        }
        return null;
    }

    /**
     * The five glucose indexes of one day's profile: SD of all values (SDBG), mean rise after the
     * three meals (PPGE), highest minus lowest (LAGE), fasting value (MFBG), mean 2-hour
     * post-meal value (APBG2H); an index outside its normal range adds its advice, a large waist
     * adds the waist advice.
     */
    private static void evaluateDiabetes(State state, JsonObject form, JsonObject member) {
        JsonArray details = form.getAsJsonArray("diabetesTimeSlotDetails");
        List<Double> values = new ArrayList<>();
        for (JsonElement element : details) {
            Double value = decimal(string(element.getAsJsonObject(), "diabetesRecordValue"));
            if (value != null) {
                values.add(value);
            }
        }
        double mean = values.stream().mapToDouble(Double::doubleValue).average().orElse(0);
        double variance = values.stream().mapToDouble(v -> (v - mean) * (v - mean)).average().orElse(0);
        double rise = 0;
        double after = 0;
        for (String meal : MEALS) {
            double post = slotValue(details, "AFTER_" + meal + "_2_HOURS");
            rise += post - slotValue(details, "BEFORE_" + meal);
            after += post;
        }
        double[] results = {
                Math.sqrt(variance),
                rise / 3,
                values.stream().mapToDouble(Double::doubleValue).max().orElse(0) - values.stream().mapToDouble(Double::doubleValue).min().orElse(0),
                slotValue(details, "BEFORE_BREAKFAST"),
                after / 3};
        JsonArray indexes = new JsonArray();
        JsonArray advice = new JsonArray();
        JsonArray seedIndexes = state.seed.getAsJsonArray("diabetesIndexes");
        for (int i = 0; i < results.length; i++) {
            JsonObject seed = seedIndexes.get(i).getAsJsonObject();
            double value = Math.round(Math.max(0, results[i]) * 10) / 10.0;
            JsonObject index = new JsonObject();
            index.add("evaluationCode", seed.get("evaluationCode"));
            index.add("evaluationName", seed.get("evaluationName"));
            index.add("normalValue", seed.get("normalValue"));
            index.addProperty("resultValue", plain(value));
            indexes.add(index);
            boolean low = seed.has("min") && value < seed.get("min").getAsDouble();
            if (low || value > seed.get("max").getAsDouble()) {
                advice.add(suggestion(seed.get("evaluationName").getAsString(), seed.get("advice").getAsString()));
            }
        }
        double waist = decimal(string(form, "patientWaistline"));
        boolean male = sexOf(member) == 1;
        if (waist >= (male ? 90 : 85)) {
            advice.add(suggestion("腰围", state.seed.get("adviceWaist").getAsString()));
        }
        if (advice.size() == 0) {
            advice.add(suggestion("综合评估", state.seed.get("adviceNormal").getAsString()));
        }
        form.add("evaluationIndexResultData", indexes);
        form.add("evaluatingSuggestionsData", advice);
    }

    private static JsonObject suggestion(String name, String text) {
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("evaluationName", name);
        suggestion.addProperty("suggestion", text);
        return suggestion;
    }

    // ---- kidney ----

    private static JsonObject nephropathy(BackendServer server, State state, BackendServer.User me, BackendServer.Call call, String rest) {
        if (call.method.equals("GET") && rest.isEmpty()) {
            return byMember(server, state, me, "NEPHROPATHY", call.param("familyMemberId"));
        }
        if (call.method.equals("GET") && rest.matches("/\\d+")) {
            return formById(server, state, me, "NEPHROPATHY", rest.substring(1));
        }
        if (!call.method.equals("POST") || !rest.equals("/evaluation")) {
            return null;
        }
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject member = own(server, me, string(body, "familyMemberId"));
        if (member == null) {
            return server.error("请选择家庭成员");
        }
        Double creatinine = decimal(string(body, "serumCreatinine"));
        Double protein = decimal(string(body, "urineProtein"));
        if (creatinine == null || creatinine <= 0) {
            return server.error("血肌酐值不正确");
        }
        if (protein == null || protein < 0) {
            return server.error("尿蛋白值不正确");
        }
        JsonObject form = newForm(state, "NEPHROPATHY", member);
        form.addProperty("formStatus", "SUBMITTED");
        form.addProperty("doctorUserId", string(body, "doctorUserId") == null ? "" : string(body, "doctorUserId"));
        form.addProperty("serumCreatinine", string(body, "serumCreatinine"));
        form.addProperty("urineProtein", string(body, "urineProtein"));
        String level = kidneyLevel(creatinine, protein, member.get("currentAgeYear").getAsInt(), sexOf(member));
        JsonArray text = state.seed.getAsJsonObject("nephropathyLevels").getAsJsonArray(level);
        JsonObject result = new JsonObject();
        result.addProperty("subjectName", level);
        result.add("subjectNameDesc", text.get(0));
        result.add("suggestion", text.get(1));
        form.add("nephropathySuggestions", result);
        return ok(server, formView(server, form));
    }

    /**
     * eGFR (CKD-EPI 2021) from serum creatinine in µmol/L, age and sex, graded G1-2 / G3a / G3b /
     * G4 / G5; urine protein as albumin-to-creatinine ratio in mg/g, graded A1 (<30), A2 (30-300),
     * A3 (>300). G5 is kidney failure; otherwise the two grades add up to the risk level.
     */
    static String kidneyLevel(double creatinineUmol, double proteinMgG, int age, int sex) {
        boolean female = sex == 2;
        double k = female ? 0.7 : 0.9;
        double ratio = creatinineUmol / 88.4 / k;
        double egfr = 142 * Math.pow(Math.min(ratio, 1), female ? -0.241 : -0.302) * Math.pow(Math.max(ratio, 1), -1.2)
                * Math.pow(0.9938, age) * (female ? 1.012 : 1);
        if (egfr < 15) {
            return "RENALFAILURE";
        }
        int g = egfr >= 60 ? 0 : egfr >= 45 ? 1 : egfr >= 30 ? 2 : 3;
        int a = proteinMgG < 30 ? 0 : proteinMgG <= 300 ? 1 : 2;
        String[] levels = {"NORISK", "MIDDLE", "HIGH", "OVERLY", "SEVERE", "SEVERE"};
        return levels[g + a];
    }

    // ---- cardiovascular ----

    private static JsonObject cardiovascular(BackendServer server, State state, BackendServer.User me, BackendServer.Call call, String rest) {
        if (call.method.equals("GET") && rest.isEmpty()) {
            return byMember(server, state, me, "CARDIOVASCULAR", call.param("familyMemberId"));
        }
        if (!call.method.equals("POST") || !rest.equals("/evaluation")) {
            return null;
        }
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject member = own(server, me, string(body, "familyMemberId"));
        if (member == null) {
            return server.error("请选择家庭成员");
        }
        String[][] inputs = {{"patientHeight", "身高"}, {"patientWeight", "体重"}, {"patientBmi", "BMI"},
                {"patientSystolic", "收缩压"}, {"patientTotalCholesterol", "总胆固醇"}};
        JsonObject form = new JsonObject();
        for (String[] input : inputs) {
            Double value = decimal(string(body, input[0]));
            if (value == null || value <= 0) {
                return server.error(input[1] + "不正确");
            }
            form.addProperty(input[0], string(body, input[0]));
        }
        boolean smoking = body.has("patientSmoking") && body.get("patientSmoking").getAsBoolean();
        boolean diabetes = body.has("patientDiabetes") && body.get("patientDiabetes").getAsBoolean();
        String level = cardiovascularLevel(member.get("currentAgeYear").getAsInt(), decimal(string(body, "patientSystolic")),
                decimal(string(body, "patientBmi")), decimal(string(body, "patientTotalCholesterol")), smoking, diabetes);
        JsonObject stored = newForm(state, "CARDIOVASCULAR", member);
        for (Map.Entry<String, JsonElement> entry : form.entrySet()) {
            stored.add(entry.getKey(), entry.getValue());
        }
        stored.addProperty("patientSmoking", smoking);
        stored.addProperty("patientDiabetes", diabetes);
        stored.addProperty("formStatus", "SUBMITTED");
        JsonArray text = state.seed.getAsJsonObject("cardiovascularLevels").getAsJsonArray(level);
        JsonObject result = new JsonObject();
        result.addProperty("subjectName", level);
        result.add("subjectNameDesc", text.get(0));
        result.add("suggestion", text.get(1));
        stored.add("cardiovascularFormResultData", result);
        return ok(server, formView(server, stored));
    }

    /**
     * A 10-year ischaemic cardiovascular risk points score: age (35-39 none, +1 per 5 years),
     * systolic (<120 -2, 120-129 0, 130-139 +1, 140-159 +2, 160-179 +5, >=180 +8), BMI (24-27.9
     * +1, >=28 +2), total cholesterol >=5.2 mmol/L +1, smoking +2, diabetes +1. Up to 4 points is
     * low, 5-8 middle, 9 or more high.
     */
    static String cardiovascularLevel(int age, double systolic, double bmi, double cholesterol, boolean smoking, boolean diabetes) {
        int points = Math.max(0, (age - 35) / 5);
        points += systolic < 120 ? -2 : systolic < 130 ? 0 : systolic < 140 ? 1 : systolic < 160 ? 2 : systolic < 180 ? 5 : 8;
        points += bmi >= 28 ? 2 : bmi >= 24 ? 1 : 0;
        points += (cholesterol >= 5.2 ? 1 : 0) + (smoking ? 2 : 0) + (diabetes ? 1 : 0);
        return points <= 4 ? "LOW" : points <= 8 ? "MIDDLE" : "HIGH";
    }

    // ---- blood pressure evaluation ----

    private static JsonObject pressureEvaluation(BackendServer server, State state, BackendServer.User me, BackendServer.Call call, String rest) {
        String method = call.method;
        if (method.equals("GET") && rest.equals("/calendar")) {
            if (own(server, me, call.param("familyMemberId")) == null) {
                return server.error("家庭成员不存在");
            }
            String start = call.param("startTime");
            String end = call.param("endTime");
            JsonArray days = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject reading : readingsOf(state, call.param("familyMemberId"), "BLOOD_PRESSURE")) {
                String day = reading.get("recordTime").getAsString().substring(0, 10);
                if (!seen.contains(day) && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    seen.add(day);
                    JsonObject mark = new JsonObject();
                    mark.addProperty("recordTime", day);
                    days.add(mark);
                }
            }
            return ok(server, days);
        }
        if (method.equals("GET") && rest.equals("/calendar/datetime")) {
            if (own(server, me, call.param("familyMemberId")) == null) {
                return server.error("家庭成员不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject reading : readingsOf(state, call.param("familyMemberId"), "BLOOD_PRESSURE")) {
                if (reading.get("recordTime").getAsString().startsWith(String.valueOf(call.param("datetime")))) {
                    list.add(formDetail(state, reading, reading.get("recordTime").getAsString()));
                }
            }
            return ok(server, list);
        }
        if (method.equals("GET") && rest.isEmpty()) {
            String memberId = call.param("familyMemberId");
            JsonObject member = own(server, me, memberId);
            if (member == null) {
                return server.error("家庭成员不存在");
            }
            JsonObject last = latestForm(state, "BLOOD_PRESSURE", memberId);
            JsonObject newest = latest(state, memberId, "BLOOD_PRESSURE");
            // A new reading after the last evaluation starts a new form over the last 7 days.
            if (last != null && (newest == null || newest.get("id").getAsInt() < last.get("id").getAsInt())) {
                return ok(server, formView(server, last));
            }
            return ok(server, formView(server, pressureDraft(state, member, last)));
        }
        if (method.equals("GET") && rest.matches("/\\d+")) {
            return formById(server, state, me, "BLOOD_PRESSURE", rest.substring(1));
        }
        if (!method.equals("POST") || !rest.equals("/evaluation")) {
            return null;
        }
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject member = own(server, me, string(body, "familyMemberId"));
        if (member == null) {
            return server.error("请选择家庭成员");
        }
        if (decimal(string(body, "height")) == null || decimal(string(body, "weight")) == null) {
            return server.error("身高体重不正确");
        }
        List<JsonObject> readings = new ArrayList<>();
        List<String> days = new ArrayList<>();
        JsonArray ids = body.has("healthMonitoringIds") ? body.getAsJsonArray("healthMonitoringIds") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject reading = find(state.readings, id.getAsString());
            if (reading == null || !"BLOOD_PRESSURE".equals(string(reading, "monitoringCategory"))
                    || !member.get("id").getAsString().equals(string(reading, "familyMemberId"))) {
                return server.error("血压记录不存在");
            }
            readings.add(reading);
            String day = reading.get("recordTime").getAsString().substring(0, 10);
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        if (days.size() < 7) {
            return server.error("您未连续7天记录血压数据，请按时记录呦！");
        }
        JsonObject form = newForm(state, "BLOOD_PRESSURE", member);
        form.addProperty("formStatus", "SUBMITTED");
        form.addProperty("patientHeight", string(body, "height"));
        form.addProperty("patientWeight", string(body, "weight"));
        form.addProperty("patientBmi", string(body, "bmi"));
        form.addProperty("userMobile", me.mobile);
        JsonArray details = new JsonArray();
        for (JsonObject reading : readings) {
            details.add(formDetail(state, reading, reading.get("recordTime").getAsString()));
        }
        form.add("bloodPressureFormDetails", details);
        evaluatePressure(state, form, readings, decimal(string(body, "bmi")));
        return ok(server, formView(server, form));
    }

    /** A not yet evaluated form: one row per day of the last 7 (today last) with that day's latest reading. */
    private static JsonObject pressureDraft(State state, JsonObject member, JsonObject last) {
        JsonObject form = new JsonObject();
        form.addProperty("id", "");
        form.addProperty("kind", "BLOOD_PRESSURE");
        form.add("familyMemberId", member.get("id"));
        form.addProperty("formStatus", "SAVED");
        for (String field : new String[]{"patientHeight", "patientWeight", "patientBmi"}) {
            form.addProperty(field, last == null ? "" : string(last, field));
        }
        form.addProperty("userMobile", "");
        JsonArray details = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 6; i >= 0; i--) {
            String day = today.minusDays(i).toString();
            JsonObject latest = null;
            for (JsonObject reading : readingsOf(state, member.get("id").getAsString(), "BLOOD_PRESSURE")) {
                if (reading.get("recordTime").getAsString().startsWith(day)
                        && (latest == null || reading.get("recordTime").getAsString().compareTo(latest.get("recordTime").getAsString()) >= 0)) {
                    latest = reading;
                }
            }
            details.add(latest == null ? formDetail(state, null, day) : formDetail(state, latest, latest.get("recordTime").getAsString()));
        }
        form.add("bloodPressureFormDetails", details);
        form.add("bloodPressureEvaluatingResults", new JsonArray());
        form.add("bloodPressureSuggestions", new JsonArray());
        return form;
    }

    /** One row of the table: the reading's three values and ratings, or an empty day. */
    private static JsonObject formDetail(State state, JsonObject reading, String recordTime) {
        JsonObject detail = new JsonObject();
        detail.addProperty("healthMonitoringId", reading == null ? "" : reading.get("id").getAsString());
        detail.addProperty("recordTime", recordTime);
        String[][] fields = {{"HIGH_PRESSURE", "highPressureValue", "highPressureIndicate"},
                {"LOW_PRESSURE", "lowPressureValue", "lowPressureIndicate"}, {"HEART_RATE", "heartRateValue", "heatRateIndicate"}};
        for (String[] field : fields) {
            String value = reading == null ? null : valueOf(reading, field[0]);
            detail.addProperty(field[1], value == null ? "" : value);
            detail.addProperty(field[2], value == null ? "" : indicate(range(state, "BLOOD_PRESSURE", field[0]), decimal(value)));
        }
        return detail;
    }

    private static String valueOf(JsonObject reading, String code) {
        for (JsonElement element : reading.getAsJsonArray("detailList")) {
            if (code.equals(string(element.getAsJsonObject(), "indexCode"))) {
                return string(element.getAsJsonObject(), "indexValue");
            }
        }
        return null;
    }

    /** Mean, SD and CV (%) of each index; advice by the mean pressures, the variability and the BMI. */
    private static void evaluatePressure(State state, JsonObject form, List<JsonObject> readings, Double bmi) {
        JsonArray results = new JsonArray();
        JsonObject advice = state.seed.getAsJsonObject("pressureAdvice");
        JsonArray suggestions = new JsonArray();
        String level = "NORMAL";
        boolean variable = false;
        for (JsonElement element : state.seed.getAsJsonArray("pressureIndexes")) {
            JsonObject index = element.getAsJsonObject();
            String code = index.get("indexCode").getAsString();
            List<Double> values = new ArrayList<>();
            for (JsonObject reading : readings) {
                Double value = decimal(valueOf(reading, code));
                if (value != null) {
                    values.add(value);
                }
            }
            double mean = values.stream().mapToDouble(Double::doubleValue).average().orElse(0);
            double sd = Math.sqrt(values.stream().mapToDouble(v -> (v - mean) * (v - mean)).average().orElse(0));
            double cv = mean == 0 ? 0 : sd / mean * 100;
            JsonObject result = new JsonObject();
            result.addProperty("evaluationCode", code);
            result.add("evaluationName", index.get("indexName"));
            result.addProperty("averageValue", plain(Math.round(mean * 10) / 10.0));
            result.addProperty("standardDeviationValue", plain(Math.round(sd * 10) / 10.0));
            result.addProperty("coefficientValue", plain(Math.round(cv * 10) / 10.0) + "%");
            results.add(result);
            if (!code.equals("HEART_RATE")) {
                String indicate = indicate(index, mean);
                if (indicate.equals("HEIGHT") || (indicate.equals("LOW") && level.equals("NORMAL"))) {
                    level = indicate.equals("HEIGHT") ? "HIGH" : "LOW";
                }
                variable |= cv > 10;
            }
        }
        suggestions.add(pressureSuggestion("BLOOD_PRESSURE", "血压评估", advice.get(level).getAsString()));
        if (variable) {
            suggestions.add(pressureSuggestion("VARIABILITY", "血压波动", advice.get("VARIABLE").getAsString()));
        }
        if (bmi != null && bmi >= 24) {
            suggestions.add(pressureSuggestion("BMI", "体重", advice.get("WEIGHT").getAsString()));
        }
        form.add("bloodPressureEvaluatingResults", results);
        form.add("bloodPressureSuggestions", suggestions);
    }

    private static JsonObject pressureSuggestion(String code, String name, String text) {
        JsonObject suggestion = suggestion(name, text);
        suggestion.addProperty("evaluationCode", code);
        return suggestion;
    }

    // ---- helpers ----

    /** The member if it is one of the user's, else null. */
    private static JsonObject own(BackendServer server, BackendServer.User me, String memberId) {
        if (memberId == null || memberId.isEmpty()) {
            return null;
        }
        JsonObject member = FamilyEndpoints.member(server, memberId);
        return member != null && me.id.equals(string(member, "userId")) ? member : null;
    }

    /** 1 male, 2 female, 0 unknown (the family member's code). */
    private static int sexOf(JsonObject member) {
        return number(string(member, "sex"), 0);
    }

    private static JsonObject ok(BackendServer server, JsonElement data) {
        return server.envelope(0, "", data);
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (id != null && id.equals(string(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    /** yyyy-MM-dd HH:mm with optional :ss (anything after is ignored), or null. */
    private static LocalDateTime time(String text) {
        if (text == null || text.length() < 16) {
            return null;
        }
        try {
            String seconds = text.length() >= 19 ? text.substring(0, 19) : text.substring(0, 16) + ":00";
            return LocalDateTime.parse(seconds, TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Double decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 6.0 as "6", 6.25 as "6.25". */
    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%s", value);
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
