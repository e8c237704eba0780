/*
 * A modifier node that hands drawing to a cache draw node and keeps two animation runners.
 * fixedCache starts from a scale value, and sizeCache starts from a color picked by the active and
 * doubled flags. Attaching launches a coroutine, stores its job, and builds sizeCache once, from
 * config or from theme-derived default colors. collectItems clears doubled and collects the repo's
 * flow into a new list.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ThumbnailLoaderNode extends DelegatingNodeHolder implements MeasureModifier {
    public ContentParams repo;
    public boolean isActive;
    public boolean doubled;
    public ToggleColors config;
    public ActionCreator options;
    public Job loadJob;
    public final AnimationRunner fixedCache;
    public AnimationRunner sizeCache;
    public float startScale;
    public float endScale;
    public final CacheDrawNode pipeline;

    public ThumbnailLoaderNode(boolean active, ContentParams repo, ToggleColors widthModifier, ActionCreator fixedMinusSizeCache) {
        float f;
        this.isActive = active;
        this.repo = repo;
        this.startScale = 2.0f;
        this.endScale = 1.0f;
        this.config = widthModifier;
        this.options = fixedMinusSizeCache;
        // doubled has not been assigned yet and is false, so f is 1.0f here whatever active is.
        f = (this.doubled && active) ? 2.0f : 1.0f;
        this.fixedCache = new AnimationRunner(new DpValue(f), BroadcastDispatcher.dpConverter, null, 12);
        NonNullObserver lambda = new NonNullObserver(this, 18);
        DrawCacheScope scope = new DrawCacheScope();
        this.pipeline = new CacheDrawNode(scope, lambda);
        delegate(pipeline);
    }

    public static final Object collectItems(ThumbnailLoaderNode node, ContinuationImpl continuationimpl) {
        node.doubled = false;
        ArrayList list = new ArrayList();
        ((Producer) node.repo).flow.collect(new MixedFlowCollector(list, node, 10), continuationimpl);
        // After starting collection it always returns the suspended marker, whatever collect
        // returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final boolean isClipped() {
        return false;
    }

    @Override
    public final void onAttachContent() {
        Job job = ViewUtils2.startCoroutineWithDefaults(getCoroutineScope(), null, null, new DelayedUpdateCoroutine(this, null, 2), 3);
        // Each attach replaces loadJob with the job it just started.
        this.loadJob = job;

        // sizeCache is built only once, so later attaches keep its first color even if active or
        // doubled has changed.
        if (this.sizeCache == null) {
            ToggleColors widthModifier = this.config;
            if (widthModifier == null) {
                // A null config falls back to defaults built from the current theme colors and
                // content colors.
                widthModifier = DefaultMarker.defaultColors(
                    (ThemeColor) BitmapUtils2.currentValueOf(this, ThemeColors.local),
                    (SelectionColors) BitmapUtils2.currentValueOf(this, LocalContentColor.local)
                );
            }
            // disabled, highlighted or normal color depending on the current state
            long color = !this.isActive ? widthModifier.disabledColor : (this.doubled ? widthModifier.highlightColor : widthModifier.normalColor);
            this.sizeCache = new AnimationRunner(new ColorValue(color), new VectorConverter(ColorVectorMapper.INSTANCE, new Predicate(ColorValue.colorSpaceOf(color), 19)), null, 12);
        }
    }

    public final void launchPreloads() {
        // Starts coroutine variants 0 and 1 and keeps neither job; variant 2 is the one started on
        // attach.
        ViewUtils2.startCoroutineWithDefaults(getCoroutineScope(), null, null, new DelayedUpdateCoroutine(this, null, 0), 3);
        ViewUtils2.startCoroutineWithDefaults(getCoroutineScope(), null, null, new DelayedUpdateCoroutine(this, null, 1), 3);
    }
}
