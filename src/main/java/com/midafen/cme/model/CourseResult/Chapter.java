/*
 * Plain serializable holder for one chapter's display and result values, covering its identity,
 * type code, content, completion and attempt flags, question counts and owning lesson name.
 * Nothing is derived or checked here: each setter stores its argument and the matching getter
 * returns it unchanged, so any relation between the counts is up to the callers.
 */
package com.midafen.cme.model.CourseResult;

import java.io.Serializable;

public class Chapter implements Serializable {
    /**
     * The boxed Integer, String and Boolean fields start as null until set, so a caller must
     * null-check before unboxing; for example, reading getTotalQuestion() into an int on a fresh
     * Chapter throws NullPointerException.
     */
    private Integer id;
    private String name;
    private Integer chapterType;
    private String content;
    /**
     * Boolean wrappers here can hold three states (true, false or null), so "not set" is distinct
     * from false.
     */
    private Boolean completeStatus;
    private Boolean frStatus;
    private Integer frRevaluation;
    private Integer totalQuestion;
    private Integer attemptQuestion;
    private Boolean attemptStatus;
    private Integer correctAnswer;
    private String lessonName;
    /**
     * Primitive, unlike the other flags, so it reads false until setIsQuiz is called and can never
     * be null.
     */
    private boolean isQuiz;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getChapterType() {
        return chapterType;
    }

    public void setChapterType(Integer chapterType) {
        this.chapterType = chapterType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(Boolean completeStatus) {
        this.completeStatus = completeStatus;
    }

    public Boolean getFrStatus() {
        return frStatus;
    }

    public void setFrStatus(Boolean frStatus) {
        this.frStatus = frStatus;
    }

    public Integer getFrRevaluation() {
        return frRevaluation;
    }

    public void setFrRevaluation(Integer frRevaluation) {
        this.frRevaluation = frRevaluation;
    }

    public Integer getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(Integer totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public Integer getAttemptQuestion() {
        return attemptQuestion;
    }

    public void setAttemptQuestion(Integer attemptQuestion) {
        this.attemptQuestion = attemptQuestion;
    }

    public Boolean getAttemptStatus() {
        return attemptStatus;
    }

    public void setAttemptStatus(Boolean attemptStatus) {
        this.attemptStatus = attemptStatus;
    }

    public Integer getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(Integer correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    /**
     * Named getIsQuiz rather than isQuiz, so bean-style tools see a property called isQuiz, which
     * matches the name derived from setIsQuiz below.
     */
    public boolean getIsQuiz() {
        return isQuiz;
    }

    public void setIsQuiz(boolean quiz) {
        isQuiz = quiz;
    }
}
