/*
 * Adapts the platform WindowInsetsAnimation callback to an InsetsAnimationDispatcher, which
 * receives InterpolatorCompat wrappers in place of platform animation objects. Every callback
 * first goes through getOrCreateAnimation, so prepare, start, progress and end for one platform
 * animation reach the dispatcher with the same cached wrapper until onEnd drops it. onProgress
 * copies each animation's current fraction into its wrapper before dispatching, and insets and
 * bounds are converted between platform and compat types in both directions.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AnimationInsetsCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationDispatcher dispatcher;
    /**
     * Wrapper cache keyed by the platform animation object; an entry lives from the first callback
     * that sees the animation until onEnd removes it.
     */
    public final HashMap animationMap;
    /**
     * Created on the first onProgress, then cleared and refilled on every later frame;
     * unmodifiableAnimations is a read-only view over this same list, so what the dispatcher got
     * last frame changes on the next one.
     */
    public ArrayList animationList;
    public List unmodifiableAnimations;

    public AnimationInsetsCallback(InsetsAnimationDispatcher insetsAnimationDispatcher) {
        super(insetsAnimationDispatcher.dispatchMode);
        this.dispatcher = insetsAnimationDispatcher;
        this.animationMap = new HashMap();
    }

    public final InterpolatorCompat getOrCreateAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        InterpolatorCompat animationCompat = (InterpolatorCompat) this.animationMap.get(windowInsetsAnimation);
        if (animationCompat == null) {
            animationCompat = new InterpolatorCompat(0, null, 0L);
            // The wrapper only gets its platform-backed impl when SDK_INT is 30 or higher.
            if (Build.VERSION.SDK_INT >= 30) {
                animationCompat.impl = new InsetsAnimationCompat(windowInsetsAnimation);
            }
            this.animationMap.put(windowInsetsAnimation, animationCompat);
        }
        return animationCompat;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.dispatcher.onAnimationEnd(getOrCreateAnimation(windowInsetsAnimation));
        // Removed only after dispatching, so the dispatcher still gets the cached wrapper; a later
        // callback for the same animation would create a new one.
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getOrCreateAnimation(windowInsetsAnimation);
        this.dispatcher.onAnimationPrepare();
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.animationList;
        if (arrayList == null) {
            ArrayList arrayList2 = (ArrayList) (this.animationList = new ArrayList(list.size()));
            this.unmodifiableAnimations = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Walks the platform list from its end, so the dispatcher sees the animations in reverse
        // order: platform [a, b, c] arrives as [c, b, a].
        for (int i = list.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(i);
            InterpolatorCompat animationCompat = getOrCreateAnimation(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            animationCompat.impl.setProgress(fraction);
            this.animationList.add(animationCompat);
        }
        WindowInsetsCompat compat = WindowInsetsCompat.toCompat(null, windowInsets);
        List list2 = this.unmodifiableAnimations;
        return this.dispatcher.onAnimationProgress(compat, list2).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InterpolatorCompat animationCompat = getOrCreateAnimation(animation);
        FileRecord pairInsets2 = this.dispatcher.onAnimationStart(animationCompat, new FileRecord(bounds));
        // getClass throws NullPointerException here if the dispatcher returned null instead of a
        // pair.
        pairInsets2.getClass();
        BoundsCompat.prepare();
        return BoundsCompat.create(((Insets2) pairInsets2.first).toPlatform(), ((Insets2) pairInsets2.second).toPlatform());
    }
}
