/*
 * Base for per-type pass details: a Parcelable that reports its passable type string.
 */
package com.eldelio.passapp.data.model.base;

import android.os.Parcelable;

public abstract class PassableAttributes implements Parcelable {

    public abstract String getPassableType();

}
