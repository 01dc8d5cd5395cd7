/*
 * Gson mapping for a single "moduleId" entry, kept as a String; it has the same one-field shape as
 * ChapterProgress.
 */
package com.midafen.cme.model.CurrentProgressData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleProgress {

    @SerializedName("moduleId")
    @Expose
    private String moduleId;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
