package com.midafen.cme.model.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of the certificate instructions. action is "module", "email", "mci" or another value.
 */
public class Instruction {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("instruction")
    private String instruction;

    @Expose
    @SerializedName("isComplete")
    private boolean isComplete;

    public String getAction() {
        return action;
    }

    public String getInstruction() {
        return instruction;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
