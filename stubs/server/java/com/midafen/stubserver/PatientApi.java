/*
 * Stands in for the app's servers (see CmeServer): The doctor-patient post and user APIs: the
 * patients who follow a doctor and their conversations, admin posts, the doctor's own posts and
 * their media (FileUploader's multipart path and an S3 bucket path for S3UploadUtilty), patient
 * records and prescriptions, appointments, call tokens and reviews.
 */
package com.midafen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

class PatientApi {

    /** How long before its time an appointment's call may start (the app's own rule too). */
    static final long CALL_OPENS_MS = TimeUnit.MINUTES.toMillis(20);

    private final CmeServer server;
    private final SecureRandom random = new SecureRandom();

    PatientApi(CmeServer server) {
        this.server = server;
        String p = CmeServer.PATIENT_POST, u = CmeServer.PATIENT_USER;

        // ---- the feed of patients' conversations (DoctorPatientPostApiService)
        server.on("GET", p + "doctor/conversation/", true, call -> {
            long oldest = call.query.containsKey("oldestId") ? Long.parseLong(call.query.get("oldestId")) : Long.MAX_VALUE;
            int size = call.query.containsKey("pageSize") ? Integer.parseInt(call.query.get("pageSize")) : 20;
            JsonArray items = new JsonArray();
            for (JsonObject c : conversations(call)) {
                if (c.get("id").getAsLong() < oldest && items.size() < size) {
                    items.add(item(call, c));
                }
            }
            return feed(items);
        });
        server.on("GET", p + "doctor/conversation/unRepliedCount", true, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("count", unreplied(call).size());
            return reply;
        });
        server.on("GET", p + "doctor/conversation/unreplied", true, call -> {
            JsonArray items = new JsonArray();
            for (JsonObject c : unreplied(call)) {
                items.add(item(call, c));
            }
            // the app reads a missing list as "nothing left to reply to"
            return items.size() == 0 ? new JsonObject() : feed(items);
        });
        server.on("GET", p + "doctor/conversation/byId", true, call -> {
            JsonArray items = new JsonArray();
            for (JsonObject c : conversations(call)) {
                if (c.get("id").getAsString().equals(call.query.get("conversationId"))) {
                    items.add(item(call, c));
                }
            }
            return feed(items);
        });
        server.on("PUT", p + "doctor/comment/", true, call -> {
            JsonObject conversation = null;
            for (JsonObject c : conversations(call)) {
                if (c.get("id").getAsString().equals(call.param("conversationId"))) {
                    conversation = c;
                }
            }
            String text = call.param("text");
            if (conversation == null || text == null || text.trim().isEmpty()) {
                throw new CmeServer.Status(400, "Write a reply to a conversation of yours");
            }
            JsonArray comments = conversation.getAsJsonArray("comments");
            JsonObject comment = new JsonObject();
            long id = 0;
            for (JsonElement c : server.array("conversations")) {
                id = Math.max(id, server.nextId(c.getAsJsonObject().getAsJsonArray("comments")));
            }
            comment.addProperty("id", id);
            comment.addProperty("conversationId", conversation.get("id").getAsLong());
            comment.addProperty("userId", call.userId());
            comment.addProperty("isDoctorComment", true);
            comment.addProperty("isCommentQuestion", "true".equals(call.param("isQuery")));
            comment.addProperty("mediaType", call.param("mediaType") == null ? "TEXT" : call.param("mediaType"));
            comment.addProperty("text", text.trim());
            comment.addProperty("timeStamp", now());
            comments.add(comment);
            return comment;
        });

        // ---- admin posts: a stack the doctor accepts or rejects, each once
        server.on("GET", p + "doctor/admin-post/", true, call -> {
            JsonArray posts = new JsonArray();
            for (JsonElement post : server.array("adminPosts")) {
                if (answer(call, post.getAsJsonObject().get("id").getAsLong()) == null) {
                    posts.add(post);
                }
            }
            return posts;
        });
        for (String verdict : new String[]{"accept", "reject"}) {
            server.on("PUT", p + "doctor/admin-post/" + verdict + "/{id}", true, call -> {
                long id = Long.parseLong(call.vars.get("id"));
                if (CmeServer.find(server.array("adminPosts"), "id", id) == null || answer(call, id) != null) {
                    throw new CmeServer.Status(400, "This post is not waiting for you");
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("doctorId", call.userId());
                answer.addProperty("postId", id);
                answer.addProperty("accepted", verdict.equals("accept"));
                server.array("adminPostAnswers").add(answer);
                return answer;
            });
        }

        // ---- the doctor's own posts, their media and ratings
        server.on("GET", p + "doctor/post/specialitiesTitle", true, call -> specialities(call));
        server.on("PUT", p + "doctor/post/", true, call -> {
            JsonObject body = call.json();
            JsonObject speciality = null;
            for (JsonElement s : specialities(call)) {
                if (body.has("subSpeciality") && s.getAsJsonObject().get("id").equals(body.getAsJsonObject("subSpeciality").get("id"))) {
                    speciality = s.getAsJsonObject();
                }
            }
            JsonObject title = body.has("title") ? body.getAsJsonObject("title") : new JsonObject();
            String type = body.has("mediaType") ? body.get("mediaType").getAsString().toUpperCase(Locale.US) : "";
            if (speciality == null || !title.has("text") || title.get("text").getAsString().trim().isEmpty()) {
                throw new CmeServer.Status(400, "Choose one of your specialities and a topic");
            }
            if (type.equals("TEXT") ? !body.has("text") : !type.matches("IMAGE|VIDEO") || !body.has("mediaUrl")) {
                throw new CmeServer.Status(400, "A text post needs its text, a picture or video post its media");
            }
            JsonArray posts = server.array("doctorPosts");
            JsonObject post = new JsonObject();
            post.addProperty("id", server.nextId(posts));
            post.addProperty("userId", call.userId());
            post.add("projectId", speciality.get("projectId"));
            post.add("subSpecialityId", speciality.get("id"));
            post.add("titleId", title.get("id"));
            post.add("titleText", title.get("text"));
            post.add("text", body.get("text"));
            post.addProperty("mediaType", type);
            post.add("mediaUrl", body.get("mediaUrl"));
            // a picture is its own thumbnail
            post.add("mediaThumbnail", type.equals("IMAGE") && !body.has("mediaThumbnail") ? body.get("mediaUrl") : body.get("mediaThumbnail"));
            post.addProperty("createdDate", now());
            post.addProperty("views", 0);
            post.addProperty("likes", 0);
            posts.add(post);
            return post;
        });
        server.on("GET", p + "doctor/post/", true, call -> {
            long oldest = call.query.containsKey("oldestId") ? Long.parseLong(call.query.get("oldestId")) : Long.MAX_VALUE;
            int size = call.query.containsKey("pageSize") ? Integer.parseInt(call.query.get("pageSize")) : 20;
            JsonArray page = new JsonArray();
            for (JsonObject post : newestFirst(server.array("doctorPosts"))) {
                if (post.get("userId").getAsLong() == call.userId() && post.get("id").getAsLong() < oldest && page.size() < size) {
                    page.add(post);
                }
            }
            return page;
        });
        server.on("DELETE", p + "doctor/post/{postId}", true, call -> {
            JsonObject post = CmeServer.find(server.array("doctorPosts"), "id", call.vars.get("postId"));
            boolean mine = post != null && post.get("userId").getAsLong() == call.userId();
            if (mine) {
                server.array("doctorPosts").remove(post);
            }
            return successful(mine, mine ? "Post deleted" : "No such post of yours");
        });
        for (String folder : new String[]{"", "thumbnail/"}) {
            // FileUploader sends no token: the doctor is the path's user id
            server.on("POST", "/doctor/post/upload/" + folder + "{userId}", false, call -> {
                if (CmeServer.find(server.array("users"), "id", call.vars.get("userId")) == null || !call.parts.containsKey("file")) {
                    throw new CmeServer.Status(400, "Send a file for a known doctor");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("fileUrl", server.store(call.fileNames.get("file"), call.parts.get("file")));
                return reply;
            });
        }
        // S3UploadUtilty's client (cme.s3Endpoint) puts objects path-style, signed in aws-chunked
        // frames; S3 answers with the object's MD5, which the client checks
        String object = "/app-media-bucket/doctorPaitent/{userId}/{folder}/{name}";
        // Unlike S3, which rejects a request whose signature does not verify, this stub reads no
        // Authorization header and accepts any PUT to this path. It stores the payload under the
        // full request path, bucket included.
        server.on("PUT", object, false, call -> {
            byte[] content = call.parts.containsKey("file") ? call.parts.get("file") : call.body.toString().getBytes(StandardCharsets.UTF_8);
            if (call.headers.containsKey("x-amz-decoded-content-length")) {
                content = unchunk(content);
            }
            server.files.put(call.path, content);
            call.replyHeaders.put("ETag", "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content))) + "\"");
            return new byte[0];
        });
        // This GET checks no signature either. A missing key gets this stub's own 404 message
        // rather than S3's XML NoSuchKey error.
        server.on("GET", object, false, call -> {
            if (!server.files.containsKey(call.path)) {
                throw new CmeServer.Status(404, "No such object");
            }
            return server.files.get(call.path);
        });
        server.on("POST", CmeServer.API + "m/user/giveReview", true, call -> {
            JsonObject post = CmeServer.find(server.array("doctorPosts"), "id", call.param("postId"));
            int rating = call.json().has("rating") ? call.json().get("rating").getAsInt() : 0;
            if (post == null || post.get("userId").getAsLong() != call.userId() || rating < 1 || rating > 5) {
                throw new CmeServer.Status(400, "Rate one of your posts from 1 to 5");
            }
            JsonObject review = call.json().deepCopy();
            review.addProperty("userId", call.userId());
            server.array("postReviews").add(review);
            JsonObject reply = CmeServer.message("ok", "Thanks for your rating");
            reply.addProperty("responseCode", 200);
            reply.add("patientProjectReview", review);
            return reply;
        });

        // ---- patients (DoctorPatientUserApiService)
        server.on("GET", u + "user/doctorFollowers", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject patient : followers(call)) {
                JsonObject row = new JsonObject();
                row.add("id", patient.get("id"));
                row.add("name", patient.get("name"));
                row.add("mobileNumber", patient.get("mobileNumber"));
                row.add("location", patient.get("location"));
                row.add("profilePic", patient.get("profilePic"));
                row.addProperty("isBlocked", blocked(call, patient.get("id").getAsLong()));
                list.add(row);
            }
            return list;
        });
        // the app sends this one without a token
        server.on("POST", u + "user/patient/multiple", false, call -> {
            JsonArray users = new JsonArray();
            for (JsonElement id : call.body.isJsonArray() ? call.body.getAsJsonArray() : new JsonArray()) {
                JsonObject patient = CmeServer.find(server.array("patients"), "id", id.getAsLong());
                if (patient != null) {
                    users.add(userDetails(patient));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("users", users);
            return reply;
        });
        for (String action : new String[]{"block", "unblock"}) {
            server.on("POST", u + "user/" + action, true, call -> {
                String id = call.param("userId");
                if (id == null || !isFollower(call, Long.parseLong(id))) {
                    throw new CmeServer.Status(400, "Not one of your patients");
                }
                JsonArray blocks = server.array("patientBlocks");
                JsonObject block = blockOf(call, Long.parseLong(id));
                if (action.equals("block") && block == null) {
                    block = new JsonObject();
                    block.addProperty("doctorId", call.userId());
                    block.addProperty("patientId", Long.parseLong(id));
                    blocks.add(block);
                } else if (action.equals("unblock") && block != null) {
                    blocks.remove(block);
                }
                return successful(true, action.equals("block") ? "Blocked" : "Unblocked");
            });
        }

        // ---- patient records and prescriptions ("advice")
        server.on("GET", u + "doctor/advice/all", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject record : records(call, "patientId", call.query.get("patientId"))) {
                list.add(recordRow(call, record));
            }
            return list;
        });
        server.on("GET", u + "doctor/advice", true, call -> {
            boolean byBooking = call.query.containsKey("bookingId");
            List<JsonObject> found = records(call, byBooking ? "bookingId" : "patientId", call.query.get(byBooking ? "bookingId" : "patientId"));
            int page = Integer.parseInt(call.query.getOrDefault("page", "0")), size = Integer.parseInt(call.query.getOrDefault("size", "20"));
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                JsonObject row = new JsonObject();
                row.add("id", found.get(i).get("id"));
                row.add("presignedUrl", found.get(i).get("url"));
                content.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("content", content);
            reply.addProperty("last", (page + 1) * size >= found.size());
            return reply;
        });
        server.on("POST", u + "doctor/advice", true, call -> {
            if (!call.parts.containsKey("adviceFile")) {
                throw new CmeServer.Status(400, "Attach the prescription or record");
            }
            String url = server.store(call.fileNames.get("adviceFile"), call.parts.get("adviceFile"));
            JsonArray records = server.array("patientRecords");
            JsonObject record;
            if (call.param("adviceId") != null) {
                record = CmeServer.find(records, "id", call.param("adviceId"));
                if (record == null || !record.has("doctorId") || record.get("doctorId").getAsLong() != call.userId()) {
                    throw new CmeServer.Status(400, "You are not allowed to edit this record");
                }
            } else {
                record = new JsonObject();
                record.addProperty("id", server.nextId(records));
                record.addProperty("doctorId", call.userId());
                record.addProperty("type", "advice");
                if (call.param("bookingId") != null) {
                    JsonObject booking = appointment(call, call.param("bookingId"));
                    record.add("bookingId", booking.get("id"));
                    record.add("patientId", booking.get("patientId"));
                } else if (call.param("patientId") != null && isFollower(call, Long.parseLong(call.param("patientId")))) {
                    record.addProperty("patientId", Long.parseLong(call.param("patientId")));
                } else {
                    throw new CmeServer.Status(400, "Not one of your patients");
                }
                records.add(record);
            }
            record.addProperty("url", url);
            JsonObject reply = new JsonObject();
            reply.add("id", record.get("id"));
            reply.addProperty("presignedUrl", url);
            return reply;
        });
        server.on("DELETE", u + "doctor/advice", true, call -> {
            JsonObject record = CmeServer.find(server.array("patientRecords"), "id", call.param("adviceId"));
            if (record == null || !record.has("doctorId") || record.get("doctorId").getAsLong() != call.userId()) {
                throw new CmeServer.Status(400, "You are not allowed to delete this record");
            }
            server.array("patientRecords").remove(record);
            return successful(true, "Record deleted");
        });

        // ---- appointments, calls and reviews
        server.on("GET", u + "doctor/appointment/getCalender", true, call -> {
            TreeMap<String, Integer> days = new TreeMap<>();
            for (JsonObject booking : appointments(call)) {
                days.merge(day(booking), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            days.forEach((date, count) -> {
                JsonObject row = new JsonObject();
                row.addProperty("date", date);
                row.addProperty("count", count);
                list.add(row);
            });
            return list;
        });
        server.on("GET", u + "doctor/appointment/get", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject booking : appointments(call)) {
                if (day(booking).equals(call.query.get("date"))) {
                    JsonObject row = booking.deepCopy();
                    row.add("userDetails", userDetails(CmeServer.find(server.array("patients"), "id", booking.get("patientId").getAsLong())));
                    list.add(row);
                }
            }
            return list;
        });
        server.on("POST", u + "doctor/appointment/respond", true, call -> {
            JsonObject booking = appointment(call, call.param("bookingId"));
            if ("true".equals(call.param("isRescheduled"))) {
                Date time = time(call.param("newBookingTime"));
                if (time == null || time.before(new Date())) {
                    throw new CmeServer.Status(400, "Choose a new time still ahead");
                }
                booking.addProperty("appointmentTime", format(time));
                booking.addProperty("isRescheduled", true);
                booking.addProperty("isRescheduledByDoctor", true);
                booking.addProperty("isPatientConfirmed", false);
                booking.addProperty("message", call.param("message"));
            }
            if ("true".equals(call.param("isConfirmed"))) {
                booking.addProperty("isDoctorConfirmed", true);
            }
            if ("true".equals(call.param("isDenied"))) {
                booking.addProperty("isDenied", true);
                booking.addProperty("isDeniedByDoctor", true);
            }
            return successful(true, "Appointment updated");
        });
        server.on("POST", u + "doctor/appointment/genRTCToken", true, call -> {
            JsonObject booking = appointment(call, call.param("bookingId"));
            if (time(booking.get("appointmentTime").getAsString()).getTime() - System.currentTimeMillis() > CALL_OPENS_MS) {
                throw new CmeServer.Status(400, "The call opens 20 minutes before the appointment.");
            }
            byte[] token = new byte[16];
            random.nextBytes(token);
            JsonObject reply = new JsonObject();
            reply.addProperty("uId", call.userId());
            reply.addProperty("channelName", "booking-" + booking.get("id").getAsString());
            reply.addProperty("token", String.format("%032x", new BigInteger(1, token)));
            return reply;
        });
        server.on("POST", u + "doctor/review", true, call -> {
            JsonObject booking = appointment(call, call.param("bookingId"));
            int rating = call.json().has("rating") ? call.json().get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) {
                throw new CmeServer.Status(400, "Give a rating from 1 to 5");
            }
            JsonArray reviews = server.array("bookingReviews");
            JsonObject review = CmeServer.find(reviews, "bookingId", booking.get("id").getAsLong());
            if (review == null) {
                review = new JsonObject();
                review.add("bookingId", booking.get("id"));
                reviews.add(review);
            }
            review.addProperty("doctorId", call.userId());
            review.addProperty("rating", rating);
            review.addProperty("comment", call.param("comment"));
            return successful(true, "Thanks for your review");
        });
    }

    // ---- conversations

    /** The doctor's conversations, newest first, without those of the patients the doctor blocked. */
    private List<JsonObject> conversations(CmeServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(server.array("conversations"))) {
            if (c.get("doctorId").getAsLong() == call.userId() && !blocked(call, c.get("patientId").getAsLong())) {
                list.add(c);
            }
        }
        return list;
    }

    /** Conversations whose last word is the patient's: no reply from the doctor after it. */
    private List<JsonObject> unreplied(CmeServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : conversations(call)) {
            JsonArray comments = c.getAsJsonArray("comments");
            boolean doctorSpokeLast = comments.size() == 0
                    ? c.getAsJsonObject("post").get("isDoctorPost").getAsBoolean()
                    : comments.get(comments.size() - 1).getAsJsonObject().get("isDoctorComment").getAsBoolean();
            if (!doctorSpokeLast) {
                list.add(c);
            }
        }
        return list;
    }

    /** A conversation as the feed's Item: its post and comments with the patient and the doctor. */
    private JsonObject item(CmeServer.Call call, JsonObject c) {
        JsonObject patient = CmeServer.find(server.array("patients"), "id", c.get("patientId").getAsLong());
        JsonObject item = new JsonObject();
        item.add("conversationId", c.get("id"));
        item.add("post", c.get("post"));
        item.add("comments", c.get("comments"));
        item.addProperty("patientReaction", c.has("patientReaction") ? c.get("patientReaction").getAsString() : "");
        item.add("patientReactionText", c.get("patientReactionText"));
        item.add("patient", person(patient.get("id"), patient.get("name").getAsString(), patient.get("location"), patient.get("profilePic")));
        JsonObject doctor = call.user;
        item.add("doctor", person(doctor.get("id"), "Dr. " + doctor.get("name").getAsString() + " " + doctor.get("lastName").getAsString(),
                doctor.get("location"), doctor.get("profilePic")));
        return item;
    }

    private static JsonObject person(JsonElement id, String name, JsonElement location, JsonElement picture) {
        JsonObject person = new JsonObject();
        person.add("id", id);
        person.addProperty("name", name);
        person.addProperty("location", location == null || location.isJsonNull() ? "" : location.getAsString());
        person.add("profilPicture", picture);
        return person;
    }

    private static JsonObject feed(JsonArray items) {
        JsonObject feed = new JsonObject();
        feed.add("items", items);
        return feed;
    }

    private JsonObject answer(CmeServer.Call call, long postId) {
        for (JsonElement a : server.array("adminPostAnswers")) {
            if (a.getAsJsonObject().get("doctorId").getAsLong() == call.userId() && a.getAsJsonObject().get("postId").getAsLong() == postId) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** The specialities (with their topics) the doctor posts in. */
    private JsonArray specialities(CmeServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement s : server.array("postSpecialities")) {
            for (JsonElement doctor : s.getAsJsonObject().getAsJsonArray("doctorIds")) {
                if (doctor.getAsLong() == call.userId()) {
                    JsonObject row = s.getAsJsonObject().deepCopy();
                    row.remove("doctorIds");
                    list.add(row);
                }
            }
        }
        return list;
    }

    // ---- patients

    private List<JsonObject> followers(CmeServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : server.array("patients")) {
            for (JsonElement doctor : p.getAsJsonObject().getAsJsonArray("follows")) {
                if (doctor.getAsLong() == call.userId()) {
                    list.add(p.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private boolean isFollower(CmeServer.Call call, long patientId) {
        for (JsonObject p : followers(call)) {
            if (p.get("id").getAsLong() == patientId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject blockOf(CmeServer.Call call, long patientId) {
        for (JsonElement b : server.array("patientBlocks")) {
            JsonObject block = b.getAsJsonObject();
            if (block.get("doctorId").getAsLong() == call.userId() && block.get("patientId").getAsLong() == patientId) {
                return block;
            }
        }
        return null;
    }

    private boolean blocked(CmeServer.Call call, long patientId) {
        return blockOf(call, patientId) != null;
    }

    /** A patient as the user API's DoctorResponseModel: its id and contact details. */
    private static JsonObject userDetails(JsonObject patient) {
        JsonObject contact = new JsonObject();
        for (String field : new String[]{"name", "mobileNumber", "profilePic", "location", "emailId"}) {
            contact.add(field, patient.get(field));
        }
        JsonObject user = new JsonObject();
        user.add("userId", patient.get("id"));
        user.add("contactInfo", contact);
        return user;
    }

    // ---- records

    /** The records of one patient or booking (field = patientId or bookingId) that the doctor may see. */
    private List<JsonObject> records(CmeServer.Call call, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : server.array("patientRecords")) {
            JsonObject record = r.getAsJsonObject();
            if (value != null && record.has(field) && record.get(field).getAsString().equals(value)
                    && isFollower(call, record.get("patientId").getAsLong())) {
                list.add(record);
            }
        }
        return list;
    }

    /** A record as RecordResponseModel: the doctor may edit only what the doctor uploaded. */
    private static JsonObject recordRow(CmeServer.Call call, JsonObject record) {
        JsonObject row = new JsonObject();
        row.add("id", record.get("id"));
        row.add("url", record.get("url"));
        row.add("type", record.get("type"));
        row.addProperty("editable", record.has("doctorId") && record.get("doctorId").getAsLong() == call.userId());
        return row;
    }

    // ---- appointments

    /** The doctor's appointments that are still on, in time order. */
    private List<JsonObject> appointments(CmeServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : server.array("appointments")) {
            JsonObject booking = a.getAsJsonObject();
            if (booking.get("doctorId").getAsLong() == call.userId() && !flag(booking, "isDenied") && !flag(booking, "isCancelled")) {
                list.add(booking);
            }
        }
        list.sort((a, b) -> time(a.get("appointmentTime").getAsString()).compareTo(time(b.get("appointmentTime").getAsString())));
        return list;
    }

    private JsonObject appointment(CmeServer.Call call, String id) {
        JsonObject booking = id == null ? null : CmeServer.find(server.array("appointments"), "id", id);
        if (booking == null || booking.get("doctorId").getAsLong() != call.userId()) {
            throw new CmeServer.Status(400, "No such appointment of yours");
        }
        return booking;
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    /** The appointment's day on this machine's calendar, as the app's date strip names it. */
    private static String day(JsonObject booking) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time(booking.get("appointmentTime").getAsString()));
    }

    // ---- helpers

    private static final String TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static Date time(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(TIME, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.US).format(date);
    }

    private static String now() {
        return format(new Date());
    }

    private static List<JsonObject> newestFirst(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return list;
    }

    private static JsonObject successful(boolean successful, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("successful", successful);
        reply.addProperty("message", message);
        return reply;
    }

    /** The payload of an aws-chunked body: hex length;chunk-signature=...\r\n data \r\n, to a 0 chunk. */
    private static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = 0;
        while (at < text.length()) {
            int eol = text.indexOf("\r\n", at);
            int length = Integer.parseInt(text.substring(at, eol).split(";")[0].trim(), 16);
            if (length == 0) {
                break;
            }
            out.write(body, eol + 2, length);
            at = eol + 2 + length + 2;
        }
        return out.toByteArray();
    }
}
