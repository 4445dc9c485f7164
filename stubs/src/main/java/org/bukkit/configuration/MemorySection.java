// Stand-in for the Spigot 1.16 server API: a section of a configuration, its keys in file order, reached by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class MemorySection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * No defaults are consulted for a missing key, unlike Bukkit's get.
     */
    public Object get(String path) {
        int dot = path.indexOf('.');
        // An empty path gives null here, while Bukkit's gives the section itself.
        if (dot < 0) return values.get(path);
        Object child = values.get(path.substring(0, dot));
        return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1)) : null;
    }

    // A null value removes the key
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) values.remove(path);
            else values.put(path, value);
            return;
        }
        Object child = values.get(path.substring(0, dot));
        if (!(child instanceof MemorySection)) {
            if (value == null) return;
            child = new MemorySection();
            values.put(path.substring(0, dot), child);
        }
        ((MemorySection) child).set(path.substring(dot + 1), value);
    }

    // Depth first: a section's own key, then its children's keys under "key.child"
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            all.put(entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof MemorySection)
                for (Map.Entry<String, Object> child : ((MemorySection) entry.getValue()).getValues(true).entrySet())
                    all.put(entry.getKey() + "." + child.getKey(), child.getValue());
        }
        return all;
    }

    // From and to the nested maps that YAML is read into and written from
    protected void load(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                MemorySection section = new MemorySection();
                section.load((Map<?, ?>) value);
                value = section;
            }
            values.put(String.valueOf(entry.getKey()), value);
        }
    }

    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
        }
        return map;
    }
}
