/*
 * Supplies the bodies of two composable lambdas, chosen by caseIndex. Case 0 renders a
 * collaboration tab for an InviterRole: ordinal 0 shows invitable users, 1 shows inviters, and 2
 * lays out a column with the live-battle welcome switch above the live-battle invitable users.
 * Each branch wires remembered function references to CollabViewModel methods. Case 1 renders
 * invite dialog content inside an AlignScope and overlays a progress indicator while the loading
 * data is LOADING. Both cases follow Compose's changed-bit skipping and group rules, so every
 * group start and end must stay paired.
 */
package unnamed;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnKt;

public final class CollabInviteLambda implements Function3 {
    /**
     * Selects which body invoke runs: the first constructor sets 0 and the second sets 1.
     */
    public final int caseIndex;
    /**
     * The five Object fields are shared by both cases but hold different types: in case 0 a view
     * model and four state holders, in case 1 the loading data and four callbacks.
     */
    public final Object viewModel;
    public final Object invitableUsers;
    public final Object inviters;
    public final Object welcomeSetting;
    public final Object collabUsers;

    /**
     * Case 0 form: the view model plus state holders for invitable users, inviters, collab
     * settings and live-battle users.
     */
    public CollabInviteLambda(CollabViewModel collabViewModel, State coroutineTask, State coroutineTask2, MutableState mutableState, State coroutineTask3) {
        this.caseIndex = 0;
        this.viewModel = collabViewModel;
        this.invitableUsers = coroutineTask;
        this.inviters = coroutineTask2;
        this.welcomeSetting = mutableState;
        this.collabUsers = coroutineTask3;
    }

    /**
     * Case 1 form: the fourth argument goes to collabUsers and the fifth to welcomeSetting, and
     * invoke reads them back as collabUsersScreen and onEditClick.
     */
    public CollabInviteLambda(LoadingData loadingData, Function0 function0, Function1 function1, Function1 function12, Function0 function02) {
        this.caseIndex = 1;
        this.viewModel = loadingData;
        this.invitableUsers = function0;
        this.inviters = function1;
        this.collabUsers = function12;
        this.welcomeSetting = function02;
    }

    /**
     * The three arguments follow the composable lambda shape: the lambda's own parameter, the
     * Composer, and the changed-bit mask as an Integer.
     */
    @Override
    public final Object invoke(Object inviterRole, Object obj, Object obj2) {
        int index = this.caseIndex;
        Unit unitObject = Unit.INSTANCE;
        Modifier fillModifier = Modifier.Companion;
        switch (index) {
            case 0: {
                CollabViewModel viewModel = (CollabViewModel) this.viewModel;
                State invitableUsers = (State) this.invitableUsers;
                State inviters = (State) this.inviters;
                State welcomeSetting = (MutableState) this.welcomeSetting;
                State collabUsers = (State) this.collabUsers;
                InviterRole role = (InviterRole) inviterRole;
                Composer composer = (Composer) obj;
                int bits = (Integer) obj2;
                role.getClass();
                // When bits 1 and 2 are both clear, the caller supplied no change information, so
                // the composer is asked; the result is 4 when the role ordinal changed and 2 when
                // it did not.
                if ((bits & 6) == 0) {
                    bits |= ((ComposerImpl) composer).changed(role.ordinal()) ? 4 : 2;
                }
                // The body is skipped only when bits & 19 equals 18, meaning the role is marked
                // unchanged, bit 4 is set and force bit 0 is clear. For example, bits 18 go to
                // skipToGroupEnd, while 20 or 19 compose.
                boolean shouldCompose = (bits & 19) != 18;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(shouldCompose, bits & 1)) {
                    int ordinal = role.ordinal();
                    Object empty = Composer.Companion.getEmpty();
                    // Each role ordinal opens its own replace group key, so switching roles
                    // replaces the previous branch's content rather than reusing its slots.
                    switch (ordinal) {
                        case 0: {
                            impl.startReplaceGroup(-1019930923);
                            InviteResult invitableUsersState = (InviteResult) invitableUsers.getValue();
                            boolean changed = impl.changedInstance(viewModel);
                            // Each rememberedValue call reads the next slot in order, so the three
                            // lookups must keep the same sequence across recompositions. A
                            // function reference bound to viewModel is rebuilt only when the view
                            // model instance changed or the slot is still empty.
                            Object fetchFunction = impl.rememberedValue();
                            if (changed || fetchFunction == empty) {
                                DispatchingFunction fetchInvitableUsersFunction = new DispatchingFunction(0, viewModel, CollabViewModel.class, "fetchInvitableUsers", "fetchInvitableUsers()V", 0, 20);
                                impl.updateRememberedValue(fetchInvitableUsersFunction);
                                fetchFunction = fetchInvitableUsersFunction;
                            }
                            Function0 onFetch = (Function0) (CallableReference) fetchFunction;
                            boolean changed2 = impl.changedInstance(viewModel);
                            Object inviteFunction = impl.rememberedValue();
                            if (changed2 || inviteFunction == empty) {
                                LambdaContinuation lambdaCont = new LambdaContinuation(1, viewModel, CollabViewModel.class, "inviteCollab", "inviteCollab(Ltv/quasalia/service/data/collab/CollabUser;)V", 0, 9);
                                impl.updateRememberedValue(lambdaCont);
                                inviteFunction = lambdaCont;
                            }
                            Function1 onInvite = (Function1) (CallableReference) inviteFunction;
                            boolean changed3 = impl.changedInstance(viewModel);
                            Object profileFunction = impl.rememberedValue();
                            if (changed3 || profileFunction == empty) {
                                LambdaContinuation lambdaCont = new LambdaContinuation(1, viewModel, CollabViewModel.class, "openUserProfile", "openUserProfile(Ltv/quasalia/service/data/collab/CollabUser;)V", 0, 10);
                                impl.updateRememberedValue(lambdaCont);
                                profileFunction = lambdaCont;
                            }
                            // The three cached references become the fetch, invite and profile
                            // callbacks of the shared list content, here fed with the
                            // invitable-users state.
                            CollabUsersScreenKt.CollabUsersContent(invitableUsersState, onFetch, onInvite, (Function1) (CallableReference) profileFunction, impl, 0);
                            impl.endReplaceGroup();
                            break;
                        }
                        case 1: {
                            impl.startReplaceGroup(-1019919575);
                            // Follows the same pattern as ordinal 0 but reads the inviters state,
                            // and passes acceptCollab as the action callback.
                            CollabInvitersUiState inviterData = (CollabInvitersUiState) inviters.getValue();
                            boolean changed = impl.changedInstance(viewModel);
                            Object fetchFunction = impl.rememberedValue();
                            if (changed || fetchFunction == empty) {
                                DispatchingFunction fetchInvitersFunction = new DispatchingFunction(0, viewModel, CollabViewModel.class, "fetchInviters", "fetchInviters()V", 0, 21);
                                impl.updateRememberedValue(fetchInvitersFunction);
                                fetchFunction = fetchInvitersFunction;
                            }
                            Function0 onFetch = (Function0) (CallableReference) fetchFunction;
                            boolean changed2 = impl.changedInstance(viewModel);
                            Object acceptFunction = impl.rememberedValue();
                            if (changed2 || acceptFunction == empty) {
                                LambdaContinuation lambdaCont = new LambdaContinuation(1, viewModel, CollabViewModel.class, "acceptCollab", "acceptCollab(Ltv/quasalia/service/data/collab/CollabUser;)V", 0, 11);
                                impl.updateRememberedValue(lambdaCont);
                                acceptFunction = lambdaCont;
                            }
                            Function1 onAccept = (Function1) (CallableReference) acceptFunction;
                            boolean changed3 = impl.changedInstance(viewModel);
                            Object profileFunction = impl.rememberedValue();
                            if (changed3 || profileFunction == empty) {
                                LambdaContinuation lambdaCont = new LambdaContinuation(1, viewModel, CollabViewModel.class, "openUserProfile", "openUserProfile(Ltv/quasalia/service/data/collab/CollabUser;)V", 0, 12);
                                impl.updateRememberedValue(lambdaCont);
                                profileFunction = lambdaCont;
                            }
                            CollabUsersScreenKt.CollabUsersContent(inviterData, onFetch, onAccept, (Function1) (CallableReference) profileFunction, impl, 0);
                            impl.endReplaceGroup();
                            break;
                        }
                        case 2: {
                            // Third role: a layout node built from the column measure policy,
                            // holding the welcome switch above the live-battle user list.
                            impl.startReplaceGroup(-1552366882);
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
                            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
                            Modifier modifier = ModifierMaterializer.materialize(impl, fillModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = ComposeNodeKeys.constructor;
                            // A new node is created only while inserting, meaning first
                            // composition; otherwise the existing node is reused. In both cases
                            // the measure policy, composition locals, key hash and materialized
                            // modifier are then applied through the node updaters.
                            impl.startReusableNode();
                            if (impl.getInserting()) {
                                impl.createNode(factory);
                            } else {
                                impl.useNode();
                            }
                            ImageResourceLoader.set(impl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
                            ImageResourceLoader.set(impl, ComposeNodeKeys.setLocalMap, localMap);
                            ImageResourceLoader.setHash(impl, keyHash, ComposeNodeKeys.setCompositeKeyHash);
                            ImageResourceLoader.init(impl, ComposeNodeKeys.initNode);
                            ImageResourceLoader.set(impl, ComposeNodeKeys.setModifier, modifier);
                            // The switch shows the liveBattleWelcome flag from the settings state
                            // and receives the updateSettingLiveBattleWelcome reference as its
                            // change callback.
                            boolean welcomeEnabled = ((CollabSettings) welcomeSetting.getValue()).liveBattleWelcome;
                            boolean changed = impl.changedInstance(viewModel);
                            Object welcomeFunction = impl.rememberedValue();
                            if (changed || welcomeFunction == empty) {
                                LambdaContinuation lambdaCont = new LambdaContinuation(1, viewModel, CollabViewModel.class, "updateSettingLiveBattleWelcome", "updateSettingLiveBattleWelcome(Z)V", 0, 13);
                                impl.updateRememberedValue(lambdaCont);
                                welcomeFunction = lambdaCont;
                            }
                            SettingSwitchRow.render(0, impl, (Function1) (CallableReference) welcomeFunction, null, welcomeEnabled);
                            InviteErrorResult collabUsersState = (InviteErrorResult) collabUsers.getValue();
                            boolean changed2 = impl.changedInstance(viewModel);
                            Object fetchFunction = impl.rememberedValue();
                            if (changed2 || fetchFunction == empty) {
                                DispatchingFunction fetchLiveBattleInvitableUsersFunction = new DispatchingFunction(0, viewModel, CollabViewModel.class, "fetchLiveBattleInvitableUsers", "fetchLiveBattleInvitableUsers()V", 0, 22);
                                impl.updateRememberedValue(fetchLiveBattleInvitableUsersFunction);
                                fetchFunction = fetchLiveBattleInvitableUsersFunction;
                            }
                            Function0 onFetch = (Function0) (CallableReference) fetchFunction;
                            boolean changed3 = impl.changedInstance(viewModel);
                            Object inviteFunction = impl.rememberedValue();
                            if (changed3 || inviteFunction == empty) {
                                LambdaContinuation lambdaCont = new LambdaContinuation(1, viewModel, CollabViewModel.class, "inviteCollab", "inviteCollab(Ltv/quasalia/service/data/collab/CollabUser;)V", 0, 14);
                                impl.updateRememberedValue(lambdaCont);
                                inviteFunction = lambdaCont;
                            }
                            Function1 onInvite = (Function1) (CallableReference) inviteFunction;
                            boolean changed4 = impl.changedInstance(viewModel);
                            Object profileFunction = impl.rememberedValue();
                            if (changed4 || profileFunction == empty) {
                                profileFunction = new LambdaContinuation(1, viewModel, CollabViewModel.class, "openUserProfile", "openUserProfile(Ltv/quasalia/service/data/collab/CollabUser;)V", 0, 15);
                                impl.updateRememberedValue(profileFunction);
                            }
                            CollabUsersScreenKt.CollabUsersContent(collabUsersState, onFetch, onInvite, (Function1) (CallableReference) profileFunction, impl, 0);
                            // endNode closes the node opened by startReusableNode and must come
                            // before the replace group is ended.
                            impl.endNode();
                            impl.endReplaceGroup();
                            break;
                        }
                        default:
                            // Any role ordinal other than 0, 1 or 2 throws.
                            throw StringBuilders.invalidBranch(impl, -1019931904, false);
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return unitObject;
            }
            // Case 1: renders the invite dialog content with the four callbacks and a fraction-1.0
            // fill modifier, then shows a circular progress indicator of size 48, centred in the
            // scope, while loading.
            default: {
                LoadingData loadingData = (LoadingData) this.viewModel;
                Function0 onInviteAgainClick = (Function0) this.invitableUsers;
                Function1 onAcceptClick = (Function1) this.inviters;
                Function1 collabUsersScreen = (Function1) this.collabUsers;
                Function0 onEditClick = (Function0) this.welcomeSetting;
                AlignScope scope = (AlignScope) inviterRole;
                Composer composer2 = (Composer) obj;
                int childrenBits = (Integer) obj2;
                scope.getClass();
                // Uses the same change test as case 0, but compares the scope instance itself
                // rather than an ordinal.
                if ((childrenBits & 6) == 0) {
                    childrenBits |= ((ComposerImpl) composer2).changed(scope) ? 4 : 2;
                }
                boolean shouldCompose = (childrenBits & 19) != 18;
                ComposerImpl impl = (ComposerImpl) composer2;
                if (impl.shouldExecute(shouldCompose, childrenBits & 1)) {
                    CollabInviteDialogKt.InviteDialogContent(loadingData, onInviteAgainClick, onAcceptClick, collabUsersScreen, onEditClick, SizeModifiers.fillFraction(fillModifier, 1.0f), impl, 0x30000);
                    // Both outcomes open a replace group with a distinct key and share the single
                    // endReplaceGroup below, which keeps the group structure balanced whether or
                    // not the indicator is shown.
                    if (loadingData.status == LoadingStatus.LOADING) {
                        impl.startReplaceGroup(-1416108532);
                        long progressColor = ColorResolver.colorResource(2131099941, impl);
                        ProgressIndicators.circular(scope.align(UiBuilders.size(fillModifier, 48.0f), Alignments.boxCenter), progressColor, 0.0f, 0L, 0, 0.0f, impl, 0, 60);
                    } else {
                        impl.startReplaceGroup(-1429515040);
                    }
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return unitObject;
            }
        }
    }
}
