/*
 * Stands in for the app's servers (see CmeServer): Search, talks, e-detailing, webinars and help.
 */
package com.midafen.stubserver;

class TalkApi {

    TalkApi(CmeServer server) {
    }
}
