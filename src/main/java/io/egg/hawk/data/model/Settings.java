/*
 * Holds two user settings flags, notifiable and scannable, as an immutable value with field-based
 * equality. Part builds a map that holds only the flags actually set, in the order they were first
 * set. For example, new Part().scannable(true).build() gives {scannable=true} with no notifiable
 * key.
 */
package io.egg.hawk.data.model;

import java.beans.ConstructorProperties;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Settings {

    private final boolean notifiable;
    private final boolean scannable;

    @ConstructorProperties({"notifiable", "scannable"})
    public Settings(boolean notifiable, boolean scannable) {
        this.notifiable = notifiable;
        this.scannable = scannable;
    }

    public boolean isNotifiable() {
        return notifiable;
    }

    public boolean isScannable() {
        return scannable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Settings)) {
            return false;
        }
        Settings other = (Settings) o;
        return isNotifiable() == other.isNotifiable() && isScannable() == other.isScannable();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each boolean adds 79 when true and 97 when false, in the same multiply-by-59 pattern the
        // other models use.
        result = result * 59 + (isNotifiable() ? 79 : 97);
        result = result * 59 + (isScannable() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "Settings(notifiable=" + isNotifiable() + ", scannable=" + isScannable() + ")";
    }

    public static class Part {
        /**
         * The LinkedHashMap keeps insertion order. Setting the same flag twice replaces its value
         * but keeps its first position.
         */
        Map<String, Object> fields = new LinkedHashMap<>(2);

        public Part notifiable(boolean enabled) {
            fields.put("notifiable", enabled);
            return this;
        }

        public Part scannable(boolean enabled) {
            fields.put("scannable", enabled);
            return this;
        }

        public Map<String, Object> build() {
            // Returns the live map rather than a copy, so setter calls after build() still show up
            // in it.
            return fields;
        }
    }
}
