/*
 * ViewModel factory that ignores the requested class and chooses the model by kind: kind 0 returns
 * the instance built on its first branch, and any other kind returns a new LoaderStore.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactoryProvider(int i) {
        this.kind = i;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new androidx.fragment.app.u(true);
            default:
                return new LoaderStore();
        }
    }
}
