/*
 * Immutable holder for a single access token string, with value equality.
 */
package com.midafen.cme.ui.activity.dashboard

data class HomeRequestModel(val accessToken: String)
