/*
 * Groups a home payload into the current course, a list of Widget entries and a list of course
 * records, each with a getter and setter.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.HomeNew.Widget;

public class Data {
    @SerializedName("currentCourse")
    @Expose
    private CurrentCourse currentCourse;
    /**
     * Both lists start null and stay null when their keys are missing, so callers should check
     * them before iterating.
     */
    @SerializedName("widgets")
    @Expose
    private java.util.List<Widget> widgets = null;
    /**
     * Here List is com.midafen.cme.model.Home.List from this package, not java.util.List, which is
     * why the collection type is written with its full name; the JSON key is "courses".
     */
    @SerializedName("courses")
    @Expose
    private java.util.List<List> lists = null;

    public java.util.List<Widget> getWidgets() {
        return widgets;
    }

    public void setWidgets(java.util.List<Widget> widgets) {
        this.widgets = widgets;
    }

    public java.util.List<List> getLists() {
        return lists;
    }

    public void setLists(java.util.List<List> lists) {
        this.lists = lists;
    }

    public CurrentCourse getCurrentCourse() {
        return currentCourse;
    }

    public void setCurrentCourse(CurrentCourse currentCourse) {
        this.currentCourse = currentCourse;
    }
}
