package unnamed;

/**
 * A merged class: in the binding classes (LiveRoomFragmentBinding, FragmentAppNavigationBinding)
 * it is the layouts a binding layout includes (androidx IncludedLayouts), built as new ParseSettings(count, 23).
 */
public class ParseSettings extends IncludedLayoutSpec {
    public ParseSettings(int bindingCount, int kind) {
        super(bindingCount, kind);
    }
}
