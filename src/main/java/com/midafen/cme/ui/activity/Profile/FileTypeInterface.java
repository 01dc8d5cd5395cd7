/*
 * Callback receiving the chooser's result: true for image, false for PDF.
 */
package com.midafen.cme.ui.activity.Profile;

public interface FileTypeInterface {
    void onFileTypeSelected(boolean isImage);
}
