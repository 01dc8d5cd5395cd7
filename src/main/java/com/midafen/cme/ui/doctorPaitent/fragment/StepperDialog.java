/*
 * Runs a paged dialog in which a doctor builds a post. The doctor picks a speciality, picks a
 * topic (or types an "Other" title), picks text, image or video content, and reaches a final page
 * that shows a preview and a Post button. A ViewFlipper holds the pages, and a second flipper,
 * viewProgress, is stepped forward and back in lockstep with it. The fade-in listener on the
 * flipper sets which buttons show for the page that is arriving. Camera, gallery, trimmer and
 * cropper results come back through onActivityResult, which fills mediaFile, thumbnailFile and
 * POST_TYPE and then advances. The Post button passes doctorPostData and those files to the
 * StepperDialogSetListener, so a listener must be set before that button is tapped.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.doctorPaitent.activity.VideoTrimmerActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.DoctorSpecialitiesAdapter;
import com.midafen.cme.ui.doctorPaitent.model.DoctorSpeciality;
import com.midafen.cme.ui.doctorPaitent.model.Title;
import com.midafen.cme.ui.doctorPaitent.model.postModel.DoctorPostData;
import com.midafen.cme.ui.doctorPaitent.model.postModel.SubSpeciality;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.inappCamera.CameraActivity;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that permission results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied. Implements
 * DoctorSpecialitiesAdapter.OnItemClickListener so a tap on a speciality row calls onItemClick,
 * which moves the dialog to the topic page.
 */
public class StepperDialog extends DialogFragment implements EasyPermissions.PermissionCallbacks, DoctorSpecialitiesAdapter.OnItemClickListener {

    /**
     * Request code for the system video-capture intent started by openVideoCapture. Its result
     * goes to trimming through the picked-file path, which resolves a real path from the Uri.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Bundle key under which newInstance stores the speciality list and onCreate reads it back.
     */
    private static final String doctorSpecialitiesKey = "jsonStrDoctorSpecialities";
    /**
     * Request code for the in-app CameraActivity recording. Its result Uri path is used as it
     * stands, and videos of 300000 KB or more are still sent to the trimmer.
     */
    private static final int REQUEST_VIDEO_DIRECT_RECORD = 1989;
    static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    /**
     * Bundle key for the flag that switches the dialog into recording-instruction mode.
     */
    private static final String showStepInstruction = "showStepInstruction";
    private static final String TAG = "StepperDialog";
    /**
     * viewFlipper holds the step pages. viewProgress is moved with every showNext or showPrevious
     * on viewFlipper so that the progress display stays on the matching index.
     */
    private ViewFlipper viewFlipper, viewProgress;
    /**
     * Written by the chooser click handlers and by the video and crop results. It is read when
     * step4 appears, to choose the preview, and on Post, to choose the media type string.
     */
    private int POST_TYPE = 0; // 0 -> none, 1 -> text, 2 -> video, 3 -> image
    /**
     * Kept as fields because onViewCreated removes one of them from the flipper. instructionView
     * is removed in chooser mode and step3View is removed in instruction mode.
     */
    private View dummySpace, instructionView, step3View;
    private EditText step2EditPostTitle, step4EditPostTitle, postDescEditText;
    private Spinner step2SpecialitySpinner, step4SpecialitySpinner;
    private LinearLayout step2PostTitle, step4PostTitle, postDesc, step1RecyclerVwLyt;
    private Context mContext;
    private AppConfigModel appConfigModel;
    private ArrayList<String> permission = new ArrayList<String>();
    private CardView assetPreview;
    private ImageView dialogImage, previewImg;
    private TextView step1SpecialityText, chooseVideo, chooseText, chooseImage;
    private ArrayAdapter<Title> titleArrayAdapter;
    /**
     * path is set by sendForTrimming to the file path of the chosen or recorded video before the
     * extension and size checks run.
     */
    private String path, url, thumburl;
    /**
     * Size of the video being trimmed, in KB after the division in sendForTrimming.
     */
    private long length;
    private ArrayList<DoctorSpeciality> doctorSpecialities;
    /**
     * onlyOneSpeciality is true when the list has exactly one entry; it hides the list and lets
     * Next pick that entry. showInstruction comes from the arguments and selects recording mode
     * over the three-way chooser.
     */
    private boolean onlyOneSpeciality, showInstruction;
    /**
     * Filled as the pages progress. The sub-speciality is set when a speciality is chosen, and the
     * title, media type and text are set when Post passes validation.
     */
    private DoctorPostData doctorPostData = new DoctorPostData();
    PreferenceManager mPref;
    /**
     * Thumbnail made from the trimmed video. When it is non-null, step4 shows it as the preview;
     * when it is null, the preview card is hidden.
     */
    private Bitmap bmThumbnail;
    private String videoFileURI;
    /**
     * mediaFile holds the trimmed video or the cropped image, whichever result arrived last.
     * thumbnailFile is written only for videos, into the cache directory. Both stay null until
     * such a result sets them.
     */
    private File mediaFile, thumbnailFile;
    /**
     * File path of the cropped image, shown as the step4 preview for image posts. The image
     * chooser click clears it before each new pick.
     */
    private String imageFileURI;
    private NunitoRegular instruction1,instruction2,instruction3,instruction4;
    private StepperDialogSetListener stepperDialogSetListener;
    /**
     * Packs the speciality list and the instruction flag into the arguments. onCreate relies on
     * these, and onViewCreated calls size() on the list, so the dialog has to be built through
     * this method.
     */
    public static StepperDialog newInstance(ArrayList<DoctorSpeciality> doctorSpecialities, Boolean showInstructionForRecording) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(doctorSpecialitiesKey, doctorSpecialities);
        args.putBoolean(showStepInstruction, showInstructionForRecording);
        StepperDialog fragment = new StepperDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holder that receives onPostClicked and onDismiss. onPostClicked is called without a null
     * check, so this must be set before the user reaches Post.
     */
    public void setStepperDialogSetListener(StepperDialogSetListener stepperDialogSetListener) {
        this.stepperDialogSetListener = stepperDialogSetListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            doctorSpecialities = getArguments().getParcelableArrayList(doctorSpecialitiesKey);
            showInstruction = getArguments().getBoolean(showStepInstruction, false);
        }
        // App-wide config read once here. In instruction mode it supplies the instruction texts.
        appConfigModel = MidafenApplication.appConfigModel;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stepper_dialog, container, false);
        // Clears the window background so the layout's own shape shows, and drops the title bar.
        // The feature is requested here, before the dialog's content view is attached, because
        // window features must be requested before content is set.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        instructionView = root.findViewById(R.id.stepInstruction1);
        step3View = root.findViewById(R.id.step3);
        return root;
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the same preference singleton already fetched in onAttach, so mPref is set before
        // any listener below uses it.
        mPref = PreferenceManager.instance(mContext);

        ImageView crossBtn = view.findViewById(R.id.cross);
        // dismiss() leads to onDismiss, which passes the dismissal on to the listener while the
        // fragment is still attached.
        crossBtn.setOnClickListener(v -> {
            dismiss();
        });

        viewFlipper = view.findViewById(R.id.viewContainer);
        viewProgress = view.findViewById(R.id.viewProgress);
        step2SpecialitySpinner = view.findViewById(R.id.step2SpecialitySpinner);
        step4SpecialitySpinner = view.findViewById(R.id.step4SpecialitySpinner);

        step2PostTitle = view.findViewById(R.id.step2PostTitle);
        step4PostTitle = view.findViewById(R.id.step4PostTitle);
        postDesc = view.findViewById(R.id.postDesc);
        step2EditPostTitle = view.findViewById(R.id.step2EditPostTitle);
        step4EditPostTitle = view.findViewById(R.id.step4EditPostTitle);
        postDescEditText = view.findViewById(R.id.postDescEditText);
        dummySpace = view.findViewById(R.id.dummySpace);

        assetPreview = view.findViewById(R.id.assetPreview);
        previewImg = view.findViewById(R.id.previewImg);

        // The fade-in animation is the hook for per-page button setup. Its listener below runs on
        // every showNext and showPrevious, so visibility rules belong in that listener, not in the
        // click handlers.
        Animation in = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        viewFlipper.setInAnimation(in);

        step1SpecialityText = view.findViewById(R.id.step1SpecialityText);
        step1RecyclerVwLyt = view.findViewById(R.id.step1RecyclerVwLyt);
        // Chooser mode removes the instruction page and wires the image, text and video cards.
        // Each card logs an analytics event with the user id, the mobile number and the chosen
        // type; failures in that logging are printed and do not block the action.
        if (!showInstruction) {
            viewFlipper.removeView(instructionView);
            chooseImage = view.findViewById(R.id.chooseImage);
            chooseText = view.findViewById(R.id.chooseText);
            chooseVideo = view.findViewById(R.id.chooseVideo);
            // Image posts do not advance here. POST_TYPE becomes 3 and the flipper moves only
            // after the cropper returns an existing file.
            chooseImage.setOnClickListener(view13 -> {
                try {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("POST_TYPE", "IMG");
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_TYPE", attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imageFileURI= "";
                chooseImage();
            });

            // Text posts need no media, so POST_TYPE is set to 1 and both flippers advance at
            // once.
            chooseText.setOnClickListener(view12 -> {
                try {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("POST_TYPE", "TEXT");
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_TYPE", attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                POST_TYPE = 1;
                viewProgress.showNext();
                viewFlipper.showNext();
            });

            // POST_TYPE is set to 2 before the permission check. The flipper advances later, when
            // the trimmer returns under request code 5009.
            chooseVideo.setOnClickListener(view1 -> {
                try {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("POST_TYPE", "VIDEO");
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_TYPE", attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                POST_TYPE = 2;
                checkPermissionAndProceedCamera();
            });
        } else {
            // Instruction mode removes step3, the media chooser, because Next on step2 opens the
            // recorder directly. Three instruction labels take their text from the app config.
            viewFlipper.removeView(step3View);
            instruction1=view.findViewById(R.id.instruction1);
            instruction2=view.findViewById(R.id.instruction2);
            instruction3=view.findViewById(R.id.instruction3);
            instruction4=view.findViewById(R.id.instruction4);
            instruction1.setText(appConfigModel.getInstructionpop1());
            instruction2.setText(appConfigModel.getInstructionpop2());
            instruction3.setText(appConfigModel.getInstructionpop3());
        }

        Button goBack = view.findViewById(R.id.goBackBtn);
        Button goNext = view.findViewById(R.id.nextBtn);

        LinearLayout buttonHolder = view.findViewById(R.id.buttonHolder);

        // The RecyclerView is looked up inside the step1 page, and the fragment is registered as
        // the adapter's click receiver so that a row tap calls onItemClick.
        RecyclerView doctorSpecialityRecyclerVw = view.findViewById(R.id.step1).findViewById(R.id.doctorSpecialityRecyclerVw);
        doctorSpecialityRecyclerVw.setLayoutManager(new LinearLayoutManager(getActivity()));
        DoctorSpecialitiesAdapter adapter = new DoctorSpecialitiesAdapter(doctorSpecialities);
        adapter.setActionModeReceiver(this);
        doctorSpecialityRecyclerVw.setAdapter(adapter);
        // The work is posted so that it runs after the list's first layout, when view holders can
        // exist for the deep-link click below.
        doctorSpecialityRecyclerVw.post(new Runnable() {
            @Override
            public void run() {
                // Talk-to-patient deep link: finds the stored speciality's index and clicks its
                // row. If the row has no view holder yet, requireNonNull throws, and the catch
                // calls onItemClick directly instead. Both preference values are reset afterwards
                // so the link acts only once.
                if (mPref.isTalkToPatientDeepLink() && mPref.getSpecialityId()!= 0){
                    int position=PatientDoctorUtils.getItemIndexFromArrayList(doctorSpecialities,mPref.getSpecialityId(),DoctorSpeciality.class);
                    if (position!=-1) {
                        try {
                            Objects.requireNonNull(doctorSpecialityRecyclerVw.findViewHolderForAdapterPosition(position)).itemView.performClick();
                        } catch (Exception e){
                            onItemClick(doctorSpecialities.get(position));
                        }
                    }
                    mPref.setIsTalkToPatientDeepLink(false);
                    mPref.setSpecialityId("0");
                } else if (mPref.isDirectRecordDeepLink() && mPref.getSpecialityId()!= 0){
                    viewProgress.showNext();
                    viewFlipper.showNext();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int position=PatientDoctorUtils.getItemIndexFromArrayList(doctorSpecialities,mPref.getSpecialityId(),DoctorSpeciality.class);
                            if (position!=-1) {
                                try {
                                    Objects.requireNonNull(doctorSpecialityRecyclerVw.findViewHolderForAdapterPosition(position)).itemView.performClick();
                                } catch (Exception e){
                                    onItemClick(doctorSpecialities.get(position));
                                }
                            }
                            mPref.setIsDirectRecordDeepLink(false);
                            mPref.setSpecialityId("0");
                        }
                    },500);
                }
            }
        });
        // With one speciality, its name is shown and the list is hidden, and Next on step1 uses
        // that entry. With more than one, the list is shown for a tap. With an empty list, neither
        // branch runs, so onlyOneSpeciality stays false and the text is left unchanged.
        if (doctorSpecialities.size() == 1) {
            onlyOneSpeciality = true;
            step1SpecialityText.setText("You can post contents related to your speciality in "+doctorSpecialities.get(0).getName());
            step1RecyclerVwLyt.setVisibility(View.GONE);
        } else if (doctorSpecialities.size() > 1) {
            onlyOneSpeciality = false;
            step1SpecialityText.setText("Which speciality relates to the post?");
            step1RecyclerVwLyt.setVisibility(View.VISIBLE);
        }

        // In chooser mode, the button row stays invisible until a page that needs it fades in.
        // Instruction mode starts on its instruction page, so only Next is shown.
        if (!showInstruction) {
            buttonHolder.setVisibility(View.INVISIBLE);
        } else {
            buttonHolder.setVisibility(View.VISIBLE);
            goBack.setVisibility(View.GONE);
            dummySpace.setVisibility(View.GONE);
            goNext.setVisibility(View.VISIBLE);
        }

        // onAnimationStart runs after the flipper has already switched children. getCurrentView
        // therefore returns the incoming page, and the switch on its id sets the Back and Next
        // buttons, the spacer and the description block for that page.
        viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d(TAG, "onAnimationStart " + viewFlipper.getDisplayedChild());
                switch (viewFlipper.getCurrentView().getId()) {
                    // With one speciality, step1 offers Next, because the hidden list cannot be
                    // tapped. With several, Next is hidden and a row tap advances instead. In
                    // instruction mode, Back stays visible on step1 so the user can return to the
                    // instruction page.
                    case R.id.step1:
                        if (!showInstruction) {
                            if (onlyOneSpeciality) {
                                buttonHolder.setVisibility(View.VISIBLE);
                                postDesc.setVisibility(View.GONE);
                                goBack.setVisibility(View.GONE);
                                dummySpace.setVisibility(View.GONE);
                                goNext.setVisibility(View.VISIBLE);
                            } else {
                                buttonHolder.setVisibility(View.INVISIBLE);
                                postDesc.setVisibility(View.GONE);
                            }
                        } else {
                            if (onlyOneSpeciality) {
                                buttonHolder.setVisibility(View.VISIBLE);
                                postDesc.setVisibility(View.GONE);
                                goBack.setVisibility(View.VISIBLE);
                                dummySpace.setVisibility(View.VISIBLE);
                                goNext.setVisibility(View.VISIBLE);
                            } else {
                                buttonHolder.setVisibility(View.VISIBLE);
                                postDesc.setVisibility(View.GONE);
                                goBack.setVisibility(View.VISIBLE);
                                dummySpace.setVisibility(View.GONE);
                                goNext.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case R.id.step2:
                        buttonHolder.setVisibility(View.VISIBLE);
                        dummySpace.setVisibility(View.VISIBLE);
                        goBack.setVisibility(View.VISIBLE);
                        goNext.setVisibility(View.VISIBLE);
                        goNext.setText("Next");
                        postDesc.setVisibility(View.GONE);
                        break;
                    // On the chooser page, Next is hidden because tapping a card, or getting a
                    // media result, is what advances.
                    case R.id.step3:
                        buttonHolder.setVisibility(View.VISIBLE);
                        goBack.setVisibility(View.VISIBLE);
                        goNext.setVisibility(View.GONE);
                        dummySpace.setVisibility(View.GONE);
                        goNext.setText("Next");
                        postDesc.setVisibility(View.GONE);
                        break;
                    case R.id.step4:
                        buttonHolder.setVisibility(View.VISIBLE);
                        goBack.setVisibility(View.VISIBLE);
                        goNext.setVisibility(View.VISIBLE);
                        goNext.setText("Post");
                        dummySpace.setVisibility(View.VISIBLE);
                        // Text post: the description box is shown. It is given 4 lines when no
                        // custom title field is visible, so the description takes that space.
                        if (POST_TYPE == 1) {
                            if (step4EditPostTitle.getVisibility() == View.GONE) {
                                postDescEditText.setLines(4);
                            }
                            postDescEditText.setVisibility(View.VISIBLE);
                            postDesc.setVisibility(View.VISIBLE);

                            assetPreview.setVisibility(View.GONE);
                            previewImg.setVisibility(View.GONE);

                        } else if (POST_TYPE == 2) {
                            postDescEditText.setVisibility(View.INVISIBLE);
                            postDesc.setVisibility(View.GONE);
                            if (bmThumbnail != null) {
                                assetPreview.setVisibility(View.VISIBLE);
                                previewImg.setVisibility(View.VISIBLE);
                                previewImg.setImageBitmap(bmThumbnail);
                            } else {
                                assetPreview.setVisibility(View.GONE);
                                previewImg.setVisibility(View.GONE);
                            }
                        } else if (POST_TYPE == 3) {
                            postDescEditText.setVisibility(View.INVISIBLE);
                            postDesc.setVisibility(View.GONE);
                            if (imageFileURI != null) {
                                assetPreview.setVisibility(View.VISIBLE);
                                previewImg.setVisibility(View.VISIBLE);
                                previewImg.setImageURI(Uri.parse(imageFileURI));
                            } else {
                                assetPreview.setVisibility(View.GONE);
                                previewImg.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // The instruction page only moves forward, so Back is hidden.
                    case R.id.stepInstruction1:
                        buttonHolder.setVisibility(View.VISIBLE);
                        goBack.setVisibility(View.GONE);
                        goNext.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d(TAG, "onAnimationEnd " + viewFlipper.getDisplayedChild());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // When the page at index 3 is shown, the trimmed step4 title is copied into the step2
        // field (or the step2 field is cleared) before going back, so an "Other" title typed late
        // is kept. At index 0 there is no page to return to, so the button row is simply hidden.
        goBack.setOnClickListener(view1 -> {
            if (viewFlipper.getDisplayedChild() > 0) {
                if (viewFlipper.getDisplayedChild() == 3) {
                    if (step4EditPostTitle.getText().toString().trim().isEmpty()) {
                        step2EditPostTitle.setText("");
                    } else {
                        step2EditPostTitle.setText(step4EditPostTitle.getText().toString().trim());
                    }
                    viewProgress.showPrevious();
                    viewFlipper.showPrevious();
                } else {
                    viewProgress.showPrevious();
                    viewFlipper.showPrevious();
                }
            } else {
                buttonHolder.setVisibility(View.INVISIBLE);
            }
        });

        // Next acts according to the id of the page currently shown, not its index. This keeps it
        // correct after onViewCreated has removed either step3 or the instruction page.
        goNext.setOnClickListener(view12 -> {
            switch (viewFlipper.getCurrentView().getId()) {
                case R.id.step1:
                case R.id.stepInstruction1:
                    // With a single speciality, no row tap happens, so this repeats onItemClick's
                    // setup for entry 0 before advancing. With several, the flipper just advances,
                    // and onItemClick builds the topic list when a row is tapped.
                    if (onlyOneSpeciality) {
                        DoctorSpeciality doctorSpeciality = doctorSpecialities.get(0);
                        SubSpeciality subSpeciality = new SubSpeciality();
                        subSpeciality.setId(doctorSpeciality.getId());
                        subSpeciality.setProjectId(doctorSpeciality.getProjectId());
                        doctorPostData.setSubSpeciality(subSpeciality);
                        // A placeholder title with id 0L goes first, so position 0 of both
                        // spinners is the "please select" entry. The speciality's own titles
                        // follow from position 1.
                        Title common = new Title(getResources().getString(R.string.please_select_topic), 0L);
                        List<Title> customTitles = new ArrayList<>();
                        customTitles.add(common);
                        if (doctorSpeciality.getTitles().size() > 0) {
                            customTitles.addAll(doctorSpeciality.getTitles());
                        }
                        titleArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, customTitles);
                        titleArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Both spinners share one adapter, so their positions refer to the same
                        // titles. That is what lets their listeners mirror a selection by position
                        // alone.
                        step2SpecialitySpinner.setAdapter(titleArrayAdapter);
                        step4SpecialitySpinner.setAdapter(titleArrayAdapter);
                        // A stored title id, for example from a deep link, is preselected on both
                        // spinners when found. It is then reset to "0" so that the next list built
                        // does not reuse it.
                        if (mPref.getTitleId()!= 0){
                            int titlePosition=PatientDoctorUtils.getItemIndex(step2SpecialitySpinner,mPref.getTitleId(),Title.class);
                            if (titlePosition!=-1) {
                                step2SpecialitySpinner.setSelection(titlePosition);
                                step4SpecialitySpinner.setSelection(titlePosition);
                            }
                            mPref.setTitleId("0");
                        }
                        viewProgress.showNext();
                        viewFlipper.showNext();
                    } else {
                        viewProgress.showNext();
                        viewFlipper.showNext();
                    }
                    break;

                // Step2 rejects the placeholder text, and rejects "Other" when no title was typed;
                // both checks ignore case. Once valid, instruction mode goes to recording behind a
                // permission check, while chooser mode moves on to the media chooser.
                case R.id.step2:
                    Title topicNameStep2 = (Title) step2SpecialitySpinner.getSelectedItem();
                    if ("Please Select Topic".equalsIgnoreCase(topicNameStep2.getTitleText())) {
                        StyleableToast.makeText(mContext, "Please Select Topic", R.style.ToastStyle).show();
                    } else if ("Other".equalsIgnoreCase(topicNameStep2.getTitleText()) && step2EditPostTitle.getText().toString().trim().isEmpty()) {
                        StyleableToast.makeText(mContext, "Please enter your post title", R.style.ToastStyle).show();
                    } else {
                        if (showInstruction){
                            checkPermissionOpenVideoCameraActivity();
                        } else {
                            viewProgress.showNext();
                            viewFlipper.showNext();
                        }
                    }
                    break;
                case R.id.step3:
                    viewProgress.showNext();
                    viewFlipper.showNext();
                    break;
                // Final validation repeats the topic checks on the step4 spinner. For text posts,
                // it also requires a non-blank description. Only when every check passes is the
                // post data built and handed off.
                case R.id.step4:
                    Title topicName = (Title) step4SpecialitySpinner.getSelectedItem();
                    if ("Please Select Topic".equalsIgnoreCase(topicName.getTitleText())) {
                        StyleableToast.makeText(mContext, "Please Select Topic", R.style.ToastStyle).show();
                    } else if ("Other".equalsIgnoreCase(topicName.getTitleText()) && step4EditPostTitle.getText().toString().trim().isEmpty()) {
                        StyleableToast.makeText(mContext, "Please enter your post title", R.style.ToastStyle).show();
                    } else if (POST_TYPE == 1 && postDescEditText.getText().toString().trim().isEmpty()) {
                        StyleableToast.makeText(mContext, "Please write the description of your post", R.style.ToastStyle).show();
                    } else {
                        // This Title is the post-model class, not the spinner's Title. Its id
                        // comes from the selected spinner item. Its text is the typed step4 title
                        // for "Other", and the item's own text otherwise.
                        com.midafen.cme.ui.doctorPaitent.model.postModel.Title title = new com.midafen.cme.ui.doctorPaitent.model.postModel.Title();
                        title.setId(((Title) step4SpecialitySpinner.getSelectedItem()).getId());
                        if ("Other".equalsIgnoreCase(((Title) step4SpecialitySpinner.getSelectedItem()).getTitleText())) {
                            try {
                                HashMap<String, Object> attributes = new HashMap<>();
                                attributes.put("USER_ID", mPref.getUserId());
                                attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                if (showInstruction){
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_RECORD_TOPIC_OTHER", attributes);
                                } else {
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_TOPIC_OTHER", attributes);
                                }
                            } catch (Exception ignored) {
                            }

                            title.setText(step4EditPostTitle.getText().toString().trim());
                        } else {
                            title.setText(((Title) step4SpecialitySpinner.getSelectedItem()).getTitleText().trim());
                        }
                        doctorPostData.setTitle(title);
                        // Maps 1, 2 and 3 to "text", "video" and "image". Only text posts carry
                        // the description. Any other value, such as 0, leaves the media type
                        // unset.
                        switch (POST_TYPE) {
                            case 1:
                                doctorPostData.setMediaType("text");
                                doctorPostData.setText(postDescEditText.getText().toString().trim());
                                break;
                            case 2:
                                doctorPostData.setMediaType("video");
                                break;
                            case 3:
                                doctorPostData.setMediaType("image");
                                break;
                            default:
                                break;
                        }
                        // mediaFile and thumbnailFile are passed as they stand. For an image post,
                        // thumbnailFile is null unless an earlier video result set it.
                        stepperDialogSetListener.onPostClicked(doctorPostData, mediaFile, thumbnailFile);
                    }
                    break;
                // A page id that none of the cases match only makes the button row visible.
                default:
                    buttonHolder.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Compares each item's toString with "Other" to toggle the custom title fields on both
        // pages. It copies the position to the step4 spinner; setSelection on an already selected
        // position does not fire the listener again, so the two spinners do not keep calling each
        // other.
        step2SpecialitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                step4SpecialitySpinner.setSelection(position);
                if ("Other".equalsIgnoreCase(selectedItem)) {
                    step2PostTitle.setVisibility(View.VISIBLE);
                    step2EditPostTitle.setVisibility(View.VISIBLE);

                    step4PostTitle.setVisibility(View.VISIBLE);
                    step4EditPostTitle.setVisibility(View.VISIBLE);
                    try {
                        HashMap<String, Object> attributes = new HashMap<>();
                        attributes.put("USER_ID", mPref.getUserId());
                        attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                        if (showInstruction){
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_RECORD_TOPIC_OTHER", attributes);
                        } else {
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_TOPIC_OTHER", attributes);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    step2PostTitle.setVisibility(View.GONE);
                    step2EditPostTitle.setVisibility(View.GONE);
                    step4PostTitle.setVisibility(View.GONE);
                    step4EditPostTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Mirror of the step2 listener. When "Other" is picked here, any title already typed on
        // step2 is also copied into the step4 field, so the user does not type it twice.
        step4SpecialitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                step2SpecialitySpinner.setSelection(position);
                if ("Other".equalsIgnoreCase(selectedItem)) {
                    step2PostTitle.setVisibility(View.VISIBLE);
                    step2EditPostTitle.setVisibility(View.VISIBLE);
                    step4PostTitle.setVisibility(View.VISIBLE);
                    step4EditPostTitle.setVisibility(View.VISIBLE);
                    if (!step2EditPostTitle.getText().toString().isEmpty()) {
                        step4EditPostTitle.setText(step2EditPostTitle.getText().toString());
                    }
                    try {
                        HashMap<String, Object> attributes = new HashMap<>();
                        attributes.put("USER_ID", mPref.getUserId());
                        attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                        if (showInstruction){
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_RECORD_TOPIC_OTHER", attributes);
                        } else {
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_POST_TOPIC_OTHER", attributes);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    step2PostTitle.setVisibility(View.GONE);
                    step2EditPostTitle.setVisibility(View.GONE);
                    step4PostTitle.setVisibility(View.GONE);
                    step4EditPostTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears all stored preferences before starting the login screen. The flags clear the task, so
     * the login screen starts a fresh task, and the host activity is finished when still present.
     */
    public void logOut() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mPref.ClearSharedPreferences();
        mContext.startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The listener is notified only while the fragment is added and has an activity. Dismissals
     * during teardown are therefore not passed on.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (stepperDialogSetListener != null && isAdded() && getActivity() != null) {
            stepperDialogSetListener.onDismiss();
        }
    }

    /**
     * Callback contract for the host. onPostClicked receives the finished post and its files, and
     * onDismiss reports that the dialog closed.
     */
    public interface StepperDialogSetListener {
        void onPostClicked(DoctorPostData doctorPostData, File mediaFile, File thumbnailFile);

        void onDismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mPref = PreferenceManager.instance(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onItemClick(DoctorSpeciality doctorSpeciality) {
        viewProgress.showNext();
        viewFlipper.showNext();
        SubSpeciality subSpeciality = new SubSpeciality();
        subSpeciality.setId(doctorSpeciality.getId());
        subSpeciality.setProjectId(doctorSpeciality.getProjectId());
        doctorPostData.setSubSpeciality(subSpeciality);
        Title common = new Title(getResources().getString(R.string.please_select_topic), 0L);
        List<Title> customTitles = new ArrayList<>();
        customTitles.add(common);
        if (doctorSpeciality.getTitles().size() > 0) {
            customTitles.addAll(doctorSpeciality.getTitles());
        }
        titleArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, customTitles);
        titleArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        step2SpecialitySpinner.setAdapter(titleArrayAdapter);
        step4SpecialitySpinner.setAdapter(titleArrayAdapter);
        if (mPref.getTitleId()!= 0){
            int titlePosition=PatientDoctorUtils.getItemIndex(step2SpecialitySpinner,mPref.getTitleId(),Title.class);
            if (titlePosition!=-1) {
                step2SpecialitySpinner.setSelection(titlePosition);
                step4SpecialitySpinner.setSelection(titlePosition);
            }
            mPref.setTitleId("0");
        }
    }

    /**
     * Opens the image picker with its camera option turned off. The result arrives under request
     * code 1122 with the file path in "image_data", and that path is passed to startCropImage.
     */
    private void chooseImage() {
        Intent takeImageIntent = new Intent(mContext, TakeImageActivity.class);
        takeImageIntent.putExtra("ShowCameraOption", false);
        startActivityForResult(takeImageIntent, 1122);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A recorded video's Uri path is used as it is, with the direct-record flag set.
                // Errors during trimming setup show the shared error toast.
                case REQUEST_VIDEO_DIRECT_RECORD:
                    Uri selectedVideo = data.getData();
                    if (selectedVideo != null) {
                        try {
                            sendForTrimming(selectedVideo, true);
                        } catch (Exception e) {
                            PatientDoctorUtils.showErrorToast(mContext);
                        }
                    }
                    break;
                // A null Uri from system capture gets a retry message instead of the trimmer.
                case REQUEST_VIDEO_CAPTURE:
                    selectedVideo = data.getData();
                    if (selectedVideo != null) {
                        sendForTrimming(selectedVideo, false);
                    } else {
                        StyleableToast.makeText(mContext, "Cannot retrieve selected video. Media file may be corrupted. Please try again.", R.style.ToastStyle).show();
                    }
                    break;
                // Gallery pick result from pickVideoFromCamera. The Uri is resolved to a real path
                // during trimming, and any failure shows the shared error toast.
                case 5005:
                    selectedVideo = data.getData();
                    if (selectedVideo != null) {
                        try {
                            sendForTrimming(selectedVideo, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            PatientDoctorUtils.showErrorToast(mContext);
                        }
                    }
                    break;
                // Trimmer result: the returned Uri's path becomes mediaFile, and a small thumbnail
                // is made from it. The thumbnail is saved as a JPEG at quality 100 in the cache
                // directory under a random UUID name, so each trim writes a separate file. If the
                // thumbnail cannot be made or saved, the exception is caught, the page still
                // advances, and step4 hides the preview when bmThumbnail is null.
                case 5009:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null && uri.getPath() != null) {
                            mediaFile = new File(uri.getPath());
                            Log.e(TAG, "onActivityResult: " + mediaFile.getAbsolutePath());
                            bmThumbnail = ThumbnailUtils.createVideoThumbnail(mediaFile.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                            try {
                                //store the thumb nail
                                String none = UUID.randomUUID() + "_temp.jpg";
                                thumbnailFile = new File(mContext.getCacheDir(), none);
                                try {
                                    FileOutputStream out = new FileOutputStream(thumbnailFile);
                                    try {
                                        bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.flush();
                                    } finally {
                                        out.close();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            POST_TYPE = 2;
                            viewProgress.showNext();
                            viewFlipper.showNext();
                        }
                    }
                    break;
                // Picker result: the path in the "image_data" extra goes to the cropper.
                case 1122:
                    startCropImage(data.getStringExtra("image_data"));
                    break;
                // Cropper result, read through CropImage.getActivityResult. The cropped file
                // becomes mediaFile, and the dialog advances as an image post only when that file
                // exists on disk.
                case 203:
                    Uri imageUri = CropImage.getActivityResult(data).getUri();
                    imageFileURI = imageUri.getPath();
                    mediaFile = new File(imageFileURI);
                    if (mediaFile.exists()){
                        POST_TYPE = 3;
                        viewProgress.showNext();
                        viewFlipper.showNext();
                    }
                    break;
            }
        }
    }

    /**
     * Turns a video Uri into a file path, checks its extension and size, and starts
     * VideoTrimmerActivity under 5009. Picked files are resolved to a real path; direct recordings
     * use the Uri path. A null path gets the retry toast.
     */
    private void sendForTrimming(Uri selectedVideo, boolean isFromDirectRecord) {
        path = selectedVideo.getPath();
        if (!isFromDirectRecord) {
            path = PatientDoctorUtils.getRealPathFromURI(mContext, selectedVideo);
        }
        if (path == null) {
            StyleableToast.makeText(mContext, "Cannot retrieve selected video. Media file may be corrupted. Please try again.", R.style.ToastStyle).show();
        } else {
            // a path without an extension is treated as unsupported
            int extIndex = path.lastIndexOf(".");
            String fileExt = extIndex >= 0 ? path.substring(extIndex) : "";
            if (!".mp4".equalsIgnoreCase(fileExt)) {
                new AlertDialog.Builder(mContext)
                        .setMessage("Please choose another file. As of now we only support mp4 video format.")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            } else {
                // The progress dialog cannot be cancelled, and each size branch below dismisses it
                // before starting the trimmer or showing a toast.
                final ProgressDialog dialog = new ProgressDialog(mContext);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage(mContext.getResources().getString(R.string.trimming_progress));
                dialog.show();
                File file = new File(path);
                // Bytes are divided by 1024 with integer division. For example, 350,000,000 bytes
                // gives 341,796 KB, which is at least 300000. A picked file of that size is
                // refused with a toast, while a direct recording of that size still goes to the
                // trimmer.
                length = file.length();
                length = length / 1024; // calculate size in KB
                if (length >= 300000) {
                    if (!isFromDirectRecord) {
                        dialog.dismiss();
                        StyleableToast.makeText(mContext, "Video size more than 300 MB is not allowed.", R.style.ToastStyle).show();
                    } else {
                        dialog.dismiss();
                        Intent returnIntent = new Intent(mContext, VideoTrimmerActivity.class);
                        returnIntent.putExtra("videoUri", Uri.fromFile(file));
                        startActivityForResult(returnIntent, 5009);
                    }
                } else {
                    dialog.dismiss();
                    Intent returnIntent = new Intent(mContext, VideoTrimmerActivity.class);
                    returnIntent.putExtra("videoUri", Uri.fromFile(file));
                    startActivityForResult(returnIntent, 5009);
                }
            }
        }
    }


    /**
     * Shares the picked file through the app's FileProvider authority, which has to match the
     * provider the app declares. It starts the cropper with guidelines and flipping off. The
     * fragment is passed to start so the result returns to this onActivityResult. A missing file
     * shows the error toast.
     */
    private void startCropImage(String fileUri) {
        File file = new File(fileUri);
        if (file.exists()) {
            Uri photoUri = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.midafen.cme.fileprovider", file);
            // start the cropping activity for the picked image
            CropImage.ActivityBuilder activityBuilder = CropImage.activity(photoUri);
            activityBuilder.setGuidelines(CropImageView.Guidelines.OFF);
            activityBuilder.setAllowFlipping(false);
            activityBuilder.start(mContext, this);
        } else {
            PatientDoctorUtils.showErrorToast(mContext);
        }
    }

    /**
     * Checks both storage permissions and then opens the video picker. Without them, it requests
     * them under 4004, and EasyPermissions calls this method again once they are granted.
     */
    @AfterPermissionGranted(4004)
    private void checkPermissionAndProceedCamera() {
        //File Permission
        permission = new ArrayList<String>();
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Copies the list into a correctly sized String array, which is the form EasyPermissions
        // takes.
        String[] storagePermission = new String[permission.size()];
        storagePermission = (permission.toArray(storagePermission));
        if (EasyPermissions.hasPermissions(mContext, storagePermission)) {
            pickVideoFromCamera();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask),
                    4004, storagePermission);
        }
    }
    /**
     * Opens a picker limited to mp4 through both the type and EXTRA_MIME_TYPES. Its result is
     * handled under request code 5005.
     */
    private void pickVideoFromCamera() {
        Intent takeVideoIntent = new Intent(Intent.ACTION_PICK);
        takeVideoIntent.setType("video/mp4");
        takeVideoIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/mp4"});
        startActivityForResult(takeVideoIntent, 5005);
    }

    /**
     * Same pattern as the picker flow, with CAMERA added. Once granted, it opens the system video
     * capture, and the check re-runs under 4009 after a grant.
     */
    @AfterPermissionGranted(4009)
    private void checkPermissionOpenVideoCamera() {
        //File Permission
        permission = new ArrayList<String>();
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.CAMERA);
        String[] storagePermission = new String[permission.size()];
        storagePermission = (permission.toArray(storagePermission));
        if (EasyPermissions.hasPermissions(mContext, storagePermission)) {
            openVideoCapture();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask),
                    4009, storagePermission);
        }
    }

    /**
     * Recording needs the microphone and camera as well as storage. When all four are held, it
     * starts CameraActivity under REQUEST_VIDEO_DIRECT_RECORD; otherwise it requests them under
     * 3009 and re-runs after a grant.
     */
    @AfterPermissionGranted(3009)
    private void checkPermissionOpenVideoCameraActivity() {
        //File Permission
        permission = new ArrayList<String>();
        permission.add(Manifest.permission.RECORD_AUDIO);
        permission.add(Manifest.permission.CAMERA);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] storagePermission = new String[permission.size()];
        storagePermission = (permission.toArray(storagePermission));
        if (EasyPermissions.hasPermissions(mContext, storagePermission)) {
            startActivityForResult(new Intent(mContext, CameraActivity.class), REQUEST_VIDEO_DIRECT_RECORD);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask),
                    3009, storagePermission);
        }
    }

    /**
     * Starts the system recorder with EXTRA_DURATION_LIMIT, which is given in seconds, so 900 caps
     * a clip at 15 minutes. The result returns under REQUEST_VIDEO_CAPTURE.
     */
    private void openVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 900);
        startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
    }
}
