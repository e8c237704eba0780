package unnamed;

/**
 * The receiver of a binding's click callbacks (the data-binding compiler's
 * OnClickListener.Listener): BindingClickListener hands on the source id of the clicked view.
 */
public interface DataBindingListener {
    void onBindingClick(int sourceId);
}
