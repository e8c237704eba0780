/*
 * One class that plays several unrelated roles, each keeping its own object in inner and a long in
 * bits; the constructor's kind records the role, but only toString branches on it. As a chained
 * bit set, each node holds 64 bits and inner links to the next node, so index 70 means bit 6 of
 * the second node. As an ExtractorInput and ExtractorOutput it forwards to the wrapped object,
 * shifting reported positions back by bits. It also packs float pairs by Orientation, times
 * LiveKind viewing sessions for Repro events and reacts to playback events of a
 * CachePlayerSession. Callers must call only methods that match what inner holds, since each
 * method casts it without checking.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import io.repro.android.Repro;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

import okio.BufferedSource;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import tv.quasalia.service.data.LiveKind;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.collections.MapsKt;

public final class NestedBitSet implements ExtractorInput, ExtractorOutput, EventCallback {
    /**
     * Role tag: 0 for a bit-set node, 1 for the BufferedSource form, 4 for the offset input and 6
     * from the Orientation constructor; other values come from callers.
     */
    public int kind;
    /**
     * Holds the next node, wrapped input or output, Orientation, LiveKind or player session,
     * depending on the role.
     */
    public Object inner;
    /**
     * The 64 bits of a node, a byte offset, a packed float pair or a start time, depending on the
     * role.
     */
    public long bits;

    public NestedBitSet(Orientation orientation) {
        // Delegates with bits 0 and kind 6.
        this(orientation, 0, 6);
    }

    /**
     * The wrapped input must already be at or past j, so adjusted positions start at zero: inner
     * at 1000 with j 1000 reports getPosition 0.
     */
    public NestedBitSet(ExtractorInput obj, long j) {
        kind = 4;
        inner = obj;
        Assertions.checkArgument(obj.getPosition() >= j);
        bits = j;
    }

    public NestedBitSet(Object obj, long j, int i) {
        this.kind = i;
        this.inner = obj;
        this.bits = j;
    }

    /**
     * Kind 3 keeps the field default of zero and the others set zero explicitly, so every node
     * made here starts empty with no next node.
     */
    public NestedBitSet(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                return;
            default:
                this.bits = 0;
                return;
        }
    }

    public NestedBitSet(long j, Object obj, int i) {
        this.kind = i;
        this.bits = j;
        this.inner = obj;
    }

    /**
     * Kind 1 with 262144 stored in bits.
     */
    public NestedBitSet(BufferedSource diskCache2) {
        this.kind = 1;
        this.inner = diskCache2;
        this.bits = 262144L;
    }

    /**
     * Reads the main-axis half of a packed pair as a float: the high 32 bits when inner is
     * Orientation.Horizontal, otherwise the low 32. Bits 0x3F800000_40000000 give 1.0 for
     * Horizontal and 2.0 otherwise.
     */
    public float bitsToFloat(long j) {
        return Float.intBitsToFloat(((Orientation) this.inner) == Orientation.Horizontal ? (int) (j >> 32) : (int) (j & 4294967295L));
    }

    /**
     * The peek, read and skip calls pass straight to the wrapped input; only the position getters
     * and setRetryPosition apply the offset.
     */
    @Override
    public int peek(byte[] bArr, int i, int i2) throws IOException {
        return ((ExtractorInput) this.inner).peek(bArr, i, i2);
    }

    @Override
    public boolean peekFully(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return ((ExtractorInput) this.inner).peekFully(bArr, i, i2, z);
    }

    @Override
    public void peekFully(byte[] bArr, int i, int i2) throws IOException {
        ((ExtractorInput) this.inner).peekFully(bArr, i, i2);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) this.inner).resetPeekPosition();
    }

    @Override
    public long getLength() {
        // Length and positions are reported relative to the start offset: an inner length of 5000
        // with bits 1000 reads as 4000.
        return ((ExtractorInput) this.inner).getLength() - this.bits;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) this.inner).getPosition() - this.bits;
    }

    @Override
    public boolean readFully(byte[] bArr, int i, int i2, boolean z) throws IOException {
        // Passes the requested offset to the wrapped input.
        return ((ExtractorInput) this.inner).readFully(bArr, i, i2, z);
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) this.inner).getPeekPosition() - this.bits;
    }

    @Override
    public void skipFully(int i) throws IOException {
        ((ExtractorInput) this.inner).skipFully(i);
    }

    @Override
    public void advancePeekPosition(int i) throws IOException {
        ((ExtractorInput) this.inner).advancePeekPosition(i);
    }

    @Override
    public boolean skipFully(int i, boolean z) throws IOException {
        return ((ExtractorInput) this.inner).skipFully(i, z);
    }

    @Override
    public boolean advancePeekPosition(int i, boolean z) throws IOException {
        return ((ExtractorInput) this.inner).advancePeekPosition(i, z);
    }

    /**
     * Converts a relative retry position back to the wrapped input's scale by adding bits, the
     * reverse of getPosition.
     */
    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        ((ExtractorInput) this.inner).setRetryPosition(position + this.bits, e);
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) this.inner).endTracks();
    }

    @Override
    public TrackOutput track(int i, int i2) {
        return ((ExtractorOutput) this.inner).track(i, i2);
    }

    /**
     * The output receives a StartOffsetSeekMap built from this object and the map, not the map
     * itself.
     */
    @Override
    public void seekMap(SeekMap map) {
        ((ExtractorOutput) this.inner).seekMap(new StartOffsetSeekMap(this, map, map));
    }

    /**
     * Used when inner is a CachePlayerSession and bits is the offset j. Only a session in state 9
     * reacts; it then moves to state 10 or 11, or only records the position.
     */
    @Override
    public void onEvent(ChangeEvent obj) {
        long j = this.bits;
        PlaybackInfo info = (PlaybackInfo) obj;
        CachePlayerSession session = (CachePlayerSession) this.inner;
        // Position is the session's startOffset plus j.
        if (session.state == 9) {
            long position = session.startOffset + j;
            PlayerTrackState primary = session.primaryState;
            // For an enabled, not-ready primary track whose queues are in mode 2, the primary
            // queue is polled once under its lock and its size compared with 3; owner.signal()
            // runs after the lock is released.
            if (primary.enabled && !primary.ready && 0 < position) {
                FrameQueues queues = (FrameQueues) session.renderer.queues;
                if (queues.mode == 2) {
                    boolean refill;
                    synchronized (queues.primaryLock) {
                        ArrayDeque deque = queues.primaryQueue;
                        if (!deque.isEmpty() && deque.pollFirst() != null) {
                            throw new ClassCastException();
                        }
                        refill = deque.size() < 3;
                    }
                    if (refill) {
                        queues.owner.signal();
                    }
                }
            }
            // Same check for the secondary queue, without the enabled condition.
            if (!session.secondaryState.ready && 0 < position) {
                FrameQueues queues = (FrameQueues) session.renderer.queues;
                if (queues.mode == 2) {
                    boolean refill;
                    synchronized (queues.secondaryLock) {
                        ArrayDeque deque = queues.secondaryQueue;
                        if (!deque.isEmpty() && deque.pollFirst() != null) {
                            throw new ClassCastException();
                        }
                        refill = deque.size() < 3;
                    }
                    if (refill) {
                        queues.owner.signal();
                    }
                }
            }
            PlayerTrackState primary2 = session.primaryState;
            MovieAdItem itemModel = session.item;
            Handler handler = session.mainHandler;
            PlayerEventDispatcher dispatcher = session.dispatcher;
            StallWatcher watcher = session.watcher;
            PlaybackProgress lruBucket = session.bucket;
            boolean z = primary2.enabled;
            // With j of zero or less only the position update below runs. With j above zero, an
            // enabled and ready primary or a ready secondary leads to state 10 at the end; any
            // other case leads to state 11.
            if (!z || !primary2.ready || j <= 0) {
                boolean z2 = session.secondaryState.ready;
                if (!z2 || j <= 0) {
                    if (z && !primary2.ready && 0 < j || !z2 && 0 < j) {
                        session.state = 11;
                        if (itemModel != null) {
                            Long timeout = (Long) itemModel.stallTimeout;
                            // A stall timer is armed once per stall, when the item has a timeout
                            // and no token exists yet: timeout 3000 at uptime 10000 sets deadline
                            // 13000, and the check right after posts PlayerTask kind 4 for 10500
                            // with the token as message token.
                            if (timeout != null && session.stallToken == null) {
                                session.stallToken = new Object();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                session.stallDeadline = timeout + uptimeMillis;
                                if (session.stallToken != null) {
                                    if (SystemClock.uptimeMillis() > session.stallDeadline) {
                                        // Reached only if the deadline has already passed at the
                                        // check, which a negative timeout gives.
                                        session.fail(new ErrorPayload(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null));
                                    } else {
                                        session.timeoutHandler.postAtTime(new PlayerTask(session, 4), session.stallToken, SystemClock.uptimeMillis() + 500);
                                    }
                                }
                            }
                        }
                        // Both outcome paths reset the watcher and record info in the bucket and
                        // PositionTracker before posting their notice and PlayerTask.
                        watcher.reset();
                        lruBucket.update(info);
                        PositionTracker.record(info);
                        ((Handler) dispatcher.handler).post(new StalledNotice(dispatcher)); // DispatchTask kind 6 apart
                        handler.post(new PlayerTask(session, 1));
                        return;
                    }
                    // Neither state changes here; only info gets the offset as its position.
                    info.position = j;
                    // Unless the bucket state is 1, any element in the queued or pending deque
                    // ends in an exception from IteratorErrors.unexpectedElement; with both empty,
                    // both are cleared.
                    if (lruBucket.state != 1) {
                        PlayerTrackState trackQueues = info.queues;
                        ArrayDeque arrayDeque = (ArrayDeque) trackQueues.pending;
                        ArrayDeque arrayDeque2 = (ArrayDeque) trackQueues.queued;
                        Iterator iterator = arrayDeque2.iterator();
                        if (iterator.hasNext()) {
                            throw IteratorErrors.unexpectedElement(iterator);
                        }
                        if (arrayDeque2.size() == 0) {
                            Iterator iterator2 = arrayDeque.iterator();
                            if (iterator2.hasNext()) {
                                throw IteratorErrors.unexpectedElement(iterator2);
                            }
                            if (arrayDeque.size() == 0) {
                                arrayDeque2.clear();
                                arrayDeque.clear();
                            } else {
                                while (arrayDeque2.size() > 1) {
                                    arrayDeque2.pollFirst();
                                }
                            }
                        }
                    }
                    // Bucket state 6 ends the call with a NullPointerException from throw null.
                    if (lruBucket.state == 6) {
                        throw null;
                    }
                    return;
                }
            }
            session.state = 10;
            watcher.reset();
            lruBucket.update(info);
            PositionTracker.record(info);
            ((Handler) dispatcher.handler).post(new PlayingNotice(dispatcher)); // DispatchTask kind 5 apart
            handler.post(new PlayerTask(session, 0));
        }
    }

    /**
     * Combines amount and packedVector through ib9.g, folds that into bits through ib9.h and
     * stores the result, then measures it: through ib9.d with no Orientation, otherwise as the
     * absolute main-axis float.
     */
    public long scaleFloatPair(long amount, float baseScale, long packedVector) {
        long base = ib9.g(amount, packedVector);
        long reduced = ib9.h(this.bits, base);
        this.bits = reduced;
        float current;
        if ((Orientation) this.inner == null) {
            current = ib9.d(reduced);
        } else {
            current = Math.abs(bitsToFloat(reduced));
        }
        long scaleAmount;
        // A size below baseScale, or NaN, returns the fixed constant instead of a scaled pair.
        if (!(current >= baseScale)) {
            scaleAmount = 9205357640488583168L;
        } else if ((Orientation) this.inner == null) {
            long unpacked = this.bits;
            scaleAmount = ib9.g(unpacked, ib9.i(baseScale, ib9.b(ib9.d(unpacked), unpacked)));
        } else {
            // Moves the main-axis value toward zero by baseScale: 5.0 with 3.0 gives 2.0 and -5.0
            // gives -2.0; the cross-axis value is kept.
            float newFirst = bitsToFloat(this.bits) - Math.signum(bitsToFloat(this.bits)) * baseScale;
            long secondBits = this.bits;
            float newSecond = Float.intBitsToFloat(((Orientation) this.inner) == Orientation.Horizontal ?
                    (int) (secondBits & 4294967295L) : (int) (secondBits >> 32));
            // Repacks with the main value in the high half for Horizontal and in the low half
            // otherwise, matching bitsToFloat.
            long bits2 = ((Orientation) this.inner) == Orientation.Horizontal ?
                    (Float.floatToRawIntBits(newFirst) & 4294967295L) << 32 | (Float.floatToRawIntBits(newSecond) & 4294967295L) :
                    ((long) Float.floatToRawIntBits(newSecond) << 32) | (Float.floatToRawIntBits(newFirst) & 4294967295L);
            scaleAmount = bits2;
        }
        return scaleAmount;
    }

    /**
     * Counts set bits at indices below i across the chain: bits 0b1011 with i of 2 masks to 0b11
     * and gives 2. From 64 up, the whole node counts, plus the next node with i minus 64 if one
     * exists.
     */
    public int countSetBits(int i) {
        if (((NestedBitSet) this.inner)== null) {
            return i >= 64 ? Long.bitCount(this.bits) : Long.bitCount(this.bits & ((1L << i) - 1L));
        } else if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        } else {
            return Long.bitCount(this.bits) + ((NestedBitSet) this.inner).countSetBits(i - 64);
        }
    }

    /**
     * Creates the next node only when absent, so existing higher bits are kept.
     */
    public void ensureChild() {
        if (((NestedBitSet) this.inner)== null) {
            this.inner = new NestedBitSet(0);
        }
    }

    @Override
    public int read(byte[] buf, int offset, int count) throws IOException {
        return ((ExtractorInput) this.inner).read(buf, offset, count);
    }

    @Override
    public void readFully(byte[] buf, int offset, int count) throws IOException {
        ((ExtractorInput) this.inner).readFully(buf, offset, count);
    }

    /**
     * Indices from 64 up go to the next node as index minus 64, creating it if absent, so even a
     * read can grow the chain.
     */
    public boolean getBit(int bitIndex) {
        if (bitIndex >= 64) {
            ensureChild();
            return ((NestedBitSet) this.inner).getBit(bitIndex - 64);
        }
        return (this.bits & (1L << bitIndex)) != 0;
    }

    @Override
    public int skip(int count) throws IOException {
        return ((ExtractorInput) this.inner).skip(count);
    }

    /**
     * Ends the previous viewing session, if one was running, by sending its length to Repro, then
     * starts timing newKind from now.
     */
    public void setKindAndTrack(LiveKind newKind) {
        LiveKind oldKind = (LiveKind) this.inner;
        long now = SystemClock.elapsedRealtime();
        // bits of zero means no session has started, so the first call only starts timing.
        if (oldKind != null && this.bits > 0) {
            long duration = now - this.bits;
            String event;
            switch (oldKind) {
                case Live:
                    event = "【完了】ライブ視聴";
                    break;
                case Radio:
                    event = "【完了】ラジオ視聴";
                    break;
                case Mirroring:
                    event = "【完了】ゲーム配信視聴";
                    break;
                case Avatar:
                    event = "【完了】アバター配信視聴";
                    break;
                default:
                    // A LiveKind outside the four cases goes here; if this returns, the method
                    // ends before replacing inner and bits.
                    ConfigurableDispatcher.throwUnsupportedOperation();
                    return;
            }
            String minutesKey = "total listening time";
            // Whole minutes by integer division: 299999 ms gives 4 and also sends the
            // under-five-minutes event, while 300000 ms gives 5 and does not.
            long minutes = duration / 60000;
            Map properties = Collections.singletonMap(minutesKey, minutes);
            Repro.track(event, properties);
            if (minutes < 5) {
                Repro.track("【完了】5分以内_視聴離脱", MapsKt.emptyMap());
            }
        }
        this.inner = newKind;
        this.bits = now;
    }

    /**
     * Kind 0 prints the next node first, then "xx", then this node in binary without leading
     * zeros: bits 5 with a child holding 1 gives "1xx101".
     */
    @Override
    public String toString() {
        switch(kind) {
            case 0:
                return this.inner == null ?
                    Long.toBinaryString(this.bits) :
                    ((NestedBitSet)this.inner).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    /**
     * Shifts every bit at or above bitIndex up one place and writes value at bitIndex: bits 0b101,
     * inserting true at 1, becomes 0b1001 after the shift and 0b1011 after the set.
     */
    public void insertBit(int bitIndex, boolean value) {
        if (bitIndex >= 64) {
            ensureChild();
            ((NestedBitSet) this.inner).insertBit(bitIndex - 64, value);
        } else {
            // Read before the shift, which drops bit 63.
            boolean carry = (this.bits & (1L << 63)) != 0;
            long mask = (1L << bitIndex) - 1;
            this.bits = ((this.bits & ~mask) << 1) | (this.bits & mask);
            if (value) {
                setBit(bitIndex);
            } else {
                clearBit(bitIndex);
            }
            // Runs whenever a next node exists, even with no carry, so that node shifts too and
            // the chain stays one contiguous sequence.
            if (carry || this.inner != null) {
                ensureChild();
                ((NestedBitSet) this.inner).insertBit(0, carry);
            }
        }
    }

    /**
     * Removes bit i, shifts the higher bits down one and returns whether it was set: bits 0b1011,
     * removing 1, gives 0b101 and returns true.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((NestedBitSet) this.inner).removeBit(i - 64);
        }
        long j = 1L << i;
        long j2 = this.bits & j;
        boolean z = j2 != 0;
        long j3 = this.bits & (~j);
        this.bits = j3;
        long j4 = j - 1;
        // Bit i is cleared first, so rotating the upper part right brings a zero into bit 63,
        // which the next node's bit 0 then fills.
        this.bits = (j3 & j4) | Long.rotateRight(~j4 & j3, 1);
        if (this.inner != null) {
            if (((NestedBitSet) this.inner).getBit(0)) {
                setBit(63);
            }
            ((NestedBitSet) this.inner).removeBit(0);
        }
        return z;
    }

    /**
     * Zeros every node but keeps the chain in place.
     */
    public void clearAll() {
        this.bits = 0L;
        if (this.inner != null) {
            ((NestedBitSet) this.inner).clearAll();
        }
    }

    /**
     * Unlike setBit and getBit, an index past the chain creates no node and does nothing.
     */
    public void clearBit(int bitIndex) {
        if (bitIndex >= 64) {
            if (inner != null) {
                ((NestedBitSet) inner).clearBit(bitIndex - 64);
            }
        } else {
            bits &= (1L << bitIndex) ^ 0xFFFFFFFFFFFFFFFFL;
        }
    }

    /**
     * Creates next nodes as needed: setBit(130) builds two nodes and sets bit 2 of the third.
     */
    public void setBit(int bitIndex) {
        if (bitIndex >= 64) {
            ensureChild();
            ((NestedBitSet) this.inner).setBit(bitIndex - 64);
        } else {
            long mask = 1L << bitIndex;
            this.bits |= mask;
        }
    }
}
