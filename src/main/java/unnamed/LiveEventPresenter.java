/*
 * Row presenter for a live event whose row index and event are held in OneShotPropertyDelegate
 * instances; pause and resume do nothing. The static block builds the KProperty handles that
 * setRow and getRow pass to the row delegate, with index 0 being row.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;

public final class LiveEventPresenter implements RowPresenter {
   public static final KProperty[] $$delegatedProperties;
   public final EventDetailsItems owner;
   public final OneShotPropertyDelegate row;
   public final OneShotPropertyDelegate event = new OneShotPropertyDelegate(
      new LiveEvent()
   );

   static {
      EventPropertyRef rowProperty = new EventPropertyRef(LiveEventPresenter.class, "row", "getRow()I", 0);
      PropertyReferenceFactory factory = Reflection.factory;
      $$delegatedProperties = new KProperty[]{
         factory.wrapBound(rowProperty),
         FragmentEffectUtils.createInjectionBinding(LiveEventPresenter.class, "event", "getEvent()Ltv/quasalia/service/data/LiveEvent;", 0, factory)
      };
   }

   public LiveEventPresenter(EventDetailsItems owner) {
      this.owner = owner;
      // -1 is the initial value handed to the row delegate, before any setRow call.
      this.row = new OneShotPropertyDelegate(-1);
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void setRow(int value) {
      KProperty property = $$delegatedProperties[0];
      Integer boxed = value;
      this.row.setValue(this, property, boxed);
   }

   @Override
   public final int getRow() {
      KProperty property = $$delegatedProperties[0];
      // The delegate holds a boxed Integer, so it is read back as a Number and unboxed.
      return ((Number) this.row.getValue(this, property)).intValue();
   }
}
