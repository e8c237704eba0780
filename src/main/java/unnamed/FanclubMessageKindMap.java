/*
 * Builds a table from FanclubMessage.Kind ordinals to switch labels: MOVIE_NEW maps to 1,
 * IMAGE_NEW to 2, and every other kind stays 0. Catching NoSuchFieldError lets the table still be
 * built when either constant is absent at run time.
 */
package unnamed;

import tv.quasalia.service.data.fanclub.FanclubMessage;

public abstract class FanclubMessageKindMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$fanclub$FanclubMessage$Kind;

	static {
        int[] map = new int[FanclubMessage.Kind.values().length];
        try {
            map[FanclubMessage.Kind.MOVIE_NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FanclubMessage.Kind.IMAGE_NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$fanclub$FanclubMessage$Kind = map;
	}
}
