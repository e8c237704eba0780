/*
 * Handles content-change notifications in one of three ways, chosen by the constructor that built
 * the observer. It can requery a suggestions cursor, copy the audio stream volume into a mirroring
 * service's broadcaster, or send Unit to a Suspendable. The mode field picks the branch in each
 * override, and target holds the object that branch casts to, so mode and target type must match
 * as the constructors set them. Calls to the two-argument onChange that the mode does not handle
 * go to ContentObserver, which forwards them to the one-argument onChange.
 */
package unnamed;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;
import tv.quasalia.service.MirroringBroadcastService;

public final class ContentChangeObserver extends ContentObserver
{
    // 0: requery the adapter's cursor, 1: sync the service's volume, 2: signal the change to the target
    public final int mode;
    
    public final Object target;
    
    /**
     * With a null Handler, ContentObserver calls onChange on the thread that delivers the
     * notification instead of posting it.
     */
    public ContentChangeObserver(final MirroringBroadcastService service) {
        super((Handler)null);
        this.mode = 1;
        this.target = service;
    }
    
    public ContentChangeObserver(final Suspendable target, final Handler Handler) {
        super(Handler);
        this.mode = 2;
        this.target = target;
    }
    
    public ContentChangeObserver(final SuggestionsAdapterHelper target) {
        // new Handler() binds to the calling thread's Looper, so that thread must have one, and
        // the requery then runs on it.
        super(new Handler());
        this.mode = 0;
        this.target = target;
    }
    
    @Override
    public boolean deliverSelfNotifications() {
        // Only the cursor mode also accepts notifications caused by its own changes.
        switch (this.mode) {
            default: {
                return super.deliverSelfNotifications();
            }
            case 0: {
                return true;
            }
        }
    }
    
    @Override
    public void onChange(final boolean b) {
        switch (this.mode) {
            default: {
                super.onChange(b);
                return;
            }
            case 0: {
                final SuggestionsAdapterHelper suggestionsAdapterHelper = (SuggestionsAdapterHelper)this.target;
                // The requery is skipped unless auto-requery is on and the cursor is open;
                // dataValid records whether the requery succeeded.
                if (!suggestionsAdapterHelper.autoRequery || suggestionsAdapterHelper.cursor == null || suggestionsAdapterHelper.cursor.isClosed()) {
                    break;
                }
                suggestionsAdapterHelper.dataValid = suggestionsAdapterHelper.cursor.requery();
            }
        }
    }
    
    @Override
    public void onChange(final boolean b, final Uri uri) {
        switch (this.mode) {
            default: {
                super.onChange(b, uri);
                return;
            }
            case 2: {
                ((Suspendable)this.target).send(Unit.INSTANCE);
                return;
            }
            case 1: {
                // The superclass call forwards to the one-argument onChange, which does nothing
                // more in this mode.
                super.onChange(b, uri);
                final MirroringBroadcastService mirroringBroadcastService = (MirroringBroadcastService)this.target;
                final Object systemService = mirroringBroadcastService.getSystemService("audio");
                final AudioManager audioManager = (AudioManager)systemService;
                final int streamVolume = audioManager.getStreamVolume(3);
                final int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                final int streamMinVolume = audioManager.getStreamMinVolume(3);
                // Maps the volume onto 0..1 using the stream's own range; for example volume 6
                // with minimum 0 and maximum 15 gives 0.4.
                mirroringBroadcastService.getBroadcaster().setInternalVolume((float)(streamVolume - streamMinVolume) / (streamMaxVolume - streamMinVolume));
                return;
            }
        }
    }
}
