package unnamed;

/**
 * One registered conversion from an input class to an output class (TypedHolder2's keyed lists:
 * findAssignableTypes).
 */
public final class ClassMapping {
    public final Class inputClass;
    public final Class outputClass;

    public ClassMapping(Class inputClass, Class outputClass) {
        this.inputClass = inputClass;
        this.outputClass = outputClass;
    }
}
