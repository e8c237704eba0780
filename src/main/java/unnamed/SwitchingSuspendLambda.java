/*
 * Runs one of seven small coroutine bodies chosen by caseId, each reading up to three captured
 * objects plus a receiver kept in label. create makes a fresh instance for the same case, and
 * invoke runs that instance's invokeSuspend with Unit. The bodies launch child coroutines in a
 * scope (cases 0, 3 and 4), map a paging LoadState onto three MutableState flags (1), push a state
 * value through a callback (2), load Lottie font typefaces from assets (5), or set or remove one
 * preferences key (default). Each body first passes result to ViewUtils2.throwIfFailure.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.Font;
import kotlinx.coroutines.flow.StateFlow;

public final class SwitchingSuspendLambda extends z0c implements Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int caseId;
    /**
     * For cases 0, 3, 4 and the default, label receives the value given to create (a scope or
     * MutablePreferences); for cases 1, 2 and 5 it holds the receiver passed to the six-argument
     * constructor.
     */
    public Object label;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public SwitchingSuspendLambda(Object receiver, Object first, Object second, Object third, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.label = receiver;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.caseId;
        Object first = this.firstArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        // Cases 1, 2 and 5 carry this.label forward and ignore value; the others use the
        // five-argument constructor and then store value in label.
        switch (i) {
            case 0:
                SwitchingSuspendLambda config3SwitchingSuspendLambda = new SwitchingSuspendLambda((CoroutineScopeHolder) first, (StateSaver) second, (Config3) third, continuation, 0);
                config3SwitchingSuspendLambda.label = value;
                return config3SwitchingSuspendLambda;
            case 1:
                return new SwitchingSuspendLambda((androidx.paging.LoadState) this.label, (MutableState) first, (MutableState) second, (MutableState) third, continuation, 1);
            case 2:
                return new SwitchingSuspendLambda((hk) this.label, (bp2) first, (Function1) second, (MutableState) third, continuation, 2);
            case 3:
                SwitchingSuspendLambda collectionSuspendLambda = new SwitchingSuspendLambda((StateFlow) first, (GiftSoundPlayer) second, (BaseActivity) third, continuation, 3);
                collectionSuspendLambda.label = value;
                return collectionSuspendLambda;
            case 4:
                SwitchingSuspendLambda suspendLambda = new SwitchingSuspendLambda((MutableState) first, (MutableState) second, (MutableState) third, continuation, 4);
                suspendLambda.label = value;
                return suspendLambda;
            case 5:
                return new SwitchingSuspendLambda((LottieComposition) this.label, (Context) first, (String) second, (String) third, continuation, 5);
            default:
                // firstArg is passed without a cast because it may be null, which the default body
                // treats as removing the key.
                SwitchingSuspendLambda fontAssetsLoader1 = new SwitchingSuspendLambda(this.firstArg, (Preferences.Key) second, (PreferenceStore) third, continuation, 6);
                fontAssetsLoader1.label = value;
                return fontAssetsLoader1;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((SwitchingSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SwitchingSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SwitchingSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SwitchingSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SwitchingSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((SwitchingSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((SwitchingSuspendLambda) create((MutablePreferences) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseId;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ViewUtils2.throwIfFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.label;
                CoroutineScopeHolder event = (CoroutineScopeHolder) first;
                StateSaver saver = (StateSaver) second;
                Config3 settingsRepository = (Config3) third;
                // Both children start UNDISPATCHED in the same scope and share the event holder;
                // the first also gets the saver, the second the settings object.
                ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, CoroutineStart.UNDISPATCHED, new SettingsCollectionContinuation(event, saver, null, 0), 1);
                ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, CoroutineStart.UNDISPATCHED, new CoroutineBlock(event, settingsRepository, null, 7), 1);
                return unit;
            case 1:
                MutableState mutableState = (MutableState) third;
                MutableState mutableState2 = (MutableState) second;
                MutableState mutableState3 = (MutableState) first;
                ViewUtils2.throwIfFailure(result);
                androidx.paging.LoadState chatState = (androidx.paging.LoadState) this.label;
                // Loading changes nothing; NotLoading sets first to true and the other two to
                // false; Error sets second to true only while first is still false, then clears
                // third. For example, an Error before any NotLoading leaves the flags false, true,
                // false.
                if (!(chatState instanceof androidx.paging.LoadState.Loading)) {
                    if (chatState instanceof androidx.paging.LoadState.NotLoading) {
                        mutableState3.setValue(Boolean.TRUE);
                        Boolean bool = Boolean.FALSE;
                        mutableState2.setValue(bool);
                        mutableState.setValue(bool);
                    } else if (chatState instanceof androidx.paging.LoadState.Error) {
                        if (!((Boolean) mutableState3.getValue()).booleanValue()) {
                            mutableState2.setValue(Boolean.TRUE);
                        }
                        mutableState.setValue(Boolean.FALSE);
                    } else {
                        // Any other LoadState subtype stops here.
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return null;
                    }
                }
                return unit;
            case 2:
                ViewUtils2.throwIfFailure(result);
                MutableState nullableValue = (MutableState) third;
                MutableState nullableValue2 = ((hk) this.label).g;
                nullableValue.setValue(nullableValue2.getValue());
                ((Function1) second).invoke(new by5((long) kw7.H0(((bp2) first).c(nullableValue2.getValue())) << 32));
                return unit;
            case 3:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.label;
                ViewUtils2.throwIfFailure(result);
                ViewUtils2.startCoroutineWithDefaults(coroutineScope2, null, null, new FlowCollectLambda((StateFlow) first, (GiftSoundPlayer) second, (BaseActivity) third, null), 3);
                return unit;
            case 4:
                MutableState mutableState4 = (MutableState) third;
                CoroutineScope coroutineScope3 = (CoroutineScope) this.label;
                ViewUtils2.throwIfFailure(result);
                MutableState showFab = (MutableState) first;
                // Both children launch only while showFab is true; the timed setter receives only
                // the third state.
                if (((Boolean) showFab.getValue()).booleanValue()) {
                    ViewUtils2.startCoroutineWithDefaults(coroutineScope3, null, null, new LiveRoomCoroutine((MutableState) second, mutableState4, null, 21), 3);
                    ViewUtils2.startCoroutineWithDefaults(coroutineScope3, null, null, new TimedFlagSetter(mutableState4, null, 1), 3);
                }
                return unit;
            case 5:
                ViewUtils2.throwIfFailure(result);
                // Each font of the composition is handled on its own, so one missing asset skips
                // only that font.
                for (Font font : (Collection<Font>) ((LottieComposition) this.label).getFonts().values()) {
                    Context context = (Context) first;
                    font.getClass();
                    String family = font.getFamily();
                    String prefix = (String) second;
                    String suffix = (String) third;
                    String style = font.getStyle();
                    // The asset path comes from AppUtils.concat3 over secondArg, the font family
                    // and thirdArg.
                    String path = AppUtils.concat3(prefix, family, suffix);
                    Typeface typeface;
                    try {
                        typeface = Typeface.createFromAsset(context.getAssets(), path);
                    } catch (Exception unused) {
                        com.airbnb.lottie.utils.Logger.error("Failed to find typeface in assets with path " + path + ".", unused);
                        continue;
                    }
                    try {
                        typeface.getClass();
                        style.getClass();
                        // Matching is case-sensitive, so "italic" in lowercase is not detected.
                        boolean isItalic = StringsKt.contains(style, "Italic", false);
                        boolean isBold = StringsKt.contains(style, "Bold", false);
                        // The values follow the Typeface style constants: "Bold Italic" gives 3,
                        // "Italic" 2, "Bold" 1 and anything else 0.
                        int typefaceStyle = (isItalic && isBold) ? 3 : isItalic ? 2 : isBold ? 1 : 0;
                        // A new Typeface is derived only when the asset's own style differs from
                        // the one named by the font.
                        if (typeface.getStyle() != typefaceStyle) {
                            typeface = Typeface.create(typeface, typefaceStyle);
                        }
                        font.setTypeface(typeface);
                    } catch (Exception unused2) {
                        com.airbnb.lottie.utils.Logger.error("Failed to find typeface in assets with path " + path + ".", unused2);
                    }
                }
                return unit;
            default:
                ViewUtils2.throwIfFailure(result);
                MutablePreferences resultMap = (MutablePreferences) this.label;
                Preferences.Key memoryCacheKey = (Preferences.Key) second;
                // A non-null firstArg is written under the key; null removes the key.
                if (first != null) {
                    resultMap.getClass();
                    memoryCacheKey.getClass();
                    resultMap.set(memoryCacheKey, first);
                } else {
                    resultMap.getClass();
                    memoryCacheKey.getClass();
                    resultMap.remove(memoryCacheKey);
                }
                // The owning store is told of the edit only after the map has been changed.
                PreferenceStore.onEdited((PreferenceStore) third, resultMap);
                return unit;
        }
    }

    /**
     * Five-argument form leaves label null until create assigns it.
     */
    public SwitchingSuspendLambda(Object first, Object second, Object third, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
