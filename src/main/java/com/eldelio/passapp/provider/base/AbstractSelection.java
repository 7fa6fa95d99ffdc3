/*
 * Subclasses add conditions through the protected add methods, then pass sel, args and uri to a
 * content resolver call. Each add method appends SQL with ? placeholders to selection and appends
 * the matching values to selectionArgs in the same order, so placeholders and arguments line up.
 * IS NULL tests add neither.
 */
package com.eldelio.passapp.provider.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a selection and its arguments for a content provider query or update. Each added
 * condition is joined to the previous ones with AND; several values for one column match any of
 * them.
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    private final StringBuilder selection = new StringBuilder();
    /**
     * Kept in step with selection: the nth ? takes the nth entry.
     */
    private final List<String> selectionArgs = new ArrayList<>();

    protected abstract Uri baseUri();

    public Uri uri() {
        return baseUri();
    }

    public String sel() {
        // Returns null when no condition was added, which a provider query takes as no filter.
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] args() {
        // Likewise null when no argument was collected, for example after only IS NULL conditions.
        return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]);
    }

    private void startCondition() {
        // Only conditions after the first get the AND joiner.
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            // Booleans go in as 1 and 0, which matches getBooleanOrNull in AbstractCursor reading
            // any non-zero value as true.
            return (Boolean) value ? "1" : "0";
        }
        // Anything else goes through String.valueOf, so a null among several values becomes the
        // text null.
        return String.valueOf(value);
    }

    /**
     * column = value, column IN (values), or column IS NULL when the values are null.
     */
    private void addMatch(String column, Object[] values, boolean negate) {
        startCondition();
        // Example: values {null} give col IS NULL with no argument. A null array does the same,
        // and that is what booleanToObjectArray returns for a null Boolean.
        if (values == null || (values.length == 1 && values[0] == null)) {
            selection.append(column).append(negate ? " IS NOT NULL" : " IS NULL");
            return;
        }
        if (values.length == 1) {
            // Example: addEquals("col", {5L}) appends col=? and the argument 5.
            selection.append(column).append(negate ? "<>?" : "=?");
            selectionArgs.add(toArg(values[0]));
            return;
        }
        // Example: {1L, 2L, 3L} with negate gives col NOT IN (?,?,?) and three arguments.
        selection.append(column).append(negate ? " NOT IN (" : " IN (");
        for (int i = 0; i < values.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
            selectionArgs.add(toArg(values[i]));
        }
        selection.append(")");
    }

    protected void addEquals(String column, Object[] value) {
        addMatch(column, value, false);
    }

    protected void addNotEquals(String column, Object[] value) {
        addMatch(column, value, true);
    }

    private void addLikePattern(String column, String[] values, String prefix, String suffix) {
        startCondition();
        // The parentheses keep the ORs together, so the AND before the next condition can't split
        // them.
        selection.append("(");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                selection.append(" OR ");
            }
            selection.append(column).append(" LIKE ?");
            // Wildcards are added only around the value, so any % or _ inside it still acts as a
            // LIKE wildcard.
            selectionArgs.add(prefix + values[i] + suffix);
        }
        selection.append(")");
    }

    protected void addLike(String column, String[] value) {
        addLikePattern(column, value, "", "");
    }

    protected void addContains(String column, String[] value) {
        // Example: addContains("name", {"ab"}) gives (name LIKE ?) with the argument %ab%.
        addLikePattern(column, value, "%", "%");
    }

    protected void addStartsWith(String column, String[] value) {
        addLikePattern(column, value, "", "%");
    }

    protected void addEndsWith(String column, String[] value) {
        addLikePattern(column, value, "%", "");
    }

    private void addComparison(String column, String operator, long value) {
        startCondition();
        // The number goes in as an argument, never into the SQL text.
        selection.append(column).append(operator).append("?");
        selectionArgs.add(String.valueOf(value));
    }

    protected void addGreaterThan(String column, long value) {
        addComparison(column, ">", value);
    }

    protected void addGreaterThanOrEquals(String column, long value) {
        addComparison(column, ">=", value);
    }

    protected void addLessThan(String column, long value) {
        addComparison(column, "<", value);
    }

    protected void addLessThanOrEquals(String column, long value) {
        addComparison(column, "<=", value);
    }

    /**
     * Boxes each long to a Long so the values can be passed to addEquals or addNotEquals.
     */
    protected static Object[] toObjectArray(long... values) {
        Object[] result = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    protected Object[] booleanToObjectArray(Boolean value) {
        // A null Boolean yields a null array, which addMatch turns into an IS NULL test.
        return value == null ? null : new Object[] {value};
    }
}
