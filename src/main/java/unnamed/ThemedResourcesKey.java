/*
 * Equality key pairing a Resources object with an optional theme, so two keys match when their
 * resources are equal and their themes are equal or both null.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal to this key.
        if (obj != null && ThemedResourcesKey.class == obj.getClass()) {
            ThemedResourcesKey themedResourcesKey = (ThemedResourcesKey) obj;
            if (!this.resources.equals(themedResourcesKey.resources) || !Objects.equals(this.theme, themedResourcesKey.theme)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal keys in the same hash
        // bucket.
        return Objects.hash(new Object[]{this.resources, this.theme});
    }
}
