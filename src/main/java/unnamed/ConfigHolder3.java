/*
 * Holds one ListAdapter2 reference, fixed at construction and exposed as scope.
 */
package unnamed;

public final class ConfigHolder3 {
    public final ListAdapter2 scope;

    public ConfigHolder3(ListAdapter2 listAdapter2) {
        this.scope = listAdapter2;
    }
}
