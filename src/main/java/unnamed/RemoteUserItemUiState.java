/*
 * Immutable state for one remote user's item: an integer point, an optional live battle point and
 * an optional icon path. Equality, hashing and the string form all cover exactly these three
 * fields.
 */
package unnamed;

public final class RemoteUserItemUiState {
   public final int point;
   public final Integer liveBattlePoint;
   public final String iconPath;

   public RemoteUserItemUiState(int point, Integer liveBattlePoint, String iconPath) {
      this.point = point;
      this.liveBattlePoint = liveBattlePoint;
      this.iconPath = iconPath;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoteUserItemUiState)) {
         return false;
      } else {
         RemoteUserItemUiState that = (RemoteUserItemUiState)other;
         // The primitive point is compared first; the two nullable fields go through
         // ObjectChecks.areEqual.
         if (this.point != that.point) {
            return false;
         } else if (!ObjectChecks.areEqual(this.liveBattlePoint, that.liveBattlePoint)) {
            return false;
         } else {
            return ObjectChecks.areEqual(this.iconPath, that.iconPath);
         }
      }
   }

   @Override
   public int hashCode() {
      int pointHash = Integer.hashCode(this.point);
      int iconHash = 0;
      Integer liveBattlePoint = this.liveBattlePoint;
      int battleHash;
      // A null battle point contributes 0, as a null icon path does below.
      if (liveBattlePoint == null) {
         battleHash = 0;
      } else {
         battleHash = liveBattlePoint.hashCode();
      }

      String iconPath = this.iconPath;
      if (iconPath != null) {
         iconHash = iconPath.hashCode();
      }

      // Each field is folded in with a multiplier of 31; for point 5 with both nullable fields
      // null the result is (5 * 31 + 0) * 31 + 0 = 4805.
      return (pointHash * 31 + battleHash) * 31 + iconHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RemoteUserItemUiState(point=");
      builder.append(this.point);
      builder.append(", liveBattlePoint=");
      builder.append(this.liveBattlePoint);
      builder.append(", iconPath=");
      builder.append(this.iconPath);
      builder.append(")");
      return builder.toString();
   }
}
