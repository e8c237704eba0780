package unnamed;

/**
 * Listener that ignores every item selection.
 */
public final class EmptyEventListener extends ModifierNode implements ItemListener {
    @Override
    public final void onItemSelected(ToggleTarget toggle) {
    }
}
