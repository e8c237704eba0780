/*
 * Looks up three non-public selection methods of AbsListView and AdapterView once, when the class
 * loads, and makes each accessible for reflective calls. reflectionAvailable is true only when
 * every lookup succeeded, so callers check it before invoking any handle.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Accessible reflective handles to hidden selection methods of AbsListView and AdapterView.
 */
public abstract class SelectionMethods {

    /**
     * AdapterView#setSelectedPositionInt(int).
     */
    public static final Method setSelectedPositionIntMethod;

    /**
     * AdapterView#setNextSelectedPositionInt(int).
     */
    public static final Method setNextSelectedPositionIntMethod;

    /**
     * AbsListView#positionSelector(int, View, boolean, float, float).
     */
    public static final Method positionSelectorMethod;
    public static final boolean reflectionAvailable;

    static {
        boolean isAvailable;
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        try {
            // Lookups run in this order and stop at the first NoSuchMethodException. If
            // setSelectedPositionInt is absent, positionSelectorMethod is still set, but the other
            // two stay null and reflectionAvailable is false.
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class,
                    Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelector.setAccessible(true);

            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
            setSelectedPositionInt.setAccessible(true);

            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt",
                    Integer.TYPE);
            setNextSelectedPositionInt.setAccessible(true);

            isAvailable = true;
        } catch (NoSuchMethodException e) {
            // The failure is only printed, and class loading continues with the flag false.
            e.printStackTrace();
            isAvailable = false;
        }
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionAvailable = isAvailable;
    }
}
