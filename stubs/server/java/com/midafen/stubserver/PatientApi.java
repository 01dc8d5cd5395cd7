/*
 * Stands in for the app's servers (see CmeServer): The doctor-patient post and user APIs.
 */
package com.midafen.stubserver;

class PatientApi {

    PatientApi(CmeServer server) {
    }
}
