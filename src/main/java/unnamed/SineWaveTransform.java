/*
 * Adds a corner segment: starts at rotation times xFactor with angles 180 and 90, then draws a
 * line.
 */
package unnamed;

public final class SineWaveTransform extends ComposeUiUtils2 {
    @Override
    public final void applyEasingCurve(CornerPath renderEffect, float rotation, float xFactor) {
        renderEffect.start(rotation * xFactor, 180.0f, 90.0f);
        // Since sin 90° is 1 and sin 0° is 0, rotation 2 and xFactor 3 give a line to (6, 0).
        renderEffect.lineTo((float) (Math.sin(Math.toRadians((double) 90.0f)) * ((double) xFactor) * ((double) rotation)), (float) (Math.sin(Math.toRadians((double) 0.0f)) * ((double) xFactor) * ((double) rotation)));
    }
}
