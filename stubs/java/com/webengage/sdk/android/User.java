// Stand-in for the WebEngage SDK (not served here): the signed-in user and the attributes given
// for them, recorded in the log instead of being sent.
package com.webengage.sdk.android;

import android.util.Log;

public class User {

    private String userId;

    User() {
    }

    public void login(String userId) {
        this.userId = userId;
        Log.i(WebEngage.TAG, "login " + userId);
    }

    public void logout() {
        Log.i(WebEngage.TAG, "logout " + userId);
        userId = null;
    }

    public void setFirstName(String firstName) {
        setAttribute("firstName", firstName);
    }

    public void setLastName(String lastName) {
        setAttribute("lastName", lastName);
    }

    public void setPhoneNumber(String phoneNumber) {
        setAttribute("phoneNumber", phoneNumber);
    }

    public void setEmail(String email) {
        setAttribute("email", email);
    }

    public void setAttribute(String name, String value) {
        put(name, value);
    }

    public void setAttribute(String name, Boolean value) {
        put(name, value);
    }

    private void put(String name, Object value) {
        Log.i(WebEngage.TAG, "user " + userId + " " + name + "=" + value);
    }
}
