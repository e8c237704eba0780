/*
 * Lazy provider for LiveviewLivesActivity: kind 0 returns a LiveviewViewModel scoped to the
 * activity, and any other kind returns the "liveviewId" long from the launching intent.
 */
package unnamed;

import tv.quasalia.android.LiveviewLivesActivity;
import kotlin.jvm.functions.Function0;

public final class LiveviewLambda implements Function0
{
    public final int kind;
    public final LiveviewLivesActivity activity;
    
    public LiveviewLambda(final LiveviewLivesActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final LiveviewLivesActivity activity = this.activity;
        switch (kind) {
            default: {
                final LiveviewLivesActivity.Companion companion = LiveviewLivesActivity.Companion;
                // getLongExtra yields 0 when the extra is missing, and the long comes back boxed
                // as a Long.
                return activity.getIntent().getLongExtra("liveviewId", 0L);
            }
            case 0: {
                final LiveviewLivesActivity.Companion companion2 = LiveviewLivesActivity.Companion;
                return (LiveviewViewModel)AppContainer.viewModelProvider(activity, null).get(LiveviewViewModel.class);
            }
        }
    }
}
