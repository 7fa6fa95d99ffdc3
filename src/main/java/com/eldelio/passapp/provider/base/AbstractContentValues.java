package com.eldelio.passapp.provider.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Base class for ContentValues wrappers.
 */
public abstract class AbstractContentValues {
	/**
	 * values() hands out this object itself, so later put calls change what a later insert or
	 * update sends.
	 */
	protected final ContentValues contentValues = new ContentValues();


	/** The uri of the table these values belong to */
	public abstract Uri uri();
	  /**
     * Insert the contained values into the database
     * @param resolver The resolver to use
     * @return the URL of the inserted row.
     */
	public Uri insert(ContentResolver resolver) {
		return resolver.insert(uri(), values());
	}

	public ContentValues values() {
	    return contentValues;
	}

}
