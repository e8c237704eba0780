package unnamed;

/**
 * A merged class: in the binding classes (RenewMoviePublishBinding, ListingBinding, ...) it is the
 * layouts a binding layout includes (androidx IncludedLayouts), built as new jv7(count, 23); I is
 * setIncludes. In ViewModelTask it is kotlin's Ref.ObjectRef: b is the value it holds.
 */
public class jv7 extends IncludedLayoutSpec {
    public Object b;

    public jv7(int bindingCount, int kind) {
        super(bindingCount, kind);
    }

    public void I(int index, int[] indexes, int[] layoutIds, String[] layouts) {
        setIncludes(index, indexes, layoutIds, layouts);
    }
}
