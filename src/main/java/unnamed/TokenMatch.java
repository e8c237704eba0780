/*
 * Value object for a matched token: its start and end positions, its text, whether it is a URL,
 * and an optional mentionId. Equality, hashing and the text form use all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TokenMatch {
    public final int start;
    public final int end;
    public final String text;
    public final boolean isUrl;
    public final String mentionId;

    public TokenMatch(int start, int end, String text, boolean isUrl, String mentionId) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.isUrl = isUrl;
        this.mentionId = mentionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenMatch)) {
            return false;
        }
        TokenMatch tokenMatch = (TokenMatch) obj;
        // text is compared with equals and must be non-null; mentionId goes through areEqual, so
        // two nulls count as equal.
        return this.start == tokenMatch.start && this.end == tokenMatch.end && this.text.equals(tokenMatch.text) && this.isUrl == tokenMatch.isUrl && Intrinsics.areEqual(this.mentionId, tokenMatch.mentionId);
    }

    @Override
    public final int hashCode() {
        // 31 is passed at each step, in field order, and a null mentionId adds 0.
        int hash = FragmentEffectUtils.combineBooleanHash(FragmentEffectUtils.combineStringHash(HashCombiner.hashInt(this.end, Integer.hashCode(this.start) * 31, 31), 31, this.text), 31, this.isUrl);
        String str = this.mentionId;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        int startIndex = this.start;
        int endIndex = this.end;
        StringBuilder s = ApiUrlBuilder.builderOf(startIndex, "TokenMatch(start=", endIndex, ", end=", ", text=");
        s.append(this.text);
        s.append(", isUrl=");
        s.append(this.isUrl);
        s.append(", mentionId=");
        return ApiUrlBuilder.finish(s, this.mentionId, ")");
    }
}
