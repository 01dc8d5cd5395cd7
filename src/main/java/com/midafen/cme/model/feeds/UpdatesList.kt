/*
 * Carries a response code, article count, organic flag and list of updates, and every one of these
 * fields may be null.
 */
package com.midafen.cme.model.feeds

import com.midafen.cme.ui.activity.dashboard.UpdatesData
import java.util.ArrayList

data class UpdatesList(
  val responseCode: Int?,
  val numArticles: Int?,
  val isOrganic: Boolean?,
  val Updates: ArrayList<UpdatesData>?,
)
