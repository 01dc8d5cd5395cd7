/*
 * Shows the update-center section whenever the observed notification list changes. It binds the
 * list to the RecyclerView through the activity's shared linearLayoutManager and adds page
 * snapping. A Timer kept on the activity posts to the UI thread at once and then every four
 * seconds. Each tick scrolls one item forward, or back to the first item once the last one is
 * fully visible. Any earlier timer is cancelled first, so only one runs per activity.
 */
package com.midafen.cme.ui.activity.dashboard

import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.midafen.cme.R
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData
import com.midafen.cme.ui.utils.NunitoBoldTextView

import java.util.ArrayList
import java.util.Timer

import kotlin.concurrent.timerTask

class NotificationCenterObserver(private val activity: DashBoardActivity) : Observer<ArrayList<NotificationCenterResponseData?>?> {
    override fun onChanged(notificationCenterList: ArrayList<NotificationCenterResponseData?>?) {
        activity.findViewById<RelativeLayout>(R.id.notificationCenterLyt).visibility = View.VISIBLE
        activity.findViewById<NunitoBoldTextView>(R.id.updateCenterTitle).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        // A null list makes this cast throw, since the target type is non-null.
        val adapter = NotificationCenterAdapter(activity, notificationCenterList as ArrayList<NotificationCenterResponseData>)
        activity.findViewById<RecyclerView>(R.id.updateCenterRecyclerVw).layoutManager = activity.linearLayoutManager
        adapter.setListener(activity)
        activity.findViewById<RecyclerView>(R.id.updateCenterRecyclerVw).adapter = adapter
        try {
            val snapHelper: SnapHelper = PagerSnapHelper()
            // attachToRecyclerView throws if an OnFlingListener is already set, so clearing it
            // lets later emissions attach a new snap helper.
            activity.findViewById<RecyclerView>(R.id.updateCenterRecyclerVw).onFlingListener = null
            snapHelper.attachToRecyclerView(activity.findViewById(R.id.updateCenterRecyclerVw))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cancelling here stops a timer from an earlier emission from scrolling at the same time
        // as the new one.
        if (activity.timer != null) {
            activity.timer!!.cancel()
        }
        activity.timer = Timer()
        // TimerTask runs on the Timer's background thread, so view work is posted with
        // runOnUiThread.
        activity.timer!!.schedule(timerTask { activity.runOnUiThread {
            // With 5 items, a last fully visible position of 2 scrolls to 3, and 4 scrolls back to
            // 0. When nothing is fully visible, the position is -1, which is below 4, so the list
            // scrolls to 0.
            if (activity.linearLayoutManager!!.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1) {
                activity.linearLayoutManager!!.smoothScrollToPosition(activity.findViewById(R.id.updateCenterRecyclerVw),
                    RecyclerView.State(),
                    activity.linearLayoutManager!!.findLastCompletelyVisibleItemPosition() + 1)
            } else if (activity.linearLayoutManager!!.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                activity.linearLayoutManager!!.smoothScrollToPosition(activity.findViewById(R.id.updateCenterRecyclerVw),
                    RecyclerView.State(),
                    0)
            }
        } }, 0, 4000)
    }
}
