/*
 * Gson model of a credit-point entry: an id, a nested Region object and two values for that
 * region. Every field is boxed, so any key missing from the JSON leaves its field null, including
 * the nested region.
 */
package com.midafen.cme.model.HomeNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditPoint {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("region")
    @Expose
    private Region region;
    @SerializedName("isCreditPointApplicable")
    @Expose
    private Boolean isCreditPointApplicable;
    /**
     * A missing key leaves this null, not 0, so callers must null-check before using it as a
     * number.
     */
    @SerializedName("totalCreditsApplicable")
    @Expose
    private Integer totalCreditsApplicable;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public Boolean getIsCreditPointApplicable() {
        return isCreditPointApplicable;
    }

    public void setIsCreditPointApplicable(Boolean isCreditPointApplicable) {
        this.isCreditPointApplicable = isCreditPointApplicable;
    }

    public Integer getTotalCreditsApplicable() {
        return totalCreditsApplicable;
    }

    public void setTotalCreditsApplicable(Integer totalCreditsApplicable) {
        this.totalCreditsApplicable = totalCreditsApplicable;
    }


}
