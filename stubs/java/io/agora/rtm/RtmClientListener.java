// Stand-in for the Agora RTM SDK's RtmClientListener (io.agora.rtm, not served here). The
// stand-in client has no service, so it never calls it.
package io.agora.rtm;

public interface RtmClientListener {

    void onMessageReceived(RtmMessage message, String peerId);
}
