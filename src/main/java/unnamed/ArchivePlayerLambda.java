/*
 * Two-argument callback for the live-archive player activity, switched on kind. Kind 0 is a
 * composable body. It reads the activity's player view model, player, two texture views and
 * renderer, remembers three callbacks keyed on the activity, and renders the archive player
 * screen. Any other kind takes a long id and a string and opens fanclub chat with progress and
 * observer callbacks. Kind 0 creates a kind-1 instance of this class for the screen, so the
 * screen's two-argument callback runs this class's default branch.
 */
package unnamed;
import androidx.compose.runtime.ComposerImpl;

import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArchivePlayerLambda implements Function2 {
    public final int kind;
    public final LiveArchivePlayerActivity activity;

    public ArchivePlayerLambda(LiveArchivePlayerActivity liveArchivePlayerActivity, int i) {
        this.kind = i;
        this.activity = liveArchivePlayerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = UnitResult.INSTANCE;
        switch (i) {
            case 0:
                {
                    CompositionScope scope = (CompositionScope) obj;
                    int intValue = (Integer) obj2;
                    LiveArchivePlayerActivity.Companion companion = LiveArchivePlayerActivity.Companion;
                    // The first flag is true unless the low two bits of the changed mask equal 2.
                    // With a mask of 2 the pair is (false, 0). Both values go to shouldExecute,
                    // and when it returns false the group is skipped.
                    boolean z = (intValue & 3) != 2;
                    int changedBit = intValue & 1;
                    ComposerImpl composer = (ComposerImpl) scope;
                    if (composer.shouldExecute(z, changedBit)) {
                        LiveArchivePlayerActivity liveArchivePlayerActivity = this.activity;
                        StateHolderController playerViewModel = liveArchivePlayerActivity.getPlayerViewModel();
                        ExoPlayer exoPlayer = liveArchivePlayerActivity.getExoPlayer();
                        TextureView textureView = (TextureView) liveArchivePlayerActivity.textureView.getValue();
                        TextureView textureView2 = (TextureView) liveArchivePlayerActivity.controllerLazy.getValue();
                        VideoRenderer videoRenderer = (VideoRenderer) liveArchivePlayerActivity.backHandlerLazy.getValue();
                        // Each remembered slot is rebuilt only when the activity instance changed
                        // or the slot is still empty. This keeps the callback objects the same
                        // across recompositions with the same activity.
                        boolean changed = composer.changed(liveArchivePlayerActivity);
                        Object remembered = composer.rememberedValue();
                        Object empty = ComposeDefaults.DEFAULT_POOL;
                        if (changed || remembered == empty) {
                            remembered = new ArchivePlayerAction(liveArchivePlayerActivity, 6);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 noArgFunction = (Function0) remembered;
                        boolean changed2 = composer.changed(liveArchivePlayerActivity);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            // A kind-1 instance of this class: when the screen calls it, the call
                            // runs the default branch below with a long and a string.
                            remembered2 = new ArchivePlayerLambda(liveArchivePlayerActivity, 1);
                            composer.updateRememberedValue(remembered2);
                        }
                        Function2 twoArgFunction = (Function2) remembered2;
                        boolean changed3 = composer.changed(liveArchivePlayerActivity);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == empty) {
                            // A function reference to the activity's
                            // openSelectThanksRecipientsActivity, which by its descriptor takes
                            // one long and returns nothing.
                            ReferenceDispatcher reference = new ReferenceDispatcher(1, liveArchivePlayerActivity,
                                    LiveArchivePlayerActivity.class, "openSelectThanksRecipientsActivity",
                                    "openSelectThanksRecipientsActivity(J)V", 0, 2);
                            composer.updateRememberedValue(reference);
                            remembered3 = reference;
                        }
                        ArchivePlayerScreen.render(playerViewModel, exoPlayer, textureView, textureView2, videoRenderer,
                                noArgFunction, twoArgFunction, (Function1) (FunctionSignature) remembered3, composer, 0);
                    } else {
                        // When not executing, the composer moves past this group and keeps what it
                        // produced before.
                        composer.skipToGroupEnd();
                    }
                    // Both branches return Unit, so the result carries no data.
                    return unit;
                }
            default:
                {
                    // obj must be a Long and obj2 a String, or the casts throw.
                    long longValue = (Long) obj;
                    String str = (String) obj2;
                    LiveArchivePlayerActivity.Companion companion = LiveArchivePlayerActivity.Companion;
                    // getClass on a null string throws a NullPointerException, so a null string
                    // stops the call before anything is launched.
                    str.getClass();
                    FanclubChatLauncher launcher = FanclubChatActivity.Companion;
                    LiveArchivePlayerActivity liveArchivePlayerActivity = this.activity;
                    ArchivePlayerCallback callback = new ArchivePlayerCallback(liveArchivePlayerActivity, 1);
                    launcher.getClass();
                    // Opens fanclub chat for the given id with the activity as host. The deferred
                    // action carries the string, and the callback and observer both wrap the
                    // activity.
                    FanclubChatActivity.Companion.showProgressAndObserve(liveArchivePlayerActivity, longValue,
                            new DeferredAction(liveArchivePlayerActivity, str, 8), callback,
                            new NonNullObserver(liveArchivePlayerActivity, 4));
                    return unit;
                }
        }
    }
}
