/*
 * Plain holder of four independent boolean flags, each false until set.
 */
package unnamed;

public final class FlagSet {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
}
