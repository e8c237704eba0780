/*
 * Lookup table from a LiveComment.Type ordinal to a switch case number. USER_COMMENT maps to 1 and
 * every other type stays 0.
 */
package unnamed;

import tv.quasalia.service.data.LiveComment;

public abstract class CommentTypeSwitchMap2 {
    public static final int[] $SwitchMap$tv$quasalia$service$data$LiveComment$Type;

    static {
        int[] mapping = new int[LiveComment.Type.values().length];
        // Catching NoSuchFieldError lets class setup finish with that slot left at 0 if the
        // constant is absent at run time.
        try {
            mapping[LiveComment.Type.USER_COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$tv$quasalia$service$data$LiveComment$Type = mapping;
    }
}
