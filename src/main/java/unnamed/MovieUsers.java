/*
 * A KeyBase identified only by an event id: two instances with the same id are equal and hash the
 * same through Long.hashCode, so they can stand in for each other as map keys.
 */
package unnamed;

public final class MovieUsers extends KeyBase {
   public final long eventId;

   public MovieUsers(long eventId) {
      this.eventId = eventId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MovieUsers)) {
         return false;
      } else {
         MovieUsers users = (MovieUsers)other;
         return this.eventId == users.eventId;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.eventId);
   }

   @Override
   public final String toString() {
      return ContextStringJoiner.join(this.eventId, "MovieUsers(eventId=", ")");
   }
}
