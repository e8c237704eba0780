/*
 * Entry holding an inherited value a plus a label and a URL, with value-based equality.
 */
package unnamed;

import java.util.Objects;

public final class UrlLinkEntry extends yo5 {
    public final String label;
    public final String url;

    public UrlLinkEntry(String str, String str2, String str3) {
        super(str);
        this.label = str2;
        this.url = str3;
    }

    @Override // unnamed.yo5
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj == null || UrlLinkEntry.class != obj.getClass()) {
            return false;
        }
        UrlLinkEntry other = (UrlLinkEntry) obj;
        // The label may be null and is compared null-safely; a and url are dereferenced directly.
        return this.a.equals(other.a) && Objects.equals(this.label, other.label) && this.url.equals(other.url);
    }

    @Override // unnamed.yo5
    public final int hashCode() {
        int combinedHash = FragmentEffectUtils.combineStringHash(527, 31, this.a);
        String str = this.label;
        return this.url.hashCode() + ((combinedHash + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override // unnamed.yo5
    public final String toString() {
        // The label is left out of the text.
        return this.a + ": url=" + this.url;
    }
}
