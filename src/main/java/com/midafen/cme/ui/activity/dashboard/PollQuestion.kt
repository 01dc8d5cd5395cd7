/*
 * Gson model of a poll question. Every property has a default, so Kotlin also generates a
 * no-argument constructor and missing JSON keys keep these defaults. Only isAnswered can change
 * after parsing.
 */
package com.midafen.cme.ui.activity.dashboard

import com.google.gson.annotations.SerializedName

class PollQuestion(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("itemType") val itemType: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("medshotPollOptions") val medshotPollOptions: List<MedshotPollOptions> = emptyList(),
    @SerializedName("isAnswered") var isAnswered: Boolean = false,
)
