/*
 * Stands in for the app's servers (see CmeServer): The dashboard, My CME home, notifications and partner organisations.
 * My CME's courses are the catalogue and the doctor's enrolments that CourseApi keeps; its surveys, honoraria and
 * the dashboard's MedShots are FeedApi's.
 */
package com.midafen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class HomeApi {

    /** Webinars start this many hours ("startsInHours") after the server's start. */
    private final long started = System.currentTimeMillis();

    HomeApi(CmeServer server, CourseApi courses, FeedApi feed) {
        // The dashboard: its tiles' flags, counts and the MedShots strip (the doctor's last day of MedShots), for the doctor in the path (no token).
        server.on("POST", CmeServer.API + "oc/home/v2/{userId}", false, call -> {
            JsonObject user = CmeServer.find(server.array("users"), "id", call.param("userId"));
            if (user == null) {
                throw new CmeServer.Status(404, "No such doctor");
            }
            long id = user.get("id").getAsLong();
            JsonObject flags = CmeServer.find(server.array("dashboard"), "userId", id);
            JsonArray strip = new JsonArray();
            feed.day(id, 1).forEach(medshot -> strip.add(medshot.deepCopy()));
            boolean edetail = false;
            for (JsonElement page : server.array("edetailPages")) {
                edetail |= page.getAsJsonObject().get("speciality").equals(user.get("speciality"));
            }
            JsonObject updates = new JsonObject();
            updates.addProperty("numberOfArticles", strip.size());
            updates.addProperty("pageNumber", 1);
            updates.add("updates", strip.size() == 0 ? null : strip);
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("updates", updates);
            reply.addProperty("userCourse", courses.myCourses(user, false).size());
            reply.addProperty("userSurvey", feed.mySurveys(id).getAsJsonArray("enrolledSurveys").size());
            reply.addProperty("doctorPatient", flags != null && flags.get("doctorPatient").getAsBoolean());
            // e-detailing is offered to a doctor whose speciality has e-detail pages (TalkApi's)
            reply.addProperty("isEnrolledInEdetail", edetail);
            reply.addProperty("isConsultationDetailsFilled", CmeServer.find(server.array("consultations"), "userId", id) != null);
            reply.add("isOrganic", feed.reader(id).get("organic"));
            return reply;
        });
        // The notification centre: what the doctor still has to do, then the doctor's own notifications.
        server.on("GET", CmeServer.API + "msg/userNotifications", true, call -> {
            JsonArray list = new JsonArray();
            if (!call.user.get("emailVerified").getAsBoolean()) {
                list.add(notification("VERIFY_EMAIL"));
            }
            JsonElement certificate = call.user.get("registrationCertificate");
            if (!call.user.get("isRegistrationVerified").getAsBoolean() && (certificate.isJsonNull() || certificate.getAsString().isEmpty())) {
                list.add(notification("MCI_UPLOAD"));
            }
            for (JsonObject kept : mine(server.array("notifications"), call.userId())) {
                JsonObject row = notification(kept.get("notificationType").getAsString());
                row.add("data", kept.get("data").deepCopy());
                if (kept.has("startsInHours")) {
                    // A webinar carries its link only once it is live.
                    long launch = started + kept.get("startsInHours").getAsLong() * 3_600_000L;
                    row.getAsJsonObject("data").addProperty("launchTime", time(launch));
                    row.addProperty("url", launch <= System.currentTimeMillis() ? kept.get("link").getAsString() : "");
                }
                list.add(row);
            }
            return list;
        });
        // My CME: the doctor's enrolled and completed courses and surveys.
        server.on("POST", CmeServer.API + "oc/dashboard/{userId}", true, call -> {
            if (!call.param("userId").equals(String.valueOf(call.userId()))) {
                throw new CmeServer.Status(403, "Not your dashboard");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("enrolled", courses.myCourses(call.user, false));
            reply.add("completed", courses.myCourses(call.user, true));
            JsonObject surveys = feed.mySurveys(call.userId());
            reply.add("enrolledSurveys", surveys.get("enrolledSurveys"));
            reply.add("completedSurveys", surveys.get("completedSurveys"));
            return reply;
        });
        server.on("POST", CmeServer.API + "course/featuredCourses", false, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("courses", courses.featured());
            return reply;
        });
        // An honorarium (a survey reward earned in FeedApi's survey screens) is confirmed once, by the doctor who earned it.
        server.on("POST", CmeServer.API + "api/survey/verifyReward", true, call -> {
            JsonObject reward = CmeServer.find(server.array("surveyRewards"), "id", call.param("rewardId"));
            if (reward == null || reward.get("userId").getAsLong() != call.userId()) {
                throw new CmeServer.Status(404, "No such honorarium");
            }
            if (reward.get("isGiven").getAsBoolean()) {
                throw new CmeServer.Status(409, "This honorarium is already confirmed");
            }
            reward.addProperty("isGiven", true);
            JsonObject reply = CmeServer.message("ok", "Honorarium confirmed");
            reply.addProperty("isVerified", true);
            return reply;
        });
        server.on("POST", CmeServer.API + "m/user/detailsWithCount", true, call -> {
            JsonObject reply = ProfileApi.userInfo(call.user);
            reply.addProperty("completedCourseCount", courses.myCourses(call.user, true).size());
            return reply;
        });
        server.on("GET", CmeServer.API + "cme/allOCAssociatedOrganizations", true, call -> {
            JsonObject groups = new JsonObject();
            for (String type : new String[]{"academic_partner", "accreditor", "certifier", "government"}) {
                groups.add(type, new JsonArray());
            }
            for (JsonElement organisation : server.array("partnerOrganizations")) {
                groups.getAsJsonArray(organisation.getAsJsonObject().get("orgType").getAsString()).add(organisation);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("organizations", groups);
            return reply;
        });
        server.on("POST", CmeServer.API + "login/logout", true, call -> {
            server.revoke(call.token);
            return CmeServer.message("ok", "Logged out");
        });
        // Usage events, such as a notification opened: kept with the doctor who sent them.
        server.on("POST", CmeServer.API + "user/postStats", false, call -> {
            JsonObject stat = call.json().deepCopy();
            stat.remove("accessToken");
            stat.addProperty("userId", call.user == null ? null : call.user.get("id").getAsLong());
            server.array("stats").add(stat);
            return CmeServer.message("ok", "Recorded");
        });
    }

    private static JsonObject notification(String type) {
        JsonObject row = new JsonObject();
        row.addProperty("notificationType", type);
        return row;
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The elements of an array in the state that belong to the doctor. */
    private static List<JsonObject> mine(JsonArray array, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("userId").getAsLong() == userId) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }
}
