/*
 * Holds the home page's today progress text and a list of featured updates.
 */
package com.midafen.cme.model.home

import com.midafen.cme.ui.activity.dashboard.UpdatesData
import java.util.ArrayList

data class HomeDetail(
    val todayProgress: String?,
    val featuredUpdates: ArrayList<UpdatesData>,
)
