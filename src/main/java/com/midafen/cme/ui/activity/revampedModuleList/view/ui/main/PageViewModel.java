/*
 * Holds a lesson's chapter and quiz lists as LiveData, so the fragment's observers rebuild their
 * adapters whenever a list is set. The setters use setValue, which must be called on the main
 * thread, and the getters expose the lists as read-only LiveData.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.QuizDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;

import java.util.List;

public class PageViewModel extends ViewModel {


    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();
    /**
     * Starts without a value, so observers do not fire until a setter is called.
     */
    private MutableLiveData<List<UserChapterDetail>> chapterDetailList = new MutableLiveData<>();
    private MutableLiveData<List<QuizDetail>> quizDetailList = new MutableLiveData<>();


    public void setUserChapterDetails(List<UserChapterDetail> userChapterDetailList){
        chapterDetailList.setValue(userChapterDetailList);
    }
    public LiveData<List<UserChapterDetail>> getUserChapterDetails(){
        return chapterDetailList;
    }

    public void setQuizDetails(List<QuizDetail> quizDetails){
        quizDetailList.setValue(quizDetails);
    }

    public LiveData<List<QuizDetail>> getQuizDetails(){
        return quizDetailList;
    }




}
