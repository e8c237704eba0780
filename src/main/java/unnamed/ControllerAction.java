/*
 * Single-argument function bound to an AdapterHolder, with three behaviours picked by action.
 * Action 0 builds a TextLayoutResult from the holder's layout state and adds it to the list it is
 * given. Action 1 installs or updates a text substitution from a Payload. Any other action turns
 * display of the substitution on or off. Actions 1 and 2 share the holder's textSubstitution
 * field, and both then invalidate semantics, measurement and draw on the holder.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerAction implements Function1 {
    public final int action;
    public final AdapterHolder kind;

    public ControllerAction(AdapterHolder adapterHolder, int action) {
        this.action = action;
        this.kind = adapterHolder;
    }

    @Override
    public final Object invoke(Object argument) {
        // z stays true except where a case sets it false; it becomes the Boolean result of cases 0
        // and default.
        boolean z = true;
        AdapterHolder holder = this.kind;
        switch (this.action) {
            case 0: {
                List results = (List) argument;
                TextLayoutState textLayoutState = holder.kind();
                TextLayoutInput textLayoutInput = holder.textLayoutInput;
                ValueSupplier sizeSupplier = holder.sizeSupplier;
                // The size comes from sizeSupplier when there is one and otherwise from
                // AnimationSpecProvider.DEFAULT_VALUE. All other copyWith arguments are passed
                // together with the bitmask argument.
                TextLayoutInput textLayoutInputCopyWith = TextLayoutInput.copyWith(textLayoutInput, sizeSupplier != null ? sizeSupplier.getAsLong() : AnimationSpecProvider.DEFAULT_VALUE, 0L, null, null, null, 0L, null, 0, 0L, 16777214);
                TextDirection textDirection = textLayoutState.layoutDirection;
                TextLayoutResult textLayoutResultBuild = null;
                // A result is built only when layoutDirection, density, resolvedFont and
                // resolvedStyle are all non-null. Otherwise nothing is added to the list and false
                // is returned.
                if (textDirection != null) {
                    DensityInfo density = textLayoutState.density;
                    if (density != null) {
                        Payload payload = new Payload(textLayoutState.text);
                        if (textLayoutState.resolvedFont != null && textLayoutState.resolvedStyle != null) {
                            // The mask clears bits 2 through 32 of changedFlags and keeps bits 0,
                            // 1 and 33 and above.
                            long constraints = textLayoutState.changedFlags & ~0x1fffffffcL;
                            ParagraphHolder paragraphHolder = new ParagraphHolder(payload, textLayoutInputCopyWith, EmptyList.INSTANCE, textLayoutState.maxLines, textLayoutState.softWrap, textLayoutState.overflow, density, textDirection, textLayoutState.fontFamilyResolver, constraints);
                            textLayoutResultBuild = new TextLayoutResult(paragraphHolder, new TextOverflowInfo(new LiveGameRepository(payload, textLayoutInputCopyWith, EmptyList.INSTANCE, density, textLayoutState.fontFamilyResolver), constraints, textLayoutState.maxLines, textLayoutState.overflow), textLayoutState.extraWidth);
                        }
                    }
                }
                if (textLayoutResultBuild != null) {
                    results.add(textLayoutResultBuild);
                }
                return Boolean.valueOf(textLayoutResultBuild != null ? z : false);
            }
            case 1: {
                // The argument must be a Payload; only its text is used.
                String substitutionText = ((Payload) argument).text;
                TextSubstitution textSubstitution = holder.textSubstitution;
                if (textSubstitution != null) {
                    // If the text matches the current substitution, no state changes, but the
                    // invalidations below still run.
                    if (!Intrinsics.areEqual(substitutionText, textSubstitution.substitution)) {
                        textSubstitution.substitution = substitutionText;
                        TextLayoutState layoutState = textSubstitution.layoutState;
                        if (layoutState != null) {
                            TextLayoutInput textLayoutInput = holder.textLayoutInput;
                            FontResolver fontFamilyResolver = holder.fontFamilyResolver;
                            int overflow = holder.overflow;
                            boolean softWrap = holder.softWrap;
                            int maxLines = holder.maxLines;
                            int minLines = holder.minLines;
                            layoutState.text = substitutionText;
                            layoutState.textLayoutInput = textLayoutInput;
                            layoutState.fontFamilyResolver = fontFamilyResolver;
                            layoutState.overflow = overflow;
                            layoutState.softWrap = softWrap;
                            layoutState.maxLines = maxLines;
                            layoutState.minLines = minLines;
                            // Shifts the earlier flags left by two and sets bit 1. Example: flags
                            // 1 become (1<<2)|2 = 6.
                            layoutState.layoutFlags = layoutState.layoutFlags << 2 | 2L;
                            layoutState.markDirty();
                        }
                    }
                } else {
                    String originalText = holder.text;
                    // Keeps the holder's own text beside the substitution, so both stay available
                    // for the show toggle.
                    TextSubstitution newSubstitution = new TextSubstitution(originalText, substitutionText);
                    TextLayoutInput textLayoutInput = holder.textLayoutInput;
                    FontResolver fontFamilyResolver = holder.fontFamilyResolver;
                    int overflow = holder.overflow;
                    boolean softWrap = holder.softWrap;
                    int maxLines = holder.maxLines;
                    int minLines = holder.minLines;
                    TextLayoutState layoutState = new TextLayoutState(substitutionText, textLayoutInput, fontFamilyResolver, overflow, softWrap, maxLines, minLines);
                    // The new layout state takes its density from the holder's current state. The
                    // update branch above leaves density as it was.
                    layoutState.setDensity(holder.kind().density);
                    newSubstitution.layoutState = layoutState;
                    holder.textSubstitution = newSubstitution;
                }
                SemanticsNodes.invalidateSemantics(holder);
                ObjectCleanupUtil.invalidateMeasurement(holder);
                DrawNodes.invalidateDraw(holder);
                // Case 1 always reports success, even when the text did not change.
                return Boolean.TRUE;
            }
            default: {
                // The argument must be a Boolean; unboxing a null fails here.
                boolean showSubstitution = (Boolean) argument;
                TextSubstitution textSubstitution = holder.textSubstitution;
                // Without a substitution there is nothing to toggle, so false is returned and no
                // invalidation happens.
                if (textSubstitution == null) {
                    z = false;
                } else {
                    textSubstitution.showingSubstitution = showSubstitution;
                    SemanticsNodes.invalidateSemantics(holder);
                    ObjectCleanupUtil.invalidateMeasurement(holder);
                    DrawNodes.invalidateDraw(holder);
                }
                return z;
            }
        }
    }
}
