/*
 * Loads one expert's details through Retrofit and spreads the reply over LiveData fields that the
 * screen observes. A caller runs getExpertDetailsById, which sets apiStatus to 0 and queues the
 * request. The callback then fills the display fields, with defaults for null values, and sets
 * apiStatus to 1 on success or 2 on failure. loadImage and getHtmlText are helpers for showing the
 * picture and the HTML bio.
 */
package com.midafen.cme.ui.activity.expertDetails.viewModel;

import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.expertDetails.model.Chapter;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;
import com.midafen.cme.ui.activity.expertDetails.model.SingleExpertDetails;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpertViewModel extends ViewModel {

    /**
     * Only three values are set here: 0 while a request is pending, 1 after a 200 reply with a
     * body, and 2 after a non-200 reply or a transport failure.
     */
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    public MutableLiveData<SingleExpertDetails> expertDetails = new MutableLiveData<>();
    public MutableLiveData<List<Chapter>> expertChapters = new MutableLiveData<>();
    public MutableLiveData<String> expertPicture = new MutableLiveData<>();
    public MutableLiveData<String> expertTalkTitle = new MutableLiveData<>();
    public MutableLiveData<String> expertName = new MutableLiveData<>();
    public MutableLiveData<String> expertQualification = new MutableLiveData<>();
    public MutableLiveData<String> expertLocation = new MutableLiveData<>();
    public MutableLiveData<String> expertViewers = new MutableLiveData<>();
    public MutableLiveData<String> expertAboutTitle = new MutableLiveData<>();
    public MutableLiveData<String> expertBio = new MutableLiveData<>();
    public MutableLiveData<CharSequence> expertBioSpanned = new MutableLiveData<>();


    /**
     * Returns the expertDetails LiveData at once, while it is still empty; observers get the
     * parsed reply later from the callback.
     */
    public MutableLiveData<SingleExpertDetails> getExpertDetailsById(HashMap<String, String> map, long expertID) {
        apiStatus.setValue(0);
        getExpertDetails(map, expertID);
        return expertDetails;
    }

    private void getExpertDetails(HashMap<String, String> headerMap, long expertID) {
        ApiService apiService = Utils.initializeRetro();
        apiService.getExpertDetailsById(headerMap, expertID).enqueue(new Callback<SingleExpertDetails>() {
            @Override
            public void onResponse(@NonNull Call<SingleExpertDetails> call, @NonNull Response<SingleExpertDetails> response) {
                // Retrofit on Android runs this callback on the main thread, so setValue can be
                // used here rather than postValue.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    expertDetails.setValue(response.body());
                    if (response.body().getExpertDetails() != null) {
                        ExpertDetails expertdetails = response.body().getExpertDetails();
                        // A null or empty chapter list leaves expertChapters unchanged, so
                        // observers keep any earlier list.
                        if (expertdetails.getChapters() != null && expertdetails.getChapters().size() > 0) {
                            expertChapters.setValue(expertdetails.getChapters());
                        }

                        expertPicture.setValue(expertdetails.getImage() != null ? expertdetails.getImage() : "");
                        // A name of "Rao" gives "Dr. Rao", and a null name gives just "Dr.". The
                        // About title and the talks title below follow the same pattern, for
                        // example "Dr. Rao's Talks".
                        expertName.setValue(expertdetails.getName() != null ? String.format("Dr. %s", expertdetails.getName()): "Dr.");
                        expertQualification.setValue(expertdetails.getQualification() != null ? expertdetails.getQualification() : "");
                        // Unlike the fields around it, location gets no default, so observers may
                        // receive null.
                        expertLocation.setValue(expertdetails.getLocation());
                        expertAboutTitle.setValue(expertdetails.getName() != null ? String.format("About Dr. %s", expertdetails.getName()) : "About");
                        expertBio.setValue(expertdetails.getBio() != null ? expertdetails.getBio() : "");
                        // The bio is parsed as HTML into styled text, and
                        // Utils.noTrailingwhiteLines then processes it before it is published.
                        expertBioSpanned.setValue(Utils.noTrailingwhiteLines(getHtmlText(expertdetails.getBio() != null ? expertdetails.getBio() : "")));
                        expertTalkTitle.setValue(expertdetails.getName() != null ? String.format("Dr. %s's Talks", expertdetails.getName()) : "Talks");
                    }
                    // The status is 1 after any 200 reply with a body, even when the expertDetails
                    // object inside it is null.
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SingleExpertDetails> call, @NonNull Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * The method is static, so it needs no ViewModel instance. Glide loads the image into the view
     * and shows doctor_icon if the load fails.
     */
    public static void loadImage(ImageView imageView, String strImage) {
        Glide.with(imageView.getContext())
                .load(strImage)
                .error(R.drawable.doctor_icon)
                .into(imageView);
    }

    /**
     * A null label is treated as an empty string, so the result is never built from null.
     */
    public Spanned getHtmlText(String label) {
        return Html.fromHtml(label == null ? "" : label);
    }
}
