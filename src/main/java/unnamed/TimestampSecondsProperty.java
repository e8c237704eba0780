/*
 * A property reference for the seconds getter of Firebase Timestamp. SECONDS is the shared
 * instance.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class TimestampSecondsProperty extends ReflectedProperty1 {
   public static final TimestampSecondsProperty SECONDS = new TimestampSecondsProperty(Timestamp.class, "seconds", "getSeconds()J", 0);

   public TimestampSecondsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // Casts the receiver to Timestamp, so any other type throws ClassCastException, and returns
      // the seconds boxed as a Long.
      return ((Timestamp) receiver).getSeconds();
   }
}
