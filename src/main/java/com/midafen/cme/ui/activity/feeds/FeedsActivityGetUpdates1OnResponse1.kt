package com.midafen.cme.ui.activity.feeds

/**
 * Posted with a three-second delay after the first organic page loads, to open speciality
 * selection.
 */
class FeedsActivityGetUpdates1OnResponse1 (private val outer:FeedsActivityGetUpdates1):Runnable{


    override fun run() {
        outer.feedsActivity.showSpecialitySelection()
    }
}
