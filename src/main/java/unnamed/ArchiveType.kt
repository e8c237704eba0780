package unnamed

/**
 * The kind of archive the official player opens (its "archive_type" extra): a liveview archive
 * (/v4/archive/liveview) or an official series (/v4/archive/official).
 */
enum class ArchiveType {
    LIVEVIEW,
    OFFICIAL
}
