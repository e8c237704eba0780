/*
 * Base insets implementation for a WindowInsetsCompat2 wrapper. Every query returns an empty value
 * (Insets2.NONE, false or null), and the max and gesture getters defer to getSystemWindowInsets.
 * Consume calls hand back the wrapped impl, while the setters and hooks do nothing. equals and
 * hashCode compare the results of five overridable getters, so any two WindowInsetsImpl objects
 * with equal results are equal. CONSUMED is built once in the static initializer for the running
 * SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsImpl {
    public static final WindowInsetsCompat2 CONSUMED;
    public final WindowInsetsCompat2 impl;

    public boolean isVisible(int _type) {
        return true;
    }

    public Insets2 getInsets(int _typeMask) {
        return Insets2.NONE;
    }

    public Insets2 getMaxInsets() {
        return getSystemWindowInsets();
    }

    /**
     * Only bit 8 of the mask is checked. Without it the result is Insets2.NONE (mask 7 gives
     * NONE). With it (mask 8 or 9) the call goes to ConfigurableDispatcher.throwIllegalArgument,
     * and null is returned if that call returns.
     */
    public Insets2 getMaxInsetsForIme(int _typeMask) {
        Insets2 insets_;
        if ((_typeMask & 8) == 0) {
            insets_ = Insets2.NONE;
        } else {
            ConfigurableDispatcher.throwIllegalArgument("Unable to query the maximum insets for IME");
            insets_ = null;
        }
        return insets_;
    }

    public Insets2 getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public Insets2 getSystemWindowInsets() {
        return Insets2.NONE;
    }

    public Insets2 getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public Insets2 getTappableElementInsets() {
        return Insets2.NONE;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public WindowInsetsCompat2 consumeSystemWindowInsets() {
        return this.impl;
    }

    public WindowInsetsCompat2 consumeStableInsets() {
        return this.impl;
    }

    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    /**
     * Ignores all four amounts and returns the shared CONSUMED instance.
     */
    public WindowInsetsCompat2 inset(int _left, int _top, int _right, int _bottom) {
        return CONSUMED;
    }

    public WindowInsetsImpl(WindowInsetsCompat2 _impl) {
        this.impl = _impl;
    }

    public void setStableInsets(Insets2 _stableInsets) {
    }

    public void setSystemWindowInsets(Insets2 _systemWindowInsets) {
    }

    public void setInsetsArray(Insets2[] _insetsArray) {
    }

    public void copyWindowDataInto(WindowInsetsCompat2 _dst) {
    }

    public void onAttachedToView(View _view) {
    }

    public void onImplChanged(WindowInsetsCompat2 _impl) {
    }

    public void setVisibility(int _visibility) {
    }

    public WindowInsetsCompat2 consumeDisplayCutout() {
        return this.impl;
    }

    /**
     * Compares isRound, isConsumed, the system-window insets, the tappable-element insets and the
     * display cutout; hashCode below hashes the same five values, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object _other) {
        boolean result_;
        if (this == _other) {
            result_ = true;
        } else if (!(_other instanceof WindowInsetsImpl)) {
            result_ = false;
        } else {
            WindowInsetsImpl other_ = (WindowInsetsImpl)_other;
            result_ = this.isRound() == other_.isRound() && this.isConsumed() == other_.isConsumed() && Objects.equals(this.getSystemWindowInsets(), other_.getSystemWindowInsets()) && Objects.equals(this.getTappableElementInsets(), other_.getTappableElementInsets()) && Objects.equals(this.getDisplayCutout(), other_.getDisplayCutout());
        }

        return result_;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.isRound(), this.isConsumed(), this.getSystemWindowInsets(), this.getTappableElementInsets(), this.getDisplayCutout());
    }

    static {
        // Picks the builder for SDK 34, 30, 29 or older and builds. It then consumes the display
        // cutout, the stable insets and the system-window insets in that order, each step going
        // through the previous result's impl.
        int sdk_ = Build.VERSION.SDK_INT;
        CONSUMED = (sdk_ >= 34 ? new InsetsBuilderApi34() : sdk_ >= 30 ? new InsetsBuilderApi30() : sdk_ >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase())
                .build().impl.consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    }
}
