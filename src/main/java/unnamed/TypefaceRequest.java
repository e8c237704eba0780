/*
 * Serves as a value key describing a typeface request by family, weight, style, synthesis and
 * resource-loader cache key. It provides field-by-field equality, a hash built from the same
 * fields, and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {

    public final ShadowSpec fontFamily;
    public final PaddingSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(ShadowSpec shadowSpec, PaddingSpec fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = shadowSpec;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        // Family, weight and cache key use null-safe equality, while style and synthesis compare
        // as plain ints; all five must match.
        if (!Intrinsics.areEqual(this.fontFamily, typefaceRequest.fontFamily) || !Intrinsics.areEqual(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        if ((this.fontStyle == typefaceRequest.fontStyle) && this.fontSynthesis == typefaceRequest.fontSynthesis) {
            return Intrinsics.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
        }
        return false;
    }

    public final int hashCode() {
        ShadowSpec shadowSpec = this.fontFamily;
        // The family hash (0 when null) is multiplied by 31 and added to fontWeight.weight, and
        // the sum is multiplied by 31 again. HashCombiner then folds in fontStyle and
        // fontSynthesis, and finally the cache key hash is added. fontWeight must be non-null
        // here.
        int styleHash = HashCombiner.combine(this.fontStyle, (this.fontWeight.weight + ((shadowSpec == null ? 0 : shadowSpec.hashCode()) * 31)) * 31, 31);
        int synthesisHash = HashCombiner.combine(this.fontSynthesis, styleHash, 31);
        Object obj = this.resourceLoaderCacheKey;
        return synthesisHash + (obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        int style = this.fontStyle;
        // Also serves as the label for any synthesis value that is not recognised.
        String str = "Invalid";
        // Style 0 prints Normal, 1 prints Italic, and anything else prints Invalid.
        sb.append((Object) (style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid"));
        sb.append(", fontSynthesis=");
        int synthesis = this.fontSynthesis;
        // Synthesis 0, 1, 2 and 65535 print None, Weight, Style and All; for example, style 1 with
        // synthesis 65535 gives fontStyle=Italic, fontSynthesis=All.
        if (synthesis == 0) {
            str = "None";
        } else if (synthesis == 1) {
            str = "Weight";
        } else if (synthesis == 2) {
            str = "Style";
        } else if (synthesis == 65535) {
            str = "All";
        }
        sb.append((Object) str);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
