/*
 * Stands in for the app's servers (see CmeServer): The dashboard, My CME home, notifications and partner organisations.
 */
package com.midafen.stubserver;

class HomeApi {

    HomeApi(CmeServer server) {
    }
}
