/*
 * Abstract metric base that adds two nullable Long values, both null until set, on top of
 * MetricBase.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKMetric;

import java.util.Objects;

public abstract class MetricValueBase extends MetricBase {
   private Long valueFirst;
   private Long valueSecond;

   public MetricValueBase(Sdk$SDKMetric.b builder) {
      // Objects.requireNonNull rejects a null builder with NullPointerException before the
      // superclass receives it.
      super(Objects.requireNonNull(builder));
   }

   public final Long getValueFirst() {
      return this.valueFirst;
   }

   public final Long getValueSecond() {
      return this.valueSecond;
   }

   public final void setValueFirst(Long l) {
      this.valueFirst = l;
   }

   public final void setValueSecond(Long l) {
      this.valueSecond = l;
   }
}
