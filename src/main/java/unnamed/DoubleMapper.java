/*
 * Maps a double through one of the two functions in a MapperConfig and keeps the value within the
 * config's min and max; kind decides whether clamping happens before or after mapping.
 */
package unnamed;

public final class DoubleMapper implements DoubleFunction {
    public final int kind;
    public final MapperConfig config;

    public DoubleMapper(MapperConfig mapperConfig, int i) {
        this.kind = i;
        this.config = mapperConfig;
    }

    @Override
    public final double apply(double d) {
        switch (this.kind) {
            // Kind 0 maps first and clamps the output, so the result is always in range. Other
            // kinds clamp the input first and then apply upper, whose result is not clamped: with
            // min 0 and max 1, an input of 5 reaches upper as 1.
            case 0:
                MapperConfig mapperConfig = this.config;
                return MathUtils.clamp(mapperConfig.lower.apply(d), mapperConfig.min, mapperConfig.max);
            default:
                MapperConfig mapperConfig2 = this.config;
                return mapperConfig2.upper.apply(MathUtils.clamp(d, mapperConfig2.min, mapperConfig2.max));
        }
    }
}
