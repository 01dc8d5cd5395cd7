/*
 * Drives the chapter video screen: it loads chapter details and the list of asked questions, posts
 * a question to an expert, and requests a share link, then passes each result to the attached
 * ChapterVideoView. Every request is sent asynchronously with Retrofit's enqueue. The callbacks
 * check getView() for null because the view may be gone before the reply arrives. The access token
 * comes from the field-injected PreferenceManager, so mPref must be set before any request.
 * Details and the question list go through the injected ApiService, while asking and sharing use a
 * client from Utils.initializeRetro.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import android.util.Log;

import com.midafen.cme.R;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ChapterDetails.ChapterDetails;
import com.midafen.cme.model.WeekDetails.ShareLinkRequest;
import com.midafen.cme.model.WeekDetails.ShareLinkResponse;
import com.midafen.cme.model.askExpert.AskExpertModel;
import com.midafen.cme.model.askExpert.ListOfAskedQuestion;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterVideoPresenter extends BasePresenter<ChapterVideoView> {

    private ApiService apiService;
    /**
     * Set by field injection after construction, so it is still null while the constructor runs.
     */
    @Inject
    PreferenceManager mPref;

    @Inject
    ChapterVideoPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(ChapterVideoView o) {
        super.attachView(o);
        // setUp runs as soon as the base class has stored the view, before any fetch can report
        // back.
        if (getView() != null) {
            getView().setUp();
        }
    }

    /**
     * Only a 200 reply reaches askedQuestions; any other code just hides progress, and a network
     * failure only prints its stack trace.
     */
    void fetchListOfQuestions(int id) {
        apiService.getQuestionsList(mPref.getAccessToken(),
                "application/json; charset=utf-8", id).enqueue(new Callback<ListOfAskedQuestion>() {
            @Override
            public void onResponse(Call<ListOfAskedQuestion> call, Response<ListOfAskedQuestion> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (response.code() == 200) {
                    if (getView() != null) {
                        getView().askedQuestions(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ListOfAskedQuestion> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Maps the reply code: 200 hands the data object to setChapterDetails, 401 logs the user out,
     * and any other code or a network failure shows an error toast. Progress is hidden in every
     * case.
     */
    void fetchChapterDetails(int chapterId) {
        apiService.getChapterDetails(mPref.getAccessToken(),
                "application/json; charset=utf-8", chapterId).enqueue(new Callback<ChapterDetails>() {
            @Override
            public void onResponse(Call<ChapterDetails> call, Response<ChapterDetails> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (response.code() == 200) {
                    if (getView() != null) {
                        getView().setChapterDetails(response.body().getData());
                    }
                } else if (response.code() == 401) {
                    if (getView() != null) {
                        getView().logOut();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChapterDetails> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (getView() != null) {
                    getView().showErrorToast();
                }
            }
        });
    }


    /**
     * Shows progress, then posts the question as an AskExpertModel. A 200 reply carries the
     * updated ListOfAskedQuestion, which goes to askedQuestions just as a fetch would, followed by
     * a confirmation toast; anything else shows an error.
     */
    void callAskExpert(int id, String query, int expertId) {
        // id and expertId are joined with no separator, so 5 and 12 are logged as 512, followed by
        // the query.
        Log.d("Chapter", "callAskExpert: " + id + expertId + query);
        if (getView() != null) {
            getView().showProgress();
        }
        AskExpertModel mAskExpertModel = new AskExpertModel(id, query, expertId);
        Utils.initializeRetro().getUserQuestion(mPref.getAccessToken(),
                "application/json; charset=utf-8", mAskExpertModel).enqueue(new Callback<ListOfAskedQuestion>() {
            @Override
            public void onResponse(Call<ListOfAskedQuestion> call, Response<ListOfAskedQuestion> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (response.code() == 200) {
                    if (getView() != null) {
                        getView().askedQuestions(response.body());
                        getView().showToast(R.string.query_sent);
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListOfAskedQuestion> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (getView() != null) {
                    getView().showErrorToast();
                }
            }
        });
    }

    /**
     * Uses its own share progress pair, separate from the general progress indicator. The id is
     * sent as a string with type CHAPTER, and the token is placed in the request body rather than
     * a header.
     */
    void getShareLink(int id) {
        if (getView() != null) {
            getView().showShareProgress();
        }
        ShareLinkRequest request = new ShareLinkRequest(String.valueOf(id), "CHAPTER", mPref.getAccessToken());
        Utils.initializeRetro().getShareLink("application/json; charset=utf-8", request).enqueue(new Callback<ShareLinkResponse>() {
            @Override
            public void onResponse(Call<ShareLinkResponse> call, Response<ShareLinkResponse> response) {
                // A single null check covers both hiding the share progress and reporting the
                // outcome.
                if (getView() != null) {
                    getView().hideShareProgress();
                    // Success needs both HTTP 200 and a body whose own responseCode is 200. A null
                    // body or any other code falls through to the error toast.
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
