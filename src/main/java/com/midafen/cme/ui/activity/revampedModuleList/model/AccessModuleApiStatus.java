package com.midafen.cme.ui.activity.revampedModuleList.model;

/**
 * Outcome of a module unlock request: whether it succeeded, and the position of the module row it
 * was made for.
 */
public class AccessModuleApiStatus {
    private boolean status;
    private int position;

    public AccessModuleApiStatus(boolean status, int position) {
        this.status = status;
        this.position = position;
    }

    public boolean getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
