/*
 * Holds string-keyed progress in three maps, one each for modules, chapters and quizzes, together
 * with a response code, each read from the JSON key of the same name. Every map value is a
 * ProgressData carrying a last view point, a status and a progress value, all as strings.
 */
package com.midafen.cme.model.CurrentProgressData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class CurrentProgressData implements Serializable {

    /**
     * Gson builds each map from a JSON object, with one entry per property name. A missing key
     * leaves the field null, not an empty map.
     */
    @SerializedName("moduleProgress")
    @Expose
    private HashMap<String, ProgressData> moduleProgress;
    @SerializedName("chapterProgress")
    @Expose
    private HashMap<String, ProgressData> chapterProgress;
    @SerializedName("quizProgress")
    @Expose
    private HashMap<String, ProgressData> quizProgress;
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public HashMap<String, ProgressData> getModuleProgress() {
        return moduleProgress;
    }

    /**
     * This setter and the two below take a raw HashMap, so the compiler does not check value
     * types. Callers must pass maps whose values are ProgressData, or reading an entry through the
     * typed getter fails with ClassCastException.
     */
    public void setModuleProgress(HashMap moduleProgress) {
        this.moduleProgress = moduleProgress;
    }

    public HashMap<String, ProgressData> getChapterProgress() {
        return chapterProgress;
    }

    public void setChapterProgress(HashMap chapterProgress) {
        this.chapterProgress = chapterProgress;
    }

    public HashMap<String, ProgressData> getQuizProgress() {
        return quizProgress;
    }

    public void setQuizProgress(HashMap quizProgress) {
        this.quizProgress = quizProgress;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

}
