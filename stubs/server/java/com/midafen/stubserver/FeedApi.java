/*
 * Stands in for the app's servers (see CmeServer): MedShots, polls and surveys.
 */
package com.midafen.stubserver;

class FeedApi {

    FeedApi(CmeServer server) {
    }
}
