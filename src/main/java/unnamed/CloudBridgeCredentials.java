/*
 * Value object holding a dataset ID, a cloud bridge URL and an access key. Equality, hashing and
 * the text form are all built from those three strings.
 */
package unnamed;

public final class CloudBridgeCredentials {
    public final String datasetID;
    public final String cloudBridgeURL;
    public final String accessKey;

    public CloudBridgeCredentials(String datasetID, String cloudBridgeURL, String accessKey) {
        this.datasetID = datasetID;
        this.cloudBridgeURL = cloudBridgeURL;
        this.accessKey = accessKey;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise all three fields must match. Each field of
        // this object is dereferenced without a null check, so a null field here throws
        // NullPointerException.
        if (this != other) {
            if (other instanceof CloudBridgeCredentials) {
                CloudBridgeCredentials cloudBridgeCredentials = (CloudBridgeCredentials) other;
                if (this.datasetID.equals(cloudBridgeCredentials.datasetID) && this.cloudBridgeURL.equals(cloudBridgeCredentials.cloudBridgeURL) && this.accessKey.equals(cloudBridgeCredentials.accessKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the three fields that equals compares, so equal objects get equal hashes.
        // datasetID's hash is multiplied by 31 before FragmentEffectUtils combines it with
        // cloudBridgeURL.
        return this.accessKey.hashCode() + FragmentEffectUtils.combineStringHash(this.datasetID.hashCode() * 31, 31, this.cloudBridgeURL);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudBridgeCredentials(datasetID=");
        sb.append(this.datasetID);
        sb.append(", cloudBridgeURL=");
        sb.append(this.cloudBridgeURL);
        sb.append(", accessKey=");
        return ContextStringJoiner.joinWithTail(sb, this.accessKey, ')');
    }
}
