/*
 * Shows a dialog that loads a course's certificate details and then displays either a list of
 * instructions or three status cards for the master quiz, email verification and MCI upload.
 * Arguments packed by newInstance are read back in onCreate, the layout and a placeholder adapter
 * are built in onCreateView, card taps are wired in onViewCreated, and the data request and
 * observers start in onActivityCreated. The response observer decides which view is shown and
 * stores MASTER_QUIZ_STATUS, EMAIL_STATUS and MCI_STATUS, which the tap handlers later read to
 * pick a listener call. A card's tap does nothing while that card's progress bar is visible, and
 * every action is passed on to the host through MessageDialogSetListener.
 */
package com.midafen.cme.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.FragmentGetCertificatePopupBinding;
import com.midafen.cme.model.Verification.GetCertificateResponseModel;
import com.midafen.cme.model.Verification.Instruction;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.revampedModuleList.adapter.InstructionListAdapter;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageDialog extends DialogFragment implements InstructionListAdapter.InstructionClickListener {
    private static final String TAG = "MessageDialog";
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them; changing one side without the other loses the value.
     */
    private static final String isEmailVerificationDone = "UnFollow";
    private static final String isRegistrationCompleted = "isRegistrationSuccessful";
    private static final String availableCertificateLink = "certificateLink";
    private static final String availableUserRegistrationCertificate = "medicalCertificateLink";
    private static final String courseSlugKey = "courseSlug";
    /**
     * Assigned in onViewCreated and used when an email tap or adapter callback sets the
     * verify-email deep-link flag, and by logOut.
     */
    PreferenceManager mPref;
    private FragmentGetCertificatePopupBinding binding;
    /**
     * Set in onAttach; every resource, toast, adapter and preference call in this class goes
     * through it, so it is null before attach.
     */
    private Context mContext;
    private boolean isRegistrationSuccessful;
    private boolean isEmailVerified;
    /**
     * Read from the arguments in onCreate and loaded into the certificate image by Glide on each
     * onResume.
     */
    private String certificateLink;
    private String userRegistrationCertificate;
    private ProgressBar progressBar;
    private boolean isStartQuiz = false;
    private MessageDialogSetListener messageDialogSetListener;
    private InstructionListAdapter instructionListAdapter;
    private ModuleListViewModel mViewModel;
    /**
     * Shared by reference with each InstructionListAdapter built here; responses append to it with
     * addAll, and the class never clears it.
     */
    private List<Instruction> instructionsList = new ArrayList<>();
    /**
     * Stored only when a response takes the card path and carries a master quiz; the quiz card tap
     * passes it to startQuizNow.
     */
    private MasterQuiz masterQuiz;
    /**
     * Stays 0 until setMasterQuizCardView stores 111, 112 or 113; the quiz card tap starts the
     * quiz only at 112.
     */
    private int MASTER_QUIZ_STATUS = 0;
    /**
     * Stays -1 until a response's MCI status parses as an integer; the upload card tap calls
     * uploadCertificate only at 0 or 3.
     */
    private int MCI_STATUS = -1;
    /**
     * Set to 121 or 122 by setEmailCardView; the email card tap starts verification only at 122.
     */
    private int EMAIL_STATUS = 0;
    private boolean MODULE_STATUS = false;
    /**
     * Read with a default of "", so a missing or null slug becomes an empty string, but if the
     * fragment has no arguments at all it stays null.
     */
    private String courseSlug;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why state
     * travels in the arguments Bundle instead of constructor parameters.
     */
    public MessageDialog() {
    }

    /**
     * Packs every value into the arguments Bundle so it survives the fragment being recreated;
     * onCreate unpacks it with the keys above.
     */
    public static MessageDialog newInstance(boolean isEmailVerified, String certificateLink, String userRegistrationCertificate, boolean isRegistrationSuccessful, String courseSlug) {
        Bundle args = new Bundle();
        args.putBoolean(isEmailVerificationDone, isEmailVerified);
        args.putBoolean(isRegistrationCompleted, isRegistrationSuccessful);
        args.putString(availableCertificateLink, certificateLink);
        args.putString(availableUserRegistrationCertificate, userRegistrationCertificate);
        args.putString(courseSlugKey, courseSlug);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is a plain field, not an argument, so a recreated dialog has none until the
     * host sets it again; every use in this class checks for null first.
     */
    public void setMessageDialogSetListener(MessageDialogSetListener messageDialogSetListener) {
        this.messageDialogSetListener = messageDialogSetListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: false for the flags and null for the
        // strings.
        if (getArguments() != null) {
            isEmailVerified = getArguments().getBoolean(isEmailVerificationDone);
            isRegistrationSuccessful = getArguments().getBoolean(isRegistrationCompleted);
            certificateLink = getArguments().getString(availableCertificateLink);
            userRegistrationCertificate = getArguments().getString(availableUserRegistrationCertificate);
            courseSlug = getArguments().getString(courseSlugKey,"");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog, not the container, attaches the returned
        // root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_certificate_popup, container, false);
        // Clears the window background so only the layout's own shape shows; requestFeature has to
        // come before the window content is set, which happens after onCreateView returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // Placeholder adapter over the still-empty shared list with status 0 and no quiz, so the
        // recycler has an adapter before data arrives; the response observer replaces it.
        instructionListAdapter = new InstructionListAdapter(mContext, instructionsList, MessageDialog.this, 0, null);
        binding.rvInstruction.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvInstruction.setAdapter(instructionListAdapter);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference manager is obtained here, so the email tap handlers that use it only work
        // once the view exists.
        mPref = PreferenceManager.instance(mContext);
        // The close button notifies the listener and then dismisses the dialog.
        binding.cross.setOnClickListener(view1 -> {
            if (messageDialogSetListener != null) {
                messageDialogSetListener.onDismiss();
            }
            dismiss();
        });

        binding.masterQuizTxtVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {

                // Taps are ignored while the progress bar shows or when no listener is set. Status
                // 112 with a stored quiz starts it; 112 without a quiz, or 0, 111 or 113, only
                // reports onDismiss.
                if (binding.apiProgressMasterQuiz.getVisibility()!=View.VISIBLE && messageDialogSetListener!=null){
                    if (MASTER_QUIZ_STATUS == 112) {
                        if (masterQuiz != null) {
                            messageDialogSetListener.startQuizNow(masterQuiz);
                        } else {
                            messageDialogSetListener.onDismiss();
                        }

                    } else {
                        messageDialogSetListener.onDismiss();
                    }
                }

            }
        });


        binding.uploadMciTxtVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (binding.apiProgressMCI.getVisibility()!=View.VISIBLE && messageDialogSetListener!=null){
                    // Status 0 or 3 asks the host to upload; -1 (no parsed status), 1, 2 or any
                    // other stored number reports onDismiss instead.
                    if (MCI_STATUS == 0 || MCI_STATUS == 3) {
                        messageDialogSetListener.uploadCertificate();

                    } else {
                        messageDialogSetListener.onDismiss();
                    }
                }

            }
        });

        binding.verifyEmailTxtVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (binding.apiProgressVerifyEmail.getVisibility()!=View.VISIBLE && messageDialogSetListener!=null){
                    // At 122 the deep-link flag is written to preferences before verifyEmail is
                    // called, so the host can read it during that call; 121 or the initial 0
                    // reports onDismiss.
                    if (EMAIL_STATUS == 122) {
                        mPref.setIsVerifyEmailDeepLink(true);
                        messageDialogSetListener.verifyEmail();

                    } else {
                        messageDialogSetListener.onDismiss();
                    }
                }
            }
        });


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so each dialog instance gets its own view model and both
        // observers below share it.
        mViewModel = new ViewModelProvider(MessageDialog.this).get(ModuleListViewModel.class);

        // Status 0 shows all three progress bars, which blocks card taps; 2 shows a toast, closes
        // the dialog and notifies the listener; any other value is ignored here, and the card
        // setters hide the bars instead.
        mViewModel.apiStatusGetCertificate.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@NonNull Integer integer) {
                switch (integer) {
                    case 0:
                        toggleProgress(true);
                        break;
                    case 2:
                        // The catch logs any exception thrown while showing the toast, dismissing
                        // or notifying, so the observer callback does not crash the app.
                        try {
                            Utils.showToast("Unable to fetch the certificate details now. Please try again after sometime.", mContext);
                            dismiss();
                            if (messageDialogSetListener != null) {
                                messageDialogSetListener.onDismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });


        // Sends the request headers and course slug; the observer runs for each emission while the
        // view lifecycle is active.
        mViewModel.getCertificateWithCourseSlug(Utils.getHeaderMap(mContext), courseSlug).observe(getViewLifecycleOwner(), new Observer<GetCertificateResponseModel>() {
            @Override
            public void onChanged(GetCertificateResponseModel getCertificateResponseModel) {
                // A null or empty instruction list switches to the three-card view; one or more
                // instructions switch to the list view.
                if (getCertificateResponseModel.getInstructions() != null && getCertificateResponseModel.getInstructions().size() > 0) {
                    instructionsList.addAll(getCertificateResponseModel.getInstructions());
                    // If the status is missing or not numeric (parseInt throws
                    // NumberFormatException, also on null) the adapter receives the current
                    // MCI_STATUS, which is -1 until a card response has parsed one.
                    int mciStatus = MCI_STATUS;
                    try {
                        mciStatus = Integer.parseInt(getCertificateResponseModel.getMciStatus());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Replaces the placeholder adapter with one that also receives the parsed MCI
                    // status and the master quiz from the response.
                    instructionListAdapter = new InstructionListAdapter(mContext, instructionsList, MessageDialog.this, mciStatus, getCertificateResponseModel.getMasterQuiz());
                    binding.rvInstruction.setLayoutManager(new LinearLayoutManager(mContext));
                    binding.rvInstruction.setAdapter(instructionListAdapter);
                    // Only the recycler is shown here, so the three status fields and their
                    // progress bars keep their previous state.
                    toggleRecyclerVisibility(true);
                } else {
                    toggleRecyclerVisibility(false);
                    // Quiz status not "completed" (including null) gives 112; completed with
                    // course status "PASSED" and all modules accessed gives 113; completed but not
                    // all modules accessed gives 111; completed, all accessed but not passed gives
                    // 112. Both comparisons ignore case.
                    if (getCertificateResponseModel.getMasterQuiz() != null) {
                        masterQuiz = getCertificateResponseModel.getMasterQuiz();
                        if (!"completed".equalsIgnoreCase(getCertificateResponseModel.getMasterQuiz().getUserQuizStatus())) {
                            setMasterQuizCardView(112);
                        } else if ("completed".equalsIgnoreCase(getCertificateResponseModel.getMasterQuiz().getUserQuizStatus()) && !getCertificateResponseModel.getMasterQuiz().getUserCourseStatus().isEmpty() && "PASSED".equalsIgnoreCase(getCertificateResponseModel.getMasterQuiz().getUserCourseStatus()) && getCertificateResponseModel.getAllModulesAccessed()) {
                            setMasterQuizCardView(113);
                        } else if (!getCertificateResponseModel.getAllModulesAccessed()) {
                            setMasterQuizCardView(111);
                        } else {
                            setMasterQuizCardView(112);
                        }
                    } else {
                        // With no master quiz in the response the card still shows 112, but a tap
                        // only reports onDismiss because masterQuiz is null.
                        setMasterQuizCardView(112);
                    }

                    // A true flag styles the card as 121 and a false flag as 122, which is the
                    // only state in which a tap starts verification.
                    if (getCertificateResponseModel.getEmailVerified()) {
                        setEmailCardView(121);
                    } else {
                        setEmailCardView(122);
                    }

                    try {
                        // A missing or non-numeric status throws before assignment, leaving
                        // MCI_STATUS at -1 and the MCI card untouched; only its progress bar is hidden.
                        MCI_STATUS = Integer.parseInt(getCertificateResponseModel.getMciStatus());
                        // Statuses 0 to 3 each style the card with their own look; any other
                        // number draws the status-0 look while MCI_STATUS keeps the parsed number.
                        switch (MCI_STATUS) {
                            case 0:
                                setMciCardView(0);
                                break;

                            case 1:
                                setMciCardView(1);
                                break;

                            case 3:
                                setMciCardView(3);
                                break;

                            case 2:
                                setMciCardView(2);
                                break;

                            default:
                                setMciCardView(0);
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.apiProgressMCI.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Shows either the instruction list or all three cards; one side is always hidden when the
     * other is visible.
     */
    private void toggleRecyclerVisibility(boolean state) {
        if (state) {
            binding.rvInstruction.setVisibility(View.VISIBLE);
            binding.verifyEmailCardVw.setVisibility(View.GONE);
            binding.uploadMciCardVw.setVisibility(View.GONE);
            binding.masterQuizCardVw.setVisibility(View.GONE);
        } else {
            binding.rvInstruction.setVisibility(View.GONE);
            binding.verifyEmailCardVw.setVisibility(View.VISIBLE);
            binding.uploadMciCardVw.setVisibility(View.VISIBLE);
            binding.masterQuizCardVw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets all three progress bars to the same visibility; a visible bar makes its card's tap
     * handler return without acting.
     */
    private void toggleProgress(boolean state) {
        if (state) {
            binding.apiProgressMasterQuiz.setVisibility(View.VISIBLE);
            binding.apiProgressMCI.setVisibility(View.VISIBLE);
            binding.apiProgressVerifyEmail.setVisibility(View.VISIBLE);
        } else {
            binding.apiProgressMasterQuiz.setVisibility(View.GONE);
            binding.apiProgressMCI.setVisibility(View.GONE);
            binding.apiProgressVerifyEmail.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the image reloads each time the dialog returns to the
        // foreground; the dummy drawable shows while loading and on failure, and a copy at 5% of
        // full size loads first as a thumbnail.
        Glide.with(binding.certificateImage)
                .load(certificateLink)
                .error(R.drawable.dummy_certificate)
                .placeholder(R.drawable.dummy_certificate)
                .thumbnail(0.05f)
                .into(binding.certificateImage);
    }

    public void showErrorToast() {
        // Picks the generic error message when a connection is reported and the check-internet
        // message otherwise.
        if (Utils.checkInternetConnection(mContext)) {
            Utils.showToast(mContext.getResources().getString(R.string.some_error), mContext);
        } else {
            Utils.showToast(mContext.getResources().getString(R.string.check_internet), mContext);
        }
    }

    public void logOut() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK, CLEAR_TASK and CLEAR_TOP start login in a fresh task; finishAffinity below also
        // closes this activity's stack.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Preferences are cleared before the login screen is launched, so it starts without the
        // old session's stored values.
        mPref.ClearSharedPreferences();
        mContext.startActivity(intent);
        // getActivity is null once the fragment is detached; in that case only the new task is
        // started.
        if (getActivity() != null) {
            getActivity().finishAffinity();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, including the close button and the API-error path, so the host
        // hears about each close here.
        super.onDismiss(dialog);
        if (messageDialogSetListener != null) {
            messageDialogSetListener.onDismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for as long as the fragment stays attached; nothing in this class sets it back to
        // null.
        mContext = context;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onInstructionClicked(Instruction instruction) {

    }

    /**
     * Hides the quiz progress bar and stores the status before styling. 111 and 113 both give a
     * green tick with different text, 112 a red cross; any other value only hides the bar and
     * stores the status.
     */
    private void setMasterQuizCardView(int STATUS) {
        binding.apiProgressMasterQuiz.setVisibility(View.GONE);
        MASTER_QUIZ_STATUS = STATUS;
        if (STATUS == 111) {
            binding.masterQuizTxtVw.setText(R.string.master_quiz_completed);
            binding.masterQuizTxtVw.setTextColor(getResources().getColor(R.color.greenResult));
            binding.masterQuizTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            binding.masterQuizCardVw.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            binding.masterQuizCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        } else if (STATUS == 112) {
            binding.masterQuizTxtVw.setText(R.string.access_all_modules_and_pass_the_master_quiz);
            binding.masterQuizTxtVw.setTextColor(getResources().getColor(R.color.survey_button));
            binding.masterQuizTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            binding.masterQuizCardVw.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            binding.masterQuizCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        } else if (STATUS == 113) {
            binding.masterQuizTxtVw.setText(R.string.master_quiz_and_all_modules_completed);
            binding.masterQuizTxtVw.setTextColor(getResources().getColor(R.color.greenResult));
            binding.masterQuizTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            binding.masterQuizCardVw.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            binding.masterQuizCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        }
    }

    /**
     * Same pattern as the quiz card: 121 gives a green tick with the verified text, 122 a red
     * cross with the verify prompt.
     */
    private void setEmailCardView(int STATUS) {
        EMAIL_STATUS = STATUS;
        binding.apiProgressVerifyEmail.setVisibility(View.GONE);
        if (STATUS == 121) {
            binding.verifyEmailTxtVw.setText(R.string.your_email_is_verified);
            binding.verifyEmailTxtVw.setTextColor(getResources().getColor(R.color.greenResult));
            binding.verifyEmailTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            binding.verifyEmailCardVw.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            binding.verifyEmailCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        } else if (STATUS == 122) {
            binding.verifyEmailTxtVw.setText(R.string.verify_your_email);
            binding.verifyEmailTxtVw.setTextColor(getResources().getColor(R.color.survey_button));
            binding.verifyEmailTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            binding.verifyEmailCardVw.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            binding.verifyEmailCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        }
    }

    /**
     * The parameter shadows the field of the same name, so the field is not changed here. 2 is
     * green, 1 orange, 3 and 0 are red with different texts.
     */
    private void setMciCardView(int MCI_STATUS) {

        binding.apiProgressMCI.setVisibility(View.GONE);
        if (MCI_STATUS == 2) {
            binding.uploadMciTxtVw.setText(R.string.your_mci_is_verified);
            binding.uploadMciTxtVw.setTextColor(getResources().getColor(R.color.greenResult));
            binding.uploadMciTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            binding.uploadMciCardVw.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            binding.uploadMciCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        } else if (MCI_STATUS == 1) {
            binding.uploadMciTxtVw.setText(R.string.your_mci_under_process);
            binding.uploadMciTxtVw.setTextColor(getResources().getColor(R.color.orange));
            binding.uploadMciTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exclamation_circle, 0);
            binding.uploadMciCardVw.setStrokeColor(mContext.getResources().getColor(R.color.orange));
            binding.uploadMciCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_orange));
        } else if (MCI_STATUS == 3) {
            binding.uploadMciTxtVw.setText(R.string.your_mci_rejected_click_to_re_upload);
            binding.uploadMciTxtVw.setTextColor(getResources().getColor(R.color.survey_button));
            binding.uploadMciTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            binding.uploadMciCardVw.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            binding.uploadMciCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        } else if (MCI_STATUS == 0) {
            binding.uploadMciTxtVw.setText(R.string.upload_your_mci_registration_certificate);
            binding.uploadMciTxtVw.setTextColor(getResources().getColor(R.color.survey_button));
            binding.uploadMciTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            binding.uploadMciCardVw.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            binding.uploadMciCardVw.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        }

    }

    @Override
    public void uploadCertificate(int MCI_STATUS) {
        if (messageDialogSetListener != null) {
            if (MCI_STATUS == 0 || MCI_STATUS == 3) {
                messageDialogSetListener.uploadCertificate();

            } else {
                messageDialogSetListener.onDismiss();
            }
        }
    }

    @Override
    public void startQuizNow(int MASTER_QUIZ_STATUS, MasterQuiz masterQuiz) {
        if (messageDialogSetListener != null) {
            if (MASTER_QUIZ_STATUS == 112) {
                if (masterQuiz != null) {
                    messageDialogSetListener.startQuizNow(masterQuiz);
                } else {
                    messageDialogSetListener.onDismiss();
                }

            } else {
                messageDialogSetListener.onDismiss();
            }
        }
    }

    @Override
    public void verifyEmailItem(int EMAIL_STATUS) {
        if (messageDialogSetListener != null) {
            if (EMAIL_STATUS == 122) {
                mPref.setIsVerifyEmailDeepLink(true);
                messageDialogSetListener.verifyEmail();

            } else {
                messageDialogSetListener.onDismiss();
            }
        }
    }


    /**
     * Implemented by the host; onDismiss serves both for closing and for taps whose state needs no
     * further action.
     */
    public interface MessageDialogSetListener {
        void uploadCertificate();

        void startQuizNow(MasterQuiz masterQuiz);

        void verifyEmail();

        void onDismiss();
    }
}
