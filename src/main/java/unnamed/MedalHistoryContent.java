/*
 * Three composable bodies for a MedalHistoryActivity, chosen by kind: a title bar with a back
 * action, a header with the current total amount, and the medal history list. Kinds 1 and 2 each
 * turn the view model's source into a StateFlow, remember it in the composition and collect it, so
 * they redraw when new MedalHistoryUiState arrives. Every remembered object follows one rule: it
 * is rebuilt only when the instance it depends on changes or its slot is still empty, so it stays
 * the same across recompositions.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.android.livegame.MedalHistoryActivity;
import tv.quasalia.service.data.livegame.MedalHistory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class MedalHistoryContent implements Function2 {
    public final int kind;
    public final MedalHistoryActivity activity;

    public MedalHistoryContent(MedalHistoryActivity medalHistoryActivity, int i) {
        this.kind = i;
        this.activity = medalHistoryActivity;
    }

    /**
     * In every kind, obj is the Composer and obj2 is the int of change flags.
     */
    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Long l = null;
        // SharingStarted.Eagerly starts upstream collection at once and never stops it; it is the
        // policy given to both stateIn calls.
        SharingStarted utilityHub = SharingStarted.Companion.getEagerly();
        // Sentinel compared with rememberedValue(): a slot holding it has nothing stored yet,
        // which forces creation of the remembered object.
        Object defaultMarker = ComposeDefaults.DEFAULT_POOL;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        MedalHistoryActivity medalHistoryActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = MedalHistoryActivity.DEFAULT_TAB;
                // Only flags whose low two bits are exactly 2 leave z false and let the title bar
                // be skipped; 0, 1 or 3 make the body run.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer).shouldExecute(z, intValue & 1)) {
                    String title = StringResources_androidKt.stringResource(2131952876, (ComposerImpl) composer, 0);
                    OnBackPressedDispatcher onBackPressedDispatcher = medalHistoryActivity.getOnBackPressedDispatcher();
                    // The dispatcher is compared by identity with the one seen last time; a
                    // different dispatcher or an empty slot stores a fresh back action, and
                    // otherwise the stored reference is reused.
                    boolean changedDispatcher = ((ComposerImpl) composer).changedInstance(onBackPressedDispatcher);
                    Object remembered = ((ComposerImpl) composer).rememberedValue();
                    if (changedDispatcher || remembered == defaultMarker) {
                        // Bound reference to onBackPressed on this dispatcher, taking no arguments
                        // and returning void.
                        BoundMethodReference reference = new BoundMethodReference(0, onBackPressedDispatcher, OnBackPressedDispatcher.class, "onBackPressed", "onBackPressed()V", 0, 9);
                        ((ComposerImpl) composer).updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // Only the title and the remembered back action are supplied; every other
                    // TitleBar argument is null, false or zero.
                    EventFlowUtils.TitleBar(title, null, false, false, null, 0L, (Function0) (FunctionReference) remembered, null, (ComposerImpl) composer, 384, 186);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = MedalHistoryActivity.DEFAULT_TAB;
                // Same skip rule as kind 0: the body may be skipped only when the low two flag
                // bits equal 2.
                boolean changed2 = (intValue2 & 3) != 2;
                if (((ComposerImpl) composer2).shouldExecute(changed2, intValue2 & 1)) {
                    // The view model is read from the activity each time the body runs, but the
                    // flow below is rebuilt only when changedInstance reports a different model.
                    MedalHistoryViewModel viewModel = (MedalHistoryViewModel) medalHistoryActivity.viewModel.getValue();
                    MedalHistorySource source = viewModel.source;
                    ViewModelFlow sourceFlow = new ViewModelFlow(source.state, source, 0);
                    boolean changedModel = ((ComposerImpl) composer2).changedInstance(viewModel);
                    Object rememberedState = ((ComposerImpl) composer2).rememberedValue();
                    if (changedModel || rememberedState == defaultMarker) {
                        // The remembered flow is created in the view model's scope with a null
                        // fourth argument, and the state read from it below is checked for null.
                        rememberedState = FetchHandler.stateIn(new ViewModelFlow(sourceFlow, viewModel, 9), ViewModelKt.getViewModelScope(viewModel), utilityHub, null);
                        ((ComposerImpl) composer2).updateRememberedValue(rememberedState);
                    }
                    // collectAsState subscribes this composition to the remembered flow and
                    // recomposes on each emission; getValue reads the current value.
                    MedalHistoryUiState medalHistoryUiState = (MedalHistoryUiState) SnapshotStateKt.collectAsState((StateFlow) rememberedState, EmptyCoroutineContext.INSTANCE, (ComposerImpl) composer2, 0, 0).getValue();
                    // When the state or its history is null, l stays null and TotalAmountHeader
                    // receives null.
                    if (medalHistoryUiState != null) {
                        MedalHistory medalHistory = medalHistoryUiState.history;
                        if (medalHistory != null) {
                            l = medalHistory.getCurrentAmount();
                        }
                    }
                    ComposeMedalUiUtils.TotalAmountHeader(l, (ComposerImpl) composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            // Any kind other than 0 and 1 builds the same remembered state as kind 1, then renders
            // the full list with three actions.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i3 = MedalHistoryActivity.DEFAULT_TAB;
                boolean changed3 = (intValue3 & 3) != 2;
                if (((ComposerImpl) composer3).shouldExecute(changed3, intValue3 & 1)) {
                    MedalHistoryViewModel viewModel2 = (MedalHistoryViewModel) medalHistoryActivity.viewModel.getValue();
                    MedalHistorySource source2 = viewModel2.source;
                    ViewModelFlow sourceFlow2 = new ViewModelFlow(source2.state, source2, 0);
                    boolean changedModel2 = ((ComposerImpl) composer3).changedInstance(viewModel2);
                    Object rememberedState2 = ((ComposerImpl) composer3).rememberedValue();
                    if (changedModel2 || rememberedState2 == defaultMarker) {
                        rememberedState2 = FetchHandler.stateIn(new ViewModelFlow(sourceFlow2, viewModel2, 9), ViewModelKt.getViewModelScope(viewModel2), utilityHub, null);
                        ((ComposerImpl) composer3).updateRememberedValue(rememberedState2);
                    }
                    MedalHistoryUiState medalHistoryUiState2 = (MedalHistoryUiState) SnapshotStateKt.collectAsState((StateFlow) rememberedState2, EmptyCoroutineContext.INSTANCE, (ComposerImpl) composer3, 0, 0).getValue();
                    // The three MedalHistoryUpdateAction callbacks, kinds 0, 1 and 2, are
                    // remembered in three consecutive slots and rebuilt only when the activity
                    // instance changes. Compose matches remembered slots by call order, so these
                    // three lookups must keep this order.
                    boolean changedFirst = ((ComposerImpl) composer3).changedInstance(medalHistoryActivity);
                    Object rememberedFirst = ((ComposerImpl) composer3).rememberedValue();
                    if (changedFirst || rememberedFirst == defaultMarker) {
                        rememberedFirst = new MedalHistoryUpdateAction(medalHistoryActivity, 0);
                        ((ComposerImpl) composer3).updateRememberedValue(rememberedFirst);
                    }
                    Function0 function0 = (Function0) rememberedFirst;
                    boolean changedSecond = ((ComposerImpl) composer3).changedInstance(medalHistoryActivity);
                    Object rememberedSecond = ((ComposerImpl) composer3).rememberedValue();
                    if (changedSecond || rememberedSecond == defaultMarker) {
                        rememberedSecond = new MedalHistoryUpdateAction(medalHistoryActivity, 1);
                        ((ComposerImpl) composer3).updateRememberedValue(rememberedSecond);
                    }
                    Function0 function02 = (Function0) rememberedSecond;
                    boolean changedThird = ((ComposerImpl) composer3).changedInstance(medalHistoryActivity);
                    Object rememberedThird = ((ComposerImpl) composer3).rememberedValue();
                    if (changedThird || rememberedThird == defaultMarker) {
                        rememberedThird = new MedalHistoryUpdateAction(medalHistoryActivity, 2);
                        ((ComposerImpl) composer3).updateRememberedValue(rememberedThird);
                    }
                    // The callbacks are passed after the state in kind order 0, 1, 2; swapping
                    // them changes which action MedalHistoryList gets in each position.
                    ComposeMedalUiUtils.MedalHistoryList(medalHistoryUiState2, function0, function02, (Function0) rememberedThird, (ComposerImpl) composer3, 0);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
        }
    }
}
