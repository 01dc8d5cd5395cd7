/*
 * Stands in for the app's servers (see CmeServer): MedShots, polls and surveys.
 */
package com.midafen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class FeedApi {

    /** The date format the app's models parse ("2024-03-05T09:30:00.000+0000"). */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private final CmeServer server;

    FeedApi(CmeServer server) {
        this.server = server;
        server.on("POST", CmeServer.API + "medshot/getMedshots", true, this::medshots);
        server.on("POST", CmeServer.API + "oc/swipe", true, call -> record(call, "medshotSwipes", "swipeDirection"));
        server.on("PUT", CmeServer.API + "medshot/click", true, call -> record(call, "medshotClicks", null));
        server.on("GET", CmeServer.API + "medshot/getUserMedShotSpecialities/{userId}", true, call -> {
            JsonArray chosen = reader(Long.parseLong(call.param("userId"))).getAsJsonArray("specialityIds");
            JsonArray list = new JsonArray();
            for (JsonElement speciality : server.array("medshotSpecialities")) {
                JsonObject copy = speciality.getAsJsonObject().deepCopy();
                copy.addProperty("isSelected", chosen.contains(copy.get("id")));
                list.add(copy);
            }
            return list;
        });
        server.on("POST", CmeServer.API + "medshot/saveUserMedShotsInterests", false, this::saveInterests);
        server.on("POST", CmeServer.API + "medshot/updateMedshotPollAnswer", true, this::answerMedshotPoll);
        server.on("POST", CmeServer.API + "oc/addReview", true, call -> {
            double rating = Double.parseDouble(call.param("rating"));
            if (rating < 1 || rating > 5) {
                throw new CmeServer.Status(400, "Rate from one to five stars");
            }
            JsonObject review = new JsonObject();
            review.addProperty("userId", call.userId());
            review.addProperty("rating", rating);
            review.addProperty("review", call.param("review"));
            server.array("medshotReviews").add(review);
            return CmeServer.message("ok", "Thank you for your review");
        });
        server.on("POST", CmeServer.API + "medshot/orderSample", true, this::orderSample);

        server.on("POST", CmeServer.API + "survey/mySurvey/{userId}", false, call -> {
            long userId = Long.parseLong(call.param("userId"));
            if (CmeServer.find(server.array("users"), "id", userId) == null) {
                throw new CmeServer.Status(404, "No such doctor");
            }
            JsonObject reply = mySurveys(userId);
            reply.addProperty("responseCode", 200);
            return reply;
        });
        server.on("POST", CmeServer.API + "survey/getSurveyDetails", true, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("userSurvey", survey(call.userId(), enrolledSurvey(call, call.param("surveyId"))));
            return reply;
        });
        server.on("POST", CmeServer.API + "survey/updatePollResponse", true, this::answerSurveyQuestion);
        server.on("POST", CmeServer.API + "user/update/advertisement/tracker", true, call -> {
            JsonObject survey = enrolledSurvey(call, call.param("userSurveyId"));
            JsonElement ad = survey.get("advertisement");
            if (ad == null || ad.isJsonNull() || !ad.getAsJsonObject().get("id").getAsString().equals(call.param("adId"))) {
                throw new CmeServer.Status(400, refusal(400, "No such advertisement in this survey"));
            }
            JsonObject event = new JsonObject();
            event.addProperty("userId", call.userId());
            event.add("surveyId", survey.get("id"));
            event.addProperty("adId", call.param("adId"));
            event.addProperty("action", "1".equals(call.param("actionType")) ? "opened" : "shown");
            event.addProperty("device", call.param("device"));
            server.array("surveyAdEvents").add(event);
            return CmeServer.message("ok", "Recorded");
        });
    }

    // ---- MedShots ----

    /**
     * A page of the doctor's feed: page N holds the MedShots of the N-th day back (page 1 is the last
     * 24 hours), newest first, of the specialities the doctor follows (advertisements go to all). A
     * MedShot asked for by id opens page 1.
     */
    private Object medshots(CmeServer.Call call) {
        JsonObject reader = reader(call.userId());
        int page = Integer.parseInt(call.param("pageNumber"));
        long articleId = call.param("articleId") == null ? 0 : Long.parseLong(call.param("articleId"));
        List<JsonObject> items = day(call.userId(), page);
        items.removeIf(medshot -> page == 1 && medshot.get("id").getAsLong() == articleId);
        JsonObject first = CmeServer.find(server.array("medshots"), "id", articleId);
        if (page == 1 && first != null) {
            items.add(0, first);
        }
        JsonArray updates = new JsonArray();
        for (JsonObject medshot : items) {
            JsonObject shown = medshot.deepCopy();
            shown.addProperty("articleNumber", updates.size() + 1);
            shown.addProperty("totalArticles", items.size());
            shown.addProperty("time", DATE.format(OffsetDateTime.now(ZoneOffset.UTC).minusHours(medshot.get("hoursAgo").getAsInt())));
            if (shown.has("pollQuestion")) {
                shown.getAsJsonObject("pollQuestion").addProperty("isAnswered", medshotPollAnswer(call.userId(), shown.getAsJsonObject("pollQuestion")) != null);
            }
            updates.add(shown);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 200);
        reply.addProperty("numArticles", items.size());
        reply.add("isOrganic", reader.get("organic"));
        reply.add("Updates", updates);
        return reply;
    }

    /** The MedShots of the N-th day back (1: the last 24 hours) of the specialities the doctor follows (advertisements go to all), newest first. */
    List<JsonObject> day(long userId, int page) {
        JsonArray followed = reader(userId).getAsJsonArray("specialityIds");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : server.array("medshots")) {
            JsonObject medshot = element.getAsJsonObject();
            JsonElement speciality = medshot.get("specialityId");
            boolean follows = speciality == null || speciality.isJsonNull() || followed.size() == 0 || followed.contains(speciality);
            if (follows && medshot.get("hoursAgo").getAsInt() / 24 == page - 1) {
                items.add(medshot);
            }
        }
        items.sort(Comparator.comparingInt((JsonObject m) -> m.get("hoursAgo").getAsInt()).thenComparingLong(m -> m.get("id").getAsLong()));
        return items;
    }

    /** Keeps a swipe or a click on a MedShot: who, which MedShot, its type (and the direction). */
    private Object record(CmeServer.Call call, String array, String detail) {
        if (call.param("id") == null || CmeServer.find(server.array("medshots"), "id", call.param("id")) == null) {
            throw new CmeServer.Status(400, "No such MedShot");
        }
        JsonObject event = new JsonObject();
        event.addProperty("userId", call.userId());
        event.addProperty("medshotId", Long.parseLong(call.param("id")));
        event.addProperty("type", call.param("type"));
        if (detail != null) {
            event.addProperty(detail, call.param(detail));
        }
        server.array(array).add(event);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("responseCode", 200);
        return reply;
    }

    /** The doctor's MedShots settings; a doctor without any (a new one, who joined alone) is organic and follows all. */
    JsonObject reader(long userId) {
        JsonObject reader = CmeServer.find(server.array("medshotReaders"), "userId", userId);
        if (reader == null) {
            reader = new JsonObject();
            reader.addProperty("userId", userId);
            reader.addProperty("organic", true);
            reader.add("specialityIds", new JsonArray());
            server.array("medshotReaders").add(reader);
        }
        return reader;
    }

    private Object saveInterests(CmeServer.Call call) {
        String userId = call.param("userId");
        JsonElement ids = call.json().get("specialityIds");
        if (userId == null || CmeServer.find(server.array("users"), "id", userId) == null) {
            throw new CmeServer.Status(400, "No such doctor");
        }
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new CmeServer.Status(400, "Choose at least one speciality");
        }
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject speciality = CmeServer.find(server.array("medshotSpecialities"), "id", id.getAsString());
            if (speciality == null) {
                throw new CmeServer.Status(400, "No such speciality: " + id);
            }
            names.add(speciality.get("specialityName").getAsString());
        }
        reader(Long.parseLong(userId)).add("specialityIds", ids.getAsJsonArray().deepCopy());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Your MedShots now follow " + String.join(", ", names));
        return reply;
    }

    private JsonObject medshotPollAnswer(long userId, JsonObject poll) {
        for (JsonElement answer : server.array("medshotPollAnswers")) {
            JsonObject a = answer.getAsJsonObject();
            if (a.get("userId").getAsLong() == userId && a.get("questionId").equals(poll.get("id"))) {
                return a;
            }
        }
        return null;
    }

    /** Counts a doctor's one vote on a MedShots poll and returns the options' counts. */
    private Object answerMedshotPoll(CmeServer.Call call) {
        JsonObject poll = null;
        for (JsonElement medshot : server.array("medshots")) {
            JsonObject question = medshot.getAsJsonObject().getAsJsonObject("pollQuestion");
            if (question != null && question.get("id").getAsString().equals(call.param("questionId"))) {
                poll = question;
            }
        }
        if (poll == null) {
            throw new CmeServer.Status(404, "No such poll");
        }
        JsonObject option = CmeServer.find(poll.getAsJsonArray("medshotPollOptions"), "id", call.param("optionId"));
        if (option == null) {
            throw new CmeServer.Status(400, "Choose one of the poll's options");
        }
        if (medshotPollAnswer(call.userId(), poll) != null) {
            throw new CmeServer.Status(400, "You have already answered this poll");
        }
        option.addProperty("noOfUsersSelected", option.get("noOfUsersSelected").getAsInt() + 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", call.userId());
        answer.add("questionId", poll.get("id"));
        answer.add("optionId", option.get("id"));
        server.array("medshotPollAnswers").add(answer);
        int total = 0;
        for (JsonElement each : poll.getAsJsonArray("medshotPollOptions")) {
            total += each.getAsJsonObject().get("noOfUsersSelected").getAsInt();
        }
        JsonObject reply = new JsonObject();
        reply.add("medshotPollOptions", poll.get("medshotPollOptions"));
        reply.addProperty("totalUsers", total);
        reply.addProperty("responseCode", 200);
        return reply;
    }

    /** A sample ordered from an e-detailing advertisement (or the rep's call about it); one order per doctor and product. */
    private Object orderSample(CmeServer.Call call) {
        JsonObject ad = CmeServer.find(server.array("medshots"), "id", call.param("postId"));
        if (ad == null || !ad.has("edetailingEnabled") || !ad.get("edetailingEnabled").getAsBoolean()) {
            throw new CmeServer.Status(400, refusal(400, "This advertisement has no samples to order"));
        }
        boolean repCall = Boolean.parseBoolean(call.param("isRepCall"));
        for (JsonElement order : server.array("medshotSampleOrders")) {
            JsonObject o = order.getAsJsonObject();
            if (!repCall && !o.get("repCall").getAsBoolean() && o.get("userId").getAsLong() == call.userId() && o.get("samplePostId").equals(ad.get("id"))) {
                throw new CmeServer.Status(400, refusal(400, "You have already ordered a sample of " + ad.get("title").getAsString()));
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", server.nextId(server.array("medshotSampleOrders")));
        order.addProperty("userId", call.userId());
        order.add("samplePostId", ad.get("id"));
        order.add("sampleProjectId", ad.get("medshotProjectId"));
        order.addProperty("comment", call.param("feedback"));
        order.addProperty("repCall", repCall);
        order.addProperty("isArchived", false);
        server.array("medshotSampleOrders").add(order);
        return order;
    }

    // ---- Surveys ----

    /** The doctor's surveys as the survey list shows them: all enrolled ones, and those completed. */
    JsonObject mySurveys(long userId) {
        JsonArray enrolled = new JsonArray(), completed = new JsonArray();
        for (JsonElement survey : server.array("surveys")) {
            if (enrolled(userId, survey.getAsJsonObject().get("id").getAsLong())) {
                JsonObject shown = survey(userId, survey.getAsJsonObject());
                enrolled.add(shown);
                if ("COMPLETED".equals(shown.get("userStatus").getAsString())) {
                    completed.add(shown);
                }
            }
        }
        JsonObject surveys = new JsonObject();
        surveys.add("enrolledSurveys", enrolled);
        surveys.add("completedSurveys", completed);
        return surveys;
    }

    private boolean enrolled(long userId, long surveyId) {
        for (JsonElement enrolment : server.array("surveyEnrolments")) {
            JsonObject e = enrolment.getAsJsonObject();
            if (e.get("userId").getAsLong() == userId && e.get("surveyId").getAsLong() == surveyId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject enrolledSurvey(CmeServer.Call call, String surveyId) {
        JsonObject survey = surveyId == null ? null : CmeServer.find(server.array("surveys"), "id", surveyId);
        if (survey == null || !enrolled(call.userId(), survey.get("id").getAsLong())) {
            throw new CmeServer.Status(404, refusal(404, "No such survey for you"));
        }
        return survey;
    }

    /** A refusal as the app's models read it (responseCode, or successful, and message). */
    private static JsonObject refusal(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", code);
        reply.addProperty("successful", false);
        reply.addProperty("message", message);
        return reply;
    }

    private List<JsonObject> rows(String array, String field, JsonElement value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.array(array)) {
            if (row.getAsJsonObject().get(field).equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject answer(long userId, JsonObject question) {
        for (JsonObject answer : rows("pollAnswers", "questionId", question.get("id"))) {
            if (answer.get("userId").getAsLong() == userId) {
                return answer;
            }
        }
        return null;
    }

    /** Points the doctor has earned in a level (a question's points for each question answered). */
    private int points(long userId, JsonObject level) {
        int points = 0;
        for (JsonObject question : rows("surveyQuestions", "levelId", level.get("id"))) {
            points += answer(userId, question) == null ? 0 : question.get("points").getAsInt();
        }
        return points;
    }

    private String status(long userId, JsonObject level) {
        int answered = 0;
        List<JsonObject> questions = rows("surveyQuestions", "levelId", level.get("id"));
        for (JsonObject question : questions) {
            answered += answer(userId, question) == null ? 0 : 1;
        }
        return answered == 0 ? "NOT_STARTED" : answered == questions.size() ? "COMPLETED" : "IN_PROGRESS";
    }

    private int completedLevels(long userId, JsonObject survey) {
        int completed = 0;
        for (JsonObject level : rows("surveyLevels", "surveyId", survey.get("id"))) {
            completed += "COMPLETED".equals(status(userId, level)) ? 1 : 0;
        }
        return completed;
    }

    /** The survey as the doctor sees it: levels with their state, points earned, status and honoraria. */
    private JsonObject survey(long userId, JsonObject survey) {
        JsonObject shown = survey.deepCopy();
        shown.remove("honorariumLevels");
        JsonArray levels = new JsonArray();
        int total = 0, earned = 0, completed = 0;
        for (JsonObject level : rows("surveyLevels", "surveyId", survey.get("id"))) {
            JsonObject shownLevel = level(userId, survey, level);
            total += shownLevel.get("totalPoints").getAsInt();
            earned += shownLevel.get("userPoints").getAsInt();
            completed += "COMPLETED".equals(shownLevel.get("userStatus").getAsString()) ? 1 : 0;
            levels.add(shownLevel);
        }
        shown.add("userPolls", levels);
        shown.addProperty("totalPoints", total);
        shown.addProperty("userPoints", earned);
        shown.addProperty("userStatus", completed == levels.size() ? "COMPLETED" : earned == 0 ? "NOT_STARTED" : "IN_PROGRESS");
        shown.addProperty("moduleToNextHonorarium", toNextHonorarium(userId, survey));
        JsonArray rewards = new JsonArray();
        for (JsonObject reward : rows("surveyRewards", "surveyId", survey.get("id"))) {
            if (reward.get("userId").getAsLong() == userId) {
                rewards.add(reward);
            }
        }
        shown.add("userSurveyRewards", rewards);
        return shown;
    }

    private int toNextHonorarium(long userId, JsonObject survey) {
        int every = survey.get("honorariumLevels").getAsInt();
        return every - completedLevels(userId, survey) % every;
    }

    /** The points of the levels, in their order, that are still to complete for the next honorarium. */
    private int pointsToNextHonorarium(long userId, JsonObject survey) {
        int levels = toNextHonorarium(userId, survey), points = 0;
        for (JsonObject level : rows("surveyLevels", "surveyId", survey.get("id"))) {
            if (levels > 0 && !"COMPLETED".equals(status(userId, level))) {
                levels--;
                for (JsonObject question : rows("surveyQuestions", "levelId", level.get("id"))) {
                    points += question.get("points").getAsInt();
                }
            }
        }
        return points;
    }

    /** The texts the level screens show about its questions and the survey's honorarium. */
    private JsonObject params(long userId, JsonObject survey, JsonObject level) {
        int questions = rows("surveyQuestions", "levelId", level.get("id")).size();
        int toNext = toNextHonorarium(userId, survey);
        JsonObject params = new JsonObject();
        params.addProperty("levelTotalQuestions", "This level has " + questions + (questions == 1 ? " question" : " questions"));
        params.addProperty("levelsToNextHonorarium", "Complete " + toNext + " more level" + (toNext == 1 ? "" : "s") + " to earn your honorarium");
        int completed = completedLevels(userId, survey);
        params.addProperty("levelsTillCurrentHonorarium", "You have completed " + completed + " level" + (completed == 1 ? "" : "s") + " and earned your honorarium");
        return params;
    }

    private JsonObject level(long userId, JsonObject survey, JsonObject level) {
        JsonObject shown = level.deepCopy();
        int opensInDays = level.get("opensInDays").getAsInt();
        shown.addProperty("pollStatus", opensInDays > 0 ? "COMING_SOON" : "LIVE");
        if (opensInDays > 0) {
            shown.addProperty("launchDate", DATE.format(OffsetDateTime.now(ZoneOffset.UTC).plusDays(opensInDays)));
        }
        JsonArray questions = new JsonArray();
        int total = 0;
        for (JsonObject question : rows("surveyQuestions", "levelId", level.get("id"))) {
            questions.add(question(userId, question, questions.size() + 1));
            total += question.get("points").getAsInt();
        }
        shown.add("userPollQuestions", questions);
        shown.addProperty("totalPoints", total);
        shown.addProperty("userPoints", points(userId, level));
        shown.addProperty("userStatus", status(userId, level));
        shown.addProperty("moduleToNextHonorarium", toNextHonorarium(userId, survey));
        shown.addProperty("pointsToNextHonorarium", pointsToNextHonorarium(userId, survey));
        shown.add("paramsMap", params(userId, survey, level));
        return shown;
    }

    /**
     * A question as the doctor sees it: once answered, with the answer, the options chosen and which
     * is right (the key stays hidden before), and every option's share of all answers.
     */
    private JsonObject question(long userId, JsonObject question, int order) {
        JsonObject shown = question.deepCopy();
        JsonObject answer = answer(userId, question);
        List<JsonObject> answers = rows("pollAnswers", "questionId", question.get("id"));
        boolean hasCorrect = false;
        JsonArray results = new JsonArray();
        for (JsonElement element : shown.getAsJsonArray("pollQuestionOptions")) {
            JsonObject option = element.getAsJsonObject();
            hasCorrect |= option.has("isCorrect") && option.get("isCorrect").getAsBoolean();
            if (answer == null) {
                option.remove("isCorrect");
            } else {
                option.addProperty("isSelected", option.get("id").equals(answer.get("answerId")));
                if (question.get("responseType").getAsInt() != 1) {
                    option.add("response", answer.get("response"));
                }
            }
            int count = 0;
            for (JsonObject each : answers) {
                count += option.get("id").equals(each.get("answerId")) ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.add("answerId", option.get("id"));
            result.add("response", option.get("title"));
            result.addProperty("totalCount", count);
            result.addProperty("percentage", String.valueOf(answers.isEmpty() ? 0 : Math.round(100.0 * count / answers.size())));
            results.add(result);
        }
        shown.addProperty("hasCorrect", hasCorrect);
        shown.addProperty("hasAttempted", answer != null);
        shown.add("response", answer == null ? null : answer.get("response"));
        shown.addProperty("displayOrder", order);
        shown.add("pollQuestionAggregatedResults", results);
        return shown;
    }

    /**
     * Keeps a doctor's answer to a survey question (a listed option for a choice, a value in range
     * for a slider, one to five stars for a rating; each question once) and returns the question
     * answered, with the points of its level and survey and the honorarium the survey's levels earn.
     */
    private Object answerSurveyQuestion(CmeServer.Call call) {
        JsonObject question = CmeServer.find(server.array("surveyQuestions"), "id", call.param("pollQuestionId"));
        JsonObject level = question == null ? null : CmeServer.find(server.array("surveyLevels"), "id", question.get("levelId").getAsString());
        JsonObject survey = enrolledSurvey(call, level == null ? null : level.get("surveyId").getAsString());
        long userId = call.userId();
        if (level.get("opensInDays").getAsInt() > 0) {
            throw new CmeServer.Status(400, refusal(400, "This level is not open yet"));
        }
        if (answer(userId, question) != null) {
            throw new CmeServer.Status(400, refusal(400, "You have answered this question"));
        }
        String response = call.param("response");
        String answerId = call.param("answerId");
        String refused = null;
        try {
            switch (question.get("responseType").getAsInt()) {
                case 1:
                    refused = CmeServer.find(question.getAsJsonArray("pollQuestionOptions"), "id", answerId) == null ? "Choose an option" : null;
                    break;
                case 2:
                    double value = Double.parseDouble(response);
                    refused = value < question.get("minInput").getAsDouble() || value > question.get("maxInput").getAsDouble() ? "Choose a value in the range" : null;
                    break;
                default:
                    int stars = Integer.parseInt(response);
                    refused = stars < 1 || stars > 5 ? "Rate from one to five stars" : null;
            }
        } catch (RuntimeException empty) {
            refused = "Answer the question first";
        }
        if (refused != null) {
            throw new CmeServer.Status(400, refusal(400, refused));
        }
        int every = survey.get("honorariumLevels").getAsInt();
        int surveyPoints = 0, lastRewardPoints = 0;
        for (JsonObject l : rows("surveyLevels", "surveyId", survey.get("id"))) {
            surveyPoints += points(userId, l);
        }
        for (JsonObject reward : rows("surveyRewards", "surveyId", survey.get("id"))) {
            lastRewardPoints = reward.get("userId").getAsLong() == userId ? reward.get("points").getAsInt() : lastRewardPoints;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.add("questionId", question.get("id"));
        answer.addProperty("answerId", question.get("responseType").getAsInt() == 1 ? Long.parseLong(answerId) : 0);
        answer.addProperty("response", response == null ? "" : response);
        server.array("pollAnswers").add(answer);
        surveyPoints += question.get("points").getAsInt();
        boolean reached = "COMPLETED".equals(status(userId, level)) && completedLevels(userId, survey) % every == 0;
        if (reached) {
            JsonObject reward = new JsonObject();
            reward.addProperty("id", server.nextId(server.array("surveyRewards")));
            reward.addProperty("userId", userId);
            reward.add("surveyId", survey.get("id"));
            reward.addProperty("points", surveyPoints);
            reward.addProperty("isGiven", false);
            server.array("surveyRewards").add(reward);
        }
        JsonObject result = question(userId, question, rows("surveyQuestions", "levelId", level.get("id")).indexOf(question) + 1);
        result.addProperty("userPollPoints", points(userId, level));
        result.addProperty("userSurveyPoints", surveyPoints);
        result.addProperty("pointsSinceLastHonorarium", surveyPoints - lastRewardPoints);
        result.addProperty("moduleToNextHonorarium", toNextHonorarium(userId, survey));
        result.addProperty("hasReachedNewHonorarium", reached);
        result.add("paramsMap", params(userId, survey, level));
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 200);
        reply.add("PollResult", result);
        return reply;
    }
}
