/*
 * Singleton ChannelSource for the initial state: it reports version 0, returns the shared default
 * EventMovieData as its value, and prints as "Initial". Every InitialState instance equals every
 * other one and hashes to the same constant.
 */
package unnamed;

import tv.quasalia.service.data.EventMovieData;

public final class InitialState extends ChannelSource {
    public static final InitialState INSTANCE = new InitialState();
    public static final EventMovieData DEFAULT = new EventMovieData();

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final EventMovieData getValue() {
        return getDEFAULT();
    }

    @Override
    public final String toString() {
        return "Initial";
    }

    @Override
    public final int hashCode() {
        return -1622223174;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof InitialState;
        }
        return true;
    }

    private EventMovieData getDEFAULT() {
        return DEFAULT;
    }
}
