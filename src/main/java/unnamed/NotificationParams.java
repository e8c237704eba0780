/*
 * Wraps a single untyped target, set by one of several constructors, and serves many unrelated
 * roles; each method casts target to the type it needs. These include a Bundle of notification
 * data, a ParsableByteArray for WebVTT cues stored in MP4 boxes, a GaloisField for Reed–Solomon
 * correction, and a RankingMeta or InputViewHolder for views. A method called on the wrong kind of
 * target fails with ClassCastException. The notification getters all go through getValue, which
 * takes short "gcm.n." keys and falls back to the long "gcm.notification." form. The typed getters
 * log and return null on missing or malformed values instead of throwing.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.google.android.gms.internal.play_billing.zzbt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.UnfocusableEditText;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class NotificationParams implements ResultCallback3, StreamParser, InputViewHolder, SubtitleParser, ModelLoaderFactory, ValueSupplier {
    /**
     * Holds whatever a constructor or setProducts stored; its runtime type decides which methods
     * can be called.
     */
    public Object target;

    /**
     * type picks the target: 15 for parse, 24 for a LinkedHashSet, 29 for a StateRegistry, and any
     * other value for the LogTag that readJson needs.
     */
    public NotificationParams(int type) {
        switch (type) {
            case 15:
                this.target = new ParsableByteArray();
                return;
            case 24:
                this.target = new LinkedHashSet<>();
                return;
            case 29:
                this.target = new StateRegistry();
                return;
            default:
                this.target = new LogTag();
                return;
        }
    }

    /**
     * Reads its Bundle argument directly, not target; it is true when either the short or the long
     * form of the "e" key holds exactly "1".
     */
    public static boolean isFlagSet(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String key) {
        // "gcm.n." is six characters long, so "gcm.n.event_time" becomes "event_time"; other keys,
        // long-form ones included, come back unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public Object readJson(InputStream stream) throws IOException {
        try {
            // The whole stream is read to text before parsing, and a JSONException is wrapped so
            // callers handle a single IOException type.
            return new JSONObject(((LogTag) target).readText(stream));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory session) {
        // target must be Resources; resource ids are served through the session's Uri to
        // ParcelFileDescriptor loader.
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) target, session.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
    }

    /**
     * Reed–Solomon decoding in place, with target as the GaloisField. It computes numECBytes
     * syndromes and stops if all are zero. Otherwise the extended Euclidean algorithm yields the
     * error locator sigma and evaluator omega, sigma's roots give the error positions, and each
     * error's magnitude is XORed into receivedWithEC. Errors beyond correction surface as
     * UnexpectedStateException or through the illegal-state and illegal-argument helpers.
     */
    public void correctErrors(int numECBytes, int[] receivedWithEC) throws UnexpectedStateException {
        GaloisField field = (GaloisField) target;
        // An empty array is rejected through throwIllegalArgument.
        if (receivedWithEC.length == 0) {
            CollectionsThrower.throwIllegalArgument();
        } else {
            int length = receivedWithEC.length;
            int[] coefficients;
            // leading zero coefficients are dropped from the received polynomial
            if (length > 1 && receivedWithEC[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && receivedWithEC[firstNonZero] == 0; ++firstNonZero) {
                }
                // An array of only zeros trims to the zero polynomial {0}.
                if (firstNonZero == length) {
                    coefficients = new int[]{0};
                } else {
                    int remaining = length - firstNonZero;
                    coefficients = new int[remaining];
                    System.arraycopy(receivedWithEC, firstNonZero, coefficients, 0, remaining);
                }
            } else {
                coefficients = receivedWithEC;
            }
            int[] syndromeCoefficients = new int[numECBytes];
            boolean allZero = true;
            for (int i = 0; i < numECBytes; i++) {
                // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i].
                // At 0 only the constant term survives. At 1 every power is 1, so the value is the
                // XOR (field addition) of all coefficients. Otherwise Horner's rule multiplies and
                // adds term by term.
                int point = field.expTable[field.generatorBase + i];
                int value;
                if (point == 0) {
                    value = coefficients[coefficients.length - 1];
                } else if (point == 1) {
                    int count = coefficients.length;
                    value = 0;

                    for (int j = 0; j < count; ++j) {
                        int coefficient = coefficients[j];
                        GaloisField tmp = GaloisField.QR_CODE_FIELD;
                        value ^= coefficient;
                    }
                } else {
                    value = coefficients[0];
                    int count = coefficients.length;

                    for (int j = 1; j < count; j++) {
                        value = field.multiply(point, value) ^ coefficients[j];
                    }
                }
                // Stored in reverse so index 0 holds the highest degree; with numECBytes 4,
                // syndrome 0 lands at index 3.
                syndromeCoefficients[numECBytes - 1 - i] = value;
                if (value != 0) {
                    allZero = false;
                }
            }
            // All syndromes zero means no detectable error, and receivedWithEC is left untouched.
            if (!allZero) {
                GenericGFPoly syndrome = new GenericGFPoly(field, syndromeCoefficients);
                GenericGFPoly monomial = field.buildMonomial(numECBytes, 1);
                GenericGFPoly zero = field.zero;
                GenericGFPoly remainder = syndrome;
                GenericGFPoly divisor = monomial;
                // The higher-degree of x^numECBytes and the syndrome becomes remainder, and the
                // other becomes divisor.
                if (monomial.getDegree() >= syndrome.getDegree()) {
                    divisor = syndrome;
                    remainder = monomial;
                }
                // t tracks the Bezout coefficient of the syndrome, starting at 1 with the previous
                // one at 0. The loop runs until the divisor's degree drops below numECBytes / 2;
                // with 10 EC bytes it stops below degree 5, which bounds correction at 5 errors.
                GenericGFPoly t = field.one;
                GenericGFPoly tLast = zero;
                // extended Euclidean algorithm
                while (divisor.getDegree() >= numECBytes / 2) {
                    // A zero divisor that is still above the bound cannot be divided by, so
                    // decoding fails.
                    if (divisor.isZero()) {
                        throw new UnexpectedStateException("r_{i-1} was zero");
                    }
                    int leadingInverse = field.inverse(divisor.getCoefficient(divisor.getDegree()));
                    GenericGFPoly quotient = zero;
                    int degreeDiff;
                    int scale;

                    // Long division: each step cancels the remainder's leading term with the
                    // divisor scaled by a monomial and adds that monomial to the quotient, until
                    // the remainder's degree is below the divisor's.
                    for (; remainder.getDegree() >= divisor.getDegree() && !remainder.isZero(); remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))) {
                        degreeDiff = remainder.getDegree() - divisor.getDegree();
                        scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), leadingInverse);
                        quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                    }

                    // The next coefficient is quotient times t plus tLast; in characteristic 2,
                    // adding and subtracting are the same XOR.
                    GenericGFPoly nextT = quotient.multiply(t).addOrSubtract(tLast);
                    if (remainder.getDegree() >= divisor.getDegree()) {
                        ConfigurableDispatcher.throwIllegalState("Division algorithm failed to reduce polynomial?");
                        return;
                    }

                    GenericGFPoly swap = remainder;
                    remainder = divisor;
                    divisor = swap;
                    tLast = t;
                    t = nextT;
                }

                // sigma and omega are scaled by the inverse of t(0) so that sigma(0) becomes 1; a
                // zero constant term cannot be scaled that way.
                int sigmaTildeAtZero = t.getCoefficient(0);
                if (sigmaTildeAtZero == 0) {
                    throw new UnexpectedStateException("sigmaTilde(0) was zero");
                }

                GenericGFPoly[] sigmaOmega = new GenericGFPoly[2];
                int inverse = field.inverse(sigmaTildeAtZero);
                sigmaOmega[0] = t.multiply(inverse);
                sigmaOmega[1] = divisor.multiply(inverse);
                GenericGFPoly sigma = sigmaOmega[0];
                GenericGFPoly omega = sigmaOmega[1];
                int numErrors = sigma.getDegree();
                int[] errorLocations;
                // A single error needs no search: sigma is 1 + c·x, and c is the error location
                // itself.
                if (numErrors == 1) {
                    errorLocations = new int[]{sigma.getCoefficient(1)};
                } else {
                    errorLocations = new int[numErrors];
                    int found = 0;

                    // Otherwise every nonzero field element is tried, and each root's inverse is
                    // an error location; finding fewer roots than sigma's degree means the errors
                    // are beyond correction.
                    for (int i = 1; i < field.size && found < numErrors; ++i) {
                        if (sigma.evaluateAt(i) == 0) {
                            errorLocations[found] = field.inverse(i);
                            ++found;
                        }
                    }

                    if (found != numErrors) {
                        throw new UnexpectedStateException("Error locator degree does not match number of roots");
                    }
                }

                int errorCount = errorLocations.length;
                int[] errorMagnitudes = new int[errorCount];

                // Forney's formula: the magnitude is omega at the location's inverse, divided by
                // the product over the other locations of 1 + X_j·X_i⁻¹.
                for (int i = 0; i < errorCount; ++i) {
                    int locationInverse = field.inverse(errorLocations[i]);
                    int denominator = 1;

                    for (int j = 0; j < errorCount; ++j) {
                        if (i != j) {
                            int term = field.multiply(errorLocations[j], locationInverse);
                            // Flipping the lowest bit adds 1 in GF(2^m): term & -2 clears that bit
                            // and term | 1 sets it, so the factor is 1 + term.
                            denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & -2);
                        }
                    }

                    int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator));
                    // With a nonzero generatorBase, the magnitude is multiplied once more by the
                    // location's inverse.
                    if (field.generatorBase != 0) {
                        errorMagnitudes[i] = field.multiply(magnitude, locationInverse);
                    }
                }

                for (int i = 0; i < errorLocations.length; ++i) {
                    // A location α^k marks the coefficient k places from the end. Example: with 26
                    // received values and location α^3, the position is 25 - 3 = 22. The untrimmed
                    // length is used, so leading zeros dropped earlier still count.
                    int position = receivedWithEC.length - 1;
                    int location = errorLocations[i];
                    // Location 0 has no logarithm and is rejected.
                    if (location == 0) {
                        CollectionsThrower.throwIllegalArgument();
                        return;
                    }

                    position -= field.logTable[location];
                    // A negative position points before the array's start, and decoding fails.
                    if (position < 0) {
                        throw new UnexpectedStateException("Bad error location");
                    }

                    receivedWithEC[position] ^= errorMagnitudes[i];
                }
            }
        }
    }

    /**
     * target must be RankingMeta. The refresh layout, if present, is marked empty, and the error
     * is shown only while a view binding exists.
     */
    public void refreshView(ApiError error) {
        KProperty[] properties = RankingMeta.properties;
        NetworkRefreshLayout layout = ((RankingMeta) target).getRefreshLayout();
        if (layout != null) {
            layout.setEmpty(true);
        }

        ViewBinding binding = ((RankingMeta) target).binding;
        if (binding != null) {
            ((RankingMeta) target).showError(binding, error);
        }
    }

    /**
     * True for "1" or for "true" in any letter case; a missing key gives false, since
     * Boolean.parseBoolean(null) is false.
     */
    public boolean getBoolean(String key) {
        String value = getValue(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override
    public TextView getTitleView() {
        // These view getters forward to target, which must itself be an InputViewHolder.
        return ((InputViewHolder) target).getTitleView();
    }

    /**
     * Returns null when the value is missing, empty or not an int; a bad value is logged with the
     * short key.
     */
    public Integer getInt(String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    @Override
    public UnfocusableEditText getEditText() {
        return ((InputViewHolder) target).getEditText();
    }

    /**
     * Returns null for a missing, empty or malformed value, so callers cannot tell those cases
     * apart.
     */
    public JSONArray getJsonArray(String key) {
        JSONArray array = null;
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                array = new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
            }
        }
        return array;
    }

    @Override
    public Object get() {
        // target must be a ValueSource whose value is a Context; a new ContextHolder3 is built on
        // every call.
        return new ContextHolder3((Context)
                ((ValueSource) target).get()
        );
    }

    @Override
    public View getView() {
        return ((InputViewHolder) target).getView();
    }

    /**
     * Expects a three-entry array: a color string for Color.parseColor, then two ints read with
     * optInt, which turns a non-number into 0. A wrong length, an unparseable color or a color
     * equal to -16777216 is logged and gives null, as does a missing key.
     */
    public int[] getLightSettings() {
        JSONArray array = getJsonArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        } else {
            int[] settings = new int[3];
            try {
                if (array.length() != 3) {
                    throw new JSONException("lightSettings don't have all three fields");
                } else {
                    int color = Color.parseColor(array.optString(0));
                    if (color == -16777216) {
                        throw new IllegalArgumentException("Transparent color is invalid");
                    } else {
                        settings[0] = color;
                        settings[1] = array.optInt(1);
                        settings[2] = array.optInt(2);
                        return settings;
                    }
                }
            } catch (JSONException e) {
                Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
            } catch (IllegalArgumentException e) {
                Log.w("NotificationParams", "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
            }
        }
        return null;
    }

    /**
     * Reads key + "_loc_args" as a JSON array and turns each entry into a string with optString;
     * the result serves as the arguments of a format string.
     */
    public Object[] getLocArgs(String key) {
        JSONArray array = getJsonArray(key.concat("_loc_args"));
        if (array == null) {
            return null;
        } else {
            int arrayLength = array.length();
            String[] pars = new String[arrayLength];

            for (int i = 0; i < arrayLength; i++) {
                pars[i] = array.optString(i);
            }

            return pars;
        }
    }

    public Object convert(Object source) {
        // target must be a Function1, and the call forwards to it.
        return ((Function1) target).invoke(source);
    }

    /**
     * Reads MP4 boxes from data[offset, offset + length): reset bounds the reader at offset +
     * length, and setPosition starts it at offset. Each top-level box begins with a 4-byte size
     * and a 4-byte type. Cue boxes are parsed and all others skipped, and a header shorter than 8
     * bytes fails checkArgument.
     */
    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer<CuesWithTiming> output) {
        ParsableByteArray reader = (ParsableByteArray) target;
        reader.reset(data, length + offset);
        reader.setPosition(offset);
        ArrayList<Cue> cues = new ArrayList<>();

        while (reader.bytesLeft() > 0) {
            androidx.media3.common.util.Assertions.checkArgument(reader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = reader.readInt();
            // 'vttc' cue box
            if (reader.readInt() == 1987343459) {
                // The size counts the 8 header bytes already read, so a 40-byte cue box leaves 32
                // bytes of child boxes.
                boxSize -= 8;
                CharSequence text = null;
                Cue.Builder builder = null;

                while (boxSize > 0) {
                    androidx.media3.common.util.Assertions.checkArgument(boxSize >= 8, "Incomplete vtt cue box header found.");
                    int childSize = reader.readInt();
                    int childType = reader.readInt();
                    boxSize -= 8;
                    int payloadSize = childSize - 8;
                    byte[] bytes = reader.getData();
                    int position = reader.getPosition();
                    int sdkVersion = Util.SDK_INT;
                    // The payload is decoded straight from the backing array at the current
                    // position, and only then does skipBytes move past it.
                    String payload = new String(bytes, position, payloadSize, StandardCharsets.UTF_8);
                    reader.skipBytes(payloadSize);
                    boxSize -= payloadSize;
                    // 'sttg' settings box
                    if (childType == 1937011815) {
                        CueInfoBuilder info = new CueInfoBuilder();
                        VttCueParser.parseCueSettings(payload, info);
                        builder = info.toCueBuilder();
                        // Each settings box builds a fresh builder, so with two of them the last
                        // one wins.
                        continue;
                    }
                    // 'payl' payload box
                    if (childType == 1885436268) {
                        // The text is parsed from the trimmed payload; a later payload box
                        // overwrites an earlier one.
                        text = VttCueParser.parseCueText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }

                // A cue box without a payload still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }

                Cue cue;
                if (builder != null) {
                    builder.setText(text);
                    cue = builder.build();
                } else {
                    // Without a settings box, the cue uses CueInfoBuilder's defaults.
                    Pattern pattern = VttCueParser.CUE_PATTERN;
                    CueInfoBuilder info = new CueInfoBuilder();
                    info.text = text;
                    cue = info.toCueBuilder().build();
                }

                cues.add(cue);
                continue;
            }
            boxSize -= 8;
            // Non-cue boxes are skipped whole, using the size from their header.
            reader.skipBytes(boxSize);
        }

        // All cues found in this call go out together in one CuesWithTiming, even when the list is
        // empty.
        output.accept(new CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public int getCueReplacementBehavior() {
        // Cues from separate samples are merged rather than replacing each other.
        return androidx.media3.common.Format.CUE_REPLACEMENT_BEHAVIOR_MERGE;
    }

    public String getLocKey(String key) {
        return getValue(key.concat("_loc_key"));
    }

    /**
     * Reads "gcm.n.event_time" or its long form as a long. Missing, empty or unparseable values
     * give null, and an unparseable one is also logged.
     */
    public Long getEventTime() {
        Long eventTime = null;
        String value = getValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                eventTime = Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + value + ") into a long");
            }
        }
        return eventTime;
    }

    @Override
    public NetworkImageView getImageView() {
        return ((InputViewHolder) target).getImageView();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // target must be an ImageProxy, which is closed when the operation fails; anything close
        // throws is rethrown unwrapped.
        try {
            ((ImageProxy) target).close();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Success needs no action; the cast accepts only null or a Void.
        Void result = (Void) o;
    }

    @Override
    public View getSecondaryView() {
        return ((InputViewHolder) target).getSecondaryView();
    }

    /**
     * Prefers a literal value under key. Otherwise it resolves key + "_loc_key" as a string
     * resource of pkgName and formats it with the "_loc_args" array when one is present. Example:
     * for "gcm.n.title" with no value, "gcm.n.title_loc_key" names the resource. A missing loc
     * key, an unknown resource (id 0) or too few format arguments gives null.
     */
    public String getLocalizedString(String pkgName, Resources resources, String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int id = resources.getIdentifier(locKey, "string", pkgName);
        if (id == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] args = getLocArgs(key);
        if (args == null) {
            return resources.getString(id);
        }
        try {
            return resources.getString(id, args);
        } catch (MissingFormatArgumentException e) {
            Log.w(
                    "NotificationParams",
                    "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                    e
            );
            return null;
        }
    }

    public String getValue(String key) {
        Bundle data = (Bundle) target;
        // falls back to the long "gcm.notification." form of the key
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            String longKey;
            if (!key.startsWith("gcm.n.")) {
                longKey = key;
            } else {
                longKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (data.containsKey(longKey)) {
                key = longKey;
            }
        }
        // When neither form exists, getString on the short key returns null. Example: with
        // "gcm.n.title" absent but "gcm.notification.title" present, the long form is read.
        return data.getString(key);
    }

    /**
     * Needs at least two entries. Each is read with optLong, so a non-number becomes 0 rather than
     * an error; shorter arrays are logged and give null.
     */
    public long[] getVibrateTimings() {
        JSONArray vibrateArray = getJsonArray("gcm.n.vibrate_timings");
        if (vibrateArray == null) {
            return null;
        }
        try {
            if (vibrateArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int count = vibrateArray.length();
            long[] timings = new long[count];

            for (int i = 0; i < count; i++) {
                timings[i] = vibrateArray.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateArray + ". Skipping setting vibrateTimings.");
        }
        return null;
    }

    public Bundle copyFilteredBundle() {
        Bundle copy = new Bundle((Bundle) target);
        // Iterates the original's keys while removing from the copy, so the set being iterated is
        // never modified. Only "from" and keys starting with "google.c.a." survive.
        Iterator iter = ((Bundle) target).keySet().iterator();

        while (iter.hasNext()) {
            String key = (String) iter.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                copy.remove(key);
            }
        }

        return copy;
    }

    public NotificationParams(Object target) {
        // Stores target as given, for the roles that need no setup.
        this.target = target;
    }

    /**
     * Keeps a copy of data, so later puts into the caller's Bundle do not show here; null is
     * rejected through throwNullPointer.
     */
    public NotificationParams(Bundle data) {
        if (data == null) {
            ErrorHelper.throwNullPointer("data");
            throw null;
        }
        target = new Bundle(data);
    }

    public NotificationParams(Notification notification) {
        // getClass rejects a null notification with NullPointerException.
        notification.getClass();
        target = notification;
    }

    /**
     * target stays null until setProducts or a direct assignment sets it.
     */
    public NotificationParams() {
    }

    /**
     * target must be RankingMeta. The layout counts as empty only for an empty List or an
     * Emptiable that reports empty; null and any other value count as non-empty. The value is then
     * stored in the model and shown while a binding exists, and the current time is recorded as
     * lastUpdated.
     */
    public void setModel(Object value) {
        KProperty[] properties = RankingMeta.properties;
        RankingMeta meta = (RankingMeta) target;
        NetworkRefreshLayout layout = meta.getRefreshLayout();
        if (layout != null) {
            boolean empty;
            if (value instanceof List) {
                empty = ((List) value).isEmpty();
            } else if (value instanceof Emptiable) {
                empty = ((Emptiable) value).isEmpty();
            } else {
                empty = false;
            }

            layout.setEmpty(empty);
        }

        ListModel model = meta.model;
        // An unassigned model fails through NullChecks after the layout has already been updated,
        // but before anything is stored.
        if (model == null) {
            NullChecks.throwUninitializedProperty("model");
            throw null;
        } else {
            model.data = value;
            ViewBinding binding = meta.binding;
            if (binding != null) {
                meta.showData(binding, value);
            }

            long currentTimeMillis = System.currentTimeMillis();
            meta.lastUpdated.setValue(meta, RankingMeta.properties[1], currentTimeMillis);
        }
    }

    /**
     * Checks list, then stores an immutable copy of it in target, replacing what was there. An
     * empty list is rejected. So is a list whose products report more than one distinct zzb value,
     * where "play_pass_subs" does not count: values a, a and play_pass_subs pass, while a and b
     * fail.
     */
    public void setProducts(ArrayList list) {
        if (!list.isEmpty()) {
            Set types = new HashSet();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                String type = ((QueryProductDetailsParams.Product) iterator.next()).zzb();
                if (!"play_pass_subs".equals(type)) {
                    types.add(type);
                }
            }

            if (types.size() <= 1) {
                target = com.google.common.collect.ImmutableList.copyOf(list);
            } else {
                ConfigurableDispatcher.throwIllegalArgument("All products should be of the same product type.");
            }
        } else {
            ConfigurableDispatcher.throwIllegalArgument("Product list cannot be empty.");
        }
    }

    /**
     * Places the cursor at the end of the new text.
     */
    public void setText2(String s) {
        InputViewHolder holder = (InputViewHolder) target;
        holder.getEditText().setText(s);
        holder.getEditText().setSelection(s.length());
    }

    /**
     * target must be an ObjectWrapper. SplitIterator yields the pieces, which are collected into a
     * list callers cannot modify; getClass rejects a null input.
     */
    public List split(CharSequence charSequence) {
        charSequence.getClass();
        ObjectWrapper wrapper = (ObjectWrapper) target;

        SplitIterator iterator = new SplitIterator(wrapper, this, charSequence);
        ArrayList parts = new ArrayList();

        while (iterator.hasNext()) {
            parts.add((String) iterator.next());
        }

        return Collections.unmodifiableList(parts);
    }

    /**
     * The cast to T is erased, so t is thrown unchanged even when it is a checked exception; the
     * RuntimeException return type only lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
