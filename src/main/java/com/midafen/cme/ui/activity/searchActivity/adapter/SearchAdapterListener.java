/*
 * Callbacks for taps on search results; each method receives the tapped row's identifiers, from
 * course slug down to chapter id, or the whole expert object.
 */
package com.midafen.cme.ui.activity.searchActivity.adapter;

import com.midafen.cme.ui.activity.searchActivity.model.Expert;

public interface SearchAdapterListener {
    void setOnClickOnCourse(String courseSlug);

    void setOnClickOnModule(String courseSlug, long moduleId);

    void setOnClickOnLesson(String courseSlug, long moduleId, long lessonId);

    void setOnClickOnChapter(String courseSlug, long moduleId, long lessonId, long chapterId);

    void setOnClickOnExpert(Expert expert);
}
