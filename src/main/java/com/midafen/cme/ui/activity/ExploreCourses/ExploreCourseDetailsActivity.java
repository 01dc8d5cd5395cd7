/*
 * Shows the details of one course and lets the user enroll in it. onCreate reads a JSON course
 * from the launching intent, turns it into a model with Gson and hands it to attachList.
 * attachList fills the name, description, certificate, cover image and intro video button, starts
 * a timer that pages through organization logos, fills the module and expert lists and asks the
 * presenter whether the user is enrolled. getEnrolledInfo then sets up the enroll button and the
 * shared isEnrolled flag; the button opens a confirmation dialog whose onComplete callback asks
 * the presenter to enroll. enrollUserToCourse reacts to the enroll result with a snackbar, a
 * dialog that returns to the home screen, or a toast. A second attachList overload does the same
 * work for a CourseDetail model, taking experts and week entries from the model itself instead of
 * from a network call.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.helpers.MyVideoView;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.CourseDetails.CourseDetail;
import com.midafen.cme.model.ExploreCourses.CheckEnrollmentResponse;
import com.midafen.cme.model.ExploreCourses.ExploreCourseDetails;
import com.midafen.cme.ui.activity.Profile.ViewImageActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseExpertsResponse;
import com.midafen.cme.ui.activity.revampedModuleList.model.ExpertDetail;
import com.midafen.cme.ui.fragment.exploreCourse.EnrollConfirmationDialog;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreCourseDetailsActivity extends BaseActivity implements ExploreCourseDetailsView, EnrollConfirmationDialog.OnCompleteListener {

    /**
     * Used as the fragment tag when the enrolled message dialog is added.
     */
    private static final String TAG = ExploreCourseDetailsActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Gets its text in attachList only when the model has a non-null description.
     */
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.dataLL)
    LinearLayout dataLL;

    @BindView(R.id.course_nameTV)
    TextView courseNameTV;
    @BindView(R.id.creditPointApplicableTv)
    TextView creditPointApplicableTV;
    /**
     * Its text, tint and click listener all come from getEnrolledInfo.
     */
    @BindView(R.id.enrolledBtn)
    Button enrolledBtn;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.expertsList)
    TextView expertsList;

    @BindView(R.id.play_button)
    ImageButton playButton;

    @BindView(R.id.moduleList)
    TextView moduleList;

    /**
     * Holds the module rows: ModuleListAdapter for the revamped model and ModuleAdapter for
     * CourseDetail.
     */
    @BindView(R.id.recyclerViewModule)
    RecyclerView recyclerViewModule;

    /**
     * Shared by both expert lists. The network result in getCourseExperts and the CourseDetail
     * overload of attachList each set their own adapter on it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.credit_applicable_layout)
    RelativeLayout credit_applicable_layout;

    @BindView(R.id.certificate)
    TextView certificateLabel;

    @BindView(R.id.certificateImage)
    ImageView imageView;

    /**
     * A second copy of the certificate image; tapping it hides it together with zoomFL.
     */
    @BindView(R.id.certificateImageZoom)
    ImageView certificateImageZoom;

    @BindView(R.id.zoomFL)
    FrameLayout zoomFL;

    @BindView(R.id.descriptionHeading)
    TextView descriptionHeadingTV;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Pages organization logos through ImageAdapter, and the Timer set up in attachList advances
     * it.
     */
    @BindView(R.id.imageViewPager)
    ViewPager imageViewPager;

    /**
     * Course id used for analytics events and for the enroll request. It stays 0 until attachList
     * runs, so a back press before then logs 0.
     */
    private int courseId;
    /**
     * Holds the same id as courseId, set at the start of attachList, and is sent as CME_ID in the
     * enroll analytics map.
     */
    private int cmeID;


    @Inject
    PreferenceManager preferenceManager;

    @Inject
    ExploreCourseDetailsPresenter exploreCourseDetailsPresenter;

    /**
     * Static, so every instance of this activity shares it. It holds the slug from the most recent
     * attachList call and is what the enroll dialog receives.
     */
    private static String slug;

    @BindView(R.id.videoContainer)
    FrameLayout videoContainerFrameLayout;

    /**
     * Receives the course image, center-cropped, behind the play button.
     */
    @BindView(R.id.video_container)
    ImageView videoContainer;

    MediaController mediaController;
    MyVideoView videoView;

    /**
     * Routes the toolbar arrow through onBackPressed, so the back event is logged the same way as
     * for the system back key.
     */
    @OnClick(R.id.toolbar_back)
    void goBack() {
        onBackPressed();
    }

    /**
     * Builds the enroll confirmation dialog with the slug in its arguments under the key slug. The
     * framework keeps fragment arguments when the dialog is recreated, which constructor
     * parameters would not survive.
     */
    public static EnrollConfirmationDialog newInstance(String slug) {

        EnrollConfirmationDialog f = new EnrollConfirmationDialog();

        Bundle args = new Bundle();
        args.putString("slug", slug);
        f.setArguments(args);

        return f;
    }

    @Override
    protected int getLayout() {
        // requestWindowFeature must run before the window's content view is added, or the platform
        // throws. That is why the no-title and fullscreen flags are set here, in the method that
        // supplies the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_explore_course_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as not enrolled, the same value as the field initializer. Module taps and
        // onComplete treat the course as enrollable until getEnrolledInfo says otherwise.
        isEnrolled = 2;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The extra courseDetails is a JSON string. If the key is absent, getString gives null,
        // Gson returns null for a null string, and attachList then does nothing, leaving the
        // layout as inflated.
        if (getIntent().getExtras() != null) {
            Gson gson = new Gson();
            // Parses into the revamped CourseDetails model, so only the first attachList overload
            // is reached from here.
            com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails courseDetails = gson.fromJson(getIntent().getExtras().getString("courseDetails"), com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails.class);
            attachList(courseDetails);
        }
    }

    @Override
    public void onBackPressed() {
        // Logs a back-click event with the stored mobile number and courseId before the default
        // back handling finishes the activity.
        Utils.defaultFlurryEvent("BACK_BTN_CLK", preferenceManager.getMobileNumber(), courseId);
        super.onBackPressed();
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        exploreCourseDetailsPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        exploreCourseDetailsPresenter.detachView();
    }

    @Override
    public void setUp() {

    }

    /**
     * The Timer runs its own thread that keeps posting page changes to the pager; cancelling it
     * here stops the slideshow once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the toolbar home arrow this triggers onBackPressed and then still returns the
        // superclass result.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Pager adapter over an array of image URLs, one page per entry, each loaded by Glide with a
     * 5% thumbnail first. isViewFromObject and destroyItem cast the page to LinearLayout, so the
     * root of pager_list_item has to be a LinearLayout.
     */
    class ImageAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] imageList;

        public ImageAdapter(Context context, String[] imageList) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            // attachList builds this array only when there is at least one organization, so the
            // count it supplies is at least 1.
            return imageList.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so an identity
            // comparison is enough to match them.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching and then added by hand, because instantiateItem must add
            // the page to the container itself and return the object that identifies it.
            View itemView = mLayoutInflater.inflate(R.layout.pager_list_item, container, false);

            ImageView pageImage = (ImageView) itemView.findViewById(R.id.imageView);
            Glide.with(mContext)
                    .load(imageList[position])
                    .thumbnail(0.05f)
                    .into(pageImage);
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, which is also the key object
            // the pager holds for that position.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Owned by attachList, which cancels any earlier timer before creating a new one, and by
     * onDestroy, which cancels the last one.
     */
    Timer timer;

    /**
     * Fills the screen from the revamped CourseDetails model; a null model changes nothing. One
     * pass sets up the pager and timer, play button, description, module list, credit and
     * certificate views, and cover image, then starts the enrollment check and finally the expert
     * request.
     */
    @Override
    public void attachList(com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails exploreCourseDetails) {
        if (exploreCourseDetails != null) {
            cmeID = exploreCourseDetails.getId();
            if (exploreCourseDetails.getCourseOrganizations() != null && exploreCourseDetails.getCourseOrganizations().size() > 0) {
                // One pager entry per organization, in list order; an organization with a null
                // image still takes a page.
                int count = exploreCourseDetails.getCourseOrganizations().size();
                String[] image = new String[count];
                for (int i = 0; i < count; i++) {
                    image[i] = (exploreCourseDetails.getCourseOrganizations().get(i).getImage());
                }
                // The adapter holds this array, and the timer task below wraps using the same
                // array's length.
                ImageAdapter adapter = new ImageAdapter(this, image);
                imageViewPager.setAdapter(adapter);

                // cycle through the organization images every 3 seconds
                final TimerTask timerTask = new TimerTask() {
                    // Runs on the Timer's background thread, so the page change is posted to the
                    // pager's thread instead of being made here.
                    public void run() {
                        imageViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // Advances by one and wraps. With three images, page 2 goes to (2
                                // + 1) % 3 = 0, the first page; with one image it stays at 0.
                                imageViewPager.setCurrentItem((imageViewPager.getCurrentItem() + 1) % image.length);
                            }
                        });
                    }
                };
                // Without this, a second attachList call would leave the old timer running
                // alongside the new one.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first advance comes 3000 ms after scheduling, then again every 3000 ms. An
                // earlier Timer is cancelled first, and onDestroy cancels this one.
                timer.schedule(timerTask, 3000L, 3000L);
            }
            // The click handler is attached only for a non-empty intro video. Button visibility is
            // decided further down: it needs a non-null image and the same non-empty intro video.
            if (!TextUtils.isEmpty(exploreCourseDetails.getIntroVideo())) {
                // The lambda reads the intro video from the model at tap time and passes it to the
                // player activity as videoUrl.
                playButton.setOnClickListener(view -> {
                    Intent intent = new Intent(ExploreCourseDetailsActivity.this, NormalVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", exploreCourseDetails.getIntroVideo());
                    startActivity(intent);
                });
            }
            // When there is no description, only the heading is hidden. The description view keeps
            // its layout visibility, and its text is not set further down.
            if (exploreCourseDetails.getDescription() != null) {
                description.setVisibility(View.VISIBLE);
                descriptionHeadingTV.setVisibility(View.VISIBLE);
            } else {
                descriptionHeadingTV.setVisibility(View.GONE);
            }
            // Shows the modules heading when there is at least one module; with none, the heading
            // keeps its layout visibility. getModules must not return null here or in
            // ModuleListAdapter.
            if (exploreCourseDetails.getModules().size() > 0) {
                moduleList.setVisibility(View.VISIBLE);
            }
            courseNameTV.setVisibility(View.VISIBLE);
            // The credit layout follows this flag both ways: shown when it is true, gone
            // otherwise.
            if (exploreCourseDetails.getIsCreditPointsApplicable()) {
                credit_applicable_layout.setVisibility(View.VISIBLE);
            } else {
                credit_applicable_layout.setVisibility(View.GONE);
            }
            if (exploreCourseDetails.getCertificateImage() != null) {
                certificateLabel.setVisibility(View.VISIBLE);
            } else {
                certificateLabel.setVisibility(View.GONE);
            }
            // The certificate image is made visible and loaded even when the label above it was
            // hidden for a null certificate.
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(exploreCourseDetails.getCertificateImage())
                    .thumbnail(0.05f)
                    .into(imageView);

            // Loads the same certificate into the zoom view so it is ready whenever that view is
            // displayed.
            Glide.with(this)
                    .load(exploreCourseDetails.getCertificateImage())
                    .thumbnail(0.05f)
                    .into(certificateImageZoom);

            // Opens the certificate in ViewImageActivity, passing the same value under image_data.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ExploreCourseDetailsActivity.this, ViewImageActivity.class);
                    intent.putExtra("image_data", exploreCourseDetails.getCertificateImage());
                    startActivity(intent);
                }
            });
            certificateImageZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    certificateImageZoom.setVisibility(View.GONE);
                    zoomFL.setVisibility(View.GONE);
                }
            });
            // The course image fills videoContainer, center-cropped, as the cover behind the play
            // button.
            Glide.with(this).load(exploreCourseDetails.getImage()).thumbnail(0.05f).centerCrop().into(videoContainer);
            if (exploreCourseDetails.getImage() != null && !TextUtils.isEmpty(exploreCourseDetails.getIntroVideo())) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }
            // Starts the enrollment check with the stored access token. The enroll button is set
            // up later, in getEnrolledInfo.
            exploreCourseDetailsPresenter.isCourseEnrolled(exploreCourseDetails.getId(), preferenceManager.getAccessToken());
            courseId = exploreCourseDetails.getId();
            // Overwrites the static slug, which newInstance passes to the confirmation dialog.
            slug = exploreCourseDetails.getSlug();
            courseNameTV.setText(exploreCourseDetails.getName());
            if (exploreCourseDetails.getDescription() != null)
                description.setText(exploreCourseDetails.getDescription());
            // Module rows come from getModules on this model. Tapping a row while not enrolled
            // enrolls directly through onComplete.
            ModuleListAdapter adapter = new ModuleListAdapter(exploreCourseDetails);
            recyclerViewModule.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerViewModule.setLayoutManager(layoutManager);
            recyclerViewModule.setAdapter(adapter);
            // This model carries no experts, so they are fetched by slug. The list and its heading
            // appear only after that request returns with data.
            getCourseExperts(exploreCourseDetails.getId(), exploreCourseDetails.getSlug());
        }
    }

    /**
     * Fetches experts for a course slug using the shared header map and fills recyclerView with
     * ExpertDetailsAdapter. Retrofit delivers callbacks on the main thread on Android, so the
     * views can be touched directly.
     */
    private void getCourseExperts(int id, String slug) {
        //get expert details
        Utils
                .initializeRetro()
                .getCourseExpertsV3(Utils.getHeaderMap(ExploreCourseDetailsActivity.this), slug)
                .enqueue(new Callback<CourseExpertsResponse>() {
                    @Override
                    public void onResponse(Call<CourseExpertsResponse> call, Response<CourseExpertsResponse> response) {
                        // Needs a body and at least one expert. An error response has a null body,
                        // so the heading and list stay as they were.
                        if (response.body() != null && response.body().getExpertDetails().size() > 0) {
                            expertsList.setVisibility(View.VISIBLE);
                            ExpertDetailsAdapter adapter = new ExpertDetailsAdapter(response.body().getExpertDetails(), ExploreCourseDetailsActivity.this);
                            recyclerView.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ExploreCourseDetailsActivity.this, RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    // A failed request leaves the expert heading hidden or shown as the layout had
                    // it, and the list stays empty.
                    @Override
                    public void onFailure(Call<CourseExpertsResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Same flow for the CourseDetail model, with three differences. Experts come from
     * getCourseExperts in the model and are shown at once through ExploreCourseDetailsAdapter,
     * modules come from getWeeksInfo through ModuleAdapter, and no network request is made.
     */
    @Override
    public void attachList(CourseDetail exploreCourseDetails) {
        if (exploreCourseDetails != null) {
            cmeID = exploreCourseDetails.getId();
            if (exploreCourseDetails.getCourseOrganizations() != null && exploreCourseDetails.getCourseOrganizations().size() > 0) {
                int count = exploreCourseDetails.getCourseOrganizations().size();
                String[] image = new String[count];
                for (int i = 0; i < count; i++) {
                    image[i] = (exploreCourseDetails.getCourseOrganizations().get(i).getImage());
                }
                ImageAdapter adapter = new ImageAdapter(this, image);
                imageViewPager.setAdapter(adapter);

                // cycle through the organization images every 3 seconds
                final TimerTask timerTask = new TimerTask() {
                    public void run() {
                        imageViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                imageViewPager.setCurrentItem((imageViewPager.getCurrentItem() + 1) % image.length);
                            }
                        });
                    }
                };

                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first advance comes 3000 ms after scheduling and then every 3000 ms, until
                // the next attachList call or onDestroy cancels the timer.
                timer.schedule(timerTask, 3000L, 3000L);
            }
            if (!TextUtils.isEmpty(exploreCourseDetails.getIntroVideo())) {
                playButton.setOnClickListener(view -> {
                    Intent intent = new Intent(ExploreCourseDetailsActivity.this, NormalVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", exploreCourseDetails.getIntroVideo());
                    startActivity(intent);
                });
            }
            if (exploreCourseDetails.getDescription() != null) {
                description.setVisibility(View.VISIBLE);
                descriptionHeadingTV.setVisibility(View.VISIBLE);
            } else {
                descriptionHeadingTV.setVisibility(View.GONE);
            }
            // The heading shows only when the model carries experts; the same list feeds
            // ExploreCourseDetailsAdapter below.
            if (exploreCourseDetails.getCourseExperts().size() > 0) {
                expertsList.setVisibility(View.VISIBLE);
            }
            // getWeeksInfo drives both this heading and the rows of ModuleAdapter, so it must not
            // be null.
            if (exploreCourseDetails.getWeeksInfo().size() > 0) {
                moduleList.setVisibility(View.VISIBLE);
            }
            courseNameTV.setVisibility(View.VISIBLE);
            if (exploreCourseDetails.getCreditPointsApplicable()) {
                credit_applicable_layout.setVisibility(View.VISIBLE);
            } else {
                credit_applicable_layout.setVisibility(View.GONE);
            }
            if (exploreCourseDetails.getCertificateImage() != null) {
                certificateLabel.setVisibility(View.VISIBLE);
            } else {
                certificateLabel.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(exploreCourseDetails.getCertificateImage())
                    .thumbnail(0.05f)
                    .into(imageView);

            Glide.with(this)
                    .load(exploreCourseDetails.getCertificateImage())
                    .thumbnail(0.05f)
                    .into(certificateImageZoom);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExploreCourseDetailsActivity.this, ViewImageActivity.class);
                    intent.putExtra("image_data", exploreCourseDetails.getCertificateImage());
                    startActivity(intent);
                }
            });
            certificateImageZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    certificateImageZoom.setVisibility(View.GONE);
                    zoomFL.setVisibility(View.GONE);
                }
            });
            Glide.with(this).load(exploreCourseDetails.getImage()).thumbnail(0.05f).centerCrop().into(videoContainer);
            if (exploreCourseDetails.getImage() != null && !TextUtils.isEmpty(exploreCourseDetails.getIntroVideo())) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }
            // Same enrollment check as in the other overload; the button is set up once
            // getEnrolledInfo runs.
            exploreCourseDetailsPresenter.isCourseEnrolled(exploreCourseDetails.getId(), preferenceManager.getAccessToken());
            courseId = exploreCourseDetails.getId();
            slug = exploreCourseDetails.getSlug();
            courseNameTV.setText(exploreCourseDetails.getName());
            if (exploreCourseDetails.getDescription() != null)
                description.setText(exploreCourseDetails.getDescription());
            // Experts go into recyclerView straight from the model, without the placeholder and
            // error image that ExpertDetailsAdapter uses.
            ExploreCourseDetailsAdapter adapter = new ExploreCourseDetailsAdapter(exploreCourseDetails, this);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Week entries fill the module list. Tapping a row while isEnrolled is 2 enrolls
            // without showing the dialog.
            ModuleAdapter adapter1 = new ModuleAdapter(exploreCourseDetails);
            recyclerViewModule.setHasFixedSize(true);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerViewModule.setLayoutManager(layoutManager1);
            recyclerViewModule.setAdapter(adapter1);
        }
    }

    /**
     * 1 means enrolled and 2 means not enrolled. After creation only getEnrolledInfo changes it,
     * and onComplete and module row taps enroll only while it is 2.
     */
    private int isEnrolled = 2;

    /**
     * Turns the enrollment answer into the button. Enrolled gives the label Enrolled, the
     * enrol_button_color tint, flag 1, and no click listener from this branch. Not enrolled gives
     * Enroll now, the accent tint, flag 2, and a listener that logs analytics and opens the
     * confirmation dialog.
     */
    @Override
    public void getEnrolledInfo(CheckEnrollmentResponse checkEnrollmentResponse) {
        if (checkEnrollmentResponse.isEnrolled()) {
            isEnrolled = 1;
            enrolledBtn.setVisibility(View.VISIBLE);
            enrolledBtn.setText("Enrolled");
            enrolledBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.enrol_button_color)));
        } else {
            enrolledBtn.setVisibility(View.VISIBLE);
            enrolledBtn.setText("Enroll now");
            enrolledBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            isEnrolled = 2;
            if (!checkEnrollmentResponse.isEnrolled()) {
                enrolledBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The analytics map is built and sent inside try, so any exception there
                        // is printed and the dialog below still opens.
                        try {
                            HashMap<String, Object> map = new HashMap<>();

                            map.put("USER_ID", preferenceManager.getUserId());
                            map.put("MOBILE_NUMBER", preferenceManager.getMobileNumber());
                            // CME_NAME is whatever the course name view shows at tap time.
                            map.put("CME_NAME", courseNameTV.getText().toString());
                            map.put("CME_ID", cmeID);
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ENROLL", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Logs the enroll click with the mobile number and courseId, separately
                        // from the map above.
                        Utils.defaultFlurryEvent("ENROL_CLK", preferenceManager.getMobileNumber(), courseId);
                        // The confirmation dialog asks for an optional rep code and hands it to
                        // onComplete, which enrolls.
                        newInstance(slug).show(getSupportFragmentManager(), "enroll_confirmation");
                    }
                });
            }
        }
    }

    /**
     * Handles the enroll result. A 200 code whose user course status contains INVITED shows a
     * snackbar; any other 200 shows the enrolled message dialog; any other code shows a toast and
     * leaves the screen as it is.
     */
    @Override
    public void enrollUserToCourse(ExploreCourseDetails exploreCourseDetails) {
        if (exploreCourseDetails.getResponseCode() == 200) {

            if ((exploreCourseDetails.getCourseDetails() != null) &&
                    (exploreCourseDetails.getCourseDetails().getUserCourseStatus() != null) &&
                    exploreCourseDetails.getCourseDetails().getUserCourseStatus().contains("INVITED")) {
                // Uses the server message when it is non-empty, and the fixed text Invited
                // Successfully otherwise.
                String msg = TextUtils.isEmpty(exploreCourseDetails.getMessage()) ? "Invited Successfully" : exploreCourseDetails.getMessage();
                // The snackbar stays until OK is pressed, and OK goes to the home screen.
                showMsgSnackbar(msg, R.id.activity_explore_course_details);
            } else {

                try {
                    EnrolledMessagingDialogFragment fragment = EnrolledMessagingDialogFragment.newInstance();
                    // When the dialog reports back, the home activity opens with HOME_FRAGMENT
                    // under home_new_intent_data and this activity finishes.
                    fragment.setEnrolledMessagingDialogFragmentListener(() -> {
                        Intent intent = new Intent(ExploreCourseDetailsActivity.this, HomeActivity.class);
                        intent.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
                        startActivity(intent);
                        finish();
                    });
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // state was saved, when a normal commit would throw. The catch below still
                    // handles any IllegalStateException from the transaction.
                    getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();

                } catch (IllegalStateException e) {
                    // Used when the fragment cannot be added: it goes straight to the home screen
                    // with the same extra and finishes, skipping the message.
                    Intent intent = new Intent(ExploreCourseDetailsActivity.this, HomeActivity.class);
                    intent.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);

                    startActivity(intent);
                    finish();
                }
            }

        } else {

            // Any non-200 code lands here. The application context is used, so the toast does not
            // depend on this activity.
            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Lists the experts of a CourseDetail, reading getCourseExperts on every bind and count. That
     * list must not change size while shown unless the adapter is notified. Uses the same row
     * layout as ExpertDetailsAdapter.
     */
    class ExploreCourseDetailsAdapter extends RecyclerView.Adapter<ExploreCourseDetailsAdapter.ExpertCardViewHolder> {
        CourseDetail exploreCourseDetails;
        Context context;

        ExploreCourseDetailsAdapter(CourseDetail exploreCourseDetails, Context context) {
            this.exploreCourseDetails = exploreCourseDetails;
            this.context = context;
        }

        class ExpertCardViewHolder extends RecyclerView.ViewHolder {
            private ImageView profilePic;
            private TextView name;
            private TextView qualification;


            public ExpertCardViewHolder(View itemView) {

                super(itemView);
                profilePic = itemView.findViewById(R.id.doctorProfilePic);
                name = itemView.findViewById(R.id.doctorNameTV);
                qualification = itemView.findViewById(R.id.qualificationTV);
            }

        }

        @Override
        public ExpertCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.explore_course_details_doctors, parent, false);
            return new ExpertCardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ExpertCardViewHolder viewHolder, int i) {
            // Loads with a 5% thumbnail first and no placeholder or error image.
            Glide.with(ExploreCourseDetailsActivity.this)
                    .load(exploreCourseDetails.getCourseExperts().get(i).getProfilePic())
                    .thumbnail(0.05f)
                    .into(viewHolder.profilePic);
            viewHolder.name.setText(exploreCourseDetails.getCourseExperts().get(i).getName());
            viewHolder.qualification.setText(exploreCourseDetails.getCourseExperts().get(i).getQualification());
        }

        @Override
        public int getItemCount() {
            return exploreCourseDetails.getCourseExperts().size();
        }

    }


    /**
     * Shows an indefinite snackbar on the view with the given id, with an OK action that opens the
     * home screen and finishes this activity. It styles the snackbar with an accent background,
     * primary-dark action text and a white message, then plays the default notification sound.
     */
    public void showMsgSnackbar(String msg, int id) {
        Snackbar snackbar = Snackbar
                .make(findViewById(id), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(ExploreCourseDetailsActivity.this, HomeActivity.class);
                        intent.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
                        startActivity(intent);
                        finish();
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // snackbar_text is the message view inside the Material snackbar layout, and its text
        // color is set on that view directly.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
        // The sound is tried only after the snackbar is shown. getRingtone can return null, and
        // the catch logs that or any other failure without affecting the snackbar.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            Log.d("Catch Exception", e.toString());
        }
    }


    /**
     * Called with the dialog's text, or with null from a module row tap. It enrolls through the
     * presenter with the access token and user id only while isEnrolled is 2, so a call once the
     * course is known to be enrolled does nothing.
     */
    @Override
    public void onComplete(String message) {
        if (isEnrolled == 2)
            exploreCourseDetailsPresenter.enrollUser(courseId,
                    preferenceManager.getAccessToken(),
                    preferenceManager.getUserId(), message, this);
    }

    /**
     * Lists the experts from the network response in getCourseExperts. Each row shows a circular
     * progress placeholder while loading and ic_doctor if the picture fails.
     */
    class ExpertDetailsAdapter extends RecyclerView.Adapter<ExpertDetailsAdapter.ExpertCardViewHolder> {
        List<ExpertDetail> expertDetail;
        Context context;

        ExpertDetailsAdapter(List<ExpertDetail> expertDetail, Context context) {
            this.expertDetail = expertDetail;
            this.context = context;
        }

        class ExpertCardViewHolder extends RecyclerView.ViewHolder {
            private ImageView profilePic;
            private TextView name;
            private TextView qualification;


            public ExpertCardViewHolder(View itemView) {

                super(itemView);
                profilePic = itemView.findViewById(R.id.doctorProfilePic);
                name = itemView.findViewById(R.id.doctorNameTV);
                qualification = itemView.findViewById(R.id.qualificationTV);
            }

        }

        @Override
        public ExpertCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.explore_course_details_doctors, parent, false);
            return new ExpertCardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ExpertCardViewHolder viewHolder, int i) {
            Glide.with(ExploreCourseDetailsActivity.this)
                    .load(expertDetail.get(i).getProfilePic())
                    .thumbnail(0.05f)
                    .placeholder(Utils.getCircularProgress((viewHolder.profilePic)))
                    .error(R.drawable.ic_doctor)
                    .into(viewHolder.profilePic);
            // Uses getExpertName here, while the CourseDetail adapter uses getName on its own
            // expert type.
            viewHolder.name.setText(expertDetail.get(i).getExpertName());
            viewHolder.qualification.setText(expertDetail.get(i).getQualification());
        }

        @Override
        public int getItemCount() {
            return expertDetail.size();
        }

    }

    /**
     * Module rows for the revamped model, one row per entry of getModules, with the title in
     * moduleTV and the name in moduleNameTV.
     */
    class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ModuleCardViewHolder> {

        private com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails exploreCourseDetails;

        ModuleListAdapter(com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails exploreCourseDetails) {
            this.exploreCourseDetails = exploreCourseDetails;
        }

        class ModuleCardViewHolder extends RecyclerView.ViewHolder {
            private TextView moduleNameTV;
            private TextView moduleTV;

            public ModuleCardViewHolder(View itemView) {

                super(itemView);
                moduleNameTV = itemView.findViewById(R.id.module_course_nameTV);
                moduleTV = itemView.findViewById(R.id.moduleTV);

            }

        }

        @Override
        public ModuleCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.explore_course_modules, parent, false);
            return new ModuleCardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ModuleCardViewHolder viewHolder, int i) {
            viewHolder.moduleTV.setText(exploreCourseDetails.getModules().get(i).getTitle());
            viewHolder.moduleNameTV.setText(exploreCourseDetails.getModules().get(i).getName());
            // A new listener is set on every bind, replacing the one from the row's previous
            // position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only when not enrolled does a tap log the enroll click and enroll at once by
                    // calling onComplete with no message, without the confirmation dialog. Once
                    // getEnrolledInfo sets the flag to 1, the tap does nothing.
                    if (isEnrolled == 2) {
                        Utils.defaultFlurryEvent("ENROL_CLK", preferenceManager.getMobileNumber(), courseId);
                        onComplete(null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return exploreCourseDetails.getModules().size();
        }

    }

    /**
     * Same as ModuleListAdapter but for CourseDetail, with one row per entry of getWeeksInfo.
     */
    class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleCardViewHolder> {

        private CourseDetail exploreCourseDetails;

        ModuleAdapter(CourseDetail exploreCourseDetails) {
            this.exploreCourseDetails = exploreCourseDetails;
        }

        class ModuleCardViewHolder extends RecyclerView.ViewHolder {
            private TextView moduleNameTV;
            private TextView moduleTV;

            public ModuleCardViewHolder(View itemView) {

                super(itemView);
                moduleNameTV = itemView.findViewById(R.id.module_course_nameTV);
                moduleTV = itemView.findViewById(R.id.moduleTV);

            }

        }

        @Override
        public ModuleCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.explore_course_modules, parent, false);
            return new ModuleCardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ModuleCardViewHolder viewHolder, int i) {
            viewHolder.moduleTV.setText(exploreCourseDetails.getWeeksInfo().get(i).getTitle());
            viewHolder.moduleNameTV.setText(exploreCourseDetails.getWeeksInfo().get(i).getName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as the other module adapter: a tap while the flag is 2 logs
                    // ENROL_CLK and calls onComplete(null), skipping the dialog.
                    if (isEnrolled == 2) {
                        Utils.defaultFlurryEvent("ENROL_CLK", preferenceManager.getMobileNumber(), courseId);
                        onComplete(null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return exploreCourseDetails.getWeeksInfo().size();
        }

    }
}
