/*
 * Shows one feed advertisement as a banner image and turns taps on it into actions: opening the
 * ad's source link, opening a sample-order sheet, or calling a rep. The factory in the companion
 * object packs the image, ad id, link, title, e-detailing flag and rep-details JSON into the
 * arguments bundle. onViewCreated reads that bundle back, loads the image, wires the clickable
 * views and picks which bottom bar shows. onClick routes each tap to one of the three actions, and
 * each action ends by sending an ad-click tracking call with the ad id parsed as an Int.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.ui.activity.dashboard.MedShotsEDetailRequestBody
import com.midafen.cme.ui.activity.dashboard.RepDetailsMedShots
import com.midafen.cme.ui.activity.eDetail.OrderSampleBottomSheetFragment
import com.midafen.cme.ui.activity.eDetail.OrderSampleBottomSheetFragment.OrderSampleListener
import com.midafen.cme.ui.activity.eDetail.viewModel.EDetailViewModel
import com.midafen.cme.ui.activity.feeds.FeedWebActivity
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils
import com.midafen.cme.utils.Utils

class AdBannerFragment :  BaseItemFragment(), View.OnClickListener, Utils.CallDialogDismissListener, OrderSampleListener {

    /**
     * Set in onAttach and used by the rep-call branch of onClick, so it is valid only while the
     * fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Runs when the fragment object is built, before onAttach, so activity is still null at this
     * point.
     */
    private val mPref = PreferenceManager.instance(activity as Context?)

    /**
     * Filled from the arguments in onViewCreated; null or empty means the ad has no link, which
     * hides the view-more controls and makes onAdvClicked only send tracking.
     */
    private var url: String? = ""
    private lateinit var mViewModel : EDetailViewModel

    private lateinit var customBottomNavBar: View
    private lateinit var viewMoreNavLyt: View
    private lateinit var viewMoreLyt: View

    /**
     * Assigned only when non-empty rep-details JSON was passed in, so readers must check
     * isInitialized first.
     */
    private lateinit var repDetailsMedShots: RepDetailsMedShots
    private var isEdetailingEnabled : Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        private const val BANNER_IMAGE = "banner_image"

        /**
         * The keys written here must match the ones read in onViewCreated, onClick and
         * onAdvClicked. id must be a decimal integer string such as "42", because later code calls
         * toInt on it and a non-numeric id throws NumberFormatException.
         */
        fun init(
            image: String,
            id: String,
            sourceTitle: String,
            sourceLink: String,
            isEdetailingEnabled: Boolean,
            repDetailsMedShots: String
        ): AdBannerFragment {
            return AdBannerFragment().apply {
                arguments = Bundle().apply {
                    putString(BANNER_IMAGE, image)
                    putString("key_id", id)
                    putString("key_source_link", sourceLink)
                    putString("key_source_title", sourceTitle)
                    putBoolean("IS_EDETAILING_ENABLED", isEdetailingEnabled)
                    putString("MEDSHOT_REP_DETAILS", repDetailsMedShots)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_banner, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment. onActivityCreated runs after onViewCreated, so the model exists
        // before any click can reach onClick. The observer only logs each response.
        mViewModel = ViewModelProvider(this)[EDetailViewModel::class.java]
        mViewModel.orderSampleResponseLiveData.observe(viewLifecycleOwner) {
            Log.d(AdBannerFragment::class.java.simpleName, "rep call button click tracked successfully")
        }
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<View>(R.id.image) as ImageView
        val container = view.findViewById<View>(R.id.container) as FrameLayout
        url =  arguments?.getString("key_source_link")
        customBottomNavBar = view.findViewById(R.id.customBottomNavBar)
        viewMoreNavLyt = view.findViewById(R.id.viewMoreNavLyt)
        viewMoreLyt = view.findViewById(R.id.viewMoreLyt)

        // The !! throws if the fragment was created without the bundle from init.
        Glide.with(this).load( arguments!!.getString(BANNER_IMAGE)).into(image)
        setCallRepBtn(view,  arguments!!.getString("key_id", "0"))

        image.setOnClickListener(this)
        container.setOnClickListener(this)
        viewMoreLyt.setOnClickListener(this)
        viewMoreNavLyt.setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.orderSampleLyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.orderSampleLyt2).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.callRepLyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.callRepLyt2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.viewMoreTextView).setOnClickListener(this)

        // The Elvis fallback covers a missing arguments bundle, in which case the ad counts as not
        // e-detailing.
        isEdetailingEnabled = arguments?.getBoolean("IS_EDETAILING_ENABLED", false) ?: false

        var repDetailStr : String = ""
        // An absent key returns the empty default, which skips the Gson parse and leaves
        // repDetailsMedShots uninitialised.
        repDetailStr = arguments?.getString("MEDSHOT_REP_DETAILS", "").toString()
        if (!repDetailStr.isNullOrEmpty() && !TextUtils.isEmpty(repDetailStr)) {
            repDetailsMedShots = Gson().fromJson(repDetailStr, RepDetailsMedShots::class.java)
        }

        // Visibility by case: e-detailing with no link shows customBottomNavBar2; e-detailing with
        // a link shows customBottomNavBar; without e-detailing both bars hide and viewMoreLyt
        // shows only when a link exists. viewMoreLyt stays hidden whenever e-detailing is on.
        if (isEdetailingEnabled) {
            viewMoreLyt.visibility = View.GONE
            if (url.isNullOrEmpty() ) {
                requireView().findViewById<RelativeLayout>(R.id.customBottomNavBar2).visibility = View.VISIBLE
            } else {
                customBottomNavBar.visibility = View.VISIBLE
            }
        } else {
            customBottomNavBar.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.customBottomNavBar2).visibility = View.GONE
            if (url.isNullOrEmpty() ) {
                viewMoreLyt.visibility = View.GONE
            } else {
                viewMoreLyt.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Five view ids open the ad, two open the order sheet and two place a rep call, so a
        // layout that duplicates a control must add its id here.
        if (v.id == R.id.image || v.id == R.id.container || v.id == R.id.viewMoreNavLyt || v.id == R.id.viewMoreLyt || v.id == R.id.viewMoreTextView) {
            onAdvClicked()
        } else
            if (v.id == R.id.orderSampleLyt || v.id == R.id.orderSampleLyt2) {
            showOrderForm()
        } else
            if (v.id == R.id.callRepLyt || v.id == R.id.callRepLyt2) {
            // The call is placed first when rep details were passed in. The rep-call request then
            // goes through orderSampleFromMedShots with the flag set to true, and the click is tracked.
            if (::repDetailsMedShots.isInitialized) Utils.call(mContext, repDetailsMedShots.mobileNumber, AdFullVideoFragment::class.java.name, mPref, this)
            val map: HashMap<String, Any> = PatientDoctorUtils.getHeaderMap(mContext)
            // The ad id goes in as an Int: "42" becomes 42, and a missing key falls back to "0",
            // which becomes 0. The request body carries an empty string and true.
            mViewModel.orderSampleFromMedShots(map, MedShotsEDetailRequestBody(arguments?.getString("key_id","0")?.toInt()!!, "", true))
            val accessToken = mPref.accessToken
            onAdClickTrackerAPI(accessToken, arguments?.getString("key_id", "0")?.toInt(), "Advertisement")
        }
    }

    private fun onAdvClicked() {
        // With no link, the whole block is skipped and only the tracking call below runs.
        if (!url.isNullOrEmpty()) {
            try {
                val analyticsMap = HashMap<String, Any>()
                analyticsMap["USER_ID"] = mPref.userId
                analyticsMap["MOBILE_NUMBER"] = mPref.mobileNumber
                analyticsMap["AD_ID"] = arguments?.getString("key_id").toString()
                // Analytics failures are caught and ignored, so they cannot stop the link from
                // opening.
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_AD_SOURCE", analyticsMap)
            } catch (e: Exception) {
            }
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(resources.getColor(R.color.colorPrimary))
                builder.addDefaultShareMenuItem()
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.data = Uri.parse(url)

                // Prefer Chrome for the custom tab when it can handle the link
                val resolvedActivityList = requireActivity().packageManager.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY)
                // Every resolved handler is scanned, and Chrome is pinned as the target only if it
                // is among them. Otherwise the system picks the browser.
                for (resolveInfo in resolvedActivityList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    if (TextUtils.equals(packageName, "com.android.chrome")) {
                        customTabsIntent.intent.setPackage("com.android.chrome")
                    }
                }

                val uri = customTabsIntent.intent.data
                if (uri != null) customTabsIntent.launchUrl(requireActivity(), uri)
            } catch (e: Exception) {
                // Any exception from building or launching the custom tab, such as no activity
                // being able to handle the link, falls back to the in-app web screen with the same
                // link and title.
                val webIntent = Intent(activity, FeedWebActivity::class.java)
                webIntent.putExtra("OTHER_LINKS", url)
                webIntent.putExtra("key_source_title",  arguments?.getString("key_source_title"))
                activity?.startActivity(webIntent)
            }
        }
        // Runs whether or not a link exists, so every tap on the ad is tracked.
        val accessToken = mPref.accessToken
        onAdClickTrackerAPI(accessToken, arguments?.getString("key_id", "0")?.toInt(), "Advertisement")

    }

    private fun showOrderForm() {
        // The bundled id is passed as an Int, falling back to 0 when the key is missing.
        val orderSampleBottomSheetFragment =  OrderSampleBottomSheetFragment.newInstance(arguments?.getString("key_id","0")?.toInt()!!, true, false)
        // Non-cancelable, so back presses and outside taps do not close the sheet; only the
        // sheet's own controls do.
        orderSampleBottomSheetFragment.isCancelable = false
        // Order results come back to onOrderSuccess and onOrderCancelled below, which do nothing.
        orderSampleBottomSheetFragment.setOrderSampleListener(this)
        orderSampleBottomSheetFragment.show(this.childFragmentManager, "orderSampleBottomSheetFragment")
        val accessToken = mPref.accessToken
        onAdClickTrackerAPI(accessToken, arguments?.getString("key_id", "0")?.toInt(), "Advertisement")
    }

    /**
     * Empty because this screen has nothing to update when the call dialog closes. It exists to
     * satisfy the dialog listener passed to Utils.call.
     */
    override fun onCallDialogDismissed() {

    }

    /**
     * Empty, so a successful order changes nothing on this screen.
     */
    override fun onOrderSuccess(postId: Int) {

    }

    /**
     * Empty, so cancelling the order sheet only closes it.
     */
    override fun onOrderCancelled() {

    }
}
