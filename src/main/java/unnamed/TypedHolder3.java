/*
 * Bundles many unrelated helper roles into one class, with a kind value that each constructor
 * sets. Each role reinterprets the three untyped slots primary, secondary and tertiary and the
 * busy flag in its own way. The roles include QR finder-pattern detection and format and version
 * reading over a BitMatrix, face-landmark geometry, a serial executor queue, editors for three
 * disk caches, a DRM license POST callback, a chunk output that wraps text tracks, session
 * resumption callbacks and a key/value store that schedules disk writes. Each instance method
 * casts the slots to the types its own role's constructor stored, so a method only works on an
 * instance built for that role.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import okio.Timeout;
import androidx.media3.common.C;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Spatializer;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import com.google.zxing.common.BitMatrix;
import androidx.media3.common.util.Util;
import com.google.zxing.qrcode.decoder.Version;

public final class TypedHolder3 implements ResultCallback2, ChunkOutput {

    public static final int[] DEFAULT_PATTERN = {33, 263, 152, 133, 362, 468, 473, 13, 14, 78, 308, 145, 159, 374, 386, 1, 63, 105, 107, 293, 334, 336, 151};
    public static final int[] PATTERN_B = {16, 17, 18, 19, 20, 21};
    public static final int[] PATTERN_C = {16, 17, 18};
    public static final int[] PATTERN_D = {21, 20, 19};
    /**
     * Role selector, fixed by each constructor; abort reads it to choose between the FileCache and
     * DiskCacheStore paths.
     */
    public final int kind;
    /**
     * Per-role flag: for example, a task is in flight for the executor queue, an editor is closed,
     * bit reads are transposed, the default license URL is forced, a session resumes after its
     * callback, or a non-text track was seen.
     */
    public boolean busy;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the roles that need no outside objects; kind 19 is the serial executor used by
     * execute, runNext and dispatch.
     */
    public TypedHolder3(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 12 gets a lock object, two empty lists and busy already set.
            case 12:
                this.primary = new Object();
                this.secondary = new ArrayList<>();
                this.tertiary = new ArrayList<>();
                this.busy = true;
                return;
            // Kind 19 uses primary as the lock and secondary as the FIFO of waiting tasks; busy
            // starts false, so the first execute dispatches at once.
            case 19:
                this.primary = new Object();
                this.secondary = new ArrayDeque<>();
                this.tertiary = new AtomicReference<>();
                return;
            // Any other kind gets two 4x4 float matrices in the column-major layout of
            // android.opengl.Matrix, plus a SignupParams.
            default:
                this.primary = new float[16];
                this.secondary = new float[16];
                this.tertiary = new SignupParams((byte) 0, 9);
                return;
        }
    }

    /** Returns the x, y and z coordinates of the point at {@code index}. */
    public static float[] point(float[] coords, int index) {
        // Points are packed as x, y, z triples, so index 5 reads coords[15], coords[16] and
        // coords[17].
        int offset = index * 3;
        return new float[]{coords[offset], coords[offset + 1], coords[offset + 2]};
    }

    /**
     * Returns two vertical displacements of the current landmarks against frame's reference
     * landmarks. The first is the mean y change over indices, divided by scale. The second is the
     * y change of the last index, divided by that point's 2D distance in the reference to
     * reference point 15, whose x and y sit at offsets 45 and 46.
     */
    public static FloatRange headOffset(float[] coords, FaceReference frame, int[] indices, float scale) {
        // Throws NullPointerException for a null frame before any array is read.
        frame.getClass();
        float[] reference = frame.landmarks;
        float sum = 0.0F;
        for (int index : indices) {
            // The +1 picks the y component of each packed point.
            int offset = index * 3 + 1;
            sum += coords[offset] - reference[offset];
        }
        // Example: two indices with y changes 0.2 and 0.4 and scale 2 give (0.6 / 2) / 2 = 0.15.
        float average = sum / indices.length / scale;
        if (indices.length != 0) {
            int last = indices[indices.length - 1];
            float anchorX = reference[45];
            int offset = last * 3;
            float dx = anchorX - reference[offset];
            float anchorY = reference[46];
            int yOffset = offset + 1;
            // The distance is clamped to at least 1e-6, so a last point lying on reference point
            // 15 does not divide by zero.
            float distance = Math.max((float) Math.hypot(dx, anchorY - reference[yOffset]), 1e-06F);
            float relative = (coords[yOffset] - reference[yOffset]) / distance;
            Float first = average;
            Float second = relative;
            return new FloatRange(first, second);
        }
        // Only reached when indices is empty.
        Errors.noSuchElement("Array is empty.");
        return null;
    }

    /**
     * Gives the center of a five-run pattern whose last run ends at end by stepping back over runs
     * 4 and 3 and half of run 2. Example: end 30 with counts {1,1,3,1,1} gives 30 - 1 - 1 - 1.5 =
     * 26.5.
     */
    public static float centerFromEnd(int end, int[] stateCount) {
        return end - stateCount[4] - stateCount[3] - stateCount[2] / 2.0F;
    }

    /**
     * Resets the shared run counters before each cross-check pass of handlePossibleCenter.
     */
    public static void clear(int[] counts) {
        for (int index = 0; index < counts.length; index++) {
            counts[index] = 0;
        }
    }

    /** Fills {@code out} with a rotation about the y axis taken from the z column of {@code rotation}. */
    public static void yawMatrix(float[] out, float[] rotation) {
        // Starts from identity, so the y row and column and the translation stay those of the
        // identity.
        Matrix.setIdentityM(out, 0);
        float zz = rotation[10];
        float zx = rotation[8];
        // This is the length of the z column projected onto the xz plane. Example: rotation[8] =
        // 0.3 and rotation[10] = 0.4 give length 0.5, cos 0.8, out[2] = 0.6 and out[8] = -0.6.
        float length = (float) Math.sqrt(zx * zx + zz * zz);
        float cos = out[0] = rotation[10] / length;
        float component = rotation[8];
        out[2] = component / length;
        out[8] = -component / length;
        out[10] = cos;
    }

    /**
     * Returns the angle of the vector from point second to point first, minus offset. Both
     * differences are taken against the midpoint, which halves them and leaves atan2 unchanged.
     * Example: first (2, 2) and second (0, 0) give atan2(1, 1) = pi/4 before offset.
     */
    public static float angleBetween(float[] coords, int first, int second, float offset) {
        int firstIndex = first * 3;
        float firstX = coords[firstIndex];
        int secondIndex = second * 3;
        float midX = (coords[secondIndex] + firstX) / 2.0F;
        float firstY = coords[firstIndex + 1];
        return (float) Math.atan2(firstY - (coords[secondIndex + 1] + firstY) / 2.0F, firstX - midX) - offset;
    }

    /** Checks that the five counts follow the 1:1:3:1:1 finder pattern ratio. */
    public static boolean foundPatternCross(int[] stateCount) {
        int total = 0;
        for (int index = 0; index < 5; index++) {
            int count = stateCount[index];
            if (count == 0) {
                return false;
            }
            total += count;
        }
        // Fewer than seven pixels cannot span the seven modules of the pattern.
        if (total < 7) {
            return false;
        }
        float moduleSize = total / 7.0F;
        // Each outer run may differ from one module by under half a module, and the center run
        // from three modules by under 1.5 modules. Example: {2,2,6,2,2} has total 14, module 2 and
        // zero deviation, so it passes; {1,2,6,2,2} has module about 1.857, and its first run
        // deviates by 0.857, under the 0.929 limit.
        float maxVariance = moduleSize / 2.0F;
        return Math.abs(moduleSize - stateCount[0]) < maxVariance && Math.abs(moduleSize - stateCount[1]) < maxVariance
                && Math.abs(moduleSize * 3.0F - stateCount[2]) < 3.0F * maxVariance
                && Math.abs(moduleSize - stateCount[3]) < maxVariance && Math.abs(moduleSize - stateCount[4]) < maxVariance;
    }

    /**
     * Runs tasks one at a time across any executors. While a task is in flight, new ones are
     * queued in order; otherwise busy is claimed under the lock.
     */
    public void execute(Runnable runnable, Executor executor) {
        synchronized (this.primary) {
            if (this.busy) {
                ((ArrayDeque) this.secondary).add(new ExecutorTask(runnable, executor));
                return;
            }
            this.busy = true;
        }
        // Dispatch happens after the lock is released, so the lock is not held while the executor
        // accepts or runs the task.
        dispatch(runnable, executor);
    }

    /**
     * Advances the queue: it dispatches the oldest waiting task, or clears busy when none is left
     * so the next execute dispatches directly.
     */
    public void runNext() {
        ExecutorTask task;
        synchronized (this.primary) {
            // Clearing busy and checking the queue under the same lock keeps an execute running at
            // the same moment from queueing a task that nobody would dispatch.
            if (((ArrayDeque) this.secondary).isEmpty()) {
                this.busy = false;
                return;
            }
            task = (ExecutorTask) ((ArrayDeque) this.secondary).remove();
        }
        Executor executor = task.executor;
        dispatch(task.runnable, executor);
    }

    public void dispatch(Runnable runnable, Executor executor) {
        // Wraps the runnable together with this holder, so the wrapper can refer back to the
        // queue.
        DispatchRunnable2 task = new DispatchRunnable2(this, runnable, false, 16);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException unused) {
            // A rejected task is dropped and the queue moves on; otherwise busy would stay set and
            // every later task would wait forever.
            runNext();
        }
    }

    /**
     * Ends an edit as failed. Kind 6 hands this straight to FileCache.completeEdit. Every other
     * kind treats tertiary as a DiskCacheStore and applies the same closed-editor rule as commit.
     */
    public void abort() throws IOException {
        switch (this.kind) {
            case 6:
                FileCache.completeEdit((FileCache) this.tertiary, this, false);
                return;
            default: {
                DiskCacheStore cache = (DiskCacheStore) this.tertiary;
                synchronized (cache) {
                    // busy marks a closed editor, so a second abort, commit or newSink on it
                    // throws.
                    if (this.busy) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // The edit is completed only if this editor still owns the entry; either way
                    // the editor ends up closed.
                    if (Intrinsics.areEqual(((DiskCacheEntry) this.primary).currentEditor, this)) {
                        cache.completeEdit(this, false);
                    }
                    this.busy = true;
                }
                return;
            }
        }
    }

    /**
     * Ends a DiskCacheStore edit as successful, using the same ownership and closed-editor rules
     * as abort.
     */
    public void commit() {
        DiskCacheStore cache = (DiskCacheStore) this.tertiary;
        synchronized (cache) {
            if (this.busy) {
                throw new IllegalStateException("Check failed.");
            }
            if (Intrinsics.areEqual(((DiskCacheEntry) this.primary).currentEditor, this)) {
                cache.completeEdit(this, true);
            }
            this.busy = true;
        }
    }

    /**
     * PathDiskCache counterpart of commit and abort: success is passed through to completeEdit,
     * and the editor is closed whether or not it still owned the entry.
     */
    public void finishDownLoad(boolean success) {
        PathDiskCache cache = (PathDiskCache) this.tertiary;
        synchronized (cache) {
            if (this.busy) {
                throw new IllegalStateException("editor is closed");
            }
            if (Intrinsics.areEqual(((PathCacheEntry) this.primary).currentEditor, this)) {
                PathDiskCache.completeEdit(cache, this, success);
            }
            this.busy = true;
        }
    }

    /** Shifts the module at (i, j), read transposed when {@code busy} is set, into {@code versionBits}. */
    public int copyBit(int i, int j, int versionBits) {
        // Appends one module to versionBits as its lowest bit. Example: 0b101 with a set module
        // gives 0b1011, and with a clear one 0b1010.
        boolean mirrored = this.busy;
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        if (mirrored ? bitMatrix.get(j, i) : bitMatrix.get(i, j)) {
            return versionBits << 1 | 1;
        }
        return versionBits << 1;
    }

    /**
     * Passes the seek table to the wrapped ChunkOutput unchanged.
     */
    @Override
    public void seekMap(SeekTable seekTable) {
        ((ChunkOutput) this.primary).seekMap(seekTable);
    }

    /**
     * If this editor still owns the entry, the store either completes the edit as failed right
     * away or, when completesOnDetach is false, marks the entry as a zombie. An entry owned by
     * another editor is left alone.
     */
    public void detach() {
        DiskCacheEntry entry = (DiskCacheEntry) this.primary;
        if (Intrinsics.areEqual(entry.currentEditor, this)) {
            DiskCacheStore cache = (DiskCacheStore) this.tertiary;
            if (cache.completesOnDetach) {
                cache.completeEdit(this, false);
                return;
            }
            entry.zombie = true;
        }
    }

    /**
     * POSTs a license request body. The request's own URL is used unless busy forces the default
     * URL or the request URL is empty. The content type follows the scheme UUID, and headers kept
     * in tertiary are added. With no usable URL at all it throws a LicenseException that wraps
     * IllegalStateException around an empty request spec.
     */
    public byte[] postUrl(UUID uuid, LicenseRequest request) throws LicenseException {
        String url = request.url;
        String contentType = "application/octet-stream";
        if (this.busy || TextUtils.isEmpty(url)) {
            url = (String) this.secondary;
        }
        if (!TextUtils.isEmpty(url)) {
            HashMap map = new HashMap<>();
            UUID playReady = C.PLAYREADY_UUID;
            // C.PLAYREADY_UUID gets text/xml and C.CLEARKEY_UUID gets application/json; any other
            // scheme keeps the octet-stream default.
            if (playReady.equals(uuid)) {
                contentType = "text/xml";
            } else if (C.CLEARKEY_UUID.equals(uuid)) {
                contentType = "application/json";
            }
            map.put("Content-Type", contentType);
            // The SOAPAction header is added only for the C.PLAYREADY_UUID scheme.
            if (playReady.equals(uuid)) {
                map.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
            // The shared header map is copied under its own lock, so a concurrent change to it
            // cannot race the copy.
            synchronized ((HashMap) this.tertiary) {
                map.putAll((HashMap) this.tertiary);
            }
            return TextViewBinding.executePost(((SourceFactory) this.primary).create(), url, request.data, map);
        }
        Map map = Collections.EMPTY_MAP;
        Uri uri = Uri.EMPTY;
        Assertions.checkStateNotNull(uri, "The uri must be set.");
        RequestSpec spec = new RequestSpec(uri, 1, null, map, 0L, -1L, null, 0);
        throw new LicenseException(spec, uri, HeaderMap.EMPTY, 0L, new IllegalStateException("No license URL"));
    }

    /**
     * Appends the request data, decoded as UTF-8, to request.key as a signedRequest parameter,
     * then POSTs with no body and no extra headers. The parameter is joined with '&', so key is
     * expected to already hold a query part.
     */
    public byte[] downloadUrl(KeyedBytes request) throws LicenseException {
        String url = request.key + "&signedRequest=" + Util.fromUtf8Bytes(request.data);
        return TextViewBinding.executePost(((SourceFactory) this.primary).create(), url, null, Collections.EMPTY_MAP);
    }

    /**
     * Marks slot index as written and returns that slot's dirty file, creating the file empty if
     * needed. It throws once the editor is closed, and index must be below the length of
     * secondary, which is 2 for the PathDiskCache constructor.
     */
    public FilePath dirtyPath(int index) {
        PathDiskCache cache = (PathDiskCache) this.tertiary;
        FilePath path;
        synchronized (cache) {
            if (this.busy) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[]) this.secondary)[index] = true;
            FilePath file = (FilePath) ((PathCacheEntry) this.primary).dirtyFiles.get(index);
            CacheFileSystem fileSystem = cache.fileSystem;
            // Make sure the file exists before it is handed out.
            if (!fileSystem.exists(file)) {
                // Opening and then closing a sink is what creates the empty file.
                ImageUtils2.closeQuietly(fileSystem.sink(file));
            }
            path = file;
        }
        return path;
    }

    @Override
    public void endTracks() {
        // Forwards the end of tracks first. If track saw any non-text track, every cached text
        // output is then flagged resetPending.
        SparseArray textOutputs = (SparseArray) this.tertiary;
        ((ChunkOutput) this.primary).endTracks();
        if (this.busy) {
            for (int index = 0; index < textOutputs.size(); index++) {
                ((TextTrackOutput) textOutputs.valueAt(index)).resetPending = true;
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Called when resumption fails: logs at warning level when the callback is not implemented
        // and at error level otherwise, then handles the play button. The session resumes only
        // when busy was set at construction.
        Timeline2 session = (Timeline2) this.tertiary;
        if (error instanceof UnsupportedOperationException) {
            Log.w("MediaSessionImpl", "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", error);
        } else {
            Log.e("MediaSessionImpl", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + error.getMessage(), error);
        }
        Util.handlePlayButtonAction(session.player);
        if (this.busy) {
            session.resume((SessionController) this.primary, (ResumeAction) this.secondary);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Applies the resumption result to the player before the play button is handled, then
        // resumes the session only when busy was set at construction.
        ResumptionResult items = (ResumptionResult) result;
        Timeline2 session = (Timeline2) this.tertiary;
        SessionController controller = (SessionController) this.primary;
        boolean resume = this.busy;
        ResumeAction action = (ResumeAction) this.secondary;
        MathUtils.applyResult(session.player, items);
        Util.handlePlayButtonAction(session.player);
        if (resume) {
            session.resume(controller, action);
        }
    }

    @Override
    public TrackSink track(int id, int type) {
        SparseArray textOutputs = (SparseArray) this.tertiary;
        ChunkOutput delegate = (ChunkOutput) this.primary;
        // Only text tracks (type 3) are wrapped.
        if (type != 3) {
            this.busy = true;
            return delegate.track(id, type);
        }
        TextTrackOutput existing = (TextTrackOutput) textOutputs.get(id);
        if (existing != null) {
            return existing;
        }
        TextTrackOutput created = new TextTrackOutput(delegate.track(id, type), (SubtitleParserProvider) this.secondary);
        textOutputs.put(id, created);
        return created;
    }

    /**
     * Only the entry's current editor may call this; any other caller gets IllegalStateException.
     */
    public File dirtyFile() {
        File file;
        synchronized ((FileCache) this.tertiary) {
            FileCacheEntry entry = (FileCacheEntry) this.primary;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Slot 0 is flagged as written only for an entry that is not yet readable, matching
            // the constructor, which allocates flags only in that case.
            if (!entry.readable) {
                ((boolean[]) this.secondary)[0] = true;
            }
            file = entry.dirtyFiles[0];
            ((FileCache) this.tertiary).directory.mkdirs();
        }
        return file;
    }

    /**
     * Cross-checks a horizontal finder pattern hit vertically, horizontally and diagonally and,
     * when it holds, merges it into the known candidates or adds it as a new one.
     */
    public boolean handlePossibleCenter(int row, int end, int[] stateCount) {
        ArrayList candidates = (ArrayList) this.secondary;
        // total is the width of the horizontal hit; the vertical and horizontal rechecks below are
        // rejected when their own totals stray too far from it.
        int total = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        int centerJ = (int) centerFromEnd(end, stateCount);
        // No single run in a recheck may exceed the horizontal center run; a longer run means the
        // scan has left the pattern.
        int maxCount = stateCount[2];
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        int[] counts = (int[]) this.tertiary;
        clear(counts);
        int up;
        // Vertical recheck: count dark pixels upward from row, then light, then dark, filling
        // states 2, 1 and 0.
        for (up = row; up >= 0 && bitMatrix.get(centerJ, up); up--) {
            counts[2]++;
        }
        float centerX = Float.NaN;
        float centerY;
        // Reaching the top edge while still in the center run fails the vertical check.
        if (up >= 0) {
            for (; up >= 0 && !bitMatrix.get(centerJ, up); up--) {
                if (counts[1] > maxCount) {
                    break;
                }
                counts[1]++;
            }
            if (up >= 0 && counts[1] <= maxCount) {
                for (; up >= 0 && bitMatrix.get(centerJ, up); up--) {
                    if (counts[0] > maxCount) {
                        break;
                    }
                    counts[0]++;
                }
                if (counts[0] <= maxCount) {
                    int down;
                    // Then count downward from row + 1 to fill states 2, 3 and 4; reaching the
                    // bottom edge fails.
                    for (down = row + 1; down < height && bitMatrix.get(centerJ, down); down++) {
                        counts[2]++;
                    }
                    if (down != height) {
                        for (; down < height && !bitMatrix.get(centerJ, down); down++) {
                            if (counts[3] >= maxCount) {
                                break;
                            }
                            counts[3]++;
                        }
                        if (down != height && counts[3] < maxCount) {
                            for (; down < height && bitMatrix.get(centerJ, down); down++) {
                                if (counts[4] >= maxCount) {
                                    break;
                                }
                                counts[4]++;
                            }
                            int lastCount = counts[4];
                            // The vertical total must lie within 40% of the horizontal one:
                            // |vertical - total| * 5 < 2 * total. Example: total 14 allows
                            // vertical totals from 9 to 19.
                            if (lastCount < maxCount && Math.abs(counts[0] + counts[1] + counts[2] + counts[3] + lastCount - total) * 5 < total * 2 && foundPatternCross(counts)) {
                                centerY = centerFromEnd(down, counts);
                            } else {
                                centerY = Float.NaN;
                            }
                        } else {
                            centerY = Float.NaN;
                        }
                    } else {
                        centerY = Float.NaN;
                    }
                } else {
                    centerY = Float.NaN;
                }
            } else {
                centerY = Float.NaN;
            }
        } else {
            centerY = Float.NaN;
        }
        // Horizontal recheck along the row found vertically, again bounded per run by the center
        // run.
        if (!Float.isNaN(centerY)) {
            int centerI = (int) centerY;
            int maxHorizontal = stateCount[2];
            clear(counts);
            int left;
            for (left = centerJ; left >= 0 && bitMatrix.get(left, centerI); left--) {
                counts[2]++;
            }
            if (left >= 0) {
                for (; left >= 0 && !bitMatrix.get(left, centerI); left--) {
                    if (counts[1] > maxHorizontal) {
                        break;
                    }
                    counts[1]++;
                }
                if (left >= 0 && counts[1] <= maxHorizontal) {
                    for (; left >= 0 && bitMatrix.get(left, centerI); left--) {
                        if (counts[0] > maxHorizontal) {
                            break;
                        }
                        counts[0]++;
                    }
                    if (counts[0] <= maxHorizontal) {
                        int right;
                        for (right = centerJ + 1; right < width && bitMatrix.get(right, centerI); right++) {
                            counts[2]++;
                        }
                        if (right != width) {
                            for (; right < width && !bitMatrix.get(right, centerI); right++) {
                                if (counts[3] >= maxHorizontal) {
                                    break;
                                }
                                counts[3]++;
                            }
                            if (right != width && counts[3] < maxHorizontal) {
                                for (; right < width && bitMatrix.get(right, centerI); right++) {
                                    if (counts[4] >= maxHorizontal) {
                                        break;
                                    }
                                    counts[4]++;
                                }
                                int lastCount = counts[4];
                                // This tolerance is tighter, 20%: total 14 allows horizontal
                                // totals from 12 to 16.
                                if (lastCount < maxHorizontal && Math.abs(counts[0] + counts[1] + counts[2] + counts[3] + lastCount - total) * 5 < total && foundPatternCross(counts)) {
                                    centerX = centerFromEnd(right, counts);
                                }
                            }
                        }
                    }
                }
            }
            if (!Float.isNaN(centerX)) {
                int refinedJ = (int) centerX;
                clear(counts);
                int step;
                // Diagonal recheck, first toward the top-left through dark, light and dark runs;
                // each run must be non-empty.
                for (step = 0; centerI >= step && refinedJ >= step && bitMatrix.get(refinedJ - step, centerI - step); step++) {
                    counts[2]++;
                }
                if (counts[2] != 0) {
                    for (; centerI >= step && refinedJ >= step && !bitMatrix.get(refinedJ - step, centerI - step); step++) {
                        counts[1]++;
                    }
                    if (counts[1] != 0) {
                        for (; centerI >= step && refinedJ >= step && bitMatrix.get(refinedJ - step, centerI - step); step++) {
                            counts[0]++;
                        }
                        if (counts[0] != 0) {
                            // Then toward the bottom-right from one step past the center, for
                            // states 2, 3 and 4.
                            int maxRow = bitMatrix.getHeight();
                            int offset = 1;
                            while (true) {
                                int y = centerI + offset;
                                if (y >= maxRow) {
                                    break;
                                }
                                int x = refinedJ + offset;
                                if (x >= width || !bitMatrix.get(x, y)) {
                                    break;
                                }
                                counts[2]++;
                                offset++;
                            }
                            while (true) {
                                int y = centerI + offset;
                                if (y >= maxRow) {
                                    break;
                                }
                                int x = refinedJ + offset;
                                if (x >= width || bitMatrix.get(x, y)) {
                                    break;
                                }
                                counts[3]++;
                                offset++;
                            }
                            if (counts[3] == 0) {
                                return false;
                            }
                            while (true) {
                                int y = centerI + offset;
                                if (y >= maxRow) {
                                    break;
                                }
                                int x = refinedJ + offset;
                                if (x >= width || !bitMatrix.get(x, y)) {
                                    break;
                                }
                                counts[4]++;
                                offset++;
                            }
                            if (counts[4] == 0) {
                                return false;
                            }
                            int sum = 0;
                            for (int index = 0; index < 5; index++) {
                                int count = counts[index];
                                if (count == 0) {
                                    return false;
                                }
                                sum += count;
                            }
                            if (sum < 7) {
                                return false;
                            }
                            float moduleSize = sum / 7.0F;
                            // The diagonal tolerance is looser: each run may deviate by up to
                            // module / 1.333, about three quarters of a module.
                            float maxVariance = moduleSize / 1.333F;
                            if (Math.abs(moduleSize - counts[0]) < maxVariance && Math.abs(moduleSize - counts[1]) < maxVariance
                                    && Math.abs(moduleSize * 3.0F - counts[2]) < 3.0F * maxVariance && Math.abs(moduleSize - counts[3]) < maxVariance
                                    && Math.abs(moduleSize - counts[4]) < maxVariance) {
                                // The stored module size comes from the horizontal total; for
                                // example, 14 gives 2.
                                float estimatedModuleSize = total / 7.0F;
                                for (int index = 0; index < candidates.size(); index++) {
                                    FinderCandidate candidate = (FinderCandidate) candidates.get(index);
                                    float size = candidate.estimatedModuleSize;
                                    float x = candidate.x;
                                    float y = candidate.y;
                                    // A candidate within one module size on both axes, with a
                                    // similar size, is taken as the same pattern. Its position and
                                    // size become count-weighted averages. Example: a candidate at
                                    // (10, 10) with count 1 and a new hit at (11, 10) give (10.5,
                                    // 10) with count 2.
                                    if (Math.abs(centerY - y) <= estimatedModuleSize && Math.abs(centerX - x) <= estimatedModuleSize) {
                                        float sizeDiff = Math.abs(estimatedModuleSize - size);
                                        if (sizeDiff <= 1.0F || sizeDiff <= size) {
                                            int count = candidate.count;
                                            int combinedCount = count + 1;
                                            float weight = count;
                                            float divisor = combinedCount;
                                            float combinedSize = (weight * candidate.estimatedModuleSize + estimatedModuleSize) / divisor;
                                            candidates.set(index, new FinderCandidate((x * weight + centerX) / divisor, (y * weight + centerY) / divisor, combinedSize, combinedCount));
                                            return true;
                                        }
                                    }
                                }
                                // No match, so the hit is stored as a new candidate seen once.
                                candidates.add(new FinderCandidate(centerX, centerY, estimatedModuleSize, 1));
                                return true;
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True once at least three candidates have been seen twice or more and their module sizes
     * agree. The average is the confirmed size sum divided by the count of all candidates, and the
     * deviation from it, summed over all candidates, must stay within 5% of the confirmed size
     * sum. Example: three confirmed candidates of size 2 and no others give deviation 0, within
     * 0.3.
     */
    public boolean haveMultiplyConfirmedCenters() {
        ArrayList candidates = (ArrayList) this.secondary;
        int size = candidates.size();
        float totalDeviation = 0.0f;
        int confirmed = 0;
        float totalModuleSize = 0.0f;
        for (int index = 0; index < candidates.size(); index++) {
            FinderCandidate candidate = (FinderCandidate) candidates.get(index);
            if (candidate.count >= 2) {
                confirmed++;
                totalModuleSize += candidate.estimatedModuleSize;
            }
        }
        if (confirmed < 3) {
            return false;
        }
        float average = totalModuleSize / size;
        for (int index = 0; index < candidates.size(); index++) {
            totalDeviation += Math.abs(((FinderCandidate) candidates.get(index)).estimatedModuleSize - average);
        }
        return totalDeviation <= totalModuleSize * 0.05f;
    }

    /**
     * Opens a truncating stream to dirty file index for this editor and throws once the editor is
     * closed. When another editor owns the entry, or the file cannot be opened even after its
     * parent directories are created, it returns a sink that discards writes.
     */
    public Sink newSink(int index) {
        DiskCacheStore cache = (DiskCacheStore) this.tertiary;
        DiscardSink discard;
        synchronized (cache) {
            if (this.busy) {
                throw new IllegalStateException("Check failed.");
            }
            if (Intrinsics.areEqual(((DiskCacheEntry) this.primary).currentEditor, this)) {
                if (!((DiskCacheEntry) this.primary).readable) {
                    // Flags slot index as written only for an entry that is not yet readable,
                    // whose flags array the constructor allocated.
                    boolean[] written = (boolean[]) this.secondary;
                    written.getClass();
                    written[index] = true;
                }
                File file = (File) ((DiskCacheEntry) this.primary).dirtyFiles.get(index);
                StreamSink sink;
                try {
                    file.getClass();
                    try {
                        sink = new StreamSink(new FileOutputStream(file, false), new Timeout());
                    } catch (FileNotFoundException unused) {
                        file.getParentFile().mkdirs();
                        sink = new StreamSink(new FileOutputStream(file, false), new Timeout());
                    }
                } catch (FileNotFoundException unused2) {
                    return new DiscardSink();
                }
                // The real sink is wrapped together with a CacheAction tied to this cache and
                // editor.
                return new GuardedSink(sink, new CacheAction(cache, this, 15), 0);
            }
            discard = new DiscardSink();
        }
        return discard;
    }

    /**
     * Reads the two 15-bit copies of the format information and decodes them, caching the result
     * in tertiary. The first copy takes six bits down column 8, skipping the timing line at 6,
     * then three bits around (8, 8), then six more bits along row 8. The second copy takes seven
     * bits at the far end of row 8 and eight near the far end of column 8.
     */
    public FormatInfo readFormatInfo() {
        try {
            FormatInfo cached = (FormatInfo) this.tertiary;
            if (cached != null) {
                return cached;
            }
            int secondBits = 0;
            int firstBits = 0;
            for (int i = 0; i < 6; i++) {
                firstBits = copyBit(i, 8, firstBits);
            }
            int first = copyBit(8, 7, copyBit(8, 8, copyBit(7, 8, firstBits)));
            for (int j = 5; j >= 0; j--) {
                first = copyBit(8, j, first);
            }
            // Height serves as the symbol size, which the constructor checked is at least 21 and
            // one more than a multiple of 4.
            int dimension = ((BitMatrix) this.primary).getHeight();
            int jMin = dimension - 7;
            for (int j = dimension - 1; j >= jMin; j--) {
                secondBits = copyBit(8, j, secondBits);
            }
            for (int i = dimension - 8; i < dimension; i++) {
                secondBits = copyBit(i, 8, secondBits);
            }
            FormatInfo formatInfo = FormatInfo.decode(first, secondBits);
            if (formatInfo == null) {
                // If neither copy decodes as read, both are retried XORed with the constant
                // 0x5412.
                formatInfo = FormatInfo.decode(first ^ 0x5412, secondBits ^ 0x5412);
            }
            // A failed decode stores null and throws, so a later call reads the matrix again.
            this.tertiary = formatInfo;
            if (formatInfo == null) {
                throw QrFormatException.getInstance();
            }
            return formatInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Versions 1 to 6 follow from the size alone, since size = 4 * version + 17; for example, 41
     * gives 6. Larger symbols read the 18-bit version block near the top-right, then the
     * bottom-left copy if the first does not decode or disagrees with the size. Only a version
     * read from a block is cached in secondary.
     */
    public Version readVersion() {
        try {
            Version cached = (Version) this.secondary;
            if (cached != null) {
                return cached;
            }
            int dimension = ((BitMatrix) this.primary).getHeight();
            // Example: size 45 gives (45 - 17) / 4 = 7, so the version blocks must be read.
            int provisional = (dimension - 17) / 4;
            if (provisional <= 6) {
                return Version.getVersionForNumber(provisional);
            }
            int ijMin = dimension - 11;
            int bottomLeftBits = 0;
            int topRightBits = 0;
            for (int j = 5; j >= 0; j--) {
                for (int i = dimension - 9; i >= ijMin; i--) {
                    topRightBits = copyBit(i, j, topRightBits);
                }
            }
            Version topRight = Version.decodeVersionInformation(topRightBits);
            if (topRight != null && topRight.getVersionNumber() * 4 + 17 == dimension) {
                this.secondary = topRight;
                return topRight;
            }
            for (int i = 5; i >= 0; i--) {
                for (int j = dimension - 9; j >= ijMin; j--) {
                    bottomLeftBits = copyBit(i, j, bottomLeftBits);
                }
            }
            Version bottomLeft = Version.decodeVersionInformation(bottomLeftBits);
            if (bottomLeft == null || bottomLeft.getVersionNumber() * 4 + 17 != dimension) {
                throw QrFormatException.getInstance();
            }
            this.secondary = bottomLeft;
            return bottomLeft;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing until readFormatInfo has cached a format. After that it flips every module the
     * format's data mask selects, indexing with i as row and j as column; running it twice
     * restores the matrix.
     */
    public void unmask() {
        if ((FormatInfo) this.tertiary != null) {
            int mask = MaskTable.values(8)[((FormatInfo) this.tertiary).dataMask];
            BitMatrix bitMatrix = (BitMatrix) this.primary;
            int dimension = bitMatrix.getHeight();
            for (int i = 0; i < dimension; i++) {
                for (int j = 0; j < dimension; j++) {
                    if (MaskPattern.isMasked(mask, i, j)) {
                        bitMatrix.flip(j, i);
                    }
                }
            }
        }
    }

    /**
     * Posts one task to the queue only when busy marks pending work, then clears the flag so
     * repeated flushes post nothing more.
     */
    public void flush() {
        if (!this.busy) {
            return;
        }
        ((TaskQueue) this.tertiary).post(new RunnableActionTask(this, 10));
        this.busy = false;
    }

    /** Stores the pair and schedules a single pending write of the changed keys. */
    public boolean setKey(String key, String value) {
        synchronized (this) {
            // When put reports false, nothing is marked or scheduled.
            if (!((LimitedKeyMap) ((AtomicMarkableReference) this.primary).getReference()).put(key, value)) {
                return false;
            }
            AtomicMarkableReference reference = (AtomicMarkableReference) this.primary;
            // Sets the mark on the same map reference, flagging it as changed.
            reference.set((LimitedKeyMap) reference.getReference(), true);
        }
        PersistTask task = new PersistTask(this, 27);
        AtomicReference pending = (AtomicReference) this.secondary;
        // Only the caller whose task fills the empty pending slot submits it to the disk-write
        // worker. If another task is already pending, the loop exits without submitting; if the
        // slot was cleared in between, the attempt is repeated.
        do {
            if (pending.compareAndSet(null, task)) {
                ((SerialWorker) ((WorkerGroup) ((MetadataOwner) this.tertiary).workers).diskWrite).submit(task);
                return true;
            }
        } while (pending.get() == null);
        return true;
    }

    /**
     * Kind 9 holds finder-pattern state: the matrix, the candidate list and five run counters. Any
     * other kind is a format and version reader.
     */
    public TypedHolder3(BitMatrix bitMatrix, int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 9:
                    this.primary = bitMatrix;
                    this.secondary = new ArrayList<>();
                    this.tertiary = new int[5];
                    return;
                default: {
                    int dimension = bitMatrix.getHeight();
                    // Sizes must be at least 21 and one more than a multiple of 4: 21, 25 and 29
                    // pass, 23 does not.
                    if (dimension < 21 || (dimension & 3) != 1) {
                        throw QrFormatException.getInstance();
                    }
                    this.primary = bitMatrix;
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original throwable unchanged, so checked format exceptions leave
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    public TypedHolder3(int kind, char marker) {
        // Only kind is set; all slots stay null and busy stays false.
        this.kind = kind;
    }

    /**
     * Kind 17 wraps a ChunkOutput; tertiary maps track ids to their text-track wrappers and starts
     * empty.
     */
    public TypedHolder3(ChunkOutput delegate, SubtitleParserProvider parserProvider) {
        this.kind = 17;
        this.primary = delegate;
        this.secondary = parserProvider;
        this.tertiary = new SparseArray<>();
    }

    /**
     * Kind 1 keeps the application context, a handler on looper in tertiary, and a dispatcher that
     * reports to listener on callbackLooper.
     */
    public TypedHolder3(Context context, Looper looper, Looper callbackLooper, StateListener listener, HandlerFactory handlerFactory) {
        this.kind = 1;
        this.primary = context.getApplicationContext();
        this.tertiary = handlerFactory.createHandler(looper, null);
        this.secondary = new ListenerDispatcher(this, handlerFactory.createHandler(callbackLooper, null), listener);
    }

    public TypedHolder3(Intent intent, Bundle bundle, String str, boolean z) {
        this.kind = 3;
        this.primary = intent;
        this.secondary = bundle;
        this.tertiary = str;
        this.busy = z;
    }

    /**
     * Kind 11 is the license callback; forcing the default URL requires a non-empty one, which
     * checkArgument enforces.
     */
    public TypedHolder3(String defaultUrl, boolean forceDefaultUrl, SourceFactory sourceFactory) {
        this.kind = 11;
        Assertions.checkArgument(!forceDefaultUrl || !TextUtils.isEmpty(defaultUrl));
        this.primary = sourceFactory;
        this.secondary = defaultUrl;
        this.busy = forceDefaultUrl;
        // Extra request headers are collected here and copied into each POST under this map's
        // lock.
        this.tertiary = new HashMap<>();
    }

    public TypedHolder3(ObservedSource source, ChangeCallback callback) {
        this.kind = 16;
        this.tertiary = new ForwardingListener(this, 3);
        this.secondary = source;
        this.primary = callback;
    }

    public TypedHolder3(Context context, String str, Token token, boolean z) {
        this.kind = 18;
        // Both calls throw NullPointerException early on a null context or token.
        context.getClass();
        token.getClass();
        this.primary = context;
        this.secondary = str;
        this.tertiary = token;
        this.busy = z;
    }

    /**
     * Kind 20 is the key/value store: internal raises the key map limit from 1024 to 8192. The map
     * starts unmarked and no write is pending.
     */
    public TypedHolder3(MetadataOwner owner, boolean internal) {
        this.kind = 20;
        this.tertiary = owner;
        this.secondary = new AtomicReference<>(null);
        this.busy = internal;
        LimitedKeyMap keys = new LimitedKeyMap(internal ? 8192 : 1024);
        this.primary = new AtomicMarkableReference<>(keys, false);
    }

    public TypedHolder3(MemoCache memoCache, CachedValue cachedValue, UpdateListener updateListener) {
        this.kind = 15;
        this.primary = memoCache;
        this.secondary = cachedValue;
        this.tertiary = updateListener;
        this.busy = true;
    }

    /**
     * Kind 14 keeps a lock with size longs and size boolean flags.
     */
    public TypedHolder3(int size) {
        this.kind = 14;
        this.primary = new ReentrantLock();
        this.secondary = new long[size];
        this.tertiary = new boolean[size];
    }

    /**
     * Kind 8 is a PathDiskCache editor with two written flags, which dirtyPath sets.
     */
    public TypedHolder3(PathDiskCache cache, PathCacheEntry entry) {
        this.kind = 8;
        this.tertiary = cache;
        this.primary = entry;
        this.secondary = new boolean[2];
    }

    /**
     * Kind 6 is a FileCache editor; it gets one written flag per cache value only when the entry
     * is not yet readable.
     */
    public TypedHolder3(FileCache cache, FileCacheEntry entry) {
        this.kind = 6;
        this.tertiary = cache;
        this.primary = entry;
        this.secondary = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * Kind 7 is a DiskCacheStore editor; its two written flags exist only for an entry that is not
     * yet readable, and newSink sets them.
     */
    public TypedHolder3(DiskCacheStore cache, DiskCacheEntry entry) {
        this.kind = 7;
        this.tertiary = cache;
        this.primary = entry;
        boolean[] written;
        if (entry.readable) {
            written = null;
        } else {
            cache.getClass();
            written = new boolean[2];
        }
        this.secondary = written;
    }

    /**
     * Kind 13 holds a session resumption callback; busy decides whether the session resumes after
     * success or failure.
     */
    public TypedHolder3(Timeline2 timeline2, SessionController controller, boolean z, ResumeAction action) {
        this.kind = 13;
        this.tertiary = timeline2;
        this.primary = controller;
        this.busy = z;
        this.secondary = action;
    }

    /**
     * Kind 5 tracks the audio spatializer. busy records whether immersive audio is available,
     * judged by a level other than 0. Changes reach callback on the constructing thread's looper,
     * so this must run on a thread that has a Looper.
     */
    public TypedHolder3(Context context, SelectorCallback callback) {
        this.kind = 5;
        AudioManager manager;
        if (context == null) {
            manager = null;
        } else {
            manager = AudioHelper.getAudioManager(context);
        }
        if (manager != null) {
            context.getClass();
            if (!Util.isAutomotive(context)) {
                Spatializer spatializer = manager.getSpatializer();
                this.primary = spatializer;
                this.busy = spatializer.getImmersiveAudioLevel() != 0;
                SpatializerStateListener listener = new SpatializerStateListener(callback);
                this.tertiary = listener;
                Looper looper = Looper.myLooper();
                Assertions.checkNotNull(looper);
                Handler handler = new Handler(looper);
                this.secondary = handler;
                spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(handler, 1), listener);
                return;
            }
        }
        // With no context, no AudioManager or an automotive device, all slots are cleared and busy
        // is false.
        this.primary = null;
        this.busy = false;
        this.secondary = null;
        this.tertiary = null;
    }

    /**
     * Uses an unchecked generic cast to throw any throwable without declaring it; the
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
