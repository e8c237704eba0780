/*
 * Parses an animated path-like property from a JSON stream. parseTransform reads an object whose
 * "k" entry holds shape keyframes and whose "x" and "y" entries are read into skewAngle and
 * rotation. If "k" was present, its PathValue is returned; otherwise skewAngle and rotation are
 * combined into a SplitPathValue. An "x" or "y" value whose token is 6 is skipped and causes a
 * composition warning.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ShapeParsers {
    public static final PendingPostQueue PROPERTY_NAMES = PendingPostQueue.of("k", "x", "y");

    public static AnimatedValue parseTransform(JsonStreamReader reader, AnimationComposition composition) {
        reader.beginObject();
        PathValue shapes = null;
        FloatValue rotation = null;
        byte unsupported = 0;
        FloatValue skewAngle = null;

        while(reader.peek() != 4) {
            // selectName yields the position in PROPERTY_NAMES, so 0, 1 and 2 stand for "k", "x"
            // and "y". Any other key is skipped together with its value.
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    shapes = parseShapes(reader, composition);
                    break;
                case 1:
                    if (reader.peek() != 6) {
                        skewAngle = ViewUtils2.createRangeSeries(reader, composition, true);
                    } else {
                        reader.skipValue();
                        unsupported = 1;
                    }
                    break;
                case 2:
                    if (reader.peek() != 6) {
                        rotation = ViewUtils2.createRangeSeries(reader, composition, true);
                    } else {
                        reader.skipValue();
                        unsupported = 1;
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        // The warning is added at most once, however many values were skipped.
        if (unsupported != 0) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // When "k" is present it takes precedence, and any "x" or "y" values that were read are
        // discarded.
        if (shapes != null) {
            return shapes;
        }
        return new SplitPathValue(skewAngle, rotation);
    }

    public static PathValue parseShapes(JsonStreamReader reader, AnimationComposition composition) {
        ArrayList list = new ArrayList<>();
        // When peek is 1, the value is read as an array of keyframes. Anything else is read as a
        // single point wrapped in one keyframe.
        if (reader.peek() == 1) {
            reader.beginArray();

            while(reader.hasNext()) {
                boolean startsObject = reader.peek() == 3;
                float scale = PathUtils.getDisplayDensity();
                DialogShape shape = DialogShape.INSTANCE;
                // Each array element is scaled by the display density, and startsObject is set
                // when the element begins with token 3.
                KeyframeEntry keyframe = KeyframeParser.parse(reader, composition, scale, shape, startsObject, false);
                list.add(new PathKeyframeEntry(composition, keyframe));
            }

            reader.endArray();
            // End frames are set only after the whole array has been read and closed.
            KeyframeLinker.setEndFrames(list);
        } else {
            list.add(new KeyframeEntry(PointReader.read(reader, PathUtils.getDisplayDensity())));
        }

        return new PathValue(list);
    }
}
