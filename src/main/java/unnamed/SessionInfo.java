/*
 * Immutable record of one session: two session ids, an index, an event time, a data collection
 * status, and a Firebase installation id and token. equals, hashCode and toString cover all seven
 * fields. The constructor passes sessionId, firstSessionId and firebaseAuthToken to
 * FragmentEffectUtils.requireNonNullStrings. equals and hashCode call methods on
 * dataCollectionStatus and firebaseInstallationId directly, so a null in either throws
 * NullPointerException there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthToken;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SessionInfo) {
            SessionInfo sessionInfo = (SessionInfo) obj;
            // sessionId, firstSessionId and firebaseAuthToken are compared through Intrinsics.areEqual. The
            // other objects use their own equals, and the numbers use ==. All seven fields take
            // part, matching hashCode.
            return Intrinsics.areEqual(this.sessionId, sessionInfo.sessionId) && Intrinsics.areEqual(this.firstSessionId, sessionInfo.firstSessionId) && this.sessionIndex == sessionInfo.sessionIndex && this.eventTimestampUs == sessionInfo.eventTimestampUs && this.dataCollectionStatus.equals(sessionInfo.dataCollectionStatus) && this.firebaseInstallationId.equals(sessionInfo.firebaseInstallationId) && Intrinsics.areEqual(this.firebaseAuthToken, sessionInfo.firebaseAuthToken);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order: sessionId times 31 combined with firstSessionId, then
        // sessionIndex, then eventTimestampUs through d71.g, with 31 passed to each helper. Then
        // it adds dataCollectionStatus's hash, multiplies by 31, combines firebaseInstallationId,
        // and finally adds firebaseAuthToken's hash.
        return this.firebaseAuthToken.hashCode() + FragmentEffectUtils.combineStringHash((this.dataCollectionStatus.hashCode() + d71.g(HashCombiner.combineInt(this.sessionIndex, FragmentEffectUtils.combineStringHash(this.sessionId.hashCode() * 31, 31, this.firstSessionId), 31), 31, this.eventTimestampUs)) * 31, 31, this.firebaseInstallationId);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionInfo(sessionId=");
        sb2.append(this.sessionId);
        sb2.append(", firstSessionId=");
        sb2.append(this.firstSessionId);
        sb2.append(", sessionIndex=");
        sb2.append(this.sessionIndex);
        sb2.append(", eventTimestampUs=");
        sb2.append(this.eventTimestampUs);
        sb2.append(", dataCollectionStatus=");
        sb2.append(this.dataCollectionStatus);
        sb2.append(", firebaseInstallationId=");
        sb2.append(this.firebaseInstallationId);
        // The label reads firebaseAuthenticationToken although the field is firebaseAuthToken, so
        // the text shows the longer name.
        sb2.append(", firebaseAuthenticationToken=");
        // The token and ')' are passed to ContextStringJoiner.appendClosing, whose result is the
        // returned string.
        return ContextStringJoiner.appendClosing(sb2, this.firebaseAuthToken, ')');
    }

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthToken) {
        FragmentEffectUtils.requireNonNullStrings(sessionId, firstSessionId, firebaseAuthToken);
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthToken = firebaseAuthToken;
    }
}
