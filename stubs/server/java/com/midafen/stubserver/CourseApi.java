/*
 * Stands in for the app's servers (see CmeServer): Courses, modules, chapters, quizzes and certificates.
 * The catalogue is data.json's "courses" (modules, lessons and chapters inside), "experts",
 * "quizzes" (with their answer keys), "courseSpecialities" and "courseOrganisations"; each doctor's
 * state is in "enrolments", "chapterProgress", "quizAttempts" and "certificateEmails". The chapter
 * files are served from stubs/server/files under /course-files/. My CME (HomeApi) lists the same
 * courses through myCourses and featured (a course's "featured" flag).
 * Rules: a module marked "locked" opens once the quizzes of the module before it are passed (or,
 * without quizzes, its chapters completed); a
 * quiz passes with its minimumCorrect right answers, within maxAttempts submissions; passing the
 * master quiz passes the course, and the certificate is earned once the course is passed, the
 * email verified and the registration certificate verified.
 */
package com.midafen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers its routes on the shared CmeServer in the constructor and answers each one from that
 * server's JSON arrays, which it reads and changes in place, so an enrolment, chapter progress row
 * or quiz attempt added by one call is what later calls see. Lookups by slug, id, question or
 * answer option throw CmeServer.Status with 404 or 400 when nothing matches, and calls that need
 * an enrolment throw 403 through enrolled. A chapter's progress row is stored only when written
 * through record; reads of an untouched chapter get a fresh row that is not kept.
 */
class CourseApi {

    private static final int PAGE_SIZE = 10;

    private final CmeServer server;
    private final Path files = Paths.get(System.getProperty("cme.serverData", "stubs/server/data.json"))
            .toAbsolutePath().resolveSibling("files");

    CourseApi(CmeServer server) {
        this.server = server;
        String api = CmeServer.API;
        server.on("GET", "/course-files/{name}", false, call -> {
            Path file = files.resolve(call.vars.get("name")).normalize();
            if (!file.startsWith(files) || !Files.isRegularFile(file)) {
                throw new CmeServer.Status(404, "No such file");
            }
            return Files.readAllBytes(file);
        });

        // Explore: the catalogue narrowed by the filter, a page at a time.
        server.on("POST", api + "v2/course/filterCoursesOptimized", true, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.array("courses")) {
                JsonObject course = element.getAsJsonObject();
                if ("true".equals(call.param("isCreditApplicable")) && !course.get("isCreditPointsApplicable").getAsBoolean()
                        || "true".equals(call.param("isOpenApplicable")) && !"1".equals(str(course, "status"))
                        || "true".equals(call.param("isConference")) && !(course.has("isConference") && course.get("isConference").getAsBoolean())
                        || !empty(call.param("specialityId")) && !call.param("specialityId").equals(str(course, "specialityId"))
                        || !empty(call.param("organizationId")) && !ids(course, "organisationIds").contains((long) number(call.param("organizationId")))) {
                    continue;
                }
                found.add(listItem(course, call.userId()));
            }
            int page = empty(call.param("page")) ? 1 : Integer.parseInt(call.param("page"));
            JsonArray courses = new JsonArray();
            found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE)).forEach(courses::add);
            JsonObject reply = ok();
            reply.addProperty("count", found.size());
            reply.addProperty("pageCount", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            reply.add("courses", courses);
            reply.add("specialities", server.array("courseSpecialities"));
            reply.add("organizations", server.array("courseOrganisations"));
            return reply;
        });

        // A course's details for the doctor, or with a moduleId the lessons and quizzes of one module.
        server.on("GET", api + "v3/courses", true, call -> {
            JsonObject course = course(call.param("courseSlug"));
            if (call.param("moduleId") != null) {
                return moduleDetails(call.userId(), course, Long.parseLong(call.param("moduleId")));
            }
            JsonObject reply = ok();
            reply.add("courseDetails", courseDetails(course, call.user));
            return reply;
        });
        server.on("GET", api + "v3/courses/{courseSlug}/experts", true, call -> {
            JsonArray experts = new JsonArray();
            for (JsonElement id : course(call.param("courseSlug")).getAsJsonArray("expertIds")) {
                experts.add(expertRow(id.getAsLong()));
            }
            JsonObject reply = ok();
            reply.add("expertDetails", experts);
            return reply;
        });
        server.on("GET", api + "v3/courses/{courseSlug}/masterQuiz", true, call -> {
            JsonObject course = course(call.param("courseSlug"));
            if (!course.has("masterQuizId")) {
                throw new CmeServer.Status(404, "This course has no master quiz");
            }
            JsonObject reply = ok();
            reply.add("masterQuiz", masterQuiz(course, call.userId()));
            return reply;
        });
        server.on("GET", api + "expert/{expertId}", false, call -> {
            JsonObject expert = find("experts", Long.parseLong(call.param("expertId")));
            JsonObject details = new JsonObject();
            details.add("name", expert.get("name"));
            details.add("image", expert.get("profilePic"));
            details.add("profilePic", expert.get("profilePic"));
            details.add("qualification", expert.get("qualification"));
            details.add("location", expert.get("location"));
            details.add("bio", expert.get("bio"));
            JsonArray chapters = new JsonArray();
            for (JsonObject[] at : chapters()) {
                if (ids(at[3], "expertIds").contains(expert.get("id").getAsLong())) {
                    JsonObject chapter = new JsonObject();
                    chapter.add("chapterId", at[3].get("id"));
                    chapter.add("chapterName", at[3].get("title"));
                    chapter.add("image", JsonNull.INSTANCE);
                    chapter.add("courseName", at[0].get("name"));
                    chapter.add("courseSlug", at[0].get("slug"));
                    chapter.add("moduleId", at[1].get("id"));
                    chapter.add("lessonId", at[2].get("id"));
                    chapters.add(chapter);
                }
            }
            details.add("chapters", chapters);
            JsonObject reply = ok();
            reply.add("expertDetails", details);
            return reply;
        });

        // Enrolment.
        server.on("POST", api + "m/userCourse/checkEnrollment", true, call -> {
            JsonObject reply = ok();
            reply.addProperty("enrolled", enrolment(call.userId(), Long.parseLong(call.param("courseId"))) != null);
            return reply;
        });
        server.on("POST", api + "m/userCourse/enrol", true, call -> {
            JsonObject course = find("courses", Long.parseLong(call.param("courseId")));
            if (!"1".equals(str(course, "status"))) {
                throw new CmeServer.Status(400, course.get("name").getAsString() + " is not open for enrolment yet");
            }
            JsonObject enrolment = enrolment(call.userId(), course.get("id").getAsLong());
            String message = "You are already enrolled in " + course.get("name").getAsString();
            if (enrolment == null) {
                enrolment = new JsonObject();
                enrolment.addProperty("userId", call.userId());
                enrolment.add("courseId", course.get("id"));
                enrolment.addProperty("status", "ENROLLED");
                enrolment.addProperty("repCode", call.param("repCode") == null ? "" : call.param("repCode").trim());
                enrolment.addProperty("enrolledOn", LocalDate.now().toString());
                enrolment.add("unlockedModuleIds", new JsonArray());
                enrolment.add("profilePicFr", JsonNull.INSTANCE);
                server.array("enrolments").add(enrolment);
                message = "You are enrolled in " + course.get("name").getAsString();
            }
            JsonObject details = new JsonObject();
            for (String field : new String[]{"id", "name", "slug", "status", "isFrEnabled", "isStructured"}) {
                details.add(field, course.get(field));
            }
            details.add("userCourseStatus", enrolment.get("status"));
            JsonObject reply = ok();
            reply.addProperty("message", message);
            reply.add("courseDetails", details);
            return reply;
        });

        // Study: unlocking, chapters, progress and time.
        server.on("POST", api + "v2/userCourse/accessModule", true, call -> {
            long moduleId = Long.parseLong(call.param("moduleId"));
            JsonObject course = null, module = null, previous = null;
            for (JsonElement c : server.array("courses")) {
                JsonObject before = null;
                for (JsonElement m : c.getAsJsonObject().getAsJsonArray("modules")) {
                    if (m.getAsJsonObject().get("id").getAsLong() == moduleId) {
                        course = c.getAsJsonObject();
                        module = m.getAsJsonObject();
                        previous = before;
                    }
                    before = m.getAsJsonObject();
                }
            }
            if (module == null) {
                throw new CmeServer.Status(404, "No such module");
            }
            JsonObject enrolment = enrolled(call.userId(), course);
            if (locked(module, enrolment)) {
                if (previous != null && !finished(call.userId(), previous)) {
                    throw new CmeServer.Status(403, "Complete " + previous.get("title").getAsString() + " first");
                }
                enrolment.getAsJsonArray("unlockedModuleIds").add(moduleId);
            }
            return CmeServer.message("ok", module.get("title").getAsString() + " is open");
        });
        server.on("POST", api + "m/userCourse/chapterDetails/{chapterId}", true, call -> {
            JsonObject[] at = chapter(Long.parseLong(call.param("chapterId")));
            enrolled(call.userId(), at[0]);
            JsonObject progress = progress(call.userId(), at[3].get("id").getAsLong(), false);
            JsonObject chapter = new JsonObject();
            chapter.add("id", at[3].get("id"));
            chapter.add("title", at[3].get("title"));
            chapter.addProperty("content", fileUrl(at[3].get("file").getAsString()));
            chapter.add("chapterType", at[3].get("type"));
            chapter.addProperty("durationStr", at[3].get("minutes").getAsInt() + " min");
            chapter.add("lastViewPoint", progress.get("lastViewPoint"));
            chapter.add("progress", progress.get("progress"));
            JsonArray experts = new JsonArray();
            for (long id : ids(at[3], "expertIds")) {
                JsonObject expert = find("experts", id).deepCopy();
                expert.remove("bio");
                expert.remove("location");
                experts.add(expert);
            }
            JsonObject resume = new JsonObject();
            resume.add("lastViewPoint", progress.get("lastViewPoint"));
            JsonObject data = new JsonObject();
            data.add("chapter", chapter);
            data.add("chapterExperts", experts);
            data.add("chapterProgressUpdate", resume);
            JsonObject reply = ok();
            reply.add("data", data);
            return reply;
        });
        server.on("POST", api + "m/userCourse/updateProgress", true, call -> {
            if ("CHAPTER".equals(call.param("type"))) {
                JsonObject[] at = chapter(Long.parseLong(call.param("chapterId")));
                enrolled(call.userId(), at[0]);
                int viewPoint = number(call.param("lastViewPoint")), duration = number(call.param("duration"));
                boolean completed = "true".equals(call.param("isCompleted")) || "COMPLETED".equals(call.param("status"));
                record(call.userId(), at[3].get("id").getAsLong(), completed ? 100
                        : duration > 0 ? Math.min(99, viewPoint * 100 / duration) : 0, viewPoint, viewPoint);
            }
            JsonObject reply = ok();
            reply.add("progress", new JsonObject());
            return reply;
        });
        server.on("POST", api + "m/userCourse/course/{courseId}/currentProgressOptimized", true, call -> {
            JsonObject course = find("courses", Long.parseLong(call.param("courseId")));
            JsonObject enrolment = enrolled(call.userId(), course);
            JsonObject modules = new JsonObject(), chapters = new JsonObject(), quizzes = new JsonObject();
            for (JsonElement m : course.getAsJsonArray("modules")) {
                JsonObject module = m.getAsJsonObject();
                modules.add(module.get("id").getAsString(), progressEntry(0,
                        moduleStatus(call.userId(), module, enrolment), Math.round(modulePercent(call.userId(), module))));
                for (JsonObject chapter : chapters(module)) {
                    JsonObject p = progress(call.userId(), chapter.get("id").getAsLong(), false);
                    chapters.add(chapter.get("id").getAsString(), progressEntry(p.get("lastViewPoint").getAsInt(),
                            p.get("status").getAsString(), p.get("progress").getAsInt()));
                }
            }
            for (JsonElement q : server.array("quizzes")) {
                JsonObject quiz = q.getAsJsonObject();
                if (quiz.get("courseId").getAsLong() == course.get("id").getAsLong()) {
                    JsonObject last = lastAttempt(call.userId(), quiz);
                    quizzes.add(quiz.get("id").getAsString(), progressEntry(0, quizStatus(call.userId(), quiz),
                            last == null ? 0 : last.get("correct").getAsInt() * 100 / questions(quiz).size()));
                }
            }
            JsonObject reply = ok();
            reply.add("moduleProgress", modules);
            reply.add("chapterProgress", chapters);
            reply.add("quizProgress", quizzes);
            return reply;
        });
        // The course video screen's tracker: its id is the chapter's.
        server.on("POST", api + "start-content", true, call -> {
            JsonObject[] at = chapter(Long.parseLong(call.param("chapter_id")));
            enrolled(call.userId(), at[0]);
            record(call.userId(), at[3].get("id").getAsLong(), 0, -1, 0);
            return ok();
        });
        server.on("GET", api + "end-content", true, call -> {
            JsonObject[] at = chapter(Long.parseLong(call.param("chapter_id")));
            enrolled(call.userId(), at[0]);
            record(call.userId(), at[3].get("id").getAsLong(), 100, -1, 0);
            return ok();
        });
        server.on("POST", api + "updateCourseTrack", true, call -> {
            JsonObject[] at = chapter(Long.parseLong(call.param("id")));
            enrolled(call.userId(), at[0]);
            record(call.userId(), at[3].get("id").getAsLong(), 0, -1, number(call.param("duration")));
            return ok();
        });

        // Quizzes: details, answers kept as they are saved, submission scored against the key, result.
        server.on("POST", api + "v2/m/userCourse/quiz/details/{quizId}", true, call -> quizReply(call.userId(), quiz(call), false));
        server.on("POST", api + "v2/m/userCourse/quiz/result/{quizId}", true, call -> quizReply(call.userId(), quiz(call), true));
        server.on("POST", api + "m/userCourse/updateQuizAnswer", true, call -> {
            JsonObject quiz = quiz(call);
            JsonObject question = question(quiz, number(call.param("quizQuestionId")));
            option(question, number(call.param("answerOptionId")));
            draft(call.userId(), quiz).getAsJsonObject("answers").addProperty(question.get("id").getAsString(), number(call.param("answerOptionId")));
            return ok();
        });
        server.on("POST", api + "v2/userCourse/quiz/submitWithAnswersv2", true, call -> {
            JsonObject quiz = quiz(call);
            JsonObject attempt = draft(call.userId(), quiz);
            JsonObject answers = attempt.getAsJsonObject("answers");
            if (call.json().has("answers") && call.json().get("answers").isJsonArray()) {
                for (JsonElement a : call.json().getAsJsonArray("answers")) {
                    JsonObject question = question(quiz, a.getAsJsonObject().get("questionId").getAsInt());
                    option(question, a.getAsJsonObject().get("answerId").getAsInt());
                    answers.add(question.get("id").getAsString(), a.getAsJsonObject().get("answerId"));
                }
            }
            int correct = 0;
            for (JsonObject question : questions(quiz)) {
                if (answers.has(question.get("id").getAsString())
                        && answers.get(question.get("id").getAsString()).getAsInt() == question.get("answer").getAsInt()) {
                    correct++;
                }
            }
            boolean passed = correct >= quiz.get("minimumCorrect").getAsInt();
            attempt.addProperty("submitted", true);
            attempt.addProperty("correct", correct);
            attempt.addProperty("result", passed ? "PASS" : "FAIL");
            if (quiz.has("master") && quiz.get("master").getAsBoolean() && (passed || !canAttempt(call.userId(), quiz))) {
                enrolled(call.userId(), find("courses", quiz.get("courseId").getAsLong())).addProperty("status", passed ? "PASSED" : "FAILED");
            }
            JsonObject reply = ok();
            reply.addProperty("message", correct + " of " + questions(quiz).size() + " right: " + (passed ? "passed" : "not cleared"));
            return reply;
        });

        // Certificate: its status, the email, and the registration certificate upload.
        server.on("GET", api + "v2/userCourse/certStatus", true, call -> {
            JsonObject course = course(call.param("courseSlug"));
            JsonObject enrolment = enrolled(call.userId(), course);
            boolean accessed = true;
            for (JsonElement m : course.getAsJsonArray("modules")) {
                accessed &= !"LIVE".equals(str(m.getAsJsonObject(), "status")) || modulePercent(call.userId(), m.getAsJsonObject()) > 0;
            }
            JsonObject reply = new JsonObject();
            reply.add("isEmailVerified", call.user.get("emailVerified"));
            reply.addProperty("isCourseCompleted", "PASSED".equals(str(enrolment, "status")));
            reply.addProperty("allModulesAccessed", accessed);
            reply.addProperty("mciStatus", mciStatus(call.user));
            reply.add("masterQuiz", course.has("masterQuizId") ? masterQuiz(course, call.userId()) : JsonNull.INSTANCE);
            reply.add("instructions", new JsonArray());
            return reply;
        });
        server.on("POST", api + "m/userCourse/sendCertificateEmail/{courseId}", true, call -> {
            JsonObject course = find("courses", Long.parseLong(call.param("courseId")));
            if (!certificateEarned(course, call.user)) {
                throw new CmeServer.Status(400, "The certificate is not earned yet");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("userId", call.userId());
            mail.add("courseId", course.get("id"));
            mail.add("email", call.user.get("email"));
            server.array("certificateEmails").add(mail);
            // No mail is sent here: the stub adds a row to certificateEmails and writes a log
            // line, while the reply still tells the doctor the certificate was sent.
            CmeServer.log("Email to " + call.user.get("email").getAsString() + ": certificate of " + course.get("name").getAsString());
            JsonObject reply = ok();
            reply.addProperty("message", "Your certificate is sent to " + call.user.get("email").getAsString());
            return reply;
        });
        // The identity photo for a face-checked course, and the pictures taken while studying it.
        server.on("POST", api + "m/userCourse/profilePictureFr", true, call -> {
            JsonObject enrolment = enrolled(call.userId(), find("courses", number(call.param("courseId"))));
            enrolment.addProperty("profilePicFr", server.upload(call, "profilePicture"));
            JsonObject reply = ok();
            reply.addProperty("message", "Photo saved");
            return reply;
        });
        server.on("POST", api + "m/userCourse/targetPictureFr", true, call -> {
            JsonObject[] at = chapter(number(call.param("chapterId")));
            JsonObject enrolment = enrolled(call.userId(), at[0]);
            if (!enrolment.has("targetPictures")) {
                enrolment.add("targetPictures", new JsonArray());
            }
            JsonObject picture = new JsonObject();
            picture.add("chapterId", at[3].get("id"));
            picture.addProperty("url", server.upload(call, "profilePicture"));
            enrolment.getAsJsonArray("targetPictures").add(picture);
            return ok();
        });
        // The course result screen.
        server.on("POST", api + "m/userCourse/courseDetails/{courseSlug}", true, call -> {
            JsonObject course = course(call.param("courseSlug"));
            JsonObject enrolment = enrolled(call.userId(), course);
            JsonArray modules = new JsonArray();
            for (JsonElement m : course.getAsJsonArray("modules")) {
                JsonObject row = new JsonObject();
                row.add("name", m.getAsJsonObject().get("name"));
                JsonArray lessons = new JsonArray();
                for (JsonElement l : m.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonArray chapters = new JsonArray();
                    for (JsonElement c : l.getAsJsonObject().getAsJsonArray("chapters")) {
                        JsonObject chapter = new JsonObject();
                        chapter.add("chapter", chapterRow(call.userId(), c.getAsJsonObject()));
                        chapters.add(chapter);
                    }
                    JsonObject lesson = new JsonObject();
                    lesson.add("userChapterDetails", chapters);
                    lessons.add(lesson);
                }
                row.add("userLessonDetails", lessons);
                row.add("quizDetails", quizDetails(call.userId(), m.getAsJsonObject().get("id").getAsLong()));
                modules.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("id", course.get("id"));
            data.add("enrolledOn", enrolment.get("enrolledOn"));
            data.addProperty("progress", Math.round(coursePercent(call.userId(), course)));
            data.add("isFrEnabled", course.get("isFrEnabled"));
            data.add("userModuleDetails", modules);
            JsonObject reply = ok();
            reply.add("data", data);
            return reply;
        });
    }

    // ---- replies

    private JsonObject listItem(JsonObject course, long userId) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "name", "slug", "status", "description", "isCreditPointsApplicable"}) {
            item.add(field, course.get(field));
        }
        item.add("image", JsonNull.INSTANCE);
        JsonArray experts = new JsonArray();
        for (long id : ids(course, "expertIds")) {
            JsonObject expert = find("experts", id);
            JsonObject row = new JsonObject();
            row.add("name", expert.get("name"));
            row.add("profilePic", expert.get("profilePic"));
            row.add("qualification", expert.get("qualification"));
            experts.add(row);
        }
        item.add("courseExperts", experts);
        item.add("courseOrganizations", organisations(course));
        JsonObject enrolment = enrolment(userId, course.get("id").getAsLong());
        item.addProperty("userCourseStatus", enrolment == null ? null : "ENROLLEDSTATUS-" + str(enrolment, "status"));
        return item;
    }

    /** The doctor's courses as My CME lists them: still running (enrolled, invited) or finished (passed, failed). */
    JsonArray myCourses(JsonObject user, boolean finished) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.array("enrolments")) {
            JsonObject enrolment = e.getAsJsonObject();
            boolean over = "PASSED".equals(str(enrolment, "status")) || "FAILED".equals(str(enrolment, "status"));
            if (enrolment.get("userId").getAsLong() == user.get("id").getAsLong() && over == finished) {
                list.add(myCmeRow(find("courses", enrolment.get("courseId").getAsLong()), user));
            }
        }
        return list;
    }

    /** The catalogue's featured courses, for My CME's carousel. */
    JsonArray featured() {
        JsonArray list = new JsonArray();
        for (JsonElement course : server.array("courses")) {
            if (course.getAsJsonObject().get("featured").getAsBoolean()) {
                list.add(myCmeRow(course.getAsJsonObject(), null));
            }
        }
        return list;
    }

    /** A course as My CME reads it; with a doctor, the doctor's state, progress, identity photo and certificate. */
    private JsonObject myCmeRow(JsonObject course, JsonObject user) {
        long userId = user == null ? 0 : user.get("id").getAsLong();
        JsonObject row = listItem(course, userId);
        row.add("isFrEnabled", course.get("isFrEnabled"));
        JsonObject enrolment = enrolment(userId, course.get("id").getAsLong());
        if (enrolment != null) {
            row.add("userCourseStatus", enrolment.get("status"));
            row.addProperty("progress", Math.round(coursePercent(userId, course)));
            row.add("profilePicFr", enrolment.get("profilePicFr"));
            row.addProperty("courseCompletionCertificate", certificateEarned(course, user) ? fileUrl("certificate.pdf") : null);
        }
        return row;
    }

    private JsonObject courseDetails(JsonObject course, JsonObject user) {
        long userId = user.get("id").getAsLong();
        JsonObject enrolment = enrolment(userId, course.get("id").getAsLong());
        JsonObject details = new JsonObject();
        for (String field : new String[]{"id", "name", "description", "status", "slug", "isCreditPointsApplicable",
                "isStructured", "isFrEnabled", "isAutoCertEnabled"}) {
            details.add(field, course.get(field));
        }
        details.add("image", JsonNull.INSTANCE);
        details.add("introVideo", JsonNull.INSTANCE);
        details.addProperty("certificateImage", course.get("isAutoCertEnabled").getAsBoolean() ? fileUrl("certificate.pdf") : null);
        details.addProperty("userCourseStatus", enrolment == null ? null : str(enrolment, "status"));
        details.addProperty("isEnrolled", enrolment != null);
        details.addProperty("progress", enrolment == null ? 0 : Math.round(coursePercent(userId, course)));
        long minutes = 0;
        JsonArray modules = new JsonArray();
        for (JsonElement m : course.getAsJsonArray("modules")) {
            JsonObject module = m.getAsJsonObject();
            long moduleMinutes = 0;
            for (JsonObject chapter : chapters(module)) {
                moduleMinutes += chapter.get("minutes").getAsLong();
            }
            minutes += moduleMinutes;
            JsonObject row = new JsonObject();
            row.add("id", module.get("id"));
            row.add("courseId", course.get("id"));
            row.add("courseName", course.get("name"));
            row.add("name", module.get("name"));
            row.add("title", module.get("title"));
            row.addProperty("duration", moduleMinutes);
            row.addProperty("displayOrder", modules.size() + 1);
            row.add("moduleStatus", module.get("status"));
            row.add("moduleLaunchDate", module.has("launchDate") ? module.get("launchDate") : JsonNull.INSTANCE);
            row.add("isStructured", course.get("isStructured"));
            if (enrolment != null) {
                String status = moduleStatus(userId, module, enrolment);
                float percent = modulePercent(userId, module);
                row.addProperty("accessStatus", status);
                row.addProperty("userModuleStatus", "COMPLETED".equals(status) ? "COMPLETED" : "INCOMPLETE");
                row.addProperty("progress", percent);
                row.addProperty("durationStr", String.format("%d min · %d%% done", moduleMinutes, Math.round(percent)));
            } else {
                row.addProperty("accessStatus", module.get("locked").getAsBoolean() ? "LOCKED" : "NOT_STARTED");
                row.addProperty("userModuleStatus", "INCOMPLETE");
                row.addProperty("durationStr", moduleMinutes + " min");
            }
            modules.add(row);
        }
        details.addProperty("duration", minutes);
        details.add("courseOrganizations", organisations(course));
        details.add("modules", modules);
        details.add("masterQuiz", course.has("masterQuizId") ? masterQuiz(course, userId) : JsonNull.INSTANCE);
        boolean earned = certificateEarned(course, user);
        details.addProperty("isCertificateEligible", earned);
        details.addProperty("courseCompletionCertificate", earned ? fileUrl("certificate.pdf") : null);
        return details;
    }

    private JsonObject moduleDetails(long userId, JsonObject course, long moduleId) {
        JsonObject enrolment = enrolled(userId, course);
        JsonObject module = null;
        for (JsonElement m : course.getAsJsonArray("modules")) {
            if (m.getAsJsonObject().get("id").getAsLong() == moduleId) {
                module = m.getAsJsonObject();
            }
        }
        if (module == null) {
            throw new CmeServer.Status(404, "No such module");
        }
        if (locked(module, enrolment)) {
            throw new CmeServer.Status(403, module.get("title").getAsString() + " is locked");
        }
        JsonArray lessons = new JsonArray();
        for (JsonElement l : module.getAsJsonArray("lessons")) {
            JsonArray chapters = new JsonArray();
            for (JsonElement c : l.getAsJsonObject().getAsJsonArray("chapters")) {
                chapters.add(chapterRow(userId, c.getAsJsonObject()));
            }
            JsonObject lesson = new JsonObject();
            lesson.add("id", l.getAsJsonObject().get("id"));
            lesson.add("title", l.getAsJsonObject().get("title"));
            lesson.add("userChapterDetails", chapters);
            lessons.add(lesson);
        }
        JsonObject reply = ok();
        reply.add("userLessonDetails", lessons);
        reply.add("quizDetails", quizDetails(userId, moduleId));
        return reply;
    }

    /** A chapter with the doctor's progress, as the lesson list and the chapter screen read it. */
    private JsonObject chapterRow(long userId, JsonObject chapter) {
        JsonObject progress = progress(userId, chapter.get("id").getAsLong(), false);
        JsonObject row = new JsonObject();
        row.add("id", chapter.get("id"));
        row.add("title", chapter.get("title"));
        row.addProperty("durationStr", chapter.get("minutes").getAsInt() + " min");
        row.add("chapterType", chapter.get("type"));
        row.addProperty("content", fileUrl(chapter.get("file").getAsString()));
        row.add("progress", progress.get("progress"));
        row.add("lastViewPoint", progress.get("lastViewPoint"));
        row.add("userChapterStatus", progress.get("status"));
        row.addProperty("isChapterReviewed", false);
        row.addProperty("isWebinar", false);
        JsonArray experts = new JsonArray();
        for (long id : ids(chapter, "expertIds")) {
            experts.add(expertRow(id));
        }
        row.add("chapterExperts", experts);
        return row;
    }

    private JsonObject expertRow(long id) {
        JsonObject expert = find("experts", id);
        JsonObject row = new JsonObject();
        row.add("expertName", expert.get("name"));
        row.add("profilePic", expert.get("profilePic"));
        row.add("qualification", expert.get("qualification"));
        return row;
    }

    private JsonArray quizDetails(long userId, long moduleId) {
        JsonArray quizzes = new JsonArray();
        for (JsonElement q : server.array("quizzes")) {
            JsonObject quiz = q.getAsJsonObject();
            if (quiz.has("moduleId") && quiz.get("moduleId").getAsLong() == moduleId) {
                JsonObject last = lastAttempt(userId, quiz);
                int total = questions(quiz).size(), correct = last == null ? 0 : last.get("correct").getAsInt();
                JsonObject row = new JsonObject();
                row.add("quiz_id", quiz.get("id"));
                row.add("quiz_title", quiz.get("title"));
                row.addProperty("quiz_status", quizStatus(userId, quiz));
                row.addProperty("minimum_pass_percentage", quiz.get("minimumCorrect").getAsInt() * 100 / total);
                row.add("week_name", quiz.get("weekName"));
                row.addProperty("total_correct", correct);
                row.addProperty("total_question", total);
                row.add("minimum_correct_answer", quiz.get("minimumCorrect"));
                row.addProperty("displayOrder", String.valueOf(quizzes.size() + 1));
                row.addProperty("questionLimit", total);
                row.addProperty("scorePercent", correct * 100f / total);
                row.addProperty("result", last == null ? "NOT_ATTEMPTED" : str(last, "result"));
                quizzes.add(row);
            }
        }
        return quizzes;
    }

    private JsonObject masterQuiz(JsonObject course, long userId) {
        JsonObject quiz = find("quizzes", course.get("masterQuizId").getAsLong());
        JsonObject enrolment = enrolment(userId, course.get("id").getAsLong());
        JsonObject last = lastAttempt(userId, quiz);
        JsonObject master = new JsonObject();
        master.add("id", quiz.get("id"));
        master.add("title", quiz.get("title"));
        master.addProperty("status", "LIVE");
        master.addProperty("quizStatus", quizStatus(userId, quiz));
        master.addProperty("userQuizStatus", quizStatus(userId, quiz));
        master.addProperty("userCourseStatus", enrolment == null ? "" : str(enrolment, "status"));
        master.addProperty("quizResult", last == null ? "" : str(last, "result").toLowerCase());
        master.addProperty("totalQuestions", questions(quiz).size());
        master.addProperty("attempts", submitted(userId, quiz).size());
        master.addProperty("canAttempt", canAttempt(userId, quiz));
        return master;
    }

    /**
     * The quiz as the quiz screens read it: "quiz" holds the doctor's state (last score, attempts,
     * the answers saved so far); "finalAttempt" holds the last submission when the quiz is over
     * (passed, or no attempt left) or, for the result screen, always; "previousAttempts" the others.
     */
    private JsonObject quizReply(long userId, JsonObject quiz, boolean result) {
        List<JsonObject> done = submitted(userId, quiz);
        JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
        boolean over = last != null && (result || "PASS".equals(str(last, "result")) || !canAttempt(userId, quiz));
        JsonObject current = quizData(userId, quiz, last, false);
        current.add("selectedQuizQuestions", quizData(userId, quiz, draftOrNull(userId, quiz), false).get("selectedQuizQuestions"));
        current.addProperty("attemptNo", done.size());
        JsonArray quizList = new JsonArray(), finalAttempt = new JsonArray(), previous = new JsonArray();
        quizList.add(current);
        if (over) {
            finalAttempt.add(quizData(userId, quiz, last, true));
        }
        for (int i = done.size() - (over ? 2 : 1); i >= 0; i--) {
            previous.add(quizData(userId, quiz, done.get(i), true));
        }
        JsonObject details = new JsonObject();
        details.add("quiz", quizList);
        details.add("finalAttempt", finalAttempt);
        details.add("previousAttempts", previous);
        JsonObject reply = ok();
        reply.add("quizDetails", details);
        return reply;
    }

    /** One attempt (or none) of a quiz: its score and its questions with the answers chosen, and the key once submitted. */
    private JsonObject quizData(long userId, JsonObject quiz, JsonObject attempt, boolean withKey) {
        int total = questions(quiz).size();
        int correct = attempt != null && attempt.has("correct") ? attempt.get("correct").getAsInt() : 0;
        JsonObject data = new JsonObject();
        data.add("quiz_id", quiz.get("id"));
        data.add("quiz_title", quiz.get("title"));
        data.addProperty("minimum_pass_percentage", quiz.get("minimumCorrect").getAsInt() * 100 / total);
        data.add("week_name", quiz.get("weekName"));
        data.addProperty("total_question", total);
        data.add("minimum_correct_answer", quiz.get("minimumCorrect"));
        data.addProperty("total_correct", correct);
        data.addProperty("scorePercent", correct * 100f / total);
        data.addProperty("result", attempt != null && attempt.has("result") ? str(attempt, "result") : null);
        data.addProperty("attemptNo", attempt != null && attempt.has("attemptNo") ? attempt.get("attemptNo").getAsInt() : 0);
        data.addProperty("canAttempt", canAttempt(userId, quiz));
        JsonArray questions = new JsonArray();
        for (JsonObject question : questions(quiz)) {
            JsonObject shown = new JsonObject();
            shown.add("id", question.get("id"));
            shown.add("title", question.get("title"));
            shown.addProperty("type", 1);
            shown.add("options", question.get("options"));
            if (withKey) {
                shown.add("correctAnswerId", question.get("answer"));
            }
            JsonObject row = new JsonObject();
            JsonObject answers = attempt == null ? new JsonObject() : attempt.getAsJsonObject("answers");
            row.add("selected", answers.has(question.get("id").getAsString()) ? answers.get(question.get("id").getAsString()) : JsonNull.INSTANCE);
            row.add("quizQuestion", shown);
            questions.add(row);
        }
        data.add("selectedQuizQuestions", questions);
        return data;
    }

    // ---- the doctor's state and the rules

    private JsonObject enrolment(long userId, long courseId) {
        for (JsonElement e : server.array("enrolments")) {
            JsonObject enrolment = e.getAsJsonObject();
            if (enrolment.get("userId").getAsLong() == userId && enrolment.get("courseId").getAsLong() == courseId) {
                return enrolment;
            }
        }
        return null;
    }

    private JsonObject enrolled(long userId, JsonObject course) {
        JsonObject enrolment = enrolment(userId, course.get("id").getAsLong());
        if (enrolment == null) {
            throw new CmeServer.Status(403, "Enrol in " + course.get("name").getAsString() + " first");
        }
        return enrolment;
    }

    private boolean locked(JsonObject module, JsonObject enrolment) {
        return module.get("locked").getAsBoolean()
                && !ids(enrolment, "unlockedModuleIds").contains(module.get("id").getAsLong());
    }

    /** LOCKED, COMPLETED (every chapter done), FAILED (a quiz failed with no attempt left), INCOMPLETE or NOT_STARTED. */
    private String moduleStatus(long userId, JsonObject module, JsonObject enrolment) {
        if (locked(module, enrolment)) {
            return "LOCKED";
        }
        for (JsonElement q : server.array("quizzes")) {
            JsonObject quiz = q.getAsJsonObject();
            JsonObject last = lastAttempt(userId, quiz);
            if (quiz.has("moduleId") && quiz.get("moduleId").getAsLong() == module.get("id").getAsLong()
                    && last != null && "FAIL".equals(str(last, "result")) && !canAttempt(userId, quiz)) {
                return "FAILED";
            }
        }
        float percent = modulePercent(userId, module);
        boolean all = !chapters(module).isEmpty();
        for (JsonObject chapter : chapters(module)) {
            all &= "COMPLETED".equals(str(progress(userId, chapter.get("id").getAsLong(), false), "status"));
        }
        return all ? "COMPLETED" : percent > 0 ? "INCOMPLETE" : "NOT_STARTED";
    }

    /** The rule that opens the module after this one: its quizzes passed, or without quizzes its chapters completed. */
    private boolean finished(long userId, JsonObject module) {
        boolean quizzes = false, passed = true;
        for (JsonElement q : server.array("quizzes")) {
            JsonObject quiz = q.getAsJsonObject();
            if (quiz.has("moduleId") && quiz.get("moduleId").getAsLong() == module.get("id").getAsLong()) {
                JsonObject last = lastAttempt(userId, quiz);
                quizzes = true;
                passed &= last != null && "PASS".equals(str(last, "result"));
            }
        }
        return quizzes ? passed : modulePercent(userId, module) >= 100;
    }

    private float modulePercent(long userId, JsonObject module) {
        List<JsonObject> chapters = chapters(module);
        float sum = 0;
        for (JsonObject chapter : chapters) {
            sum += progress(userId, chapter.get("id").getAsLong(), false).get("progress").getAsInt();
        }
        return chapters.isEmpty() ? 0 : sum / chapters.size();
    }

    private float coursePercent(long userId, JsonObject course) {
        float sum = 0;
        int count = 0;
        for (JsonElement m : course.getAsJsonArray("modules")) {
            for (JsonObject chapter : chapters(m.getAsJsonObject())) {
                sum += progress(userId, chapter.get("id").getAsLong(), false).get("progress").getAsInt();
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /** The doctor's progress in a chapter (a fresh one when none is kept; kept only when asked). */
    private JsonObject progress(long userId, long chapterId, boolean keep) {
        for (JsonElement p : server.array("chapterProgress")) {
            JsonObject progress = p.getAsJsonObject();
            if (progress.get("userId").getAsLong() == userId && progress.get("chapterId").getAsLong() == chapterId) {
                return progress;
            }
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("userId", userId);
        progress.addProperty("chapterId", chapterId);
        progress.addProperty("status", "NOT_STARTED");
        progress.addProperty("progress", 0);
        progress.addProperty("lastViewPoint", 0);
        progress.addProperty("seconds", 0);
        if (keep) {
            server.array("chapterProgress").add(progress);
        }
        return progress;
    }

    /** Keeps what the doctor did in a chapter: progress only grows, a view point of -1 leaves the last one, the time is the longest watched. */
    private void record(long userId, long chapterId, int percent, int viewPoint, int seconds) {
        JsonObject progress = progress(userId, chapterId, true);
        int kept = Math.max(progress.get("progress").getAsInt(), percent);
        progress.addProperty("progress", kept);
        progress.addProperty("status", kept >= 100 ? "COMPLETED" : "STARTED");
        if (viewPoint >= 0) {
            progress.addProperty("lastViewPoint", viewPoint);
        }
        progress.addProperty("seconds", Math.max(progress.get("seconds").getAsInt(), seconds));
    }

    private List<JsonObject> submitted(long userId, JsonObject quiz) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonElement a : server.array("quizAttempts")) {
            JsonObject attempt = a.getAsJsonObject();
            if (attempt.get("userId").getAsLong() == userId && attempt.get("quizId").getAsLong() == quiz.get("id").getAsLong()
                    && attempt.get("submitted").getAsBoolean()) {
                done.add(attempt);
            }
        }
        return done;
    }

    private JsonObject lastAttempt(long userId, JsonObject quiz) {
        List<JsonObject> done = submitted(userId, quiz);
        return done.isEmpty() ? null : done.get(done.size() - 1);
    }

    private boolean canAttempt(long userId, JsonObject quiz) {
        JsonObject last = lastAttempt(userId, quiz);
        return (last == null || !"PASS".equals(str(last, "result"))) && submitted(userId, quiz).size() < quiz.get("maxAttempts").getAsInt();
    }

    private String quizStatus(long userId, JsonObject quiz) {
        return !canAttempt(userId, quiz) ? "COMPLETED" : lastAttempt(userId, quiz) != null ? "STARTED" : "NOT_ATTEMPTED";
    }

    private JsonObject draftOrNull(long userId, JsonObject quiz) {
        for (JsonElement a : server.array("quizAttempts")) {
            JsonObject attempt = a.getAsJsonObject();
            if (attempt.get("userId").getAsLong() == userId && attempt.get("quizId").getAsLong() == quiz.get("id").getAsLong()
                    && !attempt.get("submitted").getAsBoolean()) {
                return attempt;
            }
        }
        return null;
    }

    /** The attempt in progress, where answers are kept as they are saved; a new one while the quiz may be attempted. */
    private JsonObject draft(long userId, JsonObject quiz) {
        enrolled(userId, find("courses", quiz.get("courseId").getAsLong()));
        if (!canAttempt(userId, quiz)) {
            throw new CmeServer.Status(400, quiz.get("title").getAsString() + " can't be attempted again");
        }
        JsonObject attempt = draftOrNull(userId, quiz);
        if (attempt == null) {
            attempt = new JsonObject();
            attempt.addProperty("userId", userId);
            attempt.add("quizId", quiz.get("id"));
            attempt.addProperty("attemptNo", submitted(userId, quiz).size() + 1);
            attempt.add("answers", new JsonObject());
            attempt.addProperty("submitted", false);
            server.array("quizAttempts").add(attempt);
        }
        return attempt;
    }

    private boolean certificateEarned(JsonObject course, JsonObject user) {
        JsonObject enrolment = enrolment(user.get("id").getAsLong(), course.get("id").getAsLong());
        return course.get("isAutoCertEnabled").getAsBoolean() && enrolment != null && "PASSED".equals(str(enrolment, "status"))
                && user.get("emailVerified").getAsBoolean() && "2".equals(mciStatus(user));
    }

    /** The registration certificate's state as the certificate cards read it: 0 none, 1 under review, 2 verified, 3 rejected. */
    private static String mciStatus(JsonObject user) {
        if (user.has("isRegistrationVerified") && user.get("isRegistrationVerified").getAsBoolean()) {
            return "2";
        }
        return user.get("registrationCertificate") == null || user.get("registrationCertificate").isJsonNull() ? "0"
                : user.get("registrationStatus").getAsString();
    }

    // ---- lookups

    private JsonObject course(String slug) {
        JsonObject course = slug == null ? null : CmeServer.find(server.array("courses"), "slug", slug);
        if (course == null) {
            throw new CmeServer.Status(404, "No such course");
        }
        return course;
    }

    private JsonObject find(String array, long id) {
        JsonObject found = CmeServer.find(server.array(array), "id", id);
        if (found == null) {
            throw new CmeServer.Status(404, "No such item in " + array);
        }
        return found;
    }

    private JsonObject quiz(CmeServer.Call call) {
        return find("quizzes", number(call.param("quizId")));
    }

    private static List<JsonObject> questions(JsonObject quiz) {
        List<JsonObject> questions = new ArrayList<>();
        quiz.getAsJsonArray("questions").forEach(q -> questions.add(q.getAsJsonObject()));
        return questions;
    }

    private static JsonObject question(JsonObject quiz, int id) {
        for (JsonObject question : questions(quiz)) {
            if (question.get("id").getAsInt() == id) {
                return question;
            }
        }
        throw new CmeServer.Status(400, "No such question in " + quiz.get("title").getAsString());
    }

    private static void option(JsonObject question, int id) {
        for (JsonElement option : question.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("id").getAsInt() == id) {
                return;
            }
        }
        throw new CmeServer.Status(400, "No such answer to question " + question.get("id").getAsString());
    }

    /** Every chapter with where it is: {course, module, lesson, chapter}. */
    private List<JsonObject[]> chapters() {
        List<JsonObject[]> all = new ArrayList<>();
        for (JsonElement c : server.array("courses")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("modules")) {
                for (JsonElement l : m.getAsJsonObject().getAsJsonArray("lessons")) {
                    for (JsonElement chapter : l.getAsJsonObject().getAsJsonArray("chapters")) {
                        all.add(new JsonObject[]{c.getAsJsonObject(), m.getAsJsonObject(), l.getAsJsonObject(), chapter.getAsJsonObject()});
                    }
                }
            }
        }
        return all;
    }

    private JsonObject[] chapter(long id) {
        for (JsonObject[] at : chapters()) {
            if (at[3].get("id").getAsLong() == id) {
                return at;
            }
        }
        throw new CmeServer.Status(404, "No such chapter");
    }

    private static List<JsonObject> chapters(JsonObject module) {
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonElement l : module.getAsJsonArray("lessons")) {
            l.getAsJsonObject().getAsJsonArray("chapters").forEach(c -> chapters.add(c.getAsJsonObject()));
        }
        return chapters;
    }

    private JsonArray organisations(JsonObject course) {
        JsonArray organisations = new JsonArray();
        for (long id : ids(course, "organisationIds")) {
            JsonObject organisation = find("courseOrganisations", id);
            JsonObject row = new JsonObject();
            row.add("name", organisation.get("name"));
            row.add("image", organisation.get("image"));
            organisations.add(row);
        }
        return organisations;
    }

    private static List<Long> ids(JsonObject object, String field) {
        List<Long> ids = new ArrayList<>();
        object.getAsJsonArray(field).forEach(id -> ids.add(id.getAsLong()));
        return ids;
    }

    private String fileUrl(String name) {
        return server.baseUrl() + "course-files/" + name;
    }

    private static JsonObject progressEntry(int viewPoint, String status, int percent) {
        JsonObject entry = new JsonObject();
        entry.addProperty("LAST_VIEW_POINT", String.valueOf(viewPoint));
        entry.addProperty("STATUS", status);
        entry.addProperty("PROGRESS", String.valueOf(percent));
        return entry;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 200);
        return reply;
    }

    private static String str(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static int number(String text) {
        return empty(text) ? 0 : (int) Double.parseDouble(text.trim());
    }
}
