/*
 * Value key built from ten fields that are set once in the constructor, so it can index a cache by
 * content. equals and hashCode cover the same ten fields, which keeps equal keys in the same hash
 * bucket.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey3
{
    public final MediaSegmentId shadow;
    public final MediaSegmentId border;
    public final long baseTime;
    public final PlaybackTimeline labelStyle;
    public final int maxLines;
    public final long extraSpace;
    public final PlaybackTimeline textStyle;
    public final int padding;
    public final long offsetX;
    public final long offsetY;

    public CacheKey3(long baseTime, PlaybackTimeline labelStyle, int maxLines, MediaSegmentId shadow, long extraSpace, PlaybackTimeline textStyle, int padding, MediaSegmentId border, long offsetX, long offsetY)
    {
        this.baseTime = baseTime;
        this.labelStyle = labelStyle;
        this.maxLines = maxLines;
        this.shadow = shadow;
        this.extraSpace = extraSpace;
        this.textStyle = textStyle;
        this.padding = padding;
        this.border = border;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj != null)
            {
                Class cls = obj.getClass();
                // Exact class match, so only another CacheKey3 can be equal.
                if (CacheKey3.class == cls)
                {
                    CacheKey3 cacheKey3 = (CacheKey3) obj;
                    // The primitives are compared first as the cheap checks. labelStyle is
                    // compared through its own equals, so it is expected to be non-null here.
                    // shadow, textStyle and border go through Objects.equals and may be null on
                    // both sides.
                    if ((this.baseTime == cacheKey3.baseTime) && (this.maxLines == cacheKey3.maxLines) && (this.extraSpace == cacheKey3.extraSpace) && (this.padding == cacheKey3.padding) && (this.offsetX == cacheKey3.offsetX) && (this.offsetY == cacheKey3.offsetY) && (this.labelStyle.equals(cacheKey3.labelStyle)) && (Objects.equals(this.shadow, cacheKey3.shadow)) && (Objects.equals(this.textStyle, cacheKey3.textStyle)) && (Objects.equals(this.border, cacheKey3.border)))
                        return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode()
    {
        // Objects.hash boxes all ten values in a fixed order and treats null as 0, so reordering
        // the arguments changes every hash.
        return Objects.hash(Long.valueOf(this.baseTime), this.labelStyle, Integer.valueOf(this.maxLines), this.shadow, Long.valueOf(this.extraSpace), this.textStyle, Integer.valueOf(this.padding), this.border, Long.valueOf(this.offsetX), Long.valueOf(this.offsetY));
    }
}
