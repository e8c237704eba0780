/*
 * Holds two shared key paths, ef and nm/v, plus four mr children and a ColorHolder source.
 */
package unnamed;

public final class FieldPathKeys {
    public static final StringList efPath = StringList.P0("ef");
    public static final StringList nmvPath = StringList.P0("nm", "v");
    public mr childOne;
    public mr childTwo;
    public mr childThree;
    public mr childFour;
    public ColorHolder source;
}
