/*
 * Stands in for the app's servers (see CmeServer): sign-in by mobile number and SMS code,
 * registration and its lists, mobile-number change, sessions, device tokens, the update check and
 * the products' usage sessions.
 */
package com.midafen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AccountApi {

    /** Wrong tries after which a code is locked. */
    static final int MAX_TRIES = 3;

    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each mobile number, and the wrong tries at it. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tries = new HashMap<>();

    AccountApi(CmeServer server) {
        // Sign-in: LoginActivity sends the number as typed (the country picker formats it, e.g.
        // "201-555-0123"); the server keeps digits only.
        server.on("POST", CmeServer.API + "v2/login", false, call -> {
            String mobile = mobile(call.param("mobileNumber"));
            if (mobile == null) {
                return CmeServer.message("BAD_REQUEST", "Enter a valid mobile number");
            }
            JsonObject user = CmeServer.find(server.array("users"), "mobile", mobile);
            sendCode(server, mobile);
            JsonObject reply = CmeServer.message("ok", "OTP sent to " + mobile);
            reply.addProperty("newUser", user == null);
            reply.addProperty("responseCode", 200);
            reply.addProperty("mobileNumber", mobile);
            reply.addProperty("registeredEmail", user == null ? null : user.get("email").getAsString());
            return reply;
        });
        server.on("POST", CmeServer.API + "v2/login/otpVerification", false, call -> {
            String mobile = mobile(call.param("mobileNumber"));
            String check = check(mobile, call.param("otp"));
            if (check != null) {
                return CmeServer.message("BAD_REQUEST", check);
            }
            JsonObject user = CmeServer.find(server.array("users"), "mobile", mobile);
            if (user == null) {
                return CmeServer.message("BAD_REQUEST", "Register this number first");
            }
            user.addProperty("phoneVerified", true);
            JsonObject reply = CmeServer.message("ok", "Verified");
            reply.add("user", signedIn(server, user));
            return reply;
        });
        server.on("POST", CmeServer.API + "v2/login/logout", true, call -> {
            server.revoke(call.token);
            return CmeServer.message("ok", "Logged out");
        });

        // Registration: whether a number is free (200) or taken (403), the lists, and the doctor.
        server.on("POST", CmeServer.API + "login/checkMobile", false, call -> {
            String mobile = mobile(call.param("mobileNum"));
            if (mobile == null) {
                throw new CmeServer.Status(400, "Enter a valid mobile number");
            }
            if (CmeServer.find(server.array("users"), "mobile", mobile) != null) {
                throw new CmeServer.Status(403, "User with this Mobile Number already exists");
            }
            return CmeServer.message("ok", "Available");
        });
        server.on("GET", CmeServer.API + "email-check", false, call -> {
            if (CmeServer.find(server.array("users"), "email", call.param("email")) != null) {
                throw new CmeServer.Status(409, "Email already exists");
            }
            return CmeServer.message("ok", "Available");
        });
        server.on("GET", CmeServer.API + "qualification/", false, call -> list("qualifications", server.array("qualifications")));
        // Also the profile's getAllSpeciality (same path, same shape).
        server.on("GET", CmeServer.API + "cme/allSpecialities", false, call -> list("specialities", server.array("specialities")));
        server.on("GET", CmeServer.API + "location/countries", false, call -> list("countries", server.array("countries")));
        server.on("GET", CmeServer.API + "location/statesOfIndia", false, call -> list("states", server.array("states")));
        server.on("GET", CmeServer.API + "cme/allCities/{registrationRegionId}", false,
                call -> cities(server, "stateId", call.param("registrationRegionId")));
        server.on("GET", CmeServer.API + "location/cityByCountry/{CountryId}", false,
                call -> list("cities", cities(server, "countryId", call.param("CountryId"))));
        server.on("POST", CmeServer.API + "login/register", false, call -> register(server, call.json()));

        // Mobile-number change by a signed-in doctor: saved at once, unverified until its code is.
        server.on("POST", CmeServer.API + "m/user/updateMobile", true, call -> {
            String mobile = mobile(call.param("mobileNum"));
            if (mobile == null) {
                throw new CmeServer.Status(400, "Enter a valid mobile number");
            }
            JsonObject holder = CmeServer.find(server.array("users"), "mobile", mobile);
            if (holder != null && holder != call.user) {
                throw new CmeServer.Status(403, "User with this Mobile Number already exists");
            }
            call.user.addProperty("mobile", mobile);
            call.user.addProperty("phoneVerified", false);
            return CmeServer.message("ok", "Mobile number updated");
        });
        // The device's push token and app version, one entry per doctor.
        server.on("POST", CmeServer.API + "login/updateDeviceToken", true, call -> {
            device(server, call).addProperty("deviceToken", call.param("deviceToken"));
            return CmeServer.message("ok", "Device token saved");
        });
        server.on("POST", CmeServer.API + "login/updateDeviceVersion", true, call -> {
            JsonObject device = device(server, call);
            device.addProperty("deviceToken", call.param("deviceToken"));
            device.addProperty("appType", call.param("appType"));
            device.addProperty("version", call.param("version"));
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("userDetails", withoutPassword(call.user));
            return reply;
        });
        // 600 asks for a forced update: the app's version is below the server's minimum.
        server.on("GET", CmeServer.API + "m/user/initAndroid/{version}", true, call -> {
            JsonObject reply = new JsonObject();
            int version = Integer.parseInt(call.param("version"));
            reply.addProperty("CustomStatusCode", version < server.data.get("minAppVersion").getAsInt() ? 600 : 200);
            return reply;
        });

        // Usage sessions: a product opens one, its id closes it.
        server.on("POST", CmeServer.API + "user/userProductWiseTimeTracker", true, call -> {
            JsonArray sessions = server.array("sessions");
            JsonObject session;
            if (call.param("sessionId") != null) {
                session = CmeServer.find(sessions, "id", call.param("sessionId"));
                if (session == null || session.get("userId").getAsLong() != call.userId()) {
                    throw new CmeServer.Status(404, "No such session");
                }
                session.addProperty("end", System.currentTimeMillis());
            } else if (call.param("product") != null) {
                session = new JsonObject();
                session.addProperty("id", server.nextId(sessions));
                session.addProperty("userId", call.userId());
                session.addProperty("product", call.param("product"));
                session.addProperty("start", System.currentTimeMillis());
                sessions.add(session);
            } else {
                throw new CmeServer.Status(400, "Give a product or a sessionId");
            }
            JsonObject tracker = new JsonObject();
            tracker.add("id", session.get("id"));
            tracker.add("product", session.get("product"));
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 200);
            reply.add("userProductWiseTimeTracker", tracker);
            return reply;
        });
    }

    /** The 10 digits of a mobile number as typed (formatting dropped), or null. */
    static String mobile(String typed) {
        String digits = typed == null ? "" : typed.replaceAll("\\D", "");
        return digits.matches("\\d{10}") ? digits : null;
    }

    /** Makes a fresh 6-digit code for the number and sends it by SMS. */
    void sendCode(CmeServer server, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        tries.put(mobile, 0);
        server.sms(mobile, "Your verification code is " + code);
    }

    /** Null when the code is the one last sent to the number; else why it is refused. */
    String check(String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null || tries.get(mobile) >= MAX_TRIES) {
            return "Invalid attempts exceeded, request a new OTP";
        }
        if (!sent.equals(code)) {
            tries.merge(mobile, 1, Integer::sum);
            return "Invalid OTP";
        }
        codes.remove(mobile);
        return null;
    }

    /** The user as the app reads it (UserDetails), with a new access token. */
    static JsonObject signedIn(CmeServer server, JsonObject user) {
        JsonObject copy = withoutPassword(user);
        copy.addProperty("accessToken", server.issueToken(user));
        return copy;
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** Stores a new doctor from RegistrationActivity's form (UserModel) and signs them in. */
    private static JsonObject register(CmeServer server, JsonObject form) {
        JsonArray users = server.array("users");
        String mobile = mobile(text(form, "mobileNumber"));
        String email = text(form, "email");
        List<String> missing = new ArrayList<>();
        for (String field : new String[]{"firstName", "lastName", "email", "password", "registrationId"}) {
            if (text(form, field).isEmpty()) {
                missing.add(field);
            }
        }
        JsonObject city = CmeServer.find(server.array("cities"), "id", text(form, "city"));
        List<String> qualifications = names(server.array("qualifications"), form.get("qualificationIds"));
        List<String> specialities = names(server.array("specialities"), form.get("specialities"));
        if (mobile == null || city == null || qualifications.isEmpty() || specialities.isEmpty()) {
            missing.add("mobileNumber, city, qualificationIds or specialities");
        }
        String refusal = !missing.isEmpty() ? "Missing or invalid: " + String.join(", ", missing)
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Enter a valid email address"
                : CmeServer.find(users, "email", email) != null ? "A user with this email exists."
                : CmeServer.find(users, "mobile", mobile) != null ? "User with this Mobile Number already exists"
                : null;
        if (refusal != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("responseDesc", refusal);
            throw new CmeServer.Status(400, reply);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", server.nextId(users));
        user.addProperty("name", text(form, "firstName"));
        user.addProperty("lastName", text(form, "lastName"));
        user.addProperty("email", email);
        user.addProperty("mobile", mobile);
        user.addProperty("emailVerified", false);
        user.addProperty("phoneVerified", false);
        user.add("profilePic", null);
        user.addProperty("qualification", String.join(", ", qualifications));
        user.addProperty("registrationId", text(form, "registrationId"));
        user.addProperty("isRegistrationVerified", false);
        user.add("registrationCertificate", null);
        user.addProperty("registrationStatus", 0);
        user.addProperty("speciality", String.join(", ", specialities));
        user.addProperty("password", text(form, "password"));
        users.add(user);
        CmeServer.log("registered doctor " + user.get("id") + " (" + mobile + ")");
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 200);
        reply.add("userDetails", signedIn(server, user));
        return reply;
    }

    private static String text(JsonObject form, String field) {
        return CmeServer.text(form, field).trim();
    }

    /** The names of the list's entries whose ids are given; empty when one is unknown. */
    private static List<String> names(JsonArray list, JsonElement ids) {
        List<String> names = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject entry = CmeServer.find(list, "id", id.getAsString());
                if (entry == null) {
                    return new ArrayList<>();
                }
                names.add(entry.get("name").getAsString());
            }
        }
        return names;
    }

    private static JsonObject list(String name, JsonArray entries) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", 200);
        reply.add(name, entries);
        return reply;
    }

    private static JsonArray cities(CmeServer server, String field, String value) {
        JsonArray cities = new JsonArray();
        for (JsonElement city : server.array("cities")) {
            JsonElement key = city.getAsJsonObject().get(field);
            if (key != null && !key.isJsonNull() && key.getAsString().equals(value)) {
                cities.add(city);
            }
        }
        return cities;
    }

    /** The signed-in doctor's device entry, made on first use. */
    private static JsonObject device(CmeServer server, CmeServer.Call call) {
        JsonObject device = CmeServer.find(server.array("devices"), "userId", call.userId());
        if (device == null) {
            device = new JsonObject();
            device.addProperty("userId", call.userId());
            server.array("devices").add(device);
        }
        return device;
    }
}
