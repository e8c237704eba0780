package unnamed;

/**
 * The layouts included in a binding layout (androidx ViewDataBinding.IncludedLayouts, with the
 * app's argument order); DataBindingBase2.mapBindings reads it.
 */
public class IncludedLayoutSpec {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayoutSpec(int bindingCount, int kind) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
        this.layouts[index] = layouts;
        this.indexes[index] = indexes;
        this.layoutIds[index] = layoutIds;
    }
}
