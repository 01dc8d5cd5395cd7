/*
 * Pairs a nullable response code with a nullable home page detail.
 */
package com.midafen.cme.model.home

data class HomeResponse(
    val responseCode: Int?,
    val homePage: HomeDetail?,
)
