/*
 * A callback that receives an ItemGroup, links its slots to anchors of either the group's own
 * zeroEntries config or the captured chartConfig, and returns Unit. Each kind value selects one
 * layout. Vertical links go through SharedHelpers.linkVertical and horizontal links through
 * ActivityHelper.linkHorizontal, each taking a slot, a target anchor, a float and an int. In every
 * call here, 6 is paired with 0.0 and 4 with a nonzero float. Kinds 1 and 4 also append a
 * SlotTransition, driven by a SlotAnimator on Defaults.standard, to the group's items.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartLayerAction implements Function1 {
    /**
     * Selects the layout in invoke: 0 to 5, with any other value taking the default branch.
     */
    public final int kind;
    /**
     * Source of the captured anchors that some branches use in place of the group's zeroEntries.
     */
    public final ChartConfig chartConfig;

    public ChartLayerAction(ChartConfig chartConfig, int kind) {
        this.kind = kind;
        this.chartConfig = chartConfig;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an ItemGroup; anything else fails the cast.
        ItemGroup group = (ItemGroup) object;
        switch (this.kind) {
            // Links minusTwo to the group's start anchor and the one slot to the captured top
            // anchor, both with nonzero offsets.
            case 0: {
                SharedHelpers.linkVertical(group.minusTwoSlot, group.zeroEntries.startAnchor, 10.0f, 4);
                ActivityHelper.linkHorizontal(group.oneSlot, this.chartConfig.topAnchor, 2.0f, 4);
                break;
            }
            // Adds the transition first, then pins minusTwo to the group's start, minusOne to the
            // captured start and the one slot to the group's bottom.
            case 1: {
                SlotAnimator slotAnimator = new SlotAnimator(Defaults.standard);
                group.items.add(new SlotTransition(group, slotAnimator, 11));
                ChartConfig entries = group.zeroEntries;
                SharedHelpers.linkVertical(group.minusTwoSlot, entries.startAnchor, 0.0f, 6);
                SharedHelpers.linkVertical(group.minusOneSlot, this.chartConfig.startAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.oneSlot, entries.bottomAnchor, 0.0f, 6);
                break;
            }
            // Links all four slots, using captured anchors for minusTwo, zero and one, and the
            // group's end anchor for minusOne.
            case 2: {
                SharedHelpers.linkVertical(group.minusTwoSlot, this.chartConfig.endAnchor, 6.0f, 4);
                ActivityHelper.linkHorizontal(group.zeroSlot, this.chartConfig.topAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.oneSlot, this.chartConfig.bottomAnchor, 0.0f, 6);
                SharedHelpers.linkVertical(group.minusOneSlot, group.zeroEntries.endAnchor, 10.0f, 4);
                break;
            }
            // Every link has offset 0, and every slot except minusTwo uses the group's own
            // anchors.
            case 3: {
                SharedHelpers.linkVertical(group.minusTwoSlot, this.chartConfig.endAnchor, 0.0f, 6);
                ChartConfig entries = group.zeroEntries;
                SharedHelpers.linkVertical(group.minusOneSlot, entries.endAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.zeroSlot, entries.topAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.oneSlot, entries.bottomAnchor, 0.0f, 6);
                break;
            }
            // Here the transition is appended after the links, unlike in case 1.
            case 4: {
                ChartConfig entries = group.zeroEntries;
                SharedHelpers.linkVertical(group.minusTwoSlot, entries.startAnchor, 0.0f, 6);
                SharedHelpers.linkVertical(group.minusOneSlot, this.chartConfig.startAnchor, 15.0f, 4);
                ActivityHelper.linkHorizontal(group.zeroSlot, entries.topAnchor, 0.0f, 6);
                SlotAnimator slotAnimator = new SlotAnimator(Defaults.standard);
                group.items.add(new SlotTransition(group, slotAnimator, 11));
                break;
            }
            // Links minusOne, zero and one; minusTwo is left untouched.
            case 5: {
                SharedHelpers.linkVertical(group.minusOneSlot, group.zeroEntries.endAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.zeroSlot, this.chartConfig.topAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.oneSlot, this.chartConfig.bottomAnchor, 0.0f, 6);
                break;
            }
            // Links only minusOne and the zero slot, the latter to the captured bottom anchor.
            default: {
                SharedHelpers.linkVertical(group.minusOneSlot, group.zeroEntries.endAnchor, 0.0f, 6);
                ActivityHelper.linkHorizontal(group.zeroSlot, this.chartConfig.bottomAnchor, 4.0f, 4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
