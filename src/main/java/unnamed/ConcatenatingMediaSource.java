/*
 * Joins several child media sources into one playable timeline, with each child's windows placed
 * after the previous child's windows. Callers edit mediaSourceHolderList under the object lock.
 * Once the source is prepared, each edit is also posted as a message to the handler created in
 * prepareSourceInternal. windowHolders is the separate list the prepared side works on, where each
 * holder keeps its position (index) and the global index of its first window (windowOffset). Child
 * refreshes and edits go through scheduleUpdate, which merges them into one dispatchPendingUpdate
 * that publishes a ConcatenatedTimeline. Period ids passing between parent and child are mapped by
 * pairing the holder uid with the child's period uid.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ConcatenatingMediaSource extends CompositeSource {

    /**
     * Returned by getMediaItem for the whole concatenation; it is built once, from default builder
     * settings and an empty Uri.
     */
    public static final MediaItem3 PLACEHOLDER_MEDIA_ITEM;

    public Handler handler;
    /**
     * True from the moment an update message is posted until dispatchPendingUpdate runs, so
     * several changes in between cause only one timeline publish.
     */
    public boolean updateScheduled;
    public IndexPermutation shuffleOrder;

    /**
     * Maps each created period, by identity, to the holder that created it; releasePeriod uses
     * this to find the owner.
     */
    public final IdentityHashMap mediaSourceHolders;
    /**
     * Holder uid to holder, used by createPeriod to resolve the first half of a period uid.
     */
    public final HashMap holdersByUid;
    /**
     * Caller-side list, changed under the object lock and read by getTimeline, including before
     * preparation.
     */
    public final ArrayList mediaSourceHolderList;
    /**
     * Prepared-side list in playback order; each holder's index equals its position here, and
     * shiftWindowOffsets keeps that true.
     */
    public final ArrayList windowHolders;
    /**
     * Callbacks gathered for the next update; dispatchPendingUpdate hands off the whole set at
     * once.
     */
    public HashSet pendingCallbacks;
    public final HashSet releasedSources;
    /**
     * Holders whose child sources are currently enabled; releaseEmptyHolders disables the ones
     * that have no periods.
     */
    public final HashSet activeHolders;

    static {
        ClippingConfigBuilder clippingConfiguration = new ClippingConfigBuilder();
        DrmConfigBuilder baseDrmMediaSourceFactory = new DrmConfigBuilder();

        LiveConfigBuilder drmConfigurationFactory = new LiveConfigBuilder();
        List list = Collections.EMPTY_LIST;
        ImmutableSequence immutableList = ImmutableSequence.EMPTY;
        RequestMetadata jDrmSessionManagerFactory = RequestMetadata.EMPTY;

        // Rejects a DRM configuration that has a licence URI but no scheme UUID.
        FanclubChatController.checkArgument(baseDrmMediaSourceFactory.licenseUri == null || baseDrmMediaSourceFactory.schemeUuid != null);

        Uri uri = Uri.EMPTY;
        MediaItem2 mediaItem = uri != null ? new MediaItem2(uri, null, baseDrmMediaSourceFactory.schemeUuid != null ? new DrmConfig(baseDrmMediaSourceFactory) : null, null, list, null, immutableList, -9223372036854775807L) : null;
        PLACEHOLDER_MEDIA_ITEM = new MediaItem3("", new ClippingConfig(clippingConfiguration), mediaItem, new LiveConfig(drmConfigurationFactory), MediaMetadataInfo.EMPTY, jDrmSessionManagerFactory);
    }

    /**
     * Nested locks on the same object are reentrant, so the whole body runs as one critical
     * section. The size is captured first so the posted message tells the prepared side how many
     * holders to drop, starting at 0. Before preparation the handler is null and only the list
     * changes.
     */
    public final void clearMediaSources() {
        synchronized (this) {
            int size;
            synchronized (this) {
                size = this.mediaSourceHolderList.size();
            }
            synchronized (this) {
                Handler handler = this.handler;

                ArrayList arrayList = this.mediaSourceHolderList;
                Util.removeRange(arrayList, 0, size);

                if (handler != null) {
                    Message obtainMessage = handler.obtainMessage(2, new MessageData(0, Integer.valueOf(size), null));
                    obtainMessage.sendToTarget();
                }
            }
        }
    }

    /**
     * Adds indexDelta and windowDelta to every holder from position from to the end. Inserting a
     * 2-window holder at position 1 among offsets 0, 3, 5 calls this with (1, 1, 2). The old
     * holders at positions 1 and 2 then become indices 2 and 3, with offsets 5 and 7.
     */
    public final void shiftWindowOffsets(int from, int indexDelta, int windowDelta) {
        while (true) {
            ArrayList arrayList = this.windowHolders;
            if (from < arrayList.size()) {
                SourceHolder holder = (SourceHolder) arrayList.get(from);
                holder.index += indexDelta;
                holder.windowOffset += windowDelta;
                from++;
            } else {
                return;
            }
        }
    }

    /**
     * Disables the child of every active holder that has no live periods and drops that holder
     * from activeHolders; holders that still have periods stay enabled.
     */
    public final void releaseEmptyHolders() {
        Iterator iterator = this.activeHolders.iterator();
        while (iterator.hasNext()) {
            SourceHolder holder = (SourceHolder) iterator.next();
            if (holder.periodIds.isEmpty()) {
                SessionBundle bundle = (SessionBundle) this.childSources.get(holder);
                bundle.getClass();
                bundle.source.disable(bundle.caller);
                iterator.remove();
            }
        }
    }

    public final synchronized void removeReleasedSources(Set set) {
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            ((CompletionAction) iterator.next()).getClass();
            throw null;
        }
        this.releasedSources.removeAll(set);
    }

    /**
     * Posts message 5 only once until dispatchPendingUpdate clears the flag. The handler check
     * fails when this is called before prepareSourceInternal or after releaseSourceInternal.
     */
    public final void scheduleUpdate(CompletionAction action) {
        if (!this.updateScheduled) {
            Handler handler = this.handler;
            handler.getClass();
            handler.obtainMessage(5).sendToTarget();
            this.updateScheduled = true;
        }
    }

    /**
     * The flag is cleared before publishing, so any later change schedules a new update. The
     * callback set is swapped for a fresh one before posting, so callbacks added afterwards go to
     * the next update instead of this message.
     */
    public final void dispatchPendingUpdate() {
        this.updateScheduled = false;
        HashSet pendingCallbacks = this.pendingCallbacks;
        this.pendingCallbacks = new HashSet();
        publishTimeline(new ConcatenatedTimeline(this.windowHolders, this.shuffleOrder));
        Handler handler = this.handler;
        handler.getClass();
        handler.obtainMessage(6, pendingCallbacks).sendToTarget();
    }

    @Override
    public final MediaItem getMediaPeriodIdForChild(Object obj, MediaItem mediaItem) {
        SourceHolder holder = (SourceHolder) obj;
        for (int i = 0; i < holder.periodIds.size(); i++) {
            if (((MediaItem) holder.periodIds.get(i)).sequenceNumber == mediaItem.sequenceNumber) {
                Object periodUid = mediaItem.periodUid;
                Object holderUid = holder.uid;
                int marker = TimelineBase.MARKER;
                return mediaItem.withPeriodUid(Pair.create(holderUid, periodUid));
            }
        }
        return null;
    }

    @Override
    public final int getWindowIndexForChild(int i, Object obj) {
        // The global window index is the child's local index plus the holder's first-window
        // offset, so window 1 of a holder at offset 3 becomes window 4.
        return i + ((SourceHolder) obj).windowOffset;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object obj, MediaSource mediaSource, Timeline timeline) {
        SourceHolder holder = (SourceHolder) obj;
        int next = holder.index + 1;
        ArrayList arrayList = this.windowHolders;
        if (next < arrayList.size()) {
            SourceHolder nextHolder = (SourceHolder) arrayList.get(holder.index + 1);
            int windowCount = timeline.getWindowCount() - (nextHolder.windowOffset - holder.windowOffset);
            if (windowCount != 0) {
                shiftWindowOffsets(holder.index + 1, 0, windowCount);
            }
        }
        scheduleUpdate(null);
    }

    /**
     * Inserts holders into windowHolders one after another, starting at position i. Each holder's
     * offset is the previous holder's offset plus that holder's window count, or 0 at the front.
     * Its removed flag and period ids are reset, later holders shift by one index and by its
     * window count, and its child is prepared.
     */
    public final void addMediaSourceHolders(int i, Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            SourceHolder holder = (SourceHolder) iterator.next();
            int nextIndex = i + 1;

            ArrayList windowHolders = this.windowHolders;
            if (i > 0) {
                SourceHolder previous = (SourceHolder) windowHolders.get(i - 1);
                TimelineHolder value = previous.source.timeline;
                int covered = previous.windowOffset;
                int totalWindow = value.delegate.getWindowCount();
                int offset = covered + totalWindow;
                holder.index = i;
                holder.windowOffset = offset;
                holder.removed = false;
                holder.periodIds.clear();
            } else {
                holder.index = i;
                holder.windowOffset = 0;
                holder.removed = false;
                holder.periodIds.clear();
            }
            // The shift runs before the add, so the holder being inserted is not shifted itself.
            shiftWindowOffsets(i, 1, holder.source.timeline.delegate.getWindowCount());
            windowHolders.add(i, holder);
            this.holdersByUid.put(holder.uid, holder);
            prepareChild(holder, holder.source);
            // The child stays enabled and tracked only while callers is non-empty and no period is
            // mapped. Otherwise it is disabled straight away until createPeriod enables it.
            if (!callers.isEmpty() && this.mediaSourceHolders.isEmpty()) {
                this.activeHolders.add(holder);
            } else {
                SessionBundle bundle = (SessionBundle) this.childSources.get(holder);
                bundle.getClass();
                bundle.source.disable(bundle.caller);
            }
            i = nextIndex;
        }
    }

    /**
     * Rejects null sources before making any change, then wraps each source in a holder and
     * inserts the holders into the caller-side list at i. When prepared, a non-empty insert is
     * posted as message 1 with the position and the holders. Before preparation,
     * prepareSourceInternal picks them up.
     */
    public final void addMediaSourcesInternal(int i, List list) {
        Handler handler = this.handler;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((MediaSource) iterator.next()).getClass();
        }
        ArrayList arrayList = new ArrayList(list.size());
        for (MediaSource mediaSource : (List<MediaSource>) list) {
            arrayList.add(new SourceHolder(mediaSource));
        }
        this.mediaSourceHolderList.addAll(i, arrayList);
        if (handler != null) {
            if (!list.isEmpty()) {
                Message obtainMessage = handler.obtainMessage(1, new MessageData(i, arrayList, null));
                obtainMessage.sendToTarget();
            }
        }
    }

    /**
     * The handler is still null here, so adding the sources only fills the caller-side list.
     */
    public ConcatenatingMediaSource(MediaSource... mediaSourceArr) {
        IndexPermutation permutation = new IndexPermutation();
        for (MediaSource mediaSource : mediaSourceArr) {
            mediaSource.getClass();
        }
        this.shuffleOrder = permutation.permutation.length > 0 ? permutation.fork() : permutation;
        this.mediaSourceHolders = new IdentityHashMap();
        this.holdersByUid = new HashMap();
        this.mediaSourceHolderList = new ArrayList();
        this.windowHolders = new ArrayList();
        this.pendingCallbacks = new HashSet();
        this.releasedSources = new HashSet();
        this.activeHolders = new HashSet();
        List asList = Arrays.asList(mediaSourceArr);
        synchronized (this) {
            addMediaSourcesInternal(this.mediaSourceHolderList.size(), asList);
        }
    }

    @Override 
    public final MediaPeriod createPeriod(MediaItem mediaPeriodId, Allocator allocator, long j) {
        Object periodUid = mediaPeriodId.periodUid;
        int marker = TimelineBase.MARKER;
        Pair pair = (Pair) periodUid;
        Object mediaSourceUid = pair.first;
        Object sourceMediaId = pair.second;
        MediaItem childMediaPeriodId = mediaPeriodId.withPeriodUid(sourceMediaId);

        SourceHolder holder = (SourceHolder) this.holdersByUid.get(mediaSourceUid);
        // A uid with no holder means the source was removed. A placeholder holder marked removed
        // is prepared so the period can still be created, and releasePeriod frees it once its last
        // period goes.
        if (holder == null) {
            holder = new SourceHolder(new PlaceholderSource());
            holder.removed = true;
            prepareChild(holder, holder.source);
        }

        this.activeHolders.add(holder);
        SessionBundle bundle = (SessionBundle) this.childSources.get(holder);
        bundle.getClass();
        bundle.source.enable(bundle.caller);

        holder.periodIds.add(childMediaPeriodId);
        LazyMediaPeriod mediaPeriod = holder.source.createPeriod(childMediaPeriodId, allocator, j);
        this.mediaSourceHolders.put(mediaPeriod, holder);
        // Runs after the new period id is recorded, so this holder is not disabled here.
        releaseEmptyHolders();
        return mediaPeriod;
    }

    @Override
    public final void resetInternal() {
        super.resetInternal();
        this.activeHolders.clear();
    }

    @Override
    public final void prepareChildSource() {
    }

    @Override
    public final Timeline getTimeline() {
        synchronized (this) {
            int length = this.shuffleOrder.permutation.length;
            int size = this.mediaSourceHolderList.size();
            IndexPermutation order;
            // If sources were added without matching shuffle entries, this timeline alone uses a
            // forked order with entries for all holders; the field keeps its value.
            if (length != size) {
                order = this.shuffleOrder.fork().insertRandomly(0, this.mediaSourceHolderList.size());
            } else {
                order = this.shuffleOrder;
            }
            ConcatenatedTimeline sessionBackedTimeline = new ConcatenatedTimeline(this.mediaSourceHolderList, order);
            return sessionBackedTimeline;
        }
    }

    @Override
    public final MediaItem3 getMediaItem() {
        return PLACEHOLDER_MEDIA_ITEM;
    }

    @Override
    public final synchronized void prepareSourceInternal(TransferListener listener) {
        this.transferListener = listener;
        this.eventHandler = Util.createHandler(null);
        this.handler = new Handler(new MessageCallback(this, 0));
        if (this.mediaSourceHolderList.isEmpty()) {
            dispatchPendingUpdate();
        } else {
            this.shuffleOrder = this.shuffleOrder.insertRandomly(0, this.mediaSourceHolderList.size());
            addMediaSourceHolders(0, this.mediaSourceHolderList);
            scheduleUpdate(null);
        }
    }

    @Override
    public final void releasePeriod(MediaPeriod period) {
        IdentityHashMap identityHashMap = this.mediaSourceHolders;
        SourceHolder holder = (SourceHolder) identityHashMap.remove(period);
        holder.getClass();
        holder.source.releasePeriod(period);
        ArrayList arrayList = holder.periodIds;
        arrayList.remove(((LazyMediaPeriod) period).mediaItem);
        // Other holders are checked for idle children only while some period is still mapped.
        if (!identityHashMap.isEmpty()) {
            releaseEmptyHolders();
        }
        if (!holder.removed || !arrayList.isEmpty()) {
            return;
        }
        this.activeHolders.remove(holder);
        SessionBundle remove = (SessionBundle) this.childSources.remove(holder);
        remove.getClass();
        MediaSource mediaSource = remove.source;
        mediaSource.releaseSource(remove.caller);
        SourceEventListener session = remove.listener;
        mediaSource.removeEventListener(session);
        mediaSource.removeDrmEventListener(session);
    }

    @Override
    public final synchronized void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.windowHolders.clear();
        this.activeHolders.clear();
        this.holdersByUid.clear();
        this.shuffleOrder = this.shuffleOrder.fork();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        this.updateScheduled = false;
        this.pendingCallbacks.clear();
        removeReleasedSources(this.releasedSources);
    }
}
