/*
 * Immutable record of one popup notice for a user, with value semantics over all fourteen fields.
 * The constructor passes id, title and link to FieldSupport.checkNotNull, while banner and note
 * have no such check. equals compares every field in declaration order, and hashCode folds the
 * fields in that same order into a running hash with multiplier 31. toString writes them in that
 * order inside PopupNoticeEntity(...), partly through helper methods.
 */
package unnamed;

public final class PopupNoticeEntity {
    public final long userId;
    public final String id;
    public final long start;
    public final long end;
    public final int kind;
    public final int level;
    public final long updated;
    public final String title;
    public final String banner;
    public final String link;
    public final int operationType;
    public final String note;
    public final boolean hasDisplayedInitial;
    public final boolean isReminded;

    public PopupNoticeEntity(long userId, String id, long start, long end, int kind, int level, long updated, String title, String banner, String link, int operationType, String note, boolean hasDisplayedInitial, boolean isReminded) {
        FieldSupport.checkNotNull(id, title, link);
        this.userId = userId;
        this.id = id;
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.level = level;
        this.updated = updated;
        this.title = title;
        this.banner = banner;
        this.link = link;
        this.operationType = operationType;
        this.note = note;
        this.hasDisplayedInitial = hasDisplayedInitial;
        this.isReminded = isReminded;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut returns true before any field is read.
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof PopupNoticeEntity)) {
            return false;
        }
        PopupNoticeEntity entity = (PopupNoticeEntity) other;
        if (userId != entity.userId) {
            return false;
        }
        if (!Equality.areEqual(id, entity.id)) {
            return false;
        }
        if (start != entity.start) {
            return false;
        }
        if (end != entity.end) {
            return false;
        }
        if (kind != entity.kind) {
            return false;
        }
        if (level != entity.level) {
            return false;
        }
        if (updated != entity.updated) {
            return false;
        }
        if (!Equality.areEqual(title, entity.title)) {
            return false;
        }
        if (!Equality.areEqual(banner, entity.banner)) {
            return false;
        }
        if (!Equality.areEqual(link, entity.link)) {
            return false;
        }
        if (operationType != entity.operationType) {
            return false;
        }
        if (!Equality.areEqual(note, entity.note)) {
            return false;
        }
        if (hasDisplayedInitial != entity.hasDisplayedInitial) {
            return false;
        }
        return isReminded == entity.isReminded;
    }

    @Override
    public final int hashCode() {
        // The hash starts from userId's hash times 31, then mixes in id, start and end, each with
        // multiplier 31. Every later step continues the same chain, so the result depends on field
        // order.
        int hash = LongFields.mixLong(LongFields.mixLong(FieldSupport.mixString(Long.hashCode(userId) * 31, 31, id), 31, start), 31, end);
        int withKind = IntFields.mixInt(kind, hash, 31);
        int withTitle = FieldSupport.mixString(LongFields.mixLong(IntFields.mixInt(level, withKind, 31), 31, updated), 31, title);
        String banner = this.banner;
        // banner counts as 0 when null, and the sum is multiplied by 31 before link is mixed in.
        int withLink = FieldSupport.mixString((withTitle + (banner == null ? 0 : banner.hashCode())) * 31, 31, link);
        int withOperation = IntFields.mixInt(operationType, withLink, 31);
        String note = this.note;
        // note is handled like banner: it counts as 0 when null before hasDisplayedInitial is
        // mixed in.
        int withDisplayed = FieldSupport.mixBoolean((withOperation + (note != null ? note.hashCode() : 0)) * 31, 31, hasDisplayedInitial);
        // isReminded's hash is added last, with no further multiply.
        return Boolean.hashCode(isReminded) + withDisplayed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ToStringSupport.startBuilder(userId, "PopupNoticeEntity(userId=", ", id=", id);
        LongFields.appendLong(builder, ", start=", start, ", end=");
        AppendHelper.appendLongInt(builder, end, ", kind=", kind);
        builder.append(", level=");
        builder.append(level);
        builder.append(", updated=");
        builder.append(updated);
        builder.append(", title=");
        builder.append(title);
        FieldSupport.appendStrings(builder, ", banner=", banner, ", link=", link);
        return builder.append(", operationType=").append(operationType).append(", note=").append(note).append(", hasDisplayedInitial=")
                .append(hasDisplayedInitial).append(", isReminded=").append(isReminded).append(")").toString();
    }
}
