/*
 * Value object that pairs a list of files with an optional organisation id; equality, hashing and
 * the text form use both fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends ApiUrlBuilder {
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object o) {
        if(o != this) {
            if(o instanceof ApiUrlBuilder) {
                FilesPayload other = (FilesPayload)(ApiUrlBuilder)o;
                List otherFiles = other.files;
                if(this.files.equals(otherFiles)) {
                    String otherOrgId = other.orgId;
                    String orgId = this.orgId;
                    // orgId may be null, and two null ids count as equal; files must not be null.
                    if(orgId == null ? otherOrgId == null : orgId.equals(otherOrgId)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, the files hash is XORed with 1000003 and then multiplied by 1000003, and
        // the result is XORed with the orgId hash, or with 0 when orgId is null.
        int filesHash = (this.files.hashCode() ^ 1000003) * 1000003;
        String orgId = this.orgId;
        return (orgId == null ? 0 : orgId.hashCode()) ^ filesHash;
    }

    @Override
    public final String toString() {
        // Produces text of the form FilesPayload{files=..., orgId=...}.
        return StringBuilderUtils.appendLast(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }
}
