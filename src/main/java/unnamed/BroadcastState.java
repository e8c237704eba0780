/*
 * Immutable value describing a broadcast by its streamer rank status, level, live kind and alive
 * flag, with field-by-field equality, a matching hash and a readable string form. copy derives a
 * new instance from an existing one, choosing per field between the passed value and the old one
 * by bits in flags.
 */
package unnamed;

import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.streamerrank.StreamerRankStatus;

public final class BroadcastState extends BaseState {
    public final StreamerRankStatus streamerRankStatus;
    public final int level;
    public final LiveKind kind;
    public final boolean alive;

    public BroadcastState(StreamerRankStatus streamerRankStatus, int level, LiveKind kind, boolean alive) {
        super();
        this.streamerRankStatus = streamerRankStatus;
        this.level = level;
        this.kind = kind;
        this.alive = alive;
    }

    /**
     * Each set bit keeps the old value: bit 1 keeps rank status, bit 2 keeps level and bit 8 keeps
     * alive, while kind is always copied from state. Example: flags 3 keeps rank status and level
     * and takes alive from the argument.
     */
    public static BroadcastState copy(BroadcastState state, StreamerRankStatus rankStatus, int level, boolean alive, int flags) {
        if ((flags & 1) != 0) {
            rankStatus = state.streamerRankStatus;
        }
        if ((flags & 2) != 0) {
            level = state.level;
        }
        LiveKind kind = state.kind;
        if ((flags & 8) != 0) {
            alive = state.alive;
        }
        return new BroadcastState(rankStatus, level, kind, alive);
    }

    @Override
    public final StreamerRankStatus getStreamerRankStatus() {
        return this.streamerRankStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof BroadcastState == false) return false;
        BroadcastState other = (BroadcastState)obj;
        // Rank status is compared null-safely, while kind is compared by reference.
        return Checks.areEqual(this.streamerRankStatus, other.streamerRankStatus)
                && this.level == other.level
                && this.kind == other.kind
                && this.alive == other.alive;
    }

    @Override
    public final int hashCode() {
        // A null rank status contributes 0, and each following field is folded in with multiplier
        // 31, over the same fields equals uses.
        int result = (this.streamerRankStatus == null ? 0 : this.streamerRankStatus.hashCode()) * 31;
        result = HashCodes.mix(this.level, result, 31);
        // kind is dereferenced here, so hashing expects a non-null kind.
        result = (this.kind.hashCode() + result) * 31;
        return Boolean.hashCode(this.alive) + result;
    }

    @Override
    public final String toString() {
        return "Broadcast(streamerRankStatus=" + this.streamerRankStatus + ", level=" + this.level + ", kind=" + this.kind + ", alive=" + this.alive + ')';
    }
}
