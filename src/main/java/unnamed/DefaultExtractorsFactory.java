/*
 * Builds the ordered array of extractors that are tried on a media source. The type inferred from
 * the Content-Type header comes first, then the type inferred from the URI, then every other type
 * in formatOrder, each type number being expanded at most once. addExtractors maps a type number
 * to one or more extractors, passing on seekingEnabled, flags, tsFormats and the shared
 * subtitleParserFactory. Two type numbers rely on extension loaders that may return nothing.
 * createExtractors is synchronized and writes tsFormats lazily.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    // order in which file types are tried after the ones inferred from the headers and the URI
    public static final int[] formatOrder;
    /**
     * Loader consulted for type 4; its result may be null.
     */
    public static final ExtensionExtractorLoader primaryFactory;
    /**
     * Loader consulted for type 15; its result may be null.
     */
    public static final ExtensionExtractorLoader secondaryFactory;
    public int flags;
    public SubtitleParserFactory subtitleParserFactory;
    /**
     * True by default; when false, several extractors receive a non-zero flag value (1, 2, 16 or
     * 32 depending on the extractor).
     */
    public boolean seekingEnabled;
    public FormatList tsFormats;

    static {
        formatOrder = new int[]{5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
        primaryFactory = new ExtensionExtractorLoader(new ExtensionLookup(13));
        secondaryFactory = new ExtensionExtractorLoader(new ExtensionLookup(14));
    }

    public DefaultExtractorsFactory() {
        this.subtitleParserFactory = new SubtitleParserFactory();
        this.seekingEnabled = true;
    }

    public final void addExtractors(final int n, final ArrayList list) {
        // A type number without a case adds nothing to the list.
        switch (n) {
            case 16: {
                list.add(new AviExtractor(!seekingEnabled ? 1 : 0, subtitleParserFactory));
                return;
            }
            case 15: {
                // When the loader yields nothing, type 15 contributes no extractor.
                final Extractor extractor = DefaultExtractorsFactory.secondaryFactory.load();
                if (extractor != null) {
                    list.add(extractor);
                    return;
                }
                return;
            }
            case 14: {
                list.add(new JpegExtractor(this.flags));
                return;
            }
            case 12: {
                list.add(new WavExtractor());
                return;
            }
            case 11: {
                // tsFormats defaults to FormatList.EMPTY on first use; this field write happens
                // inside the synchronized createExtractors.
                if (tsFormats == null) {
                    tsFormats = FormatList.EMPTY;
                }
                list.add(new TsExtractor(1, !seekingEnabled ? 1 : 0, subtitleParserFactory, new TimestampAdjuster(0L), new TsPayloadReaderFactory(0, tsFormats)));
                return;
            }
            case 10: {
                list.add(new PsExtractor());
                return;
            }
            case 9: {
                list.add(new OggExtractor());
                return;
            }
            case 8: {
                final SubtitleParserFactory parserFactory = this.subtitleParserFactory;
                int n2;
                if (seekingEnabled) {
                    n2 = 0;
                }
                else {
                    n2 = 32;
                }
                // Type 8 adds two extractors, the fragmented variant first, each with its own flag
                // value when seeking is disabled.
                list.add(new FragmentedMp4Extractor(parserFactory, n2, null, FormatList.EMPTY));
                int n3 = 0;
                if (!seekingEnabled) {
                    n3 = 16;
                }
                list.add(new Mp4Extractor(this.subtitleParserFactory, n3));
                return;
            }
            case 7: {
                list.add(new Mp3Extractor(0));
                return;
            }
            case 6: {
                final SubtitleParserFactory parserFactory2 = this.subtitleParserFactory;
                int n4 = 2;
                if (seekingEnabled) {
                    n4 = 0;
                }
                list.add(new MatroskaExtractor(parserFactory2, n4));
                return;
            }
            case 5: {
                list.add(new FlvExtractor());
                return;
            }
            case 4: {
                final Object[] args = {0};
                // When the loader yields nothing, the built-in FlacExtractor is used instead.
                final Extractor extractor2 = DefaultExtractorsFactory.primaryFactory.load(args);
                if (extractor2 != null) {
                    list.add(extractor2);
                    return;
                }
                list.add(new FlacExtractor());
                return;
            }
            case 3: {
                list.add(new AmrExtractor());
                return;
            }
            case 2: {
                list.add(new AdtsExtractor(0));
                return;
            }
            case 1: {
                list.add(new Ac4Extractor());
                return;
            }
            case 0: {
                list.add(new Ac3Extractor());
                return;
            }
            case 17: {
                list.add(new SingleImageExtractor(1));
                return;
            }
            case 19: {
                list.add(new SingleImageExtractor(0));
                return;
            }
            case 18: {
                list.add(new ImageBoxExtractor(2));
                return;
            }
            case 20: {
                list.add(new ImageBoxExtractor(1));
                return;
            }
            case 21: {
                list.add(new ImageBoxExtractor(0));
            }
        }
    }

    @Override
    public final synchronized Extractor[] createExtractors(final Uri uri, final Map map) {
        final int[] formatOrder = DefaultExtractorsFactory.formatOrder;
        final int n = 21;
        final ArrayList list = new ArrayList(n);
        final List list2 = (List) map.get("Content-Type");
        // Only the first Content-Type value is used; a missing or empty list passes null, and -1
        // means no type was inferred.
        final int n2 = FileTypeDetector.inferFromMimeType(list2 != null && !list2.isEmpty() ? (String) list2.get(0) : null);
        if (n2 != -1) {
            this.addExtractors(n2, list);
        }
        final int u = FileTypeDetector.inferFromUri(uri);
        // The URI type is skipped when it equals the header type, so that type is not expanded
        // twice.
        if (u != -1 && u != n2) {
            this.addExtractors(u, list);
        }
        // Example: header and URI both give 8, so the list starts with the two MP4 extractors, and
        // the loop skips 8 among its 21 entries.
        for (int i = 0; i < n; ++i) {
            final int n3 = formatOrder[i];
            if (n3 != n2 && n3 != u) {
                this.addExtractors(n3, list);
            }
        }
        return (Extractor[]) list.toArray(new Extractor[list.size()]);
    }

    @Override
    public final synchronized Extractor[] createDefaultExtractors() {
        // With no headers, the header-based type is -1; the result then follows what inferFromUri
        // returns for an empty URI, and then formatOrder.
        return this.createExtractors(Uri.EMPTY, new HashMap<String, List<String>>());
    }
}
