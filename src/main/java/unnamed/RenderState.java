/*
 * Each group of methods reads the shared fields with its own casts, so an instance must be set up
 * for one role, and calling another role's methods fails at the cast. As a byte chain,
 * readFromChain copies from ChainNodes at the current position, and movePosition advances that
 * position while dropping consumed nodes. As a heap, insert and swap keep a value array, a
 * position-to-handle array and a handle-to-position array consistent, with unused handles chained
 * as a free list headed by position. As a renderer, drawFrame runs the camera and filter passes,
 * drawScreen presents the result and release frees the GL programs. As package metadata, the
 * fields cache the version code, the version name and an IID availability result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.FirebaseApp;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// The same fields back several roles: a queue of byte chunks, a min-heap of longs,
// a chain of GL render passes and the app's package metadata.
public final class RenderState {
    /**
     * Holds an int[] mapping heap position to handle, an ArrayList of FilterPass, or the cached
     * version code String.
     */
    public Serializable heapIndexes;
    /**
     * Holds an int[] mapping handle to heap position (free entries link to the next free handle),
     * the ScreenPass, or the version name String.
     */
    public Object heapSlots;
    /**
     * The chain's end offset of readable data, or the number of entries in the heap.
     */
    public int limit;
    /**
     * The chain's current read offset, the head of the heap's free-handle list, or the cached IID
     * result (0 while unresolved).
     */
    public int position;
    /**
     * Holds an ArrayDeque of ChainNode, the long[] of heap values, the CameraPass, or the Context.
     */
    public Object chunks;
    public int width;
    public int height;

    /**
     * The GCM sender id wins when present. Otherwise an application id not starting with "1:" is
     * returned whole. If it does start with "1:", its second colon-separated field is returned, so
     * "1:1234:android:abcd" yields "1234". The id "1:" splits into a single field, and the method
     * returns null.
     */
    public static String parseSenderId(FirebaseApp app) {
        String str = app.getOptions().getGcmSenderId();
        if (str != null) {
            return str;
        }
        String str2 = app.getOptions().getApplicationId();
        if (!str2.startsWith("1:")) {
            return str2;
        }
        String[] split = str2.split(":");
        if (split.length < 2) {
            return null;
        }
        String str3 = split[1];
        if (str3.isEmpty()) {
            return null;
        }
        return str3;
    }

    /**
     * Either fills the whole array from the current position or returns a failure wrapper. It
     * first checks that the queue is non-empty, that the position is not before the head node and
     * that limit covers position plus the requested length. A failure after some copying leaves
     * the array partly filled and the position advanced.
     */
    public final ConfigWrapper readFromChain(byte[] bytes) {
        ArrayDeque arrayDeque = (ArrayDeque) this.chunks;
        if (arrayDeque.isEmpty()) {
            ErrorPayload error = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_GET_PRECONDITION_NOT_SATISFIED_QUEUE_EMPTY, String.format("Requested data length: %d, current position: %d, current limit: %d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(this.position), Integer.valueOf(this.limit)}), null, null);
            return new ConfigWrapper(false, error, null, 19);
        }
        if (this.position < ((ChainNode) arrayDeque.peekFirst()).offsetInFile) {
            ErrorPayload error = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_GET_PRECONDITION_NOT_SATISFIED_RANGE_INVALID_POSITION, String.format("Requested data length: %d, current position: %d, current limit: %d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(this.position), Integer.valueOf(this.limit)}), null, null);
            return new ConfigWrapper(false, error, null, 19);
        }
        if (this.limit < this.position + bytes.length) {
            ErrorPayload error = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_GET_PRECONDITION_NOT_SATISFIED_RANGE_NO_ENOUGH_DATA, String.format("Requested data length: %d, current position: %d, current limit: %d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(this.position), Integer.valueOf(this.limit)}), null, null);
            return new ConfigWrapper(false, error, null, 19);
        }
        int i = 0;
        while (i < bytes.length) {
            if (arrayDeque.isEmpty()) {
                ErrorPayload error = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_GET_NODE_UNEXPECTED_UNAVAILABLE, String.format("Requested data length: %d, available data length: %d, data limit: %d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(i), Integer.valueOf(this.limit)}), null, null);
                return new ConfigWrapper(false, error, null, 19);
            }
            ChainNode node = (ChainNode) arrayDeque.peekFirst();
            int i2 = this.position;
            int i3 = node.offsetInFile;
            byte[] bArr = node.data;
            int i4 = node.size;
            int i5 = node.offsetInData;
            // i6 is the read offset inside the node's array and min is what this node can supply.
            // For a node with offsetInFile 100, offsetInData 8 and size 50, at position 120 with
            // 40 bytes wanted, i6 = 28 and min = 30. movePosition(150) then drops the node, and
            // the next pass takes the remaining 10 bytes from the following node.
            int i6 = (i2 - i3) + i5;
            int min = Math.min(bytes.length - i, i4 - (i2 - i3));
            // This range check turns a bad computed copy into an error wrapper instead of an
            // exception from System.arraycopy.
            if (i6 < 0 || bArr.length < i6 + min || i < 0 || bytes.length < i + min || min < 0) {
                ErrorPayload error = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_GET_CALCULATED_COPY_RANGE_INVALID, String.format("mPosition: %d, mLimit: %d, writeLength: %d, bytes.length: %d, node.offsetInFile: %d, node.offsetInData: %d, node.size: %d, node.data.length: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(this.limit), Integer.valueOf(min), Integer.valueOf(bytes.length), Integer.valueOf(node.offsetInFile), Integer.valueOf(i5), Integer.valueOf(i4), Integer.valueOf(bArr.length)}), null, null);
                return new ConfigWrapper(false, error, null, 19);
            }
            System.arraycopy(bArr, i6, bytes, i, min);
            ConfigWrapper movePosition = movePosition(this.position + min);
            if (!movePosition.success) {
                return movePosition;
            }
            i += min;
        }
        return new ConfigWrapper(true, null, null, 19);
    }

    /**
     * Adds a value to a min-heap and returns its handle, which keeps pointing at the value while
     * swaps move it; heapSlots[handle] always holds its current heap index. When full, the value
     * and index arrays double in size. When the free-handle head reaches the end of the slot
     * array, that array doubles too.
     */
    public final int insert(long j) {
        if (this.limit + 1 > ((long[]) this.chunks).length) {
            int length = ((long[]) this.chunks).length * 2;
            long[] jArr = new long[length];
            int[] iArr = new int[length];
            long[] jArr2 = (long[]) this.chunks;
            EnumUtils.copyLongs(0, 0, jArr2.length, jArr2, jArr);
            int[] iArr2 = (int[]) this.heapIndexes;
            EnumUtils.copyInts(0, 0, iArr2.length, iArr2, iArr);
            this.chunks = jArr;
            this.heapIndexes = iArr;
        }
        int i2 = this.limit;
        this.limit = i2 + 1;
        if (this.position >= ((int[]) this.heapSlots).length) {
            int length2 = ((int[]) this.heapSlots).length * 2;
            int[] iArr3 = new int[length2];
            // New slots are filled with k + 1 before the old entries are copied over the prefix,
            // so free handles past the old length link in order. For example, growing from 4 to 8
            // leaves the head at 4, whose next free handle is 5.
            for (int i3 = 0; i3 < length2; i3++) {
                iArr3[i3] = i3 + 1;
            }
            int[] iArr4 = (int[]) this.heapSlots;
            EnumUtils.copyInts(0, 0, iArr4.length, iArr4, iArr3);
            this.heapSlots = iArr3;
        }
        int i4 = this.position;
        // Pops the free-list head: the next free handle is the value stored in the slot being
        // taken.
        this.position = ((int[]) this.heapSlots)[i4];
        ((long[]) this.chunks)[i2] = j;
        ((int[]) this.heapIndexes)[i2] = i4;
        ((int[]) this.heapSlots)[i4] = i2;
        // Sift the new entry up until its parent is not larger.
        int i5 = i2;
        while (i5 > 0) {
            // Parent index ((i + 1) >> 1) - 1: both 5 and 6 map to 2.
            int i6 = ((i5 + 1) >> 1) - 1;
            if (Intrinsics.compare(((long[]) this.chunks)[i6], j) <= 0) {
                break;
            }
            swap(i6, i5);
            i5 = i6;
        }
        return i4;
    }

    /**
     * Moves forward only; asking for the current position succeeds even on an empty queue. Nodes
     * ending at or before the target are removed. The loop stops at a node that extends past the
     * target, or just after removing a node that ends exactly on it.
     */
    public final ConfigWrapper movePosition(int i) {
        ArrayDeque arrayDeque = (ArrayDeque) this.chunks;
        if (this.position == i) {
            return new ConfigWrapper(true, null, null, 19);
        }
        if (arrayDeque.isEmpty()) {
            return ConfigWrapper.create(ErrorCode.BYTE_BUFFER_CHAIN_MOVE_POSITION_NO_DATA);
        }
        if (i < this.position) {
            ErrorPayload error = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_MOVE_POSITION_BACKWARD, String.format("Current position: %d, Requested position: %d", new Object[]{Integer.valueOf(this.position), Integer.valueOf(i)}), null, null);
            return new ConfigWrapper(false, error, null, 19);
        }
        while (true) {
            ChainNode node = (ChainNode) arrayDeque.peekFirst();
            // With nodes [0,50) and [50,100), a move to 70 removes the first node, keeps the
            // second and sets the position to 70. A move to 120 removes both and returns TOO_LARGE
            // with the position unchanged.
            if (node.offsetInFile + node.size <= i) {
                arrayDeque.pollFirst();
                if (node.offsetInFile + node.size >= i || !arrayDeque.isEmpty()) {
                    if ((node.offsetInFile + node.size) - i == 0) {
                        break;
                    }
                } else {
                    ErrorPayload error2 = new ErrorPayload(ErrorCode.BYTE_BUFFER_CHAIN_MOVE_POSITION_REQUESTED_POSITION_TOO_LARGE, String.format("Maximum available position: %d, Request position: %d", new Object[]{Integer.valueOf(node.offsetInFile + node.size), Integer.valueOf(i)}), null, null);
                    return new ConfigWrapper(false, error2, null, 19);
                }
            } else {
                break;
            }
        }
        this.position = i;
        return new ConfigWrapper(true, null, null, 19);
    }

    /**
     * The camera pass draws the SurfaceTexture image into the camera's framebuffer using the
     * texture's current transform matrix. Each filter then draws its input texture into its own
     * framebuffer, in list order. The default framebuffer is bound again after every pass.
     */
    public final void drawFrame() {
        CameraPass camera = (CameraPass) this.chunks;
        PreconditionChecks.checkGlError("drawCamera start");
        GLES20.glBindFramebuffer(36160, ((int[]) camera.frameBuffer.frameBufferIds)[0]);
        SurfaceTexture surfaceTexture = camera.surfaceTexture;
        float[] fArr = camera.textureMatrix;
        surfaceTexture.getTransformMatrix(fArr);
        GLES20.glViewport(0, 0, camera.width, camera.height);
        GLES20.glUseProgram(camera.program);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16640);
        // Vertices are interleaved as 3 position floats followed by 2 texture floats, which gives
        // the 20-byte stride. Each pointer call reads the buffer's current position, so
        // position(3) must be set before the texture-coordinate pointer call.
        camera.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(camera.positionHandle, 3, 5126, false, 20, (Buffer) camera.vertexBuffer);
        GLES20.glEnableVertexAttribArray(camera.positionHandle);
        camera.vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(camera.texCoordHandle, 2, 5126, false, 20, (Buffer) camera.vertexBuffer);
        GLES20.glEnableVertexAttribArray(camera.texCoordHandle);
        GLES20.glUniformMatrix4fv(camera.mvpMatrixHandle, 1, false, camera.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(camera.texMatrixHandle, 1, false, fArr, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, camera.textureIds[0]);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glBindFramebuffer(36160, 0);
        PreconditionChecks.checkGlError("drawCamera end");
        // A filter reads its own inputTextureId, so the chain's order comes from how those
        // textures were assigned, not from this loop.
        for (FilterPass filter : (ArrayList<FilterPass>) this.heapIndexes) {
            PreconditionChecks.checkGlError("drawFilter start");
            GLES20.glBindFramebuffer(36160, ((int[]) filter.frameBuffer.frameBufferIds)[0]);
            GLES20.glViewport(0, 0, filter.width, filter.height);
            GLES20.glUseProgram(filter.program);
            filter.vertexBuffer.position(0);
            GLES20.glVertexAttribPointer(filter.positionHandle, 3, 5126, false, 20, (Buffer) filter.vertexBuffer);
            GLES20.glEnableVertexAttribArray(filter.positionHandle);
            filter.vertexBuffer.position(3);
            GLES20.glVertexAttribPointer(filter.texCoordHandle, 2, 5126, false, 20, (Buffer) filter.vertexBuffer);
            GLES20.glEnableVertexAttribArray(filter.texCoordHandle);
            GLES20.glUniformMatrix4fv(filter.mvpMatrixHandle, 1, false, filter.mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(filter.texMatrixHandle, 1, false, filter.textureMatrix, 0);
            // The sampler uniform value has to match the texture unit activated next, or the
            // shader samples a different unit.
            GLES20.glUniform1i(filter.samplerHandle, 4);
            GLES20.glActiveTexture(33988);
            GLES20.glBindTexture(3553, filter.inputTextureId);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glBindFramebuffer(36160, 0);
            PreconditionChecks.checkGlError("drawFilter end");
        }
    }

    /**
     * i and i2 are the viewport width and height, i3 is a rotation in degrees and z skips the
     * orientation correction. Nothing is bound here, so the draw targets whatever framebuffer is
     * current; after drawFrame, that is the default one.
     */
    public final void drawScreen(int i, int i2, int i3, boolean z) {
        ScreenPass screen = (ScreenPass) this.heapSlots;
        FloatBuffer floatBuffer = screen.vertexBuffer;
        PreconditionChecks.checkGlError("drawScreen start");
        float[] fArr = screen.mvpMatrix;
        float f = 1.0f;
        if ((!z && ((!screen.portrait || !(i3 == 0 || i3 == 180)) && (screen.portrait || !(i3 == 90 || i3 == 270))))) {
            // The float division gives (h / w) squared: 1080 × 1920 gives about 3.16.
            f = (float) i2 / i * i2 / i;
        }
        PointF pointF = new PointF(f, 1.0f);
        if (!z && !screen.portrait) {
            // For example, landscape with z false and rotation 0 takes the scaled branch and then
            // draws rotated by 90 degrees.
            i3 += 90;
        }
        if (!z) {
            pointF = new PointF(pointF.x * 1.0f, pointF.y * 1.0f);
        }
        Matrix.setIdentityM(fArr, 0);
        Matrix.scaleM(fArr, 0, pointF.x, pointF.y, 1.0f);
        Matrix.rotateM(fArr, 0, i3, 0.0f, 0.0f, -1.0f);
        Pair pair = new Pair(new Point(0, 0), new Point(i, i2));
        GLES20.glViewport(((Point) pair.first).x, ((Point) pair.first).y, ((Point) pair.second).x, ((Point) pair.second).y);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16640);
        GLES20.glUseProgram(screen.program);
        floatBuffer.position(0);
        GLES20.glVertexAttribPointer(screen.positionHandle, 3, 5126, false, 20, (Buffer) screen.vertexBuffer);
        GLES20.glEnableVertexAttribArray(screen.positionHandle);
        floatBuffer.position(3);
        GLES20.glVertexAttribPointer(screen.texCoordHandle, 2, 5126, false, 20, (Buffer) screen.vertexBuffer);
        GLES20.glEnableVertexAttribArray(screen.texCoordHandle);
        GLES20.glUniformMatrix4fv(screen.mvpMatrixHandle, 1, false, fArr, 0);
        GLES20.glUniformMatrix4fv(screen.texMatrixHandle, 1, false, screen.textureMatrix, 0);
        GLES20.glUniform2f(screen.resolutionHandle, i, i2);
        GLES20.glUniform1f(screen.floatUniformHandle, 0.0f);
        // As with the filters, sampler value 5 matches the texture unit activated on the following
        // line.
        GLES20.glUniform1i(screen.samplerHandle, 5);
        GLES20.glActiveTexture(33989);
        GLES20.glBindTexture(3553, screen.textureId);
        GLES20.glDrawArrays(5, 0, 4);
        PreconditionChecks.checkGlError("drawScreen end");
    }

    /**
     * The version is loaded lazily under the instance lock. If the package lookup fails, the field
     * stays null and every later call tries again.
     */
    public final synchronized String getAppVersionCode() {
        if (((String) this.heapIndexes) == null) {
            loadVersionInfo();
        }
        return (String) this.heapIndexes;
    }

    /**
     * Returns null, after logging a warning, when the package manager does not know the name.
     */
    public final PackageInfo getPackageInfo2(String str) {
        try {
            PackageManager packageManager = ((Context) this.chunks).getPackageManager();
            return packageManager.getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Failed to find package " + e);
            return null;
        }
    }

    /**
     * The answer is cached in position: 1 when a REGISTER service exists below Android O, 2 when a
     * TOKEN_REQUEST receiver exists, and otherwise 2 on O and later or 1 below. A missing
     * permission returns false without caching, so only that case is rechecked on the next call.
     */
    public final boolean isIidAvailable() {
        int i;
        resolved:
        synchronized (this) {
            int i2 = this.position;
            if (i2 == 0) {
                PackageManager packageManager = ((Context) this.chunks).getPackageManager();
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
                    Log.e("FirebaseMessaging", "Google Play services missing or without correct permission.");
                    i = 0;
                } else {
                    if (!PlatformVersion.isAtLeastO()) {
                        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                        intent.setPackage("com.google.android.gms");
                        List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
                        if (queryIntentServices != null && queryIntentServices.size() > 0) {
                            i = 1;
                            this.position = 1;
                            // The labelled break leaves the synchronized block with i already set,
                            // skipping the receiver lookup.
                            break resolved;
                        }
                    }
                    Intent intent2 = new Intent("com.google.iid.TOKEN_REQUEST");
                    intent2.setPackage("com.google.android.gms");
                    List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent2, 0);
                    if (queryBroadcastReceivers == null || queryBroadcastReceivers.size() <= 0) {
                        Log.w("FirebaseMessaging", "Failed to resolve IID implementation package, falling back");
                        if (PlatformVersion.isAtLeastO()) {
                            this.position = 2;
                        } else {
                            this.position = 1;
                        }
                        i = this.position;
                    } else {
                        this.position = 2;
                        i = this.position;
                    }
                }
            } else {
                i = i2;
            }
        }
        return i != 0;
    }

    public final synchronized void loadVersionInfo() {
        PackageInfo packageInfo2 = getPackageInfo2(((Context) this.chunks).getPackageName());
        if (packageInfo2 != null) {
            // The integer version code is stored as a decimal string; both fields stay untouched
            // when the lookup returns null.
            this.heapIndexes = Integer.toString(packageInfo2.versionCode);
            this.heapSlots = packageInfo2.versionName;
        }
    }

    /**
     * Deletes the camera, filter and screen programs, so it needs the GL context that created them
     * to be current. Each filter slot is replaced by a new FilterPass, which keeps the list size,
     * and the camera's Surface and SurfaceTexture are released and cleared.
     */
    public final void release() {
        ArrayList arrayList = (ArrayList) this.heapIndexes;
        CameraPass camera = (CameraPass) this.chunks;
        GLES20.glDeleteProgram(camera.program);
        if (camera.surface != null) {
            camera.surface.release();
        }
        if (camera.surfaceTexture != null) {
            camera.surfaceTexture.release();
        }
        camera.surfaceTexture = null;
        camera.surface = null;
        for (int i = 0; i < arrayList.size(); i++) {
            GLES20.glDeleteProgram(((FilterPass) arrayList.get(i)).program);
            arrayList.set(i, new FilterPass());
        }
        GLES20.glDeleteProgram(((ScreenPass) this.heapSlots).program);
    }

    /**
     * Swaps two heap positions along with their handles, then repoints both handles, so
     * heapSlots[handle] still gives each value's heap index. For example, if handle 7 sits at
     * position 2 and handle 3 at position 5, afterwards heapSlots[7] is 5 and heapSlots[3] is 2.
     */
    public final void swap(int i, int i2) {
        long[] jArr = (long[]) this.chunks;
        int[] iArr = (int[]) this.heapIndexes;
        int[] iArr2 = (int[]) this.heapSlots;
        long j = jArr[i];
        jArr[i] = jArr[i2];
        jArr[i2] = j;
        int i3 = iArr[i];
        int i4 = iArr[i2];
        iArr[i] = i4;
        iArr[i2] = i3;
        iArr2[i4] = i;
        iArr2[i3] = i2;
    }
}
