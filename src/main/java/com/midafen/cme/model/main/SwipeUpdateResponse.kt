/*
 * Holds a nullable success flag together with a nullable response code.
 */
package com.midafen.cme.model.main

data class SwipeUpdateResponse(
  val success: Boolean?,
  val responseCode: Int?,
)
