/*
 * Holds a response code and an optional list of Pairs mapping string keys to ProductInfo values.
 * findPrice scans the list in order and returns the second element of the first pair whose first
 * element equals the key, or null when the list is null or nothing matches. equals and hashCode
 * both use the code and the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PriceResponse {
    public final int code;
    public final List priceMap;

    public PriceResponse(int code, ArrayList priceMap) {
        this.code = code;
        this.priceMap = priceMap;
    }

    public final ProductInfo findPrice(String key) {
        // A null key throws here before the search starts; with duplicate keys the earliest pair
        // wins.
        key.getClass();
        List list = this.priceMap;
        Object found = null;
        Pair pair = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Pair) next).getFirst(), key)) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            Pair match = (Pair) found;
            if (match != null) {
                pair = match;
            }
        }
        if (pair != null) {
            return (ProductInfo) pair.getSecond();
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceResponse)) {
            return false;
        }
        PriceResponse fanclubScreenPriceResponse = (PriceResponse) obj;
        if (this.code != fanclubScreenPriceResponse.code) {
            return false;
        }
        return Intrinsics.areEqual(this.priceMap, fanclubScreenPriceResponse.priceMap);
    }

    @Override
    public final int hashCode() {
        // A null list adds 0, so code 2 with no list hashes to 62.
        int iHashCode = Integer.hashCode(this.code) * 31;
        List list = this.priceMap;
        return iHashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "FanclubScreenPriceResponse(code=" + this.code + ", priceMap=" + this.priceMap + ")";
    }
}
