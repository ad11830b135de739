// Stand-in for Firebase's DataSnapshot (firebase-database, not served here): one node's JSON value.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

public class DataSnapshot {
    private final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** JSON null and an empty object are no data. */
    public boolean exists() {
        return value != null && value != JSONObject.NULL && !(value instanceof JSONObject o && o.length() == 0);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject object) {
            // Plain string order, unlike Firebase, which sorts integer-like keys numerically
            // first: here "10" comes before "9".
            TreeSet<String> keys = new TreeSet<>();
            object.keys().forEachRemaining(keys::add);
            for (String child : keys) {
                children.add(new DataSnapshot(child, object.opt(child)));
            }
        }
        return children;
    }

    /** The value as text for String, else a new type (no-arg constructor) with its public fields set by name. */
    public <T> T getValue(Class<T> type) {
        if (!exists()) {
            return null;
        }
        if (type == String.class) {
            // Any value gives its text, unlike Firebase, which throws for a non-string value.
            return type.cast(value.toString());
        }
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object fieldValue = ((JSONObject) value).opt(field.getName());
                if (fieldValue != null && fieldValue != JSONObject.NULL) {
                    field.set(model, fieldValue);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new e6.d_2("Could not convert the value to " + type.getName() + ": " + e);
        }
    }
}
