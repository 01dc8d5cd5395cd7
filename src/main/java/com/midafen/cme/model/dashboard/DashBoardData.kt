/*
 * Pairs an integer app id with an integer badge value, and neither of them can be null.
 */
package com.midafen.cme.model.dashboard

data class DashBoardData(
  val appId: Int,
  val badge: Int,
)
