/*
 * Data-binding adapters that let layouts set a ZXingImageView's serial and serial type through the
 * app:serial and app:serial_type attributes.
 */
package com.eldelio.passapp.utils;

import androidx.databinding.BindingAdapter;

import com.eldelio.passapp.ui.widget.ZXingImageView;

public class BindingUtils {

    @BindingAdapter("app:serial")
    public static void bindSerial(ZXingImageView zXingImageView, String serial) {
        zXingImageView.setSerial(serial);
    }

    @BindingAdapter("app:serial_type")
    public static void bindSerialSerial(ZXingImageView zXingImageView, String serial) {
        zXingImageView.setSerialType(serial);
    }

}
