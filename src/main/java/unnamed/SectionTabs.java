/*
 * Holds the tab order for each pair of event section and event mode, and uses it to pick a default
 * tab and to order items. A static block builds one table from key to tab list and a second from
 * key to a map of tab name to position. Every lookup builds a fresh SectionModeKey, so it relies
 * on that class comparing by value.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public abstract class SectionTabs {

    public static final List defaultTabs = ComposeUiUtils2.asList(new String[]{"all", "idols", "beauty", "audition", "vtuber", "inhouse"});
    /**
     * The VLIVE variants put vtuber and inhouse first and keep the default order after them.
     */
    public static final List vliveTabs = ComposeUiUtils2.asList(new String[]{"vtuber", "inhouse", "all", "idols", "beauty", "audition"});
    public static final List recruitingTabs = ComposeUiUtils2.asList(new String[]{"all", "rank_limit", "join_now", "idols", "beauty", "audition", "vtuber", "inhouse"});
    public static final List recruitingVliveTabs = ComposeUiUtils2.asList(new String[]{"vtuber", "inhouse", "all", "rank_limit", "join_now", "idols", "beauty", "audition"});
    public static final Map tabsByKey;
    public static final LinkedHashMap indexByKey;

    static {
        final Pair[] pairs = new Pair[6];
        pairs[0] = new Pair(new SectionModeKey(EventSection.ONGOING, EventMode.DEFAULT), defaultTabs);
        pairs[1] = new Pair(new SectionModeKey(EventSection.ONGOING, EventMode.VLIVE), vliveTabs);
        pairs[2] = new Pair(new SectionModeKey(EventSection.RECRUITING, EventMode.DEFAULT), recruitingTabs);
        pairs[3] = new Pair(new SectionModeKey(EventSection.RECRUITING, EventMode.VLIVE), recruitingVliveTabs);
        // FINISHED reuses the RECRUITING lists, so for each mode both sections share tab order and
        // index maps.
        pairs[4] = new Pair(new SectionModeKey(EventSection.FINISHED, EventMode.DEFAULT), recruitingTabs);
        pairs[5] = new Pair(new SectionModeKey(EventSection.FINISHED, EventMode.VLIVE), recruitingVliveTabs);
        tabsByKey = MapsKt.mapOf(pairs);

        // For every section/mode key, maps each tab name to its position in the tab list
        final LinkedHashMap byKey = new LinkedHashMap(MapsKt.mapCapacity(tabsByKey.size()));
        for (final Map.Entry entry : (Set<Map.Entry>) tabsByKey.entrySet()) {
            final Object key = entry.getKey();
            final Iterable r1 = CollectionsKt.withIndex((List) entry.getValue());
            int n2 = MapsKt.mapCapacity(CollectionSizesKt.sizeOrDefault(r1, 10));
            // The capacity never drops below 16, whatever mapCapacity returns for the list size.
            if (n2 < 16) {
                n2 = 16;
            }
            final Map indexByTab = new LinkedHashMap(n2);
            final Iterator iterator = r1.iterator();
            while (true) {
                final IndexingIterator next = (IndexingIterator) iterator;
                if (!next.hasNext()) {
                    break;
                }
                final IndexedValue indexedValue = next.next();
                final int index = indexedValue.getIndex();
                // A tab name listed twice would keep only its last index. For ONGOING with VLIVE,
                // vtuber maps to 0, inhouse to 1 and all to 2.
                indexByTab.put((String) indexedValue.getValue(), index);
            }
            byKey.put(key, indexByTab);
        }
        indexByKey = byKey;
    }

    public static String getDefaultTab(final EventMode mode) {
        mode.getClass();
        final EventSection section = EventSection.ONGOING;
        final SectionModeKey key = new SectionModeKey(section, mode);
        List tabs = (List) tabsByKey.get(key);
        // An unknown combination is reported and falls back to CollectionsKt.emptyList() instead of throwing.
        if (tabs == null) {
            AppLog.report("Invalid section and mode combination: " + section + ", " + mode);
            tabs = CollectionsKt.emptyList();
        }
        // The result is whatever vt1.O0 returns for the ONGOING list of this mode; the section is
        // fixed, so only the mode varies.
        return (String) vt1.O0(tabs);
    }

    public static List sortForSection(final List list, final EventSection section, final EventMode mode, final Function1 function1) {
        list.getClass();
        mode.getClass();
        final SectionModeKey key = new SectionModeKey(section, mode);
        Map map = (Map) indexByKey.get(key);
        // An unknown combination is reported and sorting falls back to the empty-looking MapsKt.emptyMap() map
        // instead of throwing.
        if (map == null) {
            AppLog.report("Invalid section and mode combination: " + section + ", " + mode);
            map = MapsKt.emptyMap();
        }
        // TabOrderComparator gets the tab-to-position map and function1, and vt1.h1 applies it to
        // list to build the returned list.
        return vt1.h1(new TabOrderComparator(map, function1), list);
    }

}
