/*
 * Callbacks that ElasticSearchAdapter fires when a row is tapped. Course, module, lesson and
 * chapter taps pass the course slug plus the ids along the course hierarchy. Expert, survey,
 * article, K2P and footer taps pass the tapped item itself.
 */
package com.midafen.cme.ui.fragment.elasticSearch.adapter;

import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.fragment.elasticSearch.model.Article;
import com.midafen.cme.ui.fragment.elasticSearch.model.Expert;
import com.midafen.cme.ui.fragment.elasticSearch.model.FooterData;
import com.midafen.cme.ui.fragment.elasticSearch.model.Survey;

public interface SearchAdapterListener {
    void setOnClickOnCourse(String slug);

    void setOnClickOnModule(String courseSlug, long id);

    void setOnClickOnLesson(String courseSlug, long moduleId, long id);

    /**
     * The arguments run from the outer level to the inner one: course slug, module id, lesson id,
     * then chapter id.
     */
    void setOnClickOnChapter(String courseSlug, long moduleId, long lessonId, long id);

    void setOnClickOnExpert(Expert expert);

    void setOnClickQuestPro(Survey survey);

    void setOnClickMedShots(Article article);

    void setOnClickK2P(K2PModel k2PModel);

    void setOnClickFooter(FooterData footerData);
}
