/*
 * Many small, unrelated jobs share one class: the constructor's kind chooses what primary and
 * secondary hold, and each method casts them to its own types, so a method only works on an
 * instance built for it. The jobs include a timestamp search over MPEG program-stream packs,
 * whitespace-aware text boundary navigation with a BreakIterator, caption track setup and parsing,
 * and matching child views against parent bounds. Others are a Room-backed long preference, a
 * string-keyed class-mapping registry, Crashlytics settings loading and caching, and property
 * delegates backed by SharedPreferences or a saved bundle. Several methods lock on the held
 * objects.
 */
package unnamed;

import kotlin.reflect.KClass;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.RecommendTagMovies;
import tv.quasalia.service.data.Tag;
import tv.quasalia.service.log.PlayMovieLog;
import kotlin.reflect.KProperty;
import java.text.BreakIterator;
import javax.inject.Provider;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.google.common.util.concurrent.FutureCallback;
import tv.quasalia.util.Recoverable;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser;

public final class TypedHolder2 implements Measurer, IoBiConsumer, MovieClickHandler, TextNavigator, SuccessContinuation, PropertyDelegate, Provider, FutureCallback, DecodeCallbacks {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Builds the pair for kinds that need fresh objects. Any other kind gets an ArrayList and
     * HashMap, the shape addToKeyedList and findAssignableTypes expect.
     */
    public TypedHolder2(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                this.primary = new ConcurrentHashMap();
                this.secondary = new AtomicInteger(0);
                return;
            case 19:
                this.primary = new ListStore(new Reference[16]);
                this.secondary = new ReferenceQueue();
                return;
            case 21:
                this.primary = new Handler(Looper.getMainLooper());
                this.secondary = null;
                return;
            case 22:
                ConfigStore configStore = new ConfigStore();
                this.primary = configStore;
                this.secondary = new AdFileStore(configStore);
                return;
            case 23:
                // The plain Object in secondary is the lock that snapshot and addWeakReference
                // take around this ring buffer.
                this.secondary = new Object();
                this.primary = new RingBuffer(3, false);
                return;
            case 25:
                this.primary = new Object();
                this.secondary = null;
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
        }
    }

    /**
     * An empty list returns the shared EMPTY instance instead of allocating; otherwise the list is
     * wrapped in a new calculator.
     */
    public static TwilightCalculator emptyOrNew(List list) {
        return list.isEmpty() ? TwilightCalculator.EMPTY : new TwilightCalculator(list);
    }

    /**
     * Needs primary to be RecommendTagMovies and secondary a BindingViewHolder. A missing tag,
     * params or navigator makes the click a silent no-op; otherwise the movie player starts for
     * the clicked movie in SINGLE mode, logged as a hashtag recommendation carrying the tag id.
     */
    @Override
    public void onMovieClick(View view, Movie movie) {
        Tag recommendTag = ((RecommendTagMovies) this.primary).getRecommendTag();
        if (recommendTag == null) {
            return;
        }
        NotificationParams notificationParams = ((BindingViewHolder) this.secondary).params;
        if (notificationParams == null) {
            return;
        }
        SearchNavigator searchNavigator = (SearchNavigator) ((TargetHolder) notificationParams.target).navigator;
        if (searchNavigator == null) {
            return;
        }
        Context activity = searchNavigator.activity;
        int i = CrossSearchActivity.DEFAULT_MODE;
        MoviePlayerIntents moviePlayerIntents = MoviePlayerActivity.companion;
        // 152 is the mask of arguments left at their defaults
        activity.startActivity(MoviePlayerIntents.createIntent$default(moviePlayerIntents, activity, movie, MovieStatus.SINGLE, false, null, PlayMovieLog.Context.HASHTAG_RECOMMEND, recommendTag.id, false, 152));
    }

    /**
     * Searches the next stretch of input for the pack whose adjusted SCR is nearest the target
     * time j. Result type -1 means the first timestamp found is already past j, and 0 means a pack
     * lands within 100000 of j or just before the first pack past it. Type -2 means every
     * timestamp seen is before j and gives the last one with the end of its pack. With none found,
     * it returns NOT_FOUND.
     */
    @Override
    public SearchResult measure(MediaInput extractorInput, long j) {
        long position = extractorInput.getPosition();
        // At most 20000 bytes are read, fewer near the end of input; e.g. 5000 bytes left gives i
        // = 5000.
        int i = (int) Math.min(20000L, extractorInput.getLength() - position);
        ParsableByteArray extractorInputReader = (ParsableByteArray) this.secondary;
        extractorInputReader.reset(i);
        extractorInput.read(0, i, extractorInputReader.getData());
        int lastPacketEnd = -1;
        int i2 = -1;
        // The minimum long plus one is media3's unset-time value and means no timestamp has been
        // seen yet.
        long j2 = -9223372036854775807L;
        while (true) {
            // Four bytes are needed to peek a start code, so a shorter tail ends the scan.
            if (extractorInputReader.bytesLeft() < 4) {
                break;
            }
            byte[] bArr = extractorInputReader.getData();
            // 442: pack header start code
            if (StartCodeUtil.peekInt(extractorInputReader.getPosition(), bArr) != 442) {
                // Not a pack start: move one byte and try again, so the scan resyncs on arbitrary
                // data.
                extractorInputReader.skipBytes(1);
            } else {
                extractorInputReader.skipBytes(4);
                long j3 = ScrReader.readScrTimestamp(extractorInputReader);
                // An unreadable SCR skips the time checks but still walks past the pack, so the
                // scan keeps going.
                if (j3 != -9223372036854775807L) {
                    long jAdjust = ((TimestampAdjuster) this.primary).adjustTsTimestamp(j3);
                    if (jAdjust > j) {
                        if (j2 == -9223372036854775807L) {
                            // Nothing was found earlier, so the caller learns the search overshot
                            // and gets this timestamp with the window start.
                            return new SearchResult(-1, jAdjust, position);
                        }
                        // An earlier pack was below j and this one is above, so the target lies at
                        // the offset recorded after that earlier pack's SCR.
                        return new SearchResult(0, -9223372036854775807L, position + i2);
                    }
                    // Example: adjusted SCR 4950000 with target 5000000 gives 5050000 > j, so this
                    // pack is returned as close enough.
                    long j4 = 100000 + jAdjust;
                    j2 = jAdjust;
                    i2 = extractorInputReader.getPosition();
                    if (j4 > j) {
                        return new SearchResult(0, -9223372036854775807L, position + i2);
                    }
                }
                // Any truncated structure below jumps to the buffer limit, which ends the outer
                // loop on its next check.
                int i3 = extractorInputReader.limit();
                if (extractorInputReader.bytesLeft() < 10) {
                    extractorInputReader.setPosition(i3);
                } else {
                    extractorInputReader.skipBytes(9);
                    // The low three bits of this byte give the pack stuffing length, 0 to 7 bytes.
                    int bytesRemaining = extractorInputReader.readUnsignedByte() & 7;
                    if (extractorInputReader.bytesLeft() < bytesRemaining) {
                        extractorInputReader.setPosition(i3);
                    } else {
                        extractorInputReader.skipBytes(bytesRemaining);
                        if (extractorInputReader.bytesLeft() < 4) {
                            extractorInputReader.setPosition(i3);
                        } else {
                            byte[] bArr2 = extractorInputReader.getData();
                            // 443: system header start code
                            if (StartCodeUtil.peekInt(extractorInputReader.getPosition(), bArr2) == 443) {
                                extractorInputReader.skipBytes(4);
                                int unsignedShort = extractorInputReader.readUnsignedShort();
                                if (extractorInputReader.bytesLeft() < unsignedShort) {
                                    extractorInputReader.setPosition(i3);
                                } else {
                                    extractorInputReader.skipBytes(unsignedShort);
                                }
                            }
                            // Skip the PES packets that follow, stopping at the next pack
                            while (true) {
                                if (extractorInputReader.bytesLeft() >= 4) {
                                    byte[] bArr3 = extractorInputReader.getData();
                                    int iPeekInt = StartCodeUtil.peekInt(extractorInputReader.getPosition(), bArr3);
                                    // Keeps skipping while the bytes start with the 00 00 01
                                    // prefix and are neither another pack start (442) nor code
                                    // 441. Each skipped packet's 16-bit length moves the position,
                                    // clamped to the limit.
                                    if (iPeekInt != 442 && iPeekInt != 441 && (iPeekInt >>> 8) == 1) {
                                        extractorInputReader.skipBytes(4);
                                        if (extractorInputReader.bytesLeft() < 2) {
                                            extractorInputReader.setPosition(i3);
                                            break;
                                        }
                                        int packetLength = extractorInputReader.readUnsignedShort();
                                        extractorInputReader.setPosition(Math.min(extractorInputReader.limit(), extractorInputReader.getPosition() + packetLength));
                                    } else {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // Records where this pack's data ended, used for the -2 result.
                lastPacketEnd = extractorInputReader.getPosition();
            }
        }
        if (j2 != -9223372036854775807L) {
            return new SearchResult(-2, j2, position + lastPacketEnd);
        }
        return SearchResult.NOT_FOUND;
    }

    /**
     * Moves forward to the next BreakIterator boundary that does not sit on whitespace in the
     * text. Example: "ab cd" with word boundaries 0,2,3,5, from 0, finds 2 (a space) and skips it,
     * returning 3. Reaching the text length returns -1.
     */
    @Override
    public int nextStartBoundary(int i) {
        CharSequence charSequence = (CharSequence) this.primary;
        do {
            i = ((BreakIterator) this.secondary).following(i);
            if (i == -1 || i == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    /**
     * Moves back to the previous boundary whose character is not whitespace; from 5 in "ab cd" it
     * returns 3. The start of the iterator returns -1.
     */
    @Override
    public int previousStartBoundary(int i) {
        do {
            i = ((BreakIterator) this.secondary).preceding(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i)));
        return i;
    }

    /**
     * Looks at the character before the boundary, so from 0 in "ab cd" it returns 2, since 'b'
     * ends a word.
     */
    @Override
    public int nextEndBoundary(int i) {
        do {
            i = ((BreakIterator) this.secondary).following(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    /**
     * Reads i bytes from the stream into the primary buffer at the offset held in secondary[0],
     * then advances that offset. The stream is closed even when the read fails, and then the
     * offset is left unchanged.
     */
    @Override
    public void accept(IoTarget stream, int i) throws IOException {
        int[] iArr = (int[]) this.secondary;
        try {
            stream.read((byte[]) this.primary, iArr[0], i);
            iArr[0] = iArr[0] + i;
        } finally {
            stream.close();
        }
    }

    /**
     * From 5 in "ab cd": 3 follows a space and is skipped, so 2 is returned. Boundary 0 counts as
     * none and returns -1.
     */
    @Override
    public int previousEndBoundary(int i) {
        CharSequence charSequence = (CharSequence) this.primary;
        do {
            i = ((BreakIterator) this.secondary).preceding(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i - 1)));
        return i;
    }

    /**
     * Each call builds a new holder with its own registry and event recorder, default options, and
     * the extractor just taken from the primary provider. The secondary provider is handed over
     * still unresolved.
     */
    @Override
    public Object get() {
        BackendRegistryImpl backendRegistryImpl = new BackendRegistryImpl();
        EventRecorder eventLogger = new EventRecorder();
        return new LazyHolder(backendRegistryImpl, eventLogger, Options.DEFAULT, (ContentExtractor) ((Provider) this.primary).get(), (Provider) this.secondary);
    }

    /**
     * Copies the ring buffer under the secondary lock, so the returned list is a separate snapshot
     * callers may keep.
     */
    public ArrayList snapshot() {
        synchronized (this.secondary) {
            RingBuffer ringBuffer = (RingBuffer) this.primary;
            ArrayList arrayList = new ArrayList();
            ringBuffer.copyTo(arrayList);
            return arrayList;
        }
    }

    /**
     * Points the reader at the shared empty array, dropping any buffered bytes so the next measure
     * starts clean.
     */
    @Override
    public void onReset() {
        ParsableByteArray extractorInputReader = (ParsableByteArray) this.secondary;
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        extractorInputReader.getClass();
        extractorInputReader.reset(bArr, bArr.length);
    }

    /**
     * Uses the same lock as snapshot, so adds and copies never interleave.
     */
    public void addWeakReference(Object obj) {
        synchronized (this.secondary) {
            ((RingBuffer) this.primary).entries.add(new WeakReference(obj));
        }
    }

    /**
     * Needs at least 9 bytes and reads two ints and a byte as a marker; these bytes are consumed
     * even when the marker does not match. Only a full match passes the rest of the data to
     * CeaUtil, which writes into the tracks createCaptionTracks must already have filled.
     */
    public void readCaptionData(long j, ParsableByteArray extractorInputReader) {
        if (extractorInputReader.bytesLeft() < 9) {
            return;
        }
        int i = extractorInputReader.readInt();
        int i2 = extractorInputReader.readInt();
        int unsignedByte = extractorInputReader.readUnsignedByte();
        if (i != 434 || i2 != 1195456820 || unsignedByte != 3) {
            return;
        }
        CeaUtil.consumeCcData(j, extractorInputReader, (TrackOutput[]) this.secondary);
    }

    /**
     * For each format in the primary list, a new track id is generated and a track is opened. Its
     * format copies the caption type, selection flags, language, channel and init data under an
     * MPEG-TS container type, and the track is stored in the same slot of the secondary array.
     */
    public void createCaptionTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        TrackOutput[] trackOutputArr = (TrackOutput[]) this.secondary;
        for (int i = 0; i < trackOutputArr.length; i++) {
            trackIdGenerator.generateNewId();
            TrackOutput trackOutput = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            androidx.media3.common.Format format = (androidx.media3.common.Format) ((List) this.primary).get(i);
            String str = format.sampleMimeType;
            // Only CEA-608 or CEA-708 formats are accepted; any other MIME type fails with
            // IllegalArgumentException before a track is configured.
            Assertions.checkArgument("application/cea-608".equals(str) || "application/cea-708".equals(str), "Invalid closed caption MIME type provided: " + str);
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setId(trackIdGenerator.getFormatId());
            formatBuilder.setContainerMimeType(MimeTypes.normalizeMimeType("video/mp2t"));
            formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType(str));
            formatBuilder.setSelectionFlags(format.selectionFlags);
            formatBuilder.setLanguage(format.language);
            formatBuilder.setAccessibilityChannel(format.accessibilityChannel);
            formatBuilder.setInitializationData(format.initializationData);
            trackOutput.format(formatBuilder.build());
            trackOutputArr[i] = trackOutput;
        }
    }

    /**
     * Walks child indices from i toward i2, excluding i2, in either direction; e.g. i=4, i2=-1
     * visits 4 down to 0. A child matching flags i3 is returned at once. Otherwise the last child
     * matching flags i4 is kept, and null is returned if none matched. A zero flag set skips that
     * test.
     */
    public View findFirstMatchingView(int i, int i2, int i3, int i4) {
        BoundsChecker helperPrimary = (BoundsChecker) this.secondary;
        NotificationHandler handler = (NotificationHandler) this.primary;
        int parentStart = handler.getParentStart();
        int parentEnd = handler.getParentEnd();
        int i5 = i2 > i ? 1 : -1;
        View view = null;
        while (i != i2) {
            View childAt = handler.getChildAt(i);
            int childStart = handler.getChildStart(childAt);
            int childEnd = handler.getChildEnd(childAt);
            // The one BoundsChecker is refilled for each child, so concurrent calls on the same
            // instance would overwrite each other's bounds.
            helperPrimary.parentStart = parentStart;
            helperPrimary.parentEnd = parentEnd;
            helperPrimary.childStart = childStart;
            helperPrimary.childEnd = childEnd;
            if (i3 != 0) {
                helperPrimary.flags = i3;
                if (helperPrimary.boundsMatch()) {
                    return childAt;
                }
            }
            if (i4 != 0) {
                helperPrimary.flags = i4;
                if (helperPrimary.boundsMatch()) {
                    view = childAt;
                }
            }
            i += i5;
        }
        return view;
    }

    /**
     * Under the block's own lock, the size is restored to the full array length.
     */
    @Override
    public void reset() {
        ArrayHolder resourceBlock = (ArrayHolder) this.primary;
        synchronized (resourceBlock) {
            resourceBlock.size = resourceBlock.items.length;
        }
    }

    /**
     * Any failure other than WrappedRuntimeException trips the precondition with
     * IllegalStateException. A cancellation reports code 1 with the held surface; onSuccess
     * reports code 0.
     */
    @Override
    public void onFailure(Throwable th) {
        Preconditions.checkState(th instanceof WrappedRuntimeException, "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th);
        ((Consumer) this.primary).accept(new SurfaceResult(1, (Surface) this.secondary));
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((Consumer) this.primary).accept(new SurfaceResult(0, (Surface) this.secondary));
    }

    /**
     * Looks the class's qualified name up without locking. On a miss, it locks the map, checks
     * again, and computes with a KeyComputer of kind 28, so each name is computed once even under
     * contention. ConcurrentHashMap rejects null keys, so a class with no qualified name throws
     * NullPointerException.
     */
    public int computeIfAbsentInt(KClass menuItemInfo) {
        menuItemInfo.getClass();
        ConcurrentHashMap map = (ConcurrentHashMap) this.primary;
        String key = menuItemInfo.getQualifiedName();
        KeyComputer keyComputer = new KeyComputer(this, 28);
        Integer existing = (Integer) map.get(key);
        if (existing == null) {
            int intValue;
            synchronized (map) {
                Number number = (Integer) map.get(key);
                if (number == null) {
                    Object computed = keyComputer.invoke(key);
                    map.putIfAbsent(key, ((Number) computed).intValue());
                    number = (Integer) computed;
                }
                intValue = number.intValue();
            }
            return intValue;
        }
        return existing;
    }

    /**
     * Returns null both when no row has the key and when its long_value is NULL. The cursor is
     * closed and the pooled query released in the finally block, whatever happens.
     */
    public Long getLongPreference(String str) {
        RoomDatabase storageJobHandler = (WorkDatabase_Impl) this.primary;
        RoomSQLiteQuery pooledSqlStatementAcquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        pooledSqlStatementAcquire.bindString(1, str);
        storageJobHandler.assertNotSuspendingTransaction();
        Cursor cursorQueryAndCopyCursor = DBUtil.query(storageJobHandler, pooledSqlStatementAcquire, false);
        try {
            return cursorQueryAndCopyCursor.moveToFirst() && !cursorQueryAndCopyCursor.isNull(0) ? Long.valueOf(cursorQueryAndCopyCursor.getLong(0)) : null;
        } finally {
            cursorQueryAndCopyCursor.close();
            pooledSqlStatementAcquire.release();
        }
    }

    /**
     * If the decode stream recorded an IOException, the bitmap goes back to the pool first and the
     * exception is rethrown unchecked; otherwise nothing happens.
     */
    @Override
    public void recycle(BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            IOException error = ((ExceptionPassthroughInputStream) this.secondary).getException();
            if (error != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw error;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The key is recorded once in insertion order, and the mutable list for it is returned,
     * created on first use. Callers add mappings to that list directly.
     */
    public synchronized List addToKeyedList(String str) {
        if (!((ArrayList) this.primary).contains(str)) {
            ((ArrayList) this.primary).add(str);
        }
        List list = (List) ((HashMap) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(str, list);
        }
        return list;
    }

    /**
     * Keys are scanned in the order they were first added. An output class is collected when its
     * mapping accepts cls as input and produces a subtype of cls2, and each class is kept only at
     * its first occurrence.
     */
    public synchronized ArrayList findAssignableTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (ArrayList<String>) this.primary) {
            List<ClassMapping> list = (List) ((HashMap) this.secondary).get(str);
            if (list != null) {
                for (ClassMapping mapping : list) {
                    if (mapping.inputClass.isAssignableFrom(cls) && cls2.isAssignableFrom(mapping.outputClass) && !arrayList.contains(mapping.outputClass)) {
                        arrayList.add(mapping.outputClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Blocks until the executor loads the settings JSON. A null result leaves everything
     * untouched. Otherwise the settings are parsed, written to the cache file with expires_at,
     * logged, and the instance identifier is saved. Finally the settings reference is published
     * and the pending task completed. The result is always a finished task with null.
     */
    @Override
    public Task then(Object obj) throws InterruptedException, ExecutionException, JSONException {
        Void result = (Void) obj;
        SettingsManager defaultSettingsController = (SettingsManager) this.secondary;
        ClientFactory clientFactory = (ClientFactory) this.primary;
        JSONObject jSONObjectInvokeOnExecutor = (JSONObject) ((SerialExecutor2) clientFactory.executorHolder).executor.submit(new SettingsLoader(this, 6)).get();
        FileWriter writer = null;
        if (jSONObjectInvokeOnExecutor != null) {
            Settings settingsDataParseSettings = ((SettingsJsonParser) defaultSettingsController.parser).parseSettingsJson(jSONObjectInvokeOnExecutor);
            KindChangeHandler cacheFile = (KindChangeHandler) defaultSettingsController.cacheFile;
            long j = settingsDataParseSettings.expiresAtMillis;
            cacheFile.getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            // A cache write failure is only logged, so the settings are still applied in memory
            // below.
            try {
                jSONObjectInvokeOnExecutor.put("expires_at", j);
                writer = new FileWriter((File) cacheFile.file);
                writer.write(jSONObjectInvokeOnExecutor.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                TextBindingAdapter.closeQuietly(writer, "Failed to close settings writer.");
            }
            SettingsManager.logSettings("Loaded settings: ", jSONObjectInvokeOnExecutor);
            String str5 = ((AppInfo) defaultSettingsController.appInfo).instanceIdentifier;
            SharedPreferences.Editor editorEdit = ((Context) defaultSettingsController.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editorEdit.putString("existing_instance_identifier", str5);
            editorEdit.apply();
            ((AtomicReference) defaultSettingsController.settingsRef).set(settingsDataParseSettings);
            ((TaskCompletionSource) ((AtomicReference) defaultSettingsController.settingsTask).get()).trySetResult(settingsDataParseSettings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 24:
                StringBuilder sb = new StringBuilder("CustomLayoutObjectProgressBar{foregroundImage=");
                sb.append((ImageResource) this.primary);
                sb.append(", backgroundImage=");
                sb.append((ImageResource) this.secondary);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7 reads an Integer under "saved_gender"; other kinds read a String under "name". A
     * missing or null bundle value falls back to the default in primary.
     */
    public Object readSavedBundleValue(Object obj, KProperty propertyDescriptor) {
        int i = this.kind;
        propertyDescriptor.getClass();
        switch (i) {
            case 7:
                Object obj3 = ((Recoverable) this.secondary).getBundle().get("saved_gender");
                return (Integer) (obj3 == null ? this.primary : obj3);
            default:
                Object obj4 = ((Recoverable) this.secondary).getBundle().get("name");
                return (String) (obj4 == null ? this.primary : obj4);
        }
    }

    /**
     * The preference key is the String in secondary; both a missing key and a stored null read
     * back as "".
     */
    public String getStringPreference(KProperty propertyDescriptor) {
        propertyDescriptor.getClass();
        String string = ((SharedPreferences) this.primary).getString((String) this.secondary, "");
        return string == null ? "" : string;
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
     * back.
     */
    public void insertInTransaction(StringLongPair stringLongPair) {
        RoomDatabase storageJobHandler = (WorkDatabase_Impl) this.primary;
        storageJobHandler.assertNotSuspendingTransaction();
        storageJobHandler.beginTransaction();
        try {
            ((PreferenceDao) this.secondary).insert(stringLongPair);
            storageJobHandler.setTransactionSuccessful();
        } finally {
            storageJobHandler.endTransaction();
        }
    }

    /**
     * Checks the view's bounds against the parent's using a fixed flag set on the shared checker.
     */
    public boolean isFullyVisible(View view) {
        BoundsChecker helperSecondary = (BoundsChecker) this.secondary;
        NotificationHandler handler = (NotificationHandler) this.primary;
        int parentStart = handler.getParentStart();
        int parentEnd = handler.getParentEnd();
        int childStart = handler.getChildStart(view);
        int childEnd = handler.getChildEnd(view);
        helperSecondary.parentStart = parentStart;
        helperSecondary.parentEnd = parentEnd;
        helperSecondary.childStart = childStart;
        helperSecondary.childEnd = childEnd;
        helperSecondary.flags = 24579;
        return helperSecondary.boundsMatch();
    }

    /** Kind 11's string preference under the names its Java callers also use. */
    public String read(KProperty propertyDescriptor) {
        return getStringPreference(propertyDescriptor);
    }

    public void setString(KProperty propertyDescriptor, String str) {
        setStringPreference(propertyDescriptor, str);
    }

    /**
     * Null property or value throws NullPointerException. apply() writes the change to disk
     * asynchronously.
     */
    public void setStringPreference(KProperty propertyDescriptor, String str) {
        propertyDescriptor.getClass();
        str.getClass();
        ((SharedPreferences) this.primary).edit().putString((String) this.secondary, str).apply();
    }

    /**
     * unnamed.PropertyDelegate: kind 11 is a string preference (AppPreferences); the other kinds
     * read and write the saved instance value that readSavedBundleValue reads.
     */
    @Override
    public Object getValue(Object obj, KProperty propertyDescriptor) {
        return this.kind == 11 ? getStringPreference(propertyDescriptor) : readSavedBundleValue(obj, propertyDescriptor);
    }

    /**
     * The value is cast to the kind's type, String or Integer, so a wrong type fails with
     * ClassCastException. An Integer null throws when it is unboxed for putInt.
     */
    @Override
    public void setValue(Object obj, KProperty propertyDescriptor, Object value) {
        switch (this.kind) {
            case 11:
                setStringPreference(propertyDescriptor, (String) value);
                return;
            case 7:
                ((Recoverable) this.secondary).getBundle().putInt("saved_gender", (Integer) value);
                return;
            default:
                ((Recoverable) this.secondary).getBundle().putString("name", (String) value);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Kind 26: the file store paired with its own three-slot ring buffer.
     */
    public TypedHolder2(CrashlyticsFileStore crashlyticsFileStore) {
        this.kind = 26;
        this.primary = crashlyticsFileStore;
        this.secondary = new RingBuffer(3, false);
    }

    public TypedHolder2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The argument order is swapped here: the first object becomes secondary and the second
     * becomes primary.
     */
    public TypedHolder2(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TypedHolder2(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.secondary = baseActivity;
        this.primary = null;
    }

    /**
     * Kind 0 backs getLongPreference and insertInTransaction, with a DAO built on the same
     * database.
     */
    public TypedHolder2(WorkDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new PreferenceDao(database, 1);
    }

    /**
     * Kind 8 records the thread that created it.
     */
    public TypedHolder2(Object obj) {
        this.kind = 8;
        this.primary = obj;
        this.secondary = Thread.currentThread();
    }

    /**
     * Kind 16 starts with one empty track slot per caption format, filled by createCaptionTracks.
     */
    public TypedHolder2(List list) {
        this.kind = 16;
        this.primary = list;
        this.secondary = new TrackOutput[list.size()];
    }

    /**
     * Kind 1 pairs the timestamp adjuster with a reusable read buffer for measure and onReset.
     */
    public TypedHolder2(TimestampAdjuster timestampAdjuster) {
        this.kind = 1;
        this.primary = timestampAdjuster;
        this.secondary = new ParsableByteArray();
    }

    /**
     * Kind 18 serves findFirstMatchingView and isFullyVisible; each call sets the flags before
     * checking.
     */
    public TypedHolder2(NotificationHandler notificationHandler) {
        this.kind = 18;
        this.primary = notificationHandler;
        BoundsChecker helperBoundsChecker = new BoundsChecker();
        helperBoundsChecker.flags = 0;
        this.secondary = helperBoundsChecker;
    }
}
