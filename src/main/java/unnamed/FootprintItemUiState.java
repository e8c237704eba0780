/*
 * Immutable state for one footprint list item: key, id, date label, optional profile image and
 * user name, user level, VIP rank, and new and follow flags. equals, hashCode and toString all
 * cover the same nine fields. Two states with identical field values are therefore equal and hash
 * alike.
 */
package unnamed;

import tv.quasalia.service.data.VipRank;
import kotlin.jvm.internal.Intrinsics;

public final class FootprintItemUiState {
    /**
     * key, dateLabel and vipRank are dereferenced directly in equals and hashCode, so they must be
     * non-null. profileImageUrl and userName are compared null-safely in equals.
     */
    public final String key;
    public final long id;
    public final String dateLabel;
    public final String profileImageUrl;
    public final String userName;
    public final int userLevel;
    public final VipRank vipRank;
    public final boolean isNew;
    public final boolean isFollow;

    public FootprintItemUiState(String key, long id, String dateLabel, String profileImageUrl, String userName, int userLevel, VipRank vipRank, boolean isNew, boolean isFollow) {
        this.key = key;
        this.id = id;
        this.dateLabel = dateLabel;
        this.profileImageUrl = profileImageUrl;
        this.userName = userName;
        this.userLevel = userLevel;
        this.vipRank = vipRank;
        this.isNew = isNew;
        this.isFollow = isFollow;
    }

    @Override
    public boolean equals(Object object0) {
        // Fields are checked in declaration order, and the first mismatch returns false. An object
        // of any other class is never equal, while the same instance is equal without any field
        // checks.
        if(this != object0) {
            if(object0 instanceof FootprintItemUiState) {
                if(!this.key.equals(((FootprintItemUiState)object0).key)) {
                    return false;
                }
                if(this.id != ((FootprintItemUiState)object0).id) {
                    return false;
                }
                if(!this.dateLabel.equals(((FootprintItemUiState)object0).dateLabel)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.profileImageUrl, ((FootprintItemUiState)object0).profileImageUrl)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.userName, ((FootprintItemUiState)object0).userName)) {
                    return false;
                }
                if(this.userLevel != ((FootprintItemUiState)object0).userLevel) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.vipRank, ((FootprintItemUiState)object0).vipRank)) {
                    return false;
                }
                if(this.isNew != ((FootprintItemUiState)object0).isNew) {
                    return false;
                }
                if(this.isFollow != ((FootprintItemUiState)object0).isFollow) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from key's hash times 31 and then mixes in id, dateLabel,
        // profileImageUrl, userName, userLevel, vipRank and isNew in that order, passing 0x1F to
        // each helper. A null profileImageUrl contributes 0. isFollow's hash is added last, with
        // no further multiply.
        int hash = FragmentEffectUtils.combineStringHash(ExceptionsKt.combineLongHash(this.key.hashCode() * 0x1F, 0x1F, this.id), 0x1F, this.dateLabel);
        String imageUrl = this.profileImageUrl;
        int withUserName = FragmentEffectUtils.combineStringHash((hash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 0x1F, 0x1F, this.userName);
        int withLevel = HashCombiner.combineIntHash(this.userLevel, withUserName, 0x1F);
        int withNew = FragmentEffectUtils.combineBooleanHash((this.vipRank.hashCode() + withLevel) * 0x1F, 0x1F, this.isNew);
        return Boolean.hashCode(this.isFollow) + withNew;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("FootprintItemUiState(key=");
        stringBuilder0.append(this.key);
        stringBuilder0.append(", id=");
        stringBuilder0.append(this.id);
        // The text lists every field in declaration order as name=value pairs after
        // "FootprintItemUiState(" and ends with ")". Null strings print as they come from the
        // append helpers.
        FragmentEffectUtils.appendFourStrings(stringBuilder0, ", dateLabel=", this.dateLabel, ", profileImageUrl=", this.profileImageUrl);
        ExceptionsKt.appendStringAndInt(stringBuilder0, ", userName=", this.userName, ", userLevel=", this.userLevel);
        stringBuilder0.append(", vipRank=");
        stringBuilder0.append(this.vipRank);
        stringBuilder0.append(", isNew=");
        stringBuilder0.append(this.isNew);
        stringBuilder0.append(", isFollow=");
        stringBuilder0.append(this.isFollow);
        stringBuilder0.append(")");
        return stringBuilder0.toString();
    }
}
