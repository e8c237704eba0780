/*
 * Accumulates a nullable long on top of BaseMetric: addValue adds to it, markTime overwrites it
 * with the current time, and getValue reports 0 while it is unset.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKMetric;

public final class MetricCounter extends BaseMetric {
    private Long value;

    public MetricCounter(Sdk$SDKMetric.b builder) {
        super(builder);
    }

    public final void addValue(long value) {
        var existingValue = this.value;
        // A null total counts as 0, so a first addValue(5) stores 5.
        this.value = (existingValue != null ? existingValue : 0L) + value;
    }

    public final Long getValueBoxed() {
        return value;
    }

    @Override
    public long getValue() {
        var value = this.value;
        if (value != null) {
            return value;
        }
        return 0L;
    }

    public final void markTime() {
        value = System.currentTimeMillis();
    }

    public final void setValue(Long value) {
        this.value = value;
    }
}
