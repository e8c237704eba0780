package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** The collection functions of kotlin.collections.CollectionsKt that the code calls by these shrunk names; each hands on to it. */
public final class vt1 {
    private vt1() {
    }

    /** plus: the elements of the collection, then the element (a new ArrayList, as plus makes). */
    public static <T> ArrayList<T> b1(Collection<? extends T> collection, T element) {
        ArrayList<T> result = new ArrayList<>(collection);
        result.add(element);
        return result;
    }

    /** plus: the elements of the collection, then those of the iterable (a new ArrayList, as plus makes). */
    public static <T> ArrayList<T> a1(Collection<? extends T> collection, Iterable<? extends T> elements) {
        ArrayList<T> result = new ArrayList<>(collection);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /** sorted: the elements in their natural order. */
    public static <T extends Comparable<? super T>> List<T> g1(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith, comparator first: a new list of the elements in the comparator's order. */
    public static <T> List<T> h1(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toMutableList: a new list with the same elements. */
    public static <T> List<T> n1(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** firstOrNull: the first element, or null when empty (every caller checks for null or falls back to an empty list). */
    public static <T> T O0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** last: the last element; throws NoSuchElementException when empty. */
    public static <T> T U0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** lastOrNull: the last element, or null when empty. */
    public static <T> T V0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** zip: pairs of the elements at the same index, as long as the shorter one. */
    public static <T, R> List<Pair<T, R>> s1(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }

    /** toList: a list of the iterable's elements. */
    public static <T> List<T> K0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** first: the first element; throws NoSuchElementException when empty. */
    public static <T> T M0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
