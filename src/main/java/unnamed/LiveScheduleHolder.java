/*
 * Holds one live schedule as four delegated values (id, start, title and user), each kept in its
 * own slot object. The static array lists the matching property references in that order. Every
 * setValue call passes the reference at the index for its slot, so the array order and those
 * indices must change together. setSchedule copies all four fields from a schedule into the slots.
 */
package unnamed;

import tv.quasalia.service.data.LiveSchedule;
import tv.quasalia.service.data.User;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LiveScheduleHolder extends SnapshotDriver {
   public static final KProperty[] $$delegatedProperties;
   public UserSelectListener binding;
   public final ValueSlot idValue = new ValueSlot(new int[]{137}, 5);
   public final SlotValueHolder startValue = new SlotValueHolder(new int[]{302}, 6);
   public final ValueDispatcher titleValue = new ValueDispatcher(new int[]{329}, 3, false);
   public final ValueSlot userValue = new ValueSlot(new int[]{338}, 6);

   static {
      EventPropertyRef idProperty = new EventPropertyRef(LiveScheduleHolder.class, "id", "getId()J", 0);
      PropertyReferenceFactory factory = PropertyReflection.factory;
      // Index 0 is id, 1 is start, 2 is title and 3 is user.
      $$delegatedProperties = new KProperty[]{factory.wrapBound(idProperty), FragmentEffectUtils.createInjectionBinding(LiveScheduleHolder.class, "start", "getStart()J", 0, factory), FragmentEffectUtils.createInjectionBinding(LiveScheduleHolder.class, "title", "getTitle()Ljava/lang/String;", 0, factory), FragmentEffectUtils.createInjectionBinding(LiveScheduleHolder.class, "user", "getUser()Ltv/quasalia/service/data/User;", 0, factory)};
   }

   public final long getStart() {
      // Unboxes the stored value, so this throws a NullPointerException if the slot still holds
      // null.
      return ((Number)this.startValue.value).longValue();
   }

   public final User getUser() {
      return (User)this.userValue.value;
   }

   public final void setSchedule(LiveSchedule schedule) {
      this.idValue.setValue(this, $$delegatedProperties[0], schedule.getId());
      this.startValue.setValue(this, $$delegatedProperties[1], schedule.getStart());
      this.titleValue.setValue(this, $$delegatedProperties[2], schedule.getTitle());
      this.idValue.setValue(this, $$delegatedProperties[0], schedule.getId());
      this.userValue.setValue(this, $$delegatedProperties[3], schedule.getUser());
   }
}
