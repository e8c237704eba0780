/*
 * Keeps a process-wide list of restrictive rules and a set of flagged event names, both built from
 * the restrictive data setting in the fetched app settings. loadRules parses that JSON, keyed by
 * event name, and rebuilds both collections under the rules lock. getMatchedRuleType copies the
 * list under the same lock and looks up the value for an event and parameter pair. Both methods
 * return without work while ConfigParserCache.disabled contains this instance, and throwables that
 * are not Exceptions go to ConfigParserCache.handle.
 */
package unnamed;

import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RestrictiveRuleManager {
    public static boolean enabled;
    public static final RestrictiveRuleManager INSTANCE = new RestrictiveRuleManager();
    public static final ArrayList<RestrictiveRule> rules = new ArrayList<>();
    /**
     * Being a CopyOnWriteArraySet, the set can be read or iterated without taking the rules lock.
     */
    public static final CopyOnWriteArraySet<String> processEventNames = new CopyOnWriteArraySet<>();

    public final String getMatchedRuleType(String eventName, String param) {
        if (!ConfigParserCache.disabled.contains(this)) {
            try {
                try {
                    ArrayList<RestrictiveRule> snapshot;
                    synchronized (rules) {
                        // Copying under the lock lets the search run without holding it, even
                        // while loadRules rebuilds the list.
                        snapshot = new ArrayList<>(rules);
                    }
                    // The first rule whose event name matches and whose map contains the parameter
                    // as a key wins. With a rule for event "ev" mapping p to "x", the call ("ev",
                    // "p") returns "x"; when nothing matches, the result is null.
                    for (RestrictiveRule rule : snapshot) {
                        if (rule == null || !Intrinsics.areEqual(eventName, rule.eventName)) {
                            continue;
                        }
                        for (String key : (Set<String>) rule.rules.keySet()) {
                            if (Intrinsics.areEqual(param, key)) {
                                return (String) rule.rules.get(key);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An Exception during the search is logged, and the method then returns null.
                    Log.w("oqa", "getMatchedRuleType failed", e);
                }
            } catch (Throwable t) {
                ConfigParserCache.handle(this, t);
                return null;
            }
        }
        return null;
    }

    public final void loadRules() {
        CopyOnWriteArraySet<String> eventNames = processEventNames;
        ArrayList<RestrictiveRule> ruleList = rules;
        if (!ConfigParserCache.disabled.contains(this)) {
            try {
                FetchedAppSettingsManager manager = FetchedAppSettingsManager.INSTANCE;
                FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                // Missing settings or an empty setting string leave the current rules and names
                // untouched.
                if (settings != null) {
                    String setting = settings.getRestrictiveDataSetting();
                    if (setting != null && setting.length() != 0) {
                        JSONObject root = new JSONObject(setting);
                        // Clearing and refilling happen under the lock that readers take to copy
                        // the list, so a copy holds either the old rules or the new ones, never a
                        // half-built list.
                        synchronized (ruleList) {
                        ruleList.clear();
                        eventNames.clear();
                        Iterator<String> iterator = root.keys();
                        while (iterator.hasNext()) {
                            String eventName = iterator.next();
                            JSONObject ruleNode = root.getJSONObject(eventName);
                            if (ruleNode != null) {
                                JSONObject paramNode = ruleNode.optJSONObject("restrictive_param");
                                eventName.getClass();
                                HashMap map = new HashMap<>();
                                RestrictiveRule restrictiveRule = new RestrictiveRule();
                                restrictiveRule.eventName = eventName;
                                restrictiveRule.rules = map;
                                // Only events with a restrictive_param object become rules. An
                                // event that has only process_event_name is still added to the
                                // name set, but gets no rule.
                                if (paramNode != null) {
                                    restrictiveRule.rules = Utility.convertJSONObjectToStringMap(paramNode);
                                    ruleList.add(restrictiveRule);
                                }
                                if (ruleNode.has("process_event_name")) {
                                    eventNames.add(eventName);
                                }
                            }
                        }
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable t) {
                ConfigParserCache.handle(this, t);
            }
        }
    }
}
