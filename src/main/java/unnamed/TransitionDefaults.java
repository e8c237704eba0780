/*
 * Interface constant DEFAULT: one shared TaggedObject built with argument 27.
 */
package unnamed;

public interface TransitionDefaults {
    TaggedObject DEFAULT = new TaggedObject(27);
}
