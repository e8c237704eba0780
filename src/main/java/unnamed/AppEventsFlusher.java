/*
 * Gathers static builders and a shared instance that implements many unrelated callback
 * interfaces. The static methods build activity intents and fragments, open a plain GET
 * connection, and start billing setup through a locked check of BillingSession's initialized flag.
 * The instance methods encrypt and decrypt strings with one AES/GCM key kept under a fixed alias
 * in the Android keystore: encrypt and decrypt both call getOrCreateKey, which falls back to
 * createKey when the alias holds no secret key. Most interface overrides are empty, return fixed
 * defaults or throw IllegalStateException; clampPackedScale, trimStackTrace, notifyUser and
 * resolve do real work.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.collections.MapsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import tv.quasalia.android.EventRecruitActivity;
import tv.quasalia.android.groupchat.GroupchatActivity;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import kotlin.reflect.KProperty;
import com.google.firebase.components.ComponentContainer;

/**
 * Shared helper instances: intent and fragment factories, Android keystore AES/GCM encryption,
 * billing setup and default (mostly no-op) listener implementations.
 */
public final class AppEventsFlusher
        implements Resolver3,
        ValueRange,
        Factory2,
        SharedConstants,
        ScaleFactor,
        FanclubListener,
        UserSelectListener,
        StackTraceTrimmer,
        ResultConverter,
        SeekMap {
    /**
     * Eight separate instances; the class has no instance fields, so they differ only in identity,
     * and the synchronized key methods lock each one separately.
     */
    public static final AppEventsFlusher SHARED_A = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_B = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_C = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_D = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_E = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_F = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_G = new AppEventsFlusher();
    public static final AppEventsFlusher SHARED_H = new AppEventsFlusher();

    public static final CollectionsThrower FIXED_POOL_16 = new CollectionsThrower(16);
    public static final CollectionsThrower FIXED_POOL_17 = new CollectionsThrower(17);

    /**
     * Opens a GET connection for the given URL.
     *
     * @param url request URL
     * @return opened connection wrapper
     * @throws IOException when the connection cannot be opened
     */
    public static ConnectionResponse openGetConnection(String url) throws IOException {
        // The cast requires the URL to open an HTTP or HTTPS connection; any other scheme throws
        // ClassCastException here.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // openConnection does not contact the server; connect does, so network failures surface as
        // IOException from this call.
        connection.connect();
        // The open connection passes to the wrapper; nothing in this method disconnects it.
        return new ConnectionResponse(connection, 0);
    }

    /**
     * Builds a non-cancelable fanclub member dialog.
     *
     * @param memberPosition value stored as the dialog's member number
     * @param fanclub target fanclub
     * @return prepared dialog fragment
     */
    public static FanclubMemberFragment newFanclubDialog(int memberPosition, Fanclub fanclub) {
        // A null fanclub fails here with NullPointerException before any fragment is created.
        Objects.requireNonNull(fanclub);
        FanclubMemberFragment fragment = new FanclubMemberFragment();
        KProperty[] properties = FanclubMemberFragment.$$delegatedProperties;
        // Values go through the fragment's delegated properties, picked by position in
        // $$delegatedProperties: index 0 for the member number and index 1 for the fanclub,
        // matching the setter used on each.
        fragment.memberNumber.setValue(fragment, properties[0], memberPosition);
        fragment.fanclub.setValue(fragment, properties[1], fanclub);
        // A non-cancelable dialog is not dismissed by the back button or a touch outside it, so it
        // must be closed from code.
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Creates the tiered ranking fragment for the given team and event.
     *
     * @return configured fragment instance
     */
    public static TieredRankingFragment2 newTeamRankingFragment(
            LiveTeam team,
            LiveEvent liveEvent,
            TieredRankingSwitches currentTier,
            long userId,
            RankingDisplayMode displayMode,
            int teamColor
    ) {
        // The four reference arguments are checked up front so a null fails before the fragment is
        // built; userId and teamColor are primitives and need no check.
        Objects.requireNonNull(team);
        Objects.requireNonNull(liveEvent);
        Objects.requireNonNull(currentTier);
        Objects.requireNonNull(displayMode);

        TieredRankingFragment2 fragment = new TieredRankingFragment2();
        KProperty[] properties = TieredRankingFragment2.$$delegatedProperties;
        fragment.setId(team.getId());

        // A mutable copy of the current teams map gets the team put under currentTier, replacing
        // any earlier entry for that tier, and the copy is installed with setTeams.
        Map<TieredRankingSwitches, LiveTeam> teamMap = MapsKt.toMutableMap(fragment.getTeams());
        teamMap.put(currentTier, team);
        fragment.setTeams(teamMap);

        fragment.setEvent(liveEvent);
        fragment.setUserId(userId);
        fragment.displayMode = displayMode;
        fragment.teamColor = teamColor;
        // The current tier is set last, once the teams map already holds an entry for it.
        fragment.setCurrentTier(currentTier);
        return fragment;
    }

    /**
     * Wraps a UI item.
     *
     * @param item source item
     * @return wrapped item
     */
    public static ViewItemWrapper wrapInAdapter(ViewItem item) {
        Objects.requireNonNull(item);
        // The cast means only ViewItemImpl instances are accepted; any other ViewItem
        // implementation throws ClassCastException.
        return new ViewItemWrapper((ViewItemImpl) item);
    }

    /**
     * Initializes billing state when the billing client library is present.
     *
     * @param application application context
     */
    public static void initBilling(Context application) {
        // Once the crash shield has flagged this class, billing setup is skipped entirely.
        if (CrashShieldHandler.isObjectCrashing(AppEventsFlusher.class)) {
            return;
        }

        try {
            // Setup only continues when the billing library's Purchase class can be found; a null
            // lookup returns quietly.
            Object billingFactoryClass = LandmarkGeometry.findClass("com.android.billingclient.api.Purchase");
            if (billingFactoryClass == null) {
                return;
            }

            AtomicBoolean initializedFlag = null;
            BillingSession billingSession;
            // The flag check and first-time setup run under BillingSession.lock, so among
            // concurrent callers one runs the initialization and the rest just fetch the instance.
            synchronized (BillingSession.lock) {
                if (!CrashShieldHandler.isObjectCrashing(BillingSession.class)) {
                    try {
                        initializedFlag = BillingSession.initialized;
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, BillingSession.class);
                    }
                }
                if (initializedFlag.get()) {
                    billingSession = BillingSession.getInstance();
                } else {
                    // Initialization runs before the flag is set, so if it throws, the flag stays
                    // false and a later call tries again.
                    DefaultMarker.initialize(application);

                    AtomicBoolean flag = null;
                    if (!CrashShieldHandler.isObjectCrashing(BillingSession.class)) {
                        try {
                            flag = BillingSession.initialized;
                        } catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, BillingSession.class);
                        }
                    }
                    flag.set(true);
                    billingSession = BillingSession.getInstance();
                }
            }

            // Nothing more happens when no session is available or DefaultMarker's ready flag is
            // not set.
            if (billingSession == null || !DefaultMarker.readyFlag().get()) {
                return;
            }

            // Either onReady or onFailed receives a StartupTask, told apart by the argument 11 or
            // 12.
            if (BillingHelper.isAvailable()) {
                billingSession.onReady(new StartupTask(11));
            } else {
                billingSession.onFailed(new StartupTask(12));
            }
        } catch (Throwable throwable) {
            // Any throw during setup goes to the crash shield instead of reaching the caller.
            CrashShieldHandler.handleThrowable(throwable, AppEventsFlusher.class);
        }
    }

    /**
     * Builds an intent for the group chat activity.
     *
     * @return prepared activity intent
     */
    public static Intent groupchatIntent(
            Context context,
            long threadId,
            long ownerUserId,
            String username,
            boolean isOwner,
            boolean isEnabled,
            String initialMessage
    ) {
        // Only context, username and initialMessage are null-checked; the numeric and boolean
        // extras are primitives.
        Objects.requireNonNull(context);
        Objects.requireNonNull(username);
        Objects.requireNonNull(initialMessage);

        Intent intent = new Intent(context, GroupchatActivity.class);
        // Parameter names and extra keys differ: threadId is sent as group_id, isOwner as
        // is_owner_low_level, isEnabled as is_public and initialMessage as preset_message.
        intent.putExtra("group_id", threadId);
        intent.putExtra("owner_user_id", ownerUserId);
        intent.putExtra("owner_user_name", username);
        intent.putExtra("is_owner_low_level", isOwner);
        intent.putExtra("is_public", isEnabled);
        intent.putExtra("preset_message", initialMessage);
        return intent;
    }

    /**
     * Builds an intent for the event-recruit screen.
     *
     * @param activity source activity
     * @param eventId target event identifier
     * @return prepared activity intent
     */
    public static Intent eventRecruitIntent(FragmentActivity activity, long eventId) {
        // Unlike the other builders, nothing is null-checked here; eventId is stored as a long
        // extra.
        Intent intent = new Intent(activity, EventRecruitActivity.class);
        intent.putExtra("eventId", eventId);
        return intent;
    }

    /**
     * Encrypts a plaintext value with the Android keystore AES/GCM key.
     *
     * @param plaintext plaintext payload
     * @return prefixed encrypted string or {@code null} on failure
     */
    public String encrypt(String plaintext) {
        Objects.requireNonNull(plaintext);
        try {
            // A null key means the keystore lookup already failed and was logged in
            // getOrCreateKey, so null is returned without a second report.
            SecretKey key = getOrCreateKey();
            if (key == null) {
                return null;
            }

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher makes a fresh random IV on each call, as the
            // keystore's default randomized encryption requires; it is read back with getIV so it
            // can be stored with the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            // For GCM, doFinal returns the ciphertext with the authentication tag appended.
            byte[] encrypted = cipher.doFinal(plaintext.getBytes(Encodings.UTF8));
            // Layout is ENC_ followed by Base64 of the IV, then ciphertext and tag; with the
            // 12-byte IV and 16-byte tag that decrypt expects, a 5-byte plaintext becomes 33
            // bytes, or 44 Base64 characters. Base64.DEFAULT inserts line breaks, which decoding
            // accepts.
            return "ENC_" + Base64.encodeToString(EnumUtils.concatBytes(iv, encrypted), Base64.DEFAULT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            CrashLogger.log(e, e.getMessage());
            return null;
        }
    }

    /**
     * Creates and stores a new AES key in the Android keystore.
     *
     * @return generated secret key
     * @throws IOException if keystore loading fails
     * @throws InvalidAlgorithmParameterException if the generator spec is invalid
     * @throws KeyStoreException if the keystore cannot be accessed
     * @throws NoSuchAlgorithmException if required algorithms are unavailable
     * @throws NoSuchProviderException if the keystore provider is unavailable
     * @throws UnrecoverableKeyException if the generated key cannot be loaded afterwards
     * @throws CertificateException if certificate loading fails while initializing the keystore
     */
    public synchronized SecretKey createKey()
            throws IOException,
            InvalidAlgorithmParameterException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableKeyException,
            CertificateException {
        // The key is generated inside the keystore under the alias; the returned object is ignored
        // and the key is read back from the keystore below.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // The spec allows encryption and decryption with GCM and no padding, matching the
        // AES/GCM/NoPadding transformation that encrypt and decrypt request; other transformations
        // would fail at cipher init.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                "QuasaliaKeyAlias",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build();
        Objects.requireNonNull(spec);
        keyGenerator.init(spec);
        keyGenerator.generateKey();

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore instance must be loaded with null before any lookup.
        keyStore.load(null);
        // This alias must match the one in getOrCreateKey; changing it in both places leaves the
        // old key unused, so values encrypted earlier can no longer be decrypted.
        Key key = keyStore.getKey("QuasaliaKeyAlias", null);
        Objects.requireNonNull(key);
        return (SecretKey) key;
    }

    /**
     * Returns the existing keystore AES key or creates a new one when absent.
     *
     * @return existing or newly-created secret key, or {@code null} on keystore failures
     */
    public synchronized SecretKey getOrCreateKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Errors while loading the keystore propagate as checked exceptions; only the lookup and
        // the creation below are caught and turned into null.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        try {
            Key key = keyStore.getKey("QuasaliaKeyAlias", null);
            // No entry under the alias, or an entry that is not a SecretKey, leads to createKey
            // making a fresh AES key; both methods synchronize on this instance, so the check and
            // creation don't interleave for callers of the same instance.
            return key instanceof SecretKey ? (SecretKey) key : createKey();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            CrashLogger.log(e, e.getMessage());
            return null;
        }
    }

    /**
     * Hands the cached entries over to {@link BillingHelper} and clears the local cache.
     */
    public void clearTeamCache() {
        // A crash-shield flag on this instance skips the cache handover.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            BillingHelper billingHelper = BillingHelper.instance;
            DefaultMarker lock = BillingSession.lock;
            // DefaultMarker's cache and BillingSession's cache go to migrateCache, and the local
            // cache is cleared only after that call returns.
            ConcurrentHashMap<?, ?> cache = DefaultMarker.getCache();
            ConcurrentHashMap<?, ?> billingCache = null;
            if (!CrashShieldHandler.isObjectCrashing(BillingSession.class)) {
                try {
                    // If BillingSession is flagged by the crash shield, billingCache stays null
                    // and migrateCache receives null as its second argument.
                    billingCache = BillingSession.cache;
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, BillingSession.class);
                }
            }
            BillingHelper.migrateCache(cache, billingCache);
            DefaultMarker.getCache().clear();
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    @Override
    public ValueResolver create2(AsyncResultFetcher type) {
        // Each call returns a new SingleSlotResolver built with 1, whatever the argument.
        return new SingleSlotResolver(1);
    }

    @Override
    public long getMissingTimestamp(TimestampRequest timingSource) {
        // Returns -1 for every request, whatever the timing source.
        return -1L;
    }

    @Override
    public boolean checkSpeed(float minTimestampDistanceMs) {
        // This instance cannot serve as a speed checker; the call always throws.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public long clampPackedScale(long renderScaleEvent, long updateScaleEvent) {
        // Each long packs two floats, the first in the high 32 bits and the second in the low 32.
        // If both halves of renderScaleEvent are at most the matching halves of updateScaleEvent,
        // 1.0 is packed into both halves; otherwise the value from pickMaxScale is packed into
        // both. Example: render (2.0, 1.0) against update (4.0, 4.0) gives (1.0, 1.0).
        if (Float.intBitsToFloat((int) (renderScaleEvent >> 32)) <= Float.intBitsToFloat((int) (updateScaleEvent >> 32))
                && Float.intBitsToFloat((int) (renderScaleEvent & 0xFFFFFFFFL))
                <= Float.intBitsToFloat((int) (updateScaleEvent & 0xFFFFFFFFL))) {
            // Masking the low half stops its sign bit from filling the high 32 bits when the int
            // is widened to long.
            long result = (long) Float.floatToRawIntBits(1.0f) << 32 | (Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL);
            int ignored = FloatBits.value;
            return result;
        }
        float result = ImageResourceLoader.pickMaxScale(renderScaleEvent, updateScaleEvent);
        long packed = (long) Float.floatToRawIntBits(result) << 32 | (Float.floatToRawIntBits(result) & 0xFFFFFFFFL);
        int ignored = FloatBits.value;
        return packed;
    }

    @Override
    public RenderSettings getRenderSettings() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void onFanclubUpdated(Fanclub fanclub) {
    }

    /**
     * Like the other user callbacks in this class, this only rejects a null argument and has no
     * other effect.
     */
    @Override
    public void onUserChanged(User user) {
        Objects.requireNonNull(user);
    }

    @Override
    public void onMessage(String text) {
        Objects.requireNonNull(text);
    }

    @Override
    public void onUserJoined(User user) {
        Objects.requireNonNull(user);
    }

    @Override
    public boolean isReady(float maxTimestampDistanceMs) {
        // Returns false for every distance, so this instance never reports ready.
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object convert(ConversionError failure) {
        // sneakyThrow rethrows the failure as is, even when it is a checked exception, so convert
        // never returns a value.
        throw sneakyThrow(failure);
    }

    @Override
    public void onUserLeft(User user) {
        Objects.requireNonNull(user);
    }

    @Override
    public float getDefaultScore() {
        return 0.0f;
    }

    @Override
    public void notifyUser(Context host, User message) {
        Objects.requireNonNull(message);
        CommentChannel.Companion companion = CommentChannels.channel;
        // Only the user is null-checked; host goes straight to sendNotification with the fixed
        // arguments false and 12.
        CommentChannels.sendNotification(host, message, false, 12);
    }

    @Override
    public Object resolve(ComponentContainer extractor) {
        // Fetches the Executor registered under the key pairing DefaultExecutors with Executor and
        // builds a dispatcher on it; a null result fails here with NullPointerException.
        Object executor = extractor.get(new ClassKey(DefaultExecutors.class, Executor.class));
        Objects.requireNonNull(executor);
        return BroadcastDispatcher.createDispatcher((Executor) executor);
    }

    @Override
    public void onReset() {
    }

    @Override
    public Clock createClock() {
        return new ClockImpl(-9_223_372_036_854_775_807L);
    }

    @Override
    public void onUserBlocked(Context context, User user) {
        Objects.requireNonNull(user);
    }

    @Override
    public void onBitmapLoaded(BitmapPool imageView, Bitmap bitmap) {
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements) {
        // Traces of up to 1024 frames are returned as the same array, uncopied. Longer ones keep
        // the first 512 and the last 512 frames: a 3000-frame trace becomes frames 0 to 511
        // followed by 2488 to 2999.
        if (stackTraceElements.length <= 1024) {
            return stackTraceElements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stackTraceElements, 0, trimmed, 0, 512);
        System.arraycopy(stackTraceElements, stackTraceElements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public void onUserUpdated(Context context, User user) {
        Objects.requireNonNull(user);
    }

    @Override
    public float getDefaultScale() {
        return 1.0f;
    }

    @Override
    public void onUserRemoved(User user) {
        Objects.requireNonNull(user);
    }

    @Override
    public void onTimeUpdated(long currentTime) {
    }

    /**
     * Decrypts a value previously encrypted with {@link #encrypt(String)}.
     *
     * @param ciphertext encrypted string
     * @return plaintext or {@code null} on failure
     */
    public String decrypt(String ciphertext) {
        Objects.requireNonNull(ciphertext);
        try {
            // ENC_ is removed before Base64 decoding; malformed Base64 throws and ends as a null
            // result.
            byte[] encrypted = Base64.decode(StringSearchKt.removePrefix(ciphertext, "ENC_"), Base64.DEFAULT);
            Objects.requireNonNull(encrypted);
            // The first 12 bytes are the IV written by encrypt; the rest is ciphertext plus the
            // 16-byte tag that the 128-bit GCMParameterSpec makes the cipher verify.
            byte[] iv = EnumUtils.sliceBytes(encrypted, 0, 12);
            byte[] body = EnumUtils.sliceBytes(encrypted, 12, encrypted.length);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            // If no key exists yet, a new one is created here, and decrypting older data with it
            // then fails tag verification and returns null.
            SecretKey key = getOrCreateKey();
            if (key == null) {
                return null;
            }

            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            // Tampered or truncated input fails authentication in doFinal and ends in the catch
            // below with a null result.
            byte[] plain = cipher.doFinal(body);
            return new String(Objects.requireNonNull(plain), Encodings.UTF8);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            CrashLogger.log(e, e.getMessage());
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
