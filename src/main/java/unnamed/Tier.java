/*
 * Age tiers, each pairing a range stored in an IntPair with two color ints and an icon resource
 * id. getMinAge reads the range's first value and getMaxAge its second. Default uses -1 for both
 * bounds. OVER_50 takes Integer.MAX_VALUE as its upper bound, so no age lies above it.
 */
package unnamed;

public enum Tier implements AgeBounds {
   Default(-1, -1),
   UNDER_1(1, 1),
   UNDER_14(2, 14, -1316275, -6625723, 2131231888),
   UNDER_29(15, 29, -364083, -3902987, 2131231891),
   UNDER_49(30, 49, -6624146, -12986904, 2131231890),
   OVER_50(50, Integer.MAX_VALUE, -700766, -11664, 2131231889);

   public final IntPair range;
   public final int bgColor;
   public final int borderColor;
   public final int iconRes;

   private Tier(int minAge, int maxAge, int bgColor, int borderColor, int iconRes) {
      this.range = new IntPair(minAge, maxAge);
      this.bgColor = bgColor;
      this.borderColor = borderColor;
      this.iconRes = iconRes;
   }

   // Default colors and icon
   Tier(int minAge, int maxAge) {
      this(minAge, maxAge, -1972759, -4010537, 2131231887);
   }

   @Override
   public final int getMaxAge() {
      return this.range.second;
   }

   @Override
   public final int getMinAge() {
      return this.range.first;
   }
}
