// Stand-in for Crashlytics Answers (not served; the Fabric service it reports to is gone).
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named event with string/number attributes. */
public class CustomEvent {

    private final String eventName;
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        if (eventName == null) {
            throw new NullPointerException("eventName must not be null");
        }
        this.eventName = eventName;
    }

    /**
     * Stores any key and value unchecked, even null, with no limit on count or length, unlike
     * Answers, which validates attributes.
     */
    public CustomEvent putCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        customAttributes.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    @Override
    public String toString() {
        return eventName + " " + customAttributes;
    }
}
