package unnamed;

/** The content extractor a LazyHolder is built with (TypedHolder2's provider hands one out). */
public interface ContentExtractor {
}
