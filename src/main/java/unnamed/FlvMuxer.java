/*
 * Wraps encoded audio and video messages in packets and places them on the publisher's separate
 * video and audio queues. writeFrame is the entry point: it builds the packet, drops video until a
 * keyframe arrives while the publisher is waiting for one, and among non-video messages keeps only
 * audio (message type 8). The constructor builds the shared state holder with a zeroed counter and
 * six fresh queues, and marks the publisher as not connected.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class FlvMuxer {
    public final FlvPublisher config;
    public final RewardedVideoManager state;
    public final ArrayList pendingFrames;
    public ByteBuffer spsBuffer = null;
    public ByteBuffer ppsBuffer = null;
    public boolean headerSent;
    public int sequenceCount;
    public ByteBufferWriter metadata;

    public FlvMuxer(FlvPublisher config) {
        this.config = config;
        RewardedVideoManager state = new RewardedVideoManager();
        state.paint = config;
        CountHolder counter = new CountHolder();
        counter.count = 0;
        counter.flag = false;
        state.counter = counter;
        state.rewardedAd = new FrameQueue();
        state.loadJob = new FrameQueue();
        state.listener = new FrameQueue();
        state.fullScreenCallback = new FrameQueue();
        state.pendingCallback = new FrameQueue();
        state.state = new FrameQueue();
        this.state = state;
        this.pendingFrames = new ArrayList<>();
        // The publisher starts disconnected and the muxer starts with no header sent.
        config.connected = false;
        this.headerSent = false;
    }

    public final void enqueueFrame(RtmpPacket packet) {
        FlvPublisher muxer = this.config;
        boolean offer;
        if (packet.isVideo()) {
            offer = muxer.videoFrames.offer(packet);
        } else {
            offer = muxer.audioFrames.offer(packet);
        }
        // When a queue refuses the packet it is logged and dropped; it is never retried.
        if (!offer) {
            Log.i("SrsFlvMuxer", "frame discarded");
        }
    }

    public final void writeFrame(int messageType, int timestamp, int frameType, ByteBufferWriter payload) {
        RtmpPacket packet = new RtmpPacket();
        packet.payload = payload;
        packet.messageType = messageType;
        packet.timestamp = timestamp;
        packet.frameType = frameType;
        if (packet.isVideo()) {
            FlvPublisher muxer = this.config;
            // While waiting, video frames are discarded until one with frame type 1, a keyframe in
            // FLV, arrives; that frame clears the flag and is queued, so playback resumes on a
            // keyframe.
            if (muxer.waitingForKeyframe) {
                if (packet.isVideo() && packet.frameType == 1) {
                    muxer.waitingForKeyframe = false;
                    enqueueFrame(packet);
                    return;
                }
                return;
            }
            enqueueFrame(packet);
        } else if (packet.messageType == 8) {
            enqueueFrame(packet);
        }
    }
}
