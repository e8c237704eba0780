package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaItem2 {
    public static final String CLIPPING_KEY;
    public static final String CUSTOM_CACHE_KEY;
    public static final String DRM_KEY;
    public static final String LIVE_OFFSET_KEY;
    public static final String MEDIA_ID_KEY;
    public static final String STREAM_KEYS_KEY;
    public static final String SUBTITLES_KEY;
    public static final String URI_KEY;
    public final ClippingSettings clippingConfiguration;
    public final String customCacheKey;
    public final UriHolder drmConfiguration;
    public final String mediaId;
    public final long liveTargetOffset;
    public final List streamKeys;
    public final ks5 subtitleConfigurations;
    public final Uri uri;

    static {
        int sdkInt = Util.sdkInt;
        // Keys are field indexes written in base 36, giving "0" to "7". An index of 10 or more
        // would give letters, e.g. 10 becomes "a". Renumbering a field changes its key string.
        URI_KEY = Integer.toString(0, 36);
        MEDIA_ID_KEY = Integer.toString(1, 36);
        CLIPPING_KEY = Integer.toString(2, 36);
        DRM_KEY = Integer.toString(3, 36);
        STREAM_KEYS_KEY = Integer.toString(4, 36);
        CUSTOM_CACHE_KEY = Integer.toString(5, 36);
        SUBTITLES_KEY = Integer.toString(6, 36);
        LIVE_OFFSET_KEY = Integer.toString(7, 36);
    }

    public MediaItem2(Uri uri, String str, ClippingSettings clippingConfiguration, UriHolder drmConfiguration, List streamKeys, String customCacheKey, ks5 subtitleConfigurations, long liveTargetOffset) {
        this.uri = uri;
        this.mediaId = StringNormalizer.normalize(str);
        this.clippingConfiguration = clippingConfiguration;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        ImmutableListBuilder builder = ks5.j();
        // Each subtitle's fields are copied one by one into a new builder. A null subtitle list
        // throws here. An empty list adds nothing.
        for (int i = 0; i < subtitleConfigurations.size(); i++) {
            SubtitleConfig subtitle = (SubtitleConfig) subtitleConfigurations.get(i);
            SubtitleBuilder subtitleBuilder = new SubtitleBuilder();
            subtitleBuilder.uri = subtitle.uri;
            subtitleBuilder.mimeType = subtitle.mimeType;
            subtitleBuilder.language = subtitle.language;
            subtitleBuilder.selectionFlags = subtitle.selectionFlags;
            subtitleBuilder.roleFlags = subtitle.roleFlags;
            subtitleBuilder.label = subtitle.label;
            subtitleBuilder.id = subtitle.id;
            builder.add(new Subtitle(subtitleBuilder));
        }
        builder.build();
        this.liveTargetOffset = liveTargetOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 mediaItem2 = (MediaItem2) obj;
        // uri, streamKeys and subtitleConfigurations are dereferenced directly and must be
        // non-null. The other object fields may be null.
        return this.uri.equals(mediaItem2.uri) && Objects.equals(this.mediaId, mediaItem2.mediaId) && Objects.equals(this.clippingConfiguration, mediaItem2.clippingConfiguration) && Objects.equals(this.drmConfiguration, mediaItem2.drmConfiguration) && this.streamKeys.equals(mediaItem2.streamKeys) && Objects.equals(this.customCacheKey, mediaItem2.customCacheKey) && this.subtitleConfigurations.equals(mediaItem2.subtitleConfigurations) && this.liveTargetOffset == mediaItem2.liveTargetOffset;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0 to the hash.
        int hashCode = this.uri.hashCode() * 31;
        String str = this.mediaId;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        ClippingSettings clipping = this.clippingConfiguration;
        int hashCode3 = (hashCode2 + (clipping == null ? 0 : clipping.hashCode())) * 31;
        UriHolder drm = this.drmConfiguration;
        int hashCode4 = (this.streamKeys.hashCode() + ((hashCode3 + (drm == null ? 0 : drm.hashCode())) * 31)) * 31;
        String str2 = this.customCacheKey;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Only the low 32 bits of liveTargetOffset are used. Offsets that differ by a multiple of
        // 2^32 hash alike, e.g. 5 and 2^32 + 5.
        return ((int) ((this.subtitleConfigurations.hashCode() + ((hashCode4 + i) * 31)) * 31 * 31)) + ((int) this.liveTargetOffset);
    }
}
