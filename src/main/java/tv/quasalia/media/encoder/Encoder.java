/*
 * Base for encoders that turn frames into packets on one background thread per instance. enqueue
 * submits one encode task for each frame, and setFinished queues a final drain of encodeRest and
 * then shuts the executor down. getPackets waits for that shutdown to complete and then returns
 * the collected list. Subclasses supply encode and getPacketList, and pause and resume pause the
 * executor. Counts of submitted and executed tasks track the queue depth, which switches a
 * throttling flag.
 */
package tv.quasalia.media.encoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import tv.quasalia.media.broadcast.PacketProducer;
import tv.quasalia.media.exporter.Packet;
import tv.quasalia.media.exporter.PacketList;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.util.NativeObject;
import tv.quasalia.util.PausableExecutorService;
import tv.quasalia.util.PausableExecutors;
import tv.quasalia.util.ThreadFactories;

import unnamed.Logger;

public abstract class Encoder<FrameT, PacketT extends Packet> extends NativeObject {
    public interface Factory {
        Encoder<?,?> create();
    }

    /**
     * Static, so every encoder's worker thread gets the same name prefix and maximum priority.
     */
    private static ThreadFactory sThreadFactory =
            ThreadFactories.newThreadFactory("Encoder", Thread.MAX_PRIORITY);

    private PausableExecutorService mExecutorService =
            PausableExecutors.newSingleThreadExecutor(sThreadFactory);

    /**
     * Packets are added only inside executor tasks, and getPackets reads the list after the
     * executor terminates.
     */
    private List<PacketT> mPackets = new ArrayList<>();
    protected PacketProducer.PacketCallback mPacketCallback;

    /**
     * submittedId rises in the synchronized enqueue and executtedId on the worker thread, and
     * their difference is the number of frames still pending.
     */
    private volatile int submittedId = 0;
    private volatile int executtedId = 0;

    /**
     * Hysteresis: throttling turns on at 50 pending frames and off only at 40 or fewer, so a queue
     * of 45 keeps whichever state it already has.
     */
    private static final int START_THROTLING_COUNT = 50;
    private static final int STOP_THROTLING_COUNT = 40;

    protected boolean mRealTimeMode = false;
    private volatile boolean mIsThrotling = false;

    protected final String TAG;

    public Encoder(String tag) {
        TAG = tag;
    }


    /**
     * Once the executor is shut down, new tasks are dropped without error.
     */
    private void addTask(Runnable task) {
        if (!mExecutorService.isShutdown()) {
            mExecutorService.execute(task);
        }
    }

    protected abstract PacketT encode(FrameT frame);

    /**
     * The default returns null, so the drain loop in setFinished adds nothing.
     */
    protected PacketT encodeRest() {
        return null;
    }

    public void add(FrameT frame) {
        enqueue(frame);
    }

    public synchronized void enqueue(final FrameT frame) {
        submittedId++;

        addTask(new Runnable() {
            @Override
            public void run() {
                // The pending count below is taken after this increment, so it excludes the frame
                // being encoded now.
                executtedId++;

                if (mIsThrotling) {
                    if (submittedId - executtedId <= STOP_THROTLING_COUNT)
                        mIsThrotling = false;
                }
                else {
                    if (submittedId - executtedId >= START_THROTLING_COUNT)
                        mIsThrotling = true;
                }

                PacketT packet = encode(frame);

                if (frame instanceof AudioFrame)
                    Logger.debug("audio encode queueu length " + (submittedId - executtedId));
                else
                    Logger.debug("video encode queueu length " + (submittedId - executtedId));

                // A null result from encode adds no packet.
                if (packet != null)
                    mPackets.add(packet);
            }
        });
    }

    public void pause() {
        mExecutorService.pause();
    }

    public void resume() {
        mExecutorService.resume();
    }

    /**
     * The drain task is queued before shutdown, so it runs after every earlier frame task. Once
     * the executor is shut down, later calls do nothing.
     */
    public synchronized void setFinished() {
        if (!mExecutorService.isShutdown()) {
            addTask(new Runnable() {
                @Override
                public void run() {
                    PacketT packet;
                    while ((packet = encodeRest()) != null) {
                        mPackets.add(packet);
                    }

                    onFinish();
                }
            });

            mExecutorService.shutdown();
        }
    }

    protected void onFinish() {

    }

    /**
     * awaitTermination returns only after the shutdown from setFinished and all queued tasks have
     * completed. On interrupt, the list is returned as it stands.
     */
    public List<PacketT> getPackets() {
        Logger.info("Waiting for the finish...");
        try {
            mExecutorService.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt status that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }

        Logger.info("Encoding finished.");

        return mPackets;
    }

    public abstract PacketList<PacketT> getPacketList();

    public void setPacketCallback(PacketProducer.PacketCallback callback) {
        mPacketCallback = callback;
    }
}
