/*
 * Gson fills this from a search reply: a total count and eight typed lists, one per result kind
 * from courses through K2P entries. Callers must null-check each list before iterating. After
 * parsing, queryIndexes is the only field set, through setQueryIndexes.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;

import java.util.List;

/**
 * Elastic search results grouped by section. A section's list stays null when its key is absent.
 */
public class ElasticSearchResponse {
    /**
     * The count reads 0 when absent, which looks the same as a search with no hits.
     */
    @SerializedName("numberOfResults")
    @Expose
    public int numberOfResults;
    @SerializedName("courses")
    @Expose
    public List<Course> courses;
    @SerializedName("modules")
    @Expose
    public List<Module> modules;
    @SerializedName("lessons")
    @Expose
    public List<Lesson> lessons;
    @SerializedName("chapters")
    @Expose
    public List<Chapter> chapters;
    @SerializedName("experts")
    @Expose
    public List<Expert> experts;
    @SerializedName("articles")
    @Expose
    public List<Article> articles;
    @SerializedName("surveys")
    @Expose
    public List<Survey> surveys;
    /**
     * K2P hits reuse the K2P page's own model class, not a class from this package.
     */
    @SerializedName("k2Ps")
    @Expose
    public List<K2PModel> k2Ps;
    /**
     * Not part of the reply: the view model sets it to the indexes the search was run on.
     */
    public String queryIndexes;

    public int getNumberOfResults() {
        return numberOfResults;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Expert> getExperts() {
        return experts;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public List<Survey> getSurveys() {
        return surveys;
    }

    public List<K2PModel> getK2Ps() {
        return k2Ps;
    }

    public String getQueryIndexes() {
        return queryIndexes;
    }

    /**
     * This is set after Gson has parsed the reply, so whoever parses it must call this before
     * anything reads getQueryIndexes.
     */
    public void setQueryIndexes(String queryIndexes) {
        this.queryIndexes = queryIndexes;
    }
}
