/*
 * Fills the dashboard's featured-course pager from a HomeDetails response and makes it advance by
 * itself. A response with code 200 and a body reveals the section and sets a FeaturedCourseAdapter
 * whose GetSlug callback logs a click event and opens enrollment. A Handler runnable moves the
 * pager one page forward, wrapping to the first, four seconds after loading and four seconds after
 * each page selection. The listener that reschedules it is kept as a tag on the pager, so a later
 * response can detach it and the earlier loop ends. A failed call or any other status code only
 * hides the progress bar.
 */
package com.midafen.cme.ui.activity.dashboard

import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.midafen.cme.R
import com.midafen.cme.adapters.FeaturedCourseAdapter
import com.midafen.cme.adapters.GetSlug
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.model.HomeNew.HomeDetails
import com.midafen.cme.ui.utils.NunitoBoldTextView
import com.midafen.cme.utils.Utils

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeaturedCourseCallback(private val activity: DashBoardActivity) : Callback<HomeDetails?> {
    override fun onFailure(call: Call<HomeDetails?>?, t: Throwable?) {
        activity.findViewById<FrameLayout>(R.id.progress_bar).visibility = View.GONE
    }

    override fun onResponse(call: Call<HomeDetails?>?, response: Response<HomeDetails?>?) {
        // A null response or any status other than exactly 200, including other 2xx codes, leaves
        // the featured views untouched.
        if (response == null || response.code() != 200) {
            activity.findViewById<FrameLayout>(R.id.progress_bar).visibility = View.GONE
            return
        }
        if (response.body() != null) {
            activity.findViewById<NunitoBoldTextView>(R.id.featured_cme_tv).visibility = View.VISIBLE
            activity.findViewById<FrameLayout>(R.id.feature_course_cnt).visibility = View.VISIBLE
            lateinit var featuredCourseAdapter: FeaturedCourseAdapter
            // The size is read once here and is the modulus in the runnable, and the `!!` throws
            // if courses is null.
            val cntFeatureCourseListSize = response.body()?.courses?.size!!
            featuredCourseAdapter = FeaturedCourseAdapter(
                activity, response.body()?.courses,
                object : GetSlug {
                    // The event is sent with the user id and course name before navigating, and
                    // navigation needs a non-null slug and CMEId.
                    override fun getSlug(slug: String?, CMEName: String?, CMEId: Int?) {
                        val params = HashMap<String, Any?>()
                        params["User_ID"] = activity.mPref.userId
                        params["CME_name"] = CMEName
                        Utils.webEngageAnalytics(
                            MidafenApplication.weAnalytics,
                            "CORE_CME_FEATURED_CLICK",
                            params
                        )
                        activity.navigateToEnroll(slug!!, CMEId!!)
                    }
                })
            activity.findViewById<ViewPager?>(R.id.recycler_feature_course)?.adapter =
                featuredCourseAdapter

            /* Handler to slide through the CME courses every 4 seconds */
            val handler = Handler()
            // This is lateinit because the runnable, created first, compares the pager's tag with
            // it, and it is assigned below before the first four-second delay ends.
            lateinit var pageListener: ViewPager.OnPageChangeListener
            val Update = Runnable {
                // Nothing to cycle through without courses
                if (cntFeatureCourseListSize == 0) return@Runnable
                // Stops once the activity is gone or a newer load has taken over the pager
                if (activity.isFinishing || activity.isDestroyed) return@Runnable
                // This is an identity check: once a newer response has stored its own listener in
                // the tag, this runnable stops, so two loops never advance the same pager.
                if (activity.findViewById<ViewPager?>(R.id.recycler_feature_course)
                        ?.getTag(R.id.recycler_feature_course) !== pageListener
                ) return@Runnable
                // With 3 courses, current item 2 gives (2 + 1) % 3 = 0, which wraps back to the
                // first page.
                val position: Int? =
                    activity.findViewById<ViewPager?>(R.id.recycler_feature_course)
                        ?.let {
                            (activity.findViewById<ViewPager>(R.id.recycler_feature_course).currentItem + 1) % cntFeatureCourseListSize
                        }
                activity.findViewById<ViewPager?>(R.id.recycler_feature_course)?.let {
                    if (position != null) {
                        activity.findViewById<ViewPager?>(R.id.recycler_feature_course)
                            ?.setCurrentItem(position)
                    }
                }
            }
            // Only the first step is posted here, and later steps come from onPageSelected, which
            // setCurrentItem fires. With one course, (0 + 1) % 1 = 0 leaves the page unchanged, no
            // selection fires, and the loop stops.
            handler.postDelayed(Update, 4000)
            pageListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Removing before reposting keeps at most one Update pending, and a manual
                    // swipe restarts the four-second wait.
                    override fun onPageSelected(position: Int) {
                        handler.removeCallbacks(Update)
                        handler.postDelayed(Update, 4000)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
            // The previous listener is read from the tag and removed before the new one is stored,
            // so repeated loads do not stack listeners.
            activity.findViewById<ViewPager?>(R.id.recycler_feature_course)?.let { pager ->
                (pager.getTag(R.id.recycler_feature_course) as? ViewPager.OnPageChangeListener)
                    ?.let { pager.removeOnPageChangeListener(it) }
                pager.setTag(R.id.recycler_feature_course, pageListener)
                pager.addOnPageChangeListener(pageListener)
            }
        }
    }
}
