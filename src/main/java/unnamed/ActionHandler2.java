package unnamed;

/**
 * The receiver of a binding's click callbacks (the data-binding compiler's
 * OnClickListener.Listener): IndexedClickListener hands on the source id of the clicked view.
 */
public interface ActionHandler2 {
    void onItemClick(int sourceId);
}
