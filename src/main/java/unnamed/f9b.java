/*
 * Value holder for a session id string. Equality and hashing depend only on that string, and the
 * string form is SessionDetails(sessionId=...).
 */
package unnamed;

public final class f9b {
   public final String a;

   public f9b(String sessionId) {
      this.a = sessionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // A null id makes equals (unless comparing with itself) and hashCode throw
         // NullPointerException.
         return other instanceof f9b && this.a.equals(((f9b)other).a);
      }
   }

   @Override
   public final int hashCode() {
      return this.a.hashCode();
   }

   @Override
   public final String toString() {
      return ContextStringJoiner.appendClosing(new StringBuilder("SessionDetails(sessionId="), this.a, ')');
   }
}
