/*
 * Four composables in the compiler's lowered form. Each opens a restart group, folds per-parameter
 * change bits into a dirty mask, and skips its body when nothing changed. Derived objects are
 * cached with rememberedValue and updateRememberedValue, and each function registers a lambda that
 * re-invokes it on recomposition. ContentSlot remembers an ActionDispatcher and shows it through
 * ViewHost, ThemeTint paints a theme-resolved drawable with an optional tint, ItemListContent
 * remembers a seek mapper and dismiss callback for ItemHost, and NavContainer forwards to
 * ColorResolver.render.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeStyleKt {
    /**
     * Spacing handed by ItemListContent to ItemHost.display; it is built once, when the class
     * initializes.
     */
    public static final Spacing defaultSpacing;

    static {
        defaultSpacing = new Spacing(true, 14);
    }

    public static final void ContentSlot(ClosableResource closable, EmptyValue emptySlot, Composer composer, int compose) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1904307118);
        // Bits 1–3 hold the closable's state (4 changed, 2 same) and bits 4–6 the slot's (32
        // changed, 16 same). Unlike the other functions, the caller's bits are not checked first,
        // so both parameters are compared on every call.
        int dirty = (impl.changed(closable) ? 4 : 2) | compose | (impl.changedInstance(emptySlot) ? 32 : 16);
        // The first argument is false only when (dirty & 0x13) is 18, meaning both parameters
        // reported the same value and bit 0 is clear; only then can the body be skipped.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            impl.startReplaceGroup(-1009482584);
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            impl.endReplaceGroup();
            // The action captures the slot, the Context and the closable, so a change to any of
            // them (closable bits equal to 4) forces a rebuild.
            boolean invalid = impl.changedInstance(emptySlot) | (dirty & 0xe) == 4 | impl.changedInstance(context);
            Object action = impl.rememberedValue();
            // DEFAULT_POOL is the marker for a slot with nothing remembered yet, so the first
            // composition always builds the action.
            if (invalid || action == ComposeDefaults.DEFAULT_POOL) {
                action = new ActionDispatcher(14, emptySlot, context, closable);
                impl.updateRememberedValue(action);
            }

            ViewHost.show(null, null, (Function1) action, impl, 0, 3);
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's compose flags rather than dirty, so the
            // next run recomputes the change bits.
            scope.updateScope(new SwitchLambda(closable, emptySlot, compose, 14));
        }
    }

    public static final void ThemeTint(int attrResId, long fallbackTintColor, Composer composer, int compose) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1240244237);
        int dirty;
        // A parameter is compared here only when the caller's bits for it are 0, meaning its state
        // is unknown; otherwise the caller's bits are kept as they are.
        if ((compose & 6) == 0) {
            dirty = compose | (impl.changed(attrResId) ? 4 : 2);
        } else {
            dirty = compose;
        }

        if ((compose & 0x30) == 0) {
            dirty |= impl.changed(fallbackTintColor) ? 32 : 16;
        }

        ScopeUpdateScope scope;
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            // The resource id is looked up again when attrResId changed (bits equal to 4) or the
            // Context changed.
            boolean invalid = (dirty & 0xe) == 4 | impl.changed(context);
            Object resource = impl.rememberedValue();
            if (invalid || resource == ComposeDefaults.DEFAULT_POOL) {
                // The attribute is read from the Context's current theme, with -1 as the result
                // when it has no resource id. The TypedArray is recycled right after the single
                // read.
                TypedArray attrs = context.obtainStyledAttributes(new int[]{attrResId});
                resource = attrs.getResourceId(0, -1);
                attrs.recycle();
                impl.updateRememberedValue(resource);
            }

            int resId = ((Number) resource).intValue();
            // With no resource, the group is closed and the function returns early, drawing
            // nothing and registering the restart lambda with mode 1 instead of 0.
            if (resId == -1) {
                scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new TintRestartLambda(attrResId, fallbackTintColor, compose, 1));
                }
                return;
            }

            Painter painter = ImageResourceLoader.load(resId, impl, 0);
            // Bits 4–6 equal 32 when fallbackTintColor changed, which forces the tint object to be
            // rebuilt.
            boolean tintChanged = (dirty & 0x70) == 32;
            Object tint = impl.rememberedValue();
            if (tintChanged || tint == ComposeDefaults.DEFAULT_POOL) {
                // 16L marks an unspecified color: no tint
                if (fallbackTintColor == 16L) {
                    tint = null;
                } else {
                    tint = new uq0(fallbackTintColor, 5);
                }

                impl.updateRememberedValue(tint);
            }

            uq0 tintFilter = (uq0) tint;
            // The painter is drawn in a Modifier with uniform STANDARD padding, using the
            // remembered tint, which is null for an unspecified color.
            vt0.a(PaintModifiers.paint(UiBuilders.paddingUniform(Modifier.Companion, Dimensions.STANDARD), painter, null, f82.b, 0.0F, tintFilter, 22), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }

        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }

        scope.updateScope(new TintRestartLambda(attrResId, fallbackTintColor, compose, 0));
    }

    public static final void ItemListContent(ClosableResource closable, ItemValue item, Function0 modifier, Composer composer, int compose) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-2040393164);
        int dirty;
        if ((compose & 6) == 0) {
            // Bit 3 (value 8) of the caller's flags marks the closable as of uncertain stability,
            // so it is compared by instance rather than by equality. Bit 6 (0x40) does the same
            // for item.
            dirty = (((compose & 8) == 0 ? impl.changed(closable) : impl.changedInstance(closable)) ? 4 : 2) | compose;
        } else {
            dirty = compose;
        }

        if ((compose & 0x30) == 0) {
            dirty |= ((compose & 0x40) == 0 ? impl.changed(item) : impl.changedInstance(item)) ? 32 : 16;
        }

        if ((compose & 0x180) == 0) {
            // modifier is always compared by instance; its bits are 7–9, with 256 for changed and
            // 128 for same.
            dirty |= impl.changedInstance(modifier) ? 256 : 128;
        }

        // 0x93 selects bit 0 plus the low state bit of each of the three parameters. The result is
        // 146 (2 + 16 + 128) only when all three are the same and no forced pass is requested.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // item counts as changed when its bits read 32, or when it has uncertain stability and
            // a fresh comparison reports a change.
            boolean itemChanged = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && impl.changed(item);
            Object mapper = impl.rememberedValue();
            // The seek mapper depends on item and modifier and is rebuilt when either changes.
            if (itemChanged || (dirty & 0x380) == 256 || mapper == ComposeDefaults.DEFAULT_POOL) {
                mapper = new CachedSeekMapper(new DeferredHolder(new DispatchingAction(item, modifier, 18)));
                impl.updateRememberedValue(mapper);
            }

            CachedSeekMapper seekMapper = (CachedSeekMapper) mapper;
            // The dismiss lambda captures only the closable, so it is rebuilt only when the
            // closable changes, by bits or by a fresh instance comparison.
            boolean closableChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && impl.changedInstance(closable);
            Object dismiss = impl.rememberedValue();
            if (closableChanged || dismiss == ComposeDefaults.DEFAULT_POOL) {
                dismiss = new SwitchingLambda(closable, 26);
                impl.updateRememberedValue(dismiss);
            }

            Function0 onDismiss = (Function0) dismiss;
            ComposableLambda content = ObjectCleanupUtil.remember(1315155414, new SwitchLambda(item, closable, 13), impl);
            ItemHost.display(seekMapper, onDismiss, ComposeStyleKt.defaultSpacing, content, impl, 3456, 0);
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's flags and all three arguments to re-run
            // this function with the same inputs.
            scope.updateScope(new ComposableLambdaWrapper2(closable, compose, item, modifier, 7));
        }
    }

    public static final void NavContainer(Modifier modifier, ComposableLambda content, Composer composer, int compose) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1392105195);
        int dirty;
        if ((compose & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | compose;
        } else {
            dirty = compose;
        }

        if ((compose & 0x30) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }

        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The flags passed on come from dirty: the modifier's bits stay at 1–3, and the
            // content's bits move from 4–6 to 10–12 through the shift by 6 and the 0x1c00 mask.
            ColorResolver.render(modifier, SlotDefaults.INSTANCE, content, impl, dirty << 6 & 0x1c00 | (dirty & 0xe | 0x1b0));
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentFunction(modifier, content, compose, 3));
        }
    }
}
