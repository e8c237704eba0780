/*
 * One class implements many small interfaces; some methods return fixed values and others branch
 * on kind. The static block creates shared instances for kinds 1 to 7 and a Dispatcher for 19.
 * parseTaggedValue turns a prefixed string into a TaggedValue, create makes a list or a SHA-256
 * digest wrapper, and findHostComponent looks up a component in the entry cache of a view's
 * context or a fragment's activity. The remaining methods return fixed values, build a magnifier
 * or close their argument.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.view.View;
import android.widget.Magnifier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import kotlin.reflect.KProperty;

public final class TypeHelper implements ObjectCreator, ItemsProvider, CoroutineContext.Key, TypeProvider, TypeIterable, TypeFactory, CompositionHost, TransitionDefaults {
    public static SessionHolder sDefaultHolder;
    public static final TypeHelper TYPE_ONE;
    public static final TypeHelper TYPE_TWO;
    public static final TypeHelper TYPE_THREE;
    public static final TypeHelper TYPE_FOUR;
    public static final TypeHelper TYPE_FIVE;
    public static final TypeHelper TYPE_SIX;
    public static final TypeHelper TYPE_SEVEN;
    public static final Dispatcher TYPE_NINETEEN;
    /**
     * Selects the branch taken in create, findHostComponent and toString; it is fixed at
     * construction.
     */
    public final int kind;

    static {
        TYPE_ONE = new TypeHelper(1);
        TYPE_TWO = new TypeHelper(2);
        TYPE_THREE = new TypeHelper(3);
        TYPE_FOUR = new TypeHelper(4);
        TYPE_FIVE = new TypeHelper(5);
        TYPE_SIX = new TypeHelper(6);
        TYPE_SEVEN = new TypeHelper(7);
        TYPE_NINETEEN = new Dispatcher(19);
    }

    public TypeHelper(int i) {
        this.kind = i;
    }

    /**
     * Returns a TaggedValue when str starts with the text of a TagPrefix whose key equals key and
     * the rest is a non-empty run of decimal digits, otherwise null; for a matching prefix text
     * "ab", "ab42" gives 42 while "ab" and "ab4x" give null.
     */
    public static TaggedValue parseTaggedValue(String str, ItemKey key) {
        TagPrefix prefix;
        Integer number;
        key.getClass();
        // Prefixes are tried in declaration order and the first whose key and text both match is
        // used, so an earlier, shorter text is chosen before a later, longer one.
        TagPrefix[] prefixes = TagPrefix.values();
        int length = prefixes.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                prefix = null;
                break;
            }
            prefix = prefixes[index];
            if (EqualityChecks.areEqual(prefix.key, key) && StringCompat.startsWith(str, prefix.text, false)) {
                break;
            }
            index++;
        }
        if (prefix == null) {
            return null;
        }
        String digits = str.substring(prefix.text.length());
        // A prefix with nothing after it yields null.
        if (digits.length() == 0) {
            number = null;
        } else {
            // Accepts only decimal digits; any other character makes the value invalid
            int value = 0;
            boolean valid = true;
            int digitCount = digits.length();
            int position = 0;
            while (position < digitCount) {
                // Subtracting '0' maps '0' to '9' onto 0 to 9; signs, spaces and letters fall
                // outside that range, so "-5" is rejected.
                int digit = digits.charAt(position) - '0';
                if (digit < 0 || digit >= 10) {
                    valid = false;
                    break;
                }
                // Long digit runs wrap around in int arithmetic: "2147483648" gives 214748364 * 10
                // + 8, which comes out as -2147483648.
                value = value * 10 + digit;
                position++;
            }
            number = valid ? Integer.valueOf(value) : null;
        }
        if (number == null) {
            return null;
        }
        return new TaggedValue(prefix, number.intValue());
    }

    /**
     * Closes the argument, which must be a Closeable2, and always returns null.
     */
    @Override
    public Object convert(Object obj) {
        ((Closeable2) obj).close();
        return null;
    }

    @Override
    public Object create() {
        // Kind 16 gives a new empty ArrayList; every other kind gives a fresh SHA-256 digest
        // wrapper, or null after reporting the error when the platform lacks the algorithm.
        switch (this.kind) {
            case 16:
                return new ArrayList();
            default:
                try {
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    ErrorReporter.report(e);
                    return null;
                }
        }
    }

    /**
     * Always throws IllegalStateException.
     */
    @Override
    public ChildRef getType() {
        throw new IllegalStateException("This method should not be called");
    }

    /**
     * Returns a new empty TreeSet, which orders its elements naturally.
     */
    @Override
    public Object construct() {
        return new TreeSet();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Treats the argument as a ViewModelHolder5 and returns its node's children as the neighbours.
     */
    @Override
    public Iterable neighbors(Object obj) {
        ViewModelHolder5 v = (ViewModelHolder5) obj;
        KProperty[] properties = DelegatedPropertyHolder.delegatedProperties;
        return (Iterable) v.getNode().getChildren();
    }

    /**
     * Finds the first HostComponent (kind 10) or FragmentComponent (any other kind) among the
     * entries of the EntryCache reached from view: a View's context or a Fragment's activity. It
     * returns null when view is neither, when that object is not an EntryCache, or when no match
     * comes before the first null entry. property must be non-null.
     */
    public Object findHostComponent(Object view, KProperty property) {
        int i = this.kind;
        property.getClass();
        switch (i) {
            case 10: {
                EntryCache e = null;
                if (view instanceof View) {
                    Context context = ((View) view).getContext();
                    if (context instanceof EntryCache) {
                        e = (EntryCache) context;
                    }
                } else if (view instanceof Fragment) {
                    FragmentActivity activity = ((Fragment) view).getActivity();
                    if (activity instanceof EntryCache) {
                        e = (EntryCache) activity;
                    }
                }
                if (e != null) {
                    LinkedHashMap map = e.getEntries();
                    // Values are copied in the LinkedHashMap's iteration order, so the
                    // earliest-inserted match is the one returned.
                    ArrayList arrayList = new ArrayList(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        arrayList.add(entry.getValue());
                    }
                    Iterator it = arrayList.iterator();
                    Object next;
                    // Stops at the first null value or the first matching component
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (next != null && !(next instanceof HostComponent));
                    // After the loop, next is a match, a non-matching null entry or null from an
                    // exhausted iterator; this check turns both of the latter into a null result.
                    if (!(next instanceof HostComponent)) {
                        return null;
                    }
                    return (HostComponent) next;
                }
                return null;
            }
            // Same search as kind 10, but matching FragmentComponent.
            default: {
                EntryCache e2 = null;
                if (view instanceof View) {
                    Context context2 = ((View) view).getContext();
                    if (context2 instanceof EntryCache) {
                        e2 = (EntryCache) context2;
                    }
                } else if (view instanceof Fragment) {
                    FragmentActivity activity2 = ((Fragment) view).getActivity();
                    if (activity2 instanceof EntryCache) {
                        e2 = (EntryCache) activity2;
                    }
                }
                if (e2 != null) {
                    LinkedHashMap map2 = e2.getEntries();
                    ArrayList arrayList2 = new ArrayList(map2.size());
                    for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                        arrayList2.add(entry2.getValue());
                    }
                    Iterator it2 = arrayList2.iterator();
                    Object next2;
                    do {
                        if (!it2.hasNext()) {
                            next2 = null;
                            break;
                        }
                        next2 = it2.next();
                    } while (next2 != null && !(next2 instanceof FragmentComponent));
                    if (!(next2 instanceof FragmentComponent)) {
                        return null;
                    }
                    return (FragmentComponent) next2;
                }
                return null;
            }
        }
    }

    /**
     * Builds a platform Magnifier on host, which needs API level 28 or later, and wraps it;
     * magnifierStyle is not read.
     */
    @Override
    public SessionDataSource createMagnifier(View host, MagnifierParams magnifierStyle) {
        Magnifier mag = new Magnifier(host);
        return new MagnifierImpl(mag, 12);
    }

    @Override
    public String toString() {
        // Kind 27 prints NO_SOURCE; other kinds use Object's default text.
        switch (this.kind) {
            case 27:
                return "NO_SOURCE";
            default:
                return super.toString();
        }
    }
}
