/*
 * Council entry that Gson fills from JSON or that code builds through the four-argument
 * constructor, which stores its arguments as given without checking them.
 */
package com.midafen.cme.model.States;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state medical council. The spinner's ArrayAdapter shows toString(), which is the name.
 */
public class State {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * status is read and stored but has no getter, so only code inside this class could read it
     * back.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public State(Integer id, String name, String code, String status) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
