/*
 * Adapts an interval list and a key index map into an ItemSource for a lazy Compose layout. Count
 * and labels come from the intervals, getItem prefers the map's key and falls back to the interval
 * default, and bindItem renders one item inside a restartable group using the parent's scope.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class LazyItemProvider implements ItemSource {
    public final ItemIntervals intervalList;
    public final androidx.compose.foundation.lazy.layout.c keyIndexMap;
    public final Parent state;

    public LazyItemProvider(Parent parent, ItemIntervals intervals, androidx.compose.foundation.lazy.layout.c keyIndexMap) {
        this.state = parent;
        this.intervalList = intervals;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final int getCount() {
        return this.intervalList.getIntervals().size;
    }

    @Override
    public final void bindItem(int i, Object obj, Composer composer, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1493551140);
        // Packs whether index, item and this provider changed into the caller's flags; the masked
        // test on the next line then picks between rendering and skipping to the group end.
        int i3 = (composerImpl.changed(i) ? 4 : 2) | i2 | (composerImpl.changed(obj) ? 32 : 16) | (composerImpl.changedInstance(this) ? 256 : 128);
        if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            ComposeTextHelper.renderItem(obj, i, this.state.scope, ComposeHelpers.rememberLambda(726189336, new IndexedLambda(this, i, 4), composerImpl), composerImpl, ((i3 >> 3) & 14) | 3072 | ((i3 << 3) & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda is given this provider, index, item and flags so the group can be
            // recomposed later.
            updateScope.updateScope(new DispatchLambda4(this, i, obj, i2, 11));
        }
    }

    @Override
    public final Object getItemLabel(int i) {
        return this.intervalList.getItemLabel(i);
    }

    @Override
    public final int indexOf(Object obj) {
        return this.keyIndexMap.a(obj);
    }

    @Override
    public final Object getItem(int i) {
        Object key = this.keyIndexMap.b(i);
        // A null from the map falls back to intervalList's default for that index.
        return key == null ? this.intervalList.getDefaultItem(i) : key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        // Equality and hashCode depend only on intervalList; state and keyIndexMap are ignored.
        return RuntimeChecks.areEqual(this.intervalList, ((LazyItemProvider) obj).intervalList);
    }

    @Override
    public final int hashCode() {
        return this.intervalList.hashCode();
    }
}
