/*
 * Two-argument function whose kind selects one of many conversions. Most kinds take a SaverScope
 * and a Compose text value and turn it into a saveable form: Boolean.FALSE for an unset value, a
 * raw field, a string, or a list whose entries are saved through the matching TextSavers or
 * DefaultSpecs saver, so nested values recurse through their own savers. Position in each list is
 * all that ties an entry to its field, so reordering entries changes the saved format. Other kinds
 * pick a best match from a list, compare int pairs, read sheet or scroll state, call a composable,
 * or ask a PlaybackSource for a leading count.
 */
package unnamed;
import kotlin.reflect.KClass;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.StringAnnotation;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.style.TextMotion;

public final class ValueSerializer implements Function2 {
    /**
     * Set at construction; 0 to 28 map to the cases in invoke, and any other value reaches the
     * PlaybackSource default.
     */
    public final int kind;

    public ValueSerializer(
        int n
    ) {
        this.kind = n;
    }

    @Override
    public final Object invoke(
        Object o,
        Object b
    ) {
        var kind = this.kind;
        // Returned by the composable kinds, which produce no value.
        var unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                var scope = (SaverScope) o;
                var timeUnit = (TextUnit) b;
                var unspecified = TextUnit.UNSPECIFIED;
                // A TextUnit equal to UNSPECIFIED saves as Boolean.FALSE; otherwise the number and
                // its unit type are unpacked from packedValue and saved as a two-entry list.
                if ((timeUnit == null) ? false : TextUnit.equalsRaw(timeUnit.packedValue, unspecified)) {
                    return Boolean.FALSE;
                } else {
                    return ComposeUiUtils2.newArrayListOf(
                        TextUnit.getValue(timeUnit.packedValue),
                        TextSavers.save(
                            new TextUnitType(TextUnit.getType(timeUnit.packedValue)),
                            TextSavers.textUnitTypeSaver,
                            scope
                        )
                    );
                }
            }
            case 1: {
                var scope = (SaverScope) o;
                // The tag is stored raw; the link styles go through linkStyleSaver.
                return ComposeUiUtils2.newArrayListOf(
                    ((LinkAnnotationClickable) b).tag,
                    TextSavers.save(((LinkAnnotationClickable) b).styles, TextSavers.linkStyleSaver, scope)
                );
            }
            case 2: {
                var scope = (SaverScope) o;
                var type = ((TextUnitType) b).type;
                // The two unit-type constants map to 0 and 1; any other type saves as
                // Boolean.FALSE.
                return TextUnitType.equalsRaw(type, 8589934592L)
                        ? Integer.valueOf(0)
                        : (TextUnitType.equalsRaw(type, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE);
            }
            case 3: {
                var scope = (SaverScope) o;
                var coActorState = (TimeoutValue) b;
                // A packed value matching the constant saves as Boolean.FALSE. Otherwise the high
                // and low 32 bits are each reinterpreted as float bits, so a high half of
                // 0x3F800000 and a low half of 0x40000000 give 1.0 and 2.0.
                return ((coActorState) == null ? false : TimeoutValue.equalsRaw(coActorState.packedValue, 9205357640488583168L))
                        ? Boolean.FALSE
                        : ComposeUiUtils2.newArrayListOf(
                                new Float[] {
                                        Float.valueOf(Float.intBitsToFloat(
                                                (int) (((coActorState)).packedValue >> 32))),
                                        Float.valueOf(Float.intBitsToFloat(
                                                (int) (((coActorState)).packedValue & 0xffffffffL)))});
            }
            case 4: {
                var scope = (SaverScope) o;
                var itemWithIndex = (ItemWithIndex) b;
                var it = itemWithIndex.item;

                // The instanceof order decides the type tag; an item of none of these classes goes
                // to throwUnsupported and yields null only if that call returns.
                AnnotationType annotationType;
                if (it instanceof ParagraphStyle) {
                    annotationType = AnnotationType.Paragraph;
                } else if (it instanceof SpanStyle) {
                    annotationType = AnnotationType.Span;
                } else if (it instanceof VerbatimTtsAnnotation) {
                    annotationType = AnnotationType.VerbatimTts;
                } else if (it instanceof UrlAnnotation) {
                    annotationType = AnnotationType.Url;
                } else if (it instanceof LinkAnnotationUrl) {
                    annotationType = AnnotationType.Link;
                } else if (it instanceof LinkAnnotationClickable) {
                    annotationType = AnnotationType.Clickable;
                } else if (it instanceof StringAnnotation) {
                    annotationType = AnnotationType.String;
                } else {
                    ConfigurableDispatcher.throwUnsupported();
                    return null;
                }

                Object obj;
                // The switch runs on the enum's ordinal, so cases 0 to 6 assume AnnotationType
                // declares Paragraph, Span, VerbatimTts, Url, Link, Clickable and String in that
                // order; reordering the enum breaks this mapping.
                switch (annotationType.ordinal()) {
                    case 0: {
                        obj = TextSavers.save((ParagraphStyle) itemWithIndex.item, TextSavers.paragraphStyleSaver, scope);
                        break;
                    }
                    case 1: {
                        obj = TextSavers.save((SpanStyle) itemWithIndex.item, TextSavers.spanStyleSaver, scope);
                        break;
                    }
                    case 2: {
                        obj = TextSavers.save((VerbatimTtsAnnotation) itemWithIndex.item, TextSavers.verbatimTtsAnnotationSaver, scope);
                        break;
                    }
                    case 3: {
                        obj = TextSavers.save((UrlAnnotation) itemWithIndex.item, TextSavers.urlAnnotationSaver, scope);
                        break;
                    }
                    case 4: {
                        obj = TextSavers.save((LinkAnnotationUrl) itemWithIndex.item, TextSavers.linkAnnotationUrlSaver, scope);
                        break;
                    }
                    case 5: {
                        obj = TextSavers.save((LinkAnnotationClickable) itemWithIndex.item, TextSavers.linkAnnotationClickableSaver, scope);
                        break;
                    }
                    case 6: {
                        // Plain string annotations keep their value as is, with no nested saver.
                        obj = ((StringAnnotation) itemWithIndex.item).value;
                        break;
                    }
                    default: {
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return null;
                    }
                }
                // Saved as [type, saved item, start, end, tag]; e.g. a SpanStyle over 2..5 tagged
                // "t" becomes [Span, its saved list, 2, 5, "t"].
                var list = ComposeUiUtils2.newArrayListOf(
                        annotationType,
                        obj,
                        itemWithIndex.start,
                        itemWithIndex.end,
                        itemWithIndex.tag);
                return list;
            }
            case 5: {
                var scope = (SaverScope) o;
                List iterable = ((LocaleList) b).locales;
                // Each locale is saved in order through textLocaleSaver; an empty LocaleList gives
                // an empty list.
                List arrayList = new ArrayList(iterable.size());
                int size = iterable.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(TextSavers.save((TextLocale) iterable.get(i), TextSavers.textLocaleSaver, scope));
                }
                return (Object)arrayList;
            }
            case 6: {
                var scope = (SaverScope) o;
                // A single locale saves as its language tag string.
                return ((TextLocale) b).platformLocale.toLanguageTag();
            }
            case 7: {
                // Alignment, trim and mode are wrapped back into their value classes so each goes
                // through its own saver, in that fixed order.
                var serializer1 = ComposeUiUtils2.newArrayListOf(
                        TextSavers.save(
                                new LineHeightAlignment(((LineHeightStyle) b).alignment),
                                TextSavers.lineHeightAlignmentSaver, (SaverScope) o),
                        TextSavers.save(
                                new LineHeightTrim(((LineHeightStyle) b).trim),
                                TextSavers.lineHeightTrimSaver, (SaverScope) o),
                        TextSavers.save(
                                new LineHeightMode(((LineHeightStyle) b).mode),
                                TextSavers.lineHeightModeSaver, (SaverScope) o));

                return (Object) serializer1;
            }
            case 8: {
                var scope = (SaverScope) o;
                // Kinds 8 to 10 unwrap the raw value of the line-height value classes.
                return (((LineHeightAlignment) b).value);
            }
            case 9: {
                var scope = (SaverScope) o;
                return (((LineHeightTrim) b).value);

            }
            case 10: {
                var scope = (SaverScope) o;
                return (((LineHeightMode) b).value);
            }
            case 11: {
                var scope = (SaverScope) o;
                // A verbatim annotation saves as its verbatim string.
                return (((VerbatimTtsAnnotation) b).verbatim);
            }
            case 12: {
                var scope = (SaverScope) o;
                var value1 = (ParagraphStyle) b;
                // Nine entries in fixed order: alignment, direction, line height, indent, platform
                // style, line-height style, line break, hyphens, text motion. Inline value fields
                // are wrapped in their classes first so their savers accept them.
                return ComposeUiUtils2.newArrayListOf(
                        TextSavers.save(
                                new TextAlign(value1.textAlign), TextSavers.textAlignSaver, scope),
                        TextSavers.save(new TextDirection(value1.textDirection), TextSavers.textDirectionSaver, scope),
                        TextSavers.save(
                                new TextUnit(value1.lineHeight), TextSavers.textUnitSaver, scope),
                        TextSavers.save(
                                value1.textIndent, TextSavers.textIndentSaver, scope),
                        TextSavers.save(
                                value1.platformStyle, DefaultSpecs.platformParagraphStyleSaver, scope),
                        TextSavers.save(
                                value1.lineHeightStyle, TextSavers.lineHeightStyleSaver, scope),
                        TextSavers.save(
                                new LineBreak(value1.lineBreak), DefaultSpecs.lineBreakSaver, scope),
                        TextSavers.save(
                                new Hyphens(value1.hyphens), TextSavers.hyphensSaver, scope),
                        TextSavers.save(
                                value1.textMotion, DefaultSpecs.textMotionSaver, scope));
            }
            case 13: {
                var scope = (SaverScope) o;
                // A URL annotation saves as its url string.
                return (((UrlAnnotation) b).url);
            }
            case 14: {
                var scope = (SaverScope) o;
                // Fourteen entries. The foreground colour comes from textForeground.getColor(),
                // the sixth slot holds the constant -1, and font feature settings are stored raw,
                // while every other field goes through its saver.
                return ComposeUiUtils2.newArrayListOf(
                        TextSavers.save(
                                new ColorValue(((SpanStyle) b).textForeground.getColor()), TextSavers.colorSaver, scope),
                        TextSavers.save(
                                new TextUnit(((SpanStyle) b).fontSize), TextSavers.textUnitSaver, scope),
                        TextSavers.save(((SpanStyle) b).fontWeight, TextSavers.fontWeightSaver, scope),
                        TextSavers.save(((SpanStyle) b).fontStyle, TextSavers.fontStyleSaver, scope),
                        TextSavers.save(((SpanStyle) b).fontSynthesis, TextSavers.fontSynthesisSaver, scope),
                        Integer.valueOf(-1),
                        ((SpanStyle) b).fontFeatureSettings,
                        TextSavers.save(
                                new TextUnit(((SpanStyle) b).letterSpacing), TextSavers.textUnitSaver, scope),
                        TextSavers.save(((SpanStyle) b).baselineShift, TextSavers.baselineShiftSaver, scope),
                        TextSavers.save(((SpanStyle) b).textGeometricTransform, TextSavers.textGeometricTransformSaver, scope),
                        TextSavers.save(((SpanStyle) b).localeList, TextSavers.localeListSaver, scope),
                        TextSavers.save(
                                new ColorValue(((SpanStyle) b).background), TextSavers.colorSaver, scope),
                        TextSavers.save(((SpanStyle) b).textDecoration, TextSavers.textDecorationSaver, scope),
                        TextSavers.save(((SpanStyle) b).shadow, TextSavers.shadowSaver, scope));
            }
            case 15: {
                var style = (SaverScope) o;
                // Default, focused, hovered and pressed styles, each saved with spanStyleSaver in
                // that order.
                return ComposeUiUtils2.newArrayListOf(
                        TextSavers.save(((LinkStyle) b).style, TextSavers.spanStyleSaver, style),
                        TextSavers.save(((LinkStyle) b).focusedStyle, TextSavers.spanStyleSaver, style),
                        TextSavers.save(((LinkStyle) b).hoveredStyle, TextSavers.spanStyleSaver, style),
                        TextSavers.save(((LinkStyle) b).pressedStyle, TextSavers.spanStyleSaver, style));
            }
            case 16: {
                var scope = (SaverScope) o;
                // includeFontPadding is stored raw; the emoji match value is wrapped and saved.
                return ComposeUiUtils2.newArrayListOf(
                        ((PlatformParagraphStyle) b).includeFontPadding,
                        TextSavers.save(new EmojiSupportMatch(((PlatformParagraphStyle) b).emojiSupportMatch), DefaultSpecs.emojiSupportMatchSaver, scope));
            }
            case 17: {
                var scope = (SaverScope) o;
                // Kinds 17, 18 and 20 unwrap a value class to its raw value.
                return (((EmojiSupportMatch) b).value);
            }
            case 18: {
                var scope = (SaverScope) o;
                return (((LineBreak) b).value);
            }
            case 19: {
                var scope = (SaverScope) o;
                // Linearity is saved through its saver; subpixel positioning is stored raw.
                return ComposeUiUtils2.newArrayListOf(
                        TextSavers.save(
                                new TextMotionLinearity(((TextMotion) b).linearity), DefaultSpecs.linearitySaver, scope),
                        ((TextMotion) b).subpixelTextPositioning);
            }
            case 20: {
                var scope = (SaverScope) o;
                return (((TextMotionLinearity) b).value);
            }
            case 21: {
                var scope = (SaverScope) o;
                // The scroll state saves as its current int value.
                return ((ScrollState3) b).currentState.getIntValue();
            }
            case 22: {
                var menuItem = (KClass) o;
                // Passes the class, the result of collectMatching on the list with
                // MatchKeys.DEFAULT, and a ListIndexSelector of kind 1 over the same list to
                // findBest, returning its result as is.
                return Defaults2.findBest(menuItem,
                    Defaults2.collectMatching(MatchKeys.DEFAULT, (List) b, true), new ListIndexSelector((List) b, 1));
            }
            case 23: {
                var menuItem = (KClass) o;
                // Same lookup with a selector of kind 2; a non-null result is converted through
                // MatchResults.toResult and null stays null.
                var res = Defaults2.findBest(menuItem,
                        Defaults2.collectMatching(MatchKeys.DEFAULT, (List) b, true), new ListIndexSelector((List) b, 2));
                return (res != null) ? MatchResults.toResult(res) : null;
            }
            case 24: {
                var scope = (SaverScope) o;
                // Unwraps the anchored state's current value, which holds a MutableState, and
                // returns the SheetState inside it.
                return (SheetState) ((MutableState)
                        (MutableState) ((BottomSheetState) b).anchoredDraggableState.currentValue).getValue();
            }
            case 25: {
                // The Integer argument is only unboxed and its value is not used; the composable
                // receives the result of updateChangedFlags(1).
                var composer = (Composer) o;
                var comp = (Composer) composer;
                ((Integer) b).intValue();
                ComposeHelpers.Preview(ColorResolver.updateChangedFlags(1), comp);
                return unit;
            }
            case 26: {
                // Compares int pairs by how far index 1 lies from 30000, with ties broken by index
                // 0. For example, o = {10, 30000} and b = {5, 24000} give 6000 - 0 = 6000, and o =
                // {15, 30000} and b = {30, 30000} give 30 - 15 = 15.
                int diff = Math.abs(((int[]) b)[1] - 30000) - Math.abs(((int[]) o)[1] - 30000);
                return diff == 0 ? ((int[]) b)[0] - ((int[]) o)[0] : diff;
            }
            case 27: {
                var composer = (Composer) o;
                var comp = (Composer) composer;
                ((Integer) b).intValue();
                // Kinds 27 and 28 call StreamerRankComposables.DefaultSection and MessageText the
                // same way.
                StreamerRankComposables.DefaultSection(ColorResolver.updateChangedFlags(1), comp);
                return unit;
            }
            case 28: {
                var composer = (Composer) o;
                var comp = (Composer) composer;
                ((Integer) b).intValue();
                StreamerRankComposables.MessageText(ColorResolver.updateChangedFlags(1), comp);
                return unit;
            }
            default:{
                // Any kind not listed, including negatives, asks the PlaybackSource in the first
                // argument for its leading count, passing the Integer.
                return (((PlaybackSource) o).getLeadingCount((Integer) b));
            }
        }
    }

    /**
     * Takes the kind from the second argument; the first is not read.
     */
    public ValueSerializer(int ignored, int n) {
        this.kind = n;
    }
}
