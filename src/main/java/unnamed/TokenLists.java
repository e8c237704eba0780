/*
 * Holds three fixed lists of short string tokens, with two, four and five entries.
 */
package unnamed;

public abstract class TokenLists {
    public static final StringList primaryTokens = StringList.of("s", "a");
    public static final StringList secondaryTokens = StringList.of("s", "e", "o", "r");
    public static final StringList tertiaryTokens = StringList.of("fc", "sc", "sw", "t", "o");
}
