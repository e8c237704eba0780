/*
 * Collects static helpers that each build and throw one exception, so callers keep the throwing
 * code out of their own bodies. It also holds a Function1 whose kind picks which AppLovin internal
 * static method an argument is passed to. Every static helper ends in a throw and never returns
 * normally. Two of them raise checked exceptions without declaring them, by going through
 * sneakyThrow.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzfgu;
import com.google.android.gms.internal.ads.zzhxc;
import com.google.android.gms.internal.ads.zzhxd;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.play_billing.zzfq;

import java.security.GeneralSecurityException;
import kotlin.jvm.functions.Function1;

public final class ThrowHelper implements Function1, com.applovin.impl.k3.a {
    /**
     * Fixed at construction; selects the method that apply forwards to.
     */
    public final int kind;

    public ThrowHelper(int kind) {
        this.kind = kind;
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void lengthTooLarge(int length, int maxLength) {
        throw new IllegalArgumentException("Length too large: " + length + maxLength);
    }

    public static void fieldIdError(int capacity, int id, Object part1, Object part2) {
        // capacity only sizes the StringBuilder's initial buffer; it does not limit the message
        // length.
        String message = new StringBuilder(capacity).append("Field with id=").append(id).append(part1).append(part2).append(".").toString();
        throw new IllegalArgumentException(message);
    }

    public static void sourceSubfieldNull(int index, Object value) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + value.toString());
    }

    public static void parameterCountError(Object slash1, Object jsonObject, int valuesSize, int mParams) {
        throw new IllegalArgumentException("" + slash1 + jsonObject + valuesSize + " parameters found " + mParams);
    }

    public static void throwRuntime(Object arg, String format) {
        throw new RuntimeException(new StringBuilder(format).append(arg).toString());
    }

    public static void throwProtoException(String message) throws zzfq {
        throw new zzfq(message);
    }

    public static void throwStateError(String message, Object arg1, Object arg2) {
        String sb = new StringBuilder(message).append(arg1).append(arg2).toString();
        throw new IllegalStateException(sb);
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * The caller's StringBuilder is appended to and left changed, then its full text becomes the
     * exception message.
     */
    public static void throwAppended(StringBuilder sb, Object formatArgs, Object exportBook, Object index) {
        sb.append(formatArgs);
        sb.append(exportBook);
        sb.append(index);
        String sb2 = sb.toString();
        throw new IllegalStateException(sb2);
    }

    public static void throwGeneral(Throwable cause) throws zzfgu {
        throw new zzfgu(cause);
    }

    public static void throwInterrupted() {
        try {
            // The InterruptedException is rethrown through sneakyThrow, so it leaves this method
            // even though no checked exception is declared.
            throw new InterruptedException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(Object arg, String format) {
        String sb = new StringBuilder(format).append(arg).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void throwSecurity(String message) {
        try {
            // Same pattern as throwInterrupted, here for a GeneralSecurityException.
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwInvalidWireType() throws zzhxc {
        throw new zzhxc("Protocol message tag had invalid wire type.");
    }

    public static void throwInvalid(String bytes) throws zzhxd {
        throw new zzhxd(bytes);
    }

    public static void throwRemote() throws RemoteException {
        throw new RemoteException();
    }

    public static void throwError(String message) throws zzmm {
        throw new zzmm(message);
    }

    @Override
    public Object invoke(Object o) {
        return apply(o);
    }

    public Object apply(Object o) {
        // The argument must be a com.applovin.impl.y4, otherwise a ClassCastException is thrown.
        com.applovin.impl.y4 var = (com.applovin.impl.y4) o;
        // Kinds 0 to 3 and 5 go to the first group. Kinds 12 to 16 go to the u2 group. Every other
        // kind, 4 included, goes to u2.u.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.sdk.ad.b.I(var);
            case 1:
                return com.applovin.impl.sdk.ad.b.B(var);
            case 2:
                return com.applovin.impl.sdk.ad.b.u(var);
            case 3:
                return com.applovin.impl.sdk.ad.b.z(var);
            case 5:
                return com.applovin.impl.d3.i(var);
            default:
                switch (this.kind) {
                    case 12:
                        return com.applovin.impl.u2.t(var);
                    case 13:
                        return com.applovin.impl.u2.w(var);
                    case 14:
                        return com.applovin.impl.u2.v(var);
                    case 15:
                        return com.applovin.impl.u2.x(var);
                    case 16:
                        return com.applovin.impl.u2.z(var);
                    default:
                        return com.applovin.impl.u2.u(var);
                }
        }
    }

    @Override
    public Object a(Object var) {
        // Casting fails with a ClassCastException for anything but a Long.
        return com.applovin.impl.m3.c((Long) var);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable is thrown as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
