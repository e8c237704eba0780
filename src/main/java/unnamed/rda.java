/*
 * Implements v22 by delegation: every default method passes its arguments unchanged to the v22
 * returned by getConfig and returns that object's result.
 */
package unnamed;

import java.util.Set;

public interface rda extends v22 {
    @Override
    default Object a(ia0 option, Object value) {
        return getConfig().a(option, value);
    }

    @Override
    default Set b() {
        return getConfig().b();
    }

    @Override
    default Set c(ia0 option) {
        return getConfig().c(option);
    }

    @Override
    default boolean d(ia0 option) {
        return getConfig().d(option);
    }

    @Override
    default u22 f(ia0 option) {
        return getConfig().f(option);
    }

    @Override
    default Object h(ia0 option) {
        return getConfig().h(option);
    }

    @Override
    default Object i(ia0 option, u22 priority) {
        return getConfig().i(option, priority);
    }

    @Override
    default void j(xd matcher) {
        getConfig().j(matcher);
    }

    /**
     * Called again on each delegated call; a null return makes that call throw
     * NullPointerException.
     */
    v22 getConfig();
}
