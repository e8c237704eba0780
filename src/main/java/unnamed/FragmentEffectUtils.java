/*
 * Static helpers of several kinds: hash combining, string concatenation, null checks that throw on
 * null, cast-exception builders, and a state scheme for fragment special effects. In that scheme
 * the codes 1 to 4 stand for removed, visible, gone and invisible. getVisibilityName names these
 * codes, setEffectViewVisibility applies them to a view, and visibilityToOperationState and
 * getViewFinalState derive a code from a view's current visibility.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.SurfaceCombination;

import com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils.TPDLProxyLog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.reflect.KMutableProperty1;

public abstract class FragmentEffectUtils {

    /**
     * Computes (hash of b + n) * n2 with int overflow wrapping; for n = 0, n2 = 31 and b = true,
     * Boolean.hashCode gives 1231, so the result is 38161.
     */
    public static int combineBooleanHash(final int n, final int n2, final boolean b) {
        return (Boolean.hashCode(b) + n) * n2;
    }

    /**
     * Same formula with the string's hash; a null s throws a NullPointerException.
     */
    public static int combineStringHash(final int n, final int n2, final String s) {
        return (s.hashCode() + n) * n2;
    }

    /**
     * Builds a new EventPropertyRef from the arguments and returns whatever the factory's
     * wrapBound makes of it.
     */
    public static KMutableProperty1 createInjectionBinding(final Class clazz, final String s, final String s2, final int n, final PropertyReferenceFactory typeFactory2) {
        return typeFactory2.wrapBound(new EventPropertyRef(clazz, s, s2, n));
    }

    /**
     * Stores the given combination in the list and hands back a new, empty one, which the caller
     * fills next.
     */
    public static SurfaceCombination addToListAndCreate(final ArrayList list, final SurfaceCombination permutationMatcher) {
        list.add(permutationMatcher);
        return new SurfaceCombination();
    }

    /**
     * Throws a NullPointerException when o is null; otherwise it returns, and does not throw, a
     * new ClassCastException, so the caller must throw it.
     */
    public static ClassCastException createNonNullCastException(final Object o) {
        o.getClass();
        return new ClassCastException();
    }

    /**
     * Consumes one element from the iterator; a null element throws a NullPointerException before
     * the exception is returned.
     */
    public static ClassCastException createCastExceptionFromIterator(final Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Appends in the order str, str2, c, so ('!', "a", "b") gives "ab!".
     */
    public static String concatPrefixSuffixChar(final char c, final String str, final String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    /**
     * For (5, "Unknown visibility ") the result is "Unknown visibility 5", the message built in
     * visibilityToOperationState.
     */
    public static String concatStringAndInt(final int i, final String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * The result holds everything sb already contained, followed by str and i, and sb keeps the
     * appended text.
     */
    public static String appendStringAndInt(final int i, final String str, final StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    public static String concatStringAndUri(final Uri uri, final String str) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String appendThreeStrings(final StringBuilder stringBuilder, final String s, final String s2, final String s3) {
        stringBuilder.append(s);
        stringBuilder.append(s2);
        stringBuilder.append(s3);
        return stringBuilder.toString();
    }

    public static String appendBooleanAndChar(final StringBuilder stringBuilder, final boolean b, final char c) {
        stringBuilder.append(b);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderWithIntAndStrings(final int i, final String str, final String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderWithFourStrings(final int i, final String str, final String str2, final String str3, final String str4) {
        return new StringBuilder(str).append(i).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilderWithLongAndStrings(final long n, final String str, final String str2) {
        return new StringBuilder(str).append(n).append(str2);
    }

    /**
     * Each getClass() call throws a NullPointerException if its argument is null and has no other
     * effect.
     */
    public static void checkNotNullArguments(androidx.fragment.app.FragmentActivity host, Object scheme, Object callback) {
        host.getClass();
        scheme.getClass();
        callback.getClass();
    }

    public static void appendFourStrings(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }

    /**
     * Passes only for null; any non-null object throws a ClassCastException.
     */
    public static void assertNullOrThrow(Object object) {
        if (object!=null) {
            throw new ClassCastException();
        }
    }

    /**
     * The throwable's text is appended to the builder, and the whole builder content is then
     * logged as one message under the tag and severity.
     */
    public static void logErrorWithBuilder(Throwable throwable, StringBuilder stringBuilder, String logTag, int severity, String msg) {
        stringBuilder.append(throwable.toString());
        TPDLProxyLog.e(logTag,severity,msg,stringBuilder.toString());
    }

    public static void requireNonNullStrings(String first, String second, String third) {
        first.getClass();
        second.getClass();
        third.getClass();
    }

    /**
     * Names the codes 1 to 4 used by setEffectViewVisibility; any other code gives the string
     * "null", not a null reference.
     */
    public static String getVisibilityName(int visibility) {
        switch (visibility) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

        /**
         * Names the codes 1 to 3; any other value gives the string "null".
         */
        public static String getAddRemoveStateName(int state) {
        switch (state) {
            case 3:
                return "REMOVING";
         case 2:
                return "ADDING";
            case 1:
                return "NONE";
            default:
                return "null";
        }
    }

    /**
     * n uses the same codes as getVisibilityName: 1 removes the view from its parent, 2, 3 and 4
     * set it VISIBLE, GONE or INVISIBLE, and any other n changes nothing.
     */
    public static void setEffectViewVisibility(final int n, final View view) {
        final int stateIndex = n - 1;
        if (stateIndex == 0) {
                final ViewGroup viewGroup = (ViewGroup)view.getParent();
            // A view that has no parent is left as it is, and the method ends without doing
            // anything.
            if (viewGroup != null) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                }
                viewGroup.removeView(view);
                return;
            }
        }
        else {
            if (stateIndex == 1) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return;
            }
            if (stateIndex == 2) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                // 8 is View.GONE.
                view.setVisibility(8);
                return;
            }
            if (stateIndex == 3) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                // 4 is View.INVISIBLE.
                view.setVisibility(4);
            }
        }
    }

    /**
     * Maps the View visibility values 0, 4 and 8 to the codes 2, 4 and 3, the same codes
     * setEffectViewVisibility uses for VISIBLE, INVISIBLE and GONE.
     */
    public static int visibilityToOperationState(final int i) {
        if (i == 0) {
            return 2;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 8) {
            return 3;
        }
        // Any other visibility value goes to throwIllegalArgument, and 0 is returned only if that
        // call returns.
        ConfigurableDispatcher.throwIllegalArgument(concatStringAndInt(i, "Unknown visibility "));
        return 0;
    }

    public static int getViewFinalState(final View view) {
        // A view that is fully transparent but still VISIBLE counts as INVISIBLE (code 4).
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return visibilityToOperationState(view.getVisibility());
    }
}
