package unnamed;

/**
 * The binding base of layout view_empty_movie (the androidx generated-binding form), as the including
 * binding (MovieListFragmentBinding) types it; EmptyMovieBinding fills it in.
 */
public abstract class ViewEmptyMovieBinding extends DataBindingBase2 {
    protected ViewEmptyMovieBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setTopMargin(int topMargin);

    public abstract void setBottomMargin(int bottomMargin);
}
