/*
 * Gathers several unrelated single-method roles in one class, along with static helpers that build
 * an exception message by concatenation and throw it. The int type affects only apply. The other
 * roles are fixed: isChecked always reports true, accept releases a SurfaceRequest result's
 * surface, invoke returns its double unchanged, createExtractors supplies one fresh PsExtractor
 * and onEvent ignores its event. Depending on type, apply tests a string for non-emptiness,
 * serializes a MediaPipe log extension, returns null, or reads from a database the transport
 * contexts that have stored events.
 */
package unnamed;

import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.TransportContext;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.mediapipe.proto.MediaPipeLoggingProto;

import io.jsonwebtoken.security.SignatureException;
import androidx.camera.core.SurfaceRequest;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.util.Consumer;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.PsExtractor;
import kotlinx.serialization.UnknownFieldException;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.android.RoutingActivity;

public final class MultiRoleHelper implements Transform, FlagSource, ExtractorsFactory, Consumer, DoubleFunction, CheckSource, ObjectFunction, ResultCallback4 {
    public final int type;

    public MultiRoleHelper(int i) {
        this.type = i;
    }

    /**
     * None of the helpers below returns normally, so a call can serve as the last statement of a
     * failing branch.
     */
    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    public static void throwUnknownField(int fieldNumber) {
        throw new UnknownFieldException(FragmentEffectUtils.concatStringAndInt(fieldNumber, "An unknown field for index "));
    }

    public static void throwIllegalState(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwIllegalArgument(int value, String prefix, Object obj) {
        // The int is appended as a character, not as digits, so it acts as a closing symbol after
        // obj.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(obj).append((char) value).toString());
    }

    public static void throwIllegalArgument4(int i, String str, Object obj, Object url, Object ex) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(url).append(ex).append((char) i).toString());
    }

    public static void throwIllegalArgument5(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState2(Object first, Object second, Object third, Throwable cause) {
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void throwIllegalArgument6(Object shareState, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(shareState).toString());
    }

    public static void throwIllegalArgument7(String prefix, float ratio, Object format, float margin, Object background) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(ratio).append(format).append(margin).append(background).toString());
    }

    public static void throwIllegalArgument8(String prefix, Object facing, Object image) {
        // Throws IllegalStateHolder, not IllegalArgumentException, with the prefix followed by
        // both values.
        throw new IllegalStateHolder(new StringBuilder(prefix).append(facing).append(image).toString());
    }

    public static void throwIllegalState5(String prefix, Object image, Object effects, Object loop) {
        throw new IllegalStateException(new StringBuilder(prefix).append(image).append(effects).append(loop).toString());
    }

    public static void throwIllegalState6(String prefix, Object behavior, Object url, Throwable cause) {
        // Throws a plain RuntimeException that keeps the cause; only behavior and url go into the
        // message.
        throw new RuntimeException(new StringBuilder(prefix).append(behavior).append(url).toString(), cause);
    }

    public static void throwException2(String prefix, Object message, Throwable cause) {
        // Wraps the message in the JWT library's SignatureException and keeps the cause.
        throw new SignatureException(new StringBuilder(prefix).append(message).toString(), cause);
    }

    public static void appendAndThrowIllegalArgument(StringBuilder builder, Object item1, Object item2, Object item3, Object item4, Object item5) {
        builder.append(item1);
        builder.append(item2);
        builder.append(item3);
        builder.append(item4);
        builder.append(item5);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIndexOutOfBounds2(int item, StringBuilder builder) {
        builder.append(item);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void throwIllegalState8(Object item, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(item).toString().toString());
    }

    public static void throwException3(String prefix, Object item, Object item2) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(item).append(item2).toString().toString());
    }

    public static void throwException4(String prefix, Object item, Object item2, Object item3) {
        // Throws ParseFailure and closes the message with ')' after the three items.
        throw new ParseFailure(new StringBuilder(prefix).append(item).append(item2).append(item3).append(')').toString());
    }

    public static void throwException5(Object item, String prefix) {
        // Ends the message with an apostrophe after item.
        throw new IllegalStateException(new StringBuilder(prefix).append(item).append('\'').toString().toString());
    }

    public static void throwException6(Object item, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(item).toString());
    }

    @Override
    public boolean isChecked() {
        int initialValue = RoutingActivity.INITIAL_VALUE;
        return true;
    }

    /**
     * Releases the Surface carried by the result, after which that Surface cannot be drawn to.
     */
    @Override
    public void accept(Object p1) {
        ((SurfaceRequest.Result) p1).getSurface().release();
    }

    @Override
    public Object apply(Object input) {
        switch (this.type) {
            case 0:
                String text = (String) input;
                // Types 0 and 1 both report whether the string is non-empty: "" gives false, "a"
                // gives true, and a null string throws.
                return Boolean.valueOf(text.length() > 0);
            case 1:
                return Boolean.valueOf(((String) input).length() > 0);
            case 14:
                // Type 14 returns the extension's serialized protobuf bytes.
                return ((MediaPipeLoggingProto.MediaPipeLogExtension) input).toByteArray();
            case 15:
                List promises = (List) input;
                // Type 15 ignores the list and returns null.
                return null;
            default:
                // Every type other than 0, 1, 14 and 15 takes this branch and expects a
                // SQLiteDatabase.
                SQLiteDatabase database = (SQLiteDatabase) input;
                // Transport contexts that still have stored events.
                String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                // The join with events yields one row per stored event of a context, and distinct
                // collapses those repeats to one row per context.
                Cursor cursor = database.rawQuery(query, new String[0]);
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        // Columns 1 to 3 hold the backend name, the priority and the extras; the
                        // priority integer is mapped back to a Priority value.
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // A null extras column stays null; otherwise the stored Base64 text is
                        // decoded with default flags.
                        builder.setExtras(extras == null ? null : Base64.decode(extras, 0));
                        list.add(builder.build());
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when building a row
                    // throws.
                    cursor.close();
                }
                return list;
        }
    }

    @Override
    public double invoke(double d) {
        return d;
    }

    @Override
    public Extractor[] createExtractors() {
        PsExtractor extractor = new PsExtractor();
        // Each call creates a new PsExtractor, so extractors are not shared between calls.
        return new Extractor[]{extractor};
    }

    @Override
    public void onEvent(MediaEvent mediaEvent) {
    }
}
