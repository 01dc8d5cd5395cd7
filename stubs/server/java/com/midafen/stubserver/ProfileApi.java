/*
 * Stands in for the app's servers (see CmeServer): Profile, wallet and consultation set-up.
 */
package com.midafen.stubserver;

import static com.midafen.stubserver.CmeServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Registers profile, consultation set-up and wallet handlers on the given CmeServer. Each handler
 * reads and changes the server's shared JSON arrays ("users", "mails", "consultations",
 * "walletTransactions", "cashOutReviews"), so the effects of one call show in later calls. The
 * constructor first turns each seeded "hoursAgo" into an absolute "time", which the wallet's
 * 24-hour hold test needs. A verification mail is only added to "mails" and logged; confirmEmail
 * then looks it up by its random code and marks the email verified if the user's email still
 * matches the mail's "to". A payback adds a payout entry for the whole transferable amount to
 * "walletTransactions". The wallet recomputes balance, held and transferable from those entries on
 * each call: a payment of 500 made 2 hours ago, plus 300 older, gives transferable 300.
 */
class ProfileApi {

    /** How long a patient's payment is held before it can be paid back to the doctor's bank. */
    static final long HOLD_MILLIS = 24 * 3600_000L;
    /** What a consultation set-up must name besides its slots and fee. */
    static final String[] SET_UP_FIELDS = {"clinicName", "clinicNumber", "accountName", "accountNumber", "ifscCode"};

    ProfileApi(CmeServer server) {
        // The seeded wallet entries say how many hours before the server's start they were made.
        long now = System.currentTimeMillis();
        for (JsonElement entry : server.array("walletTransactions")) {
            JsonObject transaction = entry.getAsJsonObject();
            if (transaction.has("hoursAgo")) {
                transaction.addProperty("time", now - transaction.remove("hoursAgo").getAsLong() * 3600_000L);
            }
        }

        // Profile
        server.on("POST", CmeServer.API + "m/user/update/updateCoreInfo", true, call -> {
            String first = text(call.json(), "firstName").trim(), last = text(call.json(), "lastName").trim();
            String registration = text(call.json(), "medicalRegistrationNumber").trim();
            if (first.isEmpty() || last.isEmpty()) {
                throw new CmeServer.Status(400, "Enter your first and last name");
            }
            if (!registration.isEmpty() && !registration.equals(text(call.user, "registrationId"))) {
                if (call.user.get("isRegistrationVerified").getAsBoolean()) {
                    throw new CmeServer.Status(400, "A verified registration number can't be changed");
                }
                call.user.addProperty("registrationId", registration);
            }
            call.user.addProperty("name", first);
            call.user.addProperty("lastName", last);
            return userInfo(call.user);
        });
        server.on("POST", CmeServer.API + "user/updateEmail", true, call -> {
            String email = text(call.json(), "email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new CmeServer.Status(400, "Enter a valid email address");
            }
            JsonObject owner = CmeServer.find(server.array("users"), "email", email);
            if (owner != null && owner != call.user) {
                throw new CmeServer.Status(400, "This email is already registered");
            }
            if (owner == null) {
                call.user.addProperty("email", email);
                call.user.addProperty("emailVerified", false);
                mailVerification(server, call.user);
            }
            return userInfo(call.user);
        });
        server.on("POST", CmeServer.API + "m/user/resendConfirmationEmail/{email}", true, call -> {
            if (!URLDecoder.decode(call.vars.get("email"), StandardCharsets.UTF_8).equals(text(call.user, "email"))) {
                throw new CmeServer.Status(400, "This is not the email of your account");
            }
            if (call.user.get("emailVerified").getAsBoolean()) {
                throw new CmeServer.Status(400, "Your email is already verified");
            }
            mailVerification(server, call.user);
            return CmeServer.message("ok", "Verification mail sent to " + text(call.user, "email"));
        });
        // The link in the verification mail, opened from the doctor's mailbox.
        server.on("GET", CmeServer.API + "m/user/confirmEmail/{code}", false, call -> {
            JsonObject mail = CmeServer.find(server.array("mails"), "code", call.vars.get("code"));
            JsonObject user = mail == null ? null : CmeServer.find(server.array("users"), "id", mail.get("userId").getAsLong());
            if (user == null || !text(user, "email").equals(text(mail, "to"))) {
                throw new CmeServer.Status(400, "This link is no longer valid");
            }
            user.addProperty("emailVerified", true);
            return CmeServer.message("ok", "Your email " + text(user, "email") + " is verified");
        });
        server.on("POST", CmeServer.API + "m/user/updatePassword", true, call -> {
            String password = text(call.json(), "password");
            if (password.length() < 4 || password.contains(" ")) {
                throw new CmeServer.Status(400, "A password has at least 4 characters and no spaces");
            }
            call.user.addProperty("password", password);
            return CmeServer.message("ok", "Password updated");
        });
        server.on("POST", CmeServer.API + "user/updateSpeciality", true, call -> {
            JsonObject speciality = CmeServer.find(server.array("specialities"), "id", text(call.json(), "specialityId"));
            if (speciality == null) {
                throw new CmeServer.Status(400, "No such speciality");
            }
            call.user.addProperty("speciality", speciality.get("name").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("responseCode", 200);
            return reply;
        });
        server.on("POST", CmeServer.API + "m/user/profilePicture", true, call -> {
            call.user.addProperty("profilePic", server.upload(call, "profilePicture"));
            return userInfo(call.user);
        });
        server.on("POST", CmeServer.API + "m/user/medicalCertificate", true, call -> {
            if (call.user.get("isRegistrationVerified").getAsBoolean()) {
                throw new CmeServer.Status(400, "Your registration is already verified");
            }
            call.user.addProperty("registrationCertificate", server.upload(call, "medicalCertificate"));
            call.user.addProperty("registrationStatus", 1);
            return userInfo(call.user);
        });

        // Consultation set-up: slots, fee, clinic and the bank account that paybacks go to.
        server.on("POST", CmeServer.API + "user/setDetails", true, call -> {
            String refused = checkSetUp(call.json());
            if (refused != null) {
                throw new CmeServer.Status(400, refused);
            }
            JsonArray setUps = server.array("consultations");
            JsonObject old = CmeServer.find(setUps, "userId", call.userId());
            if (old != null) {
                setUps.remove(old);
            }
            JsonObject setUp = new JsonObject();
            setUp.addProperty("userId", call.userId());
            setUp.add("slots", call.json().get("slots"));
            setUp.addProperty("fee", call.json().get("fee").getAsLong());
            for (String field : SET_UP_FIELDS) {
                setUp.addProperty(field, text(call.json(), field).trim());
            }
            setUps.add(setUp);
            return CmeServer.message("ok", "Consultation details saved");
        });
        server.on("POST", CmeServer.PATIENT_USER + "user/doctor/multiple", false, call -> {
            JsonArray doctors = new JsonArray();
            for (JsonElement id : call.body.isJsonArray() ? call.body.getAsJsonArray() : new JsonArray()) {
                JsonObject user = CmeServer.find(server.array("users"), "id", id.getAsLong());
                if (user != null) {
                    doctors.add(doctor(server, user));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("users", doctors);
            return reply;
        });

        // Wallet
        server.on("POST", CmeServer.PATIENT_USER + "user/wallet", true, call -> wallet(server, call.userId()));
        server.on("PUT", CmeServer.PATIENT_USER + "doctor-payment/requestPayback", true, call -> {
            JsonObject setUp = CmeServer.find(server.array("consultations"), "userId", call.userId());
            if (setUp == null) {
                throw new CmeServer.Status(400, "Add your bank account in the consultation set-up first");
            }
            long transferable = wallet(server, call.userId()).get("transferable").getAsLong();
            if (transferable <= 0) {
                throw new CmeServer.Status(400, "Nothing to pay back yet: a payment can be paid back 24 hours after it is made");
            }
            JsonObject payout = new JsonObject();
            payout.addProperty("userId", call.userId());
            payout.addProperty("patientName", "Paid to " + text(setUp, "accountName"));
            payout.addProperty("amount", transferable);
            payout.addProperty("time", System.currentTimeMillis());
            payout.addProperty("isPayout", true);
            server.array("walletTransactions").add(payout);
            return result(transferable + " will reach account " + text(setUp, "accountNumber") + " in 2 working days");
        });
        server.on("POST", CmeServer.PATIENT_USER + "user/review", true, call -> {
            String rating = call.param("rating");
            if (rating == null || !rating.matches("[1-5]")) {
                throw new CmeServer.Status(400, "Give a rating from 1 to 5");
            }
            JsonObject review = new JsonObject();
            review.addProperty("userId", call.userId());
            review.addProperty("rating", Integer.parseInt(rating));
            review.addProperty("review", call.param("review"));
            server.array("cashOutReviews").add(review);
            return result("Thank you for your review");
        });
    }

    /** The doctor as the profile reads it (UserInfo). */
    static JsonObject userInfo(JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 200);
        reply.add("userDetails", AccountApi.withoutPassword(user));
        // the code patients enter to follow the doctor
        reply.addProperty("code", "DR" + (1000 + user.get("id").getAsLong()));
        return reply;
    }

    /** "Sends" a mail with the link that verifies the doctor's current email. */
    static void mailVerification(CmeServer server, JsonObject user) {
        String code = UUID.randomUUID().toString();
        JsonObject mail = new JsonObject();
        mail.addProperty("to", text(user, "email"));
        mail.addProperty("userId", user.get("id").getAsLong());
        mail.addProperty("code", code);
        mail.addProperty("text", "Verify your email: " + server.baseUrl() + "api/m/user/confirmEmail/" + code);
        server.array("mails").add(mail);
        CmeServer.log("Mail to " + text(mail, "to") + ": " + text(mail, "text"));
    }

    /** Null when a set-up can be saved; else why not. */
    static String checkSetUp(JsonObject setUp) {
        JsonElement slots = setUp.get("slots");
        if (slots == null || !slots.isJsonArray() || slots.getAsJsonArray().size() == 0) {
            return "Add at least one slot";
        }
        List<LocalTime[]> ranges = new ArrayList<>();
        for (JsonElement slot : slots.getAsJsonArray()) {
            try {
                LocalTime start = LocalTime.parse(text(slot.getAsJsonObject(), "startTime"));
                LocalTime end = LocalTime.parse(text(slot.getAsJsonObject(), "endTime"));
                if (!start.isBefore(end)) {
                    return "A slot must end after it starts";
                }
                ranges.add(new LocalTime[]{start, end});
            } catch (RuntimeException badTime) {
                return "Give each slot a start and an end time";
            }
        }
        ranges.sort(Comparator.comparing(range -> range[0]));
        for (int i = 1; i < ranges.size(); i++) {
            if (ranges.get(i)[0].isBefore(ranges.get(i - 1)[1])) {
                return "Slots " + ranges.get(i - 1)[0] + "-" + ranges.get(i - 1)[1] + " and "
                        + ranges.get(i)[0] + "-" + ranges.get(i)[1] + " overlap";
            }
        }
        if (!text(setUp, "fee").matches("[1-9]\\d*")) {
            return "Enter a fee above 0";
        }
        for (String field : SET_UP_FIELDS) {
            if (text(setUp, field).trim().isEmpty()) {
                return "Enter the " + field;
            }
        }
        return null;
    }

    /** A doctor as the doctor-patient user API describes one (DoctorResponseModel). */
    static JsonObject doctor(CmeServer server, JsonObject user) {
        JsonObject setUp = CmeServer.find(server.array("consultations"), "userId", user.get("id").getAsLong());
        JsonObject contact = new JsonObject();
        contact.addProperty("name", text(user, "name") + " " + text(user, "lastName"));
        contact.addProperty("emailId", text(user, "email"));
        contact.addProperty("mobileNumber", text(user, "mobile"));
        contact.add("profilePic", user.get("profilePic"));
        contact.add("qualification", user.get("qualification"));
        JsonObject doctor = new JsonObject();
        doctor.addProperty("userId", user.get("id").getAsLong());
        doctor.add("contactInfo", contact);
        if (setUp != null) {
            contact.addProperty("clinicName", text(setUp, "clinicName"));
            contact.addProperty("clinicNumber", text(setUp, "clinicNumber"));
            JsonObject details = new JsonObject();
            details.addProperty("fee", setUp.get("fee").getAsLong());
            details.add("slotsList", setUp.get("slots"));
            details.addProperty("accountName", text(setUp, "accountName"));
            details.addProperty("accountNumber", text(setUp, "accountNumber"));
            details.addProperty("ifscCode", text(setUp, "ifscCode"));
            details.addProperty("isConsultationDetailsFilled", true);
            doctor.add("consultationDetails", details);
        }
        return doctor;
    }

    /**
     * The doctor's wallet (MyWalletResponseModel): the balance is the patients' payments less the
     * paybacks; payments of the last 24 hours are held, the rest can be paid back. The entries are
     * grouped by day, newest first.
     */
    static JsonObject wallet(CmeServer server, long userId) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement entry : server.array("walletTransactions")) {
            if (entry.getAsJsonObject().get("userId").getAsLong() == userId) {
                entries.add(entry.getAsJsonObject());
            }
        }
        entries.sort(Comparator.comparingLong((JsonObject entry) -> entry.get("time").getAsLong()).reversed());
        long now = System.currentTimeMillis(), balance = 0, held = 0;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject entry : entries) {
            long amount = entry.get("amount").getAsLong(), at = entry.get("time").getAsLong();
            boolean payout = entry.has("isPayout") && entry.get("isPayout").getAsBoolean();
            balance += payout ? -amount : amount;
            held += !payout && now - at < HOLD_MILLIS ? amount : 0;
            JsonObject group = days.computeIfAbsent(day.format(new Date(at)), date -> {
                JsonObject created = new JsonObject();
                created.addProperty("date", date);
                created.addProperty("amount", 0);
                created.add("walletTransactionList", new JsonArray());
                return created;
            });
            group.addProperty("amount", group.get("amount").getAsLong() + (payout ? -amount : amount));
            JsonObject shown = new JsonObject();
            shown.addProperty("patientName", text(entry, "patientName"));
            shown.add("patientImage", entry.get("patientImage"));
            shown.addProperty("amount", amount);
            shown.addProperty("transactionTime", time.format(new Date(at)));
            shown.addProperty("isPayout", payout);
            group.getAsJsonArray("walletTransactionList").add(shown);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("amount", balance);
        reply.addProperty("lastDay", held);
        reply.addProperty("transferable", Math.max(0, balance - held));
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        reply.add("transactionResponseList", list);
        return reply;
    }

    /** The doctor-patient API's {successful, message} reply. */
    static JsonObject result(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("successful", true);
        reply.addProperty("message", message);
        return reply;
    }
}
