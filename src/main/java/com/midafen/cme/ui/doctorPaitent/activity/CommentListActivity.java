/*
 * Shows one feed post with its comment thread and lets the signed-in user add replies. onCreate
 * reads a JSON "conversationItem" extra into an Item, takes the conversation id, doctor, patient
 * and comments from it, draws the post through setPostViews, and binds the comments to a
 * CommentListActivityAdapter. A reply goes from sendCommentApi to CommentsViewModel, and the
 * observer on commentMutableLiveData appends each comment it receives, updates the count and
 * scrolls to the bottom. sendCommentApi sets resultOk and onBackPressed reads it to tell the
 * caller to reload. The post options sheet calls back into visitProfile, block and deleteFeed.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityCommentListBinding;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.CommentListActivityAdapter;
import com.midafen.cme.ui.doctorPaitent.fragment.MessageDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.PopUpDialog;
import com.midafen.cme.ui.doctorPaitent.model.MessageBody;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Comment;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Doctor;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Patient;
import com.midafen.cme.ui.doctorPaitent.model.postModel.ReplyRequestModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.CommentsViewModel;
import com.midafen.cme.ui.fragment.patientfeed.PatientFeedMoreFragment;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the home and send views, and receives the choices made in the
 * PatientFeedMoreFragment options sheet that onFeedOptionClick opens.
 */
public class CommentListActivity extends AppCompatActivity implements View.OnClickListener, PatientFeedMoreFragment.OnFeedOptionSelected {

  ActivityCommentListBinding binding;
  private ImageView home, profileImage, send;
  private NunitoBoldTextView numberOfPost;
  private RecyclerView rvComments;
  private CommentListActivityAdapter commentListAdapter;
  private CommentsViewModel commentsViewModel;
  private EditText etUserComments;
  private Doctor doctor;
  private Patient patient;
  boolean resultOk = false;
  PreferenceManager mPref;
  private String TAG = CommentListActivity.class.getSimpleName();
  private StyleableToast toast;
  /**
   * This list is handed to the adapter in onCreate, so the observer only has to append to it and
   * notify the adapter. It stays null when the intent has no extras.
   */
  private ArrayList<Comment> commentsArrayList;
  private Item conversationItem;
  /**
   * Taken from the parsed item, sent with every reply, and reported as POST_ID in analytics.
   */
  private Long conversationId;
  private ProgressBar commentProgress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list);
    mPref = PreferenceManager.instance(this);
    // This id comes from the com.hbb20 R class, and onClick compares against that same id, so the
    // two must stay in step.
    home = findViewById(com.hbb20.R.id.home);
    numberOfPost = findViewById(R.id.NumberOfPost);
    rvComments = findViewById(R.id.rvComments);
    send = findViewById(R.id.send);
    profileImage = findViewById(R.id.profileImage);
    profileImage.setVisibility(View.VISIBLE);
    etUserComments = findViewById(R.id.etUserComments);
    commentProgress = findViewById(R.id.commentProgress);

    Intent intent = getIntent();

    // Only an intent with extras is read. Without extras the post fields stay null and the post
    // header is not drawn.
    if (intent.getExtras() != null) {
      // Gson returns null when the extra is missing, which leads to the error toast and finish
      // below.
      Item item = new Gson().fromJson(intent.getStringExtra("conversationItem"), Item.class);
      conversationItem = item;
      if (conversationItem != null) {
        conversationId = conversationItem.getConversationId();
        doctor = conversationItem.getDoctor();
        patient = conversationItem.getPatient();
        // A missing comment list becomes an empty list, so the adapter and the observer's add()
        // always have a list to work on.
        commentsArrayList = conversationItem.getComments() != null ? conversationItem.getComments() : new ArrayList<>();
        // The empty-state text is hidden here only when comments already exist. Otherwise it keeps
        // its layout visibility until the first reply arrives.
        if (commentsArrayList.size() > 0) {
          binding.noCommentTxtVw.setVisibility(View.GONE);
        }
        // The hint names the post's patient, for example "Reply to Asha". With no patient the
        // layout's own hint stays.
        if(patient!=null)
          etUserComments.setHint(String.format("Reply to %s", patient.getName()));
        setPostViews();
      }
      else
      {
        showErrorToast();
        finish();
      }
    }
   // Locale.US keeps the digits ASCII. Three comments give "Comments (3)", and a null list shows
   // 0.
   numberOfPost.setText(String.format(Locale.US,"Comments (%d)", commentsArrayList != null ? commentsArrayList.size() : 0));
    // Shows the signed-in user's picture from preferences. A circular progress drawable shows
    // while it loads, and the doctor icon shows if loading fails.
    Glide.with(profileImage.getContext()).load(mPref.getProfilePic())
      .placeholder(Utils.getCircularProgress(profileImage)).error(R.drawable.doctor_icon).into(profileImage);

    commentListAdapter = new CommentListActivityAdapter(commentsArrayList, this, doctor, patient);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // Stacking from the end pins the rows to the bottom, so newly appended comments sit next to
    // the input box.
    layoutManager.setStackFromEnd(true);
    layoutManager.setReverseLayout(false);
    rvComments.setLayoutManager(layoutManager);
    rvComments.setAdapter(commentListAdapter);
    // A provider scoped to this activity returns the same CommentsViewModel across configuration
    // changes.
    commentsViewModel = new ViewModelProvider(this).get(CommentsViewModel.class);
    home.setOnClickListener(this);
    send.setOnClickListener(this);

    // Tapping empty background hides the soft keyboard.
    binding.mainContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Utils.hideKeyboard(CommentListActivity.this);
      }
    });

    binding.llComments.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Focuses the field and then sends a synthetic down and up touch at (0,0), so the EditText
        // reacts as if the user had tapped it, which also brings up the keyboard.
        etUserComments.requestFocus();
        etUserComments.dispatchTouchEvent(MotionEvent.obtain(
          SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        etUserComments.dispatchTouchEvent(MotionEvent.obtain(
          SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
      }
    });

    // Runs once for each Comment the view model emits while this activity is at least started.
    commentsViewModel.commentMutableLiveData.observe(this, new Observer<Comment>() {
      @Override
      public void onChanged(Comment comment) {
        // Analytics failures are swallowed so that they never stop the list update below.
        try {
          HashMap<String, Object> details = new HashMap<>();
          details.put("USER_ID", mPref.getUserId());
          details.put("MOBILE_NUMBER", mPref.getMobileNumber());
          details.put("POST_ID", conversationId);
          Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_COMMENT", details);
        } catch (Exception e) {
          // not to do anything
        }

        // The first reply on an empty thread hides the empty-state text, and the spinner shown by
        // sendCommentApi is hidden.
        binding.noCommentTxtVw.setVisibility(View.GONE);
        commentProgress.setVisibility(View.GONE);
        // Appending to the shared list and calling notifyDataSetChanged rebinds every row,
        // including the new one.
        commentsArrayList.add(comment);
        commentListAdapter.notifyDataSetChanged();
        etUserComments.setText("");
        numberOfPost.setText(String.format(Locale.US,"Comments (%d)",commentsArrayList.size()));

              // scroll to the bottom of the nested scroll view
      binding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Right after the list changes, layout may not have run yet. The listener waits for a
          // pass that gives a positive height, then removes itself so it scrolls only once per new
          // comment.
          int height = binding.nestedScrollView.getHeight();
          // The offset is the distance from the current scroll position to the point where the
          // last child's bottom meets the view's bottom. For example, a child bottom of 2000,
          // padding 16, height 800 and scrollY 500 give 2000+16-800-500 = 716 px more.
          if (height > 0) {
            // remove listener to avoid multiple calls
            binding.nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // calculate the offset to position the bottom of the last child at the bottom of the NestedScrollView
            int offset = binding.nestedScrollView.getChildAt(binding.nestedScrollView.getChildCount() - 1).getBottom()
              + binding.nestedScrollView.getPaddingBottom()
              - height
              - binding.nestedScrollView.getScrollY();
            // scroll to the calculated offset
            binding.nestedScrollView.smoothScrollBy(0, offset);
          }
        }
      });
      }
    });

  }

  /**
   * Fills the post header, duration, title, text and media card. It takes the doctor branch or the
   * patient branch from getIsDoctorPost. It needs conversationItem and its post to be non-null.
   */
  private void setPostViews() {
    // This icon is a default only, because each branch below sets its own icon.
    binding.layoutCommentHeader.isQuestion.setImageResource(R.drawable.question_name);
    setPostTitleAndText();
    if (conversationItem.getPost().getIsDoctorPost()) {
      if (conversationItem.getPost().getTimeStamp() != null) {
        // When the doctor has a location, the line reads location, bullet, elapsed text, for
        // example "Pune • " followed by the difference string. Otherwise it shows just the elapsed
        // text. With no timestamp the line is hidden.
        String diff = PatientDoctorUtils.differenceUtils(conversationItem.getPost().getTimeStamp());
        String loc = (doctor!= null && doctor.getLocation() != null && !doctor.getLocation().isEmpty()) ? String.format("%s \u2022 %s", doctor.getLocation(), diff) : diff;
        binding.layoutCommentHeader.durationDetails.setText(loc);
      }
      else
        binding.layoutCommentHeader.durationDetails.setVisibility(View.GONE);
      
      // INVISIBLE rather than GONE, so the options icon keeps its space. Doctor posts get no
      // header click listener.
      binding.layoutCommentHeader.ivMoreOptions.setVisibility(View.INVISIBLE);
      binding.layoutCommentHeader.locationName.setText(conversationItem.getDoctor().getLocation() != null ? conversationItem.getDoctor().getLocation() : "");
      
      binding.layoutCommentHeader.isQuestion.setImageResource(R.drawable.heart_button);
      // With no picture, the pending Glide load is cleared before the fallback icon is set, so an
      // older request cannot overwrite it later.
      if( conversationItem.getDoctor().getProfilPicture() != null)
      Glide.with(binding.layoutCommentHeader.userImage)
          .load(conversationItem.getDoctor().getProfilPicture()).placeholder(R.drawable.doctor_icon).error(R.drawable.doctor_icon).into(binding.layoutCommentHeader.userImage);
      else {
        Glide.with(this).clear(binding.layoutCommentHeader.userImage);
        binding.layoutCommentHeader.userImage.setImageResource(R.drawable.doctor_icon);
      }
      binding.layoutCommentHeader.userName.setText(conversationItem.getDoctor().getName().trim());
      
      // Media type is matched case-insensitively. A type other than image, video or text leaves
      // the media views at their layout state.
      if (conversationItem.getPost().getMediaType().equalsIgnoreCase("image")) {
        binding.imvPage.setVisibility(View.VISIBLE);
        binding.imvPlay.setVisibility(View.GONE);
        binding.cardViewImg.setVisibility(View.VISIBLE);
        Glide.with(binding.imvPage).load(conversationItem.getPost().getMediaUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(binding.imvPage);
        // View.setForeground exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
          binding.imvPage.setForeground(null);
        }
      }
      if (conversationItem.getPost().getMediaType().equalsIgnoreCase("video")) {
        binding.imvPage.setVisibility(View.VISIBLE);
        binding.imvPlay.setVisibility(View.VISIBLE);
        binding.cardViewImg.setVisibility(View.VISIBLE);
        // Videos show their thumbnail with the play overlay. The actual video URL is used only
        // when the card is tapped.
        Glide.with(binding.imvPage).load(conversationItem.getPost().getMediaThumbnail()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(binding.imvPage);
      }

      if (conversationItem.getPost().getMediaType().equalsIgnoreCase("text")) {
        binding.imvPage.setVisibility(View.GONE);
        binding.imvPlay.setVisibility(View.GONE);
        binding.cardViewImg.setVisibility(View.GONE);
      }
    } else {
      if (conversationItem.getPost().getTimeStamp() != null) {
        String diff = PatientDoctorUtils.differenceUtils(conversationItem.getPost().getTimeStamp());
        String loc =  (patient!= null && patient.getLocation() != null && !patient.getLocation().isEmpty()) ? String.format("%s \u2022 %s", patient.getLocation(), diff) : diff;
        binding.layoutCommentHeader.durationDetails.setText(loc);
      }
      else
        binding.layoutCommentHeader.durationDetails.setVisibility(View.GONE);
      
      binding.layoutCommentHeader.locationName.setText(conversationItem.getPatient().getLocation() != null ? conversationItem.getPatient().getLocation() : "");
      
      binding.layoutCommentHeader.isQuestion.setImageResource(R.drawable.question_name);
      if (conversationItem.getPatient().getProfilPicture() != null)
      Glide.with(binding.layoutCommentHeader.userImage)
         .load(conversationItem.getPatient().getProfilPicture()).placeholder(R.drawable.patient_user).error(R.drawable.patient_user).into(binding.layoutCommentHeader.userImage);
      else {
          Glide.with(this).clear(binding.layoutCommentHeader.userImage);
          binding.layoutCommentHeader.userImage.setImageResource(R.drawable.patient_user);
      }
      binding.layoutCommentHeader.userName.setText(conversationItem.getPatient().getName().trim());
      
      if (conversationItem.getPost().getMediaType().equalsIgnoreCase("image")) {
        binding.imvPage.setVisibility(View.VISIBLE);
        binding.imvPlay.setVisibility(View.GONE);
        binding.cardViewImg.setVisibility(View.VISIBLE);
        Glide.with(binding.imvPage).load(conversationItem.getPost().getMediaUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(binding.imvPage);
        if (Build.VERSION.SDK_INT >= 23) {
          binding.imvPage.setForeground(null);
        }
      }
      else if (conversationItem.getPost().getMediaType().equalsIgnoreCase("video")) {
        binding.imvPage.setVisibility(View.VISIBLE);
        binding.imvPlay.setVisibility(View.VISIBLE);
        binding.cardViewImg.setVisibility(View.VISIBLE);
        Glide.with(binding.imvPage).load(conversationItem.getPost().getMediaThumbnail()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(binding.imvPage);
      }

      else if (conversationItem.getPost().getMediaType().equalsIgnoreCase("text")) {
        binding.imvPage.setVisibility(View.GONE);
        binding.imvPlay.setVisibility(View.GONE);
        binding.cardViewImg.setVisibility(View.GONE);
      }

      // Only patient posts make the header tappable. A tap opens the options sheet for this post.
      binding.layoutCommentHeader.headerLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onFeedOptionClick(conversationItem);
        }
      });

    }
    // A card tap opens the image viewer or the video player. Text posts have the card hidden, so
    // they never reach this listener.
    binding.cardViewImg.setOnClickListener(view -> {

      if (conversationItem.getPost().getMediaType().equalsIgnoreCase("video")) {
        setOpeningType("VIDEO", conversationItem);
      } else if (conversationItem.getPost().getMediaType().equalsIgnoreCase("image")) {
        setOpeningType("IMAGE", conversationItem);
      }
    });

  }

  /**
   * Title and body are each shown trimmed when non-empty, and hidden when null or empty.
   */
  private void setPostTitleAndText() {
    if (conversationItem.getPost().getTitleText() != null && !conversationItem.getPost().getTitleText().isEmpty()) {
      binding.postTitleText.setVisibility(View.VISIBLE);
      binding.postTitleText.setText(conversationItem.getPost().getTitleText().trim());
    } else
      binding.postTitleText.setVisibility(View.GONE);
    if (conversationItem.getPost().getText() != null && !conversationItem.getPost().getText().isEmpty()) {
      binding.postText.setVisibility(View.VISIBLE);
      binding.postText.setContent(conversationItem.getPost().getText().trim());
    } else
      binding.postText.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    // Routes taps from the two views registered in onCreate. Any other id is ignored.
    int id = v.getId();
    if (id == com.hbb20.R.id.home) {
      onBackPressed();
    } else if (id == R.id.send) {
      sendCommentApi();
    }
  }

  public void sendCommentApi() {

    // Whitespace-only input such as "   " trims to empty, so it shows the prompt toast instead of
    // calling the API.
    if (!etUserComments.getText().toString().trim().isEmpty()) {
      commentProgress.setVisibility(View.VISIBLE);
      // Marks that a comment was sent so the caller is told to reload on back; once set, it stays
      // set for the rest of this screen.
      resultOk = true;
      // The request takes the trimmed text before the field is cleared, so the order of these two
      // lines matters. The spinner stays until the observer hides it.
      ReplyRequestModel replyRequestModel = new ReplyRequestModel(conversationId, etUserComments.getText().toString().trim());
      etUserComments.setText("");
      commentsViewModel.sendComments(this, mPref.getAccessToken(), replyRequestModel);
    } else {
      showToast(getResources().getString(R.string.enter_comment_patient));

    }
  }

  @Override
  public void onBackPressed() {
    // The caller gets RESULT_OK with reInitView=true only after at least one reply was sent.
    // Otherwise no result is set before the screen closes.
    if (resultOk) {
      Intent intent = new Intent();
      intent.putExtra("reInitView", true);
      setResult(RESULT_OK, intent);
    }
    finish();
    super.onBackPressed();
  }

  public void showToast(int text) {

    // Cancels the previous toast so that rapid messages replace each other instead of queuing.
    if (toast != null)
      toast.cancel();

    toast = StyleableToast.makeText(this, getString(text), Toast.LENGTH_SHORT, R.style.ToastStyle);
    toast.show();

  }

  public void showToast(String text) {

    if (toast != null)
      toast.cancel();

    toast = StyleableToast.makeText(this, text, Toast.LENGTH_SHORT, R.style.ToastStyle);
    toast.show();

  }

  /**
   * Shows the generic error when the device reports a connection, and the check-internet message
   * otherwise.
   */
  public void showErrorToast() {
    if (Utils.checkInternetConnection(this))
      showToast(R.string.some_error);
    else
      showToast(R.string.check_internet);
  }

  /**
   * Opens the viewer that fits the type and logs a matching analytics event. In this file only the
   * card listener calls it, with "IMAGE" or "VIDEO". An unmatched type does nothing.
   */
  public void setOpeningType(String type, Item itemsItem) {
    switch (type) {
      case "IMAGE":
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("ImageURL", itemsItem.getPost().getMediaUrl());
        startActivity(intent);
        try {
          HashMap<String, Object> details = new HashMap<>();
          details.put("USER_ID", mPref.getUserId());
          details.put("MOBILE_NUMBER", mPref.getMobileNumber());
          details.put("POST_ID", itemsItem.getConversationId());
          Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_IMAGE", details);
        } catch (Exception e) {
          // not to do anything
        }
        break;
      case "VIDEO":
        Intent intent1 = new Intent(this, VideoPlayerActivity.class);
        intent1.putExtra("VideoURL", itemsItem.getPost().getMediaUrl());
        startActivity(intent1);
        try {
          HashMap<String, Object> details = new HashMap<>();
          details.put("USER_ID", mPref.getUserId());
          details.put("MOBILE_NUMBER", mPref.getMobileNumber());
          details.put("POST_ID", itemsItem.getConversationId());
          Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_VIDEO", details);
        } catch (Exception e) {
          // not to do anything
        }

        break;
      case "TEXT":
        // A text preview dialog appears only for doctor posts, with fallbacks of "Preview not
        // available" and an empty title. The analytics event is logged either way.
        if (itemsItem.getPost().getIsDoctorPost()) {
          PopUpDialog.newInstance(itemsItem.getPost().getText() != null ? itemsItem.getPost().getText() : "Preview not available",
            itemsItem.getPost().getTitleText() != null ? itemsItem.getPost().getTitleText() : "").show(getSupportFragmentManager(), TAG);
        }
        try {
          HashMap<String, Object> details = new HashMap<>();
          details.put("USER_ID", mPref.getUserId());
          details.put("MOBILE_NUMBER", mPref.getMobileNumber());
          details.put("POST_ID", itemsItem.getConversationId());
          Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_TEXT", details);
        } catch (Exception e) {
          // not to do anything
        }

        break;
    }
  }
  
  /**
   * Passes the item as JSON under "item" with isFeedItem=true, and registers this activity as the
   * callback for the sheet's choices.
   */
  public void onFeedOptionClick(Item itemModel) {
    Bundle bundle = new Bundle();
    bundle.putString("item", new Gson().toJson(itemModel));
    bundle.putBoolean("isFeedItem", true);
    PatientFeedMoreFragment feedMoreFragment = new PatientFeedMoreFragment(bundle);
    feedMoreFragment.setArguments(bundle);
    feedMoreFragment.setOnFeedOptionSelected(this);
    feedMoreFragment.setCancelable(true);
    feedMoreFragment.show(getSupportFragmentManager(), "post_options");
  }

  /**
   * Builds a MessageDialog for the given patient. Only its blockUser callback does work: it calls
   * the block API and, on success, dismisses the dialog, shows a toast and closes this screen.
   */
  public void setFollowerListeners(boolean status, Patient patient) {
    UserListData userListData = new UserListData(patient.getId(), patient.getName(), "", patient.getLocation(), patient.getProfilPicture(),false);
    MessageDialog messageDialog = MessageDialog.newInstance(status, patient.getId(), userListData);

    messageDialog.setMessageDialogSetListener(new MessageDialog.MessageDialogSetListener() {
      @Override
      public void blockUser(int userId) {

        // The dialog can call back after the activity has begun closing. In that case nothing is
        // sent.
        if (isFinishing())
          return;
        try {
          HashMap<String, Object> details1 = new HashMap<>();
          details1.put("USER_ID", mPref.getUserId());
          details1.put("MOBILE_NUMBER", mPref.getMobileNumber());
          details1.put("PATIENT_USER_ID", userId);
          Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_VIDEO", details1);
        } catch (Exception e) {
          // not to do anything
        }
        MessageBody messageBody = new MessageBody(userId);
        // The call runs asynchronously, so each callback checks isFinishing before touching the
        // UI.
        PatientDoctorUtils.initUserApiService().blockUser(mPref.getAccessToken(), "application/json", messageBody).enqueue(new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {

            if (isFinishing())
              return;
            // A non-2xx reply shows the error toast and leaves the dialog open for another try.
            if (!response.isSuccessful()) {
              showErrorToast();
              return;
            }
            messageDialog.dismiss();
            showToast(String.format("You have blocked %s", patient.getName()));
            HashMap<String, Object> details = new HashMap<>();
            details.put("USER_ID", mPref.getUserId());
            details.put("PATIENT_USER_ID", userId);
            details.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_BLOCK", details);
            finish();
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            if (!isFinishing())
              showErrorToast();
          }
        });
      }

      @Override
      public void unblockUser(int userId) {

      }

      @Override
      public void onDismiss() {

      }
    });

    messageDialog.show(getSupportFragmentManager(), TAG);
  }

  /**
   * Deleting is not handled on this screen, so the callback is an empty body.
   */
  @Override
  public void deleteFeed(Long conversationId, int position) {
  }

  /**
   * Opens the patient's profile and finishes this screen, so back returns past it.
   */
  @Override
  public void visitProfile(Long userId) {
    Intent intent = new Intent(CommentListActivity.this, PatientProfileDetailsActivity.class);
    intent.putExtra("patientId", userId);
    intent.putExtra("isFromFeed", true);
    startActivity(intent);
    finish();
  }

  /**
   * Block chosen from the options sheet. intValue narrows the Long id to the int that MessageBody
   * takes.
   */
  @Override
  public void block(Long userId) {
    try {
      HashMap<String, Object> details1 = new HashMap<>();
      details1.put("USER_ID", mPref.getUserId());
      details1.put("MOBILE_NUMBER", mPref.getMobileNumber());
      details1.put("PATIENT_USER_ID", userId);
      Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_VIDEO", details1);
    } catch (Exception e) {
      // not to do anything
    }
    MessageBody messageBody = new MessageBody(userId.intValue());
    PatientDoctorUtils.initUserApiService().blockUser(mPref.getAccessToken(), "application/json", messageBody).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

        if (isFinishing())
          return;
        if (!response.isSuccessful()) {
          showErrorToast();
          return;
        }
        // A successful block returns RESULT_OK with reInitView=true, so the caller reloads its
        // feed without the blocked user, and then this screen closes.
        Intent intent = new Intent();
        intent.putExtra("reInitView", true);
        setResult(RESULT_OK, intent);
        try {
          HashMap<String, Object> details = new HashMap<>();
          details.put("USER_ID", mPref.getUserId());
          details.put("PATIENT_USER_ID", userId);
          details.put("MOBILE_NUMBER", mPref.getMobileNumber());
          Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_BLOCK", details);
        } catch (Exception e) {
          e.printStackTrace();
        }
        finish();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        // A network failure shows the connectivity-aware error, unless the screen is already
        // closing.
        if (!isFinishing())
          showErrorToast();
      }
    });
  }
}
