/*
 * Animates view attribute values along a wave whose amplitudes, frequency and offset are
 * interpolated between keyframes. setup turns each keyframe into a row of its values plus two
 * curve numbers at a position taken from its key, then fits curveFit over all rows. update samples
 * that fit at the current position, advances the phase by elapsed time and frequency, and writes
 * amplitude times sin(phase) plus offset for each value to the view. setup must run before update,
 * because it allocates the arrays and curveFit.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class WaveKeyFrameSet extends WaveCycleSet {
    public String attributeName;
    public SparseArray keyFrameValues;
    public SparseArray keyFrameCurves;
    public float[] phaseValues;
    public float[] outputValues;

    @Override
    public final boolean update(float position, long time, FloatCache cache, View view) {
        curveFit.evaluate(position, phaseValues);

        float[] values = phaseValues;
        // The last two fitted entries are the curve numbers setup appends to each row: curve[0]
        // gives the frequency and curve[1] the offset.
        float frequency = values[values.length - 2];
        float offset = values[values.length - 1];
        long elapsed = time - this.lastTime;

        // NaN marks an unset phase, which is seeded from the cached float for attributeName and
        // falls back to 0 when that is NaN too.
        if (Float.isNaN(this.phase)) {
            this.phase = cache.getFloat(view, this.attributeName);
            if (Float.isNaN(this.phase)) {
                this.phase = 0.0f;
            }
        }

        // Advance the wave phase by the elapsed nanoseconds, wrapped to [0, 1)
        float cycle = (float) ((elapsed * 1e-09 * frequency + this.phase) % 1.0);
        // Elapsed time is in nanoseconds: with frequency 2 and 250000000 ns elapsed, a phase of
        // 0.1 becomes 0.25 × 2 + 0.1 = 0.6.
        this.phase = cycle;
        this.lastTime = time;
        float sin = (float) Math.sin((double) (cycle * 6.2831855f));
        this.changing = false;

        int idx = 0;
        while (true) {
            float[] output = this.outputValues;
            if (idx >= output.length) {
                break;
            }

            // Only the first valueCount fitted entries are amplitudes, since outputValues is two
            // shorter than phaseValues; any nonzero amplitude marks the set as changing.
            this.changing = (this.phaseValues[idx] != 0.0f) | this.changing;
            output[idx] = (this.phaseValues[idx] * sin) + offset;
            idx++;
        }

        i52 attribute = (i52) this.keyFrameValues.valueAt(0);
        PreconditionChecks.applyValues(attribute, view, this.outputValues);

        // A nonzero frequency keeps the result true even when every amplitude is zero.
        if (frequency != 0.0f) {
            this.changing = true;
        }
        return this.changing;
    }

    @Override
    public final void setup(int curveType) {
        SparseArray sparseArray = this.keyFrameValues;
        int count = sparseArray.size();
        // Every row is sized from c() of the first keyframe, plus two slots for the curve numbers.
        int valueCount = ((i52) sparseArray.valueAt(0)).c();
        double[] positions = new double[count];
        this.phaseValues = new float[valueCount + 2];
        this.outputValues = new float[valueCount];
        double[][] points = (double[][]) Array.newInstance(double.class, new int[]{count, valueCount + 2});

        for (int idx = 0; idx < count; idx++) {
            int key = sparseArray.keyAt(idx);
            i52 attribute = (i52) sparseArray.valueAt(idx);
            float[] curve = (float[]) this.keyFrameCurves.valueAt(idx);

            // Keys are scaled by 0.01, so key 50 becomes position 0.5.
            positions[idx] = ((double) key) * 0.01d;
            attribute.b(this.phaseValues);

            int valueIdx = 0;
            while (true) {
                float[] phase = this.phaseValues;
                if (valueIdx >= phase.length) {
                    break;
                }
                // Copies all valueCount + 2 entries of phaseValues into the row; the last two are
                // then overwritten with curve[0] and curve[1].
                points[idx][valueIdx] = (double) phase[valueIdx];
                valueIdx++;
            }

            double[] row = points[idx];
            row[valueCount] = (double) curve[0];
            row[valueCount + 1] = (double) curve[1];
        }

        this.curveFit = UiBuilders.createCurveFit(curveType, positions, points);
    }
}
