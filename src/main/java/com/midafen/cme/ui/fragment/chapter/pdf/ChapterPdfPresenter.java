/*
 * Fetches a PDF chapter's details and its share link for ChapterPdfView, and turns each outcome
 * into a view call. attachView calls the view's setUp at once, so the details fetch can start as
 * soon as the view attaches. Both requests read the access token from mPref. The details call uses
 * the injected ApiService, while the share link goes through the client returned by
 * Utils.initializeRetro.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ChapterDetails.ChapterDetails;
import com.midafen.cme.model.WeekDetails.ShareLinkRequest;
import com.midafen.cme.model.WeekDetails.ShareLinkResponse;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the details of a PDF chapter and fetches its share link. Every callback rechecks getView()
 * because a response can arrive after the view has detached.
 */
public class ChapterPdfPresenter extends BasePresenter<ChapterPdfView> {

    private ApiService apiService;
    /**
     * mPref is field-injected, so it is set only after the constructor returns and must not be
     * read inside the constructor.
     */
    @Inject
    PreferenceManager mPref;

    @Inject
    ChapterPdfPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(ChapterPdfView view) {
        super.attachView(view);
        // setUp runs from inside attachView, so the view must already be able to read its
        // arguments and views when it is attached.
        if (getView() != null) {
            getView().setUp();
        }
    }

    /**
     * A 401 logs the user out; any other non-200 code, or a network failure, shows a generic error.
     */
    void fetchChapterDetails(int chapterId) {
        apiService.getChapterDetails(mPref.getAccessToken(),
                "application/json; charset=utf-8", chapterId).enqueue(new Callback<ChapterDetails>() {
            @Override
            public void onResponse(Call<ChapterDetails> call, Response<ChapterDetails> response) {
                if (getView() != null) {
                    // Progress is hidden before branching, so every reply clears it, including a
                    // 401 or an error.
                    getView().hideProgress();
                    // A 200 with an empty body falls through to the error toast, not to logout.
                    if (response.code() == 200 && response.body() != null) {
                        getView().setChapterDetails(response.body().getData());
                    } else if (response.code() == 401) {
                        getView().logOut();
                    } else {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChapterDetails> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showErrorToast();
                }
            }
        });
    }

    /**
     * The link is used only when both the HTTP code and the body's own response code are 200.
     */
    void getShareLink(int id) {
        if (getView() != null) {
            getView().showShareProgress();
        }
        // The id is sent as a string, and the token travels inside the request object rather than
        // as a separate call argument as in the details call.
        ShareLinkRequest request = new ShareLinkRequest(String.valueOf(id), "CHAPTER", mPref.getAccessToken());
        Utils.initializeRetro().getShareLink("application/json; charset=utf-8", request).enqueue(new Callback<ShareLinkResponse>() {
            @Override
            public void onResponse(Call<ShareLinkResponse> call, Response<ShareLinkResponse> response) {
                if (getView() != null) {
                    getView().hideShareProgress();
                    // For example, an HTTP 200 whose body carries responseCode 500 shows the error
                    // toast, and no link is shared.
                    if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {
                        getView().shareLink(response.body().getDeepLink());
                    } else {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareLinkResponse> call, Throwable t) {
                if (getView() != null) {
                    getView().hideShareProgress();
                    getView().showErrorToast();
                }
            }
        });
    }
}
