/*
 * Retrofit callback for swipe updates that only logs under the tag FeedSwipe: the body's success
 * value on a response, or the throwable on failure.
 */
package com.midafen.cme.ui.activity.feeds

import android.util.Log

import com.midafen.cme.model.main.SwipeUpdateResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedsActivitySwipeCallback: Callback<SwipeUpdateResponse> {
    override fun onResponse(
        call: Call<SwipeUpdateResponse>?,
        response: Response<SwipeUpdateResponse>?
    ) {
        // If the response or body is absent, the safe-call chain logs the string null.
        Log.d("FeedSwipe", response?.body()?.success.toString())
    }

    override fun onFailure(call: Call<SwipeUpdateResponse>?, t: Throwable?) {
        Log.d("FeedSwipe", t.toString())

    }
}
