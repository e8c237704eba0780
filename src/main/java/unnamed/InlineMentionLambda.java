package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The children of a comment's "mention" inline content (compiled form: alternate text, composer, changed): draws
 * the mention label content for the mention [tag], whatever alternate text the text passes.
 */
public final class InlineMentionLambda implements Function3<Object, Object, Object, Object> {
    private final Function3 mentionContent;
    private final String tag;

    public InlineMentionLambda(Function3 mentionContent, String tag) {
        this.mentionContent = mentionContent;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object alternateText, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute((flags & 17) != 16, flags & 1)) {
            mentionContent.invoke(tag, c, 6);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
