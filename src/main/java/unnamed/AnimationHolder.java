package unnamed;

/**
 * A merged class: in the binding classes (FanclubInfoBinding, MovieListBinding, ...) it is the
 * layouts a binding layout includes (androidx IncludedLayouts), built as new AnimationHolder(count, 23).
 */
public class AnimationHolder extends IncludedLayoutSpec {
    public AnimationHolder(int bindingCount, int kind) {
        super(bindingCount, kind);
    }

    /** Its player-slot owner's form (DispatchTask2): the current state node (a SlotState) and the listeners (a PayloadListener). */
    public Object state;
    public Object listeners;
}
