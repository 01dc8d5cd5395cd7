/*
 * Loads a course's result and requests certificate mail through Retrofit, with the user's access
 * token from preferences. Both requests run asynchronously and report back to the attached view.
 * Every callback checks getView() before each call, because the view may have detached before the
 * response arrived. A successful result load is stored in data, and setXAxisValues() and
 * setYAxisValues() read it. These two methods must only be called after such a load, which the
 * view does from within the success callback.
 */
package com.midafen.cme.ui.activity.courseResult;

import com.github.mikephil.charting.data.Entry;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CourseResult.NewCourseResult;
import com.midafen.cme.model.CourseResult.NewData;
import com.midafen.cme.model.CourseResult.NewModuleDetails;
import com.midafen.cme.model.CourseResult.NewQuizDetails;
import com.midafen.cme.model.askExpert.AskExperts;
import com.midafen.cme.services.ApiService;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseResultPresenter extends BasePresenter<CourseResultView> {

    @Inject
    PreferenceManager mPref;

    private ApiService apiService;

    @Inject
    CourseResultPresenter(ApiService apiService) {
        this.apiService = apiService;

    }

    /**
     * Attaching triggers the view's setUp(), so loading starts as soon as a view is attached.
     */
    @Override
    public void attachView(CourseResultView view) {
        super.attachView(view);
        if (getView() != null) {
            getView().setUp();
        }
    }

    void callCourseResultAPI(String courseSlug) {
        apiService.getCourseResult(mPref.getAccessToken(), "application/json; charset=utf-8", courseSlug)
                .enqueue(new Callback<NewCourseResult>() {
                    @Override
                    public void onResponse(Call<NewCourseResult> call, Response<NewCourseResult> response) {
                        if (getView() != null) {
                            getView().hideProgress();
                        }

                        // Success needs HTTP 200, a body, and a response code of 200 inside the
                        // body. A 401 logs the user out. Anything else, such as HTTP 500 or HTTP
                        // 200 with body code 400, shows an error and closes the screen.
                        if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {
                            // Stored before the view is told, because the view's chart reads this
                            // field back through the axis methods during that call.
                            data = response.body().getData();

                            if (getView() != null) {
                                getView().setCourseResultData(data);
                            }
                        } else if (response.code() == 401) {
                            if (getView() != null) {
                                getView().logOut();
                            }
                        } else {
                            if (getView() != null) {
                                getView().showErrorToast();
                            }

                            if (getView() != null) {
                                getView().finishActivity();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewCourseResult> call, Throwable t) {
                        if (getView() != null) {
                            getView().hideProgress();
                        }

                        if (getView() != null) {
                            getView().showErrorToast();
                        }

                        if (getView() != null) {
                            getView().finishActivity();
                        }
                    }
                });
    }

    /**
     * Uses the same checks as the result load, but a failure here only shows an error and leaves
     * the screen open.
     */
    void callCertificateMailAPI(int courseId) {
        apiService.getCertificateMail(mPref.getAccessToken(), "application/json; charset=utf-8",
                courseId).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }

                if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {

                    if (getView() != null) {
                        getView().showToast("Your certificate is sent to your registered email");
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
            public void onFailure(Call<AskExperts> call, Throwable t) {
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
     * The last successfully loaded result; it stays null until then.
     */
    private NewData data;

    /**
     * Gives one 1-based label per module, so three modules give "Week 1", "Week 2" and "Week 3".
     */
    ArrayList<String> setXAxisValues() {
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < data.getModuleDetails().size(); i++) {
            xVals.add("Week " + (i + 1));
        }

        return xVals;
    }

    /**
     * Gives one entry per module at x equal to its index, with y set to the first quiz's score
     * percent. Only the first quiz counts, and a module with no quizzes or a null score plots 0.
     * For modules scored 80, no quiz, and a null score, the result is (0,80), (1,0), (2,0).
     */
    ArrayList<Entry> setYAxisValues() {
        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < data.getModuleDetails().size(); i++) {
            if (((NewModuleDetails) data.getModuleDetails().get(i)).getQuizDetails().size() > 0) {
                if (((NewQuizDetails) ((NewModuleDetails) data.getModuleDetails().get(i)).getQuizDetails().get(0))
                        .getScorePercent() != null) {
                    yVals.add(new Entry(i, ((NewQuizDetails) ((NewModuleDetails) data.getModuleDetails().get(i))
                            .getQuizDetails().get(0)).getScorePercent().floatValue()));
                } else {
                    yVals.add(new Entry(i, 0f));
                }
            } else {
                yVals.add(new Entry(i, 0f));
            }
        }

        return yVals;
    }

}
