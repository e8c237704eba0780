/*
 * Supplies one of an activity's view-model objects on demand, chosen by kind. Kinds 0 and 3 return
 * the view-model store, 1 and every other unlisted kind return the default creation extras, and 2
 * returns the default factory.
 */
package unnamed;

import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity;
import kotlin.jvm.functions.Function0;

public final class LiveArchiveStoreLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final LiveArchivePlayerActivity this$0;

    public LiveArchiveStoreLambda(LiveArchivePlayerActivity liveArchivePlayerActivity, int i) {
        super(0);
        this.kind = i;
        this.this$0 = liveArchivePlayerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.this$0.getViewModelStore();
            case 1:
                return this.this$0.getDefaultViewModelCreationExtras();
            case 2:
                return this.this$0.getDefaultViewModelProviderFactory();
            case 3:
                return this.this$0.getViewModelStore();
            default:
                return this.this$0.getDefaultViewModelCreationExtras();
        }
    }
}
