package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import com.google.android.material.motion.MotionUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Merged static helper: the Kotlin collection builders and the Material motion theme look-ups that
 * its callers use. Only the members that are called.
 */
public final class ComposeUiUtils2 {
    private ComposeUiUtils2() {
    }

    /** listOf(vararg): a read-only list of the items. */
    @SafeVarargs
    public static <T> List<T> listOfArgs(T... items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }

    /** listOf(element): a read-only list of one item. */
    public static <T> List<T> singletonListOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> listOfSingle(T item) {
        return Collections.singletonList(item);
    }

    /** arrayListOf(vararg) / mutableListOf(vararg). */
    @SafeVarargs
    public static <T> ArrayList<T> newArrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> newMutableList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** setOf(vararg): the items in order, without repeats. */
    public static <T> Set<T> setOf(T[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    /** The last index of the list (-1 when empty). */
    public static int lastIndexOfList(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** A motion duration from the theme, or the default when the theme has none. */
    public static int getIntThemeAttr(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    /** A motion easing from the theme, or the default when the theme has none. */
    public static TimeInterpolator resolveMotionEasing(Context context, int attr, TimeInterpolator defaultEasing) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultEasing);
    }

    /**
     * A fragment's lazy view model (androidx createViewModelLazy, the user page sections'
     * LazyViewModelProvider2): its store, extras and factory producers, in the order the fragments pass them.
     */
    public static kotlin.Lazy createViewModelLazy(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass viewModelClass,
            kotlin.jvm.functions.Function0 storeProducer, kotlin.jvm.functions.Function0 extrasProducer, kotlin.jvm.functions.Function0 factoryProducer) {
        return ViewModelLazies.create(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** ScreenContentLambda2 kind 0's card header: a button for each of its two actions. */
    public static void cardHeader(kotlin.jvm.functions.Function0 primary, kotlin.jvm.functions.Function0 secondary,
                                  androidx.compose.runtime.Composer composer, int changed) {
        ScreenContentNamesKt.twoActionButtons(primary, secondary, composer);
    }
}
