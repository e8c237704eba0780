/*
 * An immutable link annotation that pairs a URL with a style and has no interaction listener;
 * equality and hashing use both fields, and the style may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkAnnotationUrl extends LinkAnnotation {

    public final LinkStyle style;

    public final String url;

    public LinkAnnotationUrl(String u, LinkStyle s) {
        url = u;
        style = s;
    }

    public static LinkAnnotationUrl copyWithStyle(LinkAnnotationUrl annotation, LinkStyle newStyle) {
        String url = annotation.url;
        // These calls throw NullPointerException on a null argument, though the url read above
        // already does so.
        annotation.getClass();
        annotation.getClass();
        return new LinkAnnotationUrl(url, newStyle);
    }

    @Override
    public final LinkInteractionListener getLinkInteractionListener() {
        return null;
    }

    @Override
    public final LinkStyle getStyles() {
        return style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkAnnotationUrl)) return false;

        LinkAnnotationUrl that = (LinkAnnotationUrl) obj;
        return url.equals(that.url) && Intrinsics.areEqual(style, that.style);
    }

    @Override
    public final int hashCode() {
        // The url hash times 31, plus the style hash (0 for a null style), is multiplied by 31
        // again.
        int result = url.hashCode() * 31;
        result = result + (style != null ? style.hashCode() : 0);
        return result * 31;
    }

    @Override
    public final String toString() {
        // Only the url is printed, not the style.
        return ContextStringJoiner.appendClosing(new StringBuilder("LinkAnnotation.Url(url="), url, ')');
    }
}
