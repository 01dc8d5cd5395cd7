/*
 * Receives one Boolean visibility flag through isFragmentVisible.
 */
package com.midafen.cme.ui.activity.feeds.items

interface VideoFragmentView {
    fun isFragmentVisible(isVisible: Boolean)
}
