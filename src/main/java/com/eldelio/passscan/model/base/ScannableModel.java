/*
 * Common read-only face of scannable items: name, photo URL and pass counts, passable as a
 * Parcelable.
 */
package com.eldelio.passscan.model.base;

import android.os.Parcelable;

public interface ScannableModel extends Parcelable {

    int getCheckedInPasses();

    String getName();

    String getPhotoUrl();

    int getTotalPasses();
}
