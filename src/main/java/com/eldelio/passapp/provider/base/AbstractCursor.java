/*
 * Subclasses call the protected getters with a column name. index resolves the name to a position
 * once per cursor and reuses that position. Each getter checks isNull before reading.
 */
package com.eldelio.passapp.provider.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * A cursor read by column name, with SQL NULL given back as null.
 */
public abstract class AbstractCursor extends CursorWrapper {
    /**
     * Filled on the first use of each name. A name missing from the cursor throws
     * IllegalArgumentException from getColumnIndexOrThrow and is never cached.
     */
    private final Map<String, Integer> columnIndexes = new HashMap<>();

    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }

    public abstract long getId();

    private int index(String column) {
        Integer index = columnIndexes.get(column);
        if (index == null) {
            index = getColumnIndexOrThrow(column);
            columnIndexes.put(column, index);
        }
        return index;
    }

    protected String getStringOrNull(String column) {
        int index = index(column);
        return isNull(index) ? null : getString(index);
    }

    protected Long getLongOrNull(String column) {
        int index = index(column);
        return isNull(index) ? null : getLong(index);
    }

    protected Boolean getBooleanOrNull(String column) {
        int index = index(column);
        // Stored as an integer: 0 reads as false, and any other value reads as true.
        return isNull(index) ? null : getInt(index) != 0;
    }
}
