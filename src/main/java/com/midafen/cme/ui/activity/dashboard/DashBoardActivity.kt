/*
 * Runs the main dashboard screen after login. It shows a two-column grid of feature tiles whose
 * set depends on the home-page response, a horizontal feed strip, notification-center items and a
 * profile header, and it routes the user into other screens. On creation it registers the user
 * with WebEngage, checks for forced or soft app updates, and follows at most one pending deep link
 * stored in PreferenceManager. onResume repeats most of that deep-link chain and reloads the tiles
 * through getHomeUpdate. Certificate and photo uploads chain through activity results into
 * ModuleListViewModel.uploadFile, whose LiveData status drives the progress bar and then a
 * user-details refresh.
 */
package com.midafen.cme.ui.activity.dashboard

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.injection.component.ActivityComponent
import com.midafen.cme.model.Home.IsUpdateRequired
import com.midafen.cme.model.Home.UpdateDeviceInfoModel
import com.midafen.cme.model.HomeNew.Course
import com.midafen.cme.model.Login.UserInfo
import com.midafen.cme.model.dashboard.DashBoardData
import com.midafen.cme.model.homePage.HomePage
import com.midafen.cme.model.profile.SimpleUserRequest
import com.midafen.cme.services.ApiService
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog
import com.midafen.cme.ui.activity.Profile.FileTypeInterface
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity
import com.midafen.cme.ui.activity.TakeImageActivity
import com.midafen.cme.ui.activity.feeds.FeedsActivity
import com.midafen.cme.ui.activity.navigationDrawer.ForcedUpdateDialog
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel
import com.midafen.cme.ui.activity.webView.WebViewActivity
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity
import com.midafen.cme.ui.newBase.BaseActivity
import com.midafen.cme.ui.profile.ProfileLatestActivity
import com.midafen.cme.ui.survey.activity.SurveyActivity
import com.midafen.cme.utils.Utils
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage

import java.io.File
import java.util.Timer

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own swipe-refresh listener, notification-center click listener and file-type
 * chooser callback, so the adapter and the chooser dialog call straight back into onRefresh,
 * onNotificationCenterItemClick, onNotificationCenterDataClick and onFileTypeSelected.
 */
class DashBoardActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, NotificationCenterAdapter.OnNotificationCenterItemClickListener, FileTypeInterface {

    /**
     * Used here only for file uploads and the user-details refresh that follows them; being
     * lateinit, it must be assigned in onCreate before any observer or upload method runs.
     */
    private lateinit var viewModel : ModuleListViewModel
    private var progressDialog: ProgressDialog? = null
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; onBackPressed exits
     * only while it is still true.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Assigned in the init block during construction, not through injection, so it is ready before
     * onCreate and before the content view exists.
     */
    var apiService: ApiService
    /**
     * Tile list shared by getHomeUpdate and the grid adapter. getHomeUpdate appends five entries
     * every call and then removes some, so it depends on onPause and onRefresh having emptied the
     * list first.
     */
    val dashBoardData = ArrayList<DashBoardData>()
    val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    private lateinit var webinarViewModel : WebinarViewModel
    /**
     * Lets showUpdateDialog add the forced-update dialog once per activity instance, although both
     * CheckUpdateIsRequire and handleAppSoftUpdate can ask for it.
     */
    private var isForceUpdateDialogAdded = false
    @Inject
    internal lateinit var mPref: PreferenceManager
    private val enrolledCoursesId = HashMap<Int, Course>()
    var comingSoonDialog: androidx.appcompat.app.AlertDialog?=null
    var timer: Timer?=null
    /**
     * Set in onCreate so that the onResume which always follows creation skips the deep-link chain
     * that onCreate has just run; onResume clears it, so later resumes run the chain again.
     */
    private var skipDeepLinkOnResume = false
    /**
     * These view properties call findViewById on every read instead of caching, so each use
     * searches the hierarchy again and none may be read before setContentView.
     */
    private val app_list: RecyclerView get() = findViewById(R.id.app_list)
    private val progress_bar: View get() = findViewById(R.id.progress_bar)
    private val fab: View get() = findViewById(R.id.fab)
    private val swipe_container: SwipeRefreshLayout get() = findViewById(R.id.swipe_container)
    private val update_cnt: View get() = findViewById(R.id.update_cnt)
    private val update_btn: View get() = findViewById(R.id.update_btn)
    private val update_txt: TextView get() = findViewById(R.id.update_txt)
    private val feed_title: TextView get() = findViewById(R.id.feed_title)
    private val viewLine2: View get() = findViewById(R.id.viewLine2)
    private val feeds_list: RecyclerView get() = findViewById(R.id.feeds_list)
    private val featured_cme_tv: TextView get() = findViewById(R.id.featured_cme_tv)
    private val recycler_feature_course: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.recycler_feature_course)
    private val move_left: View get() = findViewById(R.id.move_left)
    private val move_right: View get() = findViewById(R.id.move_right)
    private val profile_name: TextView get() = findViewById(R.id.profile_name)
    private val profile_image: android.widget.ImageView get() = findViewById(R.id.profile_image)
    /**
     * Runs while the object is constructed, before onCreate, which is why apiService can be a
     * plain non-null var.
     */
    init {
        apiService = Utils.initializeRetro()
    }

    /**
     * With a null component nothing is injected and mPref stays uninitialized, so the preference
     * reads in onCreate would throw.
     */
    override fun inject(activityComponent: ActivityComponent?) {
        if (activityComponent != null) {
            activityComponent.inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // ViewModelProviders returns the same instances across configuration changes, so observers
        // attached below see state that survived a rotation.
        webinarViewModel = ViewModelProviders.of(this).get(WebinarViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(ModuleListViewModel::class.java)
        // Expects a stored user id and mobile number: initWebEngage applies !! to both and throws
        // if either is null.
        initWebEngage()
        // The update check is asynchronous; its callback may show the forced-update dialog at any
        // later point, independently of the deep-link handling below.
        CheckUpdateIsRequire()

        // An empty adapter keeps the grid valid until getHomeUpdate installs one over
        // dashBoardData; the grid stays hidden until then.
        var adapter  = DashboardAdapter(ArrayList(), this@DashBoardActivity)
        app_list.setHasFixedSize(true)
        app_list.layoutManager = GridLayoutManager(this, 2)
        app_list.adapter = adapter
        app_list.visibility=View.GONE

        // Only the first matching deep link is handled per launch, so the order of these checks is
        // their priority. Only the profile, doctor-patient and MCI flags are reset here. Slug,
        // module, survey and MedShots stay as they are, so they can match again in a later
        // onResume while still set.
        skipDeepLinkOnResume = true
        if(mPref.getIsProfileDeepLink()){
            startActivity(Intent(this@DashBoardActivity,ProfileLatestActivity::class.java))
            mPref.setIsProfileDeepLink(false)
        }else if (mPref.getSlug()!=null && mPref.getSlug()!=""){
            var intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }else if(mPref.getModule()!=null){
            var intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }else if(mPref.getSurveyId()!=null && mPref.getSurveyId() != "0"){
            //Survey Intent
            val intent = Intent (this, SurveyActivity::class.java)
            startActivity(intent)
        }else if(mPref.isDoctorPatientDeepLink()){
            startActivity(Intent(this, DoctorPatientActivity::class.java))
            mPref.setIsDoctorPatientDeepLink(false)
        }else if(mPref.isMedShotsDeepLink()){
            val hashMap: MutableMap<String, Any?> = java.util.HashMap()
            hashMap.put("User_ID", mPref.getUserId())
            hashMap.put("Mobile_Number", mPref.getMobileNumber())
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_USER_NEWS", hashMap)
            startActivity(Intent(this, FeedsActivity::class.java))
        }else if(mPref.getIsUploadMciDeepLink()){
            // The flag is cleared before the chooser opens, so it does not fire again even if the
            // user dismisses the chooser.
            mPref.setIsUploadMciDeepLink(false)
            uploadCertificate()
        }else if (mPref.getIsVerifyEmailDeepLink()){
            verifyEmail()
        }else{
            // Reached only when no deep link matched. The device-info call triggers
            // handleAppSoftUpdate from both its response and failure callbacks, so the soft-update
            // banner is checked on this path only.
            supportActionBar?.title = null
            callUpdateDeviceInfo(MidafenApplication.flavourConfigModel.updateDeviceInfoApi)
            // Shows the spinner when the stored version differs from 91 and the device is online.
            // callUpdateDeviceInfo stores 91 after a 200, so from then on this branch stops
            // showing it.
            if (91!=mPref.getCurrentAppVersion()
                && Utils.checkInternetConnection(this)) {
                progress_bar.visibility = View.VISIBLE
            }
        }

        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The class simple name is passed to Utils.openSmooch as the source screen.
                Utils.openSmooch(this@DashBoardActivity, mPref, DashBoardActivity::class.java.simpleName)
            }

        })

        // The activity itself handles pull-to-refresh, through onRefresh.
        swipe_container.setOnRefreshListener(this)
        swipe_container.setColorSchemeColors(resources.getColor(R.color.colorPrimary))

        update_btn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                openPlayStore()
            }

        })

        // Status 0 shows the spinner and 2 hides it. Status 1 toasts by fileType, 1 for the image
        // and 2 for the certificate, matching the values updateImage and uploadPdf pass, then
        // requests user details. Their own status observer hides the spinner afterwards. Any other
        // status is ignored.
        viewModel.fileUploadStatus.observe(this, Observer {
            when(it.status){
                0 -> {
                    progress_bar.visibility = View.VISIBLE
                }
                1 -> {
                    if(it.fileType == 1){
                        showToast(R.string.image_uploaded_successfully)
                    }else if(it.fileType == 2){
                        showToast(R.string.certificate_uploaded_successfully)
                    }
                    viewModel.callUserDetails(mPref.getAccessToken())
                }
                2 -> {
                    progress_bar.visibility = View.GONE
                }
            }
        })

        // Received user details are written to preferences through Utils.setUserDetails; any
        // exception there is only logged, so the screen keeps running.
        viewModel.userDetails.observe(this, Observer {
            try {
                Utils.setUserDetails(mPref, it)
            } catch (e: Exception) {
                Log.d("TAG", "onResponse: $e")
            }
        })

        // Status 1 and 2 both hide the spinner, so success and failure of the details call look
        // the same on this screen.
        viewModel.apiStatusUserDetails.observe(this, Observer {
            when(it){
                0 -> {
                    progress_bar.visibility = View.VISIBLE
                }
                1 -> {
                    progress_bar.visibility = View.GONE
                }
                2 -> {
                    progress_bar.visibility = View.GONE
                }
            }
        })

        // The fetch starts before the observer is attached. LiveData hands its current value to an
        // observer once it becomes active, so a result that arrives early is still delivered.
        webinarViewModel.getNotificationCenterData(getHeader())
        webinarViewModel.notificationCenterData.observe(this, NotificationCenterObserver(this))

    }


    fun verifyEmail() {
        // Logs the analytics event before opening the email screen. Request code 1112 is matched
        // in onActivityResult, which shows an alert only when the result carries
        // update_email_alert_title.
        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber())
        startActivityForResult(Intent(this, UpdateEmailActivity::class.java), 1112)
    }

    fun uploadCertificate() {
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK", mPref.getMobileNumber())
        val ft = supportFragmentManager.beginTransaction()
        // A chooser already shown under the same tag is removed in the same transaction that adds
        // the new one, so repeated taps leave a single dialog; the back-stack entry lets back
        // dismiss it.
        val prev = supportFragmentManager.findFragmentByTag("file_type_chooser_dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Create and show the dialog.
        val newFragment =
            FileTypeChooserDialog.newInstance()
        val bundle = Bundle()
        // showHeader is passed to the dialog as an argument, so it is still present when the
        // fragment is recreated.
        bundle.putBoolean("showHeader", true)
        newFragment.arguments = bundle
        // Registers this activity as the listener, so the user's choice arrives in
        // onFileTypeSelected.
        newFragment.FileTypeChooserDialogListener(this)
        newFragment.show(ft, "file_type_chooser_dialog")
    }

    /**
     * Creates a fresh dialog on each call and stores it in comingSoonDialog; the close icon
     * dismisses whichever dialog the field holds when it is tapped.
     */
    fun buildComingSoonDialog(statusStr: String) {

        val view = LayoutInflater
            .from(this).inflate(R.layout.dialog_webinar_coming_soon, null)

        comingSoonDialog = AlertDialog.Builder(this)
            .create()
        val statusText = view.findViewById<TextView>(R.id.statusText)
        statusText.text = statusStr

        comingSoonDialog?.run {
            window?.attributes?.windowAnimations = R.style.animation_dialog
            setView(view)
            // Touching outside does not close the dialog, so the close icon is the visible way to
            // dismiss it.
            setCanceledOnTouchOutside(false)
            view.findViewById<View>(R.id.ivCloseDialog).setOnClickListener {
                comingSoonDialog!!.dismiss()

            }
            // Transparent window background so only the inflated layout is drawn, without the
            // default dialog frame.
            window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            show()
        }
    }

    private fun getHeader(): HashMap<String, String> {
        // A new map is built on each call from the current access token, so a refreshed token is
        // picked up by the next notification-center request.
        val header = HashMap<String, String>()
        header["content-type"] = "application/json"
        header["hk-access-token"] = mPref.getAccessToken()
        return header
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once; getHomeUpdate shows progress_bar while loading
        // instead.
        swipe_container.isRefreshing = false
        if (Utils.checkInternetConnection(this@DashBoardActivity)) {
            // Must come before getHomeUpdate, which appends its five tiles to whatever the list
            // already holds.
            dashBoardData.clear()
            getHomeUpdate()
            webinarViewModel.getNotificationCenterData(getHeader())
        }else{
            showToast(R.string.check_internet)
        }
    }

    fun callUpdateDeviceInfo(url : String){
        // Sends the access token, both as a header and in the body, together with the FCM token to
        // the URL supplied by the flavour config.
        val call : Call<UserInfo>? = apiService.updateDeviceInfo(url,
            mPref.getAccessToken(), "application/json; charset=utf-8",
            UpdateDeviceInfoModel(mPref.getAccessToken(),mPref.getFCMToken()))
        call?.enqueue(object : Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                if(response.code() == 200){

                    /**
                     * set AppVersionCode if updated successfully
                     */

                    mPref.setCurrentAppVersion(91)
                }

                // Runs for every HTTP response, including non-200 ones, so the soft-update check
                // still happens when the server rejects the call.
                handleAppSoftUpdate()
            }

            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                // On a network failure the spinner shown in onCreate is hidden here, and the
                // soft-update check still runs.
                progress_bar.visibility = View.GONE
                handleAppSoftUpdate()
            }

        })
    }

    fun getHomeUpdate() {
        // Hides the grid while loading and shows it again only on a 200 with a body; on any
        // failure the grid stays hidden.
        app_list.visibility=View.GONE
        progress_bar.visibility = View.VISIBLE
        // Five tiles are added up front and pruned by the response: 1003 when getUserSurvey is 0
        // or less, 1002 when updates are null, 1004 without doctor-patient, 1006 without e-detail.
        // With a survey count of 0, isDoctorPatient false and everything else present, the grid
        // ends with 1001, 1002 and 1006.
        dashBoardData.add(DashBoardData(1001,2))
        dashBoardData.add(DashBoardData(1002,5))
        dashBoardData.add(DashBoardData(1003,12))
        dashBoardData.add(DashBoardData(1004,12))
        dashBoardData.add(DashBoardData(1006,10))
        // The request carries only the user id and a content type, with no access-token header.
        apiService.getHomePageDataV2("application/json; charset=utf-8", mPref.getUserId()).enqueue(object : Callback<HomePage> {
            override fun onResponse(call: Call<HomePage>, response: Response<HomePage>?) {
                if(response!=null && response.code()==200 && response.body()!=null){
                    val homePage = response.body() as HomePage
                    if (homePage.getUserSurvey()<=0){
                        // remove finds the entry through equals, so a freshly built DashBoardData
                        // removes the earlier tile only if the class compares by value.
                        dashBoardData.remove(DashBoardData(1003,12))
                    }
                    val updates = homePage.updates
                    // homePage.updates is dereferenced without a null check, so the response is
                    // expected to include that object.
                    if (updates.getUpdates() == null){
                        dashBoardData.remove(DashBoardData(1002,5))
                    }

                    if(!homePage.isDoctorPatient){
                        dashBoardData.remove(DashBoardData(1004,12))
                        // Besides shaping the grid, the doctor-patient and e-detail flags are
                        // saved to preferences.
                        mPref.setIsDoctorPatientEnabled(false)
                    }else{
                        mPref.setIsDoctorPatientEnabled(true)
                    }
                    if(!homePage.isEnrolledInEdetail){
                        dashBoardData.remove(DashBoardData(1006,10))
                        mPref.setIsEnrolledInEdetail(false)
                    }else{
                        mPref.setIsEnrolledInEdetail(true)
                    }
                    // If reading either value throws, both are saved as false.
                    try {
                        mPref.setIsAppointmentSetUpCompleted(homePage.isConsultationDetailsFilled)
                        mPref.setIsOrganic(homePage.isOrganic)
                    }catch (e:Exception){
                        mPref.setIsAppointmentSetUpCompleted(false)
                        mPref.setIsOrganic(false)
                    }

                    app_list.setHasFixedSize(true)
                    // A new adapter is built on each successful response over the same
                    // dashBoardData list.
                    app_list.adapter  = DashboardAdapter(dashBoardData, this@DashBoardActivity)

                    app_list.layoutManager = GridLayoutManager(this@DashBoardActivity, 2)

                    app_list.visibility=View.VISIBLE
                    val feedsObject = homePage.updates
                    // The strip needs a non-null list with at least one item, while tile 1002 is
                    // removed only for null. So an empty list keeps the tile but hides the strip.
                    if(feedsObject.getUpdates() != null && feedsObject.getUpdates().size >= 1){
                        feed_title.visibility = View.VISIBLE
                        viewLine2.visibility = View.VISIBLE
                        feeds_list.visibility = View.VISIBLE
                        val adapter = FeedsListAdapter(this@DashBoardActivity, mPref)
                        val listMediaShots = feeds_list
                        listMediaShots?.setHasFixedSize(true)
                        listMediaShots?.layoutManager = LinearLayoutManager(this@DashBoardActivity,RecyclerView.HORIZONTAL,false)
                        listMediaShots?.adapter = adapter
                        adapter.setData(feedsObject.getUpdates())
                    }else{
                        feed_title.visibility = View.GONE
                        viewLine2.visibility = View.GONE
                        feeds_list.visibility = View.GONE
                    }

                    progress_bar.visibility = View.GONE
                }else{
                    // A 401 only hides the spinner, without a toast; other codes and a missing
                    // body show the error toast.
                    if(response!=null && response.code() == 401){
                        progress_bar.visibility = View.GONE
                    }else{
                        showErrorToast()
                        progress_bar.visibility = View.GONE
                    }

                }

            }

            override fun onFailure(call: Call<HomePage>, t: Throwable) {
                progress_bar.visibility = View.GONE
                showErrorToast()
            }
        })

    }

    private fun initWebEngage() {
        // Runs on every onCreate, logging a login event and then filling the SDK user profile from
        // preferences.
        val hashMap: MutableMap<String, Any> = java.util.HashMap()
        hashMap.put("USER_ID", mPref.getUserId()!!)
        hashMap.put("Mobile_Number", mPref.getMobileNumber()!!)
        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_LOGIN", hashMap)
        val weUser: User = WebEngage.get().user()
        weUser.login(mPref.getUserId().toString())
        weUser.setLastName(mPref.getLastName())
        weUser.setFirstName(mPref.getUserName())
        // The phone number is sent as "91" followed by the stored mobile number.
        weUser.setPhoneNumber("91"+mPref.getMobileNumber())
        weUser.setEmail(mPref.getUserEmail())
        // The verification attributes are copied from preferences as they are at creation time, so
        // later changes reach the SDK only on the next onCreate.
        weUser.setAttribute("isMCIverified",mPref.isRegVerified())
        weUser.setAttribute("isEmailVerified",mPref.getEmailVerified())
        weUser.setAttribute("userType","DOCTOR")
    }

    fun getFeaturedCourse() {
        progress_bar.visibility = View.VISIBLE
        // The response is handled by FeaturedCourseCallback; the arrow listeners below are set at
        // once, without waiting for it.
        apiService.getFeaturedCourses("application/json").enqueue(FeaturedCourseCallback(this))
        move_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val hashMap: MutableMap<String, Any?> = java.util.HashMap()
                hashMap["User_ID"] = mPref.getUserId()
                hashMap["Swipe_direction"] = "MOVE LEFT"
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_FEATURED_SWIPE", hashMap)

                // Moves the pager one page back with smooth scrolling; ViewPager clamps the index,
                // so on page 0 a left tap stays on page 0.
                recycler_feature_course?.setCurrentItem(recycler_feature_course?.currentItem?.minus(1)!!, true)
            }

        })

        move_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val hashMap: MutableMap<String, Any?> = java.util.HashMap()
                hashMap["User_ID"] = mPref.getUserId()
                hashMap["Swipe_direction"] = "MOVE RIGHT"
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_FEATURED_SWIPE", hashMap)

                // Moves one page forward; past the last page the index is clamped to the last
                // page.
                recycler_feature_course?.setCurrentItem(recycler_feature_course?.currentItem?.plus(1)!!, true)
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Shown on every resume and hidden by the callbacks of getHomeUpdate.
        progress_bar.visibility = View.VISIBLE
        // This repeats the deep-link chain from onCreate without the MCI-upload and verify-email
        // branches, except on the first resume after onCreate. getHomeUpdate below runs even when
        // a branch starts another activity.
        if(skipDeepLinkOnResume){
            skipDeepLinkOnResume = false
        }else if(mPref.getIsProfileDeepLink()){
            startActivity(Intent(this@DashBoardActivity,ProfileLatestActivity::class.java))
            mPref.setIsProfileDeepLink(false)
        }else if (mPref.getSlug()!=null && mPref.getSlug()!=""){
            var intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }else if(mPref.getModule()!=null){
            var intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }else if(mPref.getSurveyId()!=null && mPref.getSurveyId() != "0"){
            //Survey Intent
            val intent = Intent (this, SurveyActivity::class.java)
            startActivity(intent)
        }else if(mPref.isDoctorPatientDeepLink()){
            startActivity(Intent(this, DoctorPatientActivity::class.java))
            mPref.setIsDoctorPatientDeepLink(false)
        }else if(mPref.isMedShotsDeepLink()){
            val hashMap: MutableMap<String, Any?> = java.util.HashMap()
            hashMap.put("User_ID", mPref.getUserId())
            hashMap.put("Mobile_Number", mPref.getMobileNumber())
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_USER_NEWS", hashMap)
            startActivity(Intent(this, FeedsActivity::class.java))
        }
        getHomeUpdate()
        // The section titles come from the app API model held by the application on each resume,
        // so updated titles appear without restarting the screen.
        feed_title.text = MidafenApplication.get(this).getAppApiModel().trendingNews
        featured_cme_tv.text = MidafenApplication.get(this).getAppApiModel().trendingCME
        // Capitalizes only the first letter, for example "abc" becomes "Dr. Abc". An empty or null
        // first name falls back to the last name, or to "Dr. " alone when that is null too.
        if (mPref.getUserName() != null && mPref.getUserName().length > 0) {
            profile_name.text = "Dr. " + mPref.getUserName().substring(0, 1).toUpperCase() +
                    mPref.getUserName().substring(1)
        } else {
            profile_name.text = "Dr. " + (mPref.getLastName() ?: "")
        }
        val profilePic = mPref.getProfilePic()
        // The image loads only for a non-empty URL; otherwise profile_image keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(profilePic)) {
            Glide.with(this).load(profilePic).placeholder(R.drawable.ic_user).into(
                profile_image
            )
        }

        // Listeners are set again on every resume; setOnClickListener replaces the previous one,
        // so they do not pile up.
        findViewById<CardView>(R.id.viewProfile).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@DashBoardActivity, ProfileLatestActivity::class.java))

                var hashMap: MutableMap<String, Any> = HashMap<String, Any>()
                hashMap.put("User_ID", mPref.getUserId())
                hashMap.put("Mobile_Number", mPref.getMobileNumber())
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE", hashMap)
            }

        })

        findViewById<LinearLayout>(R.id.llProfileDetails).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    startActivity(Intent(this@DashBoardActivity, ProfileLatestActivity::class.java))

                var hashMap: MutableMap<String, Any> = HashMap<String, Any>()
                hashMap.put("User_ID", mPref.getUserId())
                hashMap.put("Mobile_Number", mPref.getMobileNumber())
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE", hashMap)
            }
        })

    }


    override fun onDestroy() {
        super.onDestroy()
        // timer is null-safe here, so nothing fails when it was never set.
        timer?.cancel()
    }

    /**
     * For handling Soft Update
     */
    private fun handleAppSoftUpdate(){
        // The forced dialog shows when both the Play Store version and the minimum version exceed
        // 91. The banner shows when the store version exceeds 91 and 91 exceeds the dialog
        // threshold. For example, store 95 and minimum 93 give the dialog; store 95, minimum 80
        // and threshold 90 give the banner; with threshold 92 neither shows.
        if(91 < MidafenApplication.flavourConfigModel.getAppCurrentPlayStoreVersion()
            && 91 < MidafenApplication.flavourConfigModel.appMinAppVersion){
            showUpdateDialog()
        }
        else if(91 < MidafenApplication.flavourConfigModel.getAppCurrentPlayStoreVersion()
        && 91 > MidafenApplication.flavourConfigModel.getAppMinUpdateDialogAppVersion()){
            update_cnt.visibility = View.VISIBLE
            update_btn.visibility = View.VISIBLE
            // The server-provided message is preferred; the local string is used when
            // appConfigModel or its message is null.
            update_txt.text = appConfigModel?.getAppUpdateMsg() ?: getString(R.string.soft_update_text)
            update_txt.visibility = View.VISIBLE
        }
    }

    private fun CheckUpdateIsRequire() {
        // Sends the constant 91 as a string version code. Only a 200 reply is acted on; other
        // codes do nothing and leave the spinner as it is.
        var call: Call<IsUpdateRequired?>? = null

        call = apiService.checkIsUpdateRequired(mPref.getAccessToken(),
            "application/json; charset=utf-8", 91.toString())

        call?.enqueue(object : Callback<IsUpdateRequired?> {
            override fun onResponse(
                call: Call<IsUpdateRequired?>,
                response: Response<IsUpdateRequired?>
            ) {
                // 600 means a forced update is required
                if(response.code() == 200){
                    // A 200 without code 600 goes on to the soft-update check, so that check can
                    // also run a second time from callUpdateDeviceInfo.
                    if(response.body() != null && response.body()!!.customStatusCode == 600){
                        showUpdateDialog()
                    }else{
                        handleAppSoftUpdate()
                    }
                }
            }

            override fun onFailure(call: Call<IsUpdateRequired?>, t: Throwable) {
                // A network failure only hides the spinner; no update prompt is shown.
                progress_bar.visibility = View.GONE

            }
        })
    }

    private fun showUpdateDialog(){
        // commitAllowingStateLoss lets this run from a network callback even after instance state
        // is saved. The flag is set only after the commit, so if an exception is swallowed a later
        // call can try again. The dialog is not cancelable.
        try{
            if(!isForceUpdateDialogAdded){
                progress_bar.visibility = View.GONE
                val transaction = supportFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                val dialog = ForcedUpdateDialog.newInstance(this@DashBoardActivity)
                dialog.isCancelable = false
                transaction.add(dialog, "force_update").commitAllowingStateLoss()
                isForceUpdateDialogAdded=true
            }
        }catch (e : Exception){}

    }


    fun navigateToEnroll(slug:String, courseId:Int){
        // Course details are fetched by slug alone. The reply is routed by order: status "4" shows
        // coming soon, then INVITED a waiting alert, then PASSED, FAILED or ENROLLED the course,
        // then status "1" the details page. Any other combination does nothing.
        progress_bar.visibility = View.VISIBLE
        var accessToken = mPref.getAccessToken()
        SimpleUserRequest(accessToken)

        var headers = Utils.getHeaderMap(this)
        // The query is built with the slug and 0L.
        var queryMap = Utils.getQueryParamCME(slug, 0L)
        var call = apiService.getCourseDetailsV3(headers,queryMap)

        if (call != null) {
            call.enqueue(object : Callback<CourseDetailsResponseData> {
                override fun onFailure(call: Call<CourseDetailsResponseData>, t: Throwable) {
                    progress_bar.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<CourseDetailsResponseData>?,
                    response: Response<CourseDetailsResponseData>?
                ) {
                    progress_bar.visibility = View.GONE
                    if(response!=null && response?.code()==200 && response.body()!=null){
                        if (response.body()!!.getCourseDetails() != null){
                            progress_bar.visibility = View.GONE
                            val course = response.body()!!.getCourseDetails()
                            if ( course != null ) {
                                // Status "4" is checked before the user's status, so an enrolled
                                // user still sees the coming-soon alert for such a course.
                                if (course.getStatus() == "4") {
                                    Utils.showAlertDialog(
                                        this@DashBoardActivity,
                                        this@DashBoardActivity.getString(R.string.coming_soon)
                                    )
                                } else if ("INVITED".equals(course.getUserCourseStatus(), ignoreCase = true)) {
                                    Utils.showAlertDialog(
                                        this@DashBoardActivity,
                                        getString(R.string.waiting_for_app_heading),
                                        appConfigModel.enrollStatusInvitedMsg
                                    )
                                } else if ("PASSED".equals(course.getUserCourseStatus(), ignoreCase = true)
                                    || "FAILED".equals(course.getUserCourseStatus(), ignoreCase = true)
                                    || "ENROLLED".equals(course.getUserCourseStatus(), ignoreCase = true)
                                ) {

                                    // A course whose id equals 99 opens an external browser page
                                    // instead of the module list and stores no course id.
                                    if (course.getId() == 99) {
                                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://partner-course.example/"))
                                        this@DashBoardActivity.startActivity(browserIntent)
                                    } else {
                                        mPref.setCourseId(course.getId().toInt())
                                        val intent = Intent(
                                            this@DashBoardActivity,
                                            RevampedModuleListActivity::class.java
                                        )
                                        // canSetResult is true only for ENROLLED, not for PASSED
                                        // or FAILED, though all three open the module list.
                                        intent.putExtra(
                                            "canSetResult", "ENROLLED".equals(course.getUserCourseStatus(),
                                                ignoreCase = true
                                            )
                                        )
                                        intent.putExtra("courseName", course.getName())
                                        intent.putExtra("isStructuredCourse", course.getIsStructured())
                                        intent.putExtra("courseId", course.getId())
                                        intent.putExtra("courseSlug", course.getSlug())
                                        startActivityForResult(intent, 3344)
                                    }
                                } else if (course.getStatus() == "1") {
                                        val intent = Intent(
                                            this@DashBoardActivity,
                                            ExploreCourseDetailsActivity::class.java
                                        )
                                        // The whole course object is passed as a JSON string, so
                                        // the receiving screen must parse the same shape.
                                        intent.putExtra("courseDetails", Gson().toJson(course))
                                        startActivity(intent)
                                }

                                }
                        }
                    } else if (response?.code()==401){
                        logOut()
                    }
                    else {
                        showErrorToast()
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Emptying the list here lets the next onResume call getHomeUpdate on an empty list.
        dashBoardData.clear()
    }

    override fun onBackPressed() {
        // The second press within 2000 ms performs the normal back action; the first press only
        // shows a hint.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        showToastMessageBottom("Please click back again to Exit")

        // Handler() uses the main looper, since back presses are delivered on the UI thread.
        Handler().postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    private fun openPlayStore() {
        val appPackageName = packageName
        // Opens the store page for this app's own package, then finishAffinity closes every
        // activity of this task below and including this one.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
            )
        )
        finishAffinity()
    }

    override fun onNotificationCenterItemClick(quizData: NotificationCenterResponseData?, type: Int) {

        // TYPE_COURSE does nothing. A quiz click saves slug, module and quiz id before opening
        // HomeActivity. onResume checks slug and module, so while they stay set a later resume
        // opens HomeActivity again.
        when(type){
            NotificationCenterAdapter.TYPE_MCI_UPLOAD -> {
                uploadCertificate()
            }
            NotificationCenterAdapter.TYPE_EMAIL -> {
                verifyEmail()
            }
            NotificationCenterAdapter.TYPE_COURSE -> {
            }
            NotificationCenterAdapter.TYPE_QUIZ -> {
                quizData?.let {
                    mPref.setSlug(quizData.data.courseSlug)
                    mPref.setModule(quizData.data.moduleId.toString())
                    mPref.setQuizId(quizData.data.quizId.toString())
                    var intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                }
            }
        }

    }

    override fun onNotificationCenterDataClick(quizData: NotificationCenterResponseData?, isLive: Boolean) {

        // Not live: a dialog names the first expert, or "Doctor", and adds the formatted date and
        // time when launchTime is non-empty. Live with a URL: the webinar opens in
        // WebViewActivity. Live without a URL: the same dialog text as the not-live case.
        if(!isLive){
            var message = "${quizData?.data?.experts?.firstOrNull()?.name ?: "Doctor"} will go live soon."
            if(quizData?.data?.launchTime?.isNotEmpty() == true){
                val date = quizData.data?.launchFormattedDate ?: ""
                val time = quizData.data?.launchFormattedTime ?: ""
                message = "${quizData?.data?.experts?.firstOrNull()?.name ?: "Doctor"} will go live on $date at $time"
            }
            buildComingSoonDialog(message)
            return
        }
        quizData?.let {
            if(it.url.isNotEmpty() ){
                //Load webinar
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("MY_WEBINAR_LINK", it.url)
                intent.putExtra("WEBINAR_TITLE", it.data.topicName)
                startActivity(intent)
            }else{
                var message = "${quizData.data?.experts?.firstOrNull()?.name ?: "Doctor"} will go live soon."
                if(quizData.data?.launchTime?.isNotEmpty() == true){
                    val date = quizData.data?.launchFormattedDate ?: ""
                    val time = quizData.data?.launchFormattedTime ?: ""
                    message = "${quizData.data?.experts?.firstOrNull()?.name ?: "Doctor"} will go live on $date at $time"
                }
                buildComingSoonDialog(message)
            }
        }
    }

    override fun onFileTypeSelected(isImage: Boolean) {
        if(isImage){
            // Request codes 1122 for the image and 1123 for the certificate are matched in
            // onActivityResult.
            startActivityForResult(Intent(this, TakeImageActivity ::class.java),
                1122)
        }else{
            startActivityForResult(Intent(this, TakeRegistrationCertificateActivity ::class.java),
                1123)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled screens leave nothing to upload.
        if(resultCode == RESULT_OK){
            when(requestCode){
                1123 -> {
                    data?.let {
                        // A certificate path goes straight to upload; File(null) throws if the
                        // extra is missing.
                        val filePath = it.getStringExtra("image_data")
                        val file = File(filePath)
                        uploadPdf(file)
                    }
                }
                1122 -> {
                    data?.let {
                        // An image path goes through cropping first, and the crop result comes
                        // back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        val filePath = it.getStringExtra("image_data")
                        startCropImage(filePath)
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    val file: File? = if(result != null){
                        // Uses the path part of the cropped image's uri, and the upload runs only
                        // when the crop library returned a result.
                        File(result.uri.path)
                    }else{
                        null
                    }
                    file?.let {
                        updateImage(it)
                    }

                }
                1112 -> {
                    // The alert text fills the config message with the current email through
                    // String.format.
                    if(data?.hasExtra("update_email_alert_title") == true){
                        Utils.showAlertDialog(this, data.getStringExtra("update_email_alert_title"),
                            String.format(appConfigModel.emailVerificationmsg, mPref.getUserEmail())
                        )
                    }
                }
            }
        }
    }

    private fun startCropImage(filePath: String?) {
        // A null path makes File throw before the exists check. A missing file is skipped without
        // feedback, and getUriForFile throws if the authority string has no matching provider
        // configured.
        val imageFile = File(filePath)
        if(imageFile.exists()){
            CropImage.activity(FileProvider.getUriForFile(applicationContext,
                "com.midafen.cme.fileprovider", imageFile)
            ).setGuidelines(CropImageView.Guidelines.OFF)
                .setAllowFlipping(false)
                .start(this)
        }
    }

    private fun uploadPdf(file: File) {
        // File type 2 makes the upload observer show the certificate toast.
        if(file.exists()){
            viewModel.uploadFile(mPref.getAccessToken(), file, 2)
        }
    }

    private fun updateImage(file: File) {
            // Scaling happens before the upload with type 1; if scaling throws, the exception is
            // printed and the upload is skipped.
            try {
                if (file.exists()) {
                    Utils.scaleImage(file)
                    viewModel.uploadFile(mPref.getAccessToken(), file, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
