// Stand-in for Segment analytics-android (legacy SDK; its servers can't be had here): the user traits map.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {
    public Traits putName(String name) { return putValue("name", name); }

    public Traits putEmail(String email) { return putValue("email", email); }

    public Traits putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
