package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTarget;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function1 with two behaviours chosen by the constructor. Mode 0 is a draw-scope callback that
 * builds an outline and a colour filter from the number and passes both, with the click callback
 * and the flag, to drawScope.a. Mode 1 handles a JSON response for an EventSelectDialogFragment:
 * it parses events, an optional default selection, fanclubs and allowed live types into the
 * fragment and its LiveTargetUiState flow. It then always applies one last state update and calls
 * onEventsLoaded with the number.
 */
public final class LiveInfoLoader implements Function1 {
    public final int mode;
    public final long number;
    public final Object target;
    public final boolean flag;

    /**
     * Mode 0 constructor: target is the click callback and number feeds ColorFilter2.
     */
    public LiveInfoLoader(long number, Function0 target, boolean flag) {
        this.mode = 0;
        this.number = number;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        long j = this.number;
        boolean z = this.flag;
        switch (this.mode) {
            case 0:
                Function0 onClick = (Function0) obj2;
                p41 drawScope = (p41) obj;
                // The upper 32 bits of drawScope.a.h(), read as float bits and halved, become the
                // outline argument. For example, a packed 40.0 gives 20.0.
                rn outline = LandmarkGeometry.createOutline(drawScope, Float.intBitsToFloat((int) (drawScope.a.h() >> 32)) / 2.0f);
                ColorFilter2 colorFilter2 = new ColorFilter2(j, 5);
                return drawScope.a(new lp(onClick, z, outline, colorFilter2));
            default:
                ArrayList arrayList;
                ArrayList arrayList2;
                EventSelectDialogFragment eventSelectDialogFragment = (EventSelectDialogFragment) obj2;
                JSONObject jSONObject = (JSONObject) obj;
                StyleProperty styleProperty = EventSelectDialogFragment.DEFAULT_CONFIG;
                // A null response skips all parsing but still reaches the final state update and
                // onEventsLoaded.
                if (jSONObject != null) {
                    // A missing "events" array sets eventList to null. Array entries that are not
                    // objects are skipped.
                    JSONArray optJSONArray = jSONObject.optJSONArray("events");
                    if (optJSONArray != null) {
                        arrayList = new ArrayList();
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                arrayList.add(new LiveEvent(optJSONObject));
                            }
                        }
                    } else {
                        arrayList = null;
                    }
                    eventSelectDialogFragment.eventList = arrayList;
                    // A default event is chosen only when the flag is set, nothing is selected yet
                    // and a context is available. The event id comes from LiveTimeInfo and is null
                    // when none is found.
                    if (z && eventSelectDialogFragment.selectedEvent == null) {
                        Context context = eventSelectDialogFragment.getContext();
                        if (context != null) {
                            GiftViewModel liveTargetViewModel = eventSelectDialogFragment.getLiveTargetViewModel();
                            LiveTimeInfo timeInfo = LiveTimeInfo.Companion.fromContext(context);
                            Long valueOf = timeInfo != null ? Long.valueOf(timeInfo.eventId) : null;
                            ArrayList arrayList3 = eventSelectDialogFragment.eventList;
                            eventSelectDialogFragment.setSelectedEvent(liveTargetViewModel.repository.findDefaultEvent(valueOf, arrayList3));
                        }
                    }
                    GiftViewModel liveTargetViewModel2 = eventSelectDialogFragment.getLiveTargetViewModel();
                    Collection arrayList4 = eventSelectDialogFragment.eventList;
                    // True when eventList is null or empty.
                    boolean z2 = arrayList4 == null || arrayList4.isEmpty();
                    MutableStateFlow mutableStateFlow = liveTargetViewModel2.stateFlow;
                    Object value;
                    // Retries until compareAndSet succeeds, re-reading the value each time so a
                    // concurrent update is never overwritten with stale state.
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            LiveTargetUiState.copyDefault((LiveTargetUiState) value, null, null, null, z2, 0, null, false, null, false, false, 2031))) {
                    }
                    // Only the first fanclub is used. A missing or empty array leaves the title
                    // and the fanclub unchanged.
                    JSONArray optJSONArray2 = jSONObject.optJSONArray("fanclubs");
                    if (optJSONArray2 != null) {
                        ArrayList<Fanclub> fanclubs = FanclubKt.createFanclubs(optJSONArray2);
                        if (fanclubs.size() > 0) {
                            arrayList2 = fanclubs;
                        } else {
                            arrayList2 = null;
                        }
                        if (arrayList2 != null) {
                            eventSelectDialogFragment.title = ((Fanclub) arrayList2.get(0)).getName();
                            ((LiveBroadcastViewModel) eventSelectDialogFragment.eventViewModel.getValue()).fanclub = (Fanclub) arrayList2.get(0);
                        }
                    }
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("select_live_types");
                    if (optJSONObject2 != null) {
                        GiftViewModel liveTargetViewModel3 = eventSelectDialogFragment.getLiveTargetViewModel();
                        // Each option is on only when its value is 1. A missing key reads as 0
                        // through optInt and counts as off.
                        boolean z3 = optJSONObject2.optInt("new_user_limited") == 1;
                        boolean z4 = optJSONObject2.optInt("superfan_limited") == 1;
                        boolean z5 = optJSONObject2.optInt("fanclub_limited") == 1;
                        MutableStateFlow mutableStateFlow2 = liveTargetViewModel3.stateFlow;
                        Object value2;
                        uv6 liveTypes;
                        // The set is rebuilt on every retry. REGULAR is always added. For example,
                        // new_user_limited=1 and fanclub_limited=1 add NEW_USER and FANCLUB as
                        // well.
                        do {
                            value2 = mutableStateFlow2.getValue();
                            liveTypes = ComposeUiUtils2.createCollectorBuilder();
                            liveTypes.add(LiveTarget.REGULAR);
                            if (z3) {
                                liveTypes.add(LiveTarget.NEW_USER);
                            }
                            if (z4) {
                                liveTypes.add(LiveTarget.SUPERFAN);
                            }
                            if (z5) {
                                liveTypes.add(LiveTarget.FANCLUB);
                            }
                        } while (!mutableStateFlow2.compareAndSet(value2,
                                LiveTargetUiState.copyDefault((LiveTargetUiState) value2, null, null, null, false, 0, ComposeUiUtils2.finishCollector(liveTypes), false, null, false, false, 1983)));
                    }
                }
                // Runs whether or not the response was null, before onEventsLoaded.
                MutableStateFlow mutableStateFlow3 = eventSelectDialogFragment.getLiveTargetViewModel().stateFlow;
                Object value3;
                while (!mutableStateFlow3.compareAndSet(value3 = mutableStateFlow3.getValue(),
                        LiveTargetUiState.copyDefault((LiveTargetUiState) value3, null, null, null, false, 0, null, false, null, false, false, 2046))) {
                }
                eventSelectDialogFragment.onEventsLoaded(j);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: target is the dialog fragment, number is passed on to onEventsLoaded,
     * and flag allows the default-event pick.
     */
    public LiveInfoLoader(EventSelectDialogFragment target, long number, boolean flag) {
        this.mode = 1;
        this.target = target;
        this.number = number;
        this.flag = flag;
    }
}
