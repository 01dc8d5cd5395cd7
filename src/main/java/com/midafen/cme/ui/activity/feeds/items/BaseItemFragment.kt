/*
 * Base for feed item pages. It keeps the layout's container view, sends a fire-and-forget ad click
 * report through the Retrofit client from Utils, and wires optional previous and next views to the
 * host FeedsActivity. Subclasses must call super.onViewCreated before touching mContainer, and may
 * call setNavigationListeners only once the view exists.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.midafen.cme.R
import com.midafen.cme.model.main.OnMedShotItemClickReqModel
import com.midafen.cme.model.main.SwipeUpdateResponse
import com.midafen.cme.ui.activity.feeds.FeedsActivity
import com.midafen.cme.utils.CustomTextView
import com.midafen.cme.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseItemFragment : Fragment(),
        VideoFragmentView {
    /**
     * Assigned in onViewCreated from the view with id container; reading it earlier throws because
     * it is lateinit.
     */
    protected lateinit var mContainer: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContainer = view!!.findViewById(R.id.container)
    }

    /**
     * Empty default so that subclasses may override it.
     */
    override fun isFragmentVisible(isVisible: Boolean) {
    }

    fun setCallRepBtn(view: View, id: String) {}

    /**
     * Enqueues the call asynchronously and only logs the outcome. A missing body logs "null", a
     * failure logs the throwable, and any exception thrown while building the request is
     * swallowed.
     */
    fun onAdClickTrackerAPI(accessToken: String, ad_id: Int?, type: String?) {
        try {
            val request: Call<SwipeUpdateResponse> = Utils.initializeRetro()
                .onClickMedShotItem(OnMedShotItemClickReqModel(accessToken, ad_id, type))

            request.enqueue(object : Callback<SwipeUpdateResponse?> {
                override fun onResponse(
                    call: Call<SwipeUpdateResponse?>,
                    response: Response<SwipeUpdateResponse?>
                ) {
                    val success = response.body()?.success.toString()
                    Log.d("FeedItemOnclick", success)
                }

                override fun onFailure(call: Call<SwipeUpdateResponse?>, t: Throwable) {
                    Log.d("FeedItemOnclick", t.toString())
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Uses requireView, so it throws if called before the view is created or after it is
     * destroyed. Either button may be absent from the layout. A click casts the activity to
     * FeedsActivity, which throws if the host is another activity.
     */
    fun setNavigationListeners() {
        val previous = requireView().findViewById<CustomTextView?>(R.id.previous)
        if (previous != null) {
            previous!!.setOnClickListener(View.OnClickListener {
                if (activity != null) {
                    (activity as FeedsActivity).previousUpdate()
                }
            })
        }
        val next = requireView().findViewById<CustomTextView?>(R.id.next)
        if (next != null) {
            next!!.setOnClickListener(View.OnClickListener {
                if (activity != null) {
                    (activity as FeedsActivity).nextUpdate()
                }
            })
        }
    }
}
