/*
 * Precomputes one shared set of color-appearance viewing conditions from ComposeState's white
 * point, luminance and cat matrix. The static block runs once at class load. It maps the white
 * point through the matrix, then derives a clamped adaptation degree, per-channel discount
 * factors, a luminance level factor and compressed white responses. The results are stored in
 * DEFAULT.
 */
package unnamed;

public final class CamViewingConditions {

    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float backgroundInduction;
    public final float chromaticInduction;
    public final float surroundFactor;
    public final float discountingFactor;
    public final float[] rgbDiscount;
    public final float luminanceLevelFactor;
    public final float luminanceLevelRoot;
    public final float nonlinearityExponent;

    public CamViewingConditions(
            float adaptingLuminance,
            float achromaticResponse,
            float backgroundInduction,
            float chromaticInduction,
            float surroundFactor,
            float discountingFactor,
            float[] rgbDiscount,
            float luminanceLevelFactor,
            float luminanceLevelRoot,
            float nonlinearityExponent) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.backgroundInduction = backgroundInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundFactor = surroundFactor;
        this.discountingFactor = discountingFactor;
        this.rgbDiscount = rgbDiscount;
        this.luminanceLevelFactor = luminanceLevelFactor;
        this.luminanceLevelRoot = luminanceLevelRoot;
        this.nonlinearityExponent = nonlinearityExponent;
    }

    public static final CamViewingConditions DEFAULT;

    static {
        // Transform white to spectral response
        float[] whitePoint = ComposeState.whitePoint;
        float awr = (float) (ComposeState.getLuminance() * 63.66197723675813 / 100.0);
        float[][] cat = ComposeState.cat;
        // Each of rw, gw and bw is one row of cat multiplied by the white point.
        float rw = cat[0][0] * whitePoint[0] + cat[0][1] * whitePoint[1] + cat[0][2] * whitePoint[2];
        float gw = cat[1][0] * whitePoint[0] + cat[1][1] * whitePoint[1] + cat[1][2] * whitePoint[2];
        float bw = cat[2][0] * whitePoint[0] + cat[2][1] * whitePoint[1] + cat[2][2] * whitePoint[2];

        // Adaptation degree, clamped to [0, 1]. For example, awr = 50 gives exp(-1) ≈ 0.368, times
        // 0.2777778 ≈ 0.102, so d ≈ 0.898.
        float f = 1.0f * (1.0f - ((float) Math.exp((-awr - 42.0f) / 92.0f) * 0.2777778f));
        float d = f > 1.0f ? 1.0f : (f < 0.0f ? 0.0f : f);
        // Each channel factor blends full adaptation (100 / channel when d = 1) with none (1 when
        // d = 0).
        float dr = d * (100.0f / rw) + 1.0f - d;
        float dg = d * (100.0f / gw) + 1.0f - d;
        float db = d * (100.0f / bw) + 1.0f - d;
        float[] rgbD = new float[] {dr, dg, db};
        // k falls as awr grows, so fl moves from about awr itself toward the cube-root term.
        float k = 1.0f / (5.0f * awr + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * awr) + (0.1f * k4F * k4F * (float) Math.cbrt(5.0 * awr));
        // n is the luminance relative to the white point's Y, and both z and nbb are derived from
        // it.
        float n = ComposeState.getLuminance() / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
    
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
    
        // The discounted white responses are scaled by fl, raised to 0.42 and compressed as 400x /
        // (x + 27.13). They are then weighted 2 : 1 : 0.05 and multiplied by nbb to give aw.
        float rAF =
                (float) Math.pow(rgbD[0] * fl * rw / 100.0, 0.42);
        float gAF =
                (float) Math.pow(rgbD[1] * fl * gw / 100.0, 0.42);
        float bAF =
                (float) Math.pow(rgbD[2] * fl * bw / 100.0, 0.42);
        float rA = (400.0f * rAF) / (rAF + 27.13f);
        float gA = (400.0f * gAF) / (gAF + 27.13f);
        float bA = (400.0f * bAF) / (bAF + 27.13f);
    
        float aw = ((2.0f * rA) + gA + (0.05f * bA)) * nbb;
    
        // Argument order matters. n fills adaptingLuminance, aw fills achromaticResponse, nbb
        // fills both induction fields, fl^0.25 fills luminanceLevelRoot and z fills
        // nonlinearityExponent, while 0.69 and 1.0 are fixed values.
        DEFAULT = new CamViewingConditions(
            n,
            aw,
            nbb,
            nbb,
            0.69f,
            1.0f,
            rgbD,
            fl,
            (float) Math.pow(fl, 0.25f),
            z);
    }
}
