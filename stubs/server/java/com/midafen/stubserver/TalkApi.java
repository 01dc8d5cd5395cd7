/*
 * Stands in for the app's servers (see CmeServer): Search, talks, e-detailing, webinars and help.
 */
package com.midafen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class TalkApi {

    /**
     * What search looks through, in one place: the index the app's chips send, the reply's key
     * and the fields (of the result as the app reads it, see searchable) the keyword is looked for in.
     */
    static final String[][] SEARCHED = {
            {"cme", "courses", "name", "descriptionShort"},
            {"cme", "modules", "name", "title"},
            {"cme", "lessons", "title"},
            {"cme", "chapters", "name"},
            {"expert", "experts", "expertName", "shortBio", "qualification"},
            {"article", "articles", "contentTitle", "contentDescription"},
            {"survey", "surveys", "name"},
            {"k2p", "k2Ps", "name", "shortDescription", "description"},
    };

    TalkApi(CmeServer server) {
        server.on("GET", CmeServer.API + "elastic/search/{keyword}", true, call -> search(server, call));

        server.on("GET", CmeServer.API + "k2p/getK2PById/{k2pId}", true, call -> {
            JsonObject talk = CmeServer.find(server.array("talks"), "id", call.param("k2pId"));
            JsonObject reply = new JsonObject();
            reply.add("k2p", talk == null ? null : talk(server, talk, call.userId()));
            reply.addProperty("responseCode", talk == null ? 404 : 200);
            return reply;
        });
        server.on("POST", CmeServer.API + "k2p/getUserLatestK2Ps", true, call -> {
            List<JsonObject> talks = new ArrayList<>();
            for (JsonElement talk : server.array("talks")) {
                if (forSpecialities(talk.getAsJsonObject(), call.body)) {
                    talks.add(talk.getAsJsonObject());
                }
            }
            talks.sort((a, b) -> b.get("publishedOn").getAsString().compareTo(a.get("publishedOn").getAsString()));
            int size = Integer.parseInt(call.query.getOrDefault("size", "10"));
            int from = Integer.parseInt(call.query.getOrDefault("page", "0")) * size;
            JsonArray content = new JsonArray();
            for (int i = from; i < Math.min(talks.size(), from + size); i++) {
                content.add(talk(server, talks.get(i), call.userId()));
            }
            JsonObject page = new JsonObject();
            page.add("content", content);
            page.addProperty("last", from + size >= talks.size());
            JsonObject reply = new JsonObject();
            reply.add("latestK2PPage", page);
            reply.addProperty("responseCode", 200);
            return reply;
        });
        server.on("POST", CmeServer.API + "k2p/updateProgress", true, call -> {
            JsonObject talk = existing(server.array("talks"), call.param("id"), "No such talk");
            int seconds = talk.get("duration").getAsInt() * 60;
            int point = Math.max(0, Math.min(seconds, Integer.parseInt(call.param("lastViewPoint"))));
            JsonObject tracker = kept(server.array("talkProgress"), call.userId(), "talkId", talk.get("id"));
            tracker.addProperty("lastViewPoint", point);
            JsonObject reply = new JsonObject();
            reply.add("k2pTracker", tracker.deepCopy());
            reply.addProperty("responseCode", 200);
            return reply;
        });
        server.on("POST", CmeServer.API + "k2p/giveReview", true, call -> {
            JsonObject talk = existing(server.array("talks"), call.param("k2pId"), "No such talk");
            int rating = Integer.parseInt(call.param("rating"));
            if (rating < 1 || rating > 5) {
                throw new CmeServer.Status(400, "Rate the talk from 1 to 5 stars");
            }
            // One review a doctor: a new one replaces the doctor's earlier review.
            JsonObject review = kept(server.array("talkReviews"), call.userId(), "talkId", talk.get("id"));
            review.addProperty("rating", rating);
            review.addProperty("comment", call.param("comment"));
            JsonObject reply = new JsonObject();
            reply.add("k2pReview", review.deepCopy());
            reply.addProperty("responseCode", 200);
            return reply;
        });

        server.on("GET", CmeServer.API + "edetailing/posts", true, call -> {
            JsonArray pages = new JsonArray();
            for (JsonElement page : server.array("edetailPages")) {
                if (page.getAsJsonObject().get("speciality").getAsString().equals(speciality(call))) {
                    pages.add(page.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("edetailEntityList", pages);
            return reply;
        });
        server.on("POST", CmeServer.API + "edetailing/orderSample", true, call -> {
            JsonObject page = page(server, call, "id", call.param("postId"), "No such product");
            JsonArray orders = server.array("sampleOrders");
            for (JsonElement order : orders) {
                if (order.getAsJsonObject().get("userId").getAsLong() == call.userId()
                        && order.getAsJsonObject().get("samplePostId").equals(page.get("id"))) {
                    throw new CmeServer.Status(400, "You have already ordered a sample of " + page.get("title").getAsString());
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", server.nextId(orders));
            order.addProperty("userId", call.userId());
            order.add("samplePostId", page.get("id"));
            order.add("repRoleId", page.get("repRoleId"));
            order.addProperty("comment", call.param("feedback"));
            order.addProperty("isArchived", false);
            order.addProperty("repCall", false);
            orders.add(order);
            return order.deepCopy();
        });
        server.on("GET", CmeServer.API + "edetailing/getChatToken", true, call -> {
            JsonObject page = page(server, call, "repRoleId", call.param("repRoleId"), "No such representative");
            JsonObject reply = new JsonObject();
            reply.addProperty("uId", call.userId());
            reply.addProperty("channelName", call.userId() + "-" + page.get("repRoleId").getAsString());
            reply.addProperty("token", UUID.randomUUID().toString());
            return reply;
        });
        server.on("GET", CmeServer.API + "edetailing/getChat", true, call -> {
            page(server, call, "repRoleId", call.param("repRoleId"), "No such representative");
            JsonArray history = new JsonArray();
            for (JsonElement message : server.array("repChats")) {
                if (message.getAsJsonObject().get("userId").getAsLong() == call.userId()
                        && message.getAsJsonObject().get("repRoleId").getAsString().equals(call.param("repRoleId"))) {
                    history.add(message.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("chatHistoryEdetailList", history);
            return reply;
        });
        server.on("POST", CmeServer.API + "edetailing/storeChat", true, call -> {
            JsonObject page = page(server, call, "repRoleId", call.param("repRoleId"), "No such representative");
            String text = call.param("text");
            if (text == null || text.trim().isEmpty()) {
                throw new CmeServer.Status(400, "Type a message");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", server.nextId(server.array("repChats")));
            message.addProperty("userId", call.userId());
            message.add("repRoleId", page.get("repRoleId"));
            message.addProperty("message", text.trim());
            message.addProperty("beSelf", true);
            server.array("repChats").add(message);
            JsonObject reply = message.deepCopy();
            reply.addProperty("comment", text.trim());
            return reply;
        });

    }

    /** The results of each kind whose fields hold every word of the keyword. */
    private static JsonObject search(CmeServer server, CmeServer.Call call) {
        String keyword = URLDecoder.decode(call.vars.get("keyword").replace("+", "%2B"), StandardCharsets.UTF_8);
        String index = call.param("index") == null ? "all" : call.param("index");
        int from = call.param("from") == null ? 0 : Integer.parseInt(call.param("from"));
        int size = call.param("size") == null ? 10 : Integer.parseInt(call.param("size"));
        String[] words = keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        Map<String, List<JsonObject>> searchable = searchable(server, call.userId());
        JsonObject reply = new JsonObject();
        int count = 0;
        for (String[] searched : SEARCHED) {
            if (!index.equals("all") && !index.equals(searched[0])) {
                continue;
            }
            JsonArray found = new JsonArray();
            for (JsonObject item : searchable.get(searched[1])) {
                StringBuilder text = new StringBuilder();
                for (int i = 2; i < searched.length; i++) {
                    JsonElement field = item.get(searched[i]);
                    text.append(field == null || field.isJsonNull() ? "" : field.getAsString().toLowerCase(Locale.ROOT)).append('\n');
                }
                boolean matches = !keyword.trim().isEmpty();
                for (String word : words) {
                    matches &= text.indexOf(word) >= 0;
                }
                if (matches) {
                    found.add(item);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                page.add(found.get(i));
            }
            count += page.size();
            reply.add(searched[1], page);
        }
        reply.addProperty("numberOfResults", count);
        return reply;
    }

    /**
     * The state's items as the app's search results read them, by the reply's key: the courses
     * (CourseApi's) with the modules, lessons and chapters inside them, each carrying its course's
     * name and slug and the ids that open it; the experts; the MedShots of the article kind; the
     * surveys; the talks.
     */
    private static Map<String, List<JsonObject>> searchable(CmeServer server, long userId) {
        Map<String, List<JsonObject>> items = new HashMap<>();
        for (String[] searched : SEARCHED) {
            items.put(searched[1], new ArrayList<>());
        }
        for (JsonElement c : server.array("courses")) {
            JsonObject course = c.getAsJsonObject();
            items.get("courses").add(with(new JsonObject(), course, "name", "name", "slug", "slug", "descriptionShort", "description"));
            JsonObject inCourse = with(new JsonObject(), course, "courseName", "name", "courseSlug", "slug");
            for (JsonElement m : course.getAsJsonArray("modules")) {
                JsonObject module = m.getAsJsonObject();
                items.get("modules").add(with(inCourse, module, "id", "id", "name", "name", "title", "title"));
                JsonObject inModule = with(inCourse, module, "moduleId", "id");
                for (JsonElement l : module.getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    items.get("lessons").add(with(inModule, lesson, "id", "id", "title", "title"));
                    JsonObject inLesson = with(inModule, lesson, "lessonId", "id");
                    for (JsonElement chapter : lesson.getAsJsonArray("chapters")) {
                        items.get("chapters").add(with(inLesson, chapter.getAsJsonObject(), "id", "id", "name", "title"));
                    }
                }
            }
        }
        for (JsonElement expert : server.array("experts")) {
            items.get("experts").add(with(new JsonObject(), expert.getAsJsonObject(), "id", "id", "expertName", "name",
                    "shortBio", "bio", "qualification", "qualification", "profilePic", "profilePic"));
        }
        for (JsonElement m : server.array("medshots")) {
            JsonObject medshot = m.getAsJsonObject();
            if ("Article".equals(medshot.get("itemType").getAsString())) {
                items.get("articles").add(with(new JsonObject(), medshot, "contentTitle", "title", "contentDescription", "description",
                        "contentMediaUrl", medshot.has("thumbnail") ? "thumbnail" : "media", "contentUrl", "clickUrl"));
            }
        }
        for (JsonElement survey : server.array("surveys")) {
            items.get("surveys").add(with(new JsonObject(), survey.getAsJsonObject(), "id", "id", "name", "name", "thumbnail", "thumbnail"));
        }
        for (JsonElement talk : server.array("talks")) {
            items.get("k2Ps").add(talk(server, talk.getAsJsonObject(), userId));
        }
        return items;
    }

    /** A copy of base with, for each pair of names, item's second field under the first name. */
    private static JsonObject with(JsonObject base, JsonObject item, String... names) {
        JsonObject result = base.deepCopy();
        for (int i = 0; i < names.length; i += 2) {
            result.add(names[i], item.get(names[i + 1]));
        }
        return result;
    }

    /** A talk as the app reads it (K2PModel), with the doctor's progress and everyone's ratings. */
    private static JsonObject talk(CmeServer server, JsonObject talk, long userId) {
        JsonObject view = talk.deepCopy();
        view.remove("experts");
        view.add("knowledgeToPracticeExpertList", talk.get("experts").deepCopy());
        int duration = talk.get("duration").getAsInt();
        JsonObject tracker = null;
        for (JsonElement tracked : server.array("talkProgress")) {
            if (tracked.getAsJsonObject().get("userId").getAsLong() == userId && tracked.getAsJsonObject().get("talkId").equals(talk.get("id"))) {
                tracker = tracked.getAsJsonObject();
            }
        }
        int point = tracker == null ? 0 : tracker.get("lastViewPoint").getAsInt();
        view.addProperty("lastViewPoint", point);
        view.addProperty("progress", point * 100 / (duration * 60));
        view.addProperty("durationStr", duration + " min");
        int doctors = 0;
        int stars = 0;
        for (JsonElement review : server.array("talkReviews")) {
            if (review.getAsJsonObject().get("talkId").equals(talk.get("id"))) {
                doctors++;
                stars += review.getAsJsonObject().get("rating").getAsInt();
            }
        }
        view.addProperty("totalDoctors", doctors);
        view.addProperty("averageRating", doctors == 0 ? 0 : Math.round(stars * 10.0 / doctors) / 10.0);
        return view;
    }

    /** Whether a talk is for one of the specialities in the body; an empty list means any. */
    private static boolean forSpecialities(JsonObject talk, JsonElement body) {
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement speciality : body.getAsJsonArray()) {
            if (talk.getAsJsonArray("specialityIds").contains(speciality)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject existing(JsonArray array, String id, String message) {
        JsonObject item = id == null ? null : CmeServer.find(array, "id", id);
        if (item == null) {
            throw new CmeServer.Status(400, message);
        }
        return item;
    }

    /** The doctor's element of an array for a key (their progress on a talk...), added if missing. */
    private static JsonObject kept(JsonArray array, long userId, String key, JsonElement value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("userId").getAsLong() == userId && element.getAsJsonObject().get(key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        JsonObject element = new JsonObject();
        element.addProperty("userId", userId);
        element.add(key, value);
        array.add(element);
        return element;
    }

    private static String speciality(CmeServer.Call call) {
        JsonElement speciality = call.user.get("speciality");
        return speciality == null || speciality.isJsonNull() ? "" : speciality.getAsString();
    }

    /** An e-detail page shown to the doctor (by speciality) whose field has the value. */
    private static JsonObject page(CmeServer server, CmeServer.Call call, String field, String value, String message) {
        for (JsonElement page : server.array("edetailPages")) {
            JsonObject candidate = page.getAsJsonObject();
            if (candidate.get(field).getAsString().equals(value)
                    && candidate.get("speciality").getAsString().equals(speciality(call))) {
                return candidate;
            }
        }
        throw new CmeServer.Status(400, message);
    }
}
