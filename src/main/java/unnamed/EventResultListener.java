package unnamed;

/**
 * Marker interface that adds no members to ComposeContent's type (a three-argument function).
 */
public interface EventResultListener extends kotlin.jvm.functions.Function3 {

}
