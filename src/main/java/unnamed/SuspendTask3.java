/*
 * Runs one of eight small suspend bodies as a coroutine lambda, picked by id. Two bodies write
 * beta-switch preferences, two log (a paging event and a remote config fetch failure), and four
 * test the captured argument and return a Boolean. invoke always goes through create, which makes
 * a fresh instance holding the first argument in value, and then runs invokeSuspend with Unit as
 * the resume value. Ids 0, 1, 4 and 6 return Unit from invoke whatever the body yields, while the
 * others return the body's result.
 */
package unnamed;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.paging.PageEvent;
import kotlin.collections.IndexedValue;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharingCommand;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendTask3 extends LambdaContinuation implements Function2<Object, Object, Object> {
    public final int id;
    /**
     * Set only by create; each invokeSuspend branch casts it to the type its id expects.
     */
    public Object value;

    public SuspendTask3(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.id = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                SuspendTask3 suspendTask3 = new SuspendTask3(2, continuation, 0);
                suspendTask3.value = obj;
                return suspendTask3;
            case 1:
                SuspendTask3 suspendTask32 = new SuspendTask3(2, continuation, 1);
                suspendTask32.value = obj;
                return suspendTask32;
            case 2:
                SuspendTask3 suspendTask33 = new SuspendTask3(2, continuation, 2);
                suspendTask33.value = obj;
                return suspendTask33;
            case 3:
                SuspendTask3 suspendTask34 = new SuspendTask3(2, continuation, 3);
                suspendTask34.value = obj;
                return suspendTask34;
            case 4:
                SuspendTask3 suspendTask35 = new SuspendTask3(2, continuation, 4);
                suspendTask35.value = obj;
                return suspendTask35;
            case 5:
                SuspendTask3 suspendTask36 = new SuspendTask3(2, continuation, 5);
                suspendTask36.value = obj;
                return suspendTask36;
            case 6:
                SuspendTask3 suspendTask37 = new SuspendTask3(2, continuation, 6);
                suspendTask37.value = obj;
                return suspendTask37;
            default:
                SuspendTask3 suspendTask38 = new SuspendTask3(2, continuation, 7);
                suspendTask38.value = obj;
                return suspendTask38;
        }
    }

    @Override
    // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((SuspendTask3) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendTask3) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SuspendTask3) create((IndexedValue) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((SuspendTask3) create((IndexedItem) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                ((SuspendTask3) create((PageEvent) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((SuspendTask3) create((ExecutorState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                ((SuspendTask3) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendTask3) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                MutablePreferences resultMap = (MutablePreferences) this.value;
                // Every branch calls throwIfFailure on the resume value; ids 0 and 1 read value
                // before that call, and the rest read it after.
                ViewUtils2.throwIfFailure(obj);
                // Disables the beta switch but leaves hasEverEnabledBetaPref as it is.
                resultMap.set(BetaSwitchPreferences.betaSwitchEnabledPref, Boolean.FALSE);
                return unit;
            case 1:
                MutablePreferences resultMap2 = (MutablePreferences) this.value;
                ViewUtils2.throwIfFailure(obj);
                Boolean bool = Boolean.TRUE;
                resultMap2.set(BetaSwitchPreferences.betaSwitchEnabledPref, bool);
                // Both flags are set, so a later id 0 run still leaves the ever-enabled record
                // true.
                resultMap2.set(BetaSwitchPreferences.hasEverEnabledBetaPref, bool);
                return unit;
            case 2:
                ViewUtils2.throwIfFailure(obj);
                // False only when create was given null.
                return Boolean.valueOf(((IndexedValue) this.value) != null);
            case 3:
                ViewUtils2.throwIfFailure(obj);
                // instanceof is false for null, so a null item also counts as true here.
                return Boolean.valueOf(!(((IndexedItem) this.value) instanceof ErrorResult));
            case 4:
                ViewUtils2.throwIfFailure(obj);
                PageEvent pagingEvent = (PageEvent) this.value;
                // 2 is Log.VERBOSE; checking first avoids building the message when verbose
                // logging is off for the tag.
                if (!Log.isLoggable("Paging", 2)) {
                    return unit;
                }
                Log.v("Paging", "Sent " + pagingEvent, null);
                return unit;
            case 5:
                ViewUtils2.throwIfFailure(obj);
                // True only for ShutDown; every other state, and null, gives false.
                return Boolean.valueOf(((ExecutorState) this.value) == ExecutorState.ShutDown);
            case 6:
                ViewUtils2.throwIfFailure(obj);
                // Logs at error level only: nothing is thrown, and the captured String is appended
                // unchanged, including when it is null.
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.value);
                return unit;
            default:
                ViewUtils2.throwIfFailure(obj);
                // True for every command other than START, including null.
                return Boolean.valueOf(((SharingCommand) this.value) != SharingCommand.START);
        }
    }

}
