/*
 * Reads one text document object from reader into a TextStyleData. reader.H matches each key
 * against PROPERTY_KEYS, and the matching index selects which field is filled. Fields start at
 * defaults: null text and font, zero sizes, tracking and colors, justification 3 and
 * strokeOverFill true. Each key that appears overwrites its default, and unknown keys are passed
 * over. Only the box position and box size, each read as two numbers, are multiplied by scale; all
 * other numbers are stored as read.
 */
package unnamed;

import android.graphics.PointF;

public final class TextDocumentParser implements z4d {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * Order matters: switch cases 0 to 12 follow the positions in this list, so inserting or
     * reordering keys shifts which field each key fills.
     */
    public static final StringList PROPERTY_KEYS = StringList.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    // Reads one text document object; each index of PROPERTY_KEYS fills one field.
    @Override
    public final Object k(j76 reader, float scale) {
        reader.e();
        String text = null;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        float strokeWidth = 0.0f;
        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        String fontName = null;
        PointF boxPosition = null;
        PointF boxSize = null;
        boolean strokeOverFill = true;
        // Fallback justification, kept when the key is absent or its value is out of range.
        int justification = 3;
        while (reader.n()) {
            switch (reader.H(PROPERTY_KEYS)) {
                case 0:
                    text = reader.w();
                    break;
                case 1:
                    fontName = reader.w();
                    break;
                case 2:
                    size = (float) reader.s();
                    break;
                case 3:
                    int v = reader.v();
                    // Only 0, 1 and 2 index the three-entry table from d71.G(3); for example, v =
                    // 5 or v = -1 keeps 3.
                    justification = (v > 2 || v < 0) ? 3 : d71.G(3)[v];
                    break;
                case 4:
                    tracking = reader.v();
                    break;
                case 5:
                    lineHeight = (float) reader.s();
                    break;
                case 6:
                    baselineShift = (float) reader.s();
                    break;
                case 7:
                    fillColor = d86.a(reader);
                    break;
                case 8:
                    strokeColor = d86.a(reader);
                    break;
                case 9:
                    // Stroke width, like size, line height and baseline shift, is not multiplied
                    // by scale.
                    strokeWidth = (float) reader.s();
                    break;
                case 10:
                    strokeOverFill = reader.o();
                    break;
                case 11:
                    reader.a();
                    // Arguments are evaluated left to right, so the first number is x; for
                    // example, [10, 20] with scale 2 gives PointF(20, 40).
                    boxPosition = new PointF(((float) reader.s()) * scale, ((float) reader.s()) * scale);
                    reader.h();
                    break;
                case 12:
                    reader.a();
                    boxSize = new PointF(((float) reader.s()) * scale, ((float) reader.s()) * scale);
                    reader.h();
                    break;
                default:
                    // An unknown key is passed over with J and then K before the next key is read.
                    reader.J();
                    reader.K();
                    break;
            }
        }
        reader.j();
        TextStyleData textStyleData = new TextStyleData();
        textStyleData.text = text;
        textStyleData.fontName = fontName;
        textStyleData.size = size;
        textStyleData.justification = justification;
        textStyleData.tracking = tracking;
        textStyleData.lineHeight = lineHeight;
        textStyleData.baselineShift = baselineShift;
        textStyleData.fillColor = fillColor;
        textStyleData.strokeColor = strokeColor;
        textStyleData.strokeWidth = strokeWidth;
        textStyleData.strokeOverFill = strokeOverFill;
        textStyleData.boxPosition = boxPosition;
        textStyleData.boxSize = boxSize;
        return textStyleData;
    }
}
