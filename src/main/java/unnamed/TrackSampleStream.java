/*
 * A sample stream for one track group that reads from one of the owner's sample queues. queueIndex
 * encodes its binding: -1 before bindSampleQueue, -2 when no queue could be bound, -3 for an
 * optional group with no queue, and otherwise the index of the queue it owns. readData, skipData
 * and isReady use the queue only when bound and the owner has no pending reset. An optional stream
 * with no queue reports end of stream and ready. maybeThrowError turns the -2 state into a bind
 * exception and otherwise raises the owner's or the queue session's error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackSampleStream implements SampleStream {

    public int queueIndex;

    public final TrackStreamWrapper owner;

    public final int trackGroupIndex;

    public TrackSampleStream(TrackStreamWrapper owner, int trackGroupIndex) {
        this.owner = owner;
        this.trackGroupIndex = trackGroupIndex;
        this.queueIndex = -1;
    }

    @Override
    public final void maybeThrowError() {
        try {
            int i = this.queueIndex;
            TrackStreamWrapper wrapper = this.owner;
            // The owner must be prepared so the track group can be read for the error message.
            if (i == -2) {
                wrapper.checkPrepared();
                String message = StringConcat.concat("Unable to bind a sample queue to TrackGroup with MIME type ", wrapper.trackGroups.a(this.trackGroupIndex).d[0].n, ".");
                throw new TrackBindException(message);
            }
            // An unbound stream only raises the owner's errors, since it has no queue to check.
            if (i == -1) {
                wrapper.maybeThrowError();
                return;
            }
            // For a bound queue the owner's error is raised first, then the queue session's error
            // when the session state is 1; the -3 state raises nothing.
            if (i != -3) {
                wrapper.maybeThrowError();
                TrackSampleQueue queue = wrapper.sampleQueues[i];
                StreamSession session = queue.session;
                if (session != null && session.getState() == 1) {
                    SessionError error = queue.session.getError();
                    error.getClass();
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readData(FormatSlot formatSlot, SampleBuffer buffer, int i) {
        TrackStreamWrapper wrapper;
        // An optional group without a queue sets flag 4 on the buffer and returns -4 on every
        // call.
        if (this.queueIndex == -3) {
            buffer.addFlag(4);
            return -4;
        }
        if (isBound()) {
            int i2 = this.queueIndex;
            wrapper = this.owner;
            ArrayList chunks = wrapper.chunks;
            if (!wrapper.isPendingReset()) {
                if (!chunks.isEmpty()) {
                    TrackSampleQueue[] queues = wrapper.sampleQueues;
                    // The loop stops at size - 1, so the last chunk is never passed over. E.g.
                    // chunks with uids 7, 8, 9 where only an enabled queue peeks 8: index 0 finds
                    // no match and index 1 matches, so i3 ends at 1 before the call to Util.S and
                    // the head read.
                    int i3 = 0;
                    // Advance to the first chunk whose uid matches an enabled sample queue.
                    outer:
                    while (i3 < chunks.size() - 1) {
                        int i4 = ((TrackChunk) chunks.get(i3)).uid;
                        int length = queues.length;
                        int i5 = 0;
                        while (true) {
                            if (i5 >= length) {
                                i3++;
                                continue outer;
                            }
                            if (wrapper.queueEnabled[i5] && queues[i5].peekChunkId() == i4) {
                                break;
                            }
                            i5++;
                        }
                        break;
                    }
                    Util.S(chunks, 0, i3);
                    MediaChunkBase chunk = (TrackChunk) chunks.get(0);
                    androidx.media3.common.Format format = chunk.format;
                    // A format different from the last one sent downstream dispatches a load event
                    // with the chunk's selection data and start time; recording it afterwards
                    // keeps the same format from being reported again.
                    if (!format.equals(wrapper.downstreamFormat)) {
                        int selectionReason = chunk.selectionReason;
                        Object trackSelectionData = chunk.selectionData;
                        long startTimeUs = chunk.startTimeUs;
                        PlaybackEventDispatcher eventDispatcher = wrapper.eventDispatcher;
                        LoadEventData discontinuityEvent = new LoadEventData(1, wrapper.trackType, format, selectionReason, trackSelectionData, Util.a0(startTimeUs), -9223372036854775807L);
                        eventDispatcher.dispatch(new DispatchRunnable(eventDispatcher, discontinuityEvent, 10));
                    }
                    wrapper.downstreamFormat = format;
                }
                // Samples are read only when there are no chunks or the head chunk is published;
                // otherwise the call falls through to the final -3.
                if (chunks.isEmpty() || ((TrackChunk) chunks.get(0)).published) {
                    int result = wrapper.sampleQueues[i2].read(formatSlot, buffer, i, wrapper.loadingFinished);
                    // On a -5 result the read format is stored in formatSlot. For the primary
                    // queue it is first replaced by readFormat.d(trackFormat), where trackFormat
                    // belongs to the chunk whose uid equals the queue's peeked chunk id, or is the
                    // primary format when no chunk matches.
                    if (result == -5) {
                        androidx.media3.common.Format readFormat = formatSlot.format;
                        readFormat.getClass();
                        if (i2 == wrapper.primaryQueueIndex) {
                            int intExact = ComposeUtils3.toIntExact(wrapper.sampleQueues[i2].peekChunkId());
                            int i6 = 0;
                            while (i6 < chunks.size() && ((TrackChunk) chunks.get(i6)).uid != intExact) {
                                i6++;
                            }
                            androidx.media3.common.Format trackFormat;
                            if (i6 < chunks.size()) {
                                trackFormat = ((TrackChunk) chunks.get(i6)).format;
                            } else {
                                trackFormat = wrapper.primaryFormat;
                                trackFormat.getClass();
                            }
                            readFormat = readFormat.d(trackFormat);
                        }
                        formatSlot.format = readFormat;
                        return result;
                    }
                    return result;
                }
            }
        }
        return -3;
    }

    @Override
    public final int skipData(long j) {
        if (isBound()) {
            int i2 = this.queueIndex;
            TrackStreamWrapper wrapper = this.owner;
            if (!wrapper.isPendingReset()) {
                TrackSampleQueue queue = wrapper.sampleQueues[i2];
                // The skip count comes from the queue. When the last chunk is not yet published,
                // it is capped at that chunk's first sample for this queue; e.g. 10 with readIndex
                // 3 and first sample 8 gives min(10, 5) = 5.
                int skipCount = queue.getSkipCount(j, wrapper.loadingFinished);
                ArrayList chunks = wrapper.chunks;
                Object last;
                if (chunks != null) {
                    if (!chunks.isEmpty()) {
                        last = ApiUrlBuilder.itemFromEnd(1, chunks);
                    } else {
                        last = null;
                    }
                } else {
                    Iterator iterator = chunks.iterator();
                    if (iterator.hasNext()) {
                        do {
                            last = iterator.next();
                        } while (iterator.hasNext());
                    } else {
                        last = null;
                    }
                }
                TrackChunk chunk = (TrackChunk) last;
                if (chunk != null && !chunk.published) {
                    int readIndex = queue.readIndex();
                    skipCount = Math.min(skipCount, chunk.firstSampleIndex(i2) - readIndex);
                }
                queue.skip(skipCount);
                return skipCount;
            }
        }
        // Unbound streams and a pending reset skip nothing.
        return 0;
    }

    public final void bindSampleQueue() {
        // Expects the unbound state -1, passing that condition to checkState, so each stream binds
        // at most once.
        FanclubChatController.checkState(this.queueIndex == -1);
        TrackStreamWrapper wrapper = this.owner;
        wrapper.checkPrepared();
        wrapper.trackGroupToQueue.getClass();
        int i = wrapper.trackGroupToQueue[this.trackGroupIndex];
        // A group with no queue becomes -3 if the group is listed as optional and -2 otherwise. A
        // queue already enabled yields -2 too, so a second stream asking for the same queue is
        // left unbound.
        if (i == -1) {
            if (wrapper.optionalTrackGroups.contains(wrapper.trackGroups.a(this.trackGroupIndex))) {
                i = -3;
            } else {
                i = -2;
            }
        } else {
            boolean[] enabled = wrapper.queueEnabled;
            if (!enabled[i]) {
                enabled[i] = true;
            } else {
                i = -2;
            }
        }
        this.queueIndex = i;
    }

    public final boolean isBound() {
        int i = this.queueIndex;
        // Bound means a real queue index, i.e. any value other than the three negative states.
        return (i == -1 || i == -3 || i == -2) ? false : true;
    }

    @Override
    public final boolean isReady() {
        // The -3 state reports ready at once, matching readData, which returns immediately for it.
        if (this.queueIndex != -3) {
            if (isBound()) {
                int i = this.queueIndex;
                TrackStreamWrapper wrapper = this.owner;
                if (!wrapper.isPendingReset() && wrapper.sampleQueues[i].isReady(wrapper.loadingFinished)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
