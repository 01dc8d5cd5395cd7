/*
 * Pages through a list of quiz questions, creating one QuizIndividualQuestion per position and
 * relaying its answer events to one listener set by the hosting fragment. getItem passes the
 * question, list size and 0-based position, which the page turns into its 1-based number. The
 * relay reads the listener only when an event fires, so it may be set after pages are made but
 * must be set before the first answer.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.midafen.cme.model.Quiz.QuizQuestionsModel;

import java.util.ArrayList;

public class QuizStatePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<QuizQuestionsModel> questionsModels = new ArrayList<>();
    private   SetQuizAdapterListener setQuizAdapterListener;
    public interface SetQuizAdapterListener {
        void setQuizAdapterListener(int NumberOfquestions, int AnswerId, int TheQuestionId, int answeredCount, String type);
    }
    public void setSetQuizAdapterListener(SetQuizAdapterListener setQuizAdapterListener){
        this.setQuizAdapterListener=setQuizAdapterListener;
    }

    public QuizStatePagerAdapter(FragmentManager fm, int behavior, ArrayList<QuizQuestionsModel> questionsModels) {
        super(fm, behavior);
        // Keeps the caller's list itself, replacing the empty default, so getCount follows that
        // list's size.
        this.questionsModels =  questionsModels;

    }
    @Override
    public Fragment getItem(int position) {
        QuizIndividualQuestion quizIndividualQuestion = QuizIndividualQuestion.newInstance(questionsModels.get(position),questionsModels.size(),position);
        quizIndividualQuestion.setOnQuizIndividualListener((NumberOfquestions, AnswerId, TheQuestionId, answeredCount, type) -> {
            setQuizAdapterListener.setQuizAdapterListener(NumberOfquestions, AnswerId, TheQuestionId, answeredCount, type);
        });
        // Retaining the instance keeps the page, and the listener set on it, across configuration
        // changes.
        quizIndividualQuestion.setRetainInstance(true);
        return quizIndividualQuestion;
    }

    @Override
    public int getCount() {
        return questionsModels.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Turns the 0-based position into a 1-based title: position 0 gives "Question 1".
        return "Question " + (position + 1);
    }
}
