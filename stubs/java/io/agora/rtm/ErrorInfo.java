// Stand-in for the Agora RTM SDK's ErrorInfo (io.agora.rtm, not served here). The stand-in client
// never fails, so it carries nothing.
package io.agora.rtm;

public class ErrorInfo {
}
