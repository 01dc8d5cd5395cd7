/*
 * Runnable that asks the callback's activity to show speciality selection.
 */
package com.midafen.cme.ui.activity.feeds

class FeedsActivityShowSpecialities (private val outer:FeedsActivityUpdatesCallback):Runnable{


    override fun run() {
        outer.feedsActivity.showSpecialitySelection()
    }
}
