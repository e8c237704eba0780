/*
 * Packs many unrelated single-argument functions into one Function1, and kind picks the branch
 * that invoke runs. Kinds 6 to 11 turn a nac into an m13 built from two distances around the
 * offset held in the low 32 bits of f, or into null when no boundary is found. Other kinds set
 * values on a v5b, rebuild a sac from a saved list, split annotated ranges, step SQLite
 * statements, format a type projection, or convert between plain values and animation vectors.
 */
package unnamed;

import java.util.List;

import tv.quasalia.android.TextEditActivity;
import tv.quasalia.android.livearchive.UserPageLiveArchiveView;
import tv.quasalia.util.StringUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;

public final class WordFilter implements Function1 {

    /**
     * Picks one branch of invoke; any value above 28 falls to the default branch, which expects an
     * AnimationVector2D.
     */
    public final int kind;

    public WordFilter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        m13 command = null;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 3, 4, 13, 14 and 21 do nothing with their argument beyond at most a
                // cast, and return Unit.
                avb event = (avb) arg;
                return unit;
            case 1:
                ((v5b) arg).b(q5b.l, Boolean.TRUE);
                return unit;
            case 2:
                vs spec = (vs) arg;
                return unit;
            case 3:
                float floatValue = ((Float) arg).floatValue();
                return unit;
            case 4:
                nh6 item = (nh6) arg;
                zs5 property = l7c.j;
                return unit;
            case 5:
                // Returns the remaining allowance as text: a 3-grapheme string gives maxLength
                // minus 3, and the result goes negative once the text is longer than maxLength.
                return String.valueOf(TextEditActivity.maxLength - StringUtilsKt.graphemeLength((String) arg));
            case 6:
                nac selection = (nac) arg;
                String text = selection.g.b;
                int rangeValue = vcc.c;
                // A cursor at 0 or below has nothing before it, so previous becomes -1 and the
                // result is null.
                int cursor = (int) (selection.f & 4294967295L);
                int previous;
                rm3 emojiCompatInstance;
                if (cursor <= 0) {
                    previous = -1;
                } else if (cursor <= 0 || (emojiCompatInstance = y2d.I()) == null) {
                    // When y2d.I() gives nothing, or its b call returns a negative index, the step
                    // back is one code point: in "ab😀" with the cursor at 4, previous is 2, which
                    // gives m13(2, 0).
                    previous = cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1;
                } else {
                    previous = emojiCompatInstance.b(text, cursor - 1);
                    if (previous < 0) {
                        previous = cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1;
                    }
                }
                if (previous != -1) {
                    // The first m13 argument counts characters before the cursor and the second
                    // counts characters after it; kinds 7 to 11 use the same layout.
                    command = new m13(((int) (selection.f & 4294967295L)) - previous, 0);
                }
                return command;
            case 7:
                nac selection2 = (nac) arg;
                int rangeValue2 = vcc.c;
                // A result of -1 from y2d.y means there is no next position, so null is returned.
                int next = y2d.y((int) (selection2.f & 4294967295L), selection2.g.b);
                if (next != -1) {
                    command = new m13(0, next - ((int) (selection2.f & 4294967295L)));
                }
                return command;
            case 8:
                nac selection3 = (nac) arg;
                // Kinds 8 and 10 measure back from the offset to the boundary from e() or c();
                // kinds 9 and 11 measure forward to the boundary from d() or b(). A null boundary
                // gives null.
                Number boundary = selection3.e();
                if (boundary != null) {
                    command = new m13(((int) (selection3.f & 4294967295L)) - boundary.intValue(), 0);
                }
                return command;
            case 9:
                nac selection4 = (nac) arg;
                Number boundary2 = selection4.d();
                if (boundary2 != null) {
                    command = new m13(0, boundary2.intValue() - ((int) (selection4.f & 4294967295L)));
                }
                return command;
            case 10:
                nac selection5 = (nac) arg;
                Number boundary3 = selection5.c();
                if (boundary3 != null) {
                    command = new m13(((int) (selection5.f & 4294967295L)) - boundary3.intValue(), 0);
                }
                return command;
            case 11:
                nac selection6 = (nac) arg;
                Number boundary4 = selection6.b();
                if (boundary4 != null) {
                    command = new m13(0, boundary4.intValue() - ((int) (selection6.f & 4294967295L)));
                }
                return command;
            case 12:
                List list = (List) arg;
                Object saver = sac.g;
                // Index 1 holds the flag, where true means Vertical, and index 0 holds the Float;
                // getClass() makes a null flag throw before it is unboxed.
                Object vertical = list.get(1);
                vertical.getClass();
                return new sac(((Boolean) vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal, ((Float) list.get(0)).floatValue());
            case 13:
                icc textLayoutResult = (icc) arg;
                c22 defaults = dcc.a;
                return unit;
            case 14:
                icc textLayoutResult2 = (icc) arg;
                c22 defaults2 = ccc.a;
                return unit;
            case 15:
                lt range = (lt) arg;
                Object annotation = range.a;
                if (annotation instanceof dv6) {
                    occ styles = ((dv6) annotation).b();
                    // Only a dv6 with at least one of styles a to d set gets a second range, using
                    // styles.a, or a default tnb when a is null, over the same b and c bounds.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        occ styles2 = ((dv6) range.a).b();
                        tnb style;
                        if (styles2 == null || (style = styles2.a) == null) {
                            style = new tnb(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        return r20.E(new lt[]{range, new lt(style, range.b, range.c)});
                    }
                }
                return r20.E(new lt[]{range});
            case 16:
                ((v5b) arg).b(q5b.A, unit);
                return unit;
            case 17:
                SQLiteStatement statement = (SQLiteStatement) arg;
                statement.getClass();
                return statement.step();
            case 18:
                ((Function0) arg).invoke();
                return unit;
            case 19:
                SQLiteStatement statement2 = (SQLiteStatement) arg;
                statement2.getClass();
                o9b ids = new o9b();
                while (statement2.step()) {
                    // Column 0 of each row is read as a long and narrowed to int, so values
                    // outside the int range wrap around.
                    ids.add(Integer.valueOf((int) statement2.getLong(0)));
                }
                return oba.r(ids);
            case 20:
                nd6 projection = (nd6) arg;
                projection.getClass();
                pd6 variance = projection.a;
                String projectionText = null;
                if (variance == null) {
                    // A null variance is written as "*"; otherwise the mapped ordinal picks no
                    // prefix, "in " or "out ", and any other case calls os7.c() and returns null.
                    return "*";
                }
                hd6 type = projection.b;
                rrc reference = type instanceof rrc ? (rrc) type : null;
                // rrc types are rendered through d(true); any other type falls back to
                // String.valueOf.
                String str = reference != null ? reference.d(true) : String.valueOf(type);
                int ordinalCase = qrc.$SwitchMap$unnamed$pd6[variance.ordinal()];
                if (ordinalCase == 1) {
                    projectionText = str;
                } else if (ordinalCase == 2) {
                    projectionText = "in " + str;
                } else if (ordinalCase == 3) {
                    projectionText = "out " + str;
                } else {
                    os7.c();
                }
                return projectionText;
            case 21:
                int initialValue = UserPageLiveArchiveView.$stable;
                return unit;
            case 22:
                // True only for values strictly above 10, so 10 itself gives false.
                return Boolean.valueOf(((Integer) arg).intValue() > 10);
            case 23:
                return new AnimationVector1D(((Float) arg).floatValue());
            case 24:
                return new AnimationVector1D((float) ((Integer) arg).intValue());
            case 25:
                // The cast truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
                return Integer.valueOf((int) ((AnimationVector1D) arg).getValue());
            case 26:
                float f = ((if3) arg).a;
                return new AnimationVector1D(f);
            case 27:
                float f2 = ((AnimationVector1D) arg).getValue();
                return new if3(f2);
            case 28:
                kf3 packed = (kf3) arg;
                // Reverses the default branch: the high 32 bits of a hold the first float's raw
                // bits and the low 32 bits hold the second's.
                float x = Float.intBitsToFloat((int) (packed.a >> 32));
                float y = Float.intBitsToFloat((int) (packed.a & 4294967295L));
                return new AnimationVector2D(x, y);
            default:
                AnimationVector2D vector = (AnimationVector2D) arg;
                // Packs both floats into one long: first in the high 32 bits, second in the low 32 bits
                return new kf3((((long) Float.floatToRawIntBits(vector.getV1())) << 32) | (((long) Float.floatToRawIntBits(vector.getV2())) & 4294967295L));
        }
    }

    /**
     * Accepts an owner but keeps only kind; owner is not stored.
     */
    public WordFilter(Object owner, int i) {
        this.kind = i;
    }
}
