/*
 * Font loaded from an Android resource id with a weight and variation settings. Equality covers
 * all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceFont {
    public final FontSettings variationSettings;
    public final PaddingSpec weight;
    public final int resId;

    public ResourceFont(int resId, PaddingSpec weight, FontSettings variationSettings) {
        this.resId = resId;
        this.weight = weight;
        this.variationSettings = variationSettings;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof ResourceFont)) {
            return false;
        }
        if(this.resId != ((ResourceFont)object0).resId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.weight, ((ResourceFont)object0).weight)) {
            return false;
        }
        return this.variationSettings.equals(((ResourceFont)object0).variationSettings);
    }

    @Override
    public final int hashCode() {
        // The hash chains resId, weight.value and two constant zeros with multiplier 31, then adds
        // the hash of the settings' values. weight must be non-null here, even though equals
        // compares it null-safely.
        int v = HashCombiner.combineIntHash(0, HashCombiner.combineIntHash(0, (this.weight.value + this.resId * 0x1F) * 0x1F, 0x1F), 0x1F);
        return this.variationSettings.values.hashCode() + v;
    }

    @Override
    public final String toString() {
        // Style and loading strategy are fixed text, and variationSettings is not printed.
        return "ResourceFont(resId=" + this.resId + ", weight=" + this.weight + ", style=Normal, loadingStrategy=Blocking)";
    }
}
