/*
 * ClientInfo value whose client type is always ANDROID_FIREBASE and whose only data is the v90
 * android client info. Equality, hash and string form all build on that fixed type plus the v90.
 */
package unnamed;

public final class fa0 extends cq1 {
   public final v90 a;

   public fa0(v90 androidClientInfo) {
      this.a = androidClientInfo;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof cq1) {
            cq1 clientInfo = (cq1)other;
            bq1 clientType = bq1.ANDROID_FIREBASE;
            if (clientType.equals(clientType)) {
               v90 otherInfo = ((fa0)clientInfo).a;
               if (this.a.equals(otherInfo)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the fixed type's hash with the info's hash using the multiplier 1000003, so two
      // instances with equal info hash alike.
      return (bq1.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003 ^ this.a.hashCode();
   }

   @Override
   public final String toString() {
      return "ClientInfo{clientType=" + bq1.ANDROID_FIREBASE + ", androidClientInfo=" + this.a + "}";
   }
}
