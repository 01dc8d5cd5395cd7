// Stand-in for the Agora RTM SDK's RtmClient (io.agora.rtm, not served here). There is no network
// and no messaging service behind it: login and logout succeed at once, a sent message is accepted
// and goes nowhere, and no message ever arrives.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {

    private RtmClient() {
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    public void login(String token, String userId, ResultCallback<Void> resultCallback) {
        resultCallback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> resultCallback) {
        resultCallback.onSuccess(null);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> resultCallback) {
        resultCallback.onSuccess(null);
    }
}
