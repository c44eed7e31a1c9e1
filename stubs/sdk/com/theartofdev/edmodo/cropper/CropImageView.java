// Stand-in for android-image-cropper's CropImageView: only its option enums are used.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { OFF }

    public enum CropShape { RECTANGLE }
}
