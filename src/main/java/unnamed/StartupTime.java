/*
 * Immutable value that holds three clock readings, with value equality over all three fields.
 */
package unnamed;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if((other instanceof StartupTime)) {
            // Equal only when all three readings match exactly. Because the class is final, a
            // subclass instance can never match.
            if(this.epochMillis == ((StartupTime)other).epochMillis && this.elapsedRealtime == ((StartupTime)other).elapsedRealtime && this.uptimeMillis == ((StartupTime)other).uptimeMillis) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with the multiplier 1000003, so objects equal in all three
        // fields share a hash code, and swapping field values changes the result.
        return (((Long.valueOf(this.epochMillis).hashCode() ^ 1000003) * 1000003 ^ Long.valueOf(this.elapsedRealtime).hashCode()) * 1000003 ^ Long.valueOf(this.uptimeMillis).hashCode());
    }

    @Override
    public final String toString() {
        return "StartupTime{epochMillis=" + this.epochMillis + ", elapsedRealtime=" + this.elapsedRealtime + ", uptimeMillis=" + this.uptimeMillis + "}";
    }
}
