package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The WebVTT cue parts that NotificationParams' MP4 WebVTT kind reads from 'sttg' and 'payl' boxes.
 * media3's WebvttCueParser keeps its settings and text parsers to its package, so each part is
 * parsed through its public parseCue as a one-cue block (a timing line, then the settings or text).
 */
public final class VttCueParser {
    public static final Pattern CUE_PATTERN = WebvttCueParser.CUE_HEADER_PATTERN;

    private static final String TIMING = "00:00.000 --> 00:00.001";

    private VttCueParser() {
    }

    /** Reads a settings line ("line:0 position:10% align:start") into info's cue builder. */
    public static void parseCueSettings(String settings, CueInfoBuilder info) {
        WebvttCueInfo parsed = parseBlock(TIMING + " " + settings + "\n", Collections.<WebvttCssStyle>emptyList());
        if (parsed != null) {
            info.builder = parsed.cue.buildUpon();
        }
    }

    /** The cue text with its tags (b, i, u, c, v, ruby, entities) turned into spans. */
    public static CharSequence parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
        WebvttCueInfo parsed = parseBlock((id == null ? "" : id + "\n") + TIMING + "\n" + markup + "\n", styles);
        return parsed == null || parsed.cue.text == null ? "" : parsed.cue.text;
    }

    private static WebvttCueInfo parseBlock(String block, List<WebvttCssStyle> styles) {
        return WebvttCueParser.parseCue(new ParsableByteArray(block.getBytes(StandardCharsets.UTF_8)), styles);
    }
}
