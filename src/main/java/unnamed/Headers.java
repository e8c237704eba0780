/*
 * Immutable set of header name/value pairs stored in one flat array, where pair i has its name at
 * index 2i and its value at 2i+1. get, values and toMultimap match names without regard to case.
 * equals and hashCode compare the raw array, so order and case matter there. toString prints one
 * line per pair and masks the values of sensitive names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import kotlin.collections.EmptyList;

public final class Headers implements Iterable, KMarkers {
    public final String[] namesAndValues;

    public Headers(String[] strArr) {
        this.namesAndValues = strArr;
    }

    /**
     * Example: i=1 reads the name at index 2; value(1) reads index 3.
     */
    public final String name(int i) {
        return this.namesAndValues[i * 2];
    }

    public final HeadersBuilder newBuilder() {
        HeadersBuilder headersBuilder = new HeadersBuilder();
        // The builder starts with every name and value in their original order.
        ArrayUtils.copyInto(headersBuilder.headers, this.namesAndValues);
        return headersBuilder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Headers) {
            String[] strArr2 = ((Headers) other).namesAndValues;
            // Exact array comparison: the same headers in another order, or with different name
            // case, are unequal even though lookups treat them alike.
            if (Arrays.equals(this.namesAndValues, strArr2)) {
                return true;
            }
        }
        return false;
    }

    public final TreeMap toMultimap() {
        // Names are lowercased with Locale.US and the map is case-insensitive. Example: "Accept:
        // a" and "accept: b" give {accept=[a, b]}, with values in header order.
        TreeMap treeMap = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
        int size = size();
        for (int i = 0; i < size; i++) {
            String strName = name(i);
            Locale US = Locale.US;
            String lowerCase = strName.toLowerCase(US);
            List listValue = (List) treeMap.get(lowerCase);
            if (listValue == null) {
                listValue = new ArrayList(2);
                treeMap.put(lowerCase, listValue);
            }
            listValue.add(value(i));
        }
        return treeMap;
    }

    public final String value(int i) {
        return this.namesAndValues[(i * 2) + 1];
    }

    public final List values(String str) {
        // Null check on the name.
        str.getClass();
        int size = size();
        ArrayList arrayList = null;
        for (int i = 0; i < size; i++) {
            if (str.equalsIgnoreCase(name(i))) {
                if (arrayList == null) {
                    arrayList = new ArrayList(2);
                }
                arrayList.add(value(i));
            }
        }
        if (arrayList != null) {
            // Matches come back read-only; with no match the shared empty list is returned
            // instead.
            return Collections.unmodifiableList(arrayList);
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int size = size();
        Pair[] pairArr = new Pair[size];
        for (int i = 0; i < size; i++) {
            pairArr[i] = new Pair(name(i), value(i));
        }
        return new ArrayLikeIterator(pairArr);
    }

    public final int size() {
        // A trailing unpaired entry is not counted. Example: length 5 gives size 2.
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String strName = name(i);
            String strValue = value(i);
            sb.append(strName);
            sb.append(": ");
            // A sensitive name keeps its name, but its value is replaced by a fixed mask.
            if (TimeZoneHolder.isSensitive(strName)) {
                strValue = "██";
            }
            sb.append(strValue);
            sb.append("\n");
        }
        return sb.toString();
    }

    public final String get(String str) {
        str.getClass();
        String[] strArr = this.namesAndValues;
        // Scans pairs from the last to the first, stepping by 2, so the last header with a
        // matching name wins. Example: for length 6, the name indices checked are 4, 2, then 0.
        int progressionLast = ObjectCleanupUtil.progressionLast(strArr.length - 2, 0, -2);
        if (progressionLast <= strArr.length - 2) {
            int i = strArr.length - 2;
            while (true) {
                if (StringCompat.equalsIgnoreCase(str, strArr[i], true)) {
                    return strArr[i + 1];
                }
                if (i == progressionLast) {
                    break;
                }
                i -= 2;
            }
        }
        return null;
    }
}
