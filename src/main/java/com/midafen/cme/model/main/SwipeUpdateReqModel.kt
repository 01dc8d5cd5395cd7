/*
 * Bundles a required access token with a nullable id, type and swipe direction.
 */
package com.midafen.cme.model.main

data class SwipeUpdateReqModel(
  val accessToken: String,
  val id: Int?,
  val type: String?,
  val swipeDirection: String?,
)
