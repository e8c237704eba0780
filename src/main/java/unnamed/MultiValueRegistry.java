/*
 * Keeps two maps keyed by non-blank strings. One holds restored value lists from the constructor;
 * the other holds value providers registered at runtime through createEntry. getEntries builds a
 * combined snapshot: it copies the restored lists, then invokes each provider and checks every
 * non-null result with the validator. getEntry takes restored values for a key one at a time, in
 * list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;

public final class MultiValueRegistry implements StoreRegistry {
    /**
     * Created on the first createEntry and null until then.
     */
    public ArrayMap2 entries;
    public final Function1 validator;
    /**
     * A copy of the constructor map, or null when that map is null or empty. Its values are read
     * as Lists.
     */
    public final ArrayMap2 initialEntries;

    public MultiValueRegistry(Map properties, Function1 validator) {
        ArrayMap2 arrayMap2;
        this.validator = validator;
        if (properties == null || properties.isEmpty()) {
            arrayMap2 = null;
        } else {
            arrayMap2 = new ArrayMap2(properties.size());
            for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                arrayMap2.put(entry.getKey(), entry.getValue());
            }
        }
        this.initialEntries = arrayMap2;
    }

    @Override // unnamed.StoreRegistry
    public final StoreEntry createEntry(String traceToken, Function0 block) {
        // Registration needs at least one non-whitespace character; an empty or all-blank key
        // falls through to the failure below.
        int length = traceToken.length();
        for (int i = 0; i < length; i++) {
            if (!CharsKt.isWhitespace(traceToken.charAt(i))) {
                ArrayMap2 arrayMap2 = this.entries;
                if (arrayMap2 == null) {
                    long[] jArr = ArrayMapDefaults.control;
                    arrayMap2 = new ArrayMap2();
                    this.entries = arrayMap2;
                }
                // Registering the same key again appends to its list, so providers keep their
                // registration order.
                Object value = arrayMap2.get(traceToken);
                if (value == null) {
                    value = new ArrayList();
                    arrayMap2.put(traceToken, value);
                }
                ((List) value).add(block);
                // The returned handle holds the map, the key and this block.
                return new ConnectionCallback(12, arrayMap2, traceToken, block);
            }
        }
        Checks.fail("Registered key is empty or blank");
        return null;
    }

    @Override // unnamed.StoreRegistry
    public final boolean containsEntry(Object value) {
        // The validator's verdict decides whether a produced value may be kept.
        return ((Boolean) this.validator.invoke(value)).booleanValue();
    }

    @Override // unnamed.StoreRegistry
    public final Map getEntries() {
        ArrayMap2 initialEntries = this.initialEntries;
        // With neither map present, the shared empty map is returned.
        if (initialEntries == null && this.entries == null) {
            return MapsKt.emptyMap();
        }
        int initialSize = initialEntries != null ? initialEntries.size : 0;
        ArrayMap2 entries = this.entries;
        int registeredSize = entries != null ? entries.size : 0;
        Map map = new HashMap<>(initialSize + registeredSize);
        if (initialEntries != null) {
            Object[] keys = initialEntries.keys;
            Object[] values = initialEntries.values;
            long[] metadata = initialEntries.metadata;
            // Each metadata long holds eight one-byte slot controls, and lastGroup is the index of
            // the last group scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // skip groups that hold no full slot
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Yields 8 for every group before lastGroup and 7 for lastGroup. For
                        // example, with lastGroup 2, group 0 gives 8 and group 2 gives 7, and the
                        // 7 then ends the loop.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // a control byte below 0x80 marks a full slot
                            if ((slots & 0xffL) < 128L) {
                                // For example, group 1 slot 3 maps to array index 11.
                                int index = (group << 3) + slot;
                                // Restored lists are copied without running the validator.
                                map.put((String) keys[index], (List) values[index]);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Registered keys are written after restored ones, so the same key's restored list is
        // replaced.
        ArrayMap2 registered = this.entries;
        if (registered != null) {
            Object[] keys = registered.keys;
            Object[] values = registered.values;
            long[] metadata = registered.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                String key = (String) keys[index];
                                List blocks = (List) values[index];
                                // A single provider returning null leaves the key out entirely. A
                                // non-null result is validated and stored as a one-element list.
                                if (blocks.size() == 1) {
                                    Object value = ((Function0) blocks.get(0)).invoke();
                                    if (value != null) {
                                        if (!containsEntry(value)) {
                                            // A value the validator rejects stops the whole
                                            // snapshot, and the method returns null.
                                            Errors.fail(ValueMessages.unsavableValue(value));
                                            return null;
                                        }
                                        map.put(key, ListHelpers.listOf(value));
                                    }
                                } else {
                                    // With several providers, null results stay in the list, so
                                    // each position matches its provider.
                                    int size = blocks.size();
                                    ArrayList results = new ArrayList<>(size);
                                    for (int k = 0; k < size; k++) {
                                        Object value = ((Function0) blocks.get(k)).invoke();
                                        if (value != null && !containsEntry(value)) {
                                            Errors.fail(ValueMessages.unsavableValue(value));
                                            return null;
                                        }
                                        results.add(value);
                                    }
                                    map.put(key, results);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return map;
                        }
                    }
                    if (group == lastGroup) {
                        return map;
                    }
                    group++;
                }
            }
        }
        return map;
    }

    @Override // unnamed.StoreRegistry
    public final Object getEntry(String traceToken) {
        List list;
        ArrayMap2 arrayMap2 = this.initialEntries;
        if (arrayMap2 != null) {
            list = (List) arrayMap2.getValue(traceToken);
        } else {
            list = null;
        }
        if (list != null && !list.isEmpty()) {
            if (arrayMap2 != null) {
                // The remaining tail is stored back, so each call yields the next value. For
                // example, [a, b, c] returns a and leaves [b, c].
                List subList = list.subList(1, list.size());
                int indexOf = arrayMap2.indexOf(traceToken);
                // A negative index is complemented to get the slot position.
                if (indexOf < 0) {
                    indexOf = ~indexOf;
                }
                Object[] objArr = arrayMap2.values;
                arrayMap2.keys[indexOf] = traceToken;
                objArr[indexOf] = subList;
            }
            return list.get(0);
        }
        // Returns null when there is no restored map, the key is absent, or its list is empty.
        return null;
    }
}
