/*
 * Defines fixed age brackets, each storing its minimum and maximum age in an IntPair plus an int
 * color; the AgeBounds getters read back from that pair.
 */
package unnamed;

public enum AgeRange implements AgeBounds {
    Default(-1, -1, -4536876),
    UNDER_29(1, 29, -3092272),
    UNDER_49(30, 49, -4980896),
    /**
     * The brackets are adjacent: 1 to 29, 30 to 49, then 50 up to Integer.MAX_VALUE.
     */
    OVER_50(50, Integer.MAX_VALUE, -38204);

    public final IntPair range;
    public final int color;

    AgeRange(int minAge, int maxAge, int color) {
        this.range = new IntPair(minAge, maxAge);
        this.color = color;
    }

    @Override
    public int getMinAge() {
        return this.range.first;
    }

    @Override
    public int getMaxAge() {
        return this.range.second;
    }
}
