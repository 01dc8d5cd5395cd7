package com.midafen.cme.model.QuizSubmission;

/**
 * One submitted answer: the question id and the chosen option id.
 */
public class QuizSubmissionAns extends Answer {

    public QuizSubmissionAns(int questionId, int answerId) {
        setQuestionId(questionId);
        setAnswerId(answerId);
    }
}
