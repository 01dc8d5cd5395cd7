/*
 * Shows a full-screen ad video that loops, along with buttons that open the ad's source link, call
 * a rep or order a sample. The factory init() puts the ad id, video link, source link, e-detailing
 * flag and rep-details JSON into the arguments, and onViewCreated reads them back to decide which
 * bottom bar to show. Each onResume builds and prepares the player, and each onPause or onStop
 * releases it, keeping the position in stopPosition so the next build seeks back to it. Every
 * click path also reports the ad click through onAdClickTrackerAPI.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.gson.Gson
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.ui.activity.dashboard.MedShotsEDetailRequestBody
import com.midafen.cme.ui.activity.dashboard.RepDetailsMedShots
import com.midafen.cme.ui.activity.eDetail.OrderSampleBottomSheetFragment
import com.midafen.cme.ui.activity.eDetail.viewModel.EDetailViewModel
import com.midafen.cme.ui.activity.feeds.FeedWebActivity
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils
import com.midafen.cme.utils.Utils

/**
 * Listens for clicks on its own buttons, and serves as the dismiss listener for the call dialog
 * and as the order-sample sheet's listener.
 */
class AdFullVideoFragment : BaseItemFragment(), View.OnClickListener, Utils.CallDialogDismissListener,
    OrderSampleBottomSheetFragment.OrderSampleListener {

    internal lateinit var playerView: PlayerView
    internal lateinit var progressBar: ProgressBar
    /**
     * Holds the live player only between prepareVideo and releasePlayer and is null otherwise, so
     * a non-null value means a player is currently built.
     */
    internal var videoView: ExoPlayer? = null
    /**
     * Playback position in milliseconds; it is saved on pause and release and passed to seekTo
     * when the player is rebuilt.
     */
    private var stopPosition: Int = 0
    /**
     * Tracks whether playback is in the active-play state, so repeated READY callbacks with the
     * same playWhenReady leave it unchanged.
     */
    private var mIsPlaying = false
    private var videoURL: String? = null
    private lateinit var mContext: Context
    /**
     * Ad id as a string; the call-rep and order-sample paths call toInt() on it, so it must hold
     * digits.
     */
    private var mId: String = ""
    private val mPref = PreferenceManager.instance(activity)
    /**
     * Source link; when null or empty, the visit buttons only track the click and open no page.
     */
    private var url: String? = ""
    private var isEdetailingEnabled: Boolean = false
    private lateinit var mViewModel: EDetailViewModel
    private lateinit var viewMoreLyt: View
    private lateinit var customBottomNavBar: View
    private lateinit var viewMoreNavLyt: View
    private lateinit var repDetailsMedShots: RepDetailsMedShots

    /**
     * mContext is set here, before onResume can build a player with it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_full_screen_video, container, false)
    }

    /**
     * The view model is scoped to this fragment, and its order-sample response is only logged;
     * nothing in the UI reacts to it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(EDetailViewModel::class.java)

        mViewModel.orderSampleResponseLiveData.observe(viewLifecycleOwner, Observer {
            Log.d(
                AdFullVideoFragment::class.java.simpleName,
                "rep call button click tracked successfully"
            )
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView = view.findViewById(R.id.player_view)
        customBottomNavBar = view.findViewById(R.id.customBottomNavBar)
        viewMoreNavLyt = view.findViewById(R.id.viewMoreNavLyt)
        viewMoreLyt = view.findViewById(R.id.viewMoreLyt)
        playerView.setUseController(false)
        progressBar = view.findViewById(R.id.video_loading)

        // The arguments must be set through init(); without them the !! operators throw.
        videoURL = arguments!!.getString(VIDEO_LINK)
        // Uses the default "0" only when the key is absent. A stored null or non-numeric id still
        // makes the later toInt() calls fail.
        mId = arguments!!.getString("key_id", "0")
        stopPosition = 0
        mIsPlaying = false

        view.findViewById<Button>(R.id.visitBtn).setOnClickListener(this)
        viewMoreLyt.setOnClickListener(this)
        viewMoreNavLyt.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.orderSampleLyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.callRepLyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.orderSampleLyt2).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.callRepLyt2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.viewMoreTextView).setOnClickListener(this)

        setCallRepBtn(view, mId)
        url = arguments?.getString("key_source_link")
        // The !! guards the nullable chain: getBoolean itself never returns null, so only missing
        // arguments make this throw.
        isEdetailingEnabled = arguments?.getBoolean("IS_EDETAILING_ENABLED", false)!!
        val json = arguments?.getString("MEDSHOT_REP_DETAILS", "")
        // repDetailsMedShots stays uninitialized when the JSON is null or empty, so the call-rep
        // handlers dial only when a non-empty value was passed to init().
        if (!json.isNullOrEmpty()) {
            repDetailsMedShots = Gson().fromJson(json, RepDetailsMedShots::class.java)
        }
        // Example: e-detailing on with an empty source link hides viewMoreLyt and shows
        // customBottomNavBar2. customBottomNavBar keeps whatever visibility the layout gives it.
        // With e-detailing off, both bars are hidden and viewMoreLyt is shown only when a link
        // exists.
        if (isEdetailingEnabled) {
            viewMoreLyt.visibility = View.GONE
            if (url.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.customBottomNavBar2).visibility = View.VISIBLE
            } else {
                customBottomNavBar.visibility = View.VISIBLE
            }
        } else {
            customBottomNavBar.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.customBottomNavBar2).visibility = View.GONE
            if (url.isNullOrEmpty()) {
                viewMoreLyt.visibility = View.GONE
            } else {
                viewMoreLyt.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The null check means a second call while a player already exists only shows the progress bar
     * and builds nothing.
     */
    private fun prepareVideo() {
        progressBar.visibility = View.VISIBLE
        if (videoView == null) {
            val renderersFactory = DefaultRenderersFactory(mContext)
            videoView = SimpleExoPlayer.Builder(mContext, renderersFactory)
                .setTrackSelector(DefaultTrackSelector())
                .setLoadControl(DefaultLoadControl())
                .build()
            playerView.player = videoView
            videoView?.playWhenReady = true
            videoView?.repeatMode = Player.REPEAT_MODE_ONE
            val videoUri = Uri.parse(videoURL)
            // The string argument is the user agent sent with each HTTP request for the video.
            val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer-codelab")
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                videoUri
            )
            // Preparing with resetPosition true starts at zero, so the seekTo right after it is
            // what restores the saved position.
            videoView?.prepare(videoSource, true, false)
            videoView?.seekTo(stopPosition.toLong())
            // The listener is attached to this player instance and released together with it, so
            // each rebuild registers exactly one listener.
            videoView?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                        }
                        Player.STATE_BUFFERING -> {
                            progressBar.visibility = View.VISIBLE
                        }
                        Player.STATE_READY -> {
                            if (playWhenReady) {
                                // Active playback.
                                playerView.keepScreenOn = true
                                sendVideoAnalytics(true)
                            } else {
                                // Paused: remember where playback stopped.
                                playerView.keepScreenOn = false
                                sendVideoAnalytics(false)
                                stopPosition = videoView?.currentPosition?.toInt() ?: 0
                            }
                            progressBar.visibility = View.GONE
                        }
                        Player.STATE_ENDED -> {
                            // Player finished its internal playback loop.

                            sendVideoAnalytics(false)
                            playerView.keepScreenOn = false
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            })
            playerView.requestFocus()
        }
    }

    /**
     * Paired with onPause: every resume builds a new player from the saved position.
     */
    override fun onResume() {
        super.onResume()
        prepareVideo()
    }

    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    /**
     * By onStop the player is usually already released in onPause, so this call then only hides
     * the progress bar.
     */
    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    /**
     * Release the exoplayer
     */
    private fun releasePlayer() {
        progressBar.visibility = View.GONE
        if (videoView != null) {
            // Example: a player at 20000 ms with stopPosition 5000 stores 20000 before release. If
            // the pause callback already stored 20000, nothing changes.
            if (stopPosition.toLong() != videoView?.currentPosition) {
                stopPosition = videoView?.currentPosition?.toInt() ?: 0
            }
            videoView?.release()
            videoView = null
        }
    }

    /**
     * Does nothing once the fragment is detached; otherwise it only sets mIsPlaying to match flag.
     */
    private fun sendVideoAnalytics(flag: Boolean) {
        if (activity == null) return
        if (flag) {
            // play
            if (!mIsPlaying) {
                mIsPlaying = true
            }
        } else {
            // pause
            if (mIsPlaying) {
                mIsPlaying = false
            }
        }
    }

    /**
     * Opens the source link in a custom tab, falling back to [FeedWebActivity],
     * and tracks the ad click.
     */
    private fun onVisitBtnClicked() {
        // Both the analytics event and the page launch need a non-empty link. The ad-click
        // tracking below runs either way.
        if (!url.isNullOrEmpty()) {

            try {
                val eventAttr = HashMap<String, Any>()
                eventAttr["USER_ID"] = mPref.userId
                eventAttr["MOBILE_NUMBER"] = mPref.mobileNumber
                // toString() on a missing id yields the text "null" rather than throwing.
                eventAttr["AD_ID"] = arguments?.getString("key_id").toString()

                // A failure while building or sending the analytics event is swallowed, so it
                // never blocks opening the link.
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_AD_SOURCE", eventAttr)
            } catch (exception: Exception) {
            }

            try {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(resources.getColor(R.color.colorPrimary))
                builder.addDefaultShareMenuItem()
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.data = (Uri.parse(url))
                val pm = activity!!.packageManager
                val resolveInfoList: List<ResolveInfo> = pm.queryIntentActivities(
                    customTabsIntent.intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                // Pins the intent to Chrome only when Chrome is among the activities that resolve
                // the link; otherwise the system picks the handler.
                for (resolveInfo: ResolveInfo in resolveInfoList) {
                    val packageName: String = resolveInfo.activityInfo.packageName
                    if (TextUtils.equals(packageName, "com.android.chrome"))
                        customTabsIntent.intent.setPackage("com.android.chrome")
                }
                val uri: Uri? = customTabsIntent.intent.data
                if (uri != null) {
                    customTabsIntent.launchUrl(activity!!, uri)
                }
            } catch (e: Exception) {
                // Any exception while building or launching the custom tab, including a detached
                // activity, opens the link in FeedWebActivity instead.
                val i = Intent(activity, FeedWebActivity::class.java)
                i.putExtra("OTHER_LINKS", url)
                i.putExtra("key_source_title", arguments?.getString("key_source_title"))
                activity?.startActivity(i)
            }
        }

        // Missing arguments give a null id here, and a non-numeric id makes toInt() throw.
        onAdClickTrackerAPI(
                mPref.accessToken,
                arguments?.getString("key_id", "0")?.toInt(),
                "Advertisement")
    }

    override fun onClick(view: View?) {
        // The four visit-style views share one handler, and the two call-rep and two order-sample
        // views each share theirs, because the two bottom bars repeat the same actions.
        when (view?.id) {
            R.id.visitBtn, R.id.viewMoreNavLyt, R.id.viewMoreLyt, R.id.viewMoreTextView -> {
                onVisitBtnClicked()
            }
            // Dials the rep when rep details were passed in, records the call through
            // orderSampleFromMedShots (its response only gets logged by the observer), then tracks
            // the ad click.
            R.id.callRepLyt, R.id.callRepLyt2 -> {
                if (::repDetailsMedShots.isInitialized) Utils.call(
                    mContext,
                    repDetailsMedShots.mobileNumber,
                    AdFullVideoFragment::class.java.name,
                    mPref,
                    this
                )
                // Sends the request even when no rep details exist, so the call gets recorded
                // without a dial.
                mViewModel.orderSampleFromMedShots(
                    PatientDoctorUtils.getHeaderMap(mContext),
                    MedShotsEDetailRequestBody(mId.toInt(), "", true)
                )
                onAdClickTrackerAPI(
                    mPref.accessToken,
                    arguments?.getString("key_id", "0")?.toInt(),
                    "Advertisement"
                )
            }
            R.id.orderSampleLyt, R.id.orderSampleLyt2 -> {
                showOrderForm()
            }
        }
    }

    /**
     * Because the sheet is not cancelable, it can be closed only through its own actions, which
     * report back through onOrderSuccess or onOrderCancelled.
     */
    private fun showOrderForm() {
        val orderSampleBottomSheetFragment =
            OrderSampleBottomSheetFragment.newInstance(mId.toInt(), true, false)
        orderSampleBottomSheetFragment.isCancelable = false
        orderSampleBottomSheetFragment.setOrderSampleListener(this)
        orderSampleBottomSheetFragment.show(childFragmentManager, "orderSampleBottomSheetFragment")
        onAdClickTrackerAPI(
            mPref.accessToken,
            arguments?.getString("key_id", "0")?.toInt(),
            "Advertisement"
        )
    }

    override fun onOrderSuccess(postId: Int) {
    }

    override fun onOrderCancelled() {
    }

    override fun onCallDialogDismissed() {
    }

    companion object {

        /**
         * The argument key shared by init() and onViewCreated for the video URL.
         */
        private val VIDEO_LINK = "video_link"

        /**
         * repDetailsMedShots is a JSON string for RepDetailsMedShots; passing an empty string
         * leaves the rep details unset, so call-rep clicks dial nothing.
         */
        fun init(
            id: String,
            videoLink: String,
            sourceLink: String,
            isEdetailingEnabled: Boolean,
            repDetailsMedShots: String
        ): AdFullVideoFragment {
            val fragment = AdFullVideoFragment()
            val args = Bundle()
            args.putString("key_id", id)
            args.putString(VIDEO_LINK, videoLink)
            args.putString("key_source_link", sourceLink)
            args.putBoolean("IS_EDETAILING_ENABLED", isEdetailingEnabled)
            args.putString("MEDSHOT_REP_DETAILS", repDetailsMedShots)
            fragment.arguments = args
            return fragment
        }
    }
}
