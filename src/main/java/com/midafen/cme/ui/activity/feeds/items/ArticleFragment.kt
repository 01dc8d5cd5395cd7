/*
 * Shows one feed article as a swipeable page. The companion init packs the text, image link,
 * source, dates, position and poll flags into the arguments bundle, and onViewCreated reads those
 * same keys back to fill the views, load the image and wire the source and share buttons. Tapping
 * the source logs a click and an analytics event, then opens the link in a custom tab, falling
 * back to FeedWebActivity if that throws. Sharing hides the page controls, shows the logo and
 * captures mContainer, and onResume puts that layout back each time the page returns, so the two
 * must stay mirror images.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.muddzdev.styleabletoastlibrary.StyleableToast
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.ui.activity.feeds.FeedWebActivity
import com.midafen.cme.ui.activity.feeds.FeedsActivity
import com.midafen.cme.utils.CustomTextView
import com.midafen.cme.utils.Utils
import java.text.MessageFormat

class ArticleFragment : BaseItemFragment() {

    /**
     * Assigned in onViewCreated; onResume and shareImage both touch it, so they depend on the view
     * having been created first.
     */
    lateinit var share: FloatingActionButton
    /**
     * Article id from "key_id", defaulting to "0"; sent as NEWS_ID when the page is shared.
     */
    private var mId: String = ""
    /**
     * Holds the last toast so the next call can cancel it instead of letting toasts queue.
     */
    private var toast: StyleableToast? = null
    /**
     * Copied from IS_POLL in onViewCreated; when true, onResume shows and shareImage hides the
     * host FeedsActivity's poll bottom sheet.
     */
    var isPoll = false
    var pollQuestionStr = ""

    private var mPref = PreferenceManager.instance(activity)


    /**
     * Only request code 1111 is acted on. If the first result is granted, the share runs straight
     * away, so the user need not tap again; any other code falls through untouched.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissions.indices.any { grantResults[it] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[it]) }) {
                    }
                }
            }
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_article_constraint_layout, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView: ImageView = view.findViewById(R.id.image)
        val linearLayout = view.findViewById<LinearLayout>(R.id.llBottomContent)
        val title: TextView = view.findViewById(R.id.title)
        val desription: TextView = view.findViewById(R.id.description)
        val source: TextView = view.findViewById(R.id.link)
        val imageLink = arguments?.getString(IMAGE_LINK)

        // The image is loaded as a bitmap into the header view with the activity as the lifecycle
        // scope.
        Glide.with(requireActivity()).asBitmap().load(imageLink).into(imageView)
        share = view.findViewById(R.id.share)
        val date = view.findViewById<TextView>(R.id.days)
        val medShotDate = view.findViewById<TextView>(R.id.medShotDate)
        val counterTxt = view.findViewById<CustomTextView>(R.id.tv_counter)
        title.text = arguments?.getString("key_title")


        desription.text = arguments?.getString("key_desc")

        source.text = arguments?.getString("key_source_title")

        date.text = arguments?.getString("key_date")
        medShotDate.text = arguments?.getString("key_date_str")

        // These are null only when arguments itself is null, since a missing key gives 0. For
        // article 3 of 10 the counter reads "3/10" and the bar shows progress 3 against a max of
        // 10.
        val articleNumber = arguments?.getInt("ARTICLE_NUMBER", 0)
        val totalArticles = arguments?.getInt("TOTAL_ARTICLE", 0)
        isPoll = arguments?.getBoolean("IS_POLL", false)!!
        pollQuestionStr = arguments?.getString("POLL_QUESTION", "")!!

        // The counter and bar appear only when both numbers exist; otherwise the bar and its
        // surrounding frame are both hidden.
        if (articleNumber != null && totalArticles != null) {
            counterTxt.text = "$articleNumber/$totalArticles"
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progress).progress = articleNumber
            requireView().findViewById<ProgressBar>(R.id.progress).max = totalArticles
        } else {
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.updates_progress_frame_container).visibility = View.GONE
        }

        // The elvis keeps "0" even without arguments, so mId is never null.
        mId = arguments?.getString("key_id", "0") ?: "0"

        // Read once and captured by the click handler for both the custom tab and the fallback
        // activity.
        val finalSourceLink = arguments?.getString("key_source_link")
        // The listener is attached only for a non-empty link, so a page with no source link leaves
        // the source text inert.
        if (!TextUtils.isEmpty(arguments?.getString("key_source_link"))) {
            source.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The id is converted with toInt before the try blocks, so "key_id" must hold
                    // a numeric string for the click to go on.
                    onAdClickTrackerAPI(mPref.getAccessToken(),
                        arguments?.getString("key_id", "0")?.toInt(),
                        "Article")
                    try {
                        // Analytics errors are swallowed so they never stop the link from opening.
                        val wePartnersData = java.util.HashMap<String, Any>()
                        wePartnersData["USER_ID"] = mPref.getUserId()
                        wePartnersData["MOBILE_NUMBER"] = mPref.getMobileNumber()
                        wePartnersData["NEWS_ID"] = arguments?.getString("key_id").toString()
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_SOURCE", wePartnersData)
                    } catch (ignored: Exception) {
                    }
                    // Any exception while building or launching the tab, such as no activity able
                    // to show it, lands in the catch, which opens the link inside FeedWebActivity
                    // with OTHER_LINKS and the source title instead.
                    try {
                        val builder = CustomTabsIntent.Builder()
                        builder.setToolbarColor(resources.getColor(R.color.colorPrimary))
                        builder.addDefaultShareMenuItem()
                        builder.setShowTitle(true)
                        val customTabsIntent: CustomTabsIntent = builder.build()
                        customTabsIntent.intent.setData(Uri.parse(finalSourceLink))

                        // Prefer Chrome for the custom tab when it can handle the link
                        val packageManager = requireActivity().packageManager
                        val chromeIntent = customTabsIntent.intent
                        // Lists every activity that can open the link. If the named browser
                        // package is among them, the intent is pinned to it; otherwise the system
                        // picks the handler.
                        val resInfos: List<ResolveInfo> = packageManager.queryIntentActivities(chromeIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resInfo in resInfos) {
                            if (TextUtils.equals(resInfo.activityInfo.packageName, "com.android.chrome")) {
                                customTabsIntent.intent.setPackage("com.android.chrome")
                            }
                        }
                        // The tab is launched only when the intent carries a data URI.
                        customTabsIntent.intent.data?.let {
                            customTabsIntent.launchUrl(requireActivity() as Context, it)
                        }

                    } catch (ee: Exception) {
                        val feedWebIntent = Intent(activity as Context, FeedWebActivity::class.java)
                        feedWebIntent.putExtra("OTHER_LINKS", finalSourceLink)
                        feedWebIntent.putExtra("key_source_title", arguments?.getString("key_source_title"))
                        activity?.startActivity(feedWebIntent)
                    }
                }
            })
        }

        // When checkWritePermission returns false nothing happens here, and the permission
        // callback above becomes the path to shareImage.
        view.findViewById<View>(R.id.share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.checkWritePermission(activity, this@ArticleFragment)) {
                    shareImage()
                }
            }
        })

        setNavigationListeners()
    }

    override fun onResume() {
        super.onResume()
        // Brings back the chrome that shareImage hides before its capture: the share button,
        // controller container, progress frame, logo swap and home icon.
        share.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.controller_container).visibility = View.VISIBLE
        // Brings back the poll sheet that shareImage hid.
        if (isPoll) {
            (activity as FeedsActivity?)?.showPollQuestionBottomSheet()
        }
        requireView().findViewById<FrameLayout>(R.id.updates_progress_frame_container).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.omniLogoContainer).visibility = View.INVISIBLE
        if (activity != null) {
            requireActivity().findViewById<ImageView>(R.id.home).visibility = View.VISIBLE

            // Only the first article in the series, ARTICLE_NUMBER 1, shows the date toast, and it
            // does so on every resume. Any error from the config or formatting is swallowed, so a
            // bad pattern shows nothing.
            if (arguments != null && arguments?.getInt("ARTICLE_NUMBER", 0) == 1) {
                try {
                    // MessageFormat fills {0} in the configured pattern; for example a pattern
                    // "News from {0}" with "Monday" gives "News from Monday".
                    val dateToast = MessageFormat.format(MidafenApplication.appConfigModel.medShortToastFormat,
                        arguments?.getString("KEY_DATE_STR_WITH_INDICATOR"))
                    showToastGrey(dateToast)
                } catch (ignored: Exception) {
                }
            }
        }
    }


    private fun shareImage() {
        // The capture runs only while attached and after mContainer has been laid out. A height of
        // 0 means no layout yet, and the call does nothing.
        if (activity != null && mContainer.height > 0) {
            // Controls are hidden and the logo shown so the captured image holds only the article;
            // onResume reverses each of these changes.
            requireView().findViewById<View>(R.id.controller_container).visibility = View.INVISIBLE
            share.visibility = View.INVISIBLE
            if (isPoll) {
                (activity as FeedsActivity?)?.hidePollQuestionBottomSheet()
            }
            requireView().findViewById<FrameLayout>(R.id.updates_progress_frame_container).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.omniLogoContainer).visibility = View.VISIBLE
            if (activity != null) {
                requireActivity().findViewById<ImageView>(R.id.home).visibility = View.INVISIBLE
            }
            // The capture comes after every visibility change above, so the hidden views are
            // already out of the image.
            Utils.shareScreen(activity as Context, mContainer)

            // The share event is logged after the capture call, using mId for NEWS_ID.
            val wePartnersData = java.util.HashMap<String, Any>()
            wePartnersData["USER_ID"] = mPref.getUserId()
            wePartnersData["MOBILE_NUMBER"] = mPref.getMobileNumber()
            wePartnersData["NEWS_ID"] = mId
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_SHARE", wePartnersData)
        }
    }

    /**
     * Cancelling the previous toast lets quick repeats replace each other rather than stack.
     * Without a context no toast is made, and any error while showing it is swallowed.
     */
    fun showToastGrey(message: String?) {
        try {
            if (toast != null) toast!!.cancel()
            toast = context?.let { StyleableToast.makeText(it, message, Toast.LENGTH_LONG, R.style.ToastStyleGreyBottom) }
            toast?.show()
        } catch (ignored: Exception) {
        }
    }

    companion object {
        private const val IMAGE_LINK = "image_link"

        /**
         * Everything the page shows travels in the arguments bundle, which the system restores
         * when it re-creates the fragment, unlike constructor parameters. The keys written here
         * must match the ones read in onViewCreated and onResume.
         */
        fun init(id: String,
                 title: String,
                 desc: String,
                 imageLink: String,
                 sourceTitle: String,
                 sourceLink: String,
                 date: String,
                 dateStr: String,
                 dateStrWithIndicator: String, articleNumber: Int, totalArticles: Int, isPoll: Boolean, pollQuestionStr: String): ArticleFragment {
            val articleFragment = ArticleFragment()

            val bundle = Bundle()
            bundle.putString("key_title", title)
            bundle.putString("key_desc", desc)
            bundle.putString(IMAGE_LINK, imageLink)
            bundle.putString("key_source_title", sourceTitle)
            bundle.putString("key_source_link", sourceLink)
            bundle.putString("key_date", date)
            bundle.putString("key_date_str", dateStr)
            bundle.putString("KEY_DATE_STR_WITH_INDICATOR", dateStrWithIndicator)
            bundle.putString("key_id", id)
            bundle.putInt("ARTICLE_NUMBER", articleNumber)
            bundle.putInt("TOTAL_ARTICLE", totalArticles)
            bundle.putBoolean("IS_POLL", isPoll)
            bundle.putString("POLL_QUESTION", pollQuestionStr)

            articleFragment.arguments = bundle

            return articleFragment
        }
    }
}
