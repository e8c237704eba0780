/*
 * Tracks held keys for a PlaybackHost. On key-down, when a listener is set, it launches at most
 * one coroutine task per key value from NoOpAction.getKey and keeps it in pressedJobs. The
 * matching key-up removes that entry. The inherited fallback then runs unless the stored task had
 * already finished. onRelease and onKeyCancel both go through clearAll, and a DEFAULT toggle
 * action is offered only while listener is non-null.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class KeyPressTracker extends PlaybackHost {
    /**
     * Holds the launched job for each key value. It has at most one entry per key, because
     * onKeyDown only adds one when d returns null.
     */
    public final lr8 pendingEvents;

    public final lr8 pressedJobs;

    public boolean enabled;

    public Function0 listener;

    public String label;

    @Override // unnamed.PlaybackHost
    public final void onRelease() {
        KeyPressTracker keyPressTracker = this;
        keyPressTracker.clearAll();
    }

    @Override // unnamed.PlaybackHost
    public final void addActions(ToggleTarget toggleTarget) {
        KeyPressTracker self = this;
        if (self.listener != null) {
            String label = self.label;
            SwitchingLambda action = new SwitchingLambda(this, 16);
            KProperty[] properties = PlaybackBridge.delegatedProperties;
            toggleTarget.set(ToggleEvent.DEFAULT, new ToggleAction(label, action));
        }
    }

    @Override // unnamed.PlaybackHost
    public final h1c createInputNode() {
        PointerInputHandler handler = new PointerInputHandler(this, 1);
        jv9 emptyEvent = d1c.a;
        return new h1c(null, null, handler);
    }

    @Override // unnamed.PlaybackHost
    public final void onKeyCancel() {
        KeyPressTracker keyPressTracker = this;
        keyPressTracker.clearAll();
    }

    @Override // unnamed.PlaybackHost
    public final boolean onKeyDown(KeyEvent keyEvent) {
        boolean jobCreated = false;
        KeyPressTracker self = this;
        long macroParams = NoOpAction.getKey(keyEvent);
        // A repeated key-down for a key already held finds its job and returns false, so true
        // comes back only from the press that created a job.
        if (self.listener != null && self.pressedJobs.d(macroParams) == null) {
            self.pressedJobs.g(macroParams, ContextScope2.launchDefault$default(self.getCoroutineScope(), null, null, new ResumableTask(self, null, 8), 3));
            jobCreated = true;
        }
        PendingKeyEvent pending = (PendingKeyEvent) self.pendingEvents.d(macroParams);
        return jobCreated;
    }

    @Override // unnamed.PlaybackHost
    public final void onKeyUp(KeyEvent keyEvent) {
        KeyPressTracker self = this;
        long token = NoOpAction.getKey(keyEvent);
        boolean handled = false;
        // There are three outcomes. With no stored job, fallback runs. With a job that is still
        // active, a(null) is called on it and fallback runs. With a job that is no longer active,
        // fallback is skipped. Any stored entry is removed, so the next key-down can launch a new
        // job.
        if (self.pressedJobs.d(token) != null) {
            g46 job = (g46) self.pressedJobs.d(token);
            if (job != null) {
                if (job.isActive()) {
                    job.a(null);
                } else {
                    handled = true;
                }
            }
            self.pressedJobs.f(token);
        }
        if (!handled) {
            self.fallback.invoke();
        }
    }

    public final void clearAll() {
        KeyPressTracker keyPressTracker = this;
        lr8 jobs = keyPressTracker.pressedJobs;
        Object[] jobValues = jobs.c;
        long[] jobMetadata = jobs.a;
        // Each metadata long packs eight one-byte slot tags; a tag below 128 marks a full slot
        // whose value is at values[group*8 + slot]. With fewer than two longs, the scan is
        // skipped.
        int lastJobGroup = jobMetadata.length - 2;
        if (lastJobGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = jobMetadata[group];
                // Groups in which no slot is occupied are skipped
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // slotCount is 8 for every group before the last and 7 for the last one. With
                    // three longs, lastJobGroup is 1, and at group 1 ~(1-1) is -1, and -1 >>> 31
                    // is 1.
                    int slotCount = 8 - (~(group - lastJobGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            ((g46) jobValues[(group << 3) + slot]).a(null);
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastJobGroup) {
                    break;
                }
                group++;
            }
        }
        jobs.a();
        lr8 pending = keyPressTracker.pendingEvents;
        Object[] pendingValues = pending.c;
        long[] pendingMetadata = pending.a;
        int lastPendingGroup = pendingMetadata.length - 2;
        if (lastPendingGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = pendingMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastPendingGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            // Any stored pending event ends in a NullPointerException
                            ((PendingKeyEvent) pendingValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastPendingGroup) {
                    break;
                }
                group++;
            }
        }
        pending.a();
    }

    public KeyPressTracker(Function0 function0, Function0 function02, ContentParams contentParams, Padding padding, String str, String str2, boolean z, boolean z2) {
        // The first Function0 goes to the superclass. The second becomes listener, which gates
        // both key-down jobs and the toggle action.
        super(contentParams, null, false, z2, str2, padding, function0);
        this.label = str;
        this.listener = function02;
        this.enabled = z;
        int defaults = MapDefaults.DEFAULT_CAPACITY;
        this.pressedJobs = new lr8(6);
        this.pendingEvents = new lr8(6);
    }
}
