/*
 * Shows the last page of the feed, with either a next-day control or a back control. newInstance
 * stores the choice in the fragment arguments and onCreate reads it back. onViewCreated then shows
 * one control and sends clicks on either one to the listener set through onLastPageListener. A
 * Lottie animation plays on every resume and is cancelled on pause and stop if it is still
 * running.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.midafen.cme.R

class LastPageFragment : BaseItemFragment() {

    /**
     * Set once in onCreate from the arguments; true shows the next-day control, false the back
     * control.
     */
    var showNextDay: Boolean = false
    companion object {
        const val showNextDayKey = "showGoNextDay"

        /**
         * The flag goes into the arguments Bundle rather than a field, so the framework keeps it
         * when it recreates the fragment.
         */
        fun newInstance(showGoToNextDay: Boolean): LastPageFragment {
            val fragment = LastPageFragment()
            val bundle = Bundle()
            bundle.putBoolean(showNextDayKey, showGoToNextDay)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This listener is not stored in the arguments. A recreated fragment has null here until
     * onLastPageListener is called again, and clicks do nothing until then.
     */
    var onViewClickListener: OnViewClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.showNextDay = arguments?.getBoolean(showNextDayKey, false) ?: false
    }

    fun onLastPageListener(onViewClickListener: OnViewClickListener) {
        this.onViewClickListener = onViewClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_last_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this.showNextDay) {
            requireView().findViewById<TextView>(R.id.go_next_day).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.go_back).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.go_next_day).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.go_back).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.go_back).setOnClickListener {
            onViewClickListener?.onViewClicked()
        }

        requireView().findViewById<TextView>(R.id.go_next_day).setOnClickListener {
            onViewClickListener?.onGoToNextDay()
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<LottieAnimationView>(R.id.lottieAllCaughtUp).playAnimation()
    }

    override fun onPause() {
        super.onPause()
        if (requireView().findViewById<LottieAnimationView>(R.id.lottieAllCaughtUp).isAnimating())
            requireView().findViewById<LottieAnimationView>(R.id.lottieAllCaughtUp).cancelAnimation()
    }

    override fun onStop() {
        super.onStop()
        if (requireView().findViewById<LottieAnimationView>(R.id.lottieAllCaughtUp).isAnimating())
            requireView().findViewById<LottieAnimationView>(R.id.lottieAllCaughtUp).cancelAnimation()
    }
}
