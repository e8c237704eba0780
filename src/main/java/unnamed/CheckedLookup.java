/*
 * Tells whether a ComposeItemList's layout payload matches the payload of the text layout snapshot
 * held in its state holder, returned as a Boolean. Kinds 0 and 1 are the same null-guarded entry
 * points: each builds a kind-2 lookup on the same list and runs it. Any other kind reads the state
 * and compares directly.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CheckedLookup implements Function0 {
    public final int kind;
    public final ComposeItemList list;

    public CheckedLookup(ComposeItemList composeItemList, int i) {
        this.kind = i;
        this.list = composeItemList;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = false;
        ComposeItemList composeItemList = this.list;
        switch (i) {
            case 0:
                // A null list gives false at once, so the kind-2 lookup, which reads the list's
                // fields without a check, is never built for it.
                if (composeItemList != null && ((Boolean) new CheckedLookup(composeItemList, 2).invoke()).booleanValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                if (composeItemList != null && ((Boolean) new CheckedLookup(composeItemList, 2).invoke()).booleanValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                Payload payload = composeItemList.layout;
                // If no snapshot is stored yet, or it has no params, the list's payload is
                // compared against null instead.
                TextLayoutSnapshot snapshot = (TextLayoutSnapshot) ((MutableState) composeItemList.stateHolder).getValue();
                TextLayoutParams params = null;
                if (snapshot != null) {
                    params = snapshot.params;
                }
                return Boolean.valueOf(ObjectChecks.areEqual(payload, params != null ? params.payload : null));
        }
    }
}
