/*
 * Collects small Compose and runtime helpers: factories for keyed and inset state objects, a
 * ByteBuffer-backed media data source, a per-View tracker cache, a builder that pairs type
 * parameters with arguments, and a component resolver. rememberViewHolder ties the tracker cache
 * to composition: it reads the current View from the composition locals, fetches or creates that
 * View's tracker, and remembers an effect keyed on both, rebuilding it whenever either changes.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ComposeViewHelper implements DataSourceProvider, InstanceResolver {
    public static final KeyedState createKeyedState(int i, String str) {
        WeakHashMap weakHashMap = ViewAttachTracker.viewTrackers;
        return new KeyedState(i, str);
    }

    public static final InsetsState createInsetsState(int i, String str) {
        WeakHashMap weakHashMap = ViewAttachTracker.viewTrackers;
        // Insets start at zero on all four sides, and only the name is kept from the arguments.
        return new InsetsState(new InsetsValues(0, 0, 0, 0), str);
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object source) {
        // The source must be a ByteBuffer; the retriever reads media from it through a wrapping
        // data source.
        retriever.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
    }

    public static ViewAttachTracker rememberViewHolder(Composer composer) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        View view = (View) composer2.consume(AndroidCompositionLocals_androidKt.f);
        ViewAttachTracker viewHolder = getOrCreate(view);
        boolean changed = composer2.changed(viewHolder) | composer2.changed(view);
        Object rememberedValue = composer2.rememberedValue();
        // The effect is rebuilt when the tracker or the view changed, or on first composition when
        // nothing has been remembered yet.
        if (changed || rememberedValue == ComposeDefaults.DEFAULT_POOL) {
            rememberedValue = new MultiCaseLambda(viewHolder, view, 10);
            composer2.updateRememberedValue(rememberedValue);
        }
        // The effect is attached on every call, including recompositions that reuse the remembered
        // one.
        ComposeTextHelper.attach(viewHolder, (EffectBlock) rememberedValue, composer2);
        return viewHolder;
    }

    public static ViewAttachTracker getOrCreate(View view) {
        WeakHashMap weakHashMap = ViewAttachTracker.viewTrackers;
        ViewAttachTracker tracker;
        // Lookup and insertion happen under one lock on the shared map, so concurrent callers for
        // the same View receive the same tracker; the map's weak keys let entries go once their
        // View is collected.
        synchronized (weakHashMap) {
            Object obj = weakHashMap.get(view);
            if (obj == null) {
                obj = new ViewAttachTracker(view);
                weakHashMap.put(view, obj);
            }
            tracker = (ViewAttachTracker) obj;
        }
        return tracker;
    }

    public CallableBuilder buildCallableForParams(ParameterizedDescriptor descriptor, List list) {
        List parameters = descriptor.getParameters();
        // Only the last parameter is checked for reified. If it is reified, types are paired with
        // arguments by zip, which stops at the shorter list. Otherwise the two lists are matched
        // by position.
        TypeParam lastParameter = parameters.isEmpty() ? null : (TypeParam) parameters.get(parameters.size() - 1);
        if (lastParameter != null && lastParameter.isReified()) {
            Iterable parameters2 = descriptor.getParameters();
            ArrayList types = new ArrayList<>(IterableSizes.sizeOrDefault(parameters2, 10));
            for (TypeParam parameter : (Iterable<TypeParam>) parameters2) {
                types.add(parameter.getType());
            }
            // zip stops at the shorter list: three parameter types and two arguments give a
            // two-entry map keyed by type.
            Map map = MapOps.toMap(ListOps.zip(types, list));
            return new MappedCallableBuilder(map, 1);
        }
        return new IndexedLookup((TypeParam[]) parameters.toArray(new TypeParam[0]), (ListEntry[]) list.toArray(new ListEntry[0]), false);
    }

    @Override
    public Object resolve(DependencyScope container) {
        // Builds a provider from the ComponentKey the container holds.
        return new ComponentProvider((ComponentKey) container.get(ComponentKey.class));
    }
}
