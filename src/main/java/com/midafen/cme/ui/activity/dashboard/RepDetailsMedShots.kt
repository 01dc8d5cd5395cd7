package com.midafen.cme.ui.activity.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The rep behind a MedShots ad; the feed hands it to the ad screens as JSON.
 */
data class RepDetailsMedShots(
    @SerializedName(value = "mobileNumber") @Expose val mobileNumber: String?
)
