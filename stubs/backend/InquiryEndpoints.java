/*
 * Part of the stand-in backend server (BackendServer): the doctor-chat endpoints. It
 * answers the doctor lookup by IM account (GET /ih-base/staff/select/by/userId), a doctor's
 * consultation offers (GET /ih-inquiry/inquiry/c/select/userId/{doctor}), the state of the user's
 * consultation with a doctor (GET /ih-inquiry/inquiry/i/progressing/{user}/{doctor}/detail) and the
 * family-doctor group of a bought benefit package (GET
 * /benefit-package/family-doctor/user/inquiry/group). Doctors are seed.json's (a doctor's id is
 * also the doctor's IM account); offers, who is online and the group's name come from
 * stubs/backend/inquiry.json. Consultations are booked on the doctor's web pages, which are not
 * here, so a test books one (bookInquiry) and plays the doctor (doctorReplied, closeInquiry).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class InquiryEndpoints {

    static final String SEED_PATH = "stubs/backend/inquiry.json";

    /** Per server: its seed and the consultations, by "mobile|doctor". */
    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private InquiryEndpoints() {
    }

    private static final class Inquiry {
        String id;
        String patientName;
        String closeTime;
        int total;
        int left;
        /** WAIT until the doctor's first reply, then PROCESS, then CLOSE. */
        String status = "WAIT";
    }

    private static final class State {
        final JsonObject seed;
        final Map<String, Inquiry> inquiries = new HashMap<>();
        int nextId = 1;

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
     * For tests, as the booking page would: the user with this mobile booked a consultation with
     * the doctor (IM account), with totalInteractions doctor replies (-1 unlimited) until closeTime.
     */
    public static void bookInquiry(BackendServer server, String mobile, String doctor, String patientName,
                                   int totalInteractions, String closeTime) {
        synchronized (server) {
            State state = state(server);
            Inquiry inquiry = new Inquiry();
            inquiry.id = "inq-" + state.nextId++;
            inquiry.patientName = patientName;
            inquiry.closeTime = closeTime;
            inquiry.total = totalInteractions;
            inquiry.left = totalInteractions;
            state.inquiries.put(mobile + "|" + doctor, inquiry);
        }
    }

    /**
     * For tests, as the doctor's side would: the doctor replied. The first reply takes the
     * consultation on; each reply uses one of the limited ones, and the last closes it. Returns the
     * replies left.
     */
    public static int doctorReplied(BackendServer server, String mobile, String doctor) {
        synchronized (server) {
            Inquiry inquiry = state(server).inquiries.get(mobile + "|" + doctor);
            if (inquiry.status.equals("CLOSE")) {
                throw new IllegalStateException("consultation closed");
            }
            inquiry.status = "PROCESS";
            if (inquiry.left > 0) {
                inquiry.left--;
                if (inquiry.left == 0) {
                    inquiry.status = "CLOSE";
                }
            }
            return inquiry.left;
        }
    }

    /** For tests, as the doctor's side would: the doctor ended the consultation. */
    public static void closeInquiry(BackendServer server, String mobile, String doctor) {
        synchronized (server) {
            state(server).inquiries.get(mobile + "|" + doctor).status = "CLOSE";
        }
    }

    /** The envelope for a doctor-chat call, or null when the path is not one of these. */
    static JsonObject route(BackendServer server, BackendServer.Call call) {
        if (!call.method.equals("GET")) {
            return null;
        }
        String path = call.path;
        if (path.equals("/ih-base/staff/select/by/userId")) {
            return staff(server, call.param("userId"));
        }
        if (path.startsWith("/ih-inquiry/inquiry/c/select/userId/")) {
            String doctor = path.substring("/ih-inquiry/inquiry/c/select/userId/".length());
            JsonArray offers = state(server).seed.getAsJsonObject("offers").getAsJsonArray(doctor);
            return server.envelope(0, "", offers == null ? new JsonArray() : offers.deepCopy());
        }
        if (path.startsWith("/ih-inquiry/inquiry/i/progressing/") && path.endsWith("/detail")) {
            String[] ids = path.substring("/ih-inquiry/inquiry/i/progressing/".length()).split("/");
            return ids.length == 3 ? progress(server, call, ids[0], ids[1]) : null;
        }
        if (path.equals("/benefit-package/family-doctor/user/inquiry/group")) {
            return group(server, call);
        }
        return null;
    }

    // ---- endpoints ----

    /** The doctor whose IM account this is: id (staff id), userId, staffName, photo, online. */
    private static JsonObject staff(BackendServer server, String userId) {
        JsonObject doctor = doctor(server, userId);
        if (doctor == null) {
            return server.error("医生不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", doctor.get("staffId").getAsString());
        data.addProperty("userId", userId);
        data.addProperty("staffName", doctor.get("staffName").getAsString());
        data.addProperty("photo", doctor.get("photo").getAsString());
        data.addProperty("online", state(server).seed.getAsJsonArray("online").contains(new JsonPrimitive(userId)));
        return server.envelope(0, "", data);
    }

    /** The logged-in user's consultation with the doctor; null data when there is none. */
    private static JsonObject progress(BackendServer server, BackendServer.Call call, String userId, String doctor) {
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        if (!me.id.equals(userId)) {
            return server.error("无权查看该问诊");
        }
        Inquiry inquiry = state(server).inquiries.get(me.mobile + "|" + doctor);
        if (inquiry == null) {
            return server.envelope(0, "", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("inquiryId", inquiry.id);
        data.addProperty("inquiryCloseTime", inquiry.closeTime);
        data.addProperty("totalInteractions", inquiry.total);
        data.addProperty("leftInteractions", inquiry.left);
        data.addProperty("patientName", inquiry.patientName);
        data.addProperty("imStatus", inquiry.status);
        return server.envelope(0, "", data);
    }

    /**
     * The family-doctor group of the user's bought package: VALID until the package's expiry, then
     * INVALID, with the days left and the picture-text consultations the package gives.
     */
    private static JsonObject group(BackendServer server, BackendServer.Call call) {
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            return server.tokenInvalid();
        }
        JsonObject pkg = HomeEndpoints.seed(server).getAsJsonObject("benefitPackage");
        String expire = HomeEndpoints.packageExpiry(server, me.mobile);
        String groupId = pkg.get("userFamilyDoctorGroupId").getAsString();
        if (expire == null || !groupId.equals(call.param("userFamilyDoctorGroupId"))) {
            return server.error("未加入该家庭医生服务群");
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire));
        long times = 0;
        for (JsonElement item : pkg.getAsJsonArray("items")) {
            if ("IMAGE_TEXT_INQUIRY".equals(item.getAsJsonObject().get("benefitEffect").getAsString())) {
                times = item.getAsJsonObject().get("remainingTimes").getAsLong();
            }
        }
        JsonObject seedGroup = state(server).seed.getAsJsonObject("familyDoctorGroup");
        JsonObject manager = doctor(server, seedGroup.get("managerDoctor").getAsString());
        JsonObject managerDoctor = new JsonObject();
        managerDoctor.addProperty("groupMemberRole", "MANAGER");
        managerDoctor.addProperty("staffId", manager.get("staffId").getAsString());
        managerDoctor.addProperty("userId", manager.get("id").getAsString());
        managerDoctor.addProperty("name", manager.get("staffName").getAsString());
        managerDoctor.addProperty("portrait", manager.get("photo").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("id", groupId);
        data.addProperty("groupName", seedGroup.get("groupName").getAsString());
        data.addProperty("benefitPackageId", pkg.get("purchasedBenefitPackageId").getAsString());
        data.add("managerDoctor", managerDoctor);
        data.addProperty("remainingValidDays", Math.max(0, days));
        data.addProperty("remainingInquiryTimes", times);
        data.addProperty("status", days >= 0 ? "VALID" : "INVALID");
        data.addProperty("statusDesc", days >= 0 ? "服务中" : "已结束");
        return server.envelope(0, "", data);
    }

    // ---- helpers ----

    private static JsonObject doctor(BackendServer server, String id) {
        for (JsonElement element : HomeEndpoints.seed(server).getAsJsonArray("doctors")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
