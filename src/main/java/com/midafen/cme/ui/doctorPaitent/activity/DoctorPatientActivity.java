/*
 * Hosts the doctor's patient area: a bottom navigation bar swaps screens in one fragment
 * container, a badge counts unreplied posts, and a flow creates doctor posts. Each swap goes
 * through loadFragment. onAttachFragment then sets the toolbars, bell, wallet card and checked tab
 * for that fragment type, and records currentFragment, which onBackPressed uses to return to the
 * feed tab. LiveData from DoctorFeedViewModel drives the badge, the choice between the schedule
 * and setup screens, and the blocking progress bar. For posting, the specialty list fetched at
 * startup gates the StepperDialog. onPostClicked sends text posts straight to callPostApi, while
 * media goes through uploadFiles (video first through uploadThumbNailFiles), and mediaDoctorPost
 * carries the post between the upload callbacks and the API call.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.FileUploadSuccessResponse;
import com.midafen.cme.ui.activity.mywallet.activity.MyWalletActivity;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorFeedsFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorPostFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.MyPostListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.RatingMyPatientDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.ScheduleAppointmentFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.SetUpCompletedFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.StepperDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.SuccessMessageDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.UnrepliedFeedsFragment;
import com.midafen.cme.ui.doctorPaitent.interfaces.DoctorFeedProgressListener;
import com.midafen.cme.ui.doctorPaitent.model.DoctorSpeciality;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.model.postModel.DoctorPostData;
import com.midafen.cme.ui.doctorPaitent.model.postModel.DoctorPostResponseData;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.utils.S3UploadUtilty;
import com.midafen.cme.ui.doctorPaitent.viewModel.DoctorFeedViewModel;
import com.midafen.cme.ui.fragment.appointment.SetUpAppointmentFragment;
import com.midafen.cme.ui.fragment.mypatients.MyPatientFragment;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.FileUploader;
import com.midafen.cme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as listener for bottom-nav selections, for the StepperDialog's post and dismiss
 * events, and for the feed fragment's progress-dialog dismissal, so all of those call back into
 * this activity.
 */
public class DoctorPatientActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, StepperDialog.StepperDialogSetListener, DoctorFeedProgressListener {

	private final static String TAG = "DoctorPatientActivity";

	/**
	 * Debounce window in milliseconds: a click within 1000 ms of mLastClickTime is dropped by the
	 * bottom bar and notification click handlers.
	 */
	private static final long CLICK_TIME_INTERVAL = 1000;
	/**
	 * Starts empty and is replaced by the body of getSpecialityApi's response. The StepperDialog
	 * opens only while this list is non-empty; otherwise an error toast is shown.
	 */
	ArrayList<DoctorSpeciality> doctorSpecialityList = new ArrayList<>();
	/**
	 * Built in onCreate. On completion it writes the uploaded URL into mediaDoctorPost and posts
	 * it; on failure it restores the post section and shows an error.
	 */
	S3UploadUtilty.OnS3UploadListeners s3UploadListeners;
	/**
	 * Post waiting on a media upload. It is set before uploadFiles starts and read by the upload
	 * completion callback, which fills in the media URL and submits it; if it is null at that
	 * point, nothing is posted.
	 */
	DoctorPostData mediaDoctorPost;
	@BindView(R.id.bottom_navigation)
	BottomNavigationView bottomNavigationView;
	@BindView(R.id.notificationBell)
	ImageView notificationBell;
	@BindView(R.id.notificationKey)
	NunitoBoldTextView notificationKey;
	@BindView(R.id.dummyNotificationKey)
	NunitoBoldTextView dummyNotificationKey;
	@BindView(R.id.relative)
	RelativeLayout notificationLayout;
	@BindView(R.id.profileName)
	TextView profileName;

	@BindView(R.id.talkToText)
	NunitoRegular talkToText;
	@BindView(R.id.progressView)
	ProgressBar progressView;

	@BindView(R.id.uploadProgress)
	RelativeLayout uploadProgressSection;

	@BindView(R.id.postSection)
	RelativeLayout postSection;

	public static FragmentManager fragmentManager;

	@BindView(R.id.profileImg)
	CircleImageView profileImg;
	@BindView(R.id.talkToPatientContainer)
	FrameLayout talkToPatientContainer;

	@BindView(R.id.drawer_toggle)
	ImageView drawerToggle;
	/**
	 * Once true, the counter observer stops re-showing the secondary badge. The shown code only
	 * ever sets it to true: when a non-feed fragment attaches, when the record tab is chosen, or
	 * when the badge animation ends.
	 */
	Boolean dummyNotificationHidden = false;
	DoctorFeedViewModel doctorFeedViewModel;
	private ProgressDialog progressDialog;
	private PreferenceManager mPref;
	/**
	 * Latest unreplied count from the counter LiveData. Only a value above zero lets the bell
	 * switch lists and lets onProgressDialogDismissed move the badge.
	 */
	private int count;
	/**
	 * Set in onAttachFragment to whichever fragment attached to this activity's manager last,
	 * dialogs shown through it included; onBackPressed routes on its type.
	 */
	private Fragment currentFragment;
	/**
	 * Tells the bell which way to switch: it becomes true when UnrepliedFeedsFragment attaches and
	 * false when DoctorFeedsFragment attaches.
	 */
	private boolean showingUnrepliedFrag = false;
	private boolean setUpCompleted = false;
	private boolean showSetUp = true;
	/**
	 * Shared by both debounced handlers, so a click on the bottom bar also suppresses a
	 * notification click for one second, and the other way round.
	 */
	private long mLastClickTime = 0;
	/**
	 * Path prefixes for the upload endpoints, with the user id appended; for example, user id 42
	 * gives "/doctor/post/upload/42".
	 */
	static private String DOC_FILE_POST_URL = "/doctor/post/upload/";
	static private String DOC_THUMB_POST_URL = "/doctor/post/upload/thumbnail/";
	ArrayList<String> files = new ArrayList<>();
	/**
	 * Horizontal progress dialog shared by both uploads. It is created in onCreate, configured and
	 * shown by showProgress(String), updated by updateProgress and dismissed by
	 * hideUploadProgress.
	 */
	private ProgressDialog pDialog;
	StepperDialog stepperDialog;
	View newToolbar;
	View toolbar;
	TextView tvPageName;
	ProgressBar progressBar;
	ImageView doctor_setting;
	MaterialCardView cardMyWallet;
	ImageView ivBack;

	/**
	 * Calls the superclass back handling directly and skips this class's fragment routing.
	 * setToolBar also gives ivBack its own listener, and a view keeps only the last click listener
	 * set on it.
	 */
	@OnClick(R.id.ivBack)
	public void homeClicked(){
		super.onBackPressed();
	}

	@Override
	protected void inject(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first because both upload paths and updateProgress call methods on it without a
		// null check.
		pDialog = new ProgressDialog(this);
		progressBar = findViewById(R.id.progressBarDocPat);
		setToolBar();
		// The view model must exist before getNotificationCount, which calls into it, and before
		// the observers registered below.
		doctorFeedViewModel = ViewModelProviders.of(this).get(DoctorFeedViewModel.class);
		getNotificationCount();
		s3UploadListeners = new S3UploadUtilty.OnS3UploadListeners() {
			@Override
			public void onUploadCompleted(String fileUrl) {
				if (mediaDoctorPost != null) {
					postSection.setVisibility(View.VISIBLE);
					uploadProgressSection.setVisibility(View.GONE);
					mediaDoctorPost.setMediaUrl(fileUrl);
					callPostApi(mediaDoctorPost);
				}
			}

			@Override
			public void onUploadProgress(int currenProgress, int totalProgress) {

			}

			@Override
			public void onUploadFailed() {
				postSection.setVisibility(View.VISIBLE);
				uploadProgressSection.setVisibility(View.GONE);
				showErrorToast();
			}
		};

		// Preferences must be loaded before getSpecialityApi, which reads the access token, and
		// before the deep-link checks and click handlers that read the user id.
		mPref = PreferenceManager.instance(this);
		appConfigModel = MidafenApplication.get(this).getAppApiModel();

		// Makes the upload section visible until a non-empty list arrives, and the talk-to-patient
		// click does nothing while that section is visible.
		getSpecialityApi();

		// Default screen. The deep-link branches below may replace it straight away.
		loadFragment(new DoctorFeedsFragment());
		profileName.setText(appConfigModel.getMyPatient() != null ? appConfigModel.getMyPatient() : getResources().getString(R.string.my_patient));
		profileName.setVisibility(View.GONE);
		talkToText.setText(appConfigModel.getTalkToPatientText() != null ? appConfigModel.getTalkToPatientText() : getResources().getString(R.string.talk_to_your_patients));
		bottomNavigationView.setOnNavigationItemSelectedListener(this);
		// Only stamps the click time or returns inside the window. Loading a fragment for a tab is
		// handled by the item-selected listener set just above.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_TIME_INTERVAL) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
			}
		};
		bottomNavigationView.setOnClickListener(onClickListener);

		// Tab position 2 opens My Patients; any other value, 0 included, opens My Posts. The
		// position is reset to 0 only in the nonzero branch. onNavigationItemSelected is called
		// directly to load the fragment, and setSelectedItemId moves the highlight.
		if(mPref.isMyPostDeepLink()) {
			mPref.setIsMyPostDeepLink(false);
			if (mPref.getMyPostDefaultTabPos() != 0) {

				if(mPref.getMyPostDefaultTabPos() == 2){
					onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_new_patient));
					bottomNavigationView.setSelectedItemId(R.id.btm_nav_my_new_patient);
				}
				else {
					onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_feeds));
					bottomNavigationView.setSelectedItemId(R.id.btm_nav_my_feeds);
				}
				mPref.setMyPostDefaultTabPos(0);
			} else if (mPref.getMyPostDefaultTabPos() == 0) {
				onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_feeds));
				bottomNavigationView.setSelectedItemId(R.id.btm_nav_my_feeds);
			}
		} else if(mPref.isScheduleDeepLink()){
			mPref.setIsScheduleDeepLink(false);
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_schedule));
			bottomNavigationView.setSelectedItemId(R.id.btm_nav_schedule);
		}

		// Shows doctor_icon while loading and whenever the stored picture fails to load;
		// thumbnail(0.5f) shows a half-size version first.
		Glide.with(this)
				.load(mPref.getProfilePic())
				.thumbnail(0.5f)
				.error(R.drawable.doctor_icon)
				.placeholder(R.drawable.doctor_icon)
				.into(profileImg);

		// A click does nothing while the upload section is visible, which covers the pending
		// speciality request. Analytics errors are swallowed so that they never stop the dialog
		// from opening.
		talkToPatientContainer.setOnClickListener(view -> {
			if (uploadProgressSection.getVisibility() == View.VISIBLE) {
			} else {
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST", map);
				} catch (Exception e) {
				}

				// Passing false opens the StepperDialog in the mode used by this container; the
				// record tab passes true.
				if (doctorSpecialityList.size() > 0) {
					stepperDialog = StepperDialog.newInstance(doctorSpecialityList, false);
					stepperDialog.setStepperDialogSetListener(this);
					stepperDialog.show(getSupportFragmentManager(), stepperDialog.getTag());
				} else {
					showErrorToast();
				}
			}

		});
		// Debounced with the shared click time. When count is above zero, the click switches
		// between the feed and the unreplied list. The attached fragment then flips
		// showingUnrepliedFrag through onAttachFragment, so the next click goes the other way.
		notificationLayout.setOnClickListener(view -> {
			if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_TIME_INTERVAL) {
				return;
			}

			mLastClickTime = SystemClock.elapsedRealtime();
			try {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("USER_ID", mPref.getUserId());
				map.put("MOBILE_NUMBER", mPref.getMobileNumber());
				Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_NOTIFICATIONS", map);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (count > 0) {
				if (showingUnrepliedFrag) {
					profileName.setText(appConfigModel.getMyPatient() != null ? appConfigModel.getMyPatient() : getResources().getString(R.string.my_patient));
					if (notificationBell != null) {
						notificationBell.setImageResource(R.drawable.bell_default);
					}

					loadFragment(new DoctorFeedsFragment());
				} else {
					profileName.setText(getResources().getString(R.string.unreplied_title));
					if (notificationBell != null) {
						notificationBell.setImageResource(R.drawable.bell_active);
					}
					loadFragment(new UnrepliedFeedsFragment());
				}
			} else {
				new PatientDoctorUtils().showMsgSnackbar(getResources().getString(R.string.no_unreplied_message), "Ok", DoctorPatientActivity.this, R.id.doctoPatientLyt);
			}


		});

		// A null update is ignored. For a count of zero or less, the main badge is hidden, but the
		// secondary badge is left as it was.
		doctorFeedViewModel.counterModelMutableLiveData.observe(this, counterModel -> {
			if (counterModel != null) {

				count = counterModel.getCount();
				if (count <= 0) {
					notificationKey.setVisibility(View.GONE);
				} else {
					notificationKey.setVisibility(View.VISIBLE);
					if (!dummyNotificationHidden) dummyNotificationKey.setVisibility(View.VISIBLE);
					// Caps the display: 150 shows "99+" on both badges, while 7 shows "7" and the
					// formatted unreplied-count string.
					if (count > 99) {
						notificationKey.setText("99+");
						dummyNotificationKey.setText("99+");
					} else {
						notificationKey.setText(String.valueOf(counterModel.getCount()));
						dummyNotificationKey.setText(String.format(getString(R.string.unreplied_post_count), counterModel.getCount()));
					}

					//Load unreplied posts instead of My Patients
					if (mPref.showUnrepliedPost()) {
						profileName.setText(getResources().getString(R.string.unreplied_title));
						if (notificationBell != null) {
							notificationBell.setImageResource(R.drawable.bell_active);
						}
						loadFragment(new UnrepliedFeedsFragment());
					}
				}
				// A one-shot flag, cleared after every non-null update, so the unreplied list
				// opens automatically at most once each time the flag is set.
				mPref.setShowUnrepliedPost(false);
			}
		});

		// Reads only the first user in the response. When its consultation details are filled, the
		// setup-completed preference is stored, so later schedule tab clicks skip the setup
		// screen.
		doctorFeedViewModel.doctorDetailsResponseMutableLiveData.observe(this, new Observer<DoctorDetailsResponse>() {
			@Override
			public void onChanged(DoctorDetailsResponse doctorDetailsResponse) {
				if (doctorDetailsResponse.getUsers().get(0).getConsultationDetails() != null && doctorDetailsResponse.getUsers().get(0).getConsultationDetails().isConsultationDetailsFilled()) {
					mPref.setIsAppointmentSetUpCompleted(true);
					tvPageName.setText(getString(R.string.schedule));
					loadFragment(ScheduleAppointmentFragment.newInstance());
				} else {
					SetUpAppointmentFragment fragment = new SetUpAppointmentFragment();
					tvPageName.setText(getString(R.string.schedule));
					loadFragment(fragment);


				}
			}
		});
		// Status 0 shows the blocking progress bar, 1 hides it, 2 shows an error toast and hides
		// it, and 4 shows an appointment-specific message and hides it. Any other value is ignored
		// and leaves the bar unchanged.
		doctorFeedViewModel.apiStatus.observe(this, integer -> {
			switch (integer) {
				case 0:
					showProgress();
					break;
				case 1:
					hideProgress();
					break;
				case 2:
					showErrorToast();
					hideProgress();
					break;
				case 4:
					showToast("Currently we are not able to fetch the appointment details. Please try after sometime.");
					hideProgress();
					break;
			}
		});
	}


	/**
	 * Looks up the toolbar views by id. It must run before loadFragment, because onAttachFragment
	 * uses toolbar, newToolbar and cardMyWallet.
	 */
	private void setToolBar() {
		newToolbar = findViewById(R.id.newToolbar);
		toolbar = findViewById(R.id.toolbar);
		tvPageName = findViewById(R.id.tvPageName);
		doctor_setting = findViewById(R.id.doctor_setting);
		cardMyWallet = findViewById(R.id.cardMyWallet);
		ivBack = findViewById(R.id.ivBack);
		// Opens the setup screen whether or not setup has already been completed.
		doctor_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadFragment(new SetUpAppointmentFragment());
			}
		});

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		cardMyWallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_WALLET", map);
				} catch (Exception e) {
				}

				startActivity(new Intent(DoctorPatientActivity.this, MyWalletActivity.class));
			}
		});
	}

	/**
	 * The result arrives asynchronously through counterModelMutableLiveData. It is requested on
	 * create, on every resume and when the unreplied list turns out to be empty.
	 */
	public void getNotificationCount() {
		doctorFeedViewModel.getCounterForNotification(this, PatientDoctorUtils.getHeaderMap(this));
	}


	/**
	 * Public entry point for an empty unreplied list. It resets the bell, shows a snackbar,
	 * refreshes the count and returns to the feed, whose attach handling clears
	 * showingUnrepliedFrag.
	 */
	public void showEmptyUnrepliedPost() {
		if (notificationBell != null) {
			notificationBell.setImageResource(R.drawable.bell_default);
		}
		new PatientDoctorUtils().showMsgSnackbar(getResources().getString(R.string.no_unreplied_message), "Ok", DoctorPatientActivity.this, R.id.doctoPatientLyt);
		getNotificationCount();
		loadFragment(new DoctorFeedsFragment());

	}

	@Override
	protected void onResume() {
		// The static manager is refreshed on every resume, so it refers to the instance shown
		// most recently until that instance is destroyed.
		fragmentManager = getSupportFragmentManager();
		super.onResume();
		getNotificationCount();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared static is cleared only if it still belongs to this instance, so a newer
		// instance that resumed in the meantime keeps its reference.
		if (fragmentManager == getSupportFragmentManager()) {
			fragmentManager = null;
		}
		// Any exception thrown while dismissing the dialog during teardown is ignored.
		try {
			if (stepperDialog != null) {
				stepperDialog.dismiss();
			}
		} catch (Exception ex) {
		}

	}

	@Override
	protected void attachView() {

	}

	@Override
	protected void detachPresenter() {

	}

	/**
	 * Each call creates a new non-cancelable dialog and replaces the reference held in
	 * progressDialog.
	 */
	public void showDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Please wait...");
		progressDialog.show();
	}

	/**
	 * Expects showDialog to have run first, since progressDialog is assigned only there. It uses
	 * hide rather than dismiss.
	 */
	public void hideDialog() {
		if (progressDialog.isShowing()) {
			progressDialog.hide();
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_doctor_paitent;
	}

	/**
	 * Returns the result of loadFragment, so it is true only when a fragment was chosen. The
	 * record tab opens the StepperDialog instead, leaves fragment null and returns false, so the
	 * bottom bar does not select that item.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {

		Fragment fragment = null;

		switch (item.getItemId()) {

			case R.id.btm_nav_my_feeds:

				try {

					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_NAV_MYPOSTS", map);
				} catch (Exception e) {
					e.printStackTrace();
				}
				tvPageName.setText(getString(R.string.my_posts));
				fragment = new MyPostListFragment();
				break;
			case R.id.btm_nav_my_new_patient:

				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_NAV_MYPATIENTS", map);
				} catch (Exception e) {
					e.printStackTrace();
				}
				fragment = new MyPatientFragment();
				tvPageName.setText(getString(R.string.my_patient));
				break;
			case R.id.btm_nav_my_patient:
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_NAV_FEED", map);
				} catch (Exception e) {
					e.printStackTrace();
				}
				talkToPatientContainer.setVisibility(View.VISIBLE);
				profileName.setText(appConfigModel.getMyPatient() != null ? appConfigModel.getMyPatient() : getResources().getString(R.string.my_patient));
				fragment = new DoctorFeedsFragment();
				break;
			case R.id.btm_nav_my_record:
				if (dummyNotificationKey != null) {
					dummyNotificationKey.setVisibility(View.GONE);
					dummyNotificationHidden = true;
				}

				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_NAV_RECORD", map);
				} catch (Exception e) {
					e.printStackTrace();
				}


				// The list is empty until getSpecialityApi succeeds, so tapping the record tab
				// early shows an error toast instead of the dialog.
				if (doctorSpecialityList.size() > 0) {
					stepperDialog = StepperDialog.newInstance(doctorSpecialityList, true);
					stepperDialog.setStepperDialogSetListener(this);
					stepperDialog.show(getSupportFragmentManager(), stepperDialog.getTag());
				} else {
					showErrorToast();
				}
				break;


			case R.id.btm_nav_schedule:

				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("USER_ID", mPref.getUserId());
					map.put("MOBILE_NUMBER", mPref.getMobileNumber());
					Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_NAV_SCHEDULE", map);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Relies on the stored preference, which is set by the doctor-details observer or
				// by a successful setup result.
				if (mPref.isIsAppointmentSetUpCompleted()) {
					tvPageName.setText(getString(R.string.schedule));
					fragment = ScheduleAppointmentFragment.newInstance();
				} else {
					tvPageName.setText(getString(R.string.schedule));
					fragment = new SetUpAppointmentFragment();
				}
				break;
		}
		return loadFragment(fragment);
	}

	/**
	 * Replaces the container's content without adding it to the back stack, and returns false for
	 * null. commit is asynchronous, so onAttachFragment runs afterwards and sets up the header for
	 * the new fragment.
	 */
	public boolean loadFragment(Fragment fragment) {
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
			return true;
		}
		return false;
	}


	/**
	 * Acts only on RESULT_OK with request code 4001 and a true SET_UP_COMPLETED extra. That case
	 * records setup as complete and shows SetUpCompletedFragment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (data != null && requestCode == 4001) {
				boolean b = data.getBooleanExtra("SET_UP_COMPLETED", false);
				if (b) {
					setUpCompleted = data.getBooleanExtra("SET_UP_COMPLETED", false);
					if (setUpCompleted) {
						mPref.setIsAppointmentSetUpCompleted(true);
						SetUpCompletedFragment fragment = new SetUpCompletedFragment();
						tvPageName.setText(getString(R.string.schedule));
						loadFragment(fragment);
					} else {
						showToast("First time setup failed. Please try again to setup your account from profile page.");
					}
				}
			}


		}
	}

	/**
	 * Sets the screen's toolbars per fragment type: each listed type sets toolbar visibility, bell
	 * state, wallet card and the checked bottom item. Other types, such as dialogs, change only
	 * currentFragment.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		currentFragment = fragment;

		if (fragment instanceof DoctorFeedsFragment) {
			if (notificationBell != null) {
				notificationBell.setImageResource(R.drawable.bell_default);
			}
			if (notificationLayout != null) {
				notificationLayout.setVisibility(View.VISIBLE);
			}
			profileName.setText(appConfigModel.getMyPatient() != null ? appConfigModel.getMyPatient() : getResources().getString(R.string.my_patient));
			talkToPatientContainer.setVisibility(View.VISIBLE);
			showingUnrepliedFrag = false;
			toolbar.setVisibility(View.VISIBLE);
			newToolbar.setVisibility(View.GONE);
			cardMyWallet.setVisibility(View.GONE);
			// setChecked only moves the highlight; it does not fire the selection listener, so no
			// second fragment is loaded.
			bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient).setChecked(true);

			((DoctorFeedsFragment) fragment).setDialogDismissListener(this);

		} else if (fragment instanceof UnrepliedFeedsFragment) {
			if (dummyNotificationKey != null) {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
			profileName.setText(getResources().getString(R.string.unreplied_title));
			talkToPatientContainer.setVisibility(View.GONE);
			cardMyWallet.setVisibility(View.GONE);
			showingUnrepliedFrag = true;

		} else if (fragment instanceof DoctorPostFragment) {
			if (dummyNotificationKey != null) {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
			if (notificationBell != null) {
				notificationBell.setImageResource(R.drawable.bell_default);
			}
			if (notificationLayout != null) {
				notificationLayout.setVisibility(View.GONE);
			}
			profileName.setText(getResources().getString(R.string.my_posts));
			talkToPatientContainer.setVisibility(View.GONE);
			toolbar.setVisibility(View.VISIBLE);
			newToolbar.setVisibility(View.GONE);
			cardMyWallet.setVisibility(View.GONE);
			bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_feeds).setChecked(true);

		} else if (fragment instanceof MyPatientFragment) {
			if (dummyNotificationKey != null) {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
			if (notificationBell != null) {
				notificationBell.setImageResource(R.drawable.bell_default);
			}
			if (notificationLayout != null) {
				notificationLayout.setVisibility(View.GONE);
			}
			talkToPatientContainer.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
			newToolbar.setVisibility(View.VISIBLE);
			cardMyWallet.setVisibility(View.GONE);
			bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_new_patient).setChecked(true);

		} else if (fragment instanceof SetUpAppointmentFragment) {
			if (dummyNotificationKey != null) {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
			if (notificationBell != null) {
				notificationBell.setImageResource(R.drawable.bell_default);
			}
			if (notificationLayout != null) {
				notificationLayout.setVisibility(View.GONE);
			}
			talkToPatientContainer.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
			newToolbar.setVisibility(View.VISIBLE);
			cardMyWallet.setVisibility(View.GONE);
			tvPageName.setText(getString(R.string.schedule));
			bottomNavigationView.getMenu().findItem(R.id.btm_nav_schedule).setChecked(true);

		} else if (fragment instanceof ScheduleAppointmentFragment || fragment instanceof SetUpCompletedFragment) {
			if (dummyNotificationKey != null) {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
			if (notificationBell != null) {
				notificationBell.setImageResource(R.drawable.bell_default);
			}
			if (notificationLayout != null) {
				notificationLayout.setVisibility(View.GONE);
			}

			talkToPatientContainer.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
			newToolbar.setVisibility(View.VISIBLE);
			// Only the schedule and setup-completed screens show the wallet card.
			cardMyWallet.setVisibility(View.VISIBLE);
			bottomNavigationView.getMenu().findItem(R.id.btm_nav_schedule).setChecked(true);
		} else if(fragment instanceof MyPostListFragment){
			if (dummyNotificationKey != null) {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
			if (notificationBell != null) {
				notificationBell.setImageResource(R.drawable.bell_default);
			}
			if (notificationLayout != null) {
				notificationLayout.setVisibility(View.GONE);
			}
			talkToPatientContainer.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
			newToolbar.setVisibility(View.VISIBLE);
			cardMyWallet.setVisibility(View.GONE);
			bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_feeds).setChecked(true);
		}
	}

	/**
	 * Dismisses the stepper before posting and ignores dismissal errors. Any media type other than
	 * "text" (case-insensitive), null included, goes through the upload path.
	 */
	@Override
	public void onPostClicked(DoctorPostData doctorPostData, File mediaFile, File thumbnailFile) {
		try {
			if (stepperDialog != null) {
				stepperDialog.dismiss();
			}
		} catch (Exception ex) {

		}
		StyleableToast.makeText(this, "Posting Data...", R.style.ToastStyle).show();

		if (!"text".equalsIgnoreCase(doctorPostData.getMediaType())) {
			uploadMediaFilesToS3Bucket(doctorPostData, mediaFile, thumbnailFile);
		} else {
			callPostApi(doctorPostData);
		}
	}

	@Override
	public void onDismiss() {
		try {
			if (stepperDialog != null) {
				stepperDialog.dismiss();
			}
		} catch (Exception ex) {

		}
	}


	/**
	 * A video uploads its thumbnail first and chains the main file upload from that callback;
	 * other media upload directly. A null mediaFile stops with a toast, and nothing is posted.
	 */
	private void uploadMediaFilesToS3Bucket(DoctorPostData doctorPostData, File mediaFile, File thumbnailFile) {
		if (mediaFile != null) {

			if ("video".equalsIgnoreCase(doctorPostData.getMediaType())) {
				uploadThumbNailFiles(mediaFile, thumbnailFile, doctorPostData);
			} else {
				mediaDoctorPost = doctorPostData;
				uploadFiles(mediaFile);
			}


		} else {
			StyleableToast.makeText(this, "Media file corrupted. Please try again.", R.style.ToastStyle).show();
		}
	}

	/**
	 * Sends the post with the shared header map. hideUploadProgress runs on every response code
	 * and on failure, so the upload dialog always closes.
	 */
	private void callPostApi(DoctorPostData doctorPostDataObject) {
		Call<DoctorPostResponseData> responseDataCall = PatientDoctorUtils.initPatientApiRetro().DOCTOR_POST_DATA_CALL(PatientDoctorUtils.getHeaderMap(this), doctorPostDataObject);
		responseDataCall.enqueue(new Callback<DoctorPostResponseData>() {
			@Override
			public void onResponse(Call<DoctorPostResponseData> call, Response<DoctorPostResponseData> response) {
				// Only a 200 with a body counts as success. A 401 logs the user out, and any other
				// code shows an error toast.
				if (response.code() == 200) {
					try {
						if (response.body() != null) {
							try {

								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("USER_ID", mPref.getUserId());
								map.put("MOBILE_NUMBER", mPref.getMobileNumber());
								Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_COMPLETE", map);
							} catch (Exception e) {
							}

							try {
								SuccessMessageDialog successMessageDialog = SuccessMessageDialog.newInstance();
								// When the success dialog closes, the rating dialog opens with the
								// project id and post id from the response.
								successMessageDialog.setSuccessDialogSetListener(new SuccessMessageDialog.SuccessDialogSetListener() {
									@Override
									public void onDismiss() {
										showRatingDialog(response.body().getProjectId(), response.body().getId());
									}
								});
								successMessageDialog.show(getSupportFragmentManager(), successMessageDialog.getTag());
							} catch (Exception ex) {

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (response.code() == 401) {
					logOut();
				} else {
					showErrorToast();
				}
				hideUploadProgress();
			}

			@Override
			public void onFailure(Call<DoctorPostResponseData> call, Throwable t) {
				hideUploadProgress();
				showErrorToast();
			}
		});
	}

	/**
	 * show(ft, tag) commits this transaction, so the dialog is recorded on the back stack.
	 */
	private void showRatingDialog(long projectId, long postId) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.addToBackStack(null);

		RatingMyPatientDialog dialogFragment = RatingMyPatientDialog.newInstance(projectId, postId);
		// Not cancelable, so back presses and outside taps cannot close the rating dialog.
		dialogFragment.setCancelable(false);
		dialogFragment.show(ft, "review_dialog");
	}

	/**
	 * Sends the raw access token with a JSON content type instead of using the header map. A 401
	 * logs out, and other error codes show a toast and hide the section.
	 */
	private void getSpecialityApi() {
		uploadProgressSection.setVisibility(View.VISIBLE);
		Call<ArrayList<DoctorSpeciality>> call = PatientDoctorUtils.initPatientApiRetro().DOCTOR_SPECIALITY_CALL(mPref.getAccessToken(), "application/json; charset=utf-8");
		call.enqueue(new Callback<ArrayList<DoctorSpeciality>>() {
			@Override
			public void onResponse(Call<ArrayList<DoctorSpeciality>> call, Response<ArrayList<DoctorSpeciality>> response) {
				if (response.code() == 200) {
					try {
						// An empty or missing body (the exception is caught) leaves the upload
						// section visible, which keeps the talk-to-patient click disabled.
						if (response.body().size() > 0) {
							uploadProgressSection.setVisibility(View.GONE);
							doctorSpecialityList = response.body();
							// Deep links are acted on only after the list has loaded, because both
							// actions need it. A talk-to-patient link simulates the container
							// click, and a direct-record link runs the record tab's flow.
							if (mPref.isTalkToPatientDeepLink()) {
								talkToPatientContainer.performClick();
							} else if (mPref.isDirectRecordDeepLink()) {
								onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_record));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (response.code() == 401) {
					logOut();
				} else {
					showErrorToast();
					uploadProgressSection.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(Call<ArrayList<DoctorSpeciality>> call, Throwable t) {
				showErrorToast();
			}
		});
	}

	/**
	 * Called when the feed's progress dialog is dismissed. It does anything only when unreplied
	 * posts exist.
	 */
	@Override
	public void onProgressDialogDismissed(Fragment currentFragment) {
		if (count > 0) {
			// With default tab 0, it waits 1000 ms, then slides the secondary badge right by the
			// width difference over 1000 ms with acceleration and hides it at the end. For
			// example, a 120 px badge and a 40 px key shift it 80 px. Any other tab position hides
			// it at once.
			if (mPref.getMyPostDefaultTabPos() == 0) {
				//perform animation
				new Handler().postDelayed(() -> dummyNotificationKey.animate().setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {
					}

					@Override
					public void onAnimationEnd(Animator animator) {
						dummyNotificationKey.setVisibility(View.INVISIBLE);
						dummyNotificationHidden = true;
					}

					@Override
					public void onAnimationCancel(Animator animator) {

					}

					@Override
					public void onAnimationRepeat(Animator animator) {

					}
				}).translationXBy(dummyNotificationKey.getWidth() - notificationKey.getWidth())
						.setInterpolator(new AccelerateInterpolator(2f))
						.setDuration(1000).start(), 1000);

			} else {
				dummyNotificationKey.setVisibility(View.GONE);
				dummyNotificationHidden = true;
			}
		}

	}

	/**
	 * From any of the listed fragment types, back returns to the feed tab instead of leaving.
	 * Other types, such as the feed or unreplied list, or no fragment, fall through to the
	 * default.
	 */
	@Override
	public void onBackPressed() {
		if (currentFragment != null && currentFragment instanceof DoctorPostFragment) {
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient));
		} else if (currentFragment != null && currentFragment instanceof MyPatientFragment) {
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient));
		} else if (currentFragment != null && currentFragment instanceof SetUpAppointmentFragment) {
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient));
		} else if (currentFragment != null && currentFragment instanceof SetUpCompletedFragment) {
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient));
		} else if (currentFragment != null && currentFragment instanceof ScheduleAppointmentFragment) {
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient));
		} else if (currentFragment != null && currentFragment instanceof MyPostListFragment) {
			onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.btm_nav_my_patient));
		} else {
			super.onBackPressed();
		}
	}


	/**
	 * While the spinner shows, the whole window ignores touches, so hideProgress must follow or
	 * the screen stays untouchable.
	 */
	@Override
	public void showProgress() {
		if (progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
		// FLAG_NOT_TOUCHABLE makes the window pass no touch events to its views until the flag is
		// cleared in hideProgress.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	}

	@Override
	public void hideProgress() {
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	}

	/**
	 * Uploads one file to the user's upload path, with the dialog's horizontal bar tracking
	 * totalpercent out of 100.
	 */
	public void uploadFiles(File postFile) {
		File[] files = {postFile};
		showProgress("Uploading media ...");
		new FileUploader().uploadFiles(DOC_FILE_POST_URL + mPref.getUserId(), "file", files, new FileUploader.FileUploaderCallback() {

			@Override
			public void onError() {
				hideUploadProgress();
			}

			@Override
			public void onError(String errMessage) {
				hideUploadProgress();
				try {
					Utils.showAlertDialog(DoctorPatientActivity.this, "Upload Failed", errMessage);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinish(String[] responses) {
				// Each non-empty response with a fileUrl sets the pending post's media URL and
				// calls callPostApi, which closes the dialog. An empty response closes the dialog
				// and shows a generic error.
				for (int i = 0; i < responses.length; i++) {
					String resp = responses[i];
					Log.e("RESPONSE " + i, responses[i]);
					if (!TextUtils.isEmpty(resp)) {
						FileUploadSuccessResponse fileUploadSuccessResponse = new Gson().fromJson(resp, FileUploadSuccessResponse.class);
						if (fileUploadSuccessResponse != null && fileUploadSuccessResponse.getFileUrl() != null) {
							if (mediaDoctorPost != null) {
								postSection.setVisibility(View.VISIBLE);
								uploadProgressSection.setVisibility(View.GONE);
								mediaDoctorPost.setMediaUrl(fileUploadSuccessResponse.getFileUrl());
								callPostApi(mediaDoctorPost);
							}
						}
					} else {
						hideUploadProgress();
						Utils.showToast(getResources().getString(R.string.some_error), DoctorPatientActivity.this);
					}
				}
			}

			@Override
			public void onProgressUpdate(int currentpercent, int totalpercent, int msgNo) {
				updateProgress(totalpercent, "Uploading file ", "");
				Log.e("Progress Status", currentpercent + " " + totalpercent + " " + msgNo);
			}
		});
	}


	/**
	 * Here `file` is the main media and is uploaded only after the thumbnail succeeds.
	 */
	public void uploadThumbNailFiles(File file, File thumbnailFile, DoctorPostData doctorPostData) {
		File[] files = {thumbnailFile};
		showProgress("Uploading media ...");
		new FileUploader().uploadFiles(DOC_THUMB_POST_URL + mPref.getUserId(), "file", files, new FileUploader.FileUploaderCallback() {

			@Override
			public void onError() {
				hideUploadProgress();
			}

			@Override
			public void onError(String errMessage) {
				hideUploadProgress();
				showToast(errMessage);
			}

			@Override
			public void onFinish(String[] responses) {
				// Closes the thumbnail dialog first; uploadFiles then reopens it through
				// showProgress for the main file.
				hideUploadProgress();
				for (int i = 0; i < responses.length; i++) {
					String resp = responses[i];
					Log.e("RESPONSE " + i, responses[i]);
					if (!TextUtils.isEmpty(resp)) {
						FileUploadSuccessResponse fileUploadSuccessResponse = new Gson().fromJson(resp, FileUploadSuccessResponse.class);
						if (fileUploadSuccessResponse != null && fileUploadSuccessResponse.getFileUrl() != null) {
							doctorPostData.setMediaThumbnail(fileUploadSuccessResponse.getFileUrl());
							mediaDoctorPost = doctorPostData;
							uploadFiles(file);
						} else {
							Utils.showToast(getResources().getString(R.string.some_error), DoctorPatientActivity.this);
						}
					} else {
						Utils.showToast(getResources().getString(R.string.some_error), DoctorPatientActivity.this);
					}
				}
			}

			@Override
			public void onProgressUpdate(int currentpercent, int totalpercent, int msgNo) {
				updateProgress(totalpercent, "Uploading file ", "Please wait while we are setting things up for you...");
				Log.e("Progress Status", currentpercent + " " + totalpercent + " " + msgNo);
			}
		});
	}


	/**
	 * Sets the title, the message and the bar value, which showProgress(String) bounds to a
	 * maximum of 100.
	 */
	public void updateProgress(int val, String msg, String msg1) {
		pDialog.setTitle(msg);
		pDialog.setMessage(msg1);
		pDialog.setProgress(val);
	}

	/**
	 * Sets up the shared dialog as a non-cancelable horizontal bar. Any exception during setup or
	 * show is swallowed.
	 */
	public void showProgress(String fileName) {
		try {

			pDialog.setCancelable(false);
			pDialog.setTitle("Please wait");
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setMax(100);
			pDialog.setMessage(fileName);
			// Dismissing before showing means repeated calls reuse the one dialog instead of
			// stacking windows.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			pDialog.show();
		} catch (Exception ex) {

		}
	}

	/**
	 * Does nothing when the dialog is already hidden, and ignores any exception from dismiss.
	 */
	public void hideUploadProgress() {
		try {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
		} catch (Exception e) {
		}

	}

}
