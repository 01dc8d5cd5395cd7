/*
 * Turns Android data binding layout resources into the binding classes that wrap their inflated
 * views, and answers the reverse lookups the binding library asks a mapper for. A layout resource
 * id first becomes a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * string then picks the exact binding class, and activity_revamped_otp_verification has separate
 * classes for its layout and layout-small folders. getLayoutId goes the other way, from tag string
 * to layout resource id, through the nested InnerLayoutIdLookup table, and convertBrIdToString
 * turns binding variable ids into names through InnerBrLookup. Every table is static and filled
 * once in a static initializer, and nothing in this class writes to them afterwards.
 */
package com.midafen.cme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.databinding.ActivityAppointmentDoneBindingImpl;
import com.midafen.cme.databinding.ActivityCallSummaryBindingImpl;
import com.midafen.cme.databinding.ActivityCommentListBindingImpl;
import com.midafen.cme.databinding.ActivityEdetailBindingImpl;
import com.midafen.cme.databinding.ActivityExpertDetailsBindingImpl;
import com.midafen.cme.databinding.ActivityK2pDetailsBindingImpl;
import com.midafen.cme.databinding.ActivityK2pHomeBindingImpl;
import com.midafen.cme.databinding.ActivityK2pVideoPlayerBindingImpl;
import com.midafen.cme.databinding.ActivityModuleLessonBindingImpl;
import com.midafen.cme.databinding.ActivityMyWalletBindingImpl;
import com.midafen.cme.databinding.ActivityPatientProfileDetailsBindingImpl;
import com.midafen.cme.databinding.ActivityPaymentBindingImpl;
import com.midafen.cme.databinding.ActivityProfileLatestBindingImpl;
import com.midafen.cme.databinding.ActivityRevampedModuleListBindingImpl;
import com.midafen.cme.databinding.ActivityRevampedOtpVerificationBindingImpl;
import com.midafen.cme.databinding.ActivityRevampedOtpVerificationBindingSmallImpl;
import com.midafen.cme.databinding.ActivitySearchV3BindingImpl;
import com.midafen.cme.databinding.ActivityTakeImageBottomSheetBindingImpl;
import com.midafen.cme.databinding.ActivityWebinarBindingImpl;
import com.midafen.cme.databinding.AddPrescriptionFragmentBindingImpl;
import com.midafen.cme.databinding.AllPatientRecordFragmentBindingImpl;
import com.midafen.cme.databinding.BottomSheetOrderSampleBindingImpl;
import com.midafen.cme.databinding.BottomSheetPrescriptionDialogBindingImpl;
import com.midafen.cme.databinding.BottomSheetRescheduleDialogBindingImpl;
import com.midafen.cme.databinding.BottomSheetSelectSpecialityMedshotBindingImpl;
import com.midafen.cme.databinding.BottomSheetTransferToAccountBindingImpl;
import com.midafen.cme.databinding.ChooseFileTypeDialogBindingImpl;
import com.midafen.cme.databinding.ContentScrollingBindingImpl;
import com.midafen.cme.databinding.DoctorProfileDataBindingImpl;
import com.midafen.cme.databinding.ElasticSearchActivityBindingImpl;
import com.midafen.cme.databinding.ElasticSearchFragmentBindingImpl;
import com.midafen.cme.databinding.FeedMoreOptionLayoutBindingImpl;
import com.midafen.cme.databinding.FeedPollLayoutBindingImpl;
import com.midafen.cme.databinding.FragmentEdetailImageBindingImpl;
import com.midafen.cme.databinding.FragmentEdetailVideoBindingImpl;
import com.midafen.cme.databinding.FragmentGetCertificatePopupBindingImpl;
import com.midafen.cme.databinding.FragmentMyPatientBindingImpl;
import com.midafen.cme.databinding.FragmentMyPatientsBindingImpl;
import com.midafen.cme.databinding.FragmentPostListBindingImpl;
import com.midafen.cme.databinding.FragmentSearchListDialogListDialogBindingImpl;
import com.midafen.cme.databinding.FragmentSpeakerListDialogBindingImpl;
import com.midafen.cme.databinding.FullScreenAdLayoutBindingImpl;
import com.midafen.cme.databinding.ItemVerifyOtpBindingImpl;
import com.midafen.cme.databinding.LayoutFeedHeaderBindingImpl;
import com.midafen.cme.databinding.PatientProfileDataBindingImpl;
import com.midafen.cme.databinding.PrescriptionEditDialogBindingImpl;
import com.midafen.cme.databinding.ScheduleAppointmentFragmentBindingImpl;
import com.midafen.cme.databinding.SearchableSpinnerFragmentBindingImpl;
import com.midafen.cme.databinding.SetUpAppointmentFragmentBindingImpl;
import com.midafen.cme.databinding.ToolbarNewDesignBindingImpl;
import com.midafen.cme.databinding.ToolbarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper whose overridden methods below are the entry points the binding
 * library calls. It has no instance fields, so every instance answers the same way and all state
 * lives in the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 50 with no gaps. None may be 0, because getDataBinder reads
   * a 0 from INTERNAL_LAYOUT_ID_LOOKUP as "layout not registered here", so a constant of 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTDONE = 1;

  private static final int LAYOUT_ACTIVITYCALLSUMMARY = 2;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 3;

  private static final int LAYOUT_ACTIVITYEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYEXPERTDETAILS = 5;

  private static final int LAYOUT_ACTIVITYK2PDETAILS = 6;

  private static final int LAYOUT_ACTIVITYK2PHOME = 7;

  private static final int LAYOUT_ACTIVITYK2PVIDEOPLAYER = 8;

  private static final int LAYOUT_ACTIVITYMODULELESSON = 9;

  private static final int LAYOUT_ACTIVITYMYWALLET = 10;

  private static final int LAYOUT_ACTIVITYPATIENTPROFILEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPAYMENT = 12;

  private static final int LAYOUT_ACTIVITYPROFILELATEST = 13;

  private static final int LAYOUT_ACTIVITYREVAMPEDMODULELIST = 14;

  /**
   * Shared by two tag variants, layout/ and layout-small/, so this one local number leads to two
   * possible binding classes in the switch of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYREVAMPEDOTPVERIFICATION = 15;

  private static final int LAYOUT_ACTIVITYSEARCHV3 = 16;

  private static final int LAYOUT_ACTIVITYTAKEIMAGEBOTTOMSHEET = 17;

  private static final int LAYOUT_ACTIVITYWEBINAR = 18;

  private static final int LAYOUT_ADDPRESCRIPTIONFRAGMENT = 19;

  private static final int LAYOUT_ALLPATIENTRECORDFRAGMENT = 20;

  private static final int LAYOUT_BOTTOMSHEETORDERSAMPLE = 21;

  private static final int LAYOUT_BOTTOMSHEETPRESCRIPTIONDIALOG = 22;

  private static final int LAYOUT_BOTTOMSHEETRESCHEDULEDIALOG = 23;

  private static final int LAYOUT_BOTTOMSHEETSELECTSPECIALITYMEDSHOT = 24;

  private static final int LAYOUT_BOTTOMSHEETTRANSFERTOACCOUNT = 25;

  private static final int LAYOUT_CHOOSEFILETYPEDIALOG = 26;

  private static final int LAYOUT_CONTENTSCROLLING = 27;

  private static final int LAYOUT_DOCTORPROFILEDATA = 28;

  private static final int LAYOUT_ELASTICSEARCHACTIVITY = 29;

  private static final int LAYOUT_ELASTICSEARCHFRAGMENT = 30;

  private static final int LAYOUT_FEEDMOREOPTIONLAYOUT = 31;

  private static final int LAYOUT_FEEDPOLLLAYOUT = 32;

  private static final int LAYOUT_FRAGMENTEDETAILIMAGE = 33;

  private static final int LAYOUT_FRAGMENTEDETAILVIDEO = 34;

  private static final int LAYOUT_FRAGMENTGETCERTIFICATEPOPUP = 35;

  /**
   * This constant and the next belong to layouts whose names differ only by a trailing letter;
   * they stay separate entries with separate numbers and separate binding classes.
   */
  private static final int LAYOUT_FRAGMENTMYPATIENT = 36;

  private static final int LAYOUT_FRAGMENTMYPATIENTS = 37;

  private static final int LAYOUT_FRAGMENTPOSTLIST = 38;

  private static final int LAYOUT_FRAGMENTSEARCHLISTDIALOGLISTDIALOG = 39;

  private static final int LAYOUT_FRAGMENTSPEAKERLISTDIALOG = 40;

  private static final int LAYOUT_FULLSCREENADLAYOUT = 41;

  private static final int LAYOUT_ITEMVERIFYOTP = 42;

  private static final int LAYOUT_LAYOUTFEEDHEADER = 43;

  private static final int LAYOUT_PATIENTPROFILEDATA = 44;

  private static final int LAYOUT_PRESCRIPTIONEDITDIALOG = 45;

  private static final int LAYOUT_SCHEDULEAPPOINTMENTFRAGMENT = 46;

  private static final int LAYOUT_SEARCHABLESPINNERFRAGMENT = 47;

  private static final int LAYOUT_SETUPAPPOINTMENTFRAGMENT = 48;

  private static final int LAYOUT_TOOLBARNEWDESIGN = 49;

  /**
   * Highest local number; it equals the count of registered layouts and the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_TOOLBARSEARCH = 50;

  /**
   * Translates R.layout resource ids, whose values are assigned outside this class, into the dense
   * local numbers 1 to 50 that the switch in getDataBinder uses as case labels. A key never put
   * here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs one layout resource with its local constant. A layout left out here is never
    // bound by getDataBinder, even if it has a case in the switch and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_done, LAYOUT_ACTIVITYAPPOINTMENTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_summary, LAYOUT_ACTIVITYCALLSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edetail, LAYOUT_ACTIVITYEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_details, LAYOUT_ACTIVITYEXPERTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_k2p_details, LAYOUT_ACTIVITYK2PDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_k2p_home, LAYOUT_ACTIVITYK2PHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_k2p_video_player, LAYOUT_ACTIVITYK2PVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_lesson, LAYOUT_ACTIVITYMODULELESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_profile_details, LAYOUT_ACTIVITYPATIENTPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_latest, LAYOUT_ACTIVITYPROFILELATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revamped_module_list, LAYOUT_ACTIVITYREVAMPEDMODULELIST);
    // Only the single resource id is registered for this layout; its layout-small variant resolves
    // to the same R.layout id, and the two are told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revamped_otp_verification, LAYOUT_ACTIVITYREVAMPEDOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_v3, LAYOUT_ACTIVITYSEARCHV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_image_bottom_sheet, LAYOUT_ACTIVITYTAKEIMAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webinar, LAYOUT_ACTIVITYWEBINAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_prescription_fragment, LAYOUT_ADDPRESCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_patient_record_fragment, LAYOUT_ALLPATIENTRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_order_sample, LAYOUT_BOTTOMSHEETORDERSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_prescription_dialog, LAYOUT_BOTTOMSHEETPRESCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reschedule_dialog, LAYOUT_BOTTOMSHEETRESCHEDULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_speciality_medshot, LAYOUT_BOTTOMSHEETSELECTSPECIALITYMEDSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_transfer_to_account, LAYOUT_BOTTOMSHEETTRANSFERTOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_file_type_dialog, LAYOUT_CHOOSEFILETYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doctor_profile_data, LAYOUT_DOCTORPROFILEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elastic_search_activity, LAYOUT_ELASTICSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elastic_search_fragment, LAYOUT_ELASTICSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_more_option_layout, LAYOUT_FEEDMOREOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_poll_layout, LAYOUT_FEEDPOLLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edetail_image, LAYOUT_FRAGMENTEDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edetail_video, LAYOUT_FRAGMENTEDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_certificate_popup, LAYOUT_FRAGMENTGETCERTIFICATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_patient, LAYOUT_FRAGMENTMYPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_patients, LAYOUT_FRAGMENTMYPATIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_list, LAYOUT_FRAGMENTPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list_dialog_list_dialog, LAYOUT_FRAGMENTSEARCHLISTDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speaker_list_dialog, LAYOUT_FRAGMENTSPEAKERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_ad_layout, LAYOUT_FULLSCREENADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_otp, LAYOUT_ITEMVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_header, LAYOUT_LAYOUTFEEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_profile_data, LAYOUT_PATIENTPROFILEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prescription_edit_dialog, LAYOUT_PRESCRIPTIONEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_appointment_fragment, LAYOUT_SCHEDULEAPPOINTMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchable_spinner_fragment, LAYOUT_SEARCHABLESPINNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_up_appointment_fragment, LAYOUT_SETUPAPPOINTMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_new_design, LAYOUT_TOOLBARNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search, LAYOUT_TOOLBARSEARCH);
  }

  /**
   * Builds the binding for a single inflated root view in three steps: the layout id is translated
   * to a local number, a tag is required on the view, and the tag must equal a string the matching
   * case accepts. Example: R.layout.activity_payment yields 12, the tag must equal
   * "layout/activity_payment_0", and an ActivityPaymentBindingImpl is returned; any other tag
   * throws IllegalArgumentException naming activity_payment.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it has never seen, so any layout not registered in
    // the static block gets 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag checks; everything else skips straight to the final
    // return of null without reading the tag.
    if(localizedLayoutId > 0) {
      // The root view's tag tells which folder variant of the layout was inflated. It is read once
      // before the switch because every case compares against it.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag fails here with a plain RuntimeException, before
      // any case is reached. A wrong but present tag instead gets the IllegalArgumentException
      // thrown inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String, or a String
      // that differs in any character, fails the comparison and reaches that case's throw. No case
      // falls through to the next, since each ends in return or throw.
      switch(localizedLayoutId) {
        // Pattern repeated by every case: one exact tag comparison, a binding constructed from the
        // component and the view on a match, and an exception otherwise.
        case  LAYOUT_ACTIVITYAPPOINTMENTDONE: {
          if ("layout/activity_appointment_done_0".equals(tag)) {
            return new ActivityAppointmentDoneBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, which shows
          // whether a view inflated from a different layout was passed in with this layout id.
          throw new IllegalArgumentException("The tag for activity_appointment_done is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSUMMARY: {
          if ("layout/activity_call_summary_0".equals(tag)) {
            return new ActivityCallSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTLIST: {
          if ("layout/activity_comment_list_0".equals(tag)) {
            return new ActivityCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDETAIL: {
          if ("layout/activity_edetail_0".equals(tag)) {
            return new ActivityEdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERTDETAILS: {
          if ("layout/activity_expert_details_0".equals(tag)) {
            return new ActivityExpertDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYK2PDETAILS: {
          if ("layout/activity_k2p_details_0".equals(tag)) {
            return new ActivityK2pDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_k2p_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYK2PHOME: {
          if ("layout/activity_k2p_home_0".equals(tag)) {
            return new ActivityK2pHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_k2p_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYK2PVIDEOPLAYER: {
          if ("layout/activity_k2p_video_player_0".equals(tag)) {
            return new ActivityK2pVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_k2p_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULELESSON: {
          if ("layout/activity_module_lesson_0".equals(tag)) {
            return new ActivityModuleLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_module_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATIENTPROFILEDETAILS: {
          if ("layout/activity_patient_profile_details_0".equals(tag)) {
            return new ActivityPatientProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patient_profile_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILELATEST: {
          if ("layout/activity_profile_latest_0".equals(tag)) {
            return new ActivityProfileLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVAMPEDMODULELIST: {
          if ("layout/activity_revamped_module_list_0".equals(tag)) {
            return new ActivityRevampedModuleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revamped_module_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVAMPEDOTPVERIFICATION: {
          // Two tags are accepted for this layout; the layout/ form builds the default binding
          // class.
          if ("layout/activity_revamped_otp_verification_0".equals(tag)) {
            return new ActivityRevampedOtpVerificationBindingImpl(component, view);
          }
          // The layout-small/ form builds ActivityRevampedOtpVerificationBindingSmallImpl. The two
          // strings can never both match, so the order of these checks does not change the result.
          if ("layout-small/activity_revamped_otp_verification_0".equals(tag)) {
            return new ActivityRevampedOtpVerificationBindingSmallImpl(component, view);
          }
          // Only a tag outside both folder variants reaches this throw.
          throw new IllegalArgumentException("The tag for activity_revamped_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHV3: {
          if ("layout/activity_search_v3_0".equals(tag)) {
            return new ActivitySearchV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEIMAGEBOTTOMSHEET: {
          if ("layout/activity_take_image_bottom_sheet_0".equals(tag)) {
            return new ActivityTakeImageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_image_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBINAR: {
          if ("layout/activity_webinar_0".equals(tag)) {
            return new ActivityWebinarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webinar is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPRESCRIPTIONFRAGMENT: {
          if ("layout/add_prescription_fragment_0".equals(tag)) {
            return new AddPrescriptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_prescription_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLPATIENTRECORDFRAGMENT: {
          if ("layout/all_patient_record_fragment_0".equals(tag)) {
            return new AllPatientRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_patient_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETORDERSAMPLE: {
          if ("layout/bottom_sheet_order_sample_0".equals(tag)) {
            return new BottomSheetOrderSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_order_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRESCRIPTIONDIALOG: {
          if ("layout/bottom_sheet_prescription_dialog_0".equals(tag)) {
            return new BottomSheetPrescriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_prescription_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRESCHEDULEDIALOG: {
          if ("layout/bottom_sheet_reschedule_dialog_0".equals(tag)) {
            return new BottomSheetRescheduleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_reschedule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTSPECIALITYMEDSHOT: {
          if ("layout/bottom_sheet_select_speciality_medshot_0".equals(tag)) {
            return new BottomSheetSelectSpecialityMedshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_speciality_medshot is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTRANSFERTOACCOUNT: {
          if ("layout/bottom_sheet_transfer_to_account_0".equals(tag)) {
            return new BottomSheetTransferToAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_transfer_to_account is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEFILETYPEDIALOG: {
          if ("layout/choose_file_type_dialog_0".equals(tag)) {
            return new ChooseFileTypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_file_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new ContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCTORPROFILEDATA: {
          if ("layout/doctor_profile_data_0".equals(tag)) {
            return new DoctorProfileDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doctor_profile_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ELASTICSEARCHACTIVITY: {
          if ("layout/elastic_search_activity_0".equals(tag)) {
            return new ElasticSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for elastic_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ELASTICSEARCHFRAGMENT: {
          if ("layout/elastic_search_fragment_0".equals(tag)) {
            return new ElasticSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for elastic_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDMOREOPTIONLAYOUT: {
          if ("layout/feed_more_option_layout_0".equals(tag)) {
            return new FeedMoreOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_more_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPOLLLAYOUT: {
          if ("layout/feed_poll_layout_0".equals(tag)) {
            return new FeedPollLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_poll_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDETAILIMAGE: {
          if ("layout/fragment_edetail_image_0".equals(tag)) {
            return new FragmentEdetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edetail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDETAILVIDEO: {
          if ("layout/fragment_edetail_video_0".equals(tag)) {
            return new FragmentEdetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edetail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETCERTIFICATEPOPUP: {
          if ("layout/fragment_get_certificate_popup_0".equals(tag)) {
            return new FragmentGetCertificatePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_certificate_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPATIENT: {
          if ("layout/fragment_my_patient_0".equals(tag)) {
            return new FragmentMyPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_patient is invalid. Received: " + tag);
        }
        // Its tag differs from the previous case's by one letter; equals compares the whole
        // string, so neither of these two layouts accepts the other's tag.
        case  LAYOUT_FRAGMENTMYPATIENTS: {
          if ("layout/fragment_my_patients_0".equals(tag)) {
            return new FragmentMyPatientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_patients is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTLIST: {
          if ("layout/fragment_post_list_0".equals(tag)) {
            return new FragmentPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLISTDIALOGLISTDIALOG: {
          if ("layout/fragment_search_list_dialog_list_dialog_0".equals(tag)) {
            return new FragmentSearchListDialogListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list_dialog_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEAKERLISTDIALOG: {
          if ("layout/fragment_speaker_list_dialog_0".equals(tag)) {
            return new FragmentSpeakerListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speaker_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENADLAYOUT: {
          if ("layout/full_screen_ad_layout_0".equals(tag)) {
            return new FullScreenAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFYOTP: {
          if ("layout/item_verify_otp_0".equals(tag)) {
            return new ItemVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDHEADER: {
          if ("layout/layout_feed_header_0".equals(tag)) {
            return new LayoutFeedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feed_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTPROFILEDATA: {
          if ("layout/patient_profile_data_0".equals(tag)) {
            return new PatientProfileDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_profile_data is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESCRIPTIONEDITDIALOG: {
          if ("layout/prescription_edit_dialog_0".equals(tag)) {
            return new PrescriptionEditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prescription_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEAPPOINTMENTFRAGMENT: {
          if ("layout/schedule_appointment_fragment_0".equals(tag)) {
            return new ScheduleAppointmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_appointment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHABLESPINNERFRAGMENT: {
          if ("layout/searchable_spinner_fragment_0".equals(tag)) {
            return new SearchableSpinnerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchable_spinner_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPAPPOINTMENTFRAGMENT: {
          if ("layout/set_up_appointment_fragment_0".equals(tag)) {
            return new SetUpAppointmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_up_appointment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARNEWDESIGN: {
          if ("layout/toolbar_new_design_0".equals(tag)) {
            return new ToolbarNewDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_new_design is invalid. Received: " + tag);
        }
        // Last case. With 50 cases for the 50 local numbers, every value above 0 that the lookup
        // can return is handled by some case.
        case  LAYOUT_TOOLBARSEARCH: {
          if ("layout/toolbar_search_0".equals(tag)) {
            return new ToolbarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns a binding or throws. The caller receives null, meaning this mapper has no binding
    // for that layout id.
    return null;
  }

  /**
   * Variant for bindings built from several root views. It runs the same tag check as the
   * single-view method, but it has no switch, so it returns null on every path that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not registered here and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag on it throws; any tag present, right
      // or wrong, lets control fall through to the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here with null, for registered and unregistered layouts alike.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout resource id. Example:
   * "layout-small/activity_revamped_otp_verification_0" returns
   * R.layout.activity_revamped_otp_verification, the same id as the layout/ form of that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. No entry in the table has a null key, so the lookup would also
    // end in 0, but the early return skips it.
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested class, so its static initializer runs on the first access from
    // this method rather than when this class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the HashMap. That null is turned into 0 here, because unboxing
    // it directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for any id outside 0 to 5, and that null is passed straight back to the caller. As with
   * getLayoutId, the nested table is filled on first access.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the further mappers this one depends on. The list holds exactly one entry and is
   * created with capacity 1; a new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. A fresh instance is created every time this method runs.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids for convertBrIdToString, the only place it is read.
   */
  private static class InnerBrLookup {
    /**
     * Six entries, ids 0 to 5, matching the initial capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all". The names for ids 1 to 5 are listed in alphabetical order, and the
      // ids run with no gaps, so every id from 0 to 5 has a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "expertDetails");
      sKeys.put(2, "moduleListViewModel");
      sKeys.put(3, "searchViewModel");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "webinarViewModel");
    }
  }

  /**
   * Holds the tag-to-layout table read only by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 entries for 50 layouts, because activity_revamped_otp_verification can be reached through
     * two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is the exact root tag string that getDataBinder compares against. A tag renamed
      // in one place must also be renamed in the matching case for getLayoutId and getDataBinder
      // to stay in agreement.
      sKeys.put("layout/activity_appointment_done_0", com.midafen.cme.R.layout.activity_appointment_done);
      sKeys.put("layout/activity_call_summary_0", com.midafen.cme.R.layout.activity_call_summary);
      sKeys.put("layout/activity_comment_list_0", com.midafen.cme.R.layout.activity_comment_list);
      sKeys.put("layout/activity_edetail_0", com.midafen.cme.R.layout.activity_edetail);
      sKeys.put("layout/activity_expert_details_0", com.midafen.cme.R.layout.activity_expert_details);
      sKeys.put("layout/activity_k2p_details_0", com.midafen.cme.R.layout.activity_k2p_details);
      sKeys.put("layout/activity_k2p_home_0", com.midafen.cme.R.layout.activity_k2p_home);
      sKeys.put("layout/activity_k2p_video_player_0", com.midafen.cme.R.layout.activity_k2p_video_player);
      sKeys.put("layout/activity_module_lesson_0", com.midafen.cme.R.layout.activity_module_lesson);
      sKeys.put("layout/activity_my_wallet_0", com.midafen.cme.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_patient_profile_details_0", com.midafen.cme.R.layout.activity_patient_profile_details);
      sKeys.put("layout/activity_payment_0", com.midafen.cme.R.layout.activity_payment);
      sKeys.put("layout/activity_profile_latest_0", com.midafen.cme.R.layout.activity_profile_latest);
      sKeys.put("layout/activity_revamped_module_list_0", com.midafen.cme.R.layout.activity_revamped_module_list);
      // Both folder variants of this layout map to one resource id. getDataBinder separates them
      // again by comparing the tag, not the id.
      sKeys.put("layout/activity_revamped_otp_verification_0", com.midafen.cme.R.layout.activity_revamped_otp_verification);
      sKeys.put("layout-small/activity_revamped_otp_verification_0", com.midafen.cme.R.layout.activity_revamped_otp_verification);
      sKeys.put("layout/activity_search_v3_0", com.midafen.cme.R.layout.activity_search_v3);
      sKeys.put("layout/activity_take_image_bottom_sheet_0", com.midafen.cme.R.layout.activity_take_image_bottom_sheet);
      sKeys.put("layout/activity_webinar_0", com.midafen.cme.R.layout.activity_webinar);
      sKeys.put("layout/add_prescription_fragment_0", com.midafen.cme.R.layout.add_prescription_fragment);
      sKeys.put("layout/all_patient_record_fragment_0", com.midafen.cme.R.layout.all_patient_record_fragment);
      sKeys.put("layout/bottom_sheet_order_sample_0", com.midafen.cme.R.layout.bottom_sheet_order_sample);
      sKeys.put("layout/bottom_sheet_prescription_dialog_0", com.midafen.cme.R.layout.bottom_sheet_prescription_dialog);
      sKeys.put("layout/bottom_sheet_reschedule_dialog_0", com.midafen.cme.R.layout.bottom_sheet_reschedule_dialog);
      sKeys.put("layout/bottom_sheet_select_speciality_medshot_0", com.midafen.cme.R.layout.bottom_sheet_select_speciality_medshot);
      sKeys.put("layout/bottom_sheet_transfer_to_account_0", com.midafen.cme.R.layout.bottom_sheet_transfer_to_account);
      sKeys.put("layout/choose_file_type_dialog_0", com.midafen.cme.R.layout.choose_file_type_dialog);
      sKeys.put("layout/content_scrolling_0", com.midafen.cme.R.layout.content_scrolling);
      sKeys.put("layout/doctor_profile_data_0", com.midafen.cme.R.layout.doctor_profile_data);
      sKeys.put("layout/elastic_search_activity_0", com.midafen.cme.R.layout.elastic_search_activity);
      sKeys.put("layout/elastic_search_fragment_0", com.midafen.cme.R.layout.elastic_search_fragment);
      sKeys.put("layout/feed_more_option_layout_0", com.midafen.cme.R.layout.feed_more_option_layout);
      sKeys.put("layout/feed_poll_layout_0", com.midafen.cme.R.layout.feed_poll_layout);
      sKeys.put("layout/fragment_edetail_image_0", com.midafen.cme.R.layout.fragment_edetail_image);
      sKeys.put("layout/fragment_edetail_video_0", com.midafen.cme.R.layout.fragment_edetail_video);
      sKeys.put("layout/fragment_get_certificate_popup_0", com.midafen.cme.R.layout.fragment_get_certificate_popup);
      sKeys.put("layout/fragment_my_patient_0", com.midafen.cme.R.layout.fragment_my_patient);
      sKeys.put("layout/fragment_my_patients_0", com.midafen.cme.R.layout.fragment_my_patients);
      sKeys.put("layout/fragment_post_list_0", com.midafen.cme.R.layout.fragment_post_list);
      sKeys.put("layout/fragment_search_list_dialog_list_dialog_0", com.midafen.cme.R.layout.fragment_search_list_dialog_list_dialog);
      sKeys.put("layout/fragment_speaker_list_dialog_0", com.midafen.cme.R.layout.fragment_speaker_list_dialog);
      sKeys.put("layout/full_screen_ad_layout_0", com.midafen.cme.R.layout.full_screen_ad_layout);
      sKeys.put("layout/item_verify_otp_0", com.midafen.cme.R.layout.item_verify_otp);
      sKeys.put("layout/layout_feed_header_0", com.midafen.cme.R.layout.layout_feed_header);
      sKeys.put("layout/patient_profile_data_0", com.midafen.cme.R.layout.patient_profile_data);
      sKeys.put("layout/prescription_edit_dialog_0", com.midafen.cme.R.layout.prescription_edit_dialog);
      sKeys.put("layout/schedule_appointment_fragment_0", com.midafen.cme.R.layout.schedule_appointment_fragment);
      sKeys.put("layout/searchable_spinner_fragment_0", com.midafen.cme.R.layout.searchable_spinner_fragment);
      sKeys.put("layout/set_up_appointment_fragment_0", com.midafen.cme.R.layout.set_up_appointment_fragment);
      sKeys.put("layout/toolbar_new_design_0", com.midafen.cme.R.layout.toolbar_new_design);
      // Last entry. Every R.layout id stored in this table also appears in
      // INTERNAL_LAYOUT_ID_LOOKUP, so an id returned by getLayoutId can be passed back to
      // getDataBinder and reaches a case.
      sKeys.put("layout/toolbar_search_0", com.midafen.cme.R.layout.toolbar_search);
    }
  }
}
