/*
 * Bundles an access token, page number and article id, and none of them can be null.
 */
package com.midafen.cme.model.main

data class UpdateReqModel(
    val accessToken: String,
    val pageNumber: Int,
    val articleId:Int
)
