package unnamed;

/**
 * Written from its caller StartCutinData (in no file of the tree): a cut-in's data with its priority.
 */
public interface Prioritized {
    int getPriority();
}
