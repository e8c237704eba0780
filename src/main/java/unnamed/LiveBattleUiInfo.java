package unnamed;

import java.util.List;

import tv.quasalia.service.data.livebattle.LiveBattlePlayerInfo;

/**
 * Snapshot of one battle. totalPoints, remainingMillis, remainingSeconds and hasStarted are
 * derived once in the constructor. equals, hashCode and toString leave them out, since they follow
 * from the other fields.
 */
public final class LiveBattleUiInfo {
    public final long liveBattleId;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final boolean isFinished;
    public final boolean isResultAnnounced;
    public final Long winnerUserId;
    public final int megaphoneCount;
    public final LiveBattlePlayerInfo myPlayerInfo;
    public final LiveBattlePlayerInfo opponentPlayerInfo;
    public final List myTopContributors;
    public final List opponentTopContributors;
    public final long serverTimestampMillis;
    public final long currentTimeMillis;
    public final long totalPoints;
    public final long remainingMillis;
    public final int remainingSeconds;
    public final boolean hasStarted;

    public LiveBattleUiInfo(long j, long j2, long j3, boolean z, boolean z2, Long l, int i, LiveBattlePlayerInfo battlePlayerInfo, LiveBattlePlayerInfo battlePlayerInfo2, List list, List list2, long j4, long j5) {
        this.liveBattleId = j;
        this.startTimeMillis = j2;
        this.endTimeMillis = j3;
        this.isFinished = z;
        this.isResultAnnounced = z2;
        this.winnerUserId = l;
        this.megaphoneCount = i;
        this.myPlayerInfo = battlePlayerInfo;
        this.opponentPlayerInfo = battlePlayerInfo2;
        this.myTopContributors = list;
        this.opponentTopContributors = list2;
        this.serverTimestampMillis = j4;
        this.currentTimeMillis = j5;
        // Both player infos must be non-null, or the constructor throws.
        this.totalPoints = battlePlayerInfo.getBattlePoint() + battlePlayerInfo2.getBattlePoint();
        // Remaining time is clamped to zero once the end has passed. For example, end 10000 and
        // now 8500 give 1500 ms, which rounds up to 2 seconds.
        long j6 = j3 - j5;
        this.remainingMillis = j6 < 0 ? 0L : j6;
        // A finished battle shows 0 seconds even if its end time is still ahead.
        this.remainingSeconds = z ? 0 : (int) Math.ceil(this.remainingMillis / 1000.0d);
        // The battle counts as started exactly at its start time.
        this.hasStarted = j5 >= j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBattleUiInfo)) {
            return false;
        }
        LiveBattleUiInfo other = (LiveBattleUiInfo) obj;
        // winnerUserId may be null and is compared by value, not by reference.
        return this.liveBattleId == other.liveBattleId && this.startTimeMillis == other.startTimeMillis && this.endTimeMillis == other.endTimeMillis && this.isFinished == other.isFinished && this.isResultAnnounced == other.isResultAnnounced && EqualityUtils.areEqual(this.winnerUserId, other.winnerUserId) && this.megaphoneCount == other.megaphoneCount && this.myPlayerInfo.equals(other.myPlayerInfo) && this.opponentPlayerInfo.equals(other.opponentPlayerInfo) && this.myTopContributors.equals(other.myTopContributors) && this.opponentTopContributors.equals(other.opponentTopContributors) && this.serverTimestampMillis == other.serverTimestampMillis && this.currentTimeMillis == other.currentTimeMillis;
    }

    @Override
    public final int hashCode() {
        int iCombineBooleanHash = FragmentEffectUtils.combineBooleanHash(FragmentEffectUtils.combineBooleanHash(LongFieldUtils.combineLongHash(LongFieldUtils.combineLongHash(Long.hashCode(this.liveBattleId) * 31, 31, this.startTimeMillis), 31, this.endTimeMillis), 31, this.isFinished), 31, this.isResultAnnounced);
        Long l = this.winnerUserId;
        int iWithWinner = (iCombineBooleanHash + (l == null ? 0 : l.hashCode())) * 31;
        int iWithMegaphone = HashCombiner.combineIntHash(this.megaphoneCount, iWithWinner, 31);
        int iWithMyPlayer = (this.myPlayerInfo.hashCode() + iWithMegaphone) * 31;
        int iWithLists = LongFieldUtils.combineLongHash(BufferUtil.combineListHash(BufferUtil.combineListHash((this.opponentPlayerInfo.hashCode() + iWithMyPlayer) * 31, 31, this.myTopContributors), 31, this.opponentTopContributors), 31, this.serverTimestampMillis);
        return Long.hashCode(this.currentTimeMillis) + iWithLists;
    }

    @Override
    public final String toString() {
        StringBuilder sbNewBuilderWithLongAndStrings = FragmentEffectUtils.newBuilderWithLongAndStrings(this.liveBattleId, "LiveBattleUiInfo(liveBattleId=", ", startTimeMillis=");
        sbNewBuilderWithLongAndStrings.append(this.startTimeMillis);
        LongFieldUtils.appendLongField(sbNewBuilderWithLongAndStrings, ", endTimeMillis=", this.endTimeMillis, ", isFinished=");
        ApiUrlBuilder.appendBooleanField(sbNewBuilderWithLongAndStrings, this.isFinished, ", isResultAnnounced=", this.isResultAnnounced, ", winnerUserId=");
        sbNewBuilderWithLongAndStrings.append(this.winnerUserId);
        sbNewBuilderWithLongAndStrings.append(", megaphoneCount=");
        sbNewBuilderWithLongAndStrings.append(this.megaphoneCount);
        sbNewBuilderWithLongAndStrings.append(", myPlayerInfo=");
        sbNewBuilderWithLongAndStrings.append(this.myPlayerInfo);
        sbNewBuilderWithLongAndStrings.append(", opponentPlayerInfo=");
        sbNewBuilderWithLongAndStrings.append(this.opponentPlayerInfo);
        sbNewBuilderWithLongAndStrings.append(", myTopContributors=");
        sbNewBuilderWithLongAndStrings.append(this.myTopContributors);
        sbNewBuilderWithLongAndStrings.append(", opponentTopContributors=");
        sbNewBuilderWithLongAndStrings.append(this.opponentTopContributors);
        sbNewBuilderWithLongAndStrings.append(", serverTimestampMillis=");
        sbNewBuilderWithLongAndStrings.append(this.serverTimestampMillis);
        return AppUtils.appendLongSegment(sbNewBuilderWithLongAndStrings, ", currentTimeMillis=", this.currentTimeMillis, ")");
    }
}
