/*
 * Gson model of one poll option: its id, text, number of users who selected it, and archived flag.
 */
package com.midafen.cme.ui.activity.dashboard

import com.google.gson.annotations.SerializedName

data class MedshotPollOptions(
    @SerializedName("id") val id: Int,
    @SerializedName("descriptions") val descriptions: String,
    @SerializedName("noOfUsersSelected") val noOfUsersSelected: Int,
    @SerializedName("isArchived") val isArchived: Boolean
)
