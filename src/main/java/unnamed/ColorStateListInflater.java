/*
 * Builds a ColorStateList from a selector XML resource. inflate skips to the first start tag and
 * hands it to parseSelector. For each item element, parseSelector reads a color, an alpha
 * multiplier and an optional L* tone, turns the item's remaining boolean attributes into a state
 * spec, and appends both to growing arrays. A color that points at another color state list is
 * resolved by recursing into inflate and keeping that list's default color. When a tone is given,
 * the color is re-solved in the CAM16 model so it keeps its hue and as much chroma as possible at
 * that lightness.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.tencent.xmagic.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater
{
    /**
     * One TypedValue per thread is reused for resource lookups, so no item allocates its own and
     * threads never share one.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList inflate(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        int type;
        // Event type 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT, so text, comments and
        // other events before the root element are skipped.
        do
        {
            type = parser.next();
        } while (type != 2 && type != 1);
        if (type == 2)
        {
            return parseSelector(resources, parser, attributeSet, theme);
        }
        // A document that contains no element at all ends here.
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList parseSelector(Resources resources, XmlPullParser parser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector"))
        {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are expected one level below the selector; this depth is used both to accept item
        // tags and to recognise the selector's end tag.
        int innerDepth = parser.getDepth() + 1;
        // Both arrays start with room for 20 items and are grown below; only the first listSize
        // slots hold data.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int listSize = 0;
        while (true)
        {
            int type = parser.next();
            // END_DOCUMENT ends parsing even if the selector was never closed.
            if (type == 1)
            {
                break;
            }
            int depth = parser.getDepth();
            // An END_TAG shallower than the item depth is the selector's own closing tag.
            if (depth < innerDepth && type == 3)
            {
                break;
            }
            // Elements nested deeper than the item level are skipped, and so are start tags with
            // any other name.
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item"))
            {
                int[] attrs = ColorStateListItemStyleable.attrs;
                TypedArray typedArray;
                // Without a theme, attributes are resolved against the resources alone, so theme
                // attribute references stay unresolved.
                if (theme == null)
                {
                    typedArray = resources.obtainAttributes(attributeSet, attrs);
                } else
                {
                    typedArray = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                }
                // Index 0 of the styleable holds the item's color; -1 means the value is not a
                // resource reference.
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                if (resourceId != -1)
                {
                    ThreadLocal<TypedValue> threadLocal = typedValueCache;
                    TypedValue value = threadLocal.get();
                    if (value == null)
                    {
                        value = new TypedValue();
                        threadLocal.set(value);
                    }
                    // Passing resolveRefs as true follows references to the final value before its
                    // type is checked.
                    resources.getValue(resourceId, value, true);
                    int valueType = value.type;
                    // TypedValue types 28 to 31 are the integer color types (TYPE_FIRST_COLOR_INT
                    // to TYPE_LAST_COLOR_INT); any other type is treated as an XML resource.
                    if (valueType < 28 || valueType > 31)
                    {
                        // Not a plain color value: the resource is itself a color state list
                        try
                        {
                            XmlResourceParser nestedParser = resources.getXml(resourceId);
                            try
                            {
                                // The recursion uses the same theme, and only the nested list's
                                // default color is kept, not its states.
                                color = inflate(resources, nestedParser, theme).getDefaultColor();
                            } finally
                            {
                                nestedParser.close();
                            }
                        } catch (Exception e)
                        {
                            // If the nested resource cannot be parsed, the plain color value is
                            // read instead, with magenta as the default when none is available.
                            color = typedArray.getColor(0, Color.MAGENTA);
                        }
                    } else
                    {
                        color = typedArray.getColor(0, Color.MAGENTA);
                    }
                } else
                {
                    color = typedArray.getColor(0, Color.MAGENTA);
                }
                float alphaMod;
                // The alpha multiplier comes from index 1, else from index 3, else it is 1.0,
                // which leaves the color's alpha unchanged.
                if (typedArray.hasValue(1))
                {
                    alphaMod = typedArray.getFloat(1, 1.0F);
                } else if (typedArray.hasValue(3))
                {
                    alphaMod = typedArray.getFloat(3, 1.0F);
                } else
                {
                    alphaMod = 1.0F;
                }
                float lStar;
                // Index 2 is read only from API 31 on; otherwise index 4 is used. A value of -1
                // marks an absent tone.
                if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2))
                {
                    lStar = typedArray.getFloat(2, -1.0F);
                } else
                {
                    lStar = typedArray.getFloat(4, -1.0F);
                }
                // The TypedArray is recycled before the attribute loop, which reads the
                // AttributeSet directly.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                for (int index = 0; index < attributeCount; index++)
                {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    // The color, both alpha attributes and lStar are values of the item rather
                    // than states, so they are left out of the spec.
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar)
                    {
                        int nextCount = stateCount + 1;
                        // A state attribute set to false is stored negated. For example, a false
                        // state with id N becomes -N, which StateSet matching reads as "must not
                        // be in that state".
                        if (!attributeSet.getAttributeBooleanValue(index, false))
                        {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextCount;
                    }
                }
                // trimStateSet copies only the first stateCount entries, the ones that were
                // filled.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                // Only tones from 0 to 100 count, so the -1 default fails this test.
                boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;
                if (alphaMod != 1.0F || hasLStar)
                {
                    // Alpha is scaled and rounded, then clamped to 0..255. For example, alpha 255
                    // with multiplier 0.5 gives (int)(127.5 + 0.5) = 128.
                    int alpha = ComposeHelper.clamp((int) (Color.alpha(color) * alphaMod + 0.5F), 0, 255);
                    // The labelled block lets a first-pass success jump past the chroma search
                    // straight to the alpha merge.
                    resolveColor:
                    {
                        if (hasLStar)
                        {
                            Cam16Color cam = Cam16Color.fromColor(color);
                            float hue = cam.hue;
                            float highChroma = cam.chroma;
                            CamViewingConditions viewingConditions = CamViewingConditions.DEFAULT;
                            // Near-gray colors (chroma under 1) and tones that round to 0 or 100
                            // skip the search and use the color built from L* directly.
                            if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0))
                            {
                                float clampedHue;
                                // The hue is clamped into 0..360 before candidates are built.
                                if (hue < 0.0F)
                                {
                                    clampedHue = 0.0F;
                                } else
                                {
                                    clampedHue = Math.min(360.0F, hue);
                                }
                                float lowChroma = 0.0F;
                                float midChroma = highChroma;
                                boolean firstPass = true;
                                Cam16Color answer = null;
                                // Bisect the chroma; for each chroma bisect J until the clipped color has the wanted L*
                                while (Math.abs(lowChroma - highChroma) >= 0.4F)
                                {
                                    float bestDeltaL = 1000.0F;
                                    float highJ = 100.0F;
                                    float lowJ = 0.0F;
                                    float bestDeltaE = 1000.0F;
                                    Cam16Color bestCandidate = null;
                                    // J is bisected over 0..100 until the interval is at most
                                    // 0.01, which takes 14 halvings because 100 / 2^14 is about
                                    // 0.006.
                                    while (Math.abs(lowJ - highJ) > 0.01F)
                                    {
                                        float midJ = (highJ - lowJ) / 2.0F + lowJ;
                                        // The candidate is converted to an sRGB int, which can
                                        // clip it, so the L* check below is done on the clipped
                                        // result.
                                        int clipped = Cam16Color.fromJch(midJ, midChroma, clampedHue).toColor(CamViewingConditions.DEFAULT);
                                        float red = TextViewBinding.linearize(Color.red(clipped));
                                        float green = TextViewBinding.linearize(Color.green(clipped));
                                        float blue = TextViewBinding.linearize(Color.blue(clipped));
                                        // Relative luminance Y is the dot product of the
                                        // linearised channels with the second row of the
                                        // sRGB-to-XYZ matrix, scaled by 1/100 before the L*
                                        // formula.
                                        float[] yRow = TextViewBinding.SRGB_TO_XYZ[1];
                                        float redPart = red * yRow[0];
                                        float redGreenPart = green * yRow[1] + redPart;
                                        float y = (blue * yRow[2] + redGreenPart) / 100.0F;
                                        float clippedLStar;
                                        // The L* formula is linear below the small threshold and
                                        // uses a cube root above it.
                                        if (y <= 0.008856452F)
                                        {
                                            clippedLStar = y * 903.2963F;
                                        } else
                                        {
                                            clippedLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                        }
                                        float deltaL = Math.abs(lStar - clippedLStar);
                                        // A candidate is considered only when its L* is within 0.2
                                        // of the target.
                                        if (deltaL < 0.2F)
                                        {
                                            Cam16Color clippedCam = Cam16Color.fromColor(clipped);
                                            // Rebuilding a color from the clipped color's own J
                                            // and chroma with the requested hue shows how far
                                            // clipping moved it; that distance is measured as a
                                            // CAM16-UCS delta E.
                                            Cam16Color unclippedCam = Cam16Color.fromJch(clippedCam.j, clippedCam.chroma, clampedHue);
                                            float deltaJ = clippedCam.jStar - unclippedCam.jStar;
                                            float deltaA = clippedCam.aStar - unclippedCam.aStar;
                                            float deltaB = clippedCam.bStar - unclippedCam.bStar;
                                            float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                                    0.63) * 1.41);
                                            // A candidate that clipping shifted by more than 1.0
                                            // is rejected; an accepted candidate replaces any
                                            // earlier one.
                                            if (deltaE <= 1.0F)
                                            {
                                                bestDeltaE = deltaE;
                                                bestDeltaL = deltaL;
                                                bestCandidate = clippedCam;
                                            }
                                        }
                                        // Both deltas start at 1000, so this exit happens only
                                        // after an exact match.
                                        if (bestDeltaL == 0.0F && bestDeltaE == 0.0F)
                                        {
                                            break;
                                        }
                                        // J moves toward the target tone: a result that is too
                                        // dark raises the lower bound, otherwise the upper bound
                                        // is lowered.
                                        if (clippedLStar < lStar)
                                        {
                                            lowJ = midJ;
                                        } else
                                        {
                                            highJ = midJ;
                                        }
                                    }
                                    // On the first pass, a candidate found at the full chroma is
                                    // used as it is; otherwise chroma bisection starts at the
                                    // midpoint between 0 and the original chroma.
                                    if (firstPass)
                                    {
                                        if (bestCandidate != null)
                                        {
                                            color = bestCandidate.toColor(viewingConditions);
                                            break resolveColor;
                                        }
                                        midChroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                                        firstPass = false;
                                    } else
                                    {
                                        // On later passes, a chroma with no candidate becomes the
                                        // new upper bound, and a chroma with one becomes the new
                                        // lower bound and the current answer. answer therefore
                                        // ends as the highest chroma that met the tone.
                                        if (bestCandidate == null)
                                        {
                                            highChroma = midChroma;
                                        } else
                                        {
                                            answer = bestCandidate;
                                            lowChroma = midChroma;
                                        }
                                        midChroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                                    }
                                }
                                // If no chroma ever met the tone, the color falls back to one
                                // built from L* alone.
                                if (answer == null)
                                {
                                    color = TextViewBinding.colorFromLStar(lStar);
                                } else
                                {
                                    color = answer.toColor(viewingConditions);
                                }
                            } else
                            {
                                color = TextViewBinding.colorFromLStar(lStar);
                            }
                        }
                    }
                    // The computed alpha replaces the top byte of whichever color was chosen, and
                    // the RGB bits are kept.
                    color = 0xffffff & color | alpha << 24;
                }
                int newSize = listSize + 1;
                int length = colors.length;
                int grownSize = 8;
                // Past 4 items the capacity doubles; for example, 20 filled slots grow to 40.
                if (newSize > length)
                {
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colors, 0, grownColors, 0, listSize);
                    colors = grownColors;
                }
                colors[listSize] = color;
                if (newSize > stateSpecs.length)
                {
                    // The new array keeps the element type of stateSpecs, so it can still hold int
                    // arrays.
                    Class<?> componentType = stateSpecs.getClass().getComponentType();
                    if (listSize > 4)
                    {
                        grownSize = listSize * 2;
                    }
                    Object[] grownStateSpecs = (Object[]) Array.newInstance(componentType, grownSize);
                    System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, listSize);
                    stateSpecs = grownStateSpecs;
                }
                stateSpecs[listSize] = trimmedStateSpec;
                listSize = newSize;
            }
        }
        // Exactly listSize entries are copied, so the ColorStateList gets arrays with no empty
        // slots; a selector with no items gives empty arrays.
        int[] colorArray = new int[listSize];
        int[][] stateSpecArray = new int[listSize][];
        System.arraycopy(colors, 0, colorArray, 0, listSize);
        System.arraycopy(stateSpecs, 0, stateSpecArray, 0, listSize);
        return new ColorStateList(stateSpecArray, colorArray);
    }
}
