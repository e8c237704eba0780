/*
 * A concrete request spec that passes all eleven constructor arguments, unchanged and in the same
 * order, to RequestSpecBase and adds no behavior of its own.
 */
package unnamed;
import kotlin.Pair;

public final class DefaultRequestSpec extends RequestSpecBase {

    public DefaultRequestSpec(ScrollableNode context, ItemCollection activity, int entity,
                              RequestOptions viewModelHolder7, boolean tokenString, AnnotationOwner account,
                              TransitionDefaults imageSource, ItemNode imageViewModel, int loggerId,
                              boolean dialogViewModelHolder5, Pair range) {
        super(context, activity,
                entity, viewModelHolder7, tokenString, account,
                imageSource, imageViewModel, loggerId,
                dialogViewModelHolder5, range);
    }

}
