/*
 * Extracts encoder delay and padding from iTunSMPB gapless metadata. readItunSmpb scans metadata
 * entries and hands matching text to parseItunSmpb, which fills both fields and stops the scan on
 * success. Both fields stay -1 when nothing parses.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * Leading space, an ignored 8-hex field, then delay and padding captured as 8-hex groups; e.g.
     * " 00000000 00000840 000001C0" yields delay 2112 and padding 448.
     */
    public static final Pattern ITUNSMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay;
    public int encoderPadding;

    public GaplessInfoParser() {
        this.encoderDelay = -1;
        this.encoderPadding = -1;
    }

    public final boolean parseItunSmpb(String str) {
        Matcher matcher = ITUNSMPB_PATTERN.matcher(str);
        if (matcher.find()) {
            try {
                String strGroup = matcher.group(1);
                int sdkInt = DeviceUtil.sdkInt;
                // Values above 7FFFFFFF overflow int and throw, so the method returns false.
                int delay = Integer.parseInt(strGroup, 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                // Both zero counts as no gapless data: the fields are left untouched and false is
                // returned.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }

    public final void readItunSmpb(MetadataContainer metadata) {
        for (int i = 0; i < metadata.entries.length; i++) {
            MetadataItem entry = metadata.entries[i];
            if (entry instanceof CommentEntry) {
                CommentEntry commentEntry = (CommentEntry) entry;
                // A failed parse keeps scanning, so a later matching entry can still succeed.
                if ("iTunSMPB".equals(commentEntry.description) && parseItunSmpb(commentEntry.text)) {
                    return;
                }
            } else if (entry instanceof InternalEntry) {
                InternalEntry internalEntry = (InternalEntry) entry;
                if ("com.apple.iTunes".equals(internalEntry.domain) && "iTunSMPB".equals(internalEntry.description) && parseItunSmpb(internalEntry.text)) {
                    return;
                }
            }
        }
    }
}
