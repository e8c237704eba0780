/*
 * Immutable value class whose toString labels it a RolloutAssignment, with a variant, parameter
 * key and value, and template version. equals, hashCode and toString all use those same four
 * fields. The constructor sets all four, so the methods never see a field that was not set.
 */
package unnamed;

public final class ob0
extends wc2 {
    public final vc2 rolloutVariant;
    public final String parameterKey;

    public ob0(pb0 rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof wc2) {
            ob0 other = (ob0)object;
            // Two instances are equal when all four fields match; the long is compared with ==.
            return this.rolloutVariant.equals(other.rolloutVariant) && this.parameterKey.equals(other.parameterKey) && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion;
        }
        return false;
    }

    public final int hashCode() {
        int n2 = this.rolloutVariant.hashCode();
        int n3 = this.parameterKey.hashCode();
        int n4 = this.parameterValue.hashCode();
        long l2 = this.templateVersion;
        // Starts from the variant hash XOR 1000003, then for each further field multiplies by
        // 1000003 and XORs that field's hash in. The long is folded to an int by XORing its high
        // 32 bits into its low 32.
        return ((1000003 * (n2 ^ 1000003) ^ n3) * 1000003 ^ n4) * 1000003 ^ (int)(l2 >>> 32 ^ l2);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RolloutAssignment{rolloutVariant=");
        stringBuilder.append(this.rolloutVariant);
        stringBuilder.append(", parameterKey=");
        stringBuilder.append(this.parameterKey);
        stringBuilder.append(", parameterValue=");
        stringBuilder.append(this.parameterValue);
        stringBuilder.append(", templateVersion=");
        stringBuilder.append(this.templateVersion);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final String parameterValue;
    public final long templateVersion;
}
