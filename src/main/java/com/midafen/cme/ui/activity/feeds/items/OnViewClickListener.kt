/*
 * Click callbacks; LastPageFragment calls onViewClicked and onGoToNextDay.
 */
package com.midafen.cme.ui.activity.feeds.items

interface OnViewClickListener {
    fun onViewClicked()
    fun onGoToNextDay()
    fun onGoToHome()
}
