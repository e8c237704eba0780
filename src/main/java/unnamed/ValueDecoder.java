/*
 * Turns saved values back into objects, with the branch chosen by kind. Ints, floats, lists and
 * maps become wrapper or style objects, and some kinds instead apply fixed styling to a
 * ProfileItemHelper. Nested entries are rebuilt by restorer functions read from mxa, and in
 * several list cases a false or null entry stands for an absent value. Each kind expects a fixed
 * input shape, and a wrong type or a too-short list throws from the cast or get.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tv.quasalia.util.DimensionUtilKt;
import androidx.compose.ui.text.font.FontWeight;

public final class ValueDecoder implements Function1 {
    // Selects which of the grouped conversion functions this instance runs.
    public final int kind;

    public ValueDecoder(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Ignores its input and returns Unit.
                return unit;
            case 1:
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return ((Integer) obj).intValue() / 2;
            case 2:
                return ((Integer) obj).intValue() / 2;
            case 3:
                // The helper cases change the passed helper in place and return Unit; dimensions
                // come from getDp.
                ProfileItemHelper profileItemHelper = (ProfileItemHelper) obj;
                profileItemHelper.cornerRadius = DimensionUtilKt.getDp(3);
                return unit;
            case 4:
                ProfileItemHelper profileItemHelper2 = (ProfileItemHelper) obj;
                profileItemHelper2.cornerRadius = DimensionUtilKt.getDp(19);
                profileItemHelper2.setStroke(DimensionUtilKt.getDp(2), -50360, new int[]{-35049, -65416});
                return unit;
            case 5:
                ProfileItemHelper profileItemHelper3 = (ProfileItemHelper) obj;
                profileItemHelper3.cornerRadius = DimensionUtilKt.getDp(22);
                // This style sets fill color 0 and assigns stroke width and color directly instead
                // of calling setStroke.
                profileItemHelper3.setFillColor(0);
                profileItemHelper3.strokeWidth = DimensionUtilKt.getDp(2);
                profileItemHelper3.strokeColor = -2565928;
                return unit;
            case 6:
                Float f = (Float) obj;
                // True only for strictly positive values; 0.0f, -0.0f and NaN all give false.
                return f.floatValue() > 0.0f;
            case 7:
                Map map = (Map) obj;
                return new SecondaryServiceCall(map);
            case 8:
                // Returns the input unchanged.
                return obj;
            case 9:
                List list = (List) obj;
                // Each of the four entries is restored on its own, false or null yields a null
                // style, and the list needs at least four elements.
                Function1 styleRestorer = (Function1) mxa.h.c;
                Object obj2 = list.get(0);
                tnb style2 = Intrinsics.areEqual(obj2, false) ? null : obj2 == null ? null : (tnb) styleRestorer.invoke(obj2);
                Object obj3 = list.get(1);
                tnb style3 = Intrinsics.areEqual(obj3, false) ? null : obj3 == null ? null : (tnb) styleRestorer.invoke(obj3);
                Object obj4 = list.get(2);
                tnb style4 = Intrinsics.areEqual(obj4, false) ? null : obj4 == null ? null : (tnb) styleRestorer.invoke(obj4);
                Object obj5 = list.get(3);
                tnb style5 = null;
                if (!Intrinsics.areEqual(obj5, false) && obj5 != null) {
                    style5 = (tnb) styleRestorer.invoke(obj5);
                }
                return new occ(style2, style3, style4, style5);
            case 10:
                List list2 = (List) obj;
                // Entry 1 is an optional list, while entry 0 must be a non-null string or
                // checkNotNull throws.
                Object obj6 = list2.get(1);
                sv9 listRecord = mxa.a;
                List restoredList = null;
                if (!Intrinsics.areEqual(obj6, false) && obj6 != null) {
                    restoredList = (List) ((Function1) listRecord.c).invoke(obj6);
                }
                Object obj7 = list2.get(0);
                Intrinsics.checkNotNull(obj7);
                return new mt(restoredList, (String) obj7);
            case 11:
                // Single ints and floats are wrapped directly in their holder types here and in
                // the similar cases below.
                return new j9c(((Integer) obj).intValue());
            case 12:
                List list3 = (List) obj;
                // Entries are read as Number, so Integer or Float values both work.
                float floatValue = ((Number) list3.get(0)).floatValue();
                float floatValue1 = ((Number) list3.get(1)).floatValue();
                return new kbc(floatValue, floatValue1);
            case 13:
                List list4 = (List) obj;
                Function1 unitRestorer = mxa.v.b;
                Object obj10 = list4.get(0);
                // Each entry is restored through mxa.v.b, and only its long field is kept.
                gdc first = obj10 != null ? (gdc) unitRestorer.invoke(obj10) : null;
                long j = first.a;
                Object obj11 = list4.get(1);
                gdc second = obj11 != null ? (gdc) unitRestorer.invoke(obj11) : null;
                long j2 = second.a;
                return new lbc(j, j2);
            case 14:
                return new FontWeight(((Integer) obj).intValue());
            case 15:
                return new fm0(((Float) obj).floatValue());
            case 16:
                List list5 = (List) obj;
                // The two ints are combined by psc.i before wrapping.
                int intValue = ((Integer) list5.get(0)).intValue();
                int intValue2 = ((Integer) list5.get(1)).intValue();
                return new vcc(psc.i(intValue, intValue2));
            case 17:
                List list6 = (List) obj;
                Object obj14 = list6.get(0);
                cu1 color;
                // For entry 0, false selects the constant cu1.h and an Integer goes through a3d.f.
                if (obj14 != null) {
                    if (Intrinsics.areEqual(obj14, false)) {
                        color = new cu1(cu1.h);
                    } else {
                        color = new cu1(a3d.f((Integer) obj14));
                    }
                } else {
                    color = null;
                }
                long j4 = color.a;
                Object obj15 = list6.get(1);
                // Entry 1 is restored to an offset through mxa.x.b, and its packed long is kept.
                ib9 offset = obj15 != null ? (ib9) mxa.x.b.invoke(obj15) : null;
                long j5 = offset.a;
                Object obj16 = list6.get(2);
                // Entry 2 is cast to Float, so another Number type there throws.
                float floatValue5 = ((Float) obj16).floatValue();
                return new hbb(j4, floatValue5, j5);
            case 18:
                return new e8c(((Integer) obj).intValue());
            case 19:
                List list7 = (List) obj;
                Object obj17 = list7.get(0);
                String str = (String) obj17;
                Intrinsics.checkNotNull(str);
                Object obj18 = list7.get(1);
                occ linkStyles = null;
                if (!Intrinsics.areEqual(obj18, false) && obj18 != null) {
                    linkStyles = (occ) ((Function1) mxa.i.c).invoke(obj18);
                }
                return new cv6(str, linkStyles);
            case 20:
                return new n9c(((Integer) obj).intValue());
            case 21:
                return new fn5(((Integer) obj).intValue());
            case 22:
                List list8 = (List) obj;
                ArrayList arrayList = new ArrayList(list8.size());
                int size = list8.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Object next = list8.get(i2);
                    // False or null entries give null, which checkNotNull rejects, so every entry
                    // must restore; the output keeps input order and size.
                    lt item = (Intrinsics.areEqual(next, false) || next == null) ? null : (lt) ((Function1) mxa.b.c).invoke(next);
                    Intrinsics.checkNotNull(item);
                    arrayList.add(item);
                }
                return arrayList;
            case 23:
                return new fp4(((Integer) obj).intValue());
            case 24:
                return new gp4(((Integer) obj).intValue());
            case 25:
                // false stands for the constant gdc.c instead of a list.
                if (Intrinsics.areEqual(obj, false)) {
                    return new gdc(gdc.c);
                }
                List list9 = (List) obj;
                Object obj19 = list9.get(0);
                float floatValue2 = ((Float) obj19).floatValue();
                Object obj20 = list9.get(1);
                hdc unitType = obj20 != null ? (hdc) mxa.w.b.invoke(obj20) : null;
                // The float and the restored unit's long are combined by jsd.M.
                return new gdc(jsd.M(floatValue2, unitType.a));
            case 26:
                // Only 0 and 1 map to their own constants; any other input, null included, gives
                // hdc(0L).
                if (Intrinsics.areEqual(obj, 0)) {
                    return new hdc(8589934592L);
                }
                if (Intrinsics.areEqual(obj, 1)) {
                    return new hdc(4294967296L);
                }
                return new hdc(0L);
            case 27:
                // false stands for a fixed packed value instead of a list of two floats.
                if (Intrinsics.areEqual(obj, false)) {
                    return new ib9(9205357640488583168L);
                }
                List list10 = (List) obj;
                Object obj21 = list10.get(0);
                float floatValue3 = ((Float) obj21).floatValue();
                Object obj22 = list10.get(1);
                float floatValue4 = ((Float) obj22).floatValue();
                // First float in the high 32 bits, second in the low 32 bits.
                long packed = (((long) Float.floatToRawIntBits(floatValue3)) << 32) | (Float.floatToRawIntBits(floatValue4) & 0xffffffffL);
                return new ib9(packed);
            case 28:
                List list11 = (List) obj;
                ArrayList arrayList2 = new ArrayList(list11.size());
                int size2 = list11.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    Object next2 = list11.get(i3);
                    // Same rule as the item list above: every entry must restore to a locale item,
                    // and the whole list is wrapped in vn7.
                    tn7 localeItem = (Intrinsics.areEqual(next2, false) || next2 == null) ? null : (tn7) ((Function1) mxa.z.c).invoke(next2);
                    Intrinsics.checkNotNull(localeItem);
                    arrayList2.add(localeItem);
                }
                return new vn7(arrayList2);
            default:
                String str2 = (String) obj;
                Locale forLanguageTag = Locale.forLanguageTag(str2);
                // A malformed tag is still used: the error is only logged, and the undetermined
                // locale is wrapped and returned. An empty string also resolves to "und".
                if (Intrinsics.areEqual(forLanguageTag.toLanguageTag(), "und")) {
                    Log.e("Locale", "The language tag " + str2 + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                }
                return new tn7(forLanguageTag);
        }
    }
}
