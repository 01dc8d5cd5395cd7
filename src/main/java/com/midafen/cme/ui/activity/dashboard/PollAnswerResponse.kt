/*
 * Gson model that pairs the poll options and their counts with the total number of users and a
 * response code.
 */
package com.midafen.cme.ui.activity.dashboard

import com.google.gson.annotations.SerializedName

data class PollAnswerResponse(
    @SerializedName("medshotPollOptions") val medshotPollOptions: List<MedshotPollOptions>,
    @SerializedName("totalUsers") val totalUsers: Int,
    @SerializedName("responseCode") val responseCode:Int
)
