package com.midafen.cme.ui.activity.revampedModuleList.model;

/**
 * Progress of a file upload. fileType is 1 for an image and 2 for a registration certificate;
 * status is 0 in progress, 1 success, 2 error.
 */
public class FileUploadStatus {
    private int fileType;
    private int status;

    public FileUploadStatus(int fileType, int status) {
        this.fileType = fileType;
        this.status = status;
    }

    public int getFileType() {
        return fileType;
    }

    public int getStatus() {
        return status;
    }
}
