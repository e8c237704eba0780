/*
 * One Function2 whose behaviour is chosen by actionId: each constructor fills four untyped slots
 * and the enabled flag, and invoke() casts those slots back to the types its branch expects. Most
 * branches treat the two arguments as a Composer and an Integer and forward the captured values to
 * a single composable call. Branch 5 builds its own layout node around a section card, while
 * branch 10 takes an access token string and a bitmap and starts an upload. Because payload,
 * extra, handler and fallback mean different things per branch, a constructor and its case must
 * agree on which slot holds which type.
 */
package unnamed;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import tv.quasalia.service.data.MyPageFollowUser;
import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.livearchive.model.LiveArchive;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * All fields are set once per construction and never reassigned; only branch 10 changes state, on
 * the loading controller it holds.
 */
public final class MultiActionLambda implements Function2 {

    /**
     * The slots have no fixed type; each case casts them, so a value of the wrong type fails with
     * ClassCastException only when invoke() runs, not at construction.
     */
    public final Object payload;
    public final Object extra;
    public final Object fallback;
    public final Object handler;
    /**
     * Forwarded to the composable in most branches; in branch 5 it picks the boxed, width-capped
     * layout and in branch 10 it picks captcha submission over a direct upload.
     */
    public final boolean enabled;
    // Selects which branch of invoke() runs.
    public final int actionId;

    /**
     * Takes actionId from the caller, which is the only way to reach branches 0, 3, 4 and 7, since
     * every other constructor fixes its own id; handler and fallback are declared BaseContract but
     * are later cast to function types, so the objects passed must implement those as well.
     */
    public MultiActionLambda(Object payload, boolean enabled, Object extra, BaseContract handler, BaseContract fallback, int i, int actionId) {
        this.actionId = actionId;
        this.payload = payload;
        this.enabled = enabled;
        this.extra = extra;
        this.handler = handler;
        this.fallback = fallback;
    }

    /**
     * Fixes id 5: payload is the card data, extra and handler are the two Function0 actions and
     * fallback is the Function1 callback, matching the casts in case 5.
     */
    public MultiActionLambda(boolean enabled, SectionCardData payload, Function0 extra, Function0 handler, Function1 fallback) {
        this.actionId = 5;
        this.enabled = enabled;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
        this.fallback = fallback;
    }

    /**
     * Fixes id 10; extra is declared FormField here but case 10 reads it as a LoadingController
     * and casts it back to FormField for the view lookup, so it must satisfy both types.
     */
    public MultiActionLambda(LifecycleOwner payload, FormField extra, boolean enabled, ApiCallback handler, SnsInfo fallback) {
        this.actionId = 10;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
        this.handler = handler;
        this.fallback = fallback;
    }

    /**
     * Fixes id 6, with the click action in payload, the OrientationDp in handler and the
     * ActionCreator in fallback.
     */
    public MultiActionLambda(int i, Function0 payload, OrientationDp handler, Modifier extra, ActionCreator fallback, boolean enabled) {
        this.actionId = 6;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
        this.handler = handler;
        this.fallback = fallback;
    }

    /**
     * Fixes id 8; note the Function2 goes into handler and the Function1 into fallback.
     */
    public MultiActionLambda(MyPageFollowUser payload, Modifier extra, boolean enabled, Function1 fallback, Function2 handler, int i) {
        this.actionId = 8;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
        this.fallback = fallback;
        this.handler = handler;
    }

    /**
     * Fixes id 9, placing the two ComposableLambda contents in handler and fallback around the
     * Modifier in extra.
     */
    public MultiActionLambda(Function0 payload, boolean enabled, ComposableLambda handler, Modifier extra, ComposableLambda fallback, int i) {
        this.actionId = 9;
        this.payload = payload;
        this.enabled = enabled;
        this.handler = handler;
        this.extra = extra;
        this.fallback = fallback;
    }

    /**
     * Fixes id 2, with the two strings in payload and handler.
     */
    public MultiActionLambda(String payload, String handler, Modifier extra, boolean enabled, Function0 fallback, int i) {
        this.actionId = 2;
        this.payload = payload;
        this.handler = handler;
        this.extra = extra;
        this.enabled = enabled;
        this.fallback = fallback;
    }

    /**
     * Sets id 11, which has no case of its own and is served by the default branch.
     */
    public MultiActionLambda(String payload, boolean enabled, Painter handler, Function0 fallback, Modifier extra, int i) {
        this.actionId = 11;
        this.payload = payload;
        this.enabled = enabled;
        this.handler = handler;
        this.fallback = fallback;
        this.extra = extra;
    }

    /**
     * Fixes id 1; here handler holds the AvatarSwitchParameter, not a callback.
     */
    public MultiActionLambda(AvatarSwitchParameter handler, AvatarParameters payload, boolean enabled, Function1 fallback, Modifier extra, int i) {
        this.actionId = 1;
        this.handler = handler;
        this.payload = payload;
        this.enabled = enabled;
        this.fallback = fallback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied into locals once; every branch returns Unit.INSTANCE except that
        // branch 10 may return the submission lambda's result instead.
        int actionId = this.actionId;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object extra = this.extra;
        Object fallback = this.fallback;
        Object handler = this.handler;
        switch (actionId) {
            // Only reachable through the general constructor, since no other one sets id 0.
            case 0: {
                AvatarParameters avatarParameters = (AvatarParameters) payload;
                Modifier modifier = (Modifier) extra;
                Function2 firstContent = (Function2) handler;
                Function2 secondContent = (Function2) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like most branches, the Integer is only null-checked through getClass(), which
                // throws NullPointerException on null, and the call's flags come from a fixed
                // constant run through ColorResolver.updateFlags.
                int flags = ColorResolver.updateFlags(1);
                MathUtils.avatarPreview(avatarParameters, enabled, modifier, firstContent, secondContent, composer, flags);
                return unit;
            }
            case 1: {
                // The switch parameter is read from handler and the avatar parameters from
                // payload, matching the constructor that fixes id 1.
                AvatarSwitchParameter avatarSwitchParameter = (AvatarSwitchParameter) handler;
                AvatarParameters avatarParameters = (AvatarParameters) payload;
                Function1 onChange = (Function1) fallback;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(24577);
                MathUtils.avatarSwitch(avatarSwitchParameter, avatarParameters, enabled, onChange, modifier, composer, flags);
                return unit;
            }
            case 2: {
                String str = (String) payload;
                String str2 = (String) handler;
                Modifier modifier = (Modifier) extra;
                Function0 onClick = (Function0) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(1);
                // enabled sits in fourth position here, after the two strings and the modifier.
                CommonComposables.textRow(str, str2, modifier, enabled, onClick, composer, flags);
                return unit;
            }
            case 3: {
                // Unlike case 4 there is no Modifier: extra, handler and fallback are all actions,
                // passed in that order after enabled.
                DirectMessage directMessage = (DirectMessage) payload;
                Function0 firstAction = (Function0) extra;
                Function0 secondAction = (Function0) handler;
                Function0 thirdAction = (Function0) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(385);
                DirectMessageComposables.messageActions(directMessage, enabled, firstAction, secondAction, thirdAction, composer, flags);
                return unit;
            }
            case 4: {
                // Reached only through the general constructor; handler and fallback must both be
                // Function0.
                DirectMessage directMessage = (DirectMessage) payload;
                Modifier modifier = (Modifier) extra;
                Function0 firstAction = (Function0) handler;
                Function0 secondAction = (Function0) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(1);
                DirectMessageComposables.messageContent(directMessage, enabled, modifier, firstAction, secondAction, composer, flags);
                return unit;
            }
            case 5: {
                SectionCardData cardData = (SectionCardData) payload;
                Function0 firstAction = (Function0) extra;
                Function0 secondAction = (Function0) handler;
                Function1 onResult = (Function1) fallback;
                Composer composer = (Composer) obj;
                // The only branch that reads the Integer's value rather than just null-checking
                // it.
                int intValue = (Integer) obj2;
                // shouldRun is false only when the two low bits equal 2, e.g. 2 or 6 give false
                // while 0, 1 and 3 give true; the low bit alone is passed as the second argument.
                boolean shouldRun = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute declines, skipToGroupEnd moves past this group without
                // emitting anything, keeping the composer's group position in step.
                if (composerImpl.shouldExecute(shouldRun, i)) {
                    if (enabled) {
                        // The two branches use different replace-group keys, so toggling enabled
                        // replaces the subtree instead of reusing the other branch's groups.
                        composerImpl.startReplaceGroup(921863359);
                        Modifier defaultShape = Modifier.Companion;
                        Modifier filledModifier = UiBuilders.fillWidth(defaultShape, 1.0f);
                        // The outer box fills the full width and receives 16.0 as padding before
                        // the node modifier is applied.
                        Modifier paddedModifier = UiBuilders.withDefaultPadding(filledModifier, 16.0f, 0.0f, 2);
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.alignment, false);
                        // The composite key hash and current composition locals are captured
                        // before the node starts, so they describe this position in the
                        // composition.
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap staticCompositionLocal = composerImpl.getCurrentCompositionLocalMap();
                        Modifier appliedModifier = FetchHandler.applyModifier(composerImpl, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
                        // A node is created only while inserting; on recomposition the existing
                        // one is reused with useNode, and either path must follow
                        // startReusableNode.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, locals, composite key hash and modifier are written to
                        // the node before SectionCard emits its content into it.
                        ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
                        ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.locals, staticCompositionLocal);
                        ImageResourceLoader.updateHash(composerImpl, hashCode, ComposeNodeKeys.compositeKeyHash);
                        ImageResourceLoader.applyUpdate(composerImpl, ComposeNodeKeys.nodeUpdate);
                        ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.modifier, appliedModifier);
                        // Inside the box the card gets true and a modifier capped at 620 wide by
                        // widthIn that then fills the available width up to that cap.
                        UiBuilders.SectionCard(cardData, firstAction, secondAction, onResult, true, UiBuilders.fillWidth(UiBuilders.widthIn(defaultShape, 0.0f, 620.0f, 1), 1.0f), composerImpl, 221184, 0);
                        // endNode closes the box before endReplaceGroup; both must stay paired
                        // with startReusableNode and startReplaceGroup or the composer's nesting
                        // breaks.
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(922489528);
                        // The other path emits the card directly with no wrapping box, passing
                        // false and a null modifier with different trailing arguments than above.
                        UiBuilders.SectionCard(cardData, firstAction, secondAction, onResult, false, null, composerImpl, 24576, 32);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Function0 onClick = (Function0) payload;
                Modifier modifier = (Modifier) extra;
                OrientationDp orientationDp = (OrientationDp) handler;
                ActionCreator actionCreator = (ActionCreator) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This call takes the flags and composer first, unlike the other branches that
                // pass them last.
                CommonComposables.optionContent(ColorResolver.updateFlags(1572865), composer, onClick, orientationDp, modifier, actionCreator, enabled);
                return unit;
            }
            case 7: {
                // Reached only through the general constructor; handler must be a Function1 and
                // fallback a Function0.
                LiveArchive liveArchive = (LiveArchive) payload;
                Modifier modifier = (Modifier) extra;
                Function1 onSelect = (Function1) handler;
                Function0 onClick = (Function0) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(1);
                BigIntValue.liveArchiveItem(liveArchive, enabled, modifier, onSelect, onClick, composer, flags);
                return unit;
            }
            case 8: {
                MyPageFollowUser myPageFollowUser = (MyPageFollowUser) payload;
                Modifier modifier = (Modifier) extra;
                Function1 onSelect = (Function1) fallback;
                // handler supplies the content lambda and fallback the selection callback, in the
                // reverse order of their slots in the argument list.
                Function2 content = (Function2) handler;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(1);
                FollowUserComposables.followUserItem(myPageFollowUser, modifier, enabled, onSelect, content, composer, flags);
                return unit;
            }
            case 9: {
                Function0 onClick = (Function0) payload;
                ComposableLambda firstContent = (ComposableLambda) handler;
                Modifier modifier = (Modifier) extra;
                ComposableLambda secondContent = (ComposableLambda) fallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(1);
                // enabled goes second, between the click action and the first content lambda.
                AttemptRunner.contentRow(onClick, enabled, firstContent, modifier, secondContent, composer, flags);
                return unit;
            }
            case 10: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) payload;
                LoadingController loadingController = (LoadingController) extra;
                ApiCallback apiCallback = (ApiCallback) handler;
                SnsInfo snsInfo = (SnsInfo) fallback;
                // Not a composable branch: the arguments are an access token string and a bitmap.
                String accessToken = (String) obj;
                ImageUtils.BitmapInfo bmp = (ImageUtils.BitmapInfo) obj2;
                // Both arguments are null-checked before any loading or upload work starts.
                accessToken.getClass();
                bmp.getClass();
                // A spinner is shown only for an Activity owner and only if none is stored yet, so
                // repeated invocations do not stack spinners; it is kept on
                // loadingController.spinner.
                if (lifecycleOwner instanceof Activity) {
                    Activity activity = (Activity) lifecycleOwner;
                    if (loadingController.spinner == null) {
                        String string = loadingController.context.getString(R.string.now_loading);
                        string.getClass();
                        loadingController.spinner = ViewUtilsKt.showSpinner(activity, string, false);
                    }
                }
                // Built before the split so the captcha path and the direct upload report through
                // the same adapter.
                CallbackAdapter callbackAdapter = new CallbackAdapter(3, loadingController, apiCallback, lifecycleOwner);
                if (enabled) {
                    CaptchaInfo captcha = loadingController.captcha;
                    // The captcha id is null when no captcha is stored on the controller.
                    String captchaId = captcha != null ? captcha.captchaId : null;
                    View controller = ((FormField) loadingController).rootView.findViewById(R.id.editText);
                    // The input stays null if the view is missing, is not an EditText, or has null
                    // text.
                    String inputText = null;
                    EditText editText = controller instanceof EditText ? (EditText) controller : null;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            inputText = text.toString();
                        }
                    }
                    // Only submits when both the id and the entered text are present.
                    Unit result = (Unit) KotlinCommonUtilsKt.ifNotNull(captchaId, inputText, new ComposeContentLambda5(lifecycleOwner, accessToken, bmp, snsInfo, callbackAdapter, 10));
                    // A null result from ifNotNull leaves the return value as Unit.INSTANCE.
                    if (result != null) {
                        unit = result;
                    }
                } else {
                    // Without enabled the upload starts right away with the token and bitmap,
                    // reading no captcha or text input.
                    new ImageUploadTask(lifecycleOwner, accessToken, bmp, callbackAdapter).start();
                }
                return unit;
            }
            // Handles id 11 and any other id not matched above.
            default: {
                String str = (String) payload;
                Painter painter = (Painter) handler;
                Function0 onClick = (Function0) fallback;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.updateFlags(513);
                CommonUiUtils.iconLabelRow(str, enabled, painter, onClick, modifier, composer, flags);
                return unit;
            }
        }
    }
}
