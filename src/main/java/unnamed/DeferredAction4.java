/*
 * Packs one of three deferred actions into a no-argument function; kind picks which one runs when
 * invoke is called. Kind 0 starts a coroutine on the main dispatcher to run an entrance launch,
 * but only while the activity is still active. Kind 1 passes the flag and a group chat liver's
 * user id to a two-argument callback. Any other kind calls LiveVideoProducer.setTextureIdIfEnabled
 * with the stored overlay program, flag and framebuffer, and returns its result. The first
 * constructor always makes kind 0; the four-argument one lets the caller choose, so target and
 * argument must match the casts in that kind's branch.
 */
package unnamed;

import kotlin.Unit;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.media.broadcast.LiveVideoProducer;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.util.ActivityUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DeferredAction4 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DeferredAction4(EntranceActivity entranceActivity, EntranceLauncher launcher, boolean z) {
        this.kind = 0;
        this.target = entranceActivity;
        this.argument = launcher;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EntranceActivity activity = (EntranceActivity) this.target;
                EntranceLauncher launcher = (EntranceLauncher) this.argument;
                // Once the activity is no longer active, nothing launches, and Unit is still
                // returned.
                if (ActivityUtilsKt.isActive(activity)) {
                    // Reads the default dispatcher; the value is not used.
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    EntranceLaunchBlock block = new EntranceLaunchBlock(0, launcher, null, this.flag);
                    // Runs in GlobalScope, so once started the coroutine is not bound to the
                    // activity's lifecycle.
                    CoroutineUtils.startCoroutineWithDefaults(GlobalScope.INSTANCE, mainDispatcher, null, block, 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 callback = (Function2) this.target;
                GroupchatLiver it = (GroupchatLiver) this.argument;
                boolean z2 = this.flag;
                // The flag is boxed so it can pass through the untyped Function2.
                callback.invoke(Boolean.valueOf(z2), it.getUser().getId());
                return Unit.INSTANCE;
            }
            default:
                return LiveVideoProducer.setTextureIdIfEnabled((OverlayProgram) this.target, this.flag, (TextureFramebuffer) this.argument);
        }
    }

    /**
     * Parameter order differs from the field order: target, flag, argument, then kind.
     */
    public DeferredAction4(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
        this.argument = obj2;
    }
}
