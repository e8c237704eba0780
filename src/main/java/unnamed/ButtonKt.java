/*
 * Groups unrelated static helpers behind one class: Compose UI functions for a medal history
 * screen, count and rank labels, a follow list and a popup dialog; one-dimensional focus search
 * over modifier nodes; filling an autofill ViewStructure from semantics; arithmetic on nine-word
 * binary polynomials; reflection helpers for Kotlin callables; and small Android utilities for
 * card shadows, seek bars, move animators and an asset version check. The composables follow the
 * Compose restart-group protocol: they fold per-parameter change bits into a dirty mask, let the
 * composer skip when nothing relevant changed, and register a restart lambda. The focus helpers
 * call one another recursively: forwardFocusSearch and backwardFocusSearch descend through active
 * parents, while searchChildren walks the siblings after the focused child. The arithmetic
 * routines pair an expanding step, either multiplication through a nibble table or bit spreading,
 * with reduce, which folds 18 words back to nine.
 */
package unnamed;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.draw.AlphaKt;
import kotlin.reflect.KFunction;
import kotlin.reflect.jvm.ReflectJvmMapping;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material.pullrefresh.PullRefreshKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.reflect.KCallable;
import kotlin.Result;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.livegame.MedalHistory;
import tv.quasalia.service.data.livegame.MedalHistoryDetail;
import tv.quasalia.util.NumberUtils;
import tv.quasalia.util.NumberUtilsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import tv.quasalia.service.data.FollowUsers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlin.reflect.KMutableProperty;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.autofill.ContentDataType;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

public abstract class ButtonKt {
    /**
     * Created once at class load with a fixed key and tracking off (second argument false), so
     * every caller shares this one lambda object instead of allocating a new one per composition.
     */
    public static final ComposableLambda cachedLambda;
    public static final ValueDecoder FALLBACK_SID_SELECTORS;
    public static final SwitchFunction2 sharedBuffer;
    public static final long[] curveConstants;
    public static final FixedInsets emptyState;

    static {
        // Runs once when the class is first used; all five shared constants are built here and,
        // being final, are never reassigned afterwards.
        IndexedLambda lambda = new IndexedLambda(1);
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1605045580, false, lambda);
        FALLBACK_SID_SELECTORS = new ValueDecoder(8);
        sharedBuffer = new SwitchFunction2(4);
        curveConstants = new long[]{3161836309350906777L, -7642453882179322845L, -3821226941089661423L,
                7312758566309945096L, -556661012383879292L, 8945041530681231562L, -4750851271514160027L,
                6847946401097695794L, 541669439031730457L};
        emptyState = new FixedInsets(0);
    }

    /**
     * Orders two packed longs by three keys in turn: bit 0 first, then the float stored in the
     * upper 32 bits, with bit 1 able to override the float order under the condition checked
     * below. Returns -1, 0 or 1.
     */
    public static final int compareEncoded(long x, long y) {
        // A value with bit 0 set sorts before one without it, whatever the remaining bits hold;
        // for example 0x1 against 0x0 returns -1 without looking at the floats.
        boolean xNeg = hasSignFlag(x);
        if (xNeg != hasSignFlag(y)) {
            return xNeg ? -1 : 1;
        }
        // Math.signum keeps only the direction of the difference, so 3.5 against 1.0 gives 1 and
        // equal floats give 0. If the difference is NaN, signum returns NaN and the int cast turns
        // it into 0.
        int result = (int) Math.signum(highBitsAsFloat(x) - highBitsAsFloat(y));
        float fMin = Math.min(highBitsAsFloat(x), highBitsAsFloat(y));
        boolean xo = hasSecondFlag(x);
        boolean yo = hasSecondFlag(y);
        // When both floats are zero or above and the two bit-1 flags differ, bit 1 decides even
        // against the float order. Example: x holds 5.0 with bit 1 set and y holds 2.0 without;
        // result is 1, yet the method returns -1. If either float is negative, the float order
        // stands.
        if (fMin < 0.0f || xo == yo) {
            return result;
        }
        return xo ? -1 : 1;
    }

    /**
     * All four comparisons are inclusive, so a point lying exactly on an edge counts as inside:
     * with left 0 and right 10, both x = 0 and x = 10 pass. A rect whose left exceeds its right
     * contains no point at all.
     */
    public static final boolean rectContains(BoundsRect rect, float x, float y) {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y;
    }

    /**
     * Builds a newline-separated diagnostic text: the type's own string, its hash code and runtime
     * class name, then one fqName line and one class line for each node in the chain that starts
     * at getReturnType() and follows parentNode() until null. A type without a return type yields
     * only the first three lines.
     */
    public static final String dumpTypeInfo(DescribedType type) {
        StringBuilder sb = new StringBuilder();
        sb.append("type: " + type);
        sb.append('\n');
        sb.append("hashCode: " + type.hashCode());
        sb.append('\n');
        sb.append("javaClass: " + type.getClass().getCanonicalName());
        sb.append('\n');
        for (ScrollableNode scrollableNode = type.getReturnType(); scrollableNode != null; scrollableNode = scrollableNode.parentNode()) {
            sb.append("fqName: ".concat(FqNameFormatter.instance.format(scrollableNode)));
            sb.append('\n');
            sb.append("javaClass: " + scrollableNode.getClass().getCanonicalName());
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Wraps a flow in a CollectingFlow carrying the key selector and comparator. An input that is
     * already a CollectingFlow holding the very same two function objects, compared by reference,
     * is returned as is, so applying the same operator twice does not stack a second wrapper; any
     * other selector or comparator produces a new wrapper around the existing one.
     */
    public static final CollectingFlow distinctFlow(Flow flowCollectable, Function1 keySelector, Function2 comparator) {
        if (flowCollectable instanceof CollectingFlow) {
            CollectingFlow collectingFlow = (CollectingFlow) flowCollectable;
            if (collectingFlow.keySelector == keySelector && collectingFlow.comparator == comparator) {
                return collectingFlow;
            }
        }
        return new CollectingFlow(flowCollectable, keySelector, comparator);
    }

    /**
     * Scans the annotations in array order and wraps the first one whose resolved annotation type
     * has a fully qualified name equal to itemKey. Returns null for an empty array or when nothing
     * matches; later matches are ignored.
     */
    public static final AnnotationWrapper findAnnotation(Annotation[] annotationArr, ItemKey itemKey) {
        int length = annotationArr.length;
        int i = 0;
        Annotation found;
        while (true) {
            if (i >= length) {
                found = null;
                break;
            }
            found = annotationArr[i];
            // The annotation's class is passed through BroadcastDispatcher and
            // AnnotationTypeResolver and only the resulting fqName is compared with itemKey, so
            // the match is by name.
            if (AnnotationTypeResolver.resolve(BroadcastDispatcher.javaClass(BroadcastDispatcher.annotationClass(found))).fqName().equals(itemKey)) {
                break;
            }
            i++;
        }
        if (found != null) {
            return new AnnotationWrapper(found);
        }
        return null;
    }

    /** Formats a nanosecond duration rounded to s, ms or µs, right-aligned to six characters. */
    public static final String formatDuration(long nanos) {
        String duration;
        // Each branch moves the value half a unit away from zero before integer division, which
        // truncates toward zero, so magnitudes round half away from zero. Example: 1,499,999 ns
        // gives (1,499,999 + 500,000) / 1,000,000 = 1 in the ms branch; -1,500,000,000 ns gives -2
        // s.
        if (nanos <= -999500000L) {
            duration = TextHelpers.concat((nanos - 500000000L) / 1000000000L, " s ", new StringBuilder());
        } else if (nanos <= -999500L) {
            duration = TextHelpers.concat((nanos - 500000L) / 1000000L, " ms", new StringBuilder());
        } else if (nanos <= 0L) {
            // Zero lands in this branch and yields (0 - 500) / 1000 = 0, printed in microseconds;
            // the negative branches mirror the positive thresholds.
            duration = TextHelpers.concat((nanos - 500L) / 1000L, " \u00b5s", new StringBuilder());
        } else if (nanos < 999500L) {
            // The thresholds sit where rounding would carry into the next unit: 999,499 ns stays
            // at 999 µs, while 999,500 ns falls to the ms branch and gives 1 ms rather than 1000
            // µs.
            duration = TextHelpers.concat((nanos + 500L) / 1000L, " \u00b5s", new StringBuilder());
        } else if (nanos < 999500000L) {
            duration = TextHelpers.concat((nanos + 500000L) / 1000000L, " ms", new StringBuilder());
        } else {
            // The seconds suffix carries a trailing space so that all three unit suffixes are
            // three characters long and the numbers line up in a column.
            duration = TextHelpers.concat((nanos + 500000000L) / 1000000000L, " s ", new StringBuilder());
        }
        // %6s pads on the left to six characters; a longer result is printed whole, not cut.
        return String.format("%6s", duration);
    }

    /**
     * Depth-first forward search for the first node the predicate accepts, driven by the ordinal
     * of the node's focus state. Ordinals 0 and 2 search the children; ordinal 1, which must have
     * a focused child, searches inside that child and then the siblings after it; ordinal 3 offers
     * the node itself when its properties allow focus and otherwise searches its children. Returns
     * false when nothing accepts.
     */
    public static final boolean forwardFocusSearch(FocusNode focusNode, FocusPredicate focusPredicate) {
        int ordinal = focusNode.focusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode focusedChild = FocusUtils.findFocusTarget(focusNode);
                if (focusedChild != null) {
                    // The focused child is searched first; only if nothing inside it accepts does
                    // the search move on to the siblings that follow it, direction 1 being
                    // forward.
                    return forwardFocusSearch(focusedChild, focusPredicate)
                            || generateAndSearchChildren(focusNode, focusedChild, 1, focusPredicate);
                }
                // A state claiming a focused child that FocusUtils cannot find is reported through
                // ConfigurableDispatcher; false is returned if that call comes back.
                ConfigurableDispatcher.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // A focusable inactive node is offered to the predicate and its answer is
                    // final; its children are searched only when it cannot take focus.
                    if (focusNode.focusProperties().canFocus) {
                        return (Boolean) focusPredicate.invoke(focusNode);
                    }
                    return forwardSearchChildren(focusNode, focusPredicate);
                }
                ConfigurableDispatcher.throwNoWhenBranch();
                return false;
            }
        }
        return forwardSearchChildren(focusNode, focusPredicate);
    }

    /**
     * Tries the siblings inside parent first through searchChildren. If none accept, the search is
     * handed to CrossAxisAlignment.runFocusSearch together with the owner's current active focus
     * target and a FocusSearchLambda that carries all the inputs; a null result from that call
     * counts as false.
     */
    public static final boolean generateAndSearchChildren(FocusNode parent, FocusNode focusedChild, int direction, FocusPredicate focusPredicate) {
        if (searchChildren(parent, focusedChild, direction, focusPredicate)) {
            return true;
        }
        // The active focus target is read from the owner that ComposeUtils3.requireOwner returns
        // for the parent node.
        FocusNode activeNode = ((FocusOwnerHolder) ((TouchDispatcher) ComposeUtils3.requireOwner(parent)).getFocusOwner()).activeFocusTarget();
        Boolean result = (Boolean) CrossAxisAlignment.runFocusSearch(parent, direction,
                new FocusSearchLambda(activeNode, parent, focusedChild, direction, focusPredicate, 0));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Unwraps a boxed kotlin.Result: a Failure instance becomes null and anything else comes back
     * unchanged, so a successful null and a failure both end as null and cannot be told apart.
     */
    public static final Object valueOrNull(Object value) {
        if (!(value instanceof Result.Failure)) {
            return value;
        }
        return null;
    }

    /**
     * Wraps each annotation in its own AnnotationWrapper, keeping array order; the list is sized
     * to the array up front, and an empty array gives an empty list.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotations) {
        ArrayList list = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            list.add(new AnnotationWrapper(annotation));
        }
        return list;
    }

    /**
     * Reads the integer under the key "version" from a JSON file bundled in the app assets. A
     * missing key gives 0 through optInt's default; a missing file, read failure or malformed JSON
     * is reported to ErrorReporter and also yields 0, so callers cannot tell a failed read from a
     * stored version of 0.
     */
    public static int readAssetVersion(Context context) {
        try {
            InputStream stream = context.getAssets().open("xmagic_asset_version.json");
            int optInt;
            try {
                Charset charset = CharsetHolder.defaultCharset;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                // The whole stream is read as text through an 8 KB buffered reader using
                // CharsetHolder.defaultCharset before parsing.
                String text = FocusUtils.readAll(new BufferedReader(reader, 8192));
                optInt = new JSONObject(text).optInt("version", 0);
            } catch (Throwable t) {
                ActivityHelper.closeFinally(stream, t);
                throw t;
            }
            // Closed here only on the success path, because the failure path has already closed
            // it.
            stream.close();
            return optInt;
        } catch (Exception e) {
            ErrorReporter.report(e, null);
            return 0;
        }
    }

    /**
     * Reinterprets the upper 32 bits as IEEE float bits rather than converting a number:
     * 0x3F800000_00000000L gives 1.0f. The low word, which holds the flag bits compareEncoded
     * reads, is dropped.
     */
    public static final float highBitsAsFloat(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    // Binary-polynomial arithmetic on 9-word operands using a precomputed 4-bit window table.
    public static void multiplyPrecomputed(long[] x, long[] table, long[] zz) {
        // Bytes of x are consumed from the most significant (shift 56) down to shift 0. zz must
        // start zeroed, since every pass shifts its whole content left and anything already there
        // would move with the product.
        int shift = 56;
        int outerShift = 56;
        while (true) {
            long carry = 0L;
            int k = 0;
            // First pass handles the odd words of x. Their contributions are added one word low,
            // at j - 1, and then receive 64 more bits of shifting than even words, which lands
            // them at word j. Trace for a top byte: added at bit 64(j - 1), shifted eight times
            // here and seven times below, 120 bits in all, ending at bit 64j + 56.
            if (outerShift < 0) {
                break;
            }
            for (int j = 1; j < 9; j += 2) {
                // Shifting right brings the current byte of x[j] into the low eight bits; the int
                // cast and the nibble masks below keep just those.
                int nibbles = (int) (x[j] >>> outerShift);
                // The low nibble n selects entry n, which holds n times the multiplicand; the high
                // nibble selects entry n + 16, the same multiple already shifted by four bits.
                // Entries are nine words long, so entry n starts at offset n * 9.
                addBothTo(table, (nibbles & 0xf) * 9, table, ((nibbles >>> 4 & 0xf) + 16) * 9, zz, j - 1);
            }
            // Shifts the 16 low words of zz left by eight bits as one long number; a shift count
            // of -8 acts as 56 in Java, so each word receives the top byte of the word below.
            // Odd-word additions occupy at most indices 0 to 14, so sixteen words cover them and
            // their carries.
            while (k < 16) {
                long word = zz[k];
                zz[k] = carry >>> -8 | word << 8;
                k++;
                carry = word;
            }
            outerShift -= 8;
        }
        // Second pass handles the even words at their own offset j, so they need one fewer
        // eight-bit shift per byte and the last byte (shift 0) is not followed by a shift. Even
        // additions reach index 16 and their carries index 17, hence the 18-word shift.
        for (; shift >= 0; shift -= 8) {
            for (int j = 0; j < 9; j += 2) {
                int nibbles = (int) (x[j] >>> shift);
                addBothTo(table, (nibbles & 0xf) * 9, table, ((nibbles >>> 4 & 0xf) + 16) * 9, zz, j);
            }
            if (shift > 0) {
                long carry = 0L;
                int k = 0;
                while (k < 18) {
                    long word = zz[k];
                    zz[k] = carry >>> -8 | word << 8;
                    k++;
                    carry = word;
                }
            }
        }
    }

    /**
     * Writes the spread form of each word of x at index 2i of the 18-word zz through
     * CrossLegContent.expandBits. Squaring a binary polynomial is linear over its terms, so
     * squaring word by word and placing the pieces at doubled offsets gives the full square, which
     * reduce then folds back to nine words.
     */
    public static void squareExpand(long[] x, long[] zz) {
        for (int i = 0; i < 9; i++) {
            CrossLegContent.expandBits(i << 1, x[i], zz);
        }
    }

    /**
     * Reports whether every Java member behind a Kotlin property is already accessible: the
     * backing field and getter, plus the setter for a mutable property. A member ReflectJvmMapping
     * does not find (null) is skipped, so a property with no Java members at all counts as
     * accessible.
     */
    public static final boolean isAccessible(KProperty propertyAccessor) {
        if (propertyAccessor instanceof KMutableProperty) {
            AccessibleObject field = ReflectJvmMapping.getJavaField(propertyAccessor);
            // Reads as: fail only when the field exists and is not accessible; the getter and
            // setter checks below follow the same shape.
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = ReflectJvmMapping.getJavaMethod(propertyAccessor.getGetter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
            AccessibleObject setter = ReflectJvmMapping.getJavaMethod(((KMutableProperty) propertyAccessor).getSetter());
            if (setter != null ? !setter.isAccessible() : false) {
                return false;
            }
        } else {
            AccessibleObject field = ReflectJvmMapping.getJavaField(propertyAccessor);
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = ReflectJvmMapping.getJavaMethod(propertyAccessor.getGetter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bit 1 of a packed value; compareEncoded uses it as the last ordering key.
     */
    public static final boolean hasSecondFlag(long j) {
        return (j & 2L) != 0L;
    }

    /**
     * Bit 0 of a packed value; compareEncoded orders on it before anything else.
     */
    public static final boolean hasSignFlag(long j) {
        return (j & 1L) != 0L;
    }

    /**
     * True only when the bundled asset version is strictly greater than the one last stored in
     * preferences under delegate 85 of AppPreferences. Because a failed read yields 0, a broken
     * asset file reports not outdated unless the stored value is negative. saveAssetVersion writes
     * the stored value.
     */
    public static boolean isAssetVersionOutdated(Context context) {
        return readAssetVersion(context) > AppPreferences.companion.getInstance(context).xmagicAssetVersion.getValue(AppPreferences.delegates[85]);
    }

    /**
     * Full multiply: builds the 32-entry table for y, accumulates the 18-word unreduced product,
     * then reduces it into the nine words of z. Both x and y are fully read before reduce writes
     * z, so z may be the same array as x or y.
     */
    public static void multiply(long[] x, long[] y, long[] z) {
        long[] product = new long[18];
        multiplyPrecomputed(x, precomputeMultiplicand(y), product);
        reduce(product, z);
    }

    /**
     * Like multiply but leaves the product unreduced and XORs it into the 18-word accumulator zz,
     * so several products can be summed and reduced once at the end; zz is not cleared first.
     */
    public static void multiplyAddToExt(long[] x, long[] y, long[] zz) {
        long[] product = new long[18];
        multiplyPrecomputed(x, precomputeMultiplicand(y), product);
        for (int i = 0; i < 18; i++) {
            zz[i] ^= product[i];
        }
    }

    /**
     * Multiplies by a value whose table came from precomputeMultiplicand, so callers multiplying
     * many values by the same y build its 288-word table once.
     */
    public static void multiplyWithTable(long[] x, long[] table, long[] z) {
        long[] product = new long[18];
        multiplyPrecomputed(x, table, product);
        reduce(product, z);
    }

    /**
     * Hands the user to the new fragment through its arguments bundle under the key "user";
     * putParcelable requires User to be Parcelable.
     */
    public static UserDialogFragment newInstance(User user) {
        UserDialogFragment fragment = new UserDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds an animator that runs a fraction from 0 to 1, registers itself as its own update
     * listener and stores the start and end points. Returns null if target or property is null.
     * The target is held only through a WeakReference, so the animator does not keep it reachable.
     */
    public static PointAnimator createPointAnimator(Object target, PointProperty property, float startX, float startY, float endX, float endY) {
        int state = PointAnimator.STATE;
        if (target != null && property != null) {
            PointAnimator animator = new PointAnimator();
            animator.point = new PointF();
            animator.targetRef = new WeakReference<>(target);
            animator.property = property;
            animator.setFloatValues(0.0F, 1.0F);
            animator.addUpdateListener(animator);
            animator.startX = startX;
            animator.startY = startY;
            animator.endX = endX;
            animator.endY = endY;
            return animator;
        }
        return null;
    }

    /**
     * Returns null when start and end coincide, so callers must handle a missing animator for a
     * zero-length move. A non-linear motion animates the property along a Path from start to end
     * through ObjectAnimator.ofObject with no type converter; a null or LINEAR motion uses
     * createPointAnimator.
     */
    public static ValueAnimator createMoveAnimator(Object target, PointProperty property, PathMotion motion, float startX, float startY, float endX, float endY) {
        if (startX == endX && startY == endY) {
            return null;
        }
        if (motion != null && motion != PathMotion.LINEAR) {
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
            return ObjectAnimator.ofObject(target, property, null, path);
        }
        return createPointAnimator(target, property, startX, startY, endX, endY);
    }

    /**
     * Appends a FocusModifier wrapping the callback after everything already in the modifier
     * chain.
     */
    public static final Modifier onFocusChanged(Modifier modifier, Function1 onChanged) {
        return modifier.then(new FocusModifier(onChanged));
    }

    /**
     * Backward counterpart of forwardSearchChildren: gathers the nearest focus nodes below this
     * one, sorts them with SortComparator2.comparator, then tries them from last to first,
     * returning true as soon as one recursive backwardFocusSearch accepts.
     */
    public static final boolean backwardSearchChildren(FocusNode focusNode, FocusPredicate focusPredicate) {
        Object[] children = new FocusNode[16];
        // Walking the children of a detached node is reported as an illegal state before any
        // traversal starts.
        if (!focusNode.node.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("visitChildren called on an unattached node");
        }
        // Explicit stack of modifier nodes still to visit. It starts with the node's own next
        // child in the chain, or with whatever ComposeUtils3.addChildren supplies when the chain
        // ends here.
        ListStore stack = new ListStore(new ModifierNodeBase[16]);
        ModifierNodeBase self = focusNode.node;
        ModifierNodeBase firstChild = self.child;
        if (firstChild == null) {
            ComposeUtils3.addChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNodeBase current = (ModifierNodeBase) stack.removeAt(size);
            // 0x400 is the kind bit this walk looks for. When no node further down this chain
            // carries it, the chain is skipped and ComposeUtils3.addChildren pushes the nodes
            // beyond it instead.
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                ComposeUtils3.addChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    ListStore branches = null;
                    while (current != null) {
                        // A focus node is collected and its own subtree is not entered: only the
                        // nearest focus nodes are kept, and deeper ones are left to the recursive
                        // search on each candidate.
                        if (current instanceof FocusNode) {
                            FocusNode found = (FocusNode) current;
                            int next = count + 1;
                            // The buffer starts at 16 and grows to the larger of the needed size
                            // and double the old length, so the 17th node grows it to 32.
                            if (children.length < next) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(next, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = found;
                            count = next;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof ModifierNodeContainer) {
                            ModifierNodeBase delegate = ((ModifierNodeContainer) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new ListStore(new ModifierNodeBase[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // Takes the next pending delegate branch from branches; the inner loop
                        // ends once current is null.
                        current = ComposeUtils3.pop(branches);
                    }
                    break;
                }
            }
        }
        // Sorting fixes the visiting order among the collected siblings; the loop below walks that
        // order from the end.
        Arrays.sort(children, 0, count, SortComparator2.comparator);
        int index = count - 1;
        if (index < children.length) {
            for (; index >= 0; index--) {
                FocusNode candidate = (FocusNode) children[index];
                // Only candidates that pass FocusUtils.isRelayoutPending are searched, and the
                // first success ends the whole search.
                if (FocusUtils.isRelayoutPending(candidate) && backwardFocusSearch(candidate, focusPredicate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Top-level medal history content: a box with a background color that shows either an error
     * view, a centred progress indicator or the refreshable list. The error view wins when the
     * initial load or the load-more state is ERROR; the indicator shows only while loading with no
     * details yet; otherwise the list shows with the loading flag as its refreshing state, so
     * existing rows stay visible during a reload.
     */
    public static final void MedalHistoryScreen(MedalHistoryState state, Function0 onRetry, Function0 onRefresh, Function0 onLoadMore, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(878175114);
        // Each parameter gets a three-bit slot starting at bit 1: the value 4, 32, 256 or 2048
        // marks it changed and 2, 16, 128 or 1024 marks it unchanged. Example: only onRefresh
        // changed gives 2 | 16 | 256 | 1024 = 0x512.
        int dirty = changed | (impl.changedInstance(state) ? 4 : 2) | (impl.changedInstance(onRetry) ? 32 : 16)
                | (impl.changedInstance(onRefresh) ? 256 : 128) | (impl.changedInstance(onLoadMore) ? 2048 : 1024);
        ScopeUpdateScope scope;
        MedalHistoryScreenLambda restart;
        // 0x493 keeps bit 0 and the low bit of each slot; it equals 0x492 (1170) only when all
        // four slots say unchanged and bit 0 is clear, which lets the composer skip. With the
        // example 0x512 the masked value is 0x412, so the body runs.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // A null state draws nothing: the restart group is closed at once and a restart lambda
            // is still registered, so a later non-null state recomposes this function.
            if (state == null) {
                scope = impl.endRestartGroup();
                if (scope != null) {
                    restart = new MedalHistoryScreenLambda(state, onRetry, onRefresh, onLoadMore, changed, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            LoadState loadState = state.loadState;
            MedalHistory history = state.getHistory();
            long backgroundColor = ColorResources_androidKt.colorResource(2131100896, impl, 0);
            Shape shape = CrossLegContent.defaultShape;
            Modifier base = Modifier.Companion;
            Modifier modifier = BackgroundModifiers.background(base, backgroundColor, shape);
            // Emits a box layout node by hand: the center-aligned measure policy, composition
            // locals, composite key hash and materialized modifier are all written to the node
            // before any child is emitted.
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxCenter, false);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            // On first composition the node is created with the constructor; on recomposition the
            // node already at this position is reused.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            // Each property goes to the node through ImageResourceLoader with a setter from
            // ComposeNodeKeys; the same sequence recurs in every layout emitted in this class.
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, boxPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            List<MedalHistoryDetail> details = history.getDetails();
            boolean loading;
            if (loadState == LoadState.LOADING) {
                loading = true;
            } else {
                loading = false;
            }
            LoadState error = LoadState.ERROR;
            // Both load states are checked, so a failed load-more replaces the whole list with the
            // error view rather than showing the error below existing rows.
            if (loadState == error || state.moreLoadState == error) {
                impl.startReplaceGroup(-543506172);
                // Vertical bias -0.32 places the error view 32 percent of the way from the centre
                // toward the top; horizontal bias 0 keeps it centred.
                BiasAlignment alignment = new BiasAlignment(0.0F, -0.32F);
                // dirty & 0x70 is onRetry's slot, passed unchanged because onRetry is also the
                // second argument of errorView.
                ComposeUtils3.errorView(BoxScopeInstance.INSTANCE.align(base, alignment), onRetry, false, false, impl, dirty & 0x70, 12);
                impl.endReplaceGroup();
            } else if (loading && details.isEmpty()) {
                impl.startReplaceGroup(-543280089);
                ProgressIndicators.circular(null, ColorResources_androidKt.colorResource(2131099941, impl, 0), 0.0F, 0L, 0, 0.0F, impl, 0, 61);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-543097778);
                // Shifting left by three moves onRefresh and onLoadMore from slots 2 and 3 here to
                // slots 3 and 4 of RefreshableMedalHistoryList; 0xfc00 keeps only those two slots,
                // and the callee compares its other parameters itself.
                RefreshableMedalHistoryList(details, loading, history.getHasNext(), onRefresh, onLoadMore, impl, dirty << 3 & 0xfc00);
                impl.endReplaceGroup();
            }
            // Closes the box node; whichever branch ran has emitted its children before this.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart lambda captures all arguments so the runtime can re-invoke this function on
        // its own when something it read changes.
        restart = new MedalHistoryScreenLambda(state, onRetry, onRefresh, onLoadMore, changed, 1);
        scope.updateScope(restart);
    }

    /**
     * Forward counterpart of backwardSearchChildren: the same collection of the nearest focus
     * nodes and the same sort, but candidates are tried from first to last with
     * forwardFocusSearch.
     */
    public static final boolean forwardSearchChildren(FocusNode focusNode, FocusPredicate focusPredicate) {
        Object[] children = new FocusNode[16];
        if (!focusNode.node.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("visitChildren called on an unattached node");
        }
        ListStore stack = new ListStore(new ModifierNodeBase[16]);
        ModifierNodeBase self = focusNode.node;
        ModifierNodeBase firstChild = self.child;
        if (firstChild == null) {
            ComposeUtils3.addChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNodeBase current = (ModifierNodeBase) stack.removeAt(size);
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                ComposeUtils3.addChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    ListStore branches = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode found = (FocusNode) current;
                            int next = count + 1;
                            if (children.length < next) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(next, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = found;
                            count = next;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof ModifierNodeContainer) {
                            ModifierNodeBase delegate = ((ModifierNodeContainer) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new ListStore(new ModifierNodeBase[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = ComposeUtils3.pop(branches);
                    }
                    break;
                }
            }
        }
        Arrays.sort(children, 0, count, SortComparator2.comparator);
        // The first success wins; a child failing the FocusUtils.isRelayoutPending check is passed
        // over without searching its subtree.
        for (int i4 = 0; i4 < count; i4++) {
            FocusNode candidate = (FocusNode) children[i4];
            if (FocusUtils.isRelayoutPending(candidate) && forwardFocusSearch(candidate, focusPredicate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hosts composable content in a DialogWrapper built from the current view, density and layout
     * direction. The wrapper is remembered and rebuilt only when the view or density changes;
     * content flows through rememberUpdatedState, so the existing wrapper shows new content
     * without being rebuilt. A DisposableEffect keyed on the wrapper runs DialogDisposeLambda, and
     * a SideEffect pushes the latest dismiss callback, options and layout direction to it.
     */
    public static final void PopupDialog(Function0 onDismissRequest, DialogOptions options, ComposableLambda content, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(826668973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means options was omitted: its slot is marked static (0x30) so it
        // never counts as changed, and a default DialogOptions is built inside the body.
        int optionsDefault = defaults & 2;
        DialogOptions currentOptions;
        if (optionsDefault != 0) {
            dirty |= 0x30;
            currentOptions = options;
        } else if ((changed & 0x30) == 0) {
            currentOptions = options;
            dirty |= impl.changed(options) ? 32 : 16;
        } else {
            currentOptions = options;
        }
        // A caller that already knows a slot's state sets its bits in changed and the comparison
        // is skipped; the same guard appears for each compared slot throughout this class.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (impl.changedInstance(content) ? 256 : 128) : dirty;
        if (impl.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            if (optionsDefault != 0) {
                currentOptions = new DialogOptions(7, false, false);
            }
            View view = (View) impl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) impl.consume(LocalsKt.localDensity);
            LayoutDirection layoutDirection = (LayoutDirection) impl.consume(LocalsKt.localLayoutDirection);
            androidx.compose.runtime.CompositionContext parentContext = ComposablesKt.rememberCompositionContext(impl, 0);
            State currentContent = SnapshotStateKt.rememberUpdatedState(content, impl, 0);
            // The dialog id is produced once by the remembered factory and kept through
            // SaveableHelpers.rememberSaveable with an empty key array, so no key change can
            // invalidate it.
            Object[] inputs = new Object[0];
            Object uuidFactory = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            // The factory is itself remembered so rememberSaveable receives the same function
            // object on every composition.
            if (uuidFactory == empty) {
                uuidFactory = DefaultLambdas.randomUuid;
                impl.updateRememberedValue(uuidFactory);
            }
            UUID dialogId = (UUID) SaveableHelpers.rememberSaveable(inputs, (Function0) uuidFactory, impl);
            // Only a new view or density forces a new wrapper; changes to options, callback or
            // layout direction are applied to the existing wrapper by the SideEffect below.
            boolean invalid = impl.changed(view) | impl.changed(density);
            Object remembered = impl.rememberedValue();
            if (invalid || remembered == empty) {
                DialogWrapper created = new DialogWrapper(onDismissRequest, currentOptions, view, layoutDirection, density, dialogId);
                StateContentLambda contentLambda = new StateContentLambda(currentContent, 2);
                ComposableLambda wrappedContent = ComposableLambdaKt.composableLambdaInstance(346960332, true, contentLambda);
                DialogLayout layout = created.layout;
                // The dialog's layout composes under this composition through parentContext, and
                // its content state receives a composable that reads the latest content;
                // contentSet is marked before createComposition runs.
                layout.setParentCompositionContext(parentContext);
                ((StateCell) layout.content).setValue(wrappedContent);
                layout.contentSet = true;
                layout.createComposition();
                impl.updateRememberedValue(created);
                remembered = created;
            }
            DialogWrapper dialog = (DialogWrapper) remembered;
            boolean dialogChanged = impl.changedInstance(dialog);
            Object disposeEffect = impl.rememberedValue();
            if (dialogChanged || disposeEffect == empty) {
                disposeEffect = new DialogDisposeLambda(dialog, 0);
                impl.updateRememberedValue(disposeEffect);
            }
            EffectsKt.DisposableEffect(dialog, (Function1) disposeEffect, impl, 0);
            // (dirtyAll & 0xe) == 4 and (dirtyAll & 0x70) == 32 test the changed marks of
            // onDismissRequest and options. A defaulted options slot holds 0x30, which is not 32,
            // so it does not by itself trigger a new update lambda.
            boolean updateNeeded = impl.changedInstance(dialog) | (dirtyAll & 0xe) == 4 | (dirtyAll & 0x70) == 32
                    | impl.changed(layoutDirection.ordinal());
            Object updateEffect = impl.rememberedValue();
            if (updateNeeded || updateEffect == empty) {
                DialogUpdateLambda update = new DialogUpdateLambda(1, dialog, onDismissRequest, currentOptions, layoutDirection);
                impl.updateRememberedValue(update);
                updateEffect = update;
            }
            EffectsKt.SideEffect((Function0) updateEffect, impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the options actually in use, which is the built default
            // when options was omitted.
            scope.updateScope(new PopupDialogLambda(onDismissRequest, currentOptions, content, changed, defaults, 0));
        }
    }

    /**
     * Fills an autofill ViewStructure for one layout node from its semantics. A first pass over
     * the node's own properties records flags and values; a second pass over a merged copy, which
     * folds in descendants when the node merges them, supplies the disabled flag and the text. The
     * collected values then set the autofill id, type, value, hints, checked state, sensitivity,
     * visibility, text and class name, and the node is registered with the tracker's rectManager.
     */
    public static final void populateViewStructure(ViewStructure structure, LayoutNodeRef node, AutofillId id, String packageName, AutofillTracker tracker) {
        SemanticsPropertyKey descriptionKey = SemanticsProperties.INSTANCE.getContentDescription();
        SemanticsPropertyKey textLayoutKey = SemanticsActions.INSTANCE.getGetTextLayoutResult();
        SemanticsConfig config = node.semanticsConfig();
        ScatterMap2 props;
        // Starts true, so the structure is marked sensitive unless the semantics explicitly set
        // the sensitive-data property to false.
        boolean isSensitive = true;
        ContentDataType dataType = null;
        int hasSetText = 0;
        ToggleableState toggleState = null;
        AnnotatedString editableText = null;
        FillableData fillableData = null;
        ContentTypeValue contentType = null;
        Boolean selected = null;
        RoleValue role = null;
        int isPassword = 0;
        Number maxLength = null;
        if (config != null && (props = config.props) != null) {
            Object[] keys = props.keys;
            Object[] values = props.values;
            long[] metadata = props.metadata;
            // The property map keeps one control byte per slot, eight per metadata long. lastGroup
            // is the index of the last group to scan; a metadata array of length 1 gives -1 and
            // the scan is skipped.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // Skips a group when all eight control bytes are empty or deleted: the
                    // expression sets a byte's top bit exactly for those two states, so it equals
                    // 0x8080808080808080 only when no slot in the group is full.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Eight slots for every group before the last and seven for the last: for
                        // group below lastGroup the difference is negative, its complement
                        // non-negative, and the shift yields 0; at group equal to lastGroup the
                        // complement of 0 is -1 and the shift yields 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 128, top bit clear, marks a full slot; slots
                            // >>= 8 then moves the next slot's byte into the low position.
                            if ((slots & 0xffL) < 128L) {
                                // Slot index is group * 8 + slot, so group 2, slot 3 reads
                                // keys[19] and values[19].
                                int index = (group << 3) + slot;
                                Object keyObject = keys[index];
                                Object value = values[index];
                                SemanticsPropertyKey key = (SemanticsPropertyKey) keyObject;
                                if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getContentDataType())) {
                                    dataType = (ContentDataType) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getContentDescription())) {
                                    // Only the first description in the list is reported; an empty
                                    // list reports none.
                                    String description = (String) CollectionsKt.firstOrNull((List) value);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getContentType())) {
                                    contentType = (ContentTypeValue) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getFillableData())) {
                                    fillableData = (FillableData) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getEditableText())) {
                                    editableText = (AnnotatedString) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getFocused())) {
                                    structure.setFocused((Boolean) value);
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getMaxTextLength())) {
                                    maxLength = (Integer) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getPassword())) {
                                    // The password property counts by its presence alone; its
                                    // value is not read.
                                    isPassword = 1;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getIsSensitiveData())) {
                                    isSensitive = (Boolean) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getRole())) {
                                    role = (RoleValue) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getSelected())) {
                                    selected = (Boolean) value;
                                } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getToggleableState())) {
                                    toggleState = (ToggleableState) value;
                                } else if (Equality.areEqual(key, SemanticsActions.INSTANCE.getOnClick())) {
                                    structure.setClickable(true);
                                } else if (Equality.areEqual(key, SemanticsActions.INSTANCE.getOnLongClick())) {
                                    structure.setLongClickable(true);
                                } else if (Equality.areEqual(key, SemanticsActions.INSTANCE.getRequestFocus())) {
                                    structure.setFocusable(true);
                                } else if (Equality.areEqual(key, SemanticsActions.INSTANCE.getSetText())) {
                                    hasSetText = 1;
                                }
                            }
                            slots >>= 8;
                        }
                        // A group with fewer than eight scanned slots can only be the last one, so
                        // the walk ends there.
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
        SemanticsConfig merged = node.semanticsConfig();
        // Merging applies only when the node merges its descendants and does not clear semantics;
        // mergeChild is then applied to a copy, not to the node's own config.
        if (merged != null && merged.mergeDescendants && !merged.clearingSemantics) {
            merged = merged.copy();
            NodeStack stack = new NodeStack(((ListStore) ((ChildList) node.children()).vector).size);
            stack.addAll(node.children());
            while (stack.isNotEmpty()) {
                LayoutNodeRef child = (LayoutNodeRef) stack.removeAt(stack.size - 1);
                SemanticsConfig childConfig = child.semanticsConfig();
                // A child that merges its own descendants is skipped with its whole subtree; a
                // clearing child adds its own properties but stops the descent below it.
                if (childConfig != null && !childConfig.mergeDescendants) {
                    merged.mergeChild(childConfig);
                    if (!childConfig.clearingSemantics) {
                        stack.addAll(child.children());
                    }
                }
            }
        }
        // Only the disabled flag and the text come from the merged config, so descendant text
        // appears on this node while click, focus and autofill data stay the node's own.
        List texts = null;
        if (merged != null) {
            ScatterMap2 mergedProps = merged.props;
            if (mergedProps != null) {
                Object[] keys = mergedProps.keys;
                Object[] values = mergedProps.values;
                long[] metadata = mergedProps.metadata;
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
                                    Object keyObject = keys[index];
                                    Object value = values[index];
                                    SemanticsPropertyKey key = (SemanticsPropertyKey) keyObject;
                                    if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getDisabled())) {
                                        structure.setEnabled(false);
                                    } else if (Equality.areEqual(key, SemanticsProperties.INSTANCE.getText())) {
                                        texts = (List) value;
                                    }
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
        }
        Integer semanticsId = node.semanticsId;
        // A node without a parent gets virtual id -1 instead of its semantics id.
        if (node.parent() == null) {
            semanticsId = null;
        }
        int virtualId;
        if (semanticsId != null) {
            virtualId = semanticsId;
        } else {
            virtualId = -1;
        }
        structure.setAutofillId(id, virtualId);
        structure.setId(virtualId, packageName, null, null);
        Number autofillType;
        // An explicit content data type wins; otherwise a node with a set-text action is typed 1
        // and a toggleable node 2, the values of View.AUTOFILL_TYPE_TEXT and
        // View.AUTOFILL_TYPE_TOGGLE. With none of these no type is set.
        if (dataType != null) {
            autofillType = dataType.autofillType;
        } else if (hasSetText != 0) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.intValue());
        }
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(editableText.getText()));
        }
        // When both are present the fillable data is written last, so it replaces the editable
        // text value.
        if (fillableData != null) {
            structure.setAutofillValue(fillableData.autofillValue);
        }
        if (contentType != null) {
            String[] hints = ActivityHelper.autofillHints(contentType);
            if (hints != null) {
                structure.setAutofillHints(hints);
            }
        }
        // The structure is registered under the raw semantics id, even for a root node whose
        // autofill virtual id was set to -1.
        tracker.rectManager.trackNode(node.semanticsId, new StructureHolder(structure));
        if (selected != null) {
            structure.setSelected(selected);
        }
        int invisible = 4;
        // A toggleable node is checked only in the On state, so an indeterminate toggle reports
        // unchecked. Without a toggle state, a selected flag makes the node checkable unless its
        // role value is 4.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == ToggleableState.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }
        // The first hint of the password content type is the marker searched for among this node's
        // own content hints.
        String passwordHint = (String) ArraysKt.first(ActivityHelper.autofillHints(ContentTypes.password));
        String[] contentHints;
        int hasPasswordHint;
        if (contentType != null && (contentHints = ActivityHelper.autofillHints(contentType)) != null
                && ArraysKt.contains(contentHints, passwordHint)) {
            hasPasswordHint = 1;
        } else {
            hasPasswordHint = 0;
        }
        int isPasswordField;
        if (isPassword == 0 && hasPasswordHint == 0) {
            isPasswordField = 0;
        } else {
            isPasswordField = 1;
        }
        // Sensitive when the password property is present, when the content hints include the
        // password hint, or when isSensitive holds, which is its default.
        structure.setDataIsSensitive(isPasswordField != 0 || isSensitive);
        // Visibility 0 is View.VISIBLE; a transparent outer coordinator reports 4, View.INVISIBLE.
        structure.setVisibility(!((Coordinator) node.nodes.outerCoordinator).isTransparent() ? 0 : invisible);
        // Each text entry is appended with a newline separator through LinkedHashNode, and the
        // node is presented as a TextView.
        if (texts != null) {
            int size = texts.size();
            String joined = "";
            for (int i5 = 0; i5 < size; i5++) {
                AnnotatedString text = (AnnotatedString) texts.get(i5);
                joined = LinkedHashNode.appendAndBuild(LinkedHashNode.builderOf(joined), text.getText(), '\n');
            }
            structure.setText(joined);
            structure.setClassName("android.widget.TextView");
        }
        // Only a leaf node with a role may take the role's class name, which overrides the
        // TextView class set above whenever StyleHelpers returns one.
        if (((ChildList) node.children()).isEmpty() && role != null) {
            String className = StyleHelpers.roleClassName(role.value);
            if (className != null) {
                structure.setClassName(className);
            }
        }
        // An editable node ends as EditText, overriding any class chosen above; maxLength and the
        // password input type apply only here. 129 combines TYPE_CLASS_TEXT (1) with
        // TYPE_TEXT_VARIATION_PASSWORD (0x80).
        if (hasSetText != 0) {
            structure.setClassName("android.widget.EditText");
            if (maxLength != null) {
                structure.setMaxTextLength(maxLength.intValue());
            }
            if (isPasswordField != 0) {
                structure.setInputType(129);
            }
        }
    }

    /**
     * count is slot 0 (bits 1–3) and modifier is slot 1 (bits 4–6), whatever their order in the
     * signature. defaults bit 2 means modifier was omitted, and the bare Modifier.Companion is used.
     */
    public static final void PrimaryCountLabel(int changed, int defaults, long count, Composer composer, Modifier modifier) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-479604598);
        int dirty;
        // count's value is compared only when the caller has not already supplied its change bits
        // in slot 0.
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(count) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        // With modifier defaulted, its slot is marked static (0x30) here and Modifier.Companion
        // replaces it inside the body.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // 0x13 keeps bit 0 and the low bits of both slots; 18 (0x12) means both unchanged with bit
        // 0 clear, the only case in which skipping is allowed.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier base = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = base;
            }
            Alignment.Vertical centerVertically = Alignments.verticalCenter;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, currentModifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            // A 7 dp icon, then the label and the count in heavy text with 2 dp and 5 dp start
            // padding; text sizes are given in dp and turned into sp by MagnifierParams.dpToSp
            // with the current density.
            ImageKt.Image(ImageResourceLoader.painterResource(2131231774, impl, 6), "", UiBuilders.size(base, 7.0F), null, null, 0.0F, null, impl, 440, 120);
            String label = StringResources_androidKt.stringResource(2131952417, impl, 0);
            ProvidableCompositionLocal densityKey = LocalsKt.localDensity;
            long labelSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 7.0F);
            long labelColor = ColorResources_androidKt.colorResource(2131100522, impl, 0);
            TextWeight heavy = TextWeight.heavy;
            ThemedComponents.text(label, PaddingHelpers.padding(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), labelColor, labelSize, null, heavy, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 1572912, 0, 262056);
            // The count is formatted by NumberUtils.multipleUnitString here, whereas
            // FormattedCount and CountBadge use grouped digits.
            String countText = NumberUtils.multipleUnitString(count);
            long countSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 9.0F);
            long countColor = ColorResources_androidKt.colorResource(2131100522, impl, 0);
            ThemedComponents.text(countText, PaddingHelpers.padding(base, 5.0F, 0.0F, 0.0F, 0.0F, 14), countColor, countSize, null, heavy, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, impl, 1572912, 0, 262056);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CountLabelLambda(changed, count, currentModifier, defaults, 0));
        }
    }

    /**
     * Builds a 32-entry table of nine-word entries for the multiplicand x. Entry k for k below 16
     * holds x times the four-bit polynomial k, reduced; entry 16 + k holds entry k shifted left by
     * four bits. multiplyPrecomputed looks up both halves with the two nibbles of each byte.
     */
    public static long[] precomputeMultiplicand(long[] x) {
        long[] table = new long[288];
        int i = 0;
        // Entry 0 stays zero and entry 1 is x itself; x must already be reduced so that its top
        // word fits in 59 bits.
        System.arraycopy(x, 0, table, 9, 9);
        int remaining = 7;
        int pos = 0;
        long carry;
        while (true) {
            carry = 0L;
            if (remaining <= 0) {
                break;
            }
            // Each round doubles one entry and pairs it with an odd one: with pos = 0 the round
            // writes entry 2 = entry 1 shifted one bit and entry 3 = entry 2 XOR entry 1; later
            // rounds write entries 4 and 5, 6 and 7, up to 14 and 15. Entry 2m comes from entry m
            // because source is target / 2 in word offsets.
            int target = pos + 18;
            int source = target >>> 1;
            int k = 0;
            while (k < 9) {
                long word = table[source + k];
                // carry >>> 63 brings in the top bit of the previous word, making a one-bit shift
                // across all nine words.
                table[target + k] = carry >>> 63 | word << 1;
                k++;
                carry = word;
            }
            // A one-bit shift can push the top word past 59 bits, so the overflow is folded back
            // at once to keep each doubled entry reduced.
            reduceTopWord(table, target);
            pos += 27;
            for (int j = 0; j < 9; j++) {
                table[pos + j] = table[9 + j] ^ table[target + j];
            }
            remaining--;
            pos = target;
        }
        // Shifts entries 0 to 15 as one 144-word bit string by four into entries 16 to 31. No bits
        // leak between entries, because every reduced top word keeps its four highest bits clear;
        // the shifted entries may use 63 bits of their top word and are not reduced again. A shift
        // count of -4 acts as 60.
        while (i < 144) {
            long word = table[i];
            table[144 + i] = carry >>> -4 | word << 4;
            i++;
            carry = word;
        }
        return table;
    }

    /**
     * Row showing a pill-shaped label, the count with grouping separators and a suffix, all in
     * white semi-bold text. highlighted selects one of two label strings, each read inside its own
     * group key so the two choices keep separate slots.
     */
    public static final void CountBadge(int changed, long count, Composer composer, boolean highlighted) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-627018836);
        // Both parameters are compared here unconditionally; unlike most functions in this class,
        // caller-supplied change bits do not let either comparison be skipped.
        int dirty = changed | (impl.changed(count) ? 4 : 2) | (impl.changed(highlighted) ? 32 : 16);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.center, Alignments.verticalCenter, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, base);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            int groupKey;
            int labelRes;
            if (highlighted) {
                groupKey = 1431286612;
                labelRes = 2131953757;
            } else {
                groupKey = 1431361849;
                labelRes = 2131952417;
            }
            String label = TextHelpers.groupedStringResource(impl, groupKey, labelRes, impl, false);
            ProvidableCompositionLocal densityKey = LocalsKt.localDensity;
            long labelSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 6.0F);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            long white = ColorKt.Color(0xFFFFFFFF);
            // The label pill is 11 dp high and at least 24 dp wide, with a 1 dp white border,
            // fully rounded corners (50 percent) and 4 dp horizontal plus 1 dp top padding inside
            // the border.
            ThemedComponents.text(label, PaddingHelpers.padding(UiBuilders.widthIn(Arrangements.border(1.0F, white, UiBuilders.height(base, 11.0F), RoundedCornerShapeKt.RoundedCornerShape(50)), 24.0F, 0.0F, 2), 4.0F, 1.0F, 4.0F, 0.0F,
                    8), white, labelSize, null, semiBold, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, impl, 1573248, 0, 261032);
            // %,d uses the default locale's grouping, so 1234567 becomes 1,234,567 in an English
            // locale.
            String countText = String.format("%,d", count);
            long countSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 9.0F);
            HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
            // Count and suffix align on their first baselines, so the 9 and 6 sized texts sit on
            // one line despite their different heights.
            ThemedComponents.text(countText, PaddingHelpers.padding(RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline), 5.0F, 0.0F, 0.0F, 0.0F, 14), white, countSize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 1573248, 0, 262056);
            String suffix = StringResources_androidKt.stringResource(2131954179, impl, 0);
            long suffixSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 6.0F);
            ThemedComponents.text(suffix, PaddingHelpers.padding(RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline), 2.0F, 0.0F, 0.0F, 0.0F, 14), white, suffixSize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 1573248, 0, 262056);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CountBadgeLambda(count, highlighted, changed));
        }
    }

    /**
     * Reduces an 18-word product to nine words whose top word holds 59 bits, 571 bits in all.
     * Working from the top, each high word is split: its bits shifted right by 59, 57, 54 and 49
     * fold into the word eight places down, and its bits shifted left by 5, 7, 10 and 15 into the
     * word nine places down. The same 0, 2, 5, 10 spacing folds the final overflow into z[0].
     */
    public static void reduce(long[] xx, long[] z) {
        // Position 9 collects xx[9] plus the right-shifted part of xx[17]; it is still above the
        // limit, so it is held as low and folded into z[1] and z[0] at the end.
        long word9 = xx[9];
        long word17 = xx[17];
        long low = word9 ^ word17 >>> 59 ^ word17 >>> 57 ^ word17 >>> 54 ^ word17 >>> 49;
        long high = word17 << 15 ^ (xx[8] ^ word17 << 5 ^ word17 << 7 ^ word17 << 10);
        // Each input word is read before the same index is written, so z may be xx itself.
        for (int i = 16; i >= 10; i--) {
            long word = xx[i];
            z[i - 8] = high ^ word >>> 59 ^ word >>> 57 ^ word >>> 54 ^ word >>> 49;
            high = xx[i - 9] ^ word << 5 ^ word << 7 ^ word << 10 ^ word << 15;
        }
        z[1] = high ^ low >>> 59 ^ low >>> 57 ^ low >>> 54 ^ low >>> 49;
        long folded = low << 15 ^ (xx[0] ^ low << 5 ^ low << 7 ^ low << 10);
        // After all folds, z[8] can still hold bits at 59 and above; those are folded into z[0] at
        // offsets 0, 2, 5 and 10 and cleared from the top word, as in reduceTopWord.
        long top = z[8];
        long overflow = top >>> 59;
        z[0] = folded ^ overflow ^ overflow << 2 ^ overflow << 5 ^ overflow << 10;
        z[8] = 0x7ffffffffffffffL & top;
    }

    /**
     * Lays out list lazily, each item rendered by itemContent, with 8 dp of top padding. The item
     * wrapper is rebuilt only when itemContent changed, and the content lambda only when list is a
     * different instance.
     */
    public static final void ItemList(List list, Modifier modifier, Function2 itemContent, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1286028262);
        int dirty = changed | (impl.changedInstance(list) ? 4 : 2) | 0x30 | (impl.changedInstance(itemContent) ? 256 : 128);
        int changedFlag = 1;
        Modifier currentModifier;
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // 256 in itemContent's slot marks it changed; any other value keeps the remembered
            // wrapper.
            int contentChanged = (dirty & 0x380) != 256 ? 0 : changedFlag;
            Object wrapper = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (contentChanged != 0 || wrapper == empty) {
                wrapper = new ContentWrapperLambda(itemContent, 9);
                impl.updateRememberedValue(wrapper);
            }
            Function3 itemBlock = (Function3) wrapper;
            Modifier base = Modifier.Companion;
            Modifier padded = PaddingHelpers.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            boolean listChanged = impl.changedInstance(list);
            Object content = impl.rememberedValue();
            if (listChanged || content == empty) {
                content = new ListContentLambda(list, 0);
                impl.updateRememberedValue(content);
            }
            LayoutHelpers.lazyList(itemBlock, padded, (Function1) content, impl, 0);
            currentModifier = base;
        } else {
            impl.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(list, currentModifier, itemContent, changed, 18));
        }
    }

    /**
     * Folds bits 59 to 63 of an entry's top word into its first word at offsets 0, 2, 5 and 10,
     * then clears them. Example: a top word of 1L << 59 gives overflow 1, XORs 1 ^ 4 ^ 32 ^ 1024 =
     * 0x425 into z[offset] and leaves the top word 0.
     */
    public static void reduceTopWord(long[] z, int offset) {
        int topIndex = offset + 8;
        long top = z[topIndex];
        long overflow = top >>> 59;
        z[offset] = overflow << 10 ^ (overflow << 2 ^ overflow ^ overflow << 5) ^ z[offset];
        z[topIndex] = top & 0x7ffffffffffffffL;
    }

    /**
     * Renders a message through CrossAxisAlignment.messageLayout with the remembered default
     * message style, the message paired with a fixed resource id, one button labelled from a
     * string resource, and a background color applied over the caller's modifier.
     */
    public static final void MessageCard(String message, Modifier modifier, Composer composer, int changed) {
        Integer resourceId = 2131099934;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-415348416);
        int dirty = (impl.changed(message) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            CrossAxisAlignment.messageLayout(CrossAxisAlignment.rememberMessageStyle(ComposeExtras.single(MessageStyle.DEFAULT), impl),
                    new MessageContent(4, message, resourceId, null),
                    new MessageButton(StringResources_androidKt.stringResource(2131952442, impl, 0), null, null, 10),
                    CrossAxisAlignment.backgroundColor(ColorResources_androidKt.colorResource(2131099929, impl, 0), modifier), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRowLambda(message, modifier, changed, 5));
        }
    }

    /**
     * Combines the selector groups looked up in map under keys. Without a base: null keys give
     * null, one key gives the map's own group object, shared rather than copied, and several keys
     * give a fresh group with each looked-up group added in order. With a base, every looked-up
     * group is added to base, which is changed in place and returned. A key absent from map passes
     * null to add.
     */
    public static SelectorGroup mergeSelectors(SelectorGroup base, String[] keys, Map map) {
        int i = 0;
        if (base == null) {
            if (keys == null) {
                return null;
            }
            if (keys.length == 1) {
                return (SelectorGroup) map.get(keys[0]);
            }
            // An empty keys array with no base falls through and returns base, which is null.
            if (keys.length > 1) {
                SelectorGroup merged = new SelectorGroup();
                int length = keys.length;
                for (; i < length; i++) {
                    merged.add((SelectorGroup) map.get(keys[i]));
                }
                return merged;
            }
        } else {
            if (keys != null && keys.length == 1) {
                base.add((SelectorGroup) map.get(keys[0]));
                return base;
            }
            if (keys != null && keys.length > 1) {
                int length = keys.length;
                for (; i < length; i++) {
                    base.add((SelectorGroup) map.get(keys[i]));
                }
            }
        }
        return base;
    }

    /**
     * Lays out content twice inside one row, first for first and then for second, with a measure
     * policy remembered once. Each invocation passes the value's change bits in slot 0 and
     * content's own bits in slot 1.
     */
    public static final void ValuePair(long first, long second, Function3 content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2056312795);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(first) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(second) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(content) ? 256 : 128;
        }
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object policy = impl.rememberedValue();
            // The measure policy never changes, so it is stored once with no keys and reused on
            // every recomposition.
            if (policy == ComposeDefaults.EMPTY) {
                policy = DefaultPolicies.rowPolicy;
                impl.updateRememberedValue(policy);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) policy;
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, Modifier.Companion);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, layoutPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            Long firstValue = first;
            int shifted = dirty >> 3;
            // first's bits already sit in slot 0; content's bits 7 to 9 move down three places to
            // slot 1, bits 4 to 6.
            content.invoke(firstValue, impl, dirty & 0xe | shifted & 0x70);
            // For second, one shift by three moves its bits 4 to 6 into slot 0 and content's bits
            // into slot 1 at the same time, so 0x7e keeps both.
            content.invoke(second, impl, shifted & 0x7e);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ValuePairLambda(changed, 0, first, second, content));
        }
    }

    /**
     * Searches the siblings of focusedChild under parent in one direction, skipping focusedChild
     * and everything before it (forward, direction 1) or after it (backward, direction 2). When a
     * backward search finds nothing, parent itself is offered to the predicate if it can take
     * focus and has a focus ancestor. The parent must be in the ActiveParent state, and any other
     * direction is an illegal state.
     */
    public static final boolean searchChildren(FocusNode parent, FocusNode focusedChild, int direction, FocusPredicate focusPredicate) {
        if (parent.focusState() == FocusStateKind.ActiveParent) {
            Object[] children = new FocusNode[16];
            if (!parent.node.isAttached) {
                InlineClassHelperKt.throwIllegalStateException("visitChildren called on an unattached node");
            }
            ListStore stack = new ListStore(new ModifierNodeBase[16]);
            ModifierNodeBase self = parent.node;
            ModifierNodeBase firstChild = self.child;
            if (firstChild == null) {
                ComposeUtils3.addChildren(stack, self);
            } else {
                stack.add(firstChild);
            }
            int count = 0;
            ModifierNodeBase focusAncestor;
            while (true) {
                int size = stack.size;
                focusAncestor = null;
                if (size == 0) {
                    break;
                }
                size--;
                ModifierNodeBase current = (ModifierNodeBase) stack.removeAt(size);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    ComposeUtils3.addChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        ListStore branches = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode found = (FocusNode) current;
                                int next = count + 1;
                                if (children.length < next) {
                                    int length = children.length;
                                    Object[] grown = new Object[Math.max(next, length * 2)];
                                    System.arraycopy(children, 0, grown, 0, length);
                                    children = grown;
                                }
                                children[count] = found;
                                count = next;
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof ModifierNodeContainer) {
                                ModifierNodeBase delegate = ((ModifierNodeContainer) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new ListStore(new ModifierNodeBase[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = ComposeUtils3.pop(branches);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(children, 0, count, SortComparator2.comparator);
            if (direction != 1) {
                if (direction != 2) {
                    ConfigurableDispatcher.throwIllegalState("This function should only be used for 1-D focus search");
                    return false;
                }
                // RangesKt.until(0, count) is empty when count is 0, so a parent without focus
                // children skips the walk.
                IntRange range = RangesKt.until(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    int passedFocused = 0;
                    while (true) {
                        if (passedFocused != 0) {
                            FocusNode candidate = (FocusNode) children[last];
                            if (FocusUtils.isRelayoutPending(candidate) && backwardFocusSearch(candidate, focusPredicate)) {
                                return true;
                            }
                        }
                        // Mirrors the forward walk from the end: with sorted children A, B, C and
                        // B focused, only A is tried.
                        if (Equality.areEqual(children[last], focusedChild)) {
                            passedFocused = 1;
                        }
                        if (last == first) {
                            break;
                        }
                        last--;
                    }
                }
            } else {
                IntRange range = RangesKt.until(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    int passedFocused = 0;
                    while (true) {
                        if (passedFocused != 0) {
                            FocusNode candidate = (FocusNode) children[first];
                            if (FocusUtils.isRelayoutPending(candidate) && forwardFocusSearch(candidate, focusPredicate)) {
                                return true;
                            }
                        }
                        // The flag is raised after the comparison, so focusedChild itself is never
                        // retried. Example: with sorted children A, B, C and B focused, the
                        // forward walk passes A and B and tries only C.
                        if (Equality.areEqual(children[first], focusedChild)) {
                            passedFocused = 1;
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
            }
            // Only the backward direction falls back to the parent; the walk below looks for the
            // nearest focus node above it, first along the parent's own modifier chain, then in
            // each ancestor layout node starting from its tail.
            if (direction != 1 && parent.focusProperties().canFocus) {
                if (!parent.node.isAttached) {
                    InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
                }
                // The walk starts at the modifier just above the parent's own node in its chain.
                ModifierNodeBase ancestor = parent.node.parent;
                LayoutNodeRef layoutNode = ComposeUtils3.requireLayoutNode(parent);
                search: while (layoutNode != null) {
                    // A layout node's chain is scanned only if the 0x400 kind bit appears
                    // somewhere in it.
                    if ((((ModifierNodeBase) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                        for (; ancestor != null; ancestor = ancestor.parent) {
                            if ((ancestor.kindSet & 0x400) != 0) {
                                ModifierNodeBase current = ancestor;
                                ListStore branches = null;
                                while (current != null) {
                                    if (current instanceof FocusNode) {
                                        // The first focus node found above the parent is enough;
                                        // the labelled break leaves all the loops at once.
                                        focusAncestor = current;
                                        break search;
                                    }
                                    if ((current.kindSet & 0x400) != 0 && current instanceof ModifierNodeContainer) {
                                        ModifierNodeBase delegate = ((ModifierNodeContainer) current).delegate;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (branches == null) {
                                                        branches = new ListStore(new ModifierNodeBase[16]);
                                                    }
                                                    if (current != null) {
                                                        branches.add(current);
                                                        current = null;
                                                    }
                                                    branches.add(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    current = ComposeUtils3.pop(branches);
                                }
                            }
                        }
                    }
                    // Moving up, the scan restarts from the tail of the next layout node's chain;
                    // reaching the root or a missing chain ends the walk with no ancestor found.
                    layoutNode = layoutNode.parent();
                    if (layoutNode != null) {
                        NodeChain chain = layoutNode.nodes;
                        if (chain != null) {
                            ancestor = (TailNode) chain.getTail$ui();
                            continue;
                        }
                    }
                    ancestor = null;
                }
                // Without a focus ancestor the parent is the topmost focus node and is not
                // offered; otherwise the predicate decides.
                if (focusAncestor == null) {
                    return false;
                }
                return (Boolean) focusPredicate.invoke(parent);
            }
            return false;
        }
        ConfigurableDispatcher.throwIllegalState("This function should only be used within a parent that has focus.");
        return false;
    }

    /**
     * Shows a 325 by 35 dp row with a drawn background, an icon, then the total with grouping
     * separators and a plural unit word aligned on a shared baseline. A null total emits nothing
     * but still registers a restart lambda.
     */
    public static final void MedalTotal(Long total, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(575592557);
        int dirty = (impl.changed(total) ? 4 : 2) | changed;
        // With a single slot, 0x3 keeps bit 0 and the slot's low bit; 2 means total unchanged and
        // bit 0 clear.
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (total == null) {
                ScopeUpdateScope scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new MedalTotalLambda(total, changed, 1));
                    return;
                }
                return;
            }
            IndexedLambda drawBlock = new IndexedLambda(10);
            Modifier base = Modifier.Companion;
            Modifier modifier = UiBuilders.sizeOf(ModifierHelpers.drawWithBlock(base, drawBlock), 325.0F, 35.0F);
            Alignment.Horizontal centerHorizontally = Alignments.horizontalCenter;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new HorizontalAlignCallback(centerHorizontally, 0)), Alignments.verticalCenter, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 measureSetter = ComposeNodeKeys.measurePolicySetter;
            ImageResourceLoader.set(impl, measureSetter, rowPolicy);
            Function2 localsSetter = ComposeNodeKeys.localsSetter;
            ImageResourceLoader.set(impl, localsSetter, locals);
            Integer boxedHash = keyHash;
            Function2 keyHashSetter = ComposeNodeKeys.keyHashSetter;
            ImageResourceLoader.setKeyHash(impl, boxedHash, keyHashSetter);
            Function1 effect = ComposeNodeKeys.effectApplier;
            ImageResourceLoader.apply(impl, effect);
            Function2 modifierSetter = ComposeNodeKeys.modifierSetter;
            ImageResourceLoader.set(impl, modifierSetter, materialized);
            ImageKt.Image(ImageResourceLoader.painterResource(2131231884, impl, 6), "", null, null, null, 0.0F, null, impl, 56, 124);
            // The inner row groups the number and unit with 2 dp spacing; the first of the two
            // endNode calls below closes it and the second closes the outer row.
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(2.0F, true, new AlignCallback(0)), Alignments.verticalTop, impl, 6);
            int innerHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(impl, base);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, measureSetter, innerPolicy);
            ImageResourceLoader.set(impl, localsSetter, innerLocals);
            ComposeHelpers.setKeyHashAndApply(innerHash, impl, keyHashSetter, impl, effect);
            ImageResourceLoader.set(impl, modifierSetter, innerMaterialized);
            String totalText = String.format("%,d", total);
            HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
            Modifier alignBy = RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline);
            long textColor = ColorResources_androidKt.colorResource(2131099720, impl, 0);
            ProvidableCompositionLocal densityKey = LocalsKt.localDensity;
            ThemedComponents.text(totalText, alignBy, textColor, MagnifierParams.dpToSp((Density) impl.consume(densityKey), 17.0F), null, FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    1572864, 0, 262056);
            // safeToInt narrows the Long only for plural selection; the displayed number is
            // formatted from the full Long.
            ThemedComponents.text(StringResources_androidKt.pluralStringResource(2131820554, NumberUtilsKt.safeToInt(total), impl, 0), RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline), ColorResources_androidKt.colorResource(2131099720, impl, 0),
                    MagnifierParams.dpToSp((Density) impl.consume(densityKey), 7.0F), null, TextWeight.heavy, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0,
                    262056);
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MedalTotalLambda(total, changed, 2));
        }
    }

    /**
     * Marks every reflective member behind a callable accessible. KMutableProperty is tested
     * before PropertyRef because this branch also treats it as a PropertyRef and must open its
     * setter. Getter and setter refs open the owning property's field plus their own method.
     * Anything else that is not a FunctionRef throws UnsupportedOperationException.
     */
    public static final void makeAccessible(KCallable callable) {
        // Branch order follows the type hierarchy: property getters and setters are also KFunction
        // instances, so they must be tested before the general function branch at the end.
        if (callable instanceof KMutableProperty) {
            KProperty property = (KProperty) callable;
            AccessibleObject field = ReflectJvmMapping.getJavaField(property);
            if (field != null) {
                field.setAccessible(true);
            }
            AccessibleObject getter = ReflectJvmMapping.getJavaMethod(property.getGetter());
            if (getter != null) {
                getter.setAccessible(true);
            }
            AccessibleObject setter = ReflectJvmMapping.getJavaMethod(((KMutableProperty) callable).getSetter());
            if (setter != null) {
                setter.setAccessible(true);
                // The early returns only skip to the end of the method; each branch has done all
                // its work by then.
                return;
            }
        } else if (callable instanceof KProperty) {
            KProperty property = (KProperty) callable;
            AccessibleObject field = ReflectJvmMapping.getJavaField(property);
            if (field != null) {
                field.setAccessible(true);
            }
            AccessibleObject getter = ReflectJvmMapping.getJavaMethod(property.getGetter());
            if (getter != null) {
                getter.setAccessible(true);
                return;
            }
        } else if (callable instanceof KProperty.Getter) {
            AccessibleObject field = ReflectJvmMapping.getJavaField(((KProperty.Getter) callable).getProperty());
            if (field != null) {
                field.setAccessible(true);
            }
            AccessibleObject method = ReflectJvmMapping.getJavaMethod((KFunction) callable);
            if (method != null) {
                method.setAccessible(true);
                return;
            }
        } else if (callable instanceof KMutableProperty.Setter) {
            AccessibleObject field = ReflectJvmMapping.getJavaField(((KMutableProperty.Setter) callable).getProperty());
            if (field != null) {
                field.setAccessible(true);
            }
            AccessibleObject method = ReflectJvmMapping.getJavaMethod((KFunction) callable);
            if (method != null) {
                method.setAccessible(true);
                return;
            }
        } else {
            if (!(callable instanceof KFunction)) {
                throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass())
                        + ")");
            }
            KFunction function = (KFunction) callable;
            AccessibleObject method = ReflectJvmMapping.getJavaMethod(function);
            if (method != null) {
                method.setAccessible(true);
            }
            // For functions, two more members may stand behind the callable: the member of its
            // default caller, and a constructor when its caller's member is one. Both are reached
            // through ReflectHelpers.asImpl and skipped when absent.
            CallableImpl callableImpl = ReflectHelpers.asImpl(callable);
            AccessibleObject constructor = null;
            Caller defaultCaller;
            Member defaultMember;
            if (callableImpl != null && (defaultCaller = callableImpl.getDefaultCaller()) != null) {
                defaultMember = defaultCaller.getMember();
            } else {
                defaultMember = null;
            }
            AccessibleObject defaultObject;
            if (defaultMember instanceof AccessibleObject) {
                defaultObject = (AccessibleObject) defaultMember;
            } else {
                defaultObject = null;
            }
            if (defaultObject != null) {
                defaultObject.setAccessible(true);
            }
            CallableImpl functionImpl = ReflectHelpers.asImpl(function);
            Caller caller;
            Member member;
            if (functionImpl != null && (caller = functionImpl.getCaller()) != null) {
                member = caller.getMember();
            } else {
                member = null;
            }
            if (member instanceof Constructor) {
                constructor = (Constructor) member;
            }
            if (constructor != null) {
                constructor.setAccessible(true);
                return;
            }
        }
    }

    /**
     * One medal history entry: a white section whose 3 dp corner radii depend on whether it is
     * first and last, holding a header row with the reason and date, an amount row, and a divider.
     */
    public static final void MedalHistoryItem(MedalHistoryDetail detail, boolean isFirst, boolean isLast, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1102396255);
        int dirty = changed | (impl.changed(detail) ? 4 : 2) | (impl.changed(isFirst) ? 32 : 16) | (impl.changed(isLast) ? 256 : 128);
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long white = ColorKt.Color(0xFFFFFFFF);
            // The first two radii follow isFirst and the last two isLast; an item that is both
            // first and last gets 3 dp on all four corners, one that is neither gets none.
            RoundedCornerShape shape = CornerShapes.corners(isFirst ? 3.0F : 0.0F, isFirst ? 3.0F : 0.0F, isLast ? 3.0F : 0.0F, isLast ? 3.0F : 0.0F);
            Modifier base = Modifier.Companion;
            Modifier modifier = PaddingHelpers.padding(BackgroundModifiers.background(base, white, shape), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignCallback(0)), Alignments.horizontalStart, impl, 6);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 measureSetter = ComposeNodeKeys.measurePolicySetter;
            ImageResourceLoader.set(impl, measureSetter, columnPolicy);
            Function2 localsSetter = ComposeNodeKeys.localsSetter;
            ImageResourceLoader.set(impl, localsSetter, locals);
            Integer boxedHash = keyHash;
            Function2 keyHashSetter = ComposeNodeKeys.keyHashSetter;
            ImageResourceLoader.setKeyHash(impl, boxedHash, keyHashSetter);
            Function1 effect = ComposeNodeKeys.effectApplier;
            ImageResourceLoader.apply(impl, effect);
            Function2 modifierSetter = ComposeNodeKeys.modifierSetter;
            ImageResourceLoader.set(impl, modifierSetter, materialized);
            Modifier headerModifier = PaddingHelpers.paddingSymmetric(base, 10.0F, 0.0F, 2);
            SpacedArrangement headerArrangement = new SpacedArrangement(5.0F, true, new AlignCallback(0));
            Alignment.Vertical top = Alignments.verticalTop;
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(headerArrangement, top, impl, 6);
            int headerHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = impl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(impl, headerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, measureSetter, headerPolicy);
            ImageResourceLoader.set(impl, localsSetter, headerLocals);
            ComposeHelpers.setKeyHashAndApply(headerHash, impl, keyHashSetter, impl, effect);
            ImageResourceLoader.set(impl, modifierSetter, headerMaterialized);
            String reason = detail.getReason();
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier reasonBase = rowScope.align(base, Alignment.Companion.getCenterVertically());
            // The reason sits in a 17 dp high pill with a 1 dp border; weight 1 gives it whatever
            // width the date leaves in the row.
            Modifier reasonBorder = UiBuilders.height(Arrangements.border(1.0F, ColorResources_androidKt.colorResource(2131099758, impl, 0), reasonBase, RoundedCornerShapeKt.RoundedCornerShape(50)), 17.0F);
            Alignment.Vertical centerVertically = Alignments.verticalCenter;
            Modifier reasonModifier = PaddingHelpers.paddingSymmetric(rowScope.weight(SizeModifiers.wrapContentHeight(reasonBorder, centerVertically, 2), 1.0F, false), 8.0F, 0.0F, 2);
            long reasonColor = ColorResources_androidKt.colorResource(2131099758, impl, 0);
            ProvidableCompositionLocal densityKey = LocalsKt.localDensity;
            long reasonSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 10.0F);
            TextWeight heavy = TextWeight.heavy;
            ThemedComponents.text(reason, reasonModifier, reasonColor, reasonSize, null, heavy, null, 0L, null, null, 0L, 2, false, 1, 0, null, impl, 1572864, 24960,
                    241576);
            // created is in seconds; multiplying by 1000 gives the milliseconds DateFormat.format
            // expects, and the pattern prints month/day then the hour (1 to 24) and minutes, for
            // example 3/7 14:05.
            String created = DateFormat.format("M/d kk:mm", detail.getCreated() * 1000L).toString();
            Modifier dateModifier = rowScope.align(base, Alignment.Companion.getCenterVertically());
            long dateColor = ColorResources_androidKt.colorResource(2131100522, impl, 0);
            long dateSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 10.0F);
            FontWeight regular = FontWeight.Companion.getNormal();
            ThemedComponents.text(created, dateModifier, dateColor, dateSize, null, regular, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262056);
            impl.endNode();
            Modifier amountModifier = PaddingHelpers.paddingSymmetric(base, 15.0F, 0.0F, 2);
            Arrangement.Horizontal start = Arrangements.start;
            MeasurePolicy amountPolicy = RowKt.rowMeasurePolicy(start, centerVertically, impl, 48);
            int amountHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap amountLocals = impl.getCurrentCompositionLocalMap();
            Modifier amountMaterialized = ComposedModifierKt.materializeModifier(impl, amountModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, measureSetter, amountPolicy);
            ImageResourceLoader.set(impl, localsSetter, amountLocals);
            ComposeHelpers.setKeyHashAndApply(amountHash, impl, keyHashSetter, impl, effect);
            ImageResourceLoader.set(impl, modifierSetter, amountMaterialized);
            ImageKt.Image(ImageResourceLoader.painterResource(2131231884, impl, 6), "", null, null, null, 0.0F, null, impl, 56, 124);
            SpacerKt.Spacer(UiBuilders.size(base, 7.0F), impl, 0);
            MeasurePolicy valuePolicy = RowKt.rowMeasurePolicy(start, top, impl, 0);
            int valueHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap valueLocals = impl.getCurrentCompositionLocalMap();
            Modifier valueMaterialized = ComposedModifierKt.materializeModifier(impl, base);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, measureSetter, valuePolicy);
            ImageResourceLoader.set(impl, localsSetter, valueLocals);
            ComposeHelpers.setKeyHashAndApply(valueHash, impl, keyHashSetter, impl, effect);
            ImageResourceLoader.set(impl, modifierSetter, valueMaterialized);
            ThemedComponents.text(String.format("%,d", detail.getAmount()), rowScope.align(base, Alignment.Companion.getCenterVertically()),
                    ColorResources_androidKt.colorResource(2131100522, impl, 0), MagnifierParams.dpToSp((Density) impl.consume(densityKey), 18.0F), null, heavy, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 1572864, 0, 262056);
            SpacerKt.Spacer(UiBuilders.size(base, 4.0F), impl, 0);
            // The plural unit is chosen from the amount narrowed by safeToInt, matching the number
            // shown just before it.
            ThemedComponents.text(StringResources_androidKt.pluralStringResource(2131820554, NumberUtilsKt.safeToInt(detail.getAmount()), impl, 0), rowScope.align(base, Alignment.Companion.getCenterVertically()), ColorResources_androidKt.colorResource(2131100522, impl, 0),
                    MagnifierParams.dpToSp((Density) impl.consume(densityKey), 8.0F), null, heavy, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0,
                    262056);
            SpacerKt.Spacer(UiBuilders.size(base, 3.0F), impl, 0);
            ThemedComponents.text(StringResources_androidKt.stringResource(2131952875, impl, 0), rowScope.weight(rowScope.align(base, Alignment.Companion.getCenterVertically()), 1.0F, false), ColorResources_androidKt.colorResource(2131100522, impl, 0), MagnifierParams.dpToSp((Density) impl.consume(densityKey), 14.0F),
                    null, regular, null, 0L, null, null, 0L, 2, false, 1, 0, null, impl, 1572864, 24960, 241576);
            impl.endNode();
            impl.endNode();
            // The last item keeps its divider in the layout but draws it with alpha 0, so every
            // item takes the same height.
            ProgressKt.divider(AlphaKt.alpha(PaddingHelpers.padding(base, 15.0F, 0.0F, 10.0F, 0.0F, 10), isLast ? 0.0F : 1.0F), 1.0F, ColorResources_androidKt.colorResource(2131100893, impl, 0), impl, 48,
                    0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MedalHistoryItemLambda(detail, isFirst, isLast, changed));
        }
    }

    /**
     * Applies a new elevation to the card's background and recomputes its shadow padding. The
     * background is only updated and invalidated when the elevation, the compat padding flag or
     * the corner overlap flag differ from what it already holds.
     */
    public static void updateCardElevation(CardDelegate delegate, float elevation) {
        CardBackground background = (CardBackground) delegate.background;
        CardView cardView = (CardView) delegate.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding the card reserves no room for the shadow on any side.
        if (!cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardBackground current = (CardBackground) delegate.background;
        float padding = current.padding;
        float radius = current.radius;
        float horizontal;
        // With corner overlap prevention, part of the corner radius, scaled by 1 -
        // CardShadow.cornerFactor, is added to both paddings; vertical padding uses 1.5 times the
        // elevation padding. Example without overlap prevention: padding 4 gives horizontal
        // ceil(4) = 4 and vertical ceil(6) = 6.
        if (cardView.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0 - CardShadow.cornerFactor) * radius + padding);
        } else {
            int shadowMarker = CardShadow.marker;
            horizontal = padding;
        }
        int horizontalPadding = (int) Math.ceil(horizontal);
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap() ? (float) ((1.0 - CardShadow.cornerFactor) * radius + padding * 1.5F) : padding * 1.5F);
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Lazy column of medal history entries across the full width, with 10 dp horizontal and 8 dp
     * vertical content padding. A LaunchedEffect keyed on loading restarts whenever the flag
     * flips, and the list content is rebuilt only when hasNext, list or onLoadMore change.
     */
    public static final void MedalHistoryList(List list, boolean loading, boolean hasNext, Function0 onLoadMore, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1543921426);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(loading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(hasNext) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onLoadMore) ? 2048 : 1024;
        }
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, impl, 0, 3);
            Boolean loadingKey = loading;
            // (dirty & 0x70) == 32 is loading's changed mark; a new list state also rebuilds the
            // effect object.
            boolean effectChanged = (dirty & 0x70) == 32 | impl.changed(listState);
            Object effect = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (effectChanged || effect == empty) {
                effect = new ScrollToTopEffect(loading, listState, null);
                impl.updateRememberedValue(effect);
            }
            // The effect receives loading and the list state; keying it on loading cancels a
            // running effect and starts a fresh one on each flip.
            EffectsKt.LaunchedEffect(loadingKey, (Function2) effect, impl, 0);
            Modifier modifier = UiBuilders.fillMaxWidth(Modifier.Companion, 1.0F);
            Insets contentPadding = new Insets(10.0F, 8.0F, 10.0F, 8.0F);
            Alignment.Horizontal centerHorizontally = Alignments.horizontalCenter;
            // loading is not among these keys, so toggling it alone keeps the remembered list
            // content.
            boolean contentChanged = (dirty & 0x380) == 256 | impl.changedInstance(list) | (dirty & 0x1c00) == 2048;
            Object content = impl.rememberedValue();
            if (contentChanged || content == empty) {
                content = new MedalHistoryListContent(list, hasNext, onLoadMore);
                impl.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(modifier, listState, contentPadding, false, null, centerHorizontally, null, false, null, (Function1) content, impl, 100860294, 216);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MedalHistoryListLambda(list, loading, hasNext, onLoadMore, changed));
        }
    }

    /**
     * A null listener removes any listener from the bar; otherwise the listener is adapted to the
     * platform interface through SeekBarListenerAdapter.
     */
    public static void bindSeekBarListener(SeekBar bar, ProgressChangeListener listener) {
        if (listener == null) {
            bar.setOnSeekBarChangeListener(null);
            return;
        }
        bar.setOnSeekBarChangeListener(new SeekBarListenerAdapter(listener, 3));
    }

    /**
     * Wraps MedalHistoryList in a full-width box with pull-to-refresh: pulling triggers onRefresh
     * through the remembered refresh state, and the indicator is emitted after the list so it
     * draws above it.
     */
    public static final void RefreshableMedalHistoryList(List list, boolean refreshing, boolean hasNext, Function0 onRefresh, Function0 onLoadMore, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(453545756);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(refreshing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(hasNext) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onRefresh) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(onLoadMore) ? 16384 : 8192;
        }
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // refreshing sits in slot 1, bits 4 to 6; shifting by three moves it to slot 0 for the
            // refresh state and the indicator. onRefresh moves from bits 10 to 12 down six bits to
            // slot 1.
            int shifted = dirty >> 3;
            int refreshingBits = shifted & 0xe;
            PullRefreshState refreshState = RefreshHelpers.rememberRefreshState(refreshing, onRefresh, impl, dirty >> 6 & 0x70 | refreshingBits);
            Modifier modifier = PullRefreshKt.pullRefresh(UiBuilders.fillMaxWidth(Modifier.Companion, 1.0F), refreshState, true);
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxTopStart, false);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, boxPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            // Slots 0 to 2 keep their positions (0x3fe); onLoadMore moves from slot 4, bits 13 to
            // 15, to slot 3, bits 10 to 12, because onRefresh is not passed on.
            MedalHistoryList(list, refreshing, hasNext, onLoadMore, impl, dirty & 0x3fe | shifted & 0x1c00);
            RefreshIndicators.indicator(refreshing, refreshState, null, 0L, ColorResources_androidKt.colorResource(2131099894, impl, 0), true, impl, 0x30040 | refreshingBits, 12);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RefreshableListLambda(list, refreshing, hasNext, onRefresh, onLoadMore, changed));
        }
    }

    /**
     * Leaves the bar untouched when it already shows the value, so re-applying the same progress
     * does not call setProgress.
     */
    public static void setProgressIfChanged(SeekBar bar, int progress) {
        if (progress != bar.getProgress()) {
            bar.setProgress(progress);
        }
    }

    /**
     * Same layout as PrimaryCountLabel with another icon and label string: a 7 dp icon, heavy
     * label text and the count formatted by NumberUtils.multipleUnitString. Only count is compared
     * here; modifier's change bits come solely from the caller's changed value.
     */
    public static final void SecondaryCountLabel(long count, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1685277401);
        int dirty = changed | (impl.changed(count) ? 4 : 2);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment.Vertical centerVertically = Alignments.verticalCenter;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            Painter painter = ImageResourceLoader.painterResource(2131231773, impl, 6);
            Modifier base = Modifier.Companion;
            ImageKt.Image(painter, "", UiBuilders.size(base, 7.0F), null, null, 0.0F, null, impl, 440, 120);
            String label = StringResources_androidKt.stringResource(2131953135, impl, 0);
            ProvidableCompositionLocal densityKey = LocalsKt.localDensity;
            long labelSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 7.0F);
            long labelColor = ColorResources_androidKt.colorResource(2131100522, impl, 0);
            TextWeight heavy = TextWeight.heavy;
            ThemedComponents.text(label, PaddingHelpers.padding(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), labelColor, labelSize, null, heavy, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 1572912, 0, 262056);
            String countText = NumberUtils.multipleUnitString(count);
            long countSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 9.0F);
            long countColor = ColorResources_androidKt.colorResource(2131100522, impl, 0);
            ThemedComponents.text(countText, PaddingHelpers.padding(base, 5.0F, 0.0F, 0.0F, 0.0F, 14), countColor, countSize, null, heavy, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, impl, 1572912, 0, 262056);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SecondaryCountLambda(count, modifier, changed, 4));
        }
    }

    /**
     * Squares x into z by spreading each word into an 18-word buffer and reducing it; x is fully
     * read before reduce writes, so z may be x itself.
     */
    public static void square(long[] x, long[] z) {
        long[] expanded = new long[18];
        squareExpand(x, expanded);
        reduce(expanded, z);
    }

    /**
     * Connects a FollowListViewModel to the follow list content. It collects the UI and settings
     * flows as state and passes the items flow, current users, settings and callbacks into the
     * view model. Each callback is remembered and recreated only when the view model instance
     * changes, so the content receives the same function objects across recompositions.
     */
    public static final void FollowListScreen(FollowListViewModel viewModel, Function1 onItemClick, Function0 onClose, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-68340453);
        int dirty = changed | (impl.changedInstance(viewModel) ? 4 : 2) | (impl.changedInstance(onItemClick) ? 32 : 16) | (impl.changedInstance(onClose) ? 256 : 128);
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Both flows are collected as state, so any emission recomposes this function with the
            // new users or settings.
            StateHolder uiState = FlowHelpers.collectAsState(viewModel.uiState, impl);
            StateHolder settingsState = FlowHelpers.collectAsState(viewModel.settingsState, impl);
            ItemsFlow items = viewModel.listState;
            FollowUsers users = ((FollowUiState) uiState.getValue()).users;
            SettingsUiState settings = (SettingsUiState) settingsState.getValue();
            // All six callbacks key on the view model alone, so a new view model instance replaces
            // all of them in the same composition.
            boolean sortChanged = impl.changedInstance(viewModel);
            Object sortRef = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (sortChanged || sortRef == empty) {
                FunctionReference1 ref = new FunctionReference1(1, viewModel, FollowListViewModel.class, "setSortBy", "setSortBy(Ltv/quasalia/repository/MyPageFollowSortBy;)V",
                        0, 12);
                impl.updateRememberedValue(ref);
                sortRef = ref;
            }
            Function1 setSortBy = (Function1) (FunctionRef) sortRef;
            boolean actionChanged = impl.changedInstance(viewModel);
            Object action = impl.rememberedValue();
            if (actionChanged || action == empty) {
                action = new FollowActionLambda(viewModel, 13);
                impl.updateRememberedValue(action);
            }
            Function2 followAction = (Function2) action;
            boolean notificationsChanged = impl.changedInstance(viewModel);
            Object notificationsRef = impl.rememberedValue();
            if (notificationsChanged || notificationsRef == empty) {
                FunctionReference1 ref = new FunctionReference1(1, viewModel, FollowListViewModel.class, "updateAllNotificationSettings", "updateAllNotificationSettings(Z)V",
                        0, 13);
                impl.updateRememberedValue(ref);
                notificationsRef = ref;
            }
            Function1 updateNotifications = (Function1) (FunctionRef) notificationsRef;
            boolean startedChanged = impl.changedInstance(viewModel);
            Object startedRef = impl.rememberedValue();
            if (startedChanged || startedRef == empty) {
                FunctionReference0 ref = new FunctionReference0(0, viewModel, FollowListViewModel.class, "onRefreshStarted", "onRefreshStarted()V", 0, 10);
                impl.updateRememberedValue(ref);
                startedRef = ref;
            }
            Function0 refreshStarted = (Function0) (FunctionRef) startedRef;
            boolean succeededChanged = impl.changedInstance(viewModel);
            Object succeededRef = impl.rememberedValue();
            if (succeededChanged || succeededRef == empty) {
                FunctionReference0 ref = new FunctionReference0(0, viewModel, FollowListViewModel.class, "onRefreshSucceeded", "onRefreshSucceeded()V", 0, 11);
                impl.updateRememberedValue(ref);
                succeededRef = ref;
            }
            Function0 refreshSucceeded = (Function0) (FunctionRef) succeededRef;
            boolean failedChanged = impl.changedInstance(viewModel);
            Object failedRef = impl.rememberedValue();
            if (failedChanged || failedRef == empty) {
                FunctionReference0 ref = new FunctionReference0(0, viewModel, FollowListViewModel.class, "onRefreshFailed", "onRefreshFailed()V", 0, 12);
                impl.updateRememberedValue(ref);
                failedRef = ref;
            }
            Function0 refreshFailed = (Function0) (FunctionRef) failedRef;
            boolean networkChanged = impl.changedInstance(viewModel);
            Object networkRef = impl.rememberedValue();
            if (networkChanged || networkRef == empty) {
                FunctionReference0 ref = new FunctionReference0(0, viewModel, FollowListViewModel.class, "showNetworkError", "showNetworkError()V", 0, 13);
                impl.updateRememberedValue(ref);
                networkRef = ref;
            }
            // onClose moves from slot 2 to slot 3 (shift 3, mask 0x1c00) and onItemClick from slot
            // 1 to slot 4 (shift 9, mask 0xe000); every other slot reaches the content without
            // change bits.
            PaddingHelpers.followListContent(items, users, settings, onClose, onItemClick, setSortBy, followAction, updateNotifications, refreshStarted, refreshSucceeded, refreshFailed, (Function0) (FunctionRef) networkRef, impl,
                    dirty << 3 & 0x1c00 | dirty << 9 & 0xe000);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FollowScreenLambda(viewModel, changed, onItemClick, onClose, 4));
        }
    }

    /**
     * Squares x n times in a row, computing x raised to 2^n; the first squaring happens
     * unconditionally, so an n of 0 or less still squares once. Example: n = 3 gives x^8 after
     * three expand-and-reduce rounds, the later two reading and writing z.
     */
    public static void squareN(long[] x, long[] z, int n) {
        long[] expanded = new long[18];
        squareExpand(x, expanded);
        reduce(expanded, z);
        while (--n > 0) {
            squareExpand(z, expanded);
            reduce(expanded, z);
        }
    }

    /**
     * Column with an icon for ranks 1 to 3 above the rank number followed by a suffix string,
     * spaced 4 dp and centred. Ranks outside 1 to 3, including 0 and negatives, show only the
     * text.
     */
    public static final void RankLabel(int rank, int changed, Composer composer, Modifier modifier) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1207185441);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(rank) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Number iconRes;
            if (rank != 1) {
                if (rank != 2) {
                    if (rank != 3) {
                        iconRes = null;
                    } else {
                        iconRes = 2131231453;
                    }
                } else {
                    iconRes = 2131231452;
                }
            } else {
                iconRes = 2131231451;
            }
            Alignment.Horizontal centerHorizontally = Alignments.horizontalCenter;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignCallback(0)), centerHorizontally, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, columnPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            // Two replace groups with adjacent keys separate the icon and no-icon cases, so moving
            // between them replaces the slot content instead of reusing the image's remembered
            // state.
            if (iconRes == null) {
                impl.startReplaceGroup(-1748929876);
            } else {
                impl.startReplaceGroup(-1748929875);
                ImageKt.Image(ImageResourceLoader.painterResource(iconRes.intValue(), impl, 0), null, null, null, null, 0.0F, null, impl, 56, 124);
            }
            impl.endReplaceGroup();
            String label = rank + StringResources_androidKt.stringResource(2131954182, impl, 0);
            long labelSize = MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.localDensity), 11.0F);
            ThemedComponents.text(label, null, ColorResources_androidKt.colorResource(2131100522, impl, 0), labelSize, null, TextWeight.heavy, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    1572864, 0, 262058);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RankLabelLambda(rank, modifier, changed, 1));
        }
    }

    /**
     * Stores the bundled asset version in preferences as the value isAssetVersionOutdated compares
     * against; a failed read stores 0.
     */
    public static void saveAssetVersion(Context context) {
        AppPreferences prefs = AppPreferences.companion.getInstance(context);
        int version = readAssetVersion(context);
        prefs.xmagicAssetVersion.setValue(AppPreferences.delegates[85], version);
    }

    /**
     * Draws the rank centred in a circle of the chosen size. Ranks up to 3 are filled with
     * BrushHelpers.rankBrush and higher ranks with a solid color; ranks of 100 or more get smaller
     * text so three digits fit. size defaults to RankSize.Normal.
     */
    public static final void RankNumber(int rank, Modifier modifier, RankSize size, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1436582369);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(rank) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // A null size is compared as ordinal -1, so switching between null and any real size
            // counts as a change.
            dirty |= impl.changed(size == null ? -1 : size.ordinal()) ? 256 : 128;
        }
        RankSize currentSize;
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (sizeDefault != 0) {
                currentSize = RankSize.Normal;
            } else {
                currentSize = size;
            }
            Density density;
            float fontSize;
            // Ranks below 100 use 9 and the rest 7, so 99 gets 9 and 100 gets 7; each case reads
            // density inside its own replace group.
            if (rank < 100) {
                impl.startReplaceGroup(1871160199);
                density = (Density) impl.consume(LocalsKt.localDensity);
                fontSize = 9.0F;
            } else {
                impl.startReplaceGroup(1871160647);
                density = (Density) impl.consume(LocalsKt.localDensity);
                fontSize = 7.0F;
            }
            long textSize = MagnifierParams.dpToSp(density, fontSize);
            impl.endReplaceGroup();
            Object defaultStyle = TextStyle2.DEFAULT;
            long white = ColorKt.Color(0xFFFFFFFF);
            TextWeight heavy = TextWeight.heavy;
            float boxSize = currentSize.sizeDp;
            // Line height equals the circle size and line-height alignment is centred, which
            // places the single line in the vertical middle of the circle.
            long lineHeight = MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.localDensity), boxSize);
            Object defaultLineHeight = LineHeightSpec.DEFAULT;
            float centerAlign = LineHeightAlign.center;
            LineHeightSpec lineHeightStyle = new LineHeightSpec(centerAlign, 0, 0);
            TextStyle2 style = StyleHelpers.mergeWithLocal(new TextStyle2(white, textSize, heavy, 0L, null, 3, lineHeight, null, lineHeightStyle, 15564792), impl);
            String text = String.valueOf(rank);
            Modifier sized = UiBuilders.requiredSize(currentModifier, currentSize.sizeDp);
            Brush brush;
            // Every rank of 3 or less, including 0 and negatives, takes the brush branch.
            if (rank <= 3) {
                impl.startReplaceGroup(-1773966472);
                brush = BrushHelpers.rankBrush(impl);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1773929303);
                long color = ColorResources_androidKt.colorResource(2131100644, impl, 0);
                brush = new SolidBrush(color);
                impl.endReplaceGroup();
            }
            // The circle background goes on the required-size modifier, so its size is the circle
            // size, not the text width.
            ThemedComponents.text(text, BackgroundModifiers.backgroundBrush(sized, brush, RoundedCornerShapeKt.getCircleShape(), 4), 0L, 0L, null, null, null, 0L, null, null, 0L, 3, false, 1, 0, style, impl, 0,
                    24960, 110588);
        } else {
            impl.skipToGroupEnd();
            currentSize = size;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RankNumberLambda(rank, currentModifier, currentSize, changed, defaults));
        }
    }

    /**
     * Row for one entry: a rank label, the nickname through firstText, a weighted column with the
     * icon URL text and the first content, the second content, then a ValuePair of current and
     * next drawn with the default progress bar. defaults marks which optional parameters the
     * caller omitted.
     */
    public static final void MedalHistoryRow(int rank, String nickName, String iconUrl, long current, Modifier modifier, long next, Function3 currentLevelText, Function3 nextLevelText, Function2 currentLevelContent, Function2 nextLevelContent,
            Function3 progressBar, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1213787445);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(rank) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(nickName) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(iconUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(current) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changed(next) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults is parameter 6 (currentLevelText) and 0x100 is parameter 8
        // (currentLevelContent); an omitted one is replaced by its ActivityHelper default inside
        // the body.
        int firstTextDefault = defaults & 0x40;
        Function3 firstText;
        if (firstTextDefault != 0) {
            dirty |= 0x180000;
            firstText = currentLevelText;
        } else if ((0x180000 & changed) == 0) {
            firstText = currentLevelText;
            dirty |= impl.changedInstance(currentLevelText) ? 1048576 : 524288;
        } else {
            firstText = currentLevelText;
        }
        // Slot 7 (bits 22 to 24) and, through 0x30000000, slot 9 (bits 28 to 30) are marked static
        // without comparison; with currentLevelContent defaulted, 0x6000000 marks slot 8 the same
        // way.
        int withContent = 0xc00000 | dirty;
        int contentDefault = defaults & 0x100;
        if (contentDefault != 0) {
            withContent = 0x6c00000 | dirty;
        } else if ((0x6000000 & changed) == 0) {
            withContent |= impl.changedInstance(currentLevelContent) ? 67108864 : 33554432;
        }
        int dirtyAll = withContent | 0x30000000;
        Function3 secondText;
        Function3 bar;
        Function2 firstContent;
        Function2 secondContent;
        // 0x12492493 keeps bit 0 plus the low bit of slots 0 to 9; 306783378 (0x12492492) means
        // all ten unchanged with bit 0 clear.
        if (impl.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            if (firstTextDefault != 0) {
                firstText = ActivityHelper.defaultCurrentLevelText;
            }
            secondText = ActivityHelper.defaultNextLevelText;
            firstContent = contentDefault != 0 ? ActivityHelper.defaultCurrentLevelContent : currentLevelContent;
            secondContent = ActivityHelper.defaultNextLevelContent;
            ComposableLambda defaultBar = ActivityHelper.defaultProgressBar;
            Alignment.Vertical centerVertically = Alignments.verticalCenter;
            int shifted12 = dirtyAll >> 12;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 measureSetter = ComposeNodeKeys.measurePolicySetter;
            ImageResourceLoader.set(impl, measureSetter, rowPolicy);
            Function2 localsSetter = ComposeNodeKeys.localsSetter;
            ImageResourceLoader.set(impl, localsSetter, locals);
            Integer boxedHash = keyHash;
            Function2 keyHashSetter = ComposeNodeKeys.keyHashSetter;
            ImageResourceLoader.setKeyHash(impl, boxedHash, keyHashSetter);
            Function1 effect = ComposeNodeKeys.effectApplier;
            ImageResourceLoader.apply(impl, effect);
            Function2 modifierSetter = ComposeNodeKeys.modifierSetter;
            ImageResourceLoader.set(impl, modifierSetter, materialized);
            Modifier base = Modifier.Companion;
            SpacerKt.Spacer(UiBuilders.size(base, 4.0F), impl, 0);
            RankLabel(rank, dirtyAll & 0xe | 0x30, impl, UiBuilders.size(base, 40.0F));
            // nickName moves from slot 1 to slot 0 (shift 3) and currentLevelText's bits 19 to 21
            // to slot 1 (shift 15).
            firstText.invoke(nickName, impl, dirtyAll >> 3 & 0xe | dirtyAll >> 15 & 0x70);
            SpacerKt.Spacer(UiBuilders.size(base, 6.0F), impl, 0);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.horizontalStart, impl, 0);
            int columnHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(impl, weight);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, measureSetter, columnPolicy);
            ImageResourceLoader.set(impl, localsSetter, columnLocals);
            ComposeHelpers.setKeyHashAndApply(columnHash, impl, keyHashSetter, impl, effect);
            ImageResourceLoader.set(impl, modifierSetter, columnMaterialized);
            secondText.invoke(iconUrl, impl, dirtyAll >> 6 & 0xe | dirtyAll >> 18 & 0x70);
            firstContent.invoke(impl, dirtyAll >> 24 & 0xe);
            impl.endNode();
            SpacerKt.Spacer(UiBuilders.size(base, 5.0F), impl, 0);
            secondContent.invoke(impl, dirtyAll >> 27 & 0xe);
            SpacerKt.Spacer(UiBuilders.size(base, 5.0F), impl, 0);
            // current's bits 10 to 12 and next's bits 16 to 18 move to slots 0 and 1; 0x180 marks
            // the progress bar slot static.
            ValuePair(current, next, defaultBar, impl, dirtyAll >> 9 & 0xe | shifted12 & 0x70 | 0x180);
            SpacerKt.Spacer(UiBuilders.size(base, 10.0F), impl, 0);
            impl.endNode();
            bar = defaultBar;
        } else {
            impl.skipToGroupEnd();
            firstContent = currentLevelContent;
            bar = progressBar;
            secondText = nextLevelText;
            secondContent = nextLevelContent;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MedalHistoryRowLambda(rank, nickName, iconUrl, current, modifier, next, firstText, secondText, firstContent, secondContent, bar, changed, defaults));
        }
    }

    /**
     * Shows a fixed 18 dp arrow image. Its only slot is forced static (6), so whether the body
     * runs depends on bit 0 of changed and on whether the composer can skip at all.
     */
    public static final void ArrowIcon(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1425237455);
        int dirty = changed | 6;
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Painter painter = ImageResourceLoader.painterResource(2131231872, impl, 6);
            Modifier base = Modifier.Companion;
            ImageKt.Image(painter, "", UiBuilders.size(base, 18.0F), null, null, 0.0F, null, impl, 56, 120);
            modifier = base;
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArrowIconLambda(modifier, changed, 4));
        }
    }

    /**
     * Count with grouping separators and a plural unit word, in one color and heavy weight at 12
     * and 8, aligned on their first baselines. The modifier slot is forced static (0x30), so only
     * count is compared.
     */
    public static final void FormattedCount(long count, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(184486376);
        int dirty = ((changed & 6) == 0 ? changed | (impl.changed(count) ? 4 : 2) : changed) | 0x30;
        Modifier currentModifier;
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignments.verticalTop, impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, base);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            String countText = String.format("%,d", count);
            ProvidableCompositionLocal densityKey = LocalsKt.localDensity;
            long countSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 12.0F);
            long countColor = ColorResources_androidKt.colorResource(2131100524, impl, 0);
            TextWeight heavy = TextWeight.heavy;
            TextStyle2 countStyle = StyleHelpers.mergeWithLocal(new TextStyle2(countColor, countSize, heavy, 0L, null, 0, 0L, null, null, 16777208), impl);
            HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
            Modifier alignBy = RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline);
            currentModifier = base;
            ThemedComponents.text(countText, alignBy, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, impl, 0, 0, 131068);
            // The plural form is chosen from count cast to int, while the number shown above is
            // formatted from the full long.
            String unit = StringResources_androidKt.pluralStringResource(2131820560, (int) count, impl, 0);
            long unitSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 8.0F);
            long unitColor = ColorResources_androidKt.colorResource(2131100524, impl, 0);
            TextStyle2 unitStyle = StyleHelpers.mergeWithLocal(new TextStyle2(unitColor, unitSize, heavy, 0L, null, 0, 0L, null, null, 16777208), impl);
            ThemedComponents.text(unit, PaddingHelpers.padding(currentModifier, 2.0F, 0.0F, 0.0F, 0.0F, 14).then(RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline)), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, unitStyle, impl, 0, 0, 131068);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FormattedCountLambda(count, currentModifier, changed, 0));
        }
    }

    /**
     * Shows a PopupDialog with fixed options and content built by DialogLambda from both
     * callbacks; the composable lambda is remembered, so the dialog receives one instance across
     * recompositions. onDismiss also serves as the dialog's dismiss request.
     */
    public static final void ConfirmDialog(Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-543280320);
        // onDismiss is recorded in slot 1 and onConfirm in slot 2; shifting right by three moves
        // onDismiss into slot 0 of PopupDialog, and 0x1b0 marks its options and content slots
        // static.
        int dirty = (impl.changedInstance(onDismiss) ? 32 : 16) | changed | (impl.changedInstance(onConfirm) ? 256 : 128);
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            PopupDialog(onDismiss, new DialogOptions(4, true, false), LambdaHelpers.rememberComposableLambda(449857303, new DialogLambda(onDismiss, onConfirm, 4), impl), impl, dirty >> 3 & 0xe | 0x1b0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogLambda(onDismiss, onConfirm, changed, 5));
        }
    }

    /**
     * Loads the image at url into a 40 dp circle: the clip and a 2 dp border come first, then 2 dp
     * of inner padding, with the same drawable used as placeholder and fallback. The modifier slot
     * is forced static, so only url is compared.
     */
    public static final void UserIcon(String url, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1858970103);
        int dirty = ((changed & 6) == 0 ? changed | (impl.changed(url) ? 4 : 2) : changed) | 0x30;
        Modifier currentModifier;
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Painter placeholder = ImageResourceLoader.painterResource(2131232238, impl, 6);
            Painter fallback = ImageResourceLoader.painterResource(2131232238, impl, 6);
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier base = Modifier.Companion;
            Modifier clipped = ClipHelpers.clip(base, circle);
            ComposeExtras.asyncImage(url, "", UiBuilders.requiredSize(PaddingHelpers.paddingAll(Arrangements.border(2.0F, ColorResources_androidKt.colorResource(2131100891, impl, 0), clipped, circle), 2.0F), 40.0F), placeholder, fallback, null, null,
                    null, null, null, null, 0.0F, null, 0, impl, dirty & 0xe | 0x9030, 0, 16352);
            currentModifier = base;
        } else {
            impl.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRowLambda(url, currentModifier, changed, 0));
        }
    }

    /**
     * Single row holding the title in normal-weight text that takes the remaining width through
     * weight 1 without forcing fill; a defaulted modifier becomes Modifier.Companion inside the
     * body.
     */
    public static final void TitleRow(int changed, int defaults, Composer composer, Modifier modifier, String title) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(204068005);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            Alignment.Vertical centerVertically = Alignments.verticalCenter;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, currentModifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            long titleSize = MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.localDensity), 12.0F);
            long titleColor = ColorResources_androidKt.colorResource(2131100522, impl, 0);
            FontWeight regular = FontWeight.Companion.getNormal();
            ThemedComponents.text(title, new LayoutWeightElement(1.0F, false), titleColor, titleSize, null, regular, null, 0L, null, null, 0L, 2, false, 1, 0, null, impl,
                    dirty & 0xe | 0x180000, 24960, 241576);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitleRowLambda(title, currentModifier, changed, defaults, 1));
        }
    }

    /**
     * Box with a remembered box measure policy and the caller's modifier, emitting content once
     * inside the node.
     */
    public static final void ContainerBox(Modifier modifier, Function2 content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1090521195);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object policy = impl.rememberedValue();
            if (policy == ComposeDefaults.EMPTY) {
                policy = DefaultPolicies.boxPolicy;
                impl.updateRememberedValue(policy);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) policy;
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
            Function0 constructor = ComposeNodeKeys.nodeConstructor;
            // The bit juggling reduces to content's own change bits moved from slot 1 to slot 0,
            // shifted up six and back down at the call. Example: content changed sets dirty bit 5
            // (32), and content.invoke receives 4.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.measurePolicySetter, layoutPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.localsSetter, locals);
            ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.effectApplier);
            ImageResourceLoader.set(impl, ComposeNodeKeys.modifierSetter, materialized);
            content.invoke(impl, contentChanged >> 6 & 0xe);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContainerBoxLambda(modifier, content, changed));
        }
    }

    /**
     * Logs at FINE level: the queue name, the message left-justified and padded to 22 characters,
     * then a colon and the task name, so messages line up across entries.
     */
    public static final void logTask(QueuedTask task, WorkQueue queue, String message) {
        WorkRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /**
     * Adds two nine-word binary polynomials: addition is XOR with no carries, word by word, so z
     * may be either input.
     */
    public static void add(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 9; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    /**
     * XORs two nine-word slices into z at zOff, accumulating rather than overwriting;
     * multiplyPrecomputed uses it to add both nibble entries of one byte in a single pass.
     */
    public static void addBothTo(long[] x, int xOff, long[] y, int yOff, long[] z, int zOff) {
        for (int i = 0; i < 9; i++) {
            z[zOff + i] ^= x[xOff + i] ^ y[yOff + i];
        }
    }

    /**
     * Backward counterpart of forwardFocusSearch. In backward order a node comes after its
     * descendants, so an inactive node searches its children first and is offered itself only when
     * none accept. For ordinal 1, the focused child's ordinal chooses the path: ordinal 1 is
     * searched inside, then earlier siblings, then offered itself; ordinal 0 or 2 leads straight
     * to the earlier siblings; ordinal 3 is an illegal state.
     */
    public static final boolean backwardFocusSearch(FocusNode focusNode, FocusPredicate focusPredicate) {
        int ordinal = focusNode.focusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode focusedChild = FocusUtils.findFocusTarget(focusNode);
                if (focusedChild != null) {
                    int childOrdinal = focusedChild.focusState().ordinal();
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            // The focused child is offered last, after its own contents and every
                            // sibling before it, and only when it can take focus.
                            return backwardFocusSearch(focusedChild, focusPredicate) || generateAndSearchChildren(focusNode, focusedChild, 2, focusPredicate)
                                    || focusedChild.focusProperties().canFocus && (Boolean) focusPredicate.invoke(focusedChild);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                ConfigurableDispatcher.throwNoWhenBranch();
                                return false;
                            }
                            ConfigurableDispatcher.throwIllegalState("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    // A focused child in ordinal 0 or 2 is not entered; only the earlier siblings
                    // and the wider search in generateAndSearchChildren are tried.
                    return generateAndSearchChildren(focusNode, focusedChild, 2, focusPredicate);
                }
                ConfigurableDispatcher.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    ConfigurableDispatcher.throwNoWhenBranch();
                    return false;
                }
                // Children are tried before the node itself, which is offered only when it can
                // take focus.
                return backwardSearchChildren(focusNode, focusPredicate)
                        || (focusNode.focusProperties().canFocus ? ((Boolean) focusPredicate.invoke(focusNode)).booleanValue() : false);
            }
        }
        return backwardSearchChildren(focusNode, focusPredicate);
    }
}
