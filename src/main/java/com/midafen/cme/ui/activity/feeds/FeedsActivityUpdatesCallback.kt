/*
 * Handles one page of feed updates for FeedsActivity by writing straight into its state and views.
 * On a 200 response with updates, it appends feed fragments to fragList, refreshes the adapter and
 * progress, and applies any pending jump position. On the first page it also checks the poll
 * dialog and toggles the speciality icon. Error responses and failures hide the progress and show
 * an error toast.
 */
package com.midafen.cme.ui.activity.feeds

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.midafen.cme.Custom.CustomViewPager
import com.midafen.cme.R
import com.midafen.cme.model.feeds.UpdatesList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedsActivityUpdatesCallback(val feedsActivity:FeedsActivity, private val page: Int):
    Callback<UpdatesList> {
    override fun onResponse(
        call: Call<UpdatesList>,
        response: Response<UpdatesList>
    ) {
        // A non-null but empty Updates list passes here, is still stored, and then only hides the
        // progress.
        if (response.code() == 200 && response.body()?.Updates != null) {
            feedsActivity.newsListForAnalytics?.addAll(response.body()!!.Updates!!)
            feedsActivity.updatesList = response.body()!!.Updates
            if (feedsActivity.updatesList != null && !feedsActivity.updatesList!!.isEmpty()) {
                // Uses the count from before this page is added: 5 existing fragments set the
                // progress to 4, and none sets it to 1.
                if (feedsActivity.fragList.size != 0) feedsActivity.findViewById<ProgressBar>(
                    R.id.progress
                )
                    .progress = feedsActivity.fragList.size - 1 else feedsActivity.findViewById<ProgressBar>(
                    R.id.progress
                ).progress = 1

                // getFeedsFragment is called twice in each branch, once to add the fragments and
                // once only for the count passed to addPollStatusData.
                if (feedsActivity.data < 8) {
                    feedsActivity.fragList.addAll(feedsActivity.getFeedsFragment(response.body()!!.Updates!!,false))
                    feedsActivity.addPollStatusData(feedsActivity.getFeedsFragment(response.body()!!.Updates!!,false).size)
                } else {
                    feedsActivity.fragList.addAll(feedsActivity.getFeedsFragment(response.body()!!.Updates!!,true))
                    feedsActivity.addPollStatusData(feedsActivity.getFeedsFragment(response.body()!!.Updates!!,true).size)
                    feedsActivity.addedLastFrag = true
                }
                // The adapter returns POSITION_NONE, so every page is rebuilt from fragList.
                feedsActivity.feedAdapter.notifyDataSetChanged()
                feedsActivity.hideProgress()
                if (feedsActivity.showFeedPosition > 0) {
                    feedsActivity.findViewById<CustomViewPager>(
                        R.id.view_pager
                    ).currentItem = feedsActivity.showFeedPosition
                    // Reset so that later pages do not move the pager again.
                    feedsActivity.showFeedPosition = 0
                }
                if (page == 1) {
                    feedsActivity.checkForPollDialog(feedsActivity.latestPosition)
                    if (response.body()?.isOrganic == true) {
                        feedsActivity.findViewById<ImageView>(R.id.selectSpecialityImgVw)
                            .visibility = View.VISIBLE
                        if (feedsActivity.showSpecialityFragment && feedsActivity.mPref.isFirstTimeMedShot) {
                            // Handler() binds to the current thread's looper and runs the picker
                            // after 3000 ms.
                            Handler().postDelayed(FeedsActivityShowSpecialities(this), 3000)
                        }
                    } else {
                        feedsActivity.findViewById<ImageView>(R.id.selectSpecialityImgVw)
                            .visibility = View.GONE
                    }
                }
            } else {
                feedsActivity.hideProgress()
            }
        } else {
            feedsActivity.hideProgress()
            feedsActivity.showErrorToast()
        }
    }

    /**
     * Network or conversion failures end the same way as a non-200 response.
     */
    override fun onFailure(call: Call<UpdatesList>, t: Throwable) {
        feedsActivity.hideProgress()
        feedsActivity.showErrorToast()
    }
}
