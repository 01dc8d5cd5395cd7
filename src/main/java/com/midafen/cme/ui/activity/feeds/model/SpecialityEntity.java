package com.midafen.cme.ui.activity.feeds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * A MedShots speciality. isSelected comes from the server for the ones the user already follows
 * and is then toggled on the client.
 */
public class SpecialityEntity {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("specialityName")
    @Expose
    private String specialityName;
    @SerializedName("imageLink")
    @Expose
    private String imageLink;
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public String getImageLink() {
        return imageLink;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Orders specialities by ascending id.
     */
    public static class SortById implements Comparator<SpecialityEntity> {
        @Override
        public int compare(SpecialityEntity a, SpecialityEntity b) {
            return Integer.compare(a.getId(), b.getId());
        }
    }
}
