/*
 * Immutable value object carrying one integer weight adjustment for font resolution; equals and
 * hashCode depend only on that integer, so two instances built with the same number are
 * interchangeable as map keys.
 */
package unnamed;

public final class AndroidFontResolveInterceptor implements FontResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof test cannot match a subclass and equality stays
        // symmetric.
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        AndroidFontResolveInterceptor otherInterceptor = (AndroidFontResolveInterceptor) other;
        return this.fontWeightAdjustment == otherInterceptor.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=");
        return StringBuilders.appendAndFinish(sb, this.fontWeightAdjustment, ')');
    }
}
