package unnamed;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import org.bouncycastle.math.raw.Nat;

/**
 * Library statics that R8 held in one class: Compose's modifier materializing, rectangle shape and
 * material3 checkbox, and BouncyCastle's fixed-length unsigned arithmetic (org.bouncycastle.math.raw.Nat)
 * that the modular inverse in FanclubChatController runs on. Each calls the library.
 */
public final class CommonOps {
    /** Compose's RectangleShape. */
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    private CommonOps() {
    }

    /** Resolves the composed parts of a modifier in the given composition (Composer.materialize). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * A material3 checkbox that only shows its state (no change callback; the row around it takes the
     * taps), with the default interaction source.
     */
    public static void checkbox(boolean checked, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, null, modifier, enabled, colors, null, composer, changed, 32);
    }

    /** Whether the first len words of x are all zero. */
    public static boolean isZero(int len, int[] x) {
        return Nat.isZero(len, x);
    }

    /** Whether the first len words of x hold the value one. */
    public static boolean isOne(int len, int[] x) {
        return Nat.isOne(len, x);
    }

    /** Whether x is at least y over their first len words. */
    public static boolean isGreaterOrEqual(int[] x, int[] y, int len) {
        return Nat.gte(len, x, y);
    }

    /** z += x over len words; returns the carry. */
    public static int addTo(int[] x, int[] z, int len) {
        return Nat.addTo(len, x, z);
    }

    /** z -= x over len words; returns the borrow (0 or -1). */
    public static int subtractFrom(int[] x, int[] z, int len) {
        return Nat.subFrom(len, x, z);
    }

    /** z = x + y over len words; returns the carry. */
    public static int addModulusInto(int len, int[] x, int[] y, int[] z) {
        return Nat.add(len, x, y, z);
    }
}
