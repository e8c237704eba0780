/*
 * Turns a Payload into Compose UI. The constructor rewrites each builder entry into the ranges
 * returned by a function object and then rebuilds the payload. Content walks the payload's ranges
 * and emits one clickable element for each non-empty range. Each element's modifier chain, click
 * handler and helpers are cached in composer slots, and they are rebuilt only when this instance,
 * the range or the consumed local changes. Ranges whose value carries at least one state style
 * also get an effect-driven holder; its flag bits and the style entries become the keys handed to
 * ComposeRow, which reruns a keyed effect whenever a key or its callback changes.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders the items of a payload as clickable composables, optionally styled
 * according to their interaction state.
 */
public final class ComposeItemList {

    /**
     * Mutable state, initially holding null.
     */
    public final hs8 stateHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * The normalized payload whose items are rendered.
     */
    public Payload layout;

    /**
     * Observable Compose state list.
     */
    public final SnapshotStateList items;

    /**
     * Creates a new instance of [ComposeItemList].
     * Each entry of the payload is mapped to new entries before the payload is rebuilt.
     *
     * @param layout The initial [Payload] to manage.
     */
    public ComposeItemList(final Payload layout) {
        // The function object is applied to every entry below, and each call must yield a List of
        // ItemWithIndex, as the casts in the loop require.
        final DispatchingFunction2 lambda = new DispatchingFunction2(15);
        final PayloadBuilder builder = new PayloadBuilder(layout);
        final ArrayList entries = builder.entries;
        // Holds the replacement entries for all original entries; it is sized to the entry count,
        // though the final size depends on how many ranges each entry yields.
        final ArrayList updatedItems = new ArrayList<>(entries.size());

        // Flatten nested ranges into individual ItemEntry instances
        int entryCount = entries.size();
        for (int i = 0; i < entryCount; i++) {
            // One entry can expand into zero, one or many ranges; an empty list contributes
            // nothing.
            List newRanges = (List) lambda.invoke(((ItemEntry) entries.get(i)).toItem(Integer.MIN_VALUE));
            ArrayList currentItems = new ArrayList<>(newRanges.size());

            int rangeCount = newRanges.size();
            for (int j = 0; j < rangeCount; j++) {
                ItemWithIndex iwx = (ItemWithIndex) newRanges.get(j);
                // Each range becomes an ItemEntry with its value, start, end and extra unchanged,
                // so only the split into ranges differs from the input.
                currentItems.add(new ItemEntry(
                        iwx.value,
                        iwx.start,
                        iwx.end,
                        iwx.extra
                ));
            }

            // Passes this entry's converted ranges along with updatedItems, the list that replaces
            // entries once every entry has been processed.
            ListUtils.addAll(currentItems, updatedItems);
        }

        // Replace original items with normalized list
        entries.clear();
        // Entries are cleared first so that the builder sees only the converted ranges when
        // build() runs.
        entries.addAll(updatedItems);

        // Content reads layout on every execution, so this rebuilt payload is rendered rather than
        // the one passed in.
        this.layout = builder.build();
        this.items = new SnapshotStateList<>();
    }

    /**
     * Composable content that renders all non-empty items of the current layout.
     *
     * @param changed A computed mask used by Compose to detect changes and perform recompositions.
     * @param composer Compose runtime state tracker.
     */
    public final void Content(int changed, Composer composer) {
        ComposerImpl restartGroup = (ComposerImpl) composer;
        // The restart group key identifies this composable in the slot table, and the matching
        // endRestartGroup at the bottom runs on both paths.
        restartGroup.startRestartGroup(1154651354);

        // Analyze recomposition triggers based on mutability flags
        int changedFlags = (restartGroup.changedInstance(this) ? 4 : 2) | changed;

        // Bit value 4 means this instance changed and 2 means it is the same. When the low two
        // bits equal 2 (changed 0 with an unchanged instance gives 2), the parameters are
        // unchanged and the body may be skipped while the composer is skipping.
        if (restartGroup.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // The local is read here so that its identity can be compared later when deciding
            // whether to rebuild the click handler.
            mq compositionContext = (mq)
                    restartGroup.consume(LocalsKt.localContext);

            Payload resolvedLayout = this.layout;
            // Asks the payload for its ranges across the full length of its text.
            List resolvedItems = resolvedLayout.getItems(resolvedLayout.text.length());
            int itemSize = resolvedItems.size();

            for (int i = 0; i < itemSize; i++) {
                ItemWithIndex item = (ItemWithIndex) resolvedItems.get(i);

                // Skip empty ranges
                if (item.start == item.end) {
                    // An empty range still opens and closes a replace group, which keeps one group
                    // per range so the remembered slots of later ranges stay aligned.
                    restartGroup.startReplaceGroup(716130110);
                    restartGroup.endReplaceGroup();
                    continue;
                }

                // Remembered values below are read in a fixed order inside this group; adding or
                // reordering rememberedValue calls shifts the slots that earlier compositions
                // wrote.
                restartGroup.startReplaceGroup(725478935); // Start group for this item
                Object defaultRp = restartGroup.rememberedValue();
                Object defaultMarker = ComposeDefaults.empty;
                // ComposeDefaults.empty marks a slot that has never been written, so it signals
                // the first composition of this range.
                if (defaultRp == defaultMarker) {
                    defaultRp = ApiUrlBuilder.create(restartGroup);
                }

                ContentParams contentParams = (ContentParams) defaultRp;
                Object value = item.value;

                // Build the modifier for this item
                SwitchContinuation b = new SwitchContinuation(
                        this, item, 24);

                Modifier1 aj = LandmarkGeometry.applyTransform(
                        Modifier.Companion,
                        b
                );

                // This function object depends on nothing from the range, so it is created once
                // and never replaced.
                Object propertiesFn = restartGroup.rememberedValue();
                if (propertiesFn == defaultMarker) {
                    propertiesFn = new DispatchingFunction2(16);
                    restartGroup.updateRememberedValue(propertiesFn);
                }

                Modifier1 aj1 = PropertyModifiers.withProperties(aj, false,
                        (Function1) propertiesFn
                );

                Modifier1 aj2 = aj1.then(
                        new ItemLayoutModifier(
                                new ItemLambda(this, item, 27)
                        )
                );

                Modifier1 aj3 = LiveRoomUtils.withParams(aj2, contentParams);
                Modifier1 fillMaxWidth =
                        PointerModifiers.withPointer(aj3, ViewUtils2.pointer);

                // Uses the non-short-circuit | so all three change checks always run; each check
                // consumes a composer slot, and skipping one would misalign the slots that follow.
                boolean handlerChanged = restartGroup.changedInstance(this) |
                        restartGroup.changed(item) |
                        restartGroup.changedInstance(compositionContext);

                Object clickAction = restartGroup.rememberedValue();
                // The handler captures this instance, the range and the local, so it is rebuilt
                // when any of them changes and reused otherwise.
                if (handlerChanged || clickAction == defaultMarker) {
                    clickAction = new ClickActionHandler(
                            this, item, compositionContext);
                    restartGroup.updateRememberedValue(clickAction);
                }

                // Final modifier applied to the item, carrying its click handler
                Modifier1 a0 = ClickModifiers.clickable(
                        fillMaxWidth,
                        contentParams,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        (Function0) clickAction,
                        508
                );

                vt0.emit(a0, restartGroup, 0);

                // Apply state-dependent styles when the item's value defines any
                dv6 link = (dv6) value;
                Style style = link.getStyle();

                // A style whose four state entries are all null counts as unstyled, the same as a
                // missing style.
                boolean hasStyles = style != null &&
                        (style.normal != null || style.focused != null ||
                        style.hovered != null || style.pressed != null);

                if (!hasStyles) {
                    // The unstyled path opens an empty group with the same key used for empty
                    // ranges; the endReplaceGroup after the if closes the group for either branch.
                    restartGroup.startReplaceGroup(716130110);
                } else {
                    restartGroup.startReplaceGroup(726303039); // Start for styled row
                    Object resultHolderObj = restartGroup.rememberedValue();

                    // The holder is created once per range group from the same content parameters
                    // passed to the clickable, so both receive the same object.
                    if (resultHolderObj == defaultMarker) {
                        resultHolderObj = new ResultHolder(contentParams);
                        restartGroup.updateRememberedValue(resultHolderObj);
                    }

                    ResultHolder resultHolder = (ResultHolder) resultHolderObj;
                    Object effectRp = restartGroup.rememberedValue();
                    if (effectRp == defaultMarker) {
                        effectRp = new MixedSuspendLambda(resultHolder, null, 3);
                        restartGroup.updateRememberedValue(effectRp);
                    }

                    // The key is the constant Unit.INSTANCE, so the key itself never differs
                    // between recompositions.
                    Constants2.runEffect(restartGroup,
                            (Function2) effectRp, Unit.INSTANCE);

                    // State-based style resolution
                    Boolean matched1 = (resultHolder.state.getFlags() & 2) != 0;
                    // Each flag tests one bit of the holder's state: bit 2 for matched1, bit 1 for
                    // matched2 and bit 4 for matched3. For example, flags 6 give true, false,
                    // true.
                    Boolean matched2 = (resultHolder.state.getFlags() & 1) != 0;
                    Boolean matched3 = (resultHolder.state.getFlags() & 4) != 0;

                    // Each state entry is read and null-checked separately. A missing entry
                    // becomes a null key instead of being dropped, which keeps the key array at
                    // seven entries.
                    Style style1 = link.getStyle();
                    tnb item1 = style1 != null ? style1.normal : null;

                    Style style2 = link.getStyle();
                    tnb item2 = style2 != null ? style2.focused : null;

                    Style style3 = link.getStyle();
                    tnb item3 = style3 != null ? style3.hovered : null;

                    Style style4 = link.getStyle();
                    tnb item4 = style4 != null ? style4.pressed : null;

                    Object[] params = new Object[]{
                            matched1, matched2, matched3,
                            item1, item2, item3, item4
                    };

                    // Both checks always run because of the non-short-circuit |, which keeps the
                    // number of composer slots used fixed.
                    boolean invalidateKey = restartGroup.changedInstance(this) |
                            restartGroup.changed(item);

                    Object nextKey = restartGroup.rememberedValue();
                    if (invalidateKey || nextKey == defaultMarker) {
                        // The callback captures this instance, the range and the remembered
                        // holder, and it is replaced only when this instance or the range changes.
                        nextKey = new SwitchContinuation(23, this, item, resultHolder);
                        restartGroup.updateRememberedValue(nextKey);
                    }

                    // Shifting by six moves Content's instance bits into ComposeRow's
                    // third-parameter slot: 4 becomes 256 (changed) and 2 becomes 128 (same),
                    // while the mask 896 drops every other bit.
                    this.ComposeRow(
                            params,
                            (Function1) nextKey,
                            restartGroup,
                            changedFlags << 6 & 896
                    );
                }
                restartGroup.endReplaceGroup(); // End style group

                restartGroup.endReplaceGroup(); // End item group
            }
        } else {
            // Nothing changed and composition is skipping, so the whole group is reused as it is.
            restartGroup.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The restart lambda lets Compose call Content again with the same changed mask when
            // this scope is invalidated.
            scope.updateScope(new ComposeSwitchLambda(this, changed, 2));
        }
    }

    /**
     * Handles a row composable slot where styling is merged dynamically.
     *
     * @param keys Stable identifiers or values to key by.
     * @param content UI emitter lambda when changed.
     * @param composer Compose runtime.
     * @param changed Recomposition bitmask.
     */
    public final void ComposeRow(Object[] keys,
                                 Function1 content,
                                 Composer composer,
                                 int changed) {
        ComposerImpl restartGroup = (ComposerImpl) composer;
        restartGroup.startRestartGroup(-2083052099);

        // Evaluate recomposition state for content changes and key stability
        int changed2 = changed;
        // Bits 0x30 belong to content. If the caller did not report its status, it is checked
        // here, with 32 meaning changed and 16 unchanged.
        if ((changed & 0x30) == 0) {
            changed2 = (restartGroup.changedInstance(content) ? 32 : 16) | changed;
        }

        // Bits 0x180 do the same for this instance: 256 means changed and 128 unchanged.
        if ((changed & 0x180) == 0) {
            changed2 |= restartGroup.changedInstance(this) ? 256 : 128;
        }

        // Keys are compared inside a group keyed by their count, so a change in array length does
        // not misalign the per-key change checks that follow.
        restartGroup.startMovableGroup(-358306546, keys.length);
        changed2 |= restartGroup.changed(keys.length) ? 4 : 0;

        for (Object key : keys) {
            // Any changed key sets bit 4 in the keys slot; equal keys leave it unset.
            changed2 |= restartGroup.changedInstance(key) ? 4 : 0;
        }

        restartGroup.endReplaceGroup();

        // If no key changed, bits 0x0E are still empty, and 2 is set to report the keys as
        // unchanged.
        if ((changed2 & 0x0E) == 0) {
            changed2 |= 2;
        }

        // Mask 0x93 picks the low bit and the unchanged bits of all three slots. Since 146 is 2,
        // 16 and 128 together, the body is skipped only when keys, content and instance are all
        // unchanged and the composer is skipping.
        if (restartGroup.shouldExecute((changed2 & 0x93) != 146, changed2 & 1)) {
            // The effect keys are content followed by every element of keys, so a new callback
            // restarts the effect just as a changed key does; seven keys give eight effect keys.
            ArgumentList argumentList = new ArgumentList(2);
            argumentList.add(content);
            argumentList.addSpread(keys);
            Object[] spreadKeys = argumentList.list.toArray(
                    new Object[argumentList.list.size()]
            );

            // (changed2 & 112) == 32 means content was reported as changed, either by the caller
            // or by the check above.
            boolean stateInvalidated = restartGroup.changedInstance(this) |
                    (changed2 & 112) == 32;

            Object content2 = restartGroup.rememberedValue();
            if (stateInvalidated || content2 == ComposeDefaults.empty) {
                // The remembered callback wraps content and is rebuilt only when this instance or
                // content changes.
                content2 = new StateSetterCallback(this, content, 1);
                restartGroup.updateRememberedValue(content2);
            }

            Constants2.runKeyedEffect(spreadKeys,
                    (Function1) content2,
                    restartGroup);
        } else {
            restartGroup.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Recomposition calls ComposeRow again with the original mask, keys and content.
            scope.updateScope(new ComposableLambdaWrapper2(
                    this, changed, keys, content, 26));
        }
    }

    /**
     * Clips an item to the end of the last line of the layout.
     *
     * @param item Original item entry.
     * @param layout Text layout with line metadata.
     * @return Clipped item or null if it starts at or after that line end.
     */
    public static ItemWithIndex clipToRange(
            final ItemWithIndex item,
            final icc layout
    ) {
        TextOverflowInfo overflow = layout.overflow;
        // The end offset of the last line serves as the bound for the range.
        int visibleEnd = overflow.getLineEnd(overflow.lineCount - 1, false);
        // With a bound of 40, a range 30..55 becomes 30..40, a range 30..35 keeps its end, and a
        // range starting at 40 or later yields null.
        return item.start < visibleEnd
                ? ItemWithIndex.copy(item, null,
                Math.min(item.end, visibleEnd), 11)
                : null;
    }
}
