/*
 * Defers one composable call until Compose runs it as a lambda: constructors capture up to three
 * arguments and an int, and invoke picks a branch by switchIndex that casts the captured objects
 * to that composable's parameter types. The arguments are stored as Object, so a constructor whose
 * switchIndex does not match the captured types fails only later, with a ClassCastException inside
 * invoke during recomposition. The changed argument Compose passes to invoke is never read. In
 * most branches the changed flags come from label with bit 1 set. Some constructors fix
 * switchIndex themselves and others take it as a parameter.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import tv.quasalia.service.data.AwardedEventResult;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.directmessage.DirectMessageType;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.livearchive.model.LiveArchive;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by several composables; switchIndex selects the composable to call.
public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * Branch selector for invoke; 0 to 27 have their own cases and any other value falls to the
     * default group-chat branch.
     */
    public final int switchIndex;
    /**
     * The three captured arguments keep these names whatever the branch uses them for, so their
     * role depends only on switchIndex.
     */
    public final Object val$scope;
    public final Object val$recomposeScope;
    public final Object val$localDensity;
    /**
     * Usually the base for the changed flags, but cases 5, 9 and 11 pass it as a plain int
     * argument and compute their flags from 1 alone.
     */
    public final int label;

    /**
     * Fixes switchIndex at 19, so invoke casts all three strings back to String and calls
     * InfoText.
     */
    public ComposableLambdaWrapper2(String scope, String recomposeScope, String localDensity, int label) {
        switchIndex = 19;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.val$localDensity = localDensity;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Local copies of the captured fields; each branch casts them to its own types.
        Object scope = val$scope;
        Object recomposeScope = val$recomposeScope;
        Object localDensity = val$localDensity;
        // Every branch returns this same Unit.
        Unit unit = Unit.INSTANCE;
        switch (switchIndex) {
            case 0:
                // Pattern for most branches: the three captured objects, then the composer, then
                // updateChangedFlags(label | 1); for example label 6 gives updateChangedFlags(7).
                StateLayoutKt.StateLayout((LayoutState) scope, (LayoutAlignment) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 1:
                ScopedContentKt.ScopedContent((ContentScope) scope, (Function1) recomposeScope, (Modifier) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 2:
                ComposeUtils.ModifiedContent((Modifier) scope, (androidx.compose.runtime.e) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 3:
                CoroutineRunner.StatefulContent((CoroutineBlock2) scope, (MutableState) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            // Calls the captured lambda directly with scope and recomposeScope as its two
            // arguments, and sets bit 1 after updateChangedFlags(label) instead of before it.
            case 4:
                ((ComposableLambda) localDensity).invoke(scope, recomposeScope, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label) | 1);
                return unit;
            case 5:
                // Here label is a separate trailing int argument, and the flags are built from 1
                // alone.
                SpacerKt.KeyedSpacer((Modifier) scope, (SpacerScope) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.label);
                return unit;
            case 6:
                SpacerKt.SpacerContent((SpacerScope) scope, (Modifier) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 7:
                SelectionKt.SelectableRow((SelectableItem) scope, (SelectionState) recomposeScope, (Function0) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 8:
                DirectMessageKt.DirectMessageUserHeader((DirectMessageType) scope, (DirectMessageUser) recomposeScope, (Modifier) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 9:
                // The label travels as the int argument between the String and the Modifier, with
                // flags built from 1.
                VipRankKt.VipRankBadge((VipRank) scope, (String) recomposeScope, this.label, (Modifier) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 10:
                PromptKt.Prompt((PromptState) scope, (Function0) recomposeScope, (Function0) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 11:
                // Reads the fields directly and passes the second and third arguments uncast, with
                // label as an int argument.
                ListItemKt.ListItem((ListItemSpec) scope, this.val$recomposeScope, this.label, val$localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            // Calls Content on the captured provider instead of a static composable.
            case 12:
                ((ItemContentProvider) scope).Content(recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 13:
                LiveArchiveKt.LiveArchiveItem((LiveArchive) scope, (Function1) recomposeScope, (Function0) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 14:
                TabsKt.Tabs((TabState) scope, (List) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 15:
                // The arguments run in reverse order, starting with the flags and the composer and
                // ending with the String.
                TitleBarKt.TitleBar(RecomposeScopeImplKt.updateChangedFlags(label | 1), (Composer) composer, (Function0) localDensity, (Modifier) recomposeScope, (String) scope);
                return unit;
            case 16:
                LabeledSectionKt.LabeledSection((String) scope, (Modifier) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 17:
                ComposeUtils.EventBonusRankItem((EventBonus) scope, (RankEventBonus) recomposeScope, (Modifier) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 18:
                BannerKt.Banner((BannerState) scope, (Modifier) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 19:
                InfoTextKt.InfoText((String) scope, (String) recomposeScope, (String) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 20:
                RankingKt.RankingRow((RankingItem) scope, (Function1) recomposeScope, (Modifier) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            // Like case 12, calls Content on the captured slot object.
            case 21:
                ((ContentSlot) scope).Content(recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 22:
                ToggleKt.Toggle((ToggleState) scope, (Modifier) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 23:
                BannerKt.TextEntry((String) scope, (Function1) recomposeScope, (Function0) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 24:
                CardKt.Card((CardStyle) scope, (Modifier) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 25:
                ClickableCardKt.ClickableCard((CardStyle) scope, (Function0) recomposeScope, (ComposableLambda) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            // recomposeScope must be an Object[] here.
            case 26:
                ((ArgsComposable) scope).Content((Object[]) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            case 27:
                AwardedEventKt.AwardedEventResultView((AwardedEventResult) scope, (Function0) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
            // Reached for 28 and for any index outside 0 to 27.
            default:
                GroupchatKt.GroupchatLiverPair((GroupchatLiver) scope, (GroupchatLiver) recomposeScope, (Function1) localDensity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(label | 1));
                return unit;
        }
    }

    /**
     * Fixes switchIndex at 5; the ignored int is never stored.
     */
    public ComposableLambdaWrapper2(Modifier scope, SpacerScope recomposeScope, Function1 localDensity, int ignored, int label) {
        this.switchIndex = 5;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.val$localDensity = localDensity;
        this.label = label;
    }

    /**
     * Fixes switchIndex at 3, so invoke calls StatefulContent with these three arguments.
     */
    public ComposableLambdaWrapper2(CoroutineBlock2 scope, MutableState recomposeScope, ComposableLambda localDensity, int label) {
        this.switchIndex = 3;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.val$localDensity = localDensity;
        this.label = label;
    }

    /**
     * Generic form where the caller supplies switchIndex and must capture arguments of the types
     * that branch casts to.
     */
    public ComposableLambdaWrapper2(Object scope, int label, Object recomposeScope, Object localDensity, int switchIndex) {
        this.switchIndex = switchIndex;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.val$localDensity = localDensity;
        this.label = label;
    }

    /**
     * Generic form with label in third position; the fifth int is never stored.
     */
    public ComposableLambdaWrapper2(Object scope, Object recomposeScope, int label, Object localDensity, int ignored, int switchIndex) {
        this.switchIndex = switchIndex;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.label = label;
        this.val$localDensity = localDensity;
    }

    /**
     * Fixes switchIndex at 4, where the captured lambda is called with scope and recomposeScope.
     */
    public ComposableLambdaWrapper2(ComposableLambda localDensity, Object scope, Object recomposeScope, int label) {
        this.switchIndex = 4;
        this.val$localDensity = localDensity;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.label = label;
    }

    /**
     * Fixes switchIndex at 13 for LiveArchiveItem.
     */
    public ComposableLambdaWrapper2(LiveArchive scope, Function1 recomposeScope, Function0 localDensity, int label) {
        this.switchIndex = 13;
        this.val$scope = scope;
        this.val$recomposeScope = recomposeScope;
        this.val$localDensity = localDensity;
        this.label = label;
    }
}
