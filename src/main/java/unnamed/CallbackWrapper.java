/*
 * Adapts one-argument callbacks. invoke casts the incoming value to the type its kind expects,
 * checks or converts it, hands the result to delegate, and usually returns Unit. Kinds 6 to 9 turn
 * a raw outcome into a boxed result: the value itself (or Unit) on success, and a Failure on
 * error. Kind 20 records the delegate's snapshot id in the shared snapshot state under its lock.
 * The default case returns whatever the delegate returns.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import java.util.Iterator;
import java.util.Map;

import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NonNullLiveData;
import tv.quasalia.util.StringUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class CallbackWrapper implements Function1 {
    // Selects which adaptation is applied before the value reaches the delegate.
    public final int kind;
    public final Function1 delegate;

    public CallbackWrapper(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        final Function1 delegate = this.delegate;
        switch (this.kind) {
            case 0: {
                // Kind 0 passes on the item stored as a view tag. The getClass call fails fast if
                // that tag is missing.
                Object tag = ((View) value).getTag(2131362045);
                tag.getClass();
                delegate.invoke((TaggedItem) tag);
                return Unit.INSTANCE;
            }
            case 1: {
                ChangeObserverBase selector = AvatarSelectors.selector;
                AvatarParameters parameters = (AvatarParameters) value;
                parameters.getClass();
                // The selector callback maps the parameters first. The delegate's Boolean answer
                // is then returned instead of Unit.
                Boolean matched = (Boolean) delegate.invoke(((Function1) selector.callback).invoke(parameters));
                matched.getClass();
                return matched;
            }
            case 2: {
                Float number = (Float) value;
                // Unboxing the Float rejects null before the boxed value is passed on unchanged.
                // Kinds 10, 11 and 12 follow the same pattern.
                number.floatValue();
                delegate.invoke(number);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) value;
                // The string is checked for null and then passed on unchanged. Kinds 13 and 16 do
                // the same, and kind 18 also runs replaceEscapeCharacter on it.
                text.getClass();
                delegate.invoke(text);
                return Unit.INSTANCE;
            }
            case 4: {
                EventHolder event = (EventHolder) value;
                int stableMarker = CrossSearchActivity.stableMarker;
                event.getClass();
                // Event kinds 4 and 17 unwrap the holder and pass on only its payload.
                delegate.invoke(event.getPayload());
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 converts the Float through FetchHandler.fromFloat before delegating.
                delegate.invoke(FetchHandler.fromFloat((Float) value));
                return Unit.INSTANCE;
            }
            case 6: {
                Map map = (Map) value;
                Unit unit = Unit.INSTANCE;
                map.getClass();
                Object outcome = unit;
                // An empty map, or a map whose values are all true, succeeds with Unit. The first
                // false value makes the whole map the Failure payload, so {a=true, b=false} fails
                // carrying that map.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            outcome = new Failure(map);
                            break;
                        }
                    }
                }
                delegate.invoke(ResultBoxes.box(outcome));
                return unit;
            }
            case 7: {
                ActivityResult result = (ActivityResult) value;
                Unit unit = Unit.INSTANCE;
                result.getClass();
                Object outcome;
                // Only a result code of -1 together with an image_uri extra succeeds, with that
                // Uri as the value. Any other code, missing data or missing extra yields
                // Failure(Unit).
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Uri uri;
                    if (data != null) {
                        uri = (Uri) IntentExtras.getParcelable(data, "image_uri", Uri.class);
                    } else {
                        uri = null;
                    }
                    // The Uri, which may be null, is logged before the null check.
                    AppLog.debug(TextConcat.join(uri, "imageUri: "));
                    outcome = uri;
                    if (outcome == null) {
                        outcome = new Failure(unit);
                    }
                } else {
                    outcome = new Failure(unit);
                }
                delegate.invoke(ResultBoxes.box(outcome));
                return unit;
            }
            case 8: {
                Uri uri = (Uri) value;
                Unit unit = Unit.INSTANCE;
                // A null Uri becomes a Failure, and any other Uri is the success value.
                Object outcome = uri == null ? new Failure(unit) : uri;
                delegate.invoke(ResultBoxes.box(outcome));
                return unit;
            }
            case 9: {
                boolean granted = ((Boolean) value).booleanValue();
                Unit unit = Unit.INSTANCE;
                // true succeeds with Unit, and false becomes Failure(Unit).
                Object outcome = granted ? unit : new Failure(unit);
                delegate.invoke(ResultBoxes.box(outcome));
                return unit;
            }
            case 10: {
                Boolean flag = (Boolean) value;
                flag.booleanValue();
                delegate.invoke(flag);
                return Unit.INSTANCE;
            }
            case 11: {
                Float number = (Float) value;
                number.floatValue();
                delegate.invoke(number);
                return Unit.INSTANCE;
            }
            case 12: {
                Float number = (Float) value;
                number.floatValue();
                delegate.invoke(number);
                return Unit.INSTANCE;
            }
            case 13: {
                String text = (String) value;
                text.getClass();
                delegate.invoke(text);
                return Unit.INSTANCE;
            }
            case 14:
                // Kinds 14, 15 and 19 hand the whole call to helper functions and return their
                // result.
                return LiveDataUtilsKt.invokeNonNullAction(delegate, value);
            case 15:
                return LiveDataUtilsKt.invokeSideEffect(delegate, value);
            case 16: {
                String text = (String) value;
                text.getClass();
                delegate.invoke(text);
                return Unit.INSTANCE;
            }
            case 17: {
                EventHolder event = (EventHolder) value;
                event.getClass();
                delegate.invoke(event.getPayload());
                return Unit.INSTANCE;
            }
            case 18: {
                String text = (String) value;
                text.getClass();
                delegate.invoke(StringUtilsKt.replaceEscapeCharacter(text));
                return Unit.INSTANCE;
            }
            case 19:
                return NonNullLiveData.forwardObserveOn(delegate, value);
            case 20: {
                // The delegate builds a snapshot from the input. Its id is then added to
                // SnapshotKt.current while holding SnapshotKt's lock, so this read-and-replace
                // does not interleave with other code holding that lock.
                Snapshot snapshot = (Snapshot) delegate.invoke((SnapshotInput) value);
                synchronized (SnapshotKt.getLock()) {
                    SnapshotKt.current = SnapshotKt.current.plus(snapshot.getId());
                }
                return snapshot;
            }
            default: {
                // Any other kind expects a non-null Long and returns the delegate's own result.
                Long number = (Long) value;
                number.getClass();
                return delegate.invoke(number);
            }
        }
    }
}
