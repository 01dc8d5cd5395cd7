/*
 * Stands in for the app's servers (see CmeServer): Profile, wallet and consultation set-up.
 */
package com.midafen.stubserver;

class ProfileApi {

    ProfileApi(CmeServer server) {
    }
}
