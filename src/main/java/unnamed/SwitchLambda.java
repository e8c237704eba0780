/*
 * Bundles many unrelated two-argument callbacks into one Function2. The integer kind picks a
 * branch in invoke, and the two captured objects are cast to whatever that branch needs. Most
 * branches are Compose recomposition bodies that take a Composer and a changed-flags integer. They
 * either forward to a composable with adjusted flags, or check whether to run and otherwise skip
 * to the group end. The branches that run cache their callbacks in remembered slots, so those
 * slots must be read in the same order on every pass. Other branches update an animation value,
 * apply a lens to avatar parameters, measure a subcomposed slot, fill a context array, release
 * slot values, post a message deletion or collect a JSON item.
 */
package unnamed;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.event.EventUserRankingFragment;
import tv.quasalia.android.groupchat.GroupchatImageViewerActivity;
import tv.quasalia.android.groupchat.GroupchatSendImagePreviewActivity;
import tv.quasalia.service.data.EventRecruitStatus;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import tv.quasalia.service.data.fanclub.SubscribedFanclub;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import tv.quasalia.service.data.streamerrank.StreamerRank;
import tv.quasalia.util.JsonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

// Shared two-argument lambda; "kind" selects which captured behaviour runs.
public final class SwitchLambda implements Function2 {
   /**
    * Read once at the start of invoke. Values 0 to 28 have their own cases, and any other value,
    * including a negative one, falls through to the JSON collection branch.
    */
   public final int kind;
   /**
    * Holds the first capture, whose type depends on kind: for example an AnimationTarget for kind
    * 0, a ComposableLambda for kind 6 and a Uri for kind 26.
    */
   public final Object firstCapture;
   /**
    * Holds the second capture, also cast per kind. For kind 6 this is the ConstraintsScope that
    * kind 5 builds before creating the nested instance.
    */
   public final Object secondCapture;

   /**
    * Stores the first capture, the second capture and then the selector. Nothing is checked at
    * construction, so a capture pair that does not match kind goes unnoticed until invoke runs.
    */
   public SwitchLambda(Object first, Object second, int kind) {
      this.kind = kind;
      this.firstCapture = first;
      this.secondCapture = second;
   }

   /**
    * Runs the behaviour chosen by kind. The captures are cast to the types that kind expects, so a
    * SwitchLambda built with the wrong pair of captures fails with ClassCastException here. Most
    * branches return Unit; kinds 1 and 5 and the default branch return a computed result.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      int selected = this.kind;
      Modifier.Companion baseModifier = Modifier.Companion;
      // Marks a remembered slot that has never been written. Comparing rememberedValue() against
      // it tells a first composition apart from a later pass, so a slot is rebuilt when its inputs
      // changed or when it still equals this marker.
      SlotMarker empty = SlotDefaults.EMPTY;
      Unit unit = Unit.INSTANCE;
      Object captured1 = this.secondCapture;
      Object captured0 = this.firstCapture;
      switch (selected) {
         case 0: {
            // Both arguments arrive as Floats. The target gets the first and second values, and
            // the holder then stores the first value, so after the call holder.value equals the
            // value the target just received.
            AnimationTarget target = (AnimationTarget) captured0;
            FloatHolder holder = (FloatHolder) captured1;
            float floatValue = (Float) p1;
            target.update(floatValue, (Float) p2);
            holder.value = floatValue;
            return unit;
         }
         case 1: {
            // Reads the current field with lens.getter and combines it with the fraction through
            // the captured function. The result goes back through lens.setter, which returns the
            // new AvatarParameters that this branch returns.
            Lens lens = (AvatarParameterLens) captured0;
            Function2 combine = (Function2) captured1;
            AvatarParameters parameters = (AvatarParameters) p1;
            Float fraction = (Float) p2;
            return (AvatarParameters) ((Function2) lens.setter)
                  .invoke(parameters, combine.invoke(((Function1) lens.getter).invoke(parameters), fraction));
         }
         case 2: {
            OffsetHolder holder = (OffsetHolder) captured0;
            Modifier uiModifier = (Modifier) captured1;
            Composer composer = (Composer) p1;
            // Forwards with changed flags built from 1, which sets bit 0. Bit 0 is the bit the
            // executing branches below read as forceFlag. p2 is ignored here.
            StatusBadges.statusBadge(holder, uiModifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 3: {
            SectionModel section = (SectionModel) captured0;
            Modifier uiModifier = (Modifier) captured1;
            Composer composer = (Composer) p1;
            // Uses the same forwarding pattern as kind 2, with a section model and modifier as
            // captures and force-bit flags.
            SectionViews.section(section, uiModifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 4: {
            ItemModel item = (ItemModel) captured0;
            Function0 action = (Function0) captured1;
            Composer composer = (Composer) p1;
            // Forwards the item and its click action to the item composable. The incoming changed
            // flags in p2 are not used.
            ItemViews.item(item, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 5: {
            // Runs at measure time: p1 is the subcompose scope and p2 the packed constraints. It
            // wraps scope and constraints together, subcomposes a kind 6 instance that renders the
            // captured content, then measures the resulting children with the same packed long.
            LayoutMeasurer measurer = (LayoutMeasurer) captured0;
            ComposableLambda content = (ComposableLambda) captured1;
            SlotMeasureScope scope = (SlotMeasureScope) p1;
            PackedConstraints constraints = (PackedConstraints) p2;
            long packed = constraints.value;
            ConstraintsScope constraintsScope = new ConstraintsScope(scope, packed);
            // Kind 6 casts its first capture to the content and its second to the constraints
            // scope, so the arguments go in that order.
            SwitchLambda slotContent = new SwitchLambda(content, constraintsScope, 6);
            // Each measure pass creates a new composable lambda instance with a fixed key and
            // tracking on, and passes Unit as the slot id.
            return measurer.measure(scope,
                  scope.subcomposeSlot(ComposableLambdaKt.composableLambdaInstance(-431986394, true, slotContent), unit),
                  constraints.value);
         }
         case 6: {
            ComposableLambda content = (ComposableLambda) captured0;
            ConstraintsScope constraintsScope = (ConstraintsScope) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // shouldRun is false only when the low two bits of changed equal 2; for example
            // changed = 6 gives 6 & 3 = 2, while changed = 3 gives 3. forceFlag keeps bit 0 alone,
            // and shouldExecute combines both to decide between running the body and skipping.
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               // Runs the content with the constraints scope as its first argument and changed
               // flags 0.
               content.invoke(constraintsScope, engine, Integer.valueOf(0));
            } else {
               // Moves the composer past this group's stored content, which keeps it aligned with
               // the previous composition when the body does not run.
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Modifier uiModifier = (Modifier) captured0;
            BrowsingWhitelist whitelist = (BrowsingWhitelist) captured1;
            Composer composer = (Composer) p1;
            // Forwards the modifier and whitelist to the guest banner composable with force-bit
            // flags; p2 is ignored.
            BrowsingScreenKt.WhitelistGuestBanner(uiModifier, whitelist, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 8: {
            SlotHost host = (SlotHost) captured0;
            ComposableLambda content = (ComposableLambda) captured1;
            Composer composer = (Composer) p1;
            // Passes flags built from 49 rather than 1. Since 49 & 1 = 1, the force bit is still
            // set.
            HostViews.host(host, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 9: {
            // Each call writes the entry at the shared index and then increments it, so three
            // calls fill elements[0], [1] and [2] and leave index.value at 3. p1 is ignored, and a
            // write past the array's length throws ArrayIndexOutOfBoundsException.
            ContextElement[] elements = (ContextElement[]) captured0;
            IntHolder index = (IntHolder) captured1;
            ContextEntry entry = (ContextEntry) p2;
            elements[index.value++] = entry;
            return unit;
         }
         case 10: {
            // Handles a slot value by type, in this order: Releasable values are queued on the
            // manager, placeholder values are left alone, remembered holders are cleared from the
            // slot and then forgotten, and disposables are cleared and then disposed. Any other
            // value is ignored. Because of the order, a value that is both Releasable and
            // Disposable is only queued.
            RememberManager manager = (RememberManager) captured0;
            SlotCursor cursor = (SlotCursor) captured1;
            int slotIndex = (Integer) p1;
            if (p2 instanceof Releasable) {
               Releasable releasable = (Releasable) p2;
               manager.releasables.add(releasable);
            } else if (!(p2 instanceof PlaceholderValue)) {
               if (p2 instanceof RememberedHolder) {
                  // In both of the clearing branches, the slot at slotIndex is cleared with the
                  // value before the value is forgotten or disposed.
                  SlotOps.clearSlot(cursor, slotIndex, p2);
                  manager.forget((RememberedHolder) p2);
               } else if (p2 instanceof Disposable) {
                  SlotOps.clearSlot(cursor, slotIndex, p2);
                  ((Disposable) p2).dispose();
               }
            }
            return unit;
         }
         case 11: {
            DialogRenderer renderer = (DialogRenderer) captured0;
            DialogModel model = (DialogModel) captured1;
            Composer composer = (Composer) p1;
            // Hands the dialog model to the captured renderer with force-bit flags.
            renderer.render(model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 12: {
            ScreenRenderer renderer = (ScreenRenderer) captured0;
            ScreenModel model = (ScreenModel) captured1;
            Composer composer = (Composer) p1;
            // Follows the same pattern as kind 11 for a screen renderer and its model.
            renderer.render(model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 13: {
            MenuDataProvider provider = (MenuDataProvider) captured0;
            MenuState state = (MenuState) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               // The derived state is rebuilt only when a different provider is seen or the slot
               // is still empty. Otherwise the cached State is reused, so reading getValue() goes
               // through the existing derivation.
               boolean providerChanged = engine.changed(provider);
               Object remembered = engine.rememberedValue();
               if (providerChanged || remembered == empty) {
                  // The property reference reads the provider's data. derivedStateOf recomputes
                  // its value when snapshot state read inside that reference changes.
                  remembered = SnapshotStateKt.derivedStateOf(new PropertyRefLambda(0, provider, MenuDataProvider.class, "data",
                        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                        28));
                  engine.updateRememberedValue(remembered);
               }
               // Passes flags 0, while kind 14 makes the same menu call with flags built from 1.
               MenuViews.menu(state, (MenuData) ((State) remembered).getValue(), engine, 0);
            } else {
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 14: {
            MenuState state = (MenuState) captured0;
            MenuData data = (MenuData) captured1;
            Composer composer = (Composer) p1;
            // Forwards an already resolved menu data value, so no derived state is remembered
            // here.
            MenuViews.menu(state, data, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 15: {
            String label = (String) captured0;
            SuperfanRank rank = (SuperfanRank) captured1;
            Composer composer = (Composer) p1;
            // Forwards the label and superfan rank to the rank badge composable with force-bit
            // flags.
            FanRankViews.rankBadge(label, rank, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 16: {
            // Emits one box layout node. Inside it, the editor phase selects one of three
            // children: the full editor, a blocked notice or a load-error notice.
            MessageEditorViewModel viewModel = (MessageEditorViewModel) captured0;
            State uiState = (State) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               Modifier boxModifier = ModifierExtensions.withInnerPadding(baseModifier);
               MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.start, false);
               // The composite key hash is a long and is narrowed to an int with Long.hashCode
               // before it is written to the node.
               int compoundHash = Long.hashCode(engine.getCompositeKeyHashCode());
               CompositionLocalMap locals = engine.getCurrentCompositionLocalMap();
               Modifier materialized = ModifierMaterializer.materialize(engine, boxModifier);
               Function0 constructor = ComposeNodeKeys.constructor;
               // startNode must be matched by the endNode after the child content. On the
               // inserting pass the node is created from the constructor; otherwise the existing
               // node is reused.
               engine.startNode();
               if (engine.getInserting()) {
                  engine.createNode(constructor);
               } else {
                  engine.useNode();
               }
               // Node properties are written in a fixed order: measure policy, composition locals,
               // compound hash, the update step, then the materialized modifier.
               ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
               ImageResourceLoader.set(engine, ComposeNodeKeys.setLocals, locals);
               ImageResourceLoader.setHash(engine, compoundHash, ComposeNodeKeys.setCompoundHash);
               ImageResourceLoader.apply(engine, ComposeNodeKeys.applyUpdate);
               ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized);
               // Reads uiState once to get the phase. The ready branch reads it again to pass the
               // whole state to the editor.
               EditorPhase phase = ((EditorUiState) uiState.getValue()).phase;
               if (phase instanceof EditorReady) {
                  // Each phase uses its own replace group key, so a phase change replaces the
                  // child content instead of reusing another phase's slots.
                  engine.startReplaceGroup(1638655967);
                  EditorUiState value = (EditorUiState) uiState.getValue();
                  Modifier fullWidth = Sizing.fillSize(baseModifier, 1.0F);
                  // Each of the eight callbacks takes its own remembered slot in a fixed order.
                  // Each one is rebuilt only when the view model instance changes, so the editor
                  // keeps the same function objects across recompositions.
                  boolean changed0 = engine.changedInstance(viewModel);
                  Object slot0 = engine.rememberedValue();
                  if (changed0 || slot0 == empty) {
                     NoArgFunctionRef ref = new NoArgFunctionRef(0, viewModel, MessageEditorViewModel.class, "finishSelectBackground", "finishSelectBackground()V",
                           0, 7);
                     engine.updateRememberedValue(ref);
                     slot0 = ref;
                  }
                  Function0 onFinishSelectBackground = (Function0) (FunctionRef) slot0;
                  boolean changed1 = engine.changedInstance(viewModel);
                  Object slot1 = engine.rememberedValue();
                  if (changed1 || slot1 == empty) {
                     NoArgFunctionRef ref = new NoArgFunctionRef(0, viewModel, MessageEditorViewModel.class, "selectBackground", "selectBackground()V", 0, 9);
                     engine.updateRememberedValue(ref);
                     slot1 = ref;
                  }
                  Function0 onSelectBackground = (Function0) (FunctionRef) slot1;
                  boolean changed2 = engine.changedInstance(viewModel);
                  Object slot2 = engine.rememberedValue();
                  if (changed2 || slot2 == empty) {
                     JobFunctionRef ref = new JobFunctionRef(0, viewModel, MessageEditorViewModel.class, "showBillingDialog",
                           "showBillingDialog()Lkotlinx/coroutines/Job;", 8, 1);
                     engine.updateRememberedValue(ref);
                     slot2 = ref;
                  }
                  Function0 onShowBillingDialog = (Function0) slot2;
                  boolean changed3 = engine.changedInstance(viewModel);
                  Object slot3 = engine.rememberedValue();
                  if (changed3 || slot3 == empty) {
                     NoArgFunctionRef ref = new NoArgFunctionRef(0, viewModel, MessageEditorViewModel.class, "sendMessage", "sendMessage()V", 0, 10);
                     engine.updateRememberedValue(ref);
                     slot3 = ref;
                  }
                  Function0 onSendMessage = (Function0) (FunctionRef) slot3;
                  boolean changed4 = engine.changedInstance(viewModel);
                  Object slot4 = engine.rememberedValue();
                  if (changed4 || slot4 == empty) {
                     OneArgFunctionRef ref = new OneArgFunctionRef(1, viewModel, MessageEditorViewModel.class, "changeMessageValue",
                           "changeMessageValue(Ljava/lang/String;)V", 0, 23);
                     engine.updateRememberedValue(ref);
                     slot4 = ref;
                  }
                  Function1 onChangeMessageValue = (Function1) (FunctionRef) slot4;
                  boolean changed5 = engine.changedInstance(viewModel);
                  Object slot5 = engine.rememberedValue();
                  if (changed5 || slot5 == empty) {
                     // This slot is assigned directly rather than through a temporary variable;
                     // the caching rule is the same as for the other slots.
                     slot5 = new OneArgFunctionRef(1, viewModel, MessageEditorViewModel.class, "selectPriceIndex", "selectPriceIndex(I)V", 0, 24);
                     engine.updateRememberedValue(slot5);
                  }
                  Function1 onSelectPriceIndex = (Function1) (FunctionRef) slot5;
                  boolean changed6 = engine.changedInstance(viewModel);
                  Object slot6 = engine.rememberedValue();
                  if (changed6 || slot6 == empty) {
                     OneArgFunctionRef ref = new OneArgFunctionRef(1, viewModel, MessageEditorViewModel.class, "selectBackgroundId", "selectBackgroundId(J)V", 0, 25);
                     engine.updateRememberedValue(ref);
                     slot6 = ref;
                  }
                  Function1 onSelectBackgroundId = (Function1) (FunctionRef) slot6;
                  boolean changed7 = engine.changedInstance(viewModel);
                  Object slot7 = engine.rememberedValue();
                  if (changed7 || slot7 == empty) {
                     JobFunctionRef ref = new JobFunctionRef(0, viewModel, MessageEditorViewModel.class, "closeEditor",
                           "closeEditor()Lkotlinx/coroutines/Job;", 8, 2);
                     engine.updateRememberedValue(ref);
                     slot7 = ref;
                  }
                  // The final argument, 48, is the changed flags for this call. Since 48 & 1 = 0,
                  // the force bit is not set.
                  ComposeSupport.editorContent(value, fullWidth, onFinishSelectBackground, onSelectBackground, onShowBillingDialog,
                        onSendMessage, onChangeMessageValue, onSelectPriceIndex, onSelectBackgroundId, (Function0) slot7, engine, 48);
                  engine.endReplaceGroup();
               } else if (phase instanceof EditorBlocked) {
                  engine.startReplaceGroup(1639433261);
                  Modifier fullWidth = Sizing.fillSize(baseModifier, 1.0F);
                  boolean changed0 = engine.changedInstance(viewModel);
                  Object slot0 = engine.rememberedValue();
                  if (changed0 || slot0 == empty) {
                     JobFunctionRef ref = new JobFunctionRef(0, viewModel, MessageEditorViewModel.class, "closeEditor",
                           "closeEditor()Lkotlinx/coroutines/Job;", 8, 3);
                     engine.updateRememberedValue(ref);
                     slot0 = ref;
                  }
                  // The blocked phase needs only a close callback, which is cached in the first
                  // slot of this group.
                  UiHelpers.blockedNotice(6, engine, (Function0) slot0, fullWidth);
                  engine.endReplaceGroup();
               } else {
                  if (!(phase instanceof EditorLoadError)) {
                     // Reached only when the phase is not one of the three handled types. The
                     // thrown error ends this body before endNode runs.
                     throw GroupErrors.invalidBranch(engine, 1299784252, false);
                  }
                  engine.startReplaceGroup(1639674348);
                  Modifier fullWidth = Sizing.fillSize(baseModifier, 1.0F);
                  boolean changed0 = engine.changedInstance(viewModel);
                  Object slot0 = engine.rememberedValue();
                  if (changed0 || slot0 == empty) {
                     // The retry callback reloads the editor info. The close callback follows in
                     // the next slot of the same group.
                     NoArgFunctionRef ref = new NoArgFunctionRef(0, viewModel, MessageEditorViewModel.class, "loadEditorInfo", "loadEditorInfo()V", 0, 8);
                     engine.updateRememberedValue(ref);
                     slot0 = ref;
                  }
                  Function0 onRetry = (Function0) (FunctionRef) slot0;
                  boolean changed1 = engine.changedInstance(viewModel);
                  Object slot1 = engine.rememberedValue();
                  if (changed1 || slot1 == empty) {
                     JobFunctionRef ref = new JobFunctionRef(0, viewModel, MessageEditorViewModel.class, "closeEditor",
                           "closeEditor()Lkotlinx/coroutines/Job;", 8, 0);
                     engine.updateRememberedValue(ref);
                     slot1 = ref;
                  }
                  UiHelpers.loadErrorNotice(6, engine, onRetry, (Function0) slot1, fullWidth);
                  engine.endReplaceGroup();
               }
               // Closes the node opened by startNode after whichever phase child was emitted.
               engine.endNode();
            } else {
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 17: {
            NoticeModel notice = (NoticeModel) captured0;
            Function0 action = (Function0) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               // Passes null as the third argument and changed flags 0 to the notice composable.
               NoticeViews.notice(notice, action, null, engine, 0);
            } else {
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 18: {
            EventRecruitStatus.LiveEventRecruitApplyType type = (EventRecruitStatus.LiveEventRecruitApplyType) captured0;
            Function0 action = (Function0) captured1;
            Composer composer = (Composer) p1;
            // Forwards the recruit apply type and its action with force-bit flags.
            RecruitViews.applyButton(type, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 19: {
            StreamerRank rank = (StreamerRank) captured0;
            Modifier uiModifier = (Modifier) captured1;
            Composer composer = (Composer) p1;
            // Forwards the streamer rank and modifier to the rank label composable.
            StreamerRankViews.rankLabel(rank, uiModifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 20: {
            // Collects the view model's uiState as Compose State and starts an effect for the
            // fragment and navigator. It then caches five callbacks and renders the ranking screen
            // with window insets applied.
            EventUserRankingFragment fragment = (EventUserRankingFragment) captured0;
            RankingNavigator navigator = (RankingNavigator) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               State uiState = SnapshotStateKt.collectAsState(fragment.getViewModel().uiState, EmptyCoroutineContext.INSTANCE, engine, 0, 0);
               EventRankingViewModel viewModel = fragment.getViewModel();
               // The bitwise | evaluates both changedInstance calls. Each call records its input
               // in the composer, so short-circuiting would skip a record and misalign later
               // slots.
               boolean effectChanged = engine.changedInstance(fragment) | engine.changedInstance(navigator);
               Object effect = engine.rememberedValue();
               if (effectChanged || effect == empty) {
                  effect = new EffectBlock(fragment, navigator, null, 25);
                  engine.updateRememberedValue(effect);
               }
               Effects.launched(engine, (Function2) effect, viewModel);
               RankingUiState value = (RankingUiState) uiState.getValue();
               // This action depends on the State object as well as the fragment, so collecting
               // into a different State instance rebuilds it.
               boolean changed0 = engine.changedInstance(fragment) | engine.changed(uiState);
               Object slot0 = engine.rememberedValue();
               if (changed0 || slot0 == empty) {
                  slot0 = new RankingAction(fragment, uiState, 0);
                  engine.updateRememberedValue(slot0);
               }
               Function0 firstAction = (Function0) slot0;
               boolean changed1 = engine.changedInstance(fragment);
               Object slot1 = engine.rememberedValue();
               if (changed1 || slot1 == empty) {
                  slot1 = new FragmentAction(fragment, 2);
                  engine.updateRememberedValue(slot1);
               }
               Function0 fragmentAction = (Function0) slot1;
               // The tier callback is bound to the view model returned here and is keyed on that
               // instance rather than on the fragment.
               EventRankingViewModel tierOwner = fragment.getViewModel();
               boolean changed2 = engine.changedInstance(tierOwner);
               Object slot2 = engine.rememberedValue();
               if (changed2 || slot2 == empty) {
                  slot2 = new OneArgFunctionRef(1, tierOwner, EventRankingViewModel.class, "updateSelectedTier",
                        "updateSelectedTier(Ltv/quasalia/service/data/TieredRankingSwitches;)V", 0, 26);
                  engine.updateRememberedValue(slot2);
               }
               Function1 onUpdateSelectedTier = (Function1) (FunctionRef) slot2;
               boolean changed3 = engine.changedInstance(fragment);
               Object slot3 = engine.rememberedValue();
               if (changed3 || slot3 == empty) {
                  slot3 = new FragmentCallback(fragment, 28);
                  engine.updateRememberedValue(slot3);
               }
               Function1 fragmentCallback = (Function1) slot3;
               boolean changed4 = engine.changedInstance(fragment) | engine.changed(uiState);
               Object slot4 = engine.rememberedValue();
               if (changed4 || slot4 == empty) {
                  slot4 = new RankingAction(fragment, uiState, 1);
                  engine.updateRememberedValue(slot4);
               }
               Function0 secondAction = (Function0) slot4;
               Modifier fullWidth = Sizing.fillSize(baseModifier, 1.0F);
               View view = (View) engine.consume(AndroidCompositionLocals_androidKt.getLocalView());
               WindowInfo windowInfo = (WindowInfo) engine.consume(CompositionLocalsKt.getLocalWindowInfo());
               // The insets source is rebuilt only when the view or the window info changes, and
               // windowInfo.refresh() runs only on those rebuilds.
               boolean changed5 = engine.changed(view) | engine.changed(windowInfo);
               Object slot5 = engine.rememberedValue();
               if (changed5 || slot5 == empty) {
                  windowInfo.refresh();
                  slot5 = new ViewInsetsSource(view);
                  engine.updateRememberedValue(slot5);
               }
               // The screen receives the current state, the five cached callbacks and a full-width
               // modifier with insets applied, plus changed flags 0.
               RankingScreen.content(value, firstAction, fragmentAction, onUpdateSelectedTier, fragmentCallback, secondAction,
                     UiHelpers.applyInsets(fullWidth, (ViewInsetsSource) slot5, null), engine, 0);
            } else {
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 21: {
            TagModel tag = (TagModel) captured0;
            Modifier uiModifier = (Modifier) captured1;
            Composer composer = (Composer) p1;
            // Forwards the tag and modifier with flags built from 49; bit 0 is set as in the other
            // forwarding branches.
            TagViews.tag(tag, uiModifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 22: {
            // Not a composable branch: p1 and p2 are the fanclub id and the message id as Longs.
            // It builds the delete path around the fanclub id, encodes a message_id form field,
            // and posts it with the chat state's delete callback handling the response.
            ApiClient2 client = (ApiClient2) captured0;
            FanclubChatState chatState = (FanclubChatState) captured1;
            long fanclubId = (Long) p1;
            long messageId = (Long) p2;
            ResponseCallback callback = chatState.deleteCallback;
            Locale locale = Locale.US;
            ApiPath path = ApiPaths.build(fanclubId, "/v4/fanclub/", "/messages/delete");
            ArrayList names = new ArrayList<>();
            ArrayList values = new ArrayList<>();
            // The message id is turned into decimal text before encoding, so 42 becomes "42".
            String value = String.valueOf(messageId);
            // The field name and its value go through the same encoder with identical arguments
            // and character set.
            names.add(UrlEncoding.encode(0, 0, 91, "message_id", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
            client.post(path, FormBodies.build(values, UrlEncoding.encode(0, 0, 91, value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false), names, values), callback);
            return unit;
         }
         case 23: {
            SubscribedFanclub fanclub = (SubscribedFanclub) captured0;
            Modifier uiModifier = (Modifier) captured1;
            Composer composer = (Composer) p1;
            // Forwards the subscribed fanclub and modifier to the row composable with flags built
            // from 49.
            FanclubViews.fanclubRow(fanclub, uiModifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 24: {
            ChoiceModel choices = (ChoiceModel) captured0;
            Function1 onSelect = (Function1) captured1;
            Composer composer = (Composer) p1;
            // Forwards the choices and selection callback with force-bit flags.
            ChoiceViews.choiceList(choices, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 25: {
            // Shows the image viewer: a launcher callback is remembered first, then the title, a
            // close-style action and a launcher-driven action are passed to the viewer.
            Activity activity = (GroupchatImageViewerActivity) captured0;
            Uri uri = (Uri) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               // The launcher callback is keyed on both the activity and the uri. The launcher
               // handle it yields becomes a key for the third slot, so a new handle rebuilds that
               // action.
               boolean changed0 = engine.changedInstance(activity) | engine.changedInstance(uri);
               Object slot0 = engine.rememberedValue();
               if (changed0 || slot0 == empty) {
                  slot0 = new ActivityUriCallback(activity, uri, 23);
                  engine.updateRememberedValue(slot0);
               }
               LauncherHandle launcher = Launchers.rememberLauncher(engine, (Function1) slot0);
               // The title comes from the launching intent's "title" extra and becomes the empty
               // string when the extra is absent.
               String title = activity.getIntent().getStringExtra("title");
               if (title == null) {
                  title = "";
               }
               boolean changed1 = engine.changedInstance(activity);
               Object slot1 = engine.rememberedValue();
               if (changed1 || slot1 == empty) {
                  slot1 = new ActivityAction(activity, 19);
                  engine.updateRememberedValue(slot1);
               }
               Function0 activityAction = (Function0) slot1;
               boolean changed2 = engine.changedInstance(activity) | engine.changedInstance(launcher) | engine.changedInstance(uri);
               Object slot2 = engine.rememberedValue();
               if (changed2 || slot2 == empty) {
                  // This action captures the activity, the launcher and the uri together; the
                  // previous action needs only the activity.
                  slot2 = new CapturedAction(10, activity, launcher, uri);
                  engine.updateRememberedValue(slot2);
               }
               ImageViewerViews.viewer(title, uri, activityAction, (Function0) slot2, engine, 0);
            } else {
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 26: {
            Uri uri = (Uri) captured0;
            // Here the uri is the first capture and the activity the second, the reverse of kind
            // 25.
            GroupchatSendImagePreviewActivity activity = (GroupchatSendImagePreviewActivity) captured1;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl engine = (ComposerImpl) composer;
            if (engine.shouldExecute(shouldRun, forceFlag)) {
               boolean changed0 = engine.changedInstance(activity);
               Object slot0 = engine.rememberedValue();
               if (changed0 || slot0 == empty) {
                  // Both actions come from the same activity and differ only by the trailing
                  // selector, 0 or 1, so each needs its own slot.
                  slot0 = new PreviewActivityAction(activity, 0);
                  engine.updateRememberedValue(slot0);
               }
               Function0 firstAction = (Function0) slot0;
               boolean changed1 = engine.changedInstance(activity);
               Object slot1 = engine.rememberedValue();
               if (changed1 || slot1 == empty) {
                  slot1 = new PreviewActivityAction(activity, 1);
                  engine.updateRememberedValue(slot1);
               }
               SendPreviewViews.preview(uri, firstAction, (Function0) slot1, engine, 0);
            } else {
               engine.skipToGroupEnd();
            }
            return unit;
         }
         case 27: {
            GroupchatTopicsTemplate.Topics topics = (GroupchatTopicsTemplate.Topics) captured0;
            Function1 onSelect = (Function1) captured1;
            Composer composer = (Composer) p1;
            // Forwards the topic template and selection callback with flags built from 49.
            TopicViews.topicTemplate(topics, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 28: {
            TopicEntry entry = (TopicEntry) captured0;
            Function1 onSelect = (Function1) captured1;
            Composer composer = (Composer) p1;
            // Forwards a single topic entry and the selection callback with force-bit flags.
            TopicViews.topicRow(entry, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         default:
            // Every kind outside 0 to 28 lands here. It needs an ArrayList and a Function2 as
            // captures and an Integer and a JSONObject as arguments, and returns collectItem's
            // result directly.
            return JsonUtilsKt.collectItem((ArrayList) captured0, (Function2) captured1, (Integer) p1, (JSONObject) p2);
      }
   }

   /**
    * Takes an extra int before kind that is never stored, so an instance built here behaves
    * exactly like one from the three-argument constructor with the same captures and kind.
    */
   public SwitchLambda(Object first, Object second, int unusedFlags, int kind) {
      this.kind = kind;
      this.firstCapture = first;
      this.secondCapture = second;
   }
}
