// Stand-in for the Android Image Cropper library's CropImageView (com.theartofdev.edmodo.cropper, not
// served by any registry here): only the members this app calls, written from its callers. No crop
// view is shown here, so it only names the guideline choice.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the guideline choice for the crop frame.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** Whether the crop frame shows guidelines: here it never does. */
    public enum Guidelines {
        OFF
    }
}
