/*
 * Layout parameters for a CoordinatorLayout child. Besides margins, they carry gravity, anchor,
 * keyline and inset-edge settings, the child's behavior, and per-child state such as the blocking
 * flags and anchor views. The XML constructor reads these from CoordinatorStyleables.LAYOUT and
 * can create a behavior class named in the layout through reflection, caching its constructor per
 * thread. setBehavior swaps behaviors later and keeps the attach and detach callbacks paired.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * A {@link CoordinatorBehavior Behavior} that the child view should obey.
     */
    public CoordinatorBehavior behavior;

    /**
     * Set once a behavior was declared in XML or assigned through {@link #setBehavior}.
     */
    public boolean hasBehavior = false;

    /**
     * Reported by isBlockingForType for type 0.
     */
    public boolean didBlockInteraction;

    /**
     * Reported by isBlockingForType for type 1.
     */
    public boolean didBlockNestedScroll;

    public boolean didAcceptNestedScroll;

    public int offsetX;

    public int offsetY;

    public int gravity = Gravity.NO_GRAVITY;

    public int anchorId = View.NO_ID;

    public int anchorGravity = Gravity.NO_GRAVITY;

    /**
     * -1 means no keyline, and the XML constructor keeps that value when the attribute is absent.
     */
    public int keyline = -1;

    public int insetEdge = Gravity.NO_GRAVITY;

    public int dodgeInsetEdges = 0;

    public View anchorDirectChild;

    public View anchorView;

    /**
     * Reusable Rect owned by these params. Because the field is final, it stays the same instance
     * for their whole lifetime.
     */
    public final Rect rect = new Rect();

    public CoordinatorLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        final TypedArray a = c.obtainStyledAttributes(attrs, CoordinatorStyleables.LAYOUT);
        // Styleable indices are 0 gravity, 1 anchor, 2 anchor gravity, 3 behavior, 4 dodge edges,
        // 5 inset edge and 6 keyline. Absent attributes yield 0, NO_ID or -1.
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, View.NO_ID);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        // hasBehavior records that the attribute exists even when its string is empty, in which
        // case behavior stays null.
        this.hasBehavior = a.hasValue(3);
        if (hasBehavior) {
            String name = a.getString(3);
            String defaultPackage = CoordinatorLayout.t;
            CoordinatorBehavior parsed = null;
            if (!TextUtils.isEmpty(name)) {
                // Expand names relative to the app package or the default widget package
                if (name.startsWith(".")) {
                    // For example, in package app.pkg the name ".MyBehavior" becomes
                    // "app.pkg.MyBehavior". A bare "MyBehavior" gets the CoordinatorLayout.t
                    // prefix instead, and a name with a dot elsewhere is used as written.
                    name = c.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String widgetPackage = CoordinatorLayout.t;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached in a per-thread map keyed by the expanded class
                    // name, so each thread resolves a given class only once. The map is created on
                    // first use.
                    ThreadLocal constructors = CoordinatorLayout.v;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // Passing false to Class.forName loads the class without initializing it.
                        // The constructor must take the parameter types in CoordinatorLayout.u,
                        // and it is made accessible before being cached.
                        constructor = Class.forName(name, false, c.getClassLoader())
                                .getConstructor(CoordinatorLayout.u);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    // The new behavior receives the context and attribute set. Any reflection
                    // failure is reported with the class name and the cause.
                    parsed = (CoordinatorBehavior) constructor.newInstance(c, attrs);
                } catch (Exception e) {
                    ErrorUtils.throwRuntime("Could not inflate Behavior subclass ".concat(name), e);
                    throw null;
                }
            }
            this.behavior = parsed;
        }
        // The TypedArray is recycled before the behavior's attach callback, which runs only when a
        // behavior was actually created.
        a.recycle();

        if (behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    /**
     * The copy constructors pass only the size and margin values to the superclass, so the fields
     * declared here start at their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams() {
        // Defaults to wrap content in both directions.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the {@link CoordinatorBehavior} to control this child view.
     *
     * @param behavior New behavior to adopt, or null to remove any current behavior
     */
    public final void setBehavior(CoordinatorBehavior behavior) {
        // Passing the current behavior again does nothing. Otherwise the old behavior is detached
        // before the new one is attached, and hasBehavior becomes true even when the new value is
        // null.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                this.behavior.onDetachedFromLayoutParams();
            }

            this.behavior = behavior;
            this.hasBehavior = true;

            if (behavior != null) {
                // Now let's dispatch that we have attached
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Type 0 reports the interaction flag, type 1 the nested-scroll flag, and any other type
     * returns false.
     */
    public final boolean isBlockingForType(final int type) {
        switch (type) {
            case 0:
                return didBlockInteraction;
            case 1:
                return didBlockNestedScroll;
        }
        return false;
    }
}
