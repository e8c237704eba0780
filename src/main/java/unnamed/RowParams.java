package unnamed;

/** A list row's parameters (BindingViewHolder.params): target holds the row's TargetHolder. */
public final class RowParams {
    public Object target;
}
