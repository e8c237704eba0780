/*
 * Matches a list of ad channels against the channels added earlier by trying every assignment
 * between the two lists. permute builds all orderings of the indices. findMatchingPermutation
 * walks them until one pairs every item with a candidate of the same ad network and no larger
 * order index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermutationMatcher {
    public final ArrayList<AdChannel> items = new ArrayList<>();

    // Collects every ordering of 0..count-1 into results.
    public static void permute(final ArrayList<int[]> results, final int count, final int[] elements, final int i) {
        // Base case: elements is shared across the recursion, so a copy is saved before it is
        // overwritten.
        if (i >= elements.length) {
            results.add(elements.clone());
            return;
        }
        for (int element = 0; element < count; element++) {
            boolean exists = false;
            // A value is free when it does not appear in positions 0..i-1; this linear scan keeps
            // each ordering free of repeats.
            for (int idx = 0; idx < i; idx++) {
                if (element == elements[idx]) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                elements[i] = element;
                permute(results, count, elements, i + 1);
            }
        }
    }

    public final void add(final AdChannel channel) {
        items.add(channel);
    }

    // Looks for an assignment of matched items to channels where every pair shares the ad network
    // and the matched index does not exceed the channel's; returns the channels in matched order.
    public final List<AdChannel> findMatchingPermutation(List<AdChannel> matchedItems) {
        if (matchedItems.isEmpty()) {
            return new ArrayList<>();
        }
        // Lists of different length never match, while an empty matchedItems list returns an empty
        // list even when items is not empty.
        if (matchedItems.size() != items.size()) {
            return null;
        }
        ArrayList<int[]> permutations = new ArrayList<>();
        int[] index = new int[items.size()];
        // All n! orderings are built before any is checked, so six items produce 720 arrays.
        permute(permutations, items.size(), index, 0);
        AdChannel[] ordered = new AdChannel[matchedItems.size()];
        boolean isValid = false;
        permutationsLoop:
        for (int[] permutation : permutations) {
            boolean isValidPermutation = true;
            for (int i = 0; i < items.size(); i++) {
                if (permutation[i] >= matchedItems.size()) {
                    continue;
                }
                AdChannel channel = items.get(i);
                AdChannel candidate = matchedItems.get(permutation[i]);
                boolean condition = candidate.order.index <= channel.order.index;
                isValidPermutation &= condition && candidate.adNetwork == channel.adNetwork;
                if (!isValidPermutation) {
                    continue permutationsLoop;
                }
                // ordered holds the added channels at their matched positions. For items
                // [A(network X, index 2), B(Y, 1)] and matched [C(Y, 0), D(X, 1)], ordering [0,1]
                // fails on A with C, and [1,0] passes and returns [B, A].
                ordered[permutation[i]] = items.get(i);
            }
            isValid = true;
            break;
        }
        if (isValid) {
            return Arrays.asList(ordered);
        }
        return null;
    }
}
