/*
 * Works as one Function1 per kind, with invoke switching on the kind fixed at construction. Kinds
 * that take a list read its entries by position and pass nested saved entries to restore functions
 * held in Converters and DefaultSpecs. They then build the value object, so each list must be laid
 * out in the order these branches read it. Required entries are checked with getClass, which
 * throws NullPointerException on null, while in many branches Boolean.FALSE or null leaves an
 * optional entry null. The remaining kinds wrap primitives, draw shapes, pack or unpack two
 * floats, test values, or look up class metadata.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import tv.quasalia.android.SignupHomeActivity;
import tv.quasalia.android.SignupProfileActivity;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;

public final class TypedValueInvoker implements Function1 {

    /**
     * Chooses the branch in invoke; being final, it makes each instance perform the same function
     * for its whole life.
     */
    public final int kind;

    public TypedValueInvoker(int kind) {

        this.kind = kind;
    }

    // Each kind is a separate function; most restore a value from its saved list or primitive form.
    @Override
    public final Object invoke(Object object) {

        int kind = this.kind;
        // Returned by the branches that act only for their side effect.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Expects [link text, saved link style]; a null list fails here, and a null text
                // fails at the getClass after it.
                object.getClass();
                List list = (List) object;
                Object first = list.get(0);
                String str;
                if (first != null) {
                    str = (String) first;
                } else {
                    str = null;
                }
                str.getClass();
                Object second = list.get(1);
                Converter linkStyleConverter = Converters.LINK_STYLE;
                // Boolean.FALSE or null in the second slot means no style, so TextLink gets null;
                // any other value goes through LINK_STYLE's restore function.
                LinkStyle linkStyle = ValueChecks.areEqual(second, Boolean.FALSE) || second == null
                        ? null
                        : (LinkStyle) ((Function1) linkStyleConverter.restoreFunction).invoke(second);
                return new TextLink(str, linkStyle, null);
            }
            case 1: {
                // Expects three saved entries, restored in order to a FloatValue, an IntValue and
                // a CountValue, whose raw values build the TripleValue; all three are required.
                object.getClass();
                List list = (List) object;
                Object defaultTriple = TripleValue.DEFAULT;
                Object first = list.get(0);
                float defaultFloat = FloatValue.DEFAULT_VALUE;
                ValueConverter floatConverter = Converters.FLOAT_VALUE;
                Boolean falseValue = Boolean.FALSE;
                ValueChecks.areEqual(first, falseValue);
                FloatValue floatValue;
                // Only a null entry skips the restore here, and the getClass that follows then
                // throws for it.
                if (first != null) {
                    floatValue = (FloatValue) floatConverter.restore.invoke(first);
                } else {
                    floatValue = null;
                }
                // A null first entry leaves floatValue null and throws here; the second and third
                // entries are checked the same way.
                floatValue.getClass();
                float f = floatValue.value;
                Object second = list.get(1);
                ValueConverter intConverter = Converters.INT_VALUE;
                ValueChecks.areEqual(second, falseValue);
                IntValue intValue;
                if (second != null) {
                    intValue = (IntValue) intConverter.restore.invoke(second);
                } else {
                    intValue = null;
                }
                intValue.getClass();
                int n = intValue.value;
                Object third = list.get(2);
                ValueConverter countConverter = Converters.COUNT_VALUE;
                ValueChecks.areEqual(third, falseValue);
                CountValue countValue;
                if (third != null) {
                    countValue = (CountValue) countConverter.restore.invoke(third);
                } else {
                    countValue = null;
                }
                countValue.getClass();
                int n2 = countValue.value;
                // Example: entries restoring to FloatValue 1.5, IntValue 3 and CountValue 7
                // produce TripleValue(1.5f, 3, 7).
                return new TripleValue(f, n, n2);
            }
            case 2: {
                // A null argument throws at getClass, and a non-Float argument throws
                // ClassCastException.
                object.getClass();
                float f2 = (Float) object;
                FloatValue.checkValue(f2);
                return new FloatValue(f2);
            }
            case 3: {
                object.getClass();
                // Unboxes the Integer; this kind and kinds 5, 11, 12, 14 and 16 just wrap a single
                // number in their own value type.
                int value = (Integer) object;
                return new IntValue(value);
            }
            case 4: {
                object.getClass();
                // Expects five entries: item kind, saved item, start, end and tag; slots 0 and 2
                // to 4 are read and checked before slot 1 is decoded.
                List list = (List) object;
                Object first = list.get(0);
                Sized sized;
                if (first != null) {
                    sized = (Sized) first;
                } else {
                    sized = null;
                }
                sized.getClass();
                Object startObject = list.get(2);
                Number startNumber;
                if (startObject != null) {
                    startNumber = (Integer) startObject;
                } else {
                    startNumber = null;
                }
                startNumber.getClass();
                // Start and end are copied as given; nothing here checks their order or range.
                int start = startNumber.intValue();
                Object endObject = list.get(3);
                Number endNumber;
                if (endObject != null) {
                    endNumber = (Integer) endObject;
                } else {
                    endNumber = null;
                }
                endNumber.getClass();
                int end = endNumber.intValue();
                Object tagObject = list.get(4);
                String tag;
                if (tagObject != null) {
                    tag = (String) tagObject;
                } else {
                    tag = null;
                }
                // The tag is required like start and end, so a null tag throws before the item
                // kind is looked at.
                tag.getClass();
                ItemWithIndex item;
                // The ordinal of the first entry decides how slot 1 is restored: 0 paragraph
                // block, 1 span style, 2 text content, 3 URL content, 4 URL link, 5 text link, 6
                // plain string. Example: ordinal 6 with slots [kind, "hi", 0, 2, "t"] yields
                // ItemWithIndex(StringContent("hi"), 0, 2, "t").
                switch (sized.ordinal()) {
                    case 0: {
                        Object saved = list.get(1);
                        Converter converter = Converters.PARAGRAPH_BLOCK;
                        ParagraphBlock paragraphBlock;
                        // FALSE or null leaves the block null, which the getClass below turns into
                        // NullPointerException; every item branch requires its item this way.
                        if (ValueChecks.areEqual(saved, Boolean.FALSE) || saved == null) {
                            paragraphBlock = null;
                        } else {
                            paragraphBlock = (ParagraphBlock) ((Function1) converter.restoreFunction).invoke(saved);
                        }
                        paragraphBlock.getClass();
                        item = new ItemWithIndex(paragraphBlock, start, end, tag);
                        break;
                    }
                    case 1: {
                        Object saved = list.get(1);
                        Converter converter = Converters.TEXT_SPAN_STYLE;
                        TextSpanStyle spanStyle;
                        if (ValueChecks.areEqual(saved, Boolean.FALSE) || saved == null) {
                            spanStyle = null;
                        } else {
                            spanStyle = (TextSpanStyle) ((Function1) converter.restoreFunction).invoke(saved);
                        }
                        spanStyle.getClass();
                        item = new ItemWithIndex(spanStyle, start, end, tag);
                        break;
                    }
                    case 2: {
                        Object saved = list.get(1);
                        Converter converter = Converters.TEXT_CONTENT;
                        TextContent textContent;
                        if (ValueChecks.areEqual(saved, Boolean.FALSE) || saved == null) {
                            textContent = null;
                        } else {
                            textContent = (TextContent) ((Function1) converter.restoreFunction).invoke(saved);
                        }
                        textContent.getClass();
                        item = new ItemWithIndex(textContent, start, end, tag);
                        break;
                    }
                    case 3: {
                        Object saved = list.get(1);
                        Converter converter = Converters.URL_CONTENT;
                        UrlContent urlContent;
                        if (ValueChecks.areEqual(saved, Boolean.FALSE) || saved == null) {
                            urlContent = null;
                        } else {
                            urlContent = (UrlContent) ((Function1) converter.restoreFunction).invoke(saved);
                        }
                        urlContent.getClass();
                        item = new ItemWithIndex(urlContent, start, end, tag);
                        break;
                    }
                    case 4: {
                        Object saved = list.get(1);
                        Converter converter = Converters.URL_LINK;
                        UrlLink urlLink;
                        if (ValueChecks.areEqual(saved, Boolean.FALSE) || saved == null) {
                            urlLink = null;
                        } else {
                            urlLink = (UrlLink) ((Function1) converter.restoreFunction).invoke(saved);
                        }
                        urlLink.getClass();
                        item = new ItemWithIndex(urlLink, start, end, tag);
                        break;
                    }
                    case 5: {
                        Object saved = list.get(1);
                        Converter converter = Converters.TEXT_LINK;
                        TextLink textLink;
                        if (ValueChecks.areEqual(saved, Boolean.FALSE) || saved == null) {
                            textLink = null;
                        } else {
                            textLink = (TextLink) ((Function1) converter.restoreFunction).invoke(saved);
                        }
                        textLink.getClass();
                        item = new ItemWithIndex(textLink, start, end, tag);
                        break;
                    }
                    case 6: {
                        Object saved = list.get(1);
                        String content;
                        // The plain-string branch uses no converter; slot 1 is the string itself
                        // and must not be null.
                        if (saved != null) {
                            content = (String) saved;
                        } else {
                            content = null;
                        }
                        content.getClass();
                        StringContent stringContent = new StringContent(content);
                        item = new ItemWithIndex(stringContent, start, end, tag);
                        break;
                    }
                    default:
                        // Any other ordinal goes to Defaults2.throwUnsupportedOperation; null is
                        // returned only if that call returns.
                        Defaults2.throwUnsupportedOperation();
                        item = null;
                        break;
                }
                return item;
            }
            case 5: {
                object.getClass();
                int value = (Integer) object;
                return new CountValue(value);
            }
            case 6: {
                // A null argument reaches requireNonNull and throws NullPointerException; kind 7
                // does the same for URL content.
                String str = object != null ? (String) object : null;
                return new TextContent(Objects.requireNonNull(str));
            }
            case 7: {
                String str = object != null ? (String) object : null;
                return new UrlContent(Objects.requireNonNull(str));
            }
            case 8: {
                object.getClass();
                // Expects nine entries restoring, in order: text align, text direction, size unit,
                // shadow, spacing, triple, index, align value and toggle. Align, direction, size
                // unit, index and align value are required; shadow, spacing, triple and toggle
                // become null for FALSE or null and reach ParagraphBlock as null.
                List list = (List) object;
                Object first = list.get(0);
                ValueConverter alignConverter = Converters.TEXT_ALIGN_SPEC;
                Boolean falseValue = Boolean.FALSE;
                ValueChecks.areEqual(first, falseValue);
                TextAlignSpec textAlignSpec;
                // For align, direction, size unit and align value only null skips the restore, and
                // the getClass after it rejects that null.
                if (first != null) {
                    textAlignSpec = (TextAlignSpec) alignConverter.restore.invoke(first);
                } else {
                    textAlignSpec = null;
                }
                textAlignSpec.getClass();
                int n3 = textAlignSpec.value;
                Object second = list.get(1);
                ValueConverter dirConverter = Converters.TEXT_DIR_SPEC;
                ValueChecks.areEqual(second, falseValue);
                TextDirSpec textDirSpec;
                if (second != null) {
                    textDirSpec = (TextDirSpec) dirConverter.restore.invoke(second);
                } else {
                    textDirSpec = null;
                }
                textDirSpec.getClass();
                int n4 = textDirSpec.value;
                Object third = list.get(2);
                SizeUnitType[] unitTypes = SizeUnit.TYPES;
                ValueConverter sizeUnitConverter = Converters.SIZE_UNIT;
                ValueChecks.areEqual(third, falseValue);
                SizeUnit sizeUnit;
                if (third != null) {
                    sizeUnit = (SizeUnit) sizeUnitConverter.restore.invoke(third);
                } else {
                    sizeUnit = null;
                }
                sizeUnit.getClass();
                // Only the packed long of the size unit is passed on.
                long l2 = sizeUnit.packedValue;
                Object fourth = list.get(3);
                ShadowValue noShadow = ShadowValue.NONE;
                Converter shadowConverter = Converters.SHADOW_VALUE;
                ShadowValue shadowValue = ValueChecks.areEqual(fourth, falseValue) || fourth == null
                        ? null
                        : (ShadowValue) ((Function1) shadowConverter.restoreFunction).invoke(fourth);
                Object fifth = list.get(4);
                boolean fifthIsFalse = ValueChecks.areEqual(fifth, falseValue);
                Converter spacingConverter = DefaultSpecs.SPACING_SPEC;
                SpacingSpec spacingSpec = fifthIsFalse || fifth == null
                        ? null
                        : (SpacingSpec) ((Function1) spacingConverter.restoreFunction).invoke(fifth);
                Object sixth = list.get(5);
                TripleValue defaultTriple = TripleValue.DEFAULT;
                Converter tripleConverter = Converters.TRIPLE_VALUE;
                TripleValue tripleValue = ValueChecks.areEqual(sixth, falseValue) || sixth == null
                        ? null
                        : (TripleValue) ((Function1) tripleConverter.restoreFunction).invoke(sixth);
                Object seventh = list.get(6);
                boolean seventhIsFalse = ValueChecks.areEqual(seventh, falseValue);
                Converter indexConverter = DefaultSpecs.INDEX_VALUE;
                IndexValue indexValue;
                if (seventhIsFalse || seventh == null) {
                    indexValue = null;
                } else {
                    indexValue = (IndexValue) ((Function1) indexConverter.restoreFunction).invoke(seventh);
                }
                // Index is required: a FALSE or null seventh entry leaves it null and throws here,
                // unlike the optional entries around it.
                indexValue.getClass();
                int index = indexValue.value;
                Object eighth = list.get(7);
                ValueConverter alignValueConverter = Converters.ALIGN_VALUE;
                ValueChecks.areEqual(eighth, falseValue);
                AlignValue alignValue;
                if (eighth != null) {
                    alignValue = (AlignValue) alignValueConverter.restore.invoke(eighth);
                } else {
                    alignValue = null;
                }
                alignValue.getClass();
                int align = alignValue.value;
                Object ninth = list.get(8);
                boolean ninthIsFalse = ValueChecks.areEqual(ninth, falseValue);
                Converter toggleConverter = DefaultSpecs.TOGGLE_SPEC;
                ToggleSpec toggleSpec;
                if (ninthIsFalse || ninth == null) {
                    toggleSpec = null;
                } else {
                    toggleSpec = (ToggleSpec) ((Function1) toggleConverter.restoreFunction).invoke(ninth);
                }
                // Arguments follow the list order, with each required spec reduced to its raw int
                // or packed long.
                return new ParagraphBlock(n3, n4, l2, shadowValue, spacingSpec, tripleValue, index, align, toggleSpec);
            }
            case 9: {
                object.getClass();
                // Expects fourteen entries for a span style; slot 5 is never read and null is
                // passed in its constructor position instead.
                List list = (List) object;
                Object first = list.get(0);
                int defaultKind = ColorValue.DEFAULT_KIND;
                Boolean falseValue = Boolean.FALSE;
                ValueChecks.areEqual(first, falseValue);
                ColorValue colorValue;
                // Colors follow a three-way rule: null fails at getClass, Boolean.FALSE gives
                // ColorValue.DEFAULT_VALUE, and any other entry must be an Integer ARGB value
                // converted by Compose's Color. Slot 11 follows the same rule.
                if (first != null) {
                    if (first.equals(falseValue)) {
                        long defaultColor = ColorValue.DEFAULT_VALUE;
                        colorValue = new ColorValue(defaultColor);
                    } else {
                        long color = ColorKt.Color((Integer) first);
                        colorValue = new ColorValue(color);
                    }
                } else {
                    colorValue = null;
                }
                colorValue.getClass();
                long l = colorValue.value;
                Object second = list.get(1);
                SizeUnitType[] unitTypes = SizeUnit.TYPES;
                // One restore function serves both size units, slots 1 and 7, and both are
                // required.
                Function1 sizeUnitRestore = Converters.SIZE_UNIT.restore;
                ValueChecks.areEqual(second, falseValue);
                SizeUnit sizeUnit;
                if (second != null) {
                    sizeUnit = (SizeUnit) sizeUnitRestore.invoke(second);
                } else {
                    sizeUnit = null;
                }
                sizeUnit.getClass();
                long l3 = sizeUnit.packedValue;
                Object third = list.get(2);
                WeightSpec defaultWeight = WeightSpec.DEFAULT;
                Converter weightConverter = Converters.WEIGHT_SPEC;
                // Weight, border, shape, font family, transform, baseline, font and locale all
                // become null for FALSE or null, and may reach TextSpanStyle as null.
                WeightSpec weightSpec = ValueChecks.areEqual(third, falseValue) || third == null
                        ? null
                        : (WeightSpec) ((Function1) weightConverter.restoreFunction).invoke(third);
                Object fourth = list.get(3);
                Converter borderConverter = Converters.BORDER_SPEC;
                BorderSpec borderSpec = ValueChecks.areEqual(fourth, falseValue) || fourth == null
                        ? null
                        : (BorderSpec) ((Function1) borderConverter.restoreFunction).invoke(fourth);
                Object fifth = list.get(4);
                Converter shapeConverter = Converters.SHAPE_SPEC;
                Shape shapeSpec = ValueChecks.areEqual(fifth, falseValue) || fifth == null
                        ? null
                        : (Shape) ((Function1) shapeConverter.restoreFunction).invoke(fifth);
                Object seventh = list.get(6);
                // Slot 6 is the only span entry taken as a plain String, and it may be null.
                String str = seventh != null ? (String) seventh : null;
                Object eighth = list.get(7);
                ValueChecks.areEqual(eighth, falseValue);
                SizeUnit sizeUnit2;
                if (eighth != null) {
                    sizeUnit2 = (SizeUnit) sizeUnitRestore.invoke(eighth);
                } else {
                    sizeUnit2 = null;
                }
                sizeUnit2.getClass();
                long l4 = sizeUnit2.packedValue;
                Object ninth = list.get(8);
                Converter fontFamilyConverter = Converters.FONT_FAMILY_SPEC;
                FontFamilySpec fontFamilySpec = ValueChecks.areEqual(ninth, falseValue) || ninth == null
                        ? null
                        : (FontFamilySpec) ((Function1) fontFamilyConverter.restoreFunction).invoke(ninth);
                Object tenth = list.get(9);
                Converter transformConverter = Converters.TRANSFORM_SPEC;
                TransformSpec transformSpec = ValueChecks.areEqual(tenth, falseValue) || tenth == null
                        ? null
                        : (TransformSpec) ((Function1) transformConverter.restoreFunction).invoke(tenth);
                Object eleventh = list.get(10);
                BaselineSpec noBaseline = BaselineSpec.NONE;
                Converter baselineConverter = Converters.BASELINE_SPEC;
                BaselineSpec baselineSpec = ValueChecks.areEqual(eleventh, falseValue) || eleventh == null
                        ? null
                        : (BaselineSpec) ((Function1) baselineConverter.restoreFunction).invoke(eleventh);
                Object twelfth = list.get(11);
                ValueChecks.areEqual(twelfth, falseValue);
                ColorValue colorValue2;
                if (twelfth != null) {
                    if (twelfth.equals(falseValue)) {
                        long defaultColor = ColorValue.DEFAULT_VALUE;
                        colorValue2 = new ColorValue(defaultColor);
                    } else {
                        long color = ColorKt.Color((Integer) twelfth);
                        colorValue2 = new ColorValue(color);
                    }
                } else {
                    colorValue2 = null;
                }
                colorValue2.getClass();
                long l5 = colorValue2.value;
                Object thirteenth = list.get(12);
                Converter fontConverter = Converters.FONT_SPEC;
                FontSpec fontSpec = ValueChecks.areEqual(thirteenth, falseValue) || thirteenth == null
                        ? null
                        : (FontSpec) ((Function1) fontConverter.restoreFunction).invoke(thirteenth);
                Object fourteenth = list.get(13);
                LocaleSpec noLocale = LocaleSpec.NONE;
                Converter localeConverter = Converters.LOCALE_SPEC;
                LocaleSpec localeSpec = ValueChecks.areEqual(fourteenth, falseValue) || fourteenth == null
                        ? null
                        : (LocaleSpec) ((Function1) localeConverter.restoreFunction).invoke(fourteenth);
                return new TextSpanStyle(l, l3, weightSpec, borderSpec, shapeSpec, null, str, l4, fontFamilySpec,
                        transformSpec, baselineSpec, l5, fontSpec, localeSpec, 49184);
            }
            case 10: {
                object.getClass();
                // Expects [Boolean flag, saved spacing unit]; both are required, so a FALSE or
                // null unit throws at getClass.
                List list = (List) object;
                Object first = list.get(0);
                Boolean flag;
                if (first != null) {
                    flag = (Boolean) first;
                } else {
                    flag = null;
                }
                flag.getClass();
                boolean bl3 = flag;
                Object second = list.get(1);
                boolean secondIsFalse = ValueChecks.areEqual(second, Boolean.FALSE);
                Converter spacingUnitConverter = DefaultSpecs.SPACING_UNIT;
                SpacingUnit spacingUnit;
                if (secondIsFalse || second == null) {
                    spacingUnit = null;
                } else {
                    spacingUnit = (SpacingUnit) ((Function1) spacingUnitConverter.restoreFunction).invoke(second);
                }
                spacingUnit.getClass();
                int value = spacingUnit.value;
                // The order flips here: the unit's int goes first and the flag second, so unit
                // value 4 with flag true gives SpacingSpec(4, true).
                return new SpacingSpec(value, bl3);
            }
            case 11: {
                object.getClass();
                int value = (Integer) object;
                return new SpacingUnit(value);
            }
            case 12: {
                object.getClass();
                int value = (Integer) object;
                return new IndexValue(value);
            }
            case 13: {
                object.getClass();
                // Expects [saved toggle unit, Boolean enabled], the reverse of kind 10's order;
                // both entries are required.
                List list = (List) object;
                Object first = list.get(0);
                boolean firstIsFalse = ValueChecks.areEqual(first, Boolean.FALSE);
                Converter toggleUnitConverter = DefaultSpecs.TOGGLE_UNIT;
                ToggleUnit toggleUnit;
                if (firstIsFalse || first == null) {
                    toggleUnit = null;
                } else {
                    toggleUnit = (ToggleUnit) ((Function1) toggleUnitConverter.restoreFunction).invoke(first);
                }
                toggleUnit.getClass();
                int value = toggleUnit.value;
                Object second = list.get(1);
                Boolean flag;
                if (second != null) {
                    flag = (Boolean) second;
                } else {
                    flag = null;
                }
                flag.getClass();
                boolean enabled = flag;
                return new ToggleSpec(value, enabled);
            }
            case 14: {
                object.getClass();
                int value = (Integer) object;
                return new ToggleUnit(value);
            }
            case 15: {
                // Draws a rectangle of the scope's size as two triangles split along the diagonal
                // from bottom-left to top-right, each filled with its own fixed color.
                DrawingScope drawingScope = (DrawingScope) object;
                drawingScope.getClass();
                // The size holds two float bit patterns, width in the high 32 bits and height in
                // the low 32; for a 100 by 50 area the first triangle is (0,50), (0,0), (100,0).
                float f = Float.intBitsToFloat((int) (drawingScope.getSize() >> 32));
                float f2 = Float.intBitsToFloat((int) (drawingScope.getSize() & 0xffffffffL));
                Path firstPath = PathPool.obtain();
                firstPath.moveTo(0.0f, f2);
                firstPath.lineTo(0.0f, 0.0f);
                firstPath.lineTo(f, 0.0f);
                firstPath.close();
                // The second triangle (w,0), (w,h), (0,h) covers the other half; for 100 by 50
                // that is (100,0), (100,50), (0,50).
                Path secondPath = PathPool.obtain();
                secondPath.moveTo(f, 0.0f);
                secondPath.lineTo(f, f2);
                secondPath.lineTo(0.0f, f2);
                secondPath.close();
                // The first triangle is drawn before the second, so along the shared diagonal the
                // second color is painted last.
                DrawingScope.drawPathWithDefaults(drawingScope, firstPath, ColorKt.Color(4294942436L), 0.0f, null, 60);
                DrawingScope.drawPathWithDefaults(drawingScope, secondPath, ColorKt.Color(4294266530L), 0.0f, null, 60);
                return unit;
            }
            case 16: {
                // Unlike the other Integer kinds there is no getClass check, but a null argument
                // still throws NullPointerException when unboxed.
                int value = (Integer) object;
                return new ScrollState3(value);
            }
            case 17: {
                ResultStatus resultStatus = (ResultStatus) object;
                // True for a null status and for any status other than 2; false only when the
                // status field equals 2.
                return !(resultStatus != null && resultStatus.status == 2);
            }
            case 18: {
                String str = (String) object;
                // True only for a non-null, non-empty string.
                return !(str == null || str.length() == 0);
            }
            case 19: {
                PropertyScope propertyScope = (PropertyScope) object;
                KProperty[] properties = PropertyTable.PROPERTIES;
                propertyScope.apply(LayoutProperties.PROPERTY, unit);
                return unit;
            }
            case 20: {
                TimeoutValue timeoutValue = (TimeoutValue) object;
                long packed = timeoutValue.value;
                FloatPoint point;
                // The mask clears the sign bit of each 32-bit half before the compare, so the
                // fixed pattern with either sign bit set also maps to OffsetConstants.UNSPECIFIED;
                // any other value splits into x from the high half and y from the low half.
                if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                    float x = Float.intBitsToFloat((int) (packed >> 32));
                    float y = Float.intBitsToFloat((int) (timeoutValue.value & 0xffffffffL));
                    point = new FloatPoint(x, y);
                } else {
                    point = OffsetConstants.UNSPECIFIED;
                }
                return point;
            }
            case 21: {
                FloatPoint point = (FloatPoint) object;
                float x = point.x;
                float y = point.y;
                // Packs x's raw bits into the high 32 bits and y's into the low 32, the layout
                // kind 20 unpacks; masking y stops a negative y from sign-extending over x.
                // Example: x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) give
                // 0x3F80000040000000.
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                return new TimeoutValue(packed);
            }
            case 22: {
                ItemSequence sequence = (ItemSequence) object;
                sequence.getClass();
                // Returns the sequence's iterator; a null sequence throws at getClass.
                return sequence.iterator();
            }
            case 23: {
                // True only for a null argument.
                return object == null;
            }
            case 24: {
                ClassRef classRef = (ClassRef) object;
                classRef.getClass();
                // Metadata found for the reference wins; failing that, an interface gets a new
                // InterfaceMeta built from the reference, and any other class gives null.
                ClassMeta classMeta = ClassMetas.findClassMeta(classRef);
                if (classMeta != null) {
                    return classMeta;
                }
                // ClassMapping.toJavaClass turns the reference into a Java Class so isInterface
                // can be asked.
                if (ClassMapping.toJavaClass(classRef).isInterface()) {
                    return new InterfaceMeta(classRef);
                }
                return null;
            }
            case 25: {
                ClassRef classRef = (ClassRef) object;
                classRef.getClass();
                ClassMeta classMeta = ClassMetas.findClassMeta(classRef);
                if (classMeta == null) {
                    if (ClassMapping.toJavaClass(classRef).isInterface()) {
                        classMeta = new InterfaceMeta(classRef);
                    } else {
                        classMeta = null;
                    }
                }
                // Same lookup as kind 24, but a found or built meta is returned through
                // BigIntValue.wrap, while null stays null.
                return classMeta != null ? BigIntValue.wrap(classMeta) : null;
            }
            case 26: {
                ((Boolean) object).getClass();
                int n = SignupHomeActivity.INITIAL_INDEX;
                return unit;
            }
            case 27: {
                ProfileInput profileInput = (ProfileInput) object;
                ErrorResult2 errorResult2 = SignupProfileActivity.fieldFactory;
                // As with kind 26, the argument is only cast and null-checked before Unit is
                // returned.
                profileInput.getClass();
                return unit;
            }
            case 28: {
                // Returns Unit without touching the argument, which may be anything, including
                // null.
                TypedValueInvoker typedValueInvoker = SnapshotInvokers.INVOKER;
                return unit;
            }
            default: {
                // Every kind above 28 lands here: the argument must be a non-null ValueHolder, and
                // its value is returned unchanged.
                ValueHolder holder = (ValueHolder) object;
                holder.getClass();
                return holder.value;
            }
        }
    }
}
