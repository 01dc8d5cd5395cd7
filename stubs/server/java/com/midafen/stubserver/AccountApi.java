/*
 * Stands in for the app's servers (see CmeServer): sign-in by mobile number and SMS code, sessions.
 */
package com.midafen.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

class AccountApi {

    /** Wrong tries after which a code is locked. */
    static final int MAX_TRIES = 3;

    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each mobile number, and the wrong tries at it. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tries = new HashMap<>();

    AccountApi(CmeServer server) {
        server.on("POST", CmeServer.API + "v2/login", false, call -> {
            String mobile = call.param("mobileNumber");
            if (mobile == null || !mobile.matches("\\d{10}")) {
                throw new CmeServer.Status(400, "Enter a valid mobile number");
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
            String mobile = call.param("mobileNumber");
            String check = check(mobile, call.param("otp"));
            if (check != null) {
                return CmeServer.message("BAD_REQUEST", check);
            }
            JsonObject user = CmeServer.find(server.array("users"), "mobile", mobile);
            if (user == null) {
                return CmeServer.message("BAD_REQUEST", "Register this number first");
            }
            JsonObject reply = CmeServer.message("ok", "Verified");
            reply.add("user", signedIn(server, user));
            return reply;
        });
        server.on("POST", CmeServer.API + "v2/login/logout", true, call -> {
            server.revoke(call.token);
            return CmeServer.message("ok", "Logged out");
        });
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
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("accessToken", server.issueToken(user));
        return copy;
    }
}
