/*
 * Shows a booking's prescription images in a horizontal bottom-sheet list, fetched page by page
 * through PrescriptionDialogViewModel, and lets the user add new images or open existing ones for
 * editing. newInstance puts the booking id into the arguments, and onCreate reads it back.
 * onViewCreated builds the adapter and the click handlers. onActivityCreated then creates the view
 * model, observes its LiveData and starts the first fetch. Adding an image runs
 * TakeImageBottomSheetActivity (request 1122), then a crop activity, then an upload whose result
 * is inserted into the list. prescriptionList is shared by the adapter and every observer, and
 * whenever it is non-empty its last element is the string "ADD".
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.BottomSheetPrescriptionDialogBinding;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.fragment.prescriptiondialog.viewmodels.PrescriptionDialogViewModel;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PrescriptionFragmentDialog extends BottomSheetDialogFragment {

    private OnDialogDismissListner onDialogDismissListner = null;
    /**
     * Backing list for the adapter. It is typed Object so prescription items and the trailing
     * "ADD" marker string can sit in the same list.
     */
    private ArrayList<Object> prescriptionList = new ArrayList<>();
    private PrescriptionAdapter prescriptionAdapter;
    /**
     * Stays 0 if no arguments were set; becomes 2 if arguments exist but lack the "bookingID" key.
     */
    private int bookingID;
    private PrescriptionDialogViewModel prescriptionDialogViewModel;
    private ProgressDialog progressDialog;
    /**
     * Zero-based page index, advanced by the scroll listener before it requests the next page.
     */
    private int currentPage = 0;
    /**
     * Page size sent with every list request.
     */
    private int thresholdPage = 20;
    private LinearLayoutManager mLayoutManager;
    /**
     * Gate for the scroll listener: it must be true for a next-page request to fire, and it is
     * cleared when that request is made.
     */
    private boolean loading = true;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Static, so the value is shared by every instance of this dialog.
     */
    private static File imageFile;
    /**
     * Set to null at the start of each activity result and filled only after a successful crop.
     */
    private static Bitmap bitmap;
    private PreferenceManager mPref;
    private BottomSheetPrescriptionDialogBinding dialogBinding;

    public PrescriptionFragmentDialog() {

    }

    /**
     * The id goes into the arguments Bundle so that a recreated fragment still finds it in
     * onCreate.
     */
    public static PrescriptionFragmentDialog newInstance(int bookingID) {
        Bundle args = new Bundle();
        args.putInt("bookingID", bookingID);
        PrescriptionFragmentDialog dialogFragment = new PrescriptionFragmentDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            bookingID = getArguments().getInt("bookingID", 2);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initViews and onActivityCreated both reach views
        // through it.
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_prescription_dialog, container, false);
        return dialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dialogBinding.rvPrescription.setLayoutManager(mLayoutManager);
        prescriptionAdapter = new PrescriptionAdapter(getActivity(), prescriptionList);
        prescriptionAdapter.setOnItemClickListner(new PrescriptionAdapter.OnItemClickListner() {
            @Override
            public void onItemClicked(int position) {
                // The last entry is the "ADD" tile that opens the image picker
                if (position == (prescriptionList.size() - 1)) {
                    Intent bottomSheetDialogChooseImage = new Intent(getActivity(), TakeImageBottomSheetActivity.class);
                    // 1122 is the request code that onActivityResult matches to start cropping the
                    // returned image.
                    startActivityForResult(bottomSheetDialogChooseImage, 1122);
                } else {
                    openPrescriptionEditDialog(position);
                }
            }
        });
        dialogBinding.rvPrescription.setAdapter(prescriptionAdapter);

        dialogBinding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogDismissListner != null) {
                    onDialogDismissListner.onDismiss();
                }
                dismiss();
            }
        });

        dialogBinding.cardAddPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bottomSheetDialogChooseImage = new Intent(getActivity(), TakeImageBottomSheetActivity.class);
                startActivityForResult(bottomSheetDialogChooseImage, 1122);
            }
        });
    }

    private void openPrescriptionEditDialog(int position) {
        Gson gson = new Gson();

        // The tapped item is serialised to JSON with Gson and handed to the edit dialog along with
        // a false flag.
        PrescriptionEditDialog dialogFragment = PrescriptionEditDialog.newInstance(gson.toJson(prescriptionList.get(position)), false);
        dialogFragment.setOnDismissListner(new PrescriptionEditDialog.OnDismissListner() {
            @Override
            public void onDismiss() {
                // After an edit, page 0 is reloaded; the list observer then replaces the whole
                // list with the fresh result.
                prescriptionDialogViewModel.getPrescriptionList(getUserHashMap(), bookingID, 0, thresholdPage);
            }
        });
        if (getActivity() != null)
            dialogFragment.show(getActivity().getSupportFragmentManager(), "prescrition_edit_page");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first so that a cancelled or failed result cannot leave a bitmap from an earlier
        // pick.
        bitmap = null;
        // Results that are not OK, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped file is scaled in place and decoded as ARGB_8888, then uploaded
                    // with a token-only header. The uploaded item comes back through
                    // imageMutableLiveData.
                    imageFile = new File(result.getUri().getPath());
                    Utils.scaleImage(imageFile);
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmOptions);
                    prescriptionDialogViewModel.addPrescription(getHkAccessToken(), bookingID, imageFile);
                    break;
                case 1122:
                    // The picker returns a file path in the "image_data" extra, and that path is
                    // passed on to the crop step.
                    String filePath = data.getStringExtra("image_data");
                    startCropImage(filePath);
                    break;
                default:
                    break;
            }
        }
    }

    private void startCropImage(String filePath) {
        File file = new File(filePath);
        // A missing file is ignored silently. Passing this to start makes the crop result arrive
        // in this fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (file.exists() && getActivity() != null)
            CropImage.activity(FileProvider.getUriForFile(getActivity(), "com.midafen.cme.fileprovider", file)).setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false)
                    .start(getContext(), this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before getUserHashMap is first called in the fetch below.
        mPref = PreferenceManager.instance(getContext());

        prescriptionDialogViewModel = new PrescriptionDialogViewModel();
        // A non-empty page replaces the list and appends "ADD". With 3 items the list holds 4
        // entries: positions 0–2 open the edit dialog and position 3 opens the picker. An empty
        // page clears the list and shows the add card in its place.
        prescriptionDialogViewModel.prescriptionMutableLiveData.observe(getViewLifecycleOwner(), prescriptionModel -> {
            if (prescriptionModel.getContent().size() > 0) {
                prescriptionList.clear();
                prescriptionList.addAll(prescriptionModel.getContent());
                prescriptionList.add("ADD");
                prescriptionAdapter.notifyDataSetChanged();


                dialogBinding.rvPrescription.setVisibility(View.VISIBLE);
                dialogBinding.cardAddPrescription.setVisibility(View.GONE);
            } else {
                prescriptionList.clear();
                prescriptionAdapter.notifyDataSetChanged();

                dialogBinding.rvPrescription.setVisibility(View.GONE);
                dialogBinding.cardAddPrescription.setVisibility(View.VISIBLE);
            }

        });

        dialogBinding.rvPrescription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Requests the next page once the last visible item reaches the end. For
                        // example, first visible 5 plus 3 visible gives 8, which is at least a
                        // total of 8, so the page after currentPage is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            currentPage = currentPage + 1;
                            // This call uses the PatientDoctorUtils header map, not
                            // getUserHashMap.
                            prescriptionDialogViewModel.getPrescriptionList(PatientDoctorUtils.getHeaderMap(getActivity()), bookingID, currentPage, thresholdPage);
                        }
                    }
                }
            }

        });

        prescriptionDialogViewModel.imageMutableLiveData.observe(getViewLifecycleOwner(), content -> {
            if (prescriptionList.size() > 0) {
                // The new item goes in at index size-1, just before the marker, so [A, B, "ADD"]
                // becomes [A, B, C, "ADD"].
                prescriptionList.add(prescriptionList.size() - 1, content);
            } else {
                // With an empty list the item and the marker are both added, and the views switch
                // from the add card to the list.
                prescriptionList.add(content);
                prescriptionList.add("ADD");
                dialogBinding.rvPrescription.setVisibility(View.VISIBLE);
                dialogBinding.cardAddPrescription.setVisibility(View.GONE);
            }
            prescriptionAdapter.notifyDataSetChanged();

            if (getContext() != null)
                StyleableToast.makeText(getContext(), "Prescription uploaded successfully",
                        Toast.LENGTH_SHORT, R.style.ToastStyle).show();
        });
        prescriptionDialogViewModel.apiStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Status 0 shows the progress dialog; 1, 2 and 3 dismiss it; any other value
                // leaves it as it is.
                switch (integer) {
                    case 0:
                        if (progressDialog != null)
                            progressDialog.show();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        break;

                }
            }
        });
        // The first fetch uses currentPage, which is 0 for a fresh fragment.
        prescriptionDialogViewModel.getPrescriptionList(getUserHashMap(), bookingID, currentPage, thresholdPage);

    }

    /**
     * Headers for list requests: a JSON content type plus the stored access token.
     */
    private HashMap<String, Object> getUserHashMap() {
        HashMap<String, Object> updateProfile = new HashMap<>();
        updateProfile.put("Content-Type", "application/json");
        updateProfile.put("hk-access-token", mPref.getAccessToken());
        return updateProfile;
    }

    /**
     * Header map holding only the access token, used for the upload call.
     */
    private HashMap<String, String> getHkAccessToken() {
        HashMap<String, String> hkHeaderList = new HashMap<>();
        hkHeaderList.put("hk-access-token", mPref.getAccessToken());
        return hkHeaderList;
    }

    /**
     * The listener is called only when the close icon is tapped, just before dismiss.
     */
    public void setOnDialogDismissListner(OnDialogDismissListner onDialogDismissListner) {
        this.onDialogDismissListner = onDialogDismissListner;
    }

    public interface OnDialogDismissListner {
        void onDismiss();
    }
}
