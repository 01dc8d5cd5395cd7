/*
 * Bundles a required access token with a nullable item id and type.
 */
package com.midafen.cme.model.main

data class OnMedShotItemClickReqModel(
    val accessToken: String,
    val id: Int?,
    val type: String?,
)
