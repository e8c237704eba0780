/*
 * Combines several unrelated jobs over one set of Object-typed fields, and each method casts those
 * fields to the type it expects, so a field's meaning depends on how the instance was set up.
 * Built from a FragmentActivity, it loads a rewarded ad in a coroutine on the activity's lifecycle
 * scope and shows the ad once the state reads LOADED. The two post methods hand tasks to a Handler
 * kept in state and drop IllegalStateException. demuxAnnexb and muxVideoTag strip H.264 Annex B
 * start codes and pack the resulting slices into FLV video tags, using an AnnexbSearch held in
 * activity and a muxer state held in paint. Built from a Context, it instead reads the material
 * calendar style into SessionInfo values and a Paint.
 */
package unnamed;

import com.google.android.material.resources.MaterialResources;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.tencent.qcloud.ugckit.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import kotlinx.coroutines.Job;

public final class RewardedVideoManager {
    public Object rewardedAd;
    public Object state;
    public Object paint;
    public Object activity;
    public Object pendingCallback;
    public Object loadJob;
    public Object callback;
    public Object adCallback;

    /**
     * Starts in NEED_LOAD; both listeners are built with this manager, so load and show results
     * come back to it.
     */
    public RewardedVideoManager(FragmentActivity context) {
        this.activity = context;
        this.callback = new RewardedAdLoadListener(this);
        this.adCallback = new RewardAdCallback(this);
        this.state = AdLoadState.NEED_LOAD;
    }

    /**
     * Leaves every field null; callers must fill the ones that the methods they use will cast.
     */
    public RewardedVideoManager() {}

    public boolean isLoaded() {
        return (AdLoadState) state == AdLoadState.LOADED && (RewardedAd) rewardedAd != null;
    }

    public void loadAd(AdLoadRequest request) {
        // While a load is still running, a repeat call does nothing, so loads never overlap.
        Job job = (Job) this.loadJob;
        if (job != null && job.isActive()) {
            return;
        }

        // With no lifecycle owner found, no load starts and loadJob becomes null, so a later call
        // can try again.
        LifecycleHolder lifecycle = LifecycleLookup.findOwner((FragmentActivity) activity);
        this.loadJob = lifecycle != null
                ? CoroutineUtils.startCoroutineWithDefaults(
                        ComposeHelpers.getLifecycleScope(lifecycle),
                        null,
                        null,
                        new MultiCaseSuspendLambda2(this, request, null, 25),
                        3)
                : null;
    }

    public void show(RewardListener pendingCallback, AdShowListener fullScreenCallback) {
        // Does nothing unless an ad is loaded; the listeners are stored before show is called on
        // the ad.
        if (isLoaded()) {
            this.pendingCallback = pendingCallback;
            paint = fullScreenCallback;
            RewardedAd ad = (RewardedAd) this.rewardedAd;
            if (ad != null) {
                ad.show((FragmentActivity) activity, new MultiCaseListener(this, pendingCallback, 20));
            }
        }
    }

    public void post(HandlerTask task) {
        // Reads state as a Handler; with no handler the task is dropped without notice.
        Handler handler = (Handler) this.state;
        if (handler != null) {
            try {
                handler.post(new HandlerRunnable(this, task, 0));
            } catch (IllegalStateException e) {
                // Posting failures are ignored.
            }
        }
    }

    public void postAtFront(HandlerTask task) {
        Handler handler = (Handler) this.state;
        if (handler != null) {
            try {
                // Same as post, except the task goes to the front of the queue and the runnable is
                // built with 1 instead of 0.
                handler.postAtFrontOfQueue(new HandlerRunnable(this, task, 1));
            } catch (IllegalStateException e) {
                // Posting failures are ignored.
            }
        }
    }

    public FrameSlice demuxAnnexb(ByteBuffer buffer, int size, boolean headerOnly) {
        FrameSlice slice = new FrameSlice();
        int position = buffer.position();
        // Stopping four bytes short of size lets the scan read up to index + 3 without passing
        // size; e.g. size 100 gives limit 96, and a position at or past it returns an empty
        // FrameSlice.
        int limit = size - 4;
        if (position < limit) {
            AnnexbSearch search = (AnnexbSearch) this.activity;
            int skipped = 0;
            if (headerOnly) {
                // Only checks for a start code at the very beginning of the buffer.
                search.match = false;
                search.startCodeLength = 0;
                if (limit > 0) {
                    // Example: bytes 00 00 00 01 give length 4 and 00 00 01 give length 3; these
                    // checks read absolute indices 0 to 3, not the buffer's position.
                    if (buffer.get(0) == 0 && buffer.get(1) == 0 && buffer.get(2) == 0 && buffer.get(3) == 1) {
                        search.match = true;
                        search.startCodeLength = 4;
                    } else if (buffer.get(0) == 0 && buffer.get(1) == 0 && buffer.get(2) == 1) {
                        search.match = true;
                        search.startCodeLength = 3;
                    }
                }
            } else {
                // Scans for the first 3- or 4-byte start code from the current position.
                search.match = false;
                search.startCodeLength = 0;
                // startCodeLength counts from the current position to the end of the start code,
                // so any bytes before the code are skipped too: position 10 with 00 00 01 at index
                // 12 gives 12 + 3 - 10 = 5.
                for (int index = buffer.position(); index < limit; index++) {
                    if (buffer.get(index) == 0 && buffer.get(index + 1) == 0) {
                        int third = index + 2;
                        if (buffer.get(third) == 1) {
                            search.match = true;
                            search.startCodeLength = index + 3 - buffer.position();
                            break;
                        }
                        // The 4-byte form is tried only after the 3-byte check fails at the same
                        // index.
                        if (buffer.get(third) == 0 && buffer.get(index + 3) == 1) {
                            search.match = true;
                            search.startCodeLength = index + 4 - buffer.position();
                            break;
                        }
                    }
                }
            }
            if (search.match && search.startCodeLength >= 3) {
                // Relative gets advance the position past the start code, so slice() below begins
                // right after it.
                for (; skipped < search.startCodeLength; skipped++) {
                    buffer.get();
                }
            } else {
                // Without a match the position stays where it was, and the whole remainder becomes
                // the slice.
                Log.i("SrsFlvMuxer", "annexb not match, Trying without it. Maybe isn't h264 buffer");
            }
            slice.data = buffer.slice();
            // size is an absolute end, so the length is size minus the new position; e.g. size 100
            // at position 5 gives 95.
            slice.size = size - buffer.position();
        }
        return slice;
    }

    public FlvTag muxVideoTag(ArrayList list, int frameType, int packetType) {
        // Starts at 5 for the header bytes written below, then adds every slice's size.
        int size = 5;
        int j = 0;
        for (int i = 0; i < list.size(); i++) {
            size += ((FrameSlice) list.get(i)).size;
        }
        FlvTag tag = ((FlvMuxerState) paint).tagPool.obtain(size);
        // High four bits hold frameType and low four bits hold codec id 7, AVC in the FLV format;
        // e.g. frameType 1 gives 0x17.
        tag.put((byte) (frameType << 4 | 7));
        tag.put((byte) packetType);
        // These three zero bytes fill the 24-bit composition time field.
        tag.put((byte) 0);
        tag.put((byte) 0);
        tag.put((byte) 0);
        for (; j < list.size(); j++) {
            FrameSlice slice = (FrameSlice) list.get(j);
            ((Buffer) slice.data).rewind();
            // Each slice is rewound and copied from its start, taking no more than it has left in
            // case its recorded size is larger.
            int min = Math.min(slice.size, slice.data.remaining());
            slice.data.get(tag.data, tag.size, min);
            // Advancing tag.size after each copy makes the next slice land right after the
            // previous one in tag.data.
            tag.size += min;
        }
        return tag;
    }

    public RewardedVideoManager(Context context) {
        // Resolves the theme's calendar style attribute and reads the calendar styleable
        // attributes from that style.
        TypedArray array = context.obtainStyledAttributes(AttrResolver.resolveOrThrow(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data, CalendarStyleable.MATERIAL_CALENDAR);
        // Each index is read with 0 as the default when no resource is set; the results go into
        // the same Object fields the ad code uses, now holding SessionInfo values.
        activity = SessionInfo.create(context, array.getResourceId(3, 0));
        state = SessionInfo.create(context, array.getResourceId(1, 0));
        rewardedAd = SessionInfo.create(context, array.getResourceId(2, 0));
        loadJob = SessionInfo.create(context, array.getResourceId(4, 0));
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, array, 6);
        callback = SessionInfo.create(context, array.getResourceId(8, 0));
        adCallback = SessionInfo.create(context, array.getResourceId(7, 0));
        pendingCallback = SessionInfo.create(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        this.paint = paint;
        // Only the list's default color is used for the paint.
        paint.setColor(colorStateList.getDefaultColor());
        // The TypedArray is recycled only after every read, including the color list.
        array.recycle();
    }
}
