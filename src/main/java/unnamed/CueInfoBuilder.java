package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

/**
 * A WebVTT cue being built: its text and, once a settings box was read, the positioned builder
 * that VttCueParser.parseCueSettings made. Without settings the cue takes WebVTT's defaults.
 */
public final class CueInfoBuilder {
    public CharSequence text;
    Cue.Builder builder;

    public Cue.Builder toCueBuilder() {
        Cue.Builder result = builder != null ? builder : WebvttCueParser.newCueForText("").buildUpon();
        if (text != null) {
            result.setText(text);
        }
        return result;
    }
}
