/*
 * Shared MenuItemType constant with import value private_to_this and no error flag. Its display
 * text is private followed by an inline block-comment note.
 */
package unnamed;

public final class PrivateToThisModifier extends MenuItemType{
    public static final PrivateToThisModifier PRIVATE_TO_THIS = new PrivateToThisModifier("private_to_this", false);

    @Override
    public final String toDisplayString() {
        return "private/*private to this*/";
    }

    public PrivateToThisModifier(String importValue, boolean isError) {
        super(importValue, isError);
    }
}
