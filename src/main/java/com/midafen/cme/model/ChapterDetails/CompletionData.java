/*
 * Plain holder for a chapter's completion state with no Gson annotations, so a Gson instance that
 * does not require @Expose uses the Java field names as keys.
 */
package com.midafen.cme.model.ChapterDetails;

public class CompletionData {
    private String chapterId;
    /**
     * Primitive ints default to 0 and isQuiz to false, so an unset field can't be told apart from
     * a real zero or false.
     */
    private int percentComplete;
    private int chapterPosition;
    private int lessonPosition;
    private boolean isQuiz;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(int percentComplete) {
        this.percentComplete = percentComplete;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public int getLessonPosition() {
        return lessonPosition;
    }

    public void setLessonPosition(int lessonPosition) {
        this.lessonPosition = lessonPosition;
    }

    public boolean isQuiz() {
        return isQuiz;
    }

    public void setQuiz(boolean quiz) {
        isQuiz = quiz;
    }
}
