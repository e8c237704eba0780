/*
 * Immutable pair of a license item's text and URL, with value equality over both fields.
 */
package unnamed;

public final class OssLicenseItem {
    public final String itemInfo;
    public final String url;

    public OssLicenseItem(String str, String str2) {
        this.itemInfo = str;
        this.url = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OssLicenseItem)) {
            return false;
        }
        OssLicenseItem ossLicenseItem = (OssLicenseItem) other;
        // Both fields must be non-null, since equals and hashCode call methods on them directly.
        return this.itemInfo.equals(ossLicenseItem.itemInfo) && this.url.equals(ossLicenseItem.url);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two field hashes as 31 times itemInfo's hash plus url's hash.
        return this.url.hashCode() + (this.itemInfo.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ApiUrlBuilder.concat("OssLicenseItemUiModel(itemInfo=", this.itemInfo, ", url=", this.url, ")");
    }
}
