package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * The shrinker's merged holder of Kotlin array extensions (kotlin.collections.ArraysKt). Each
 * member hands on to the Kotlin function that its callers use; the copy steps take
 * {@code copyInto}'s arguments in the order the shrinker left them.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> T elementAtOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> T getAtIndex(int index, T[] array) {
        return array[index];
    }

    public static <T> T first(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> T firstElement(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> T firstOrNull(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static <T> T last(T[] array) {
        return ArraysKt.last(array);
    }

    public static <T> int indexOf(T element, T[] array) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> int enumId(T element, T[] array) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }

    public static <T, C extends Collection<? super T>> C toCollection(T[] array, C destination) {
        return ArraysKt.toCollection(array, destination);
    }

    public static <T, C extends Collection<? super T>> C y0(T[] array, C destination) {
        return ArraysKt.toCollection(array, destination);
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] sliceBytes(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static <T> T[] copyRange(T[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static int[] copyRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static int[] copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static long[] copyLongs(int destinationOffset, int startIndex, int endIndex, long[] source, long[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static <T> T[] copyObjects(T[] source, int destinationOffset, T[] destination, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
