/*
 * Shows a swipeable pager of feed items (lecture videos, image or video articles, ads) that the
 * API delivers page by page, with one fragment per item. onCreate sets up the views, the bottom
 * sheet and an empty pager, then loadData calls getUpdates, whose enqueued request is answered in
 * FeedsActivityUpdatesCallback. Each page selection hides the poll sheet, counts swipes toward a
 * rating prompt, requests the next page at the last fragment, logs analytics and swipe data, and
 * opens the poll sheet for unanswered polls. fragList and pollAnswerStatusList share pager
 * positions, and latestPosition links a shown poll to the answer request. A poll answer posts the
 * choice, then the TimeAnimator callback grows a clip drawable up to the returned percentage.
 */
package com.midafen.cme.ui.activity.feeds

import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.app.ProgressDialog
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.midafen.cme.Custom.CustomViewPager
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.injection.component.ActivityComponent
import com.midafen.cme.model.Login.EnterPassword.RequestPassResponse
import com.midafen.cme.model.main.SwipeUpdateReqModel
import com.midafen.cme.model.main.UpdateReqModel
import com.midafen.cme.services.ApiService
import com.midafen.cme.ui.activity.dashboard.PollAnswerResponse
import com.midafen.cme.ui.activity.dashboard.PollQuestion
import com.midafen.cme.ui.activity.dashboard.UpdatesData
import com.midafen.cme.ui.activity.feeds.items.AdBannerFragment
import com.midafen.cme.ui.activity.feeds.items.AdFullVideoFragment
import com.midafen.cme.ui.activity.feeds.items.ArticleFragment
import com.midafen.cme.ui.activity.feeds.items.ArticleVideoFragment
import com.midafen.cme.ui.activity.feeds.items.LastPageFragment
import com.midafen.cme.ui.activity.feeds.items.OnViewClickListener
import com.midafen.cme.ui.activity.feeds.items.VideoLectureFragment
import com.midafen.cme.ui.activity.feeds.model.PollAnswerRequest
import com.midafen.cme.ui.activity.feeds.model.SaveUserMedShotRequestBody
import com.midafen.cme.ui.newBase.BaseActivity
import com.midafen.cme.utils.ShimmerFrameLayout
import com.midafen.cme.utils.Utils

import javax.inject.Inject

import kotlin.math.min

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also implements TimeAnimator.TimeListener, so onTimeUpdate drives the poll result bar, and the
 * speciality listener, so onSpecialityApplyClicked receives the chosen speciality ids.
 */
class FeedsActivity : BaseActivity(), Utils.CallDialogDismissListener, TimeAnimator.TimeListener, SelectSpecialityBottomSheetFragment.OnSpecialityApplyListener {

    // Views of activity_feed_constraint_layout, looked up by id (kotlinx.android.synthetic is gone).
    private val home: View get() = findViewById(R.id.home)
    /**
     * Each getter calls findViewById every time it is read instead of caching the view, and
     * because the type is non-null, reading one whose id is missing throws.
     */
    private val call: View get() = findViewById(R.id.call)
    private val top_bar: View get() = findViewById(R.id.top_bar)
    private val view_pager: CustomViewPager get() = findViewById(R.id.view_pager)
    private val layout_shimmer_for_arrow: ShimmerFrameLayout get() = findViewById(R.id.layout_shimmer_for_arrow)
    private val selectSpecialityImgVw: View get() = findViewById(R.id.selectSpecialityImgVw)
    private val progress: ProgressBar get() = findViewById(R.id.progress)
    private val progress_txt: TextView get() = findViewById(R.id.progress_txt)
    private val progress_txt_container: View get() = findViewById(R.id.progress_txt_container)
    private val updates_progress_container: View get() = findViewById(R.id.updates_progress_container)
    private val load_more: View get() = findViewById(R.id.load_more)
    private val progress_bar: View get() = findViewById(R.id.progress_bar)
    private val apiProgress: View get() = findViewById(R.id.apiProgress)
    private val no_data: View get() = findViewById(R.id.no_data)
    private val feed_poll_bottom_sheet: LinearLayout get() = findViewById(R.id.feed_poll_bottom_sheet)
    private val llPollQuestionContent: View get() = findViewById(R.id.llPollQuestionContent)
    private val tvPollOfTheDay: TextView get() = findViewById(R.id.tvPollOfTheDay)
    private val tvPollDescription: TextView get() = findViewById(R.id.tvPollDescription)
    private val llOptionInputLayout: View get() = findViewById(R.id.llOptionInputLayout)
    private val tvOption1: TextView get() = findViewById(R.id.tvOption1)
    private val tvOption2: TextView get() = findViewById(R.id.tvOption2)
    private val llPollPercentageLayout: View get() = findViewById(R.id.llPollPercentageLayout)
    private val tvPollAnswer1: TextView get() = findViewById(R.id.tvPollAnswer1)
    private val tvPollAnswer2: TextView get() = findViewById(R.id.tvPollAnswer2)

    /**
     * Restarted by setBottomBarData, so the article counter hides three seconds after the last
     * page change.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var progressDialog: ProgressDialog? = null
    private var slideUpAnim2: TranslateAnimation? = null
    /**
     * Rebuilt from scratch by setViewPager2 whenever a new fragment list is installed.
     */
    lateinit var feedAdapter: FeedPagerAdapter

    var addedLastFrag: Boolean = false
    /**
     * Page number of the last feed request: it starts at 1 and onPageSelected raises it only while
     * it is between 1 and 7, so pages 2 to 8 can be fetched this way.
     */
    var data: Int = 1
    /**
     * Last selected pager position, compared with the new position to decide the swipe direction.
     */
    var lastPosition = 0
    /**
     * Pager position whose poll is on screen; getRequestData and postPollAnswer read it to find
     * the question being answered.
     */
    var latestPosition = 0
    var showSpecialityFragment: Boolean = true

    @Inject
    internal lateinit var mPref: PreferenceManager
    @Inject
    internal lateinit var apiService: ApiService

    internal var callDialogDismissListener: Utils.CallDialogDismissListener? = null
    /**
     * Source for setViewPager2 and setBottomBarData, read by pager position.
     */
    var updatesList: ArrayList<UpdatesData>? = null
    /**
     * Read by pager position with getOrNull, so a position with no entry sends the text "null" as
     * the id in analytics and null to postFeedData.
     */
    var newsListForAnalytics = ArrayList<UpdatesData>()
    /**
     * One fragment per pager page, and the same index is used for pollAnswerStatusList.
     */
    var fragList = ArrayList<Fragment>()
    /**
     * True at a position once its poll answer succeeds; addPollStatusData appends false entries as
     * fragments are built.
     */
    private var pollAnswerStatusList = ArrayList<Boolean>()
    val gson = Gson()

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var mAnimator: TimeAnimator
    private lateinit var mClipDrawable: ClipDrawable
    /**
     * ClipDrawable levels run from 0 to 10000; each animator frame adds LEVEL_INCREMENT until
     * mCurrentLevel reaches MAX_LEVEL, which setPollPercentageData sets to the percentage times
     * 100.
     */
    private val LEVEL_INCREMENT = 50
    private var MAX_LEVEL = 10000
    private var mCurrentLevel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_constraint_layout)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        home?.setOnClickListener {
            finish()
        }

        // Three-second timer with a one-second tick that does nothing; only onFinish matters.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(l: Long) {

            }

            override fun onFinish() {
                updates_progress_container?.visibility = View.GONE
                updates_progress_container?.visibility = View.GONE
            }
        }
        val context = this
        // Non-cancellable dialog; hideProgress cancels it if it is showing.
        progressDialog = ProgressDialog(context)
        if (progressDialog != null) {
            progressDialog!!.setCancelable(false)
        }
        progressDialog?.setMessage("Please wait...")
        layout_shimmer_for_arrow.setAngle(ShimmerFrameLayout.Rotation.CW_90)
        layout_shimmer_for_arrow.setAutoStart(true)
        view_pager.setPagingEnabled(true)
        // Order matters: bottomSheetBehavior is lateinit and initialiseViewPager sets its state,
        // so the behaviour must exist first. setViewPager2 then installs an adapter, which is
        // empty while updatesList is null.
        setBottomSheetBehaviour()
        initialiseViewPager()
        setViewPager2(0, updatesList)

        // Without a connection nothing is requested; the dialog's Try Again button calls loadData
        // once a connection exists.
        if (Utils.checkInternetConnection(context)) {
            loadData()
        } else {
            showFirebaseInternetDialog()
        }

        // Read after loadData has enqueued its request, but Retrofit delivers responses on a later
        // main-thread pass, so this value is already set when the callback runs.
        if (intent.extras != null) {
            showFeedPosition = intent.getIntExtra("position", 0)
            latestPosition = showFeedPosition
        }

        call.setOnClickListener {
            // Passes this activity as the dismiss listener; onCallDialogDismissed has an empty
            // body.
            Utils.call(this, appConfigModel.contactPhoneNo, FeedsActivity::class.java.simpleName, mPref, this)
        }


        tvPollOfTheDay.setOnClickListener {
            expandCloseBottomSheet()
        }
        // The values 0 and 1 index medshotPollOptions in getRequestData, matching the order in
        // which checkForPollDialog filled tvOption1 and tvOption2.
        tvOption1.setOnClickListener {
            postPollAnswer(0)
        }
        tvOption2.setOnClickListener {
            postPollAnswer(1)
        }

        selectSpecialityImgVw.setOnClickListener {
            showSpecialitySelection()
        }

        // The speciality picker is shown only when mPref.isOrganic is true.
        if (mPref.isOrganic) {
            selectSpecialityImgVw.visibility = View.VISIBLE
        } else {
            selectSpecialityImgVw.visibility = View.GONE
        }

        // The background of llPollPercentageLayout must be a LayerDrawable holding a ClipDrawable
        // layer with id clip_drawable; otherwise these casts throw. The animator calls
        // onTimeUpdate once started.
        val mprogressLayout = llPollPercentageLayout.background as LayerDrawable
        mClipDrawable = mprogressLayout.findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
        mAnimator = TimeAnimator()
        mAnimator.setTimeListener(this)
    }

    /**
     * Expanding the sheet turns pager swiping back on, which ends the lock set by displayPollView.
     * Collapsing or hiding the sheet leaves paging as it is.
     */
    private fun setBottomSheetBehaviour() {
        bottomSheetBehavior = BottomSheetBehavior.from(feed_poll_bottom_sheet)

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    view_pager.setPagingEnabled(true)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Any state other than EXPANDED, including HIDDEN and COLLAPSED, leads to expansion; only an
     * expanded sheet is collapsed.
     */
    private fun expandCloseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * A press outside the poll question area collapses an expanded sheet. The event is still
     * passed to super, so the same touch also reaches the views under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect = Rect()
                llPollQuestionContent.getGlobalVisibleRect(outRect)

                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()))
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun inject(activityComponent: ActivityComponent?) {
        activityComponent?.inject(this)
    }

    private fun initialiseViewPager() {

        // The sheet starts hidden and is hidden again on every page change; only poll pages expand
        // it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        view_pager?.visibility = View.VISIBLE

        // Animates the progress bar's "progress" property over 300 ms with deceleration;
        // setBottomBarData sets the target value before each start.
        pageProgressAnim = ObjectAnimator.ofInt(progress, "progress", 0)
        pageProgressAnim?.setDuration(300)
        pageProgressAnim?.interpolator = DecelerateInterpolator()

        view_pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            // Order per selection: hide the sheet, update the rating counter, request more data if
            // needed, set the progress view, log the swipe, then check for a poll.
            override fun onPageSelected(i: Int) {
                this@FeedsActivity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                // ask for a rating once the swipe counter passes 10
                if (mPref.numberOfSwipe > 10) {
                    mPref.numberOfSwipe = 0
                    showRatingDialog()
                } else {
                    mPref.numberOfSwipe = mPref.numberOfSwipe + 1
                }
                // Reaching the last fragment requests the next page; data is raised first, so with
                // data at 1 the request asks for page 2.
                if (fragList.size - 1 == i && this@FeedsActivity.data != 0 && this@FeedsActivity.data <= 7) {
                    data++
                    getUpdates(data, mPref.medShotsArticleId!!)
                }
                // The article progress view is shown only for pages that are not the last page, a
                // banner ad, a full video ad or an article video. The updates container is hidden
                // in both branches.
                if (fragList[i] !is LastPageFragment && fragList[i] !is AdBannerFragment && fragList[i] !is AdFullVideoFragment && fragList[i] !is ArticleVideoFragment) {
                    updates_progress_container.visibility = View.GONE
                    this@FeedsActivity.showHideProgressView(true)
                } else {
                    updates_progress_container.visibility = View.GONE
                    this@FeedsActivity.showHideProgressView(false)
                }

                // The direction stays empty when the selected position equals lastPosition, and
                // postFeedData still sends it that way.
                var s = ""
                if (fragList[i] !is LastPageFragment) {
                    if (i > lastPosition) {
                        lastPosition = i
                        s = "Forward"
                        // The swipe event is sent first; for ad pages the same map then gets AD_ID
                        // and PROJECT_ID and is sent again as the ad event.
                        val map = HashMap<String, Any>()

                        map["USER_ID"] = mPref.userId
                        map["MOBILE_NUMBER"] = mPref.mobileNumber
                        map["SWIPE_DIRECTION"] = "Forward"
                        map["NEWS_ID"] = "${newsListForAnalytics.getOrNull(i)?.id}"

                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_SWIPE_NEXT", map)
                        if (fragList[i] is AdBannerFragment || fragList[i] is AdFullVideoFragment) {
                            map["AD_ID"] = "${newsListForAnalytics.getOrNull(i)?.id}"
                            map["PROJECT_ID"] = "${newsListForAnalytics.getOrNull(i)?.medshotProjectId}"
                            s = "Forward"
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_AD_FORWARD", map)
                        }

                    } else if (i < lastPosition) {
                        lastPosition = i
                        s = "Backward"

                        val map = HashMap<String, Any>()

                        map["USER_ID"] = mPref.userId
                        map["MOBILE_NUMBER"] = mPref.mobileNumber
                        map["SWIPE_DIRECTION"] = "Backward"
                        map["NEWS_ID"] = "${newsListForAnalytics.getOrNull(i)?.id}"

                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_SWIPE_PREV", map)
                        if (fragList[i] is AdBannerFragment || fragList[i] is AdFullVideoFragment) {
                            map["AD_ID"] = "${newsListForAnalytics.getOrNull(i)?.id}"
                            map["PROJECT_ID"] = "${newsListForAnalytics.getOrNull(i)?.medshotProjectId}"
                            s = "Backward"
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_NEWS_AD_BACKWARD", map)
                        }
                    }
                    // Runs for every selection except the last page, using the analytics entry at
                    // the same position.
                    postFeedData(newsListForAnalytics.getOrNull(i)?.id, newsListForAnalytics.getOrNull(i)?.itemType, s)
                }
                // Runs for every position, including the last page, so latestPosition always
                // follows the current page.
                checkForPollDialog(i)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        view_pager?.setPageTransformer(true, FeedsActivityPageTransformer(FeedsActivityDepthTransform))

    }

    /**
     * Records the position, then, for an image or video article that carries a poll not yet
     * answered here, parses the poll JSON stored in the fragment and fills the sheet. The poll
     * must have at least two options, or the index reads throw.
     */
    fun checkForPollDialog(currentItemPosition: Int) {
        latestPosition = currentItemPosition
        if (fragList[currentItemPosition] is ArticleFragment) {
            val articleFragment = fragList[currentItemPosition] as ArticleFragment
            if (articleFragment.isPoll && !pollAnswerStatusList[currentItemPosition]) {
                val pollQuestion = gson.fromJson(articleFragment.pollQuestionStr, PollQuestion::class.java)

                tvPollOfTheDay.text = pollQuestion.title
                tvPollDescription.text = pollQuestion.description
                tvOption1.text = pollQuestion.medshotPollOptions!![0].descriptions
                tvOption2.text = pollQuestion.medshotPollOptions!![1].descriptions

                displayPollView(currentItemPosition)
            }
        } else if (fragList[currentItemPosition] is ArticleVideoFragment) {
            val articleVideoFragment = fragList[currentItemPosition] as ArticleVideoFragment
            if (articleVideoFragment.isPoll && !pollAnswerStatusList[currentItemPosition]) {
                val pollQuestion = gson.fromJson(articleVideoFragment.pollQuestionStr, PollQuestion::class.java)

                tvPollOfTheDay.text = pollQuestion.title
                tvPollDescription.text = pollQuestion.description
                tvOption1.text = pollQuestion.medshotPollOptions!![0].descriptions
                tvOption2.text = pollQuestion.medshotPollOptions!![1].descriptions

                displayPollView(currentItemPosition)
            }
        }
    }

    /**
     * Swiping is locked at once; after one second the option buttons replace the results and the
     * sheet expands, and the expand callback unlocks swiping again. The Handler is bound to the
     * calling thread's looper.
     */
    private fun displayPollView(currentItemPosition: Int) {
        view_pager.setPagingEnabled(false)
        Handler().postDelayed({
            llPollPercentageLayout.visibility = View.GONE
            llOptionInputLayout.visibility = View.VISIBLE
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }, 1000)
    }

    /**
     * answeredPosition is captured before the request so the result marks the right page.
     * getRequestData reads latestPosition synchronously here, before the call is enqueued.
     */
    private fun postPollAnswer(optionType: Int) {
        showProgress()
        val userDetailsMap = getUserHashMap()
        val answeredPosition = latestPosition
        apiService.updateMedshotPollAnswer(userDetailsMap, getRequestData(optionType)).enqueue(object : Callback<PollAnswerResponse> {
            override fun onResponse(call: Call<PollAnswerResponse>, response: Response<PollAnswerResponse>) {
                // Only HTTP 200 with a body counts as success; every other outcome, including a
                // network failure, hides the progress indicator and shows an error toast.
                if (response.code() == 200 && response.body() != null) {
                    hideProgress()
                    // This marks the page where the option was tapped, even if another page is
                    // current when the response arrives.
                    pollAnswerStatusList.set(answeredPosition, true)
                    setPollPercentageData(response.body()!!)

                } else {
                    hideProgress()
                    showErrorToast()
                }
            }

            override fun onFailure(call: Call<PollAnswerResponse>, t: Throwable) {
                hideProgress()
                showErrorToast()
            }
        })
    }

    /**
     * Results are shown only when at least two options come back. Integer division rounds down: 3
     * of 7 users gives 100 * 3 / 7 = 42, so the first option shows 42% and the second 58%, and the
     * target level is 4200.
     */
    private fun setPollPercentageData(body: PollAnswerResponse) {
        if (body.medshotPollOptions!!.size > 1) {
            llPollPercentageLayout.visibility = View.VISIBLE
            llOptionInputLayout.visibility = View.GONE

            val s1Percentage = 100 * body.medshotPollOptions!![0].noOfUsersSelected!! / (body.totalUsers!!)
            tvPollAnswer1.text = java.lang.String.format("%s ( %d%% )", body.medshotPollOptions!![0].descriptions, s1Percentage)
            tvPollAnswer2.text = java.lang.String.format("%s ( %d%% )", body.medshotPollOptions!![1].descriptions, 100 - s1Percentage)

            // MAX_LEVEL is set before animateButton so that onTimeUpdate stops at this poll's
            // percentage.
            llPollPercentageLayout.background.level = s1Percentage * 100
            MAX_LEVEL = s1Percentage * 100
            animateButton()
        }
    }

    /**
     * Restarts from level 0 only when the animator is idle; a running animation keeps its level
     * and moves toward the new MAX_LEVEL.
     */
    fun animateButton() {
        if (!mAnimator.isRunning()) {
            mCurrentLevel = 0
            mAnimator.start()
        }
    }

    /**
     * The only header sent with poll answers and speciality saves is a JSON Content-Type.
     */
    private fun getUserHashMap(): HashMap<String, Any> {
        val userDetails = HashMap<String, Any>()
        userDetails["Content-Type"] = "application/json"
        return userDetails
    }

    /**
     * The question and option ids come from the poll at latestPosition; if that page is neither
     * kind of article, the request carries only the access token.
     */
    private fun getRequestData(optionType: Int): PollAnswerRequest {
        val request = PollAnswerRequest()
        request.setAccessToken(mPref.accessToken)
        if (fragList[latestPosition] is ArticleFragment) {
            val articleFragment = fragList[latestPosition] as ArticleFragment
            val pollQuestion = gson.fromJson(articleFragment.pollQuestionStr, PollQuestion::class.java)
            request.setQuestionId(pollQuestion.id)
            request.setOptionId(pollQuestion.medshotPollOptions!![optionType].id)
        } else if (fragList[latestPosition] is ArticleVideoFragment) {
            val articleVideoFragment = fragList[latestPosition] as ArticleVideoFragment
            val pollQuestion = gson.fromJson(articleVideoFragment.pollQuestionStr, PollQuestion::class.java)
            request.setQuestionId(pollQuestion.id)
            request.setOptionId(pollQuestion.medshotPollOptions!![optionType].id)
        }
        return request
    }

    /**
     * Expands the sheet without touching paging or the option and result layouts, unlike
     * displayPollView.
     */
    private fun showPollDialog(position: Int) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private var pageProgressAnim: ObjectAnimator? = null
    var showFeedPosition = 0

    /**
     * Sends the item id, its type and the swipe direction with the current access token;
     * FeedsActivitySwipeCallback handles the reply.
     */
    private fun postFeedData(integer: Int?, itemType: String?, swipeDirection: String) {
        val accessToken = mPref.accessToken
        val swipeUpdateReqModel = SwipeUpdateReqModel(accessToken, integer, itemType, swipeDirection)
        apiService.postFeedSwipeData(swipeUpdateReqModel).enqueue(FeedsActivitySwipeCallback())
    }

    /**
     * Does nothing on the first page, since position -1 is rejected.
     */
    fun previousUpdate() {
        val currentItem = (view_pager?.currentItem ?: 0) - 1
        if (currentItem >= 0) {
            view_pager?.setCurrentItem(currentItem, true)
        }
    }

    /**
     * Bounded by fragList.size, so it does nothing on the last fragment.
     */
    fun nextUpdate() {
        val currentItem = (view_pager?.currentItem ?: 0) + 1
        if (currentItem < fragList.size) {
            view_pager?.setCurrentItem(currentItem, true)
        }
    }

    /**
     * The percentage is articleNumber * 100 / totalArticles: article 3 of 12 gives 25 and the text
     * "3/12". A missing total divides by 1 for the percentage but shows as 0 in the text.
     */
    private fun setBottomBarData(position: Int) {
        updates_progress_container?.visibility = View.VISIBLE
        val totalProgress = (updatesList?.get(position)?.articleNumber ?: 0) * 100 / (updatesList?.get(position)?.totalArticles
                ?: 1)
        progress_txt?.text = "${(updatesList?.get(position)?.articleNumber ?: 0)}/${updatesList?.get(position)?.totalArticles ?: 0}"
        pageProgressAnim?.setIntValues(totalProgress)
        pageProgressAnim?.start()
        // Cancelling before starting restarts the full three seconds on each call.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    /**
     * The dialog is added to the back stack; a null access token throws here.
     */
    private fun showRatingDialog() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        mFragmentTransaction.addToBackStack(null)
        val ratingFeedDialog = RatingFeedDialog.newInstance(mPref.accessToken!!)
        ratingFeedDialog.show(mFragmentTransaction, "review_dialog")

    }

    /**
     * load data
     */
    private fun loadData() {
        // The article id comes from the first source that applies: the stored deep link, then the
        // intent's "articleId" extra, then 0. The deep link flag and stored id are cleared after
        // use, so later reloads, such as after a speciality change, do not reuse them.
        showProgress()
        showHideProgressView(true)
        if (mPref.isMedShotsDeepLink) {
            mPref.setIsMedShotsDeepLink(false)
            getUpdates(1, mPref.medShotsArticleId!!)
            mPref.setMedShotArticleId(0)
        } else if (intent.extras != null && intent.extras!!.containsKey("articleId")) {
            val articleId = intent.getIntExtra("articleId", 0)
            getUpdates(1, articleId)
        } else {
            getUpdates(1, 0)
        }
    }

    /**
     *  show firebase internet dialog
     */

    private fun showFirebaseInternetDialog() {
        // The dialog cannot be dismissed; Try Again either loads the data or opens the dialog
        // again, so it repeats until a connection is found.
        val builder = AlertDialog.Builder(this, R.style.AlertDialog)
        builder.setTitle("Network Error")
        builder.setMessage("Internet connection not available.")
        builder.setCancelable(false)
        builder.setPositiveButton("Try Again") { dialog, which ->
            if (Utils.checkInternetConnection(this@FeedsActivity)) {
                loadData()
            } else {
                this@FeedsActivity.showFirebaseInternetDialog()
            }

        }
        val dialog = builder.create()
        dialog.show()

    }

    /**
     * Display 'Internet not available' Dialog
     */
    private fun showInternetDialog() {
        // Reached from showEmptyView when offline; the retry asks for page 1 with the stored
        // deep-link article id.
        val builder = AlertDialog.Builder(this, R.style.AlertDialog)
        builder.setTitle("Network Error")
        builder.setMessage("Internet connection not available.")
        builder.setCancelable(false)
        builder.setPositiveButton("Try Again") { dialog, which ->
            if (Utils.checkInternetConnection(this@FeedsActivity)) {
                getUpdates(1, mPref.medShotsArticleId!!)
            } else {
                this@FeedsActivity.showInternetDialog()
            }

        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Display items on view pager
     */
    private fun setViewPager2(position: Int, updateList: ArrayList<UpdatesData>?) {
        // Replaces fragList and the adapter completely, while pollAnswerStatusList only grows, so
        // status entries are matched to fragments by position from 0.
        hideEmptyView()
        if (top_bar != null && top_bar.visibility == View.VISIBLE) {
            if (top_bar != null)
                slideUpAnim2?.let { top_bar.startAnimation(it) }
        }

        // The progress view is shown only when the first feed item has an article number.
        showHideProgressView(updatesList?.get(0)?.articleNumber != null)

        if (updateList != null) {
            // The bar's maximum is the number of feed items and it starts at 1, until
            // pageProgressAnim sets a new value.
            progress.max = updateList.size
            progress.progress = 1
            fragList = getFeedsFragment(updateList, false)
            addPollStatusData(fragList.size)
        } else
            fragList = ArrayList()
        feedAdapter = FeedPagerAdapter(supportFragmentManager, fragList)
        view_pager?.adapter = feedAdapter
    }


    /** Get updates from server
     *
     * @param page
     */
    private fun getUpdates(page: Int, medshotsArticleId: Int) {
        // The page number is passed to FeedsActivityUpdatesCallback so the response can be handled
        // for the right page.
        showProgress()
        val accessToken = mPref.accessToken
        val feedRequestBody = UpdateReqModel(accessToken, page, medshotsArticleId)
        apiService.getNewFeeds("application/json; charset=utf-8", feedRequestBody).enqueue(FeedsActivityUpdatesCallback(this, page))
    }

    /**
     * Appends one false entry per fragment, so positions added later start as unanswered.
     */
    fun addPollStatusData(size: Int) {
        val listToInsert = ArrayList<Boolean>()
        for (i in 0 until size) {
            listToInsert.add(false)
        }
        pollAnswerStatusList.addAll(listToInsert)
    }

    override fun showProgress() {
        load_more?.visibility = View.VISIBLE
        progress_bar?.visibility = View.VISIBLE
    }

    /**
     * Also hides the API progress view and cancels the blocking dialog, which showProgress never
     * shows.
     */
    override fun hideProgress() {
        load_more?.visibility = View.GONE
        progress_bar?.visibility = View.GONE
        apiProgress.visibility = View.GONE
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }
    }


    /**
     * show empty view
     */

    fun showEmptyView() {
        if (Utils.checkInternetConnection(this))
            no_data?.visibility = View.VISIBLE
        else
            showInternetDialog()
    }

    /**
     * hide empty view
     */
    fun hideEmptyView() {
        no_data?.visibility = View.GONE
    }

    /**
     * Shows or hides the article counter and the progress bar together.
     */
    private fun showHideProgressView(isVisible: Boolean) {
        if (isVisible) {
            progress_txt_container!!.visibility = View.VISIBLE
            progress!!.visibility = View.VISIBLE
        } else {
            progress_txt_container!!.visibility = View.GONE
            progress!!.visibility = View.GONE
        }
    }

    /**
     * Get list of fragments for the given feed items
     * @param updateList
     * @return the fragments to show in the pager
     */
    fun getFeedsFragment(updateList: ArrayList<UpdatesData>?, showLastFragment: Boolean): ArrayList<Fragment> {
        val fragList = ArrayList<Fragment>()
        updateList!!.forEach {
            var fragment: Fragment? = null
            when (it.itemType) {
                "Video" -> {
                    fragment = VideoLectureFragment.init(
                            "${it.id}",
                            it.title ?: "",
                            it.description ?: "",
                            it.media ?: "",
                            it.profileImage ?: "",
                            it.profileName ?: "",
                            it.profileDescription ?: "",
                            it.thumbnail ?: "")
                }

                "Article" -> {
                    when {
                        "Image" == it.mediaType -> {
                            // The poll travels to the fragment as a JSON string that
                            // checkForPollDialog parses back. A poll flag without a question
                            // becomes an empty PollQuestion, and non-poll items get an empty
                            // string.
                            val pollQuestion = if (it.isPoll == true) {
                                gson.toJson(it.pollQuestion ?: PollQuestion())
                            } else {
                                ""
                            }
                            fragment = ArticleFragment.init("${it.id}",
                                    it.title ?: "",
                                    it.description ?: "",
                                    it.media ?: "",
                                    it.source ?: "",
                                    it.clickUrl ?: " ",
                                    it.getFormattedTime(),
                                    it.getDateString(false),
                                    it.getDateString(true),
                                    it.articleNumber ?: 0,
                                    it.totalArticles
                                            ?: 0, it.isPoll
                                    ?: false,
                                    pollQuestion)
                        }
                        "Video" == it.mediaType -> {
                            val pollQuestion = if (it.isPoll == true) {
                                gson.toJson(it.pollQuestion ?: PollQuestion())
                            } else {
                                ""
                            }
                            fragment = ArticleVideoFragment.init("${it.id}",
                                    it.title ?: "", it.description ?: "",
                                    it.media ?: "",
                                    it.source ?: "",
                                    it.clickUrl ?: "",
                                    it.getFormattedTime(),
                                    it.thumbnail ?: "",
                                    it.isPoll ?: false,
                                    pollQuestion)
                        }
                    }

                }

                "Advertisement" -> when {
                    "Video" == it.mediaType -> {
                        // Rep details are serialized only when e-detailing is enabled; otherwise
                        // the fragment gets an empty string.
                        val repDetails = if (it.edetailingEnabled == true) {
                            gson.toJson(it.repDetailsDto)
                        } else {
                            ""
                        }
                        fragment = AdFullVideoFragment.init("${it.id}",
                                it.media ?: "",
                                it.clickUrl ?: "",
                                it.edetailingEnabled ?: false,
                                repDetails)
                    }

                    "Image" == it.mediaType -> {
                        val repDetails = if (it.edetailingEnabled == true) {
                            gson.toJson(it.repDetailsDto)
                        } else {
                            ""
                        }
                        fragment = AdBannerFragment.init(
                                it.media ?: "",
                                "${it.id}",
                                it.title ?: "",
                                it.clickUrl ?: "",
                                it.edetailingEnabled ?: false,
                                repDetails)
                    }

                }
            }

            if (fragment != null)
                fragList.add(fragment)
        }

        // The closing page's home and click actions go back to page 0, while the next-day action
        // moves one page forward.
        if (showLastFragment) {
            val fragment = LastPageFragment()
            fragment.onLastPageListener(object : OnViewClickListener {
                override fun onViewClicked() {
                    view_pager.currentItem = 0
                }

                override fun onGoToHome() {
                    view_pager.currentItem = 0
                }

                override fun onGoToNextDay() {

                    view_pager.currentItem = view_pager.currentItem + 1

                }

            })

            fragList.add(fragment)
        }

        return fragList
    }

    /**
     * Each frame sets the clip level, then raises it by 50 without going past MAX_LEVEL. For a
     * target of 4200 the level reaches 4200 after 84 frames, and the next frame sets it and
     * cancels. A target of 0 cancels on the first frame.
     */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        mClipDrawable.setLevel(mCurrentLevel)
        if (mCurrentLevel >= MAX_LEVEL) {
            mAnimator.cancel()
        } else {
            mCurrentLevel = min(MAX_LEVEL, mCurrentLevel + LEVEL_INCREMENT)
        }
    }

    /**
     * Clears the first-time flag before showing the picker, and any exception while showing it is
     * caught and ignored.
     */
    internal fun showSpecialitySelection() {
        mPref.setFirstTimeMedShot(false)
        try {
            if (!isFinishing) {
                val mFragmentTransaction = supportFragmentManager.beginTransaction()
                mFragmentTransaction.addToBackStack(null)
                val bottomSheetDialogFragment = SelectSpecialityBottomSheetFragment()
                bottomSheetDialogFragment.setOnSpecialityApplyListener(this)
                showDialog(bottomSheetDialogFragment, "speciality_fragment")
            }
        } catch (ex: Exception) {

        }
    }


    /**
     * Saves the chosen specialities for the current user, then reloads the feed through loadData
     * on success. Without a connection it shows the retry dialog instead; an error response or
     * failure shows an error toast.
     */
    override fun onSpecialityApplyClicked(distinctList: ArrayList<Int>) {
        this.showSpecialityFragment = false
        this.showProgress()
        val userId = mPref.userId.toInt()
        val injectionSignupRequestParams = SaveUserMedShotRequestBody(userId, distinctList)
        val userDetailsMap = getUserHashMap()
        apiService.saveUserMedShotsInterests(userDetailsMap, injectionSignupRequestParams).enqueue(object : Callback<RequestPassResponse> {
            override fun onResponse(call: Call<RequestPassResponse>, response: Response<RequestPassResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    showToast(response.body()!!.message)
                    if (Utils.checkInternetConnection(this@FeedsActivity)) {
                        loadData()
                    } else {
                        this@FeedsActivity.hideProgress()
                        this@FeedsActivity.showFirebaseInternetDialog()
                    }
                } else {
                    this@FeedsActivity.hideProgress()
                    this@FeedsActivity.showErrorToast()
                }
            }

            override fun onFailure(call: Call<RequestPassResponse>, t: Throwable) {
                this@FeedsActivity.hideProgress()
                this@FeedsActivity.showErrorToast()
            }
        })
    }

    /**
     * The tag lookup keeps a second copy of the sheet from opening while one is already attached.
     */
    private fun showDialog(dialogFragment: BottomSheetDialogFragment, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            dialogFragment.show(this.supportFragmentManager.beginTransaction(), tag)
        }
    }

    override fun onCallDialogDismissed() {

    }

    /**
     * Only switches VISIBLE to INVISIBLE, so the sheet keeps its layout space; a GONE sheet is
     * left untouched.
     */
    fun hidePollQuestionBottomSheet() {
        if (feed_poll_bottom_sheet.visibility == View.VISIBLE) {
            feed_poll_bottom_sheet.visibility = View.INVISIBLE
        }
    }

    /**
     * Only turns an INVISIBLE sheet back to VISIBLE; it does not change the bottom sheet's state.
     */
    fun showPollQuestionBottomSheet() {
        if (feed_poll_bottom_sheet.visibility == View.INVISIBLE) {
            feed_poll_bottom_sheet.visibility = View.VISIBLE
        }
    }
}
