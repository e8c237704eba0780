/*
 * Builds a BroadcasterViewModel for the LiveBroadcaster mode given at construction, whatever class
 * is requested.
 */
package unnamed;

import tv.quasalia.media.broadcast.LiveBroadcaster;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class BroadcasterViewModelFactory implements ViewModelProvider.Factory {
    public final LiveBroadcaster.MODE mode;

    public BroadcasterViewModelFactory(LiveBroadcaster.MODE mode) {
        // getClass() serves as a null check, so a null mode throws NullPointerException.
        mode.getClass();
        this.mode = mode;
    }

    @Override // unnamed.ViewModelFactory
    public final BaseViewModel create(Class cls) {
        cls.getClass();
        return new BroadcasterViewModel(this.mode);
    }

    @Override // unnamed.ViewModelFactory
    public final BaseViewModel create(Class cls, CreationExtras creationExtras) {
        // The extras overload only null-checks the extras and then delegates.
        creationExtras.getClass();
        return create(cls);
    }
}
