// Stand-in for the Realtime Database client's value mapper (CustomClassMapper): a snapshot value as
// Long or String.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

public class CustomClassMapper {
    /**
     * Converts only to Long or String; the client's mapper handles many types.
     */
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == Long.class && value instanceof Number) {
            return type.cast(((Number) value).longValue());
        }
        if (type == String.class && value instanceof String) {
            return type.cast(value);
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
