package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginApiResponse;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpResponseBody;
import com.midafen.cme.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private MockWebServer server;
    private String baseUrl;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();

        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The app's calls go to NetworkConstants.MIDAFEN_BASEURL; here that is the local server.
        baseUrl = NetworkConstants.MIDAFEN_BASEURL;
        NetworkConstants.MIDAFEN_BASEURL = server.url("/api/").toString();
    }

    @After
    public void stopServer() throws Exception {
        NetworkConstants.MIDAFEN_BASEURL = baseUrl;
        server.shutdown();
    }

    /**
     * The OTP login: LoginActivity posts the typed number, RevampedOtpVerification posts the OTP
     * with the device token and location, and reads the user and access token from the reply.
     */
    @Test
    public void otpLoginSendsTheNumberAndOtpAndReadsTheUser() throws Exception {
        ApiService api = Utils.initializeRetro();

        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"responseCode\":200,\"newUser\":false,"
                + "\"message\":\"OTP sent\",\"registeredEmail\":\"asha@example.com\"}"));
        LoginApiResponse login = api.postLoginRequest(new LoginRequestBody("9876543210", "device-1", "cme")).execute().body();

        RecordedRequest loginRequest = server.takeRequest();
        assertEquals("POST", loginRequest.getMethod());
        assertEquals("/api/v2/login", loginRequest.getPath());
        assertTrue(loginRequest.getHeader("Content-Type").startsWith("application/json"));
        JsonObject sent = JsonParser.parseString(loginRequest.getBody().readUtf8()).getAsJsonObject();
        assertEquals("9876543210", sent.get("mobileNumber").getAsString());
        assertEquals("device-1", sent.get("deviceId").getAsString());
        assertEquals("cme", sent.get("appName").getAsString());
        // what LoginActivity routes on
        assertEquals("ok", login.getStatus());
        assertEquals(200, (int) login.getResponseCode());
        assertFalse(login.getNewUser());
        assertEquals("OTP sent", login.getMessage());
        assertEquals("asha@example.com", login.getRegisteredEmail());

        Location location = new Location("gps");
        location.setLatitude(12.97);
        location.setLongitude(77.59);
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"user\":{\"id\":42,\"name\":\"Asha\","
                + "\"lastName\":\"Rao\",\"email\":\"asha@example.com\",\"mobile\":\"9876543210\","
                + "\"accessToken\":\"token-42\",\"emailVerified\":true,\"phoneVerified\":true,"
                + "\"isRegistrationVerified\":true,\"registrationId\":\"MCI-7\"}}"));
        VerifyOtpResponseBody verified = api.verifyOtp(new VerifyOtpRequestBody("9876543210", "1234", "",
                "fcm-token", location, "device-1")).execute().body();

        RecordedRequest otpRequest = server.takeRequest();
        assertEquals("/api/v2/login/otpVerification", otpRequest.getPath());
        sent = JsonParser.parseString(otpRequest.getBody().readUtf8()).getAsJsonObject();
        assertEquals("9876543210", sent.get("mobileNumber").getAsString());
        assertEquals("1234", sent.get("otp").getAsString());
        assertEquals("fcm-token", sent.get("deviceToken").getAsString());
        assertEquals("", sent.get("currentDevice").getAsString());
        assertEquals("12.97", sent.get("xlocation").getAsString());
        assertEquals("77.59", sent.get("ylocation").getAsString());
        assertEquals("device-1", sent.get("deviceId").getAsString());
        assertEquals("cme", sent.get("appName").getAsString());
        assertFalse(sent.has("accessToken"));

        // what RevampedOtpVerification stores for the session
        assertEquals("ok", verified.getStatus());
        assertNull(verified.getMessage());
        UserDetails user = verified.getUser();
        assertEquals(42, (int) user.getId());
        assertEquals("Asha", user.getName());
        assertEquals("Rao", user.getLastName());
        assertEquals("asha@example.com", user.getEmail());
        assertEquals("9876543210", user.getMobile());
        assertEquals("token-42", user.getAccessToken());
        assertTrue(user.getEmailVerified());
        assertTrue(user.getIsRegistrationVerified());
        assertEquals("MCI-7", user.getRegistrationId());
    }
}
