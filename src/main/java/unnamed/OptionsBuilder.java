/*
 * Builds a mutable option map from config keys to per-importance values, kept in a TreeMap ordered
 * by COMPARATOR. It starts empty or as a copy of another option set, taking every key with every
 * importance level and its value. Inserting keeps one value per level and rejects two different
 * REQUIRED values for the same key.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class OptionsBuilder extends OptionUtils {

    public OptionsBuilder(TreeMap<ConfigKey, Map<ImportanceLevel, Object>> options) {
        super(options);
    }

    public static OptionsBuilder create() {
        return new OptionsBuilder(new TreeMap<ConfigKey, Map<ImportanceLevel, Object>>(COMPARATOR));
    }

    /**
     * Builds new inner maps so later inserts do not change baseOptions' own maps.
     */
    public static OptionsBuilder from(ImplementationOptions baseOptions) {

        TreeMap<ConfigKey, Map<ImportanceLevel, Object>> newOptions = new TreeMap<>(COMPARATOR);

        for(ConfigKey key : baseOptions.getConfigKeys()) {

            Set<ImportanceLevel> priorities = baseOptions.getPriorities(key);
            Map<ImportanceLevel, Object> newOptionMap = new ArrayMap<>();

            for(ImportanceLevel p : priorities) {
                newOptionMap.put(p, baseOptions.retrieveValue(key, p));
            }

            newOptions.put(key, newOptionMap);
        }

        return new OptionsBuilder(newOptions);
    }

    public final void insertOptional(ConfigKey key, Object value) {
        insertOption(key, ImportanceLevel.OPTIONAL, value);
    }

    public final void insertOption(ConfigKey key, ImportanceLevel priority, Object value) {
        Map<ImportanceLevel, Object> optionMap = this.options.get(key);

        if(optionMap == null) {
            optionMap = new ArrayMap<>();
            this.options.put(key, optionMap);
        } else {
            // The lowest level by enum order is the one checked; a conflict needs both it and the
            // new level to be REQUIRED with unequal values. For example, REQUIRED 1 then REQUIRED
            // 2 throws, while OPTIONAL 1 then REQUIRED 2 just adds an entry.
            ImportanceLevel topPriority = Collections.min(optionMap.keySet());
            if(!Objects.equals(optionMap.get(topPriority), value)
                    && topPriority == ImportanceLevel.REQUIRED
                    && priority == ImportanceLevel.REQUIRED) {
                throw new IllegalArgumentException("Option values conflicts: "
                        + key.id
                        + ", existing value ("
                        + topPriority
                        + ")="
                        + optionMap.get(topPriority)
                        + ", conflicting ("
                        + priority
                        + ")="
                        + value);
            }
        }

        // Inserting at a level that already has a value replaces it.
        optionMap.put(priority, value);
    }
}
