/*
 * For one group index, creates one item list, a SlotEntries built with 0, and four Slot objects at
 * positions -2, -1, 0 and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemGroup {
    public final Integer index;
    public final ArrayList items;
    public final SlotEntries zeroEntries;
    public final Slot minusTwoSlot;
    public final Slot zeroSlot;
    public final Slot minusOneSlot;
    public final Slot oneSlot;

    public ItemGroup(Integer num) {
        this.index = num;
        this.items = new ArrayList<>();
        this.zeroEntries = new SlotEntries(0);
        // All four slots get the same list instance.
        this.minusTwoSlot = new Slot(num, -2, items);
        this.zeroSlot = new Slot(num, 0, items);
        this.minusOneSlot = new Slot(num, -1, items);
        this.oneSlot = new Slot(num, 1, items);
    }
}
