/*
 * Maps each LiveArchiveCommentType ordinal to a switch case number: GAME_OPEN to 1,
 * MISSION_SERIES_COMPLETION to 2, and every other ordinal to 0.
 */
package unnamed;

import tv.quasalia.service.data.livearchive.comment.LiveArchiveCommentType;

public abstract class CommentTypeSwitchMap
{
    public static final int[] $SwitchMap$tv$quasalia$service$data$livearchive$comment$LiveArchiveCommentType;

    static {
        int[] ordinals = new int[LiveArchiveCommentType.values().length];
        // NoSuchFieldError is swallowed, so a constant missing at run time keeps its entry at 0.
        try {
            ordinals[LiveArchiveCommentType.GAME_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveArchiveCommentType.MISSION_SERIES_COMPLETION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$livearchive$comment$LiveArchiveCommentType = ordinals;
    }
}
