// Stand-in for the Android-Image-Cropper library (not served here): the crop options that the
// callers name.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF
    }
}
