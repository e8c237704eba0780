/*
 * Wraps the listeners of views under a root view with tracking listeners, following event rules
 * parsed from a JSON array fetched for the Facebook application id. The constructor keeps the root
 * weakly and posts itself to the handler after 200 ms. run then parses the rules into
 * quadVertices, registers for global layout and scroll changes and calls checkViews, which each
 * later layout or scroll repeats. checkViews matches each rule's path under the root and passes
 * the matched views to trackTouch, trackClick or trackItemClick. The shared trackedViews set
 * records handled view keys so a view is processed once.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attaches click, item click and touch listeners to the views under a root view that match the configured event rules.
 */
public final class ViewImpressionTracker implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, Runnable {
    /**
     * Parsed event rules; null until run succeeds, and checkViews does nothing while it is null.
     */
    public ArrayList quadVertices;
    /**
     * Held weakly so the tracker does not keep the view tree alive; once the view is collected,
     * checkViews stops matching.
     */
    public final WeakReference rootView;
    /**
     * Supplied by the caller and shared with it; holds the view map keys already processed.
     */
    public final HashSet trackedViews;
    /**
     * Compared against each rule's activity name to decide whether the rule applies here.
     */
    public final String screenName;

    /**
     * Both getClass calls throw NullPointerException for a null handler or set before anything is
     * stored.
     */
    public ViewImpressionTracker(View rootFragment, Handler mainThreadHandler, HashSet trackedViews, String screenName) {
        mainThreadHandler.getClass();
        trackedViews.getClass();
        this.rootView = new WeakReference<>(rootFragment);
        this.trackedViews = trackedViews;
        this.screenName = screenName;
        // The first run happens 200 ms after construction, on the handler's thread.
        mainThreadHandler.postDelayed(this, 200L);
    }

    /**
     * Wraps a view's click listener once, keeping the previous listener inside the wrapper so it
     * still receives the click.
     */
    public final void trackClick(ResultHandler targetNode, View rootView, EventRule quads) {
        View targetView = targetNode.getView();
        if (targetView != null) {
            String viewKey = targetNode.viewMapKey;
            View.OnClickListener existing = ViewTreeHelper.getClickListener(targetView);
            // A view whose listener is already an attached tracking wrapper is skipped, even if
            // its key is not yet recorded.
            int attached = existing instanceof TrackingClickListener && ((TrackingClickListener)existing).attached ? 1 : 0;

            HashSet viewSet = this.trackedViews;
            if (!viewSet.contains(viewKey) && attached == 0) {
                // While the listener type is disabled, or if building it throws, no listener is
                // set, but the key is still recorded below, so the view is not retried.
                boolean disabled = ConfigParserCache.disabledObjects.contains(UnityHub.class);
                TrackingClickListener listener = null;
                if (!disabled) {
                    try {
                        TrackingClickListener created = new TrackingClickListener();
                        created.rule = quads;
                        created.hostView = new WeakReference<>(targetView);
                        created.rootView = new WeakReference<>(rootView);
                        created.existingListener = ViewTreeHelper.getClickListener(targetView);
                        created.attached = true;
                        listener = created;
                    } catch (Throwable e) {
                        ConfigParserCache.handleThrowable(UnityHub.class, e);
                    }
                }

                if (listener != null) targetView.setOnClickListener(listener);
                viewSet.add(viewKey);
            }
        }

    }

    /**
     * The same wrapping for item clicks; the view is cast to AdapterView, which checkViews only
     * does for ListView instances.
     */
    public final void trackItemClick(ResultHandler targetNode, View rootView, EventRule quads) {
        AdapterView targetView = (AdapterView)targetNode.getView();
        if (targetView != null) {
            String viewKey = targetNode.viewMapKey;
            AdapterView.OnItemClickListener existing = targetView.getOnItemClickListener();
            int attached = existing instanceof TrackingItemClickListener && ((TrackingItemClickListener)existing).attached ? 1 : 0;

            HashSet viewSet = this.trackedViews;
            if (!viewSet.contains(viewKey) && attached == 0) {
                boolean disabled = ConfigParserCache.disabledObjects.contains(UnityHub.class);
                TrackingItemClickListener listener = null;
                if (!disabled) {
                    try {
                        TrackingItemClickListener created = new TrackingItemClickListener();
                        created.rule = quads;
                        created.hostView = new WeakReference<>(targetView);
                        created.rootView = new WeakReference<>(rootView);
                        created.existingListener = targetView.getOnItemClickListener();
                        created.attached = true;
                        listener = created;
                    } catch (Throwable e) {
                        ConfigParserCache.handleThrowable(UnityHub.class, e);
                    }
                }

                if (listener != null) targetView.setOnItemClickListener(listener);
                viewSet.add(viewKey);
            }
        }

    }

    /**
     * Wraps a view's touch listener; unlike the other two, the disabled check and error reporting
     * use DialogShape.
     */
    public final void trackTouch(ResultHandler targetNode, View rootView, EventRule quads) {
        View targetView = targetNode.getView();
        if (targetView != null) {
            String viewKey = targetNode.viewMapKey;
            View.OnTouchListener existing = ViewTreeHelper.getTouchListener(targetView);
            int attached = existing instanceof TouchableWrapper && ((TouchableWrapper)existing).attached ? 1 : 0;

            HashSet viewSet = this.trackedViews;
            if (!viewSet.contains(viewKey) && attached == 0) {
                boolean disabled = ConfigParserCache.disabledObjects.contains(DialogShape.class);
                TouchableWrapper listener = null;
                if (!disabled) {
                    try {
                        listener = new TouchableWrapper(quads, rootView, targetView);
                    } catch (Throwable e) {
                        ConfigParserCache.handleThrowable(DialogShape.class, e);
                    }
                }

                if (listener != null) targetView.setOnTouchListener(listener);
                viewSet.add(viewKey);
            }
        }

    }

    /**
     * For each rule whose screen matches, finds the views along its path under the root and wraps
     * them by kind.
     */
    public final void checkViews() {
        ArrayList rules = this.quadVertices;
        if (rules != null) {
            Reference rootRef = this.rootView;
            if (rootRef.get() != null) {
                int last = rules.size() - 1;
                if (last >= 0) {
                    int index = 0;

                    while (true) {
                        int next = index + 1;
                        EventRule quads = (EventRule)rules.get(index);
                        // The root is read again for every rule, so once it is collected mid-loop
                        // the remaining rules are skipped.
                        View decorView = (View)rootRef.get();
                        if (quads != null) {
                            String cachedStr = quads.activityName;
                            if (decorView != null) {
                                // A rule with an empty activity name applies on every screen.
                                boolean anyScreen = cachedStr.length() == 0;
                                String screen = this.screenName;
                                if (anyScreen || cachedStr.equals(screen)) {
                                    List path = Collections.unmodifiableList(quads.path);
                                    path.getClass();
                                    // Rules with paths longer than 25 steps are skipped
                                    if (path.size() <= 25) {
                                        ArrayList<ResultHandler> matches = (ArrayList<ResultHandler>)ViewPathMatcher.findViewsByPath(decorView, path, 0, -1, screen);
                                        Iterator matchIterator = matches.iterator();

                                        while(matchIterator.hasNext()) {
                                            ResultHandler targetNode = (ResultHandler)matchIterator.next();

                                            // Each matched view is handled in its own try, so a
                                            // failure on one view does not stop the others.
                                            try {
                                                View targetView = targetNode.getView();
                                                if (targetView != null) {
                                                    View reactRoot = ViewTreeHelper.findReactRoot(targetView);
                                                    // React Native buttons get touch tracking; any other
                                                    // class in the com.facebook.react package is left
                                                    // alone.
                                                    if (reactRoot != null && ViewTreeHelper.INSTANCE.isReactButton(targetView, reactRoot)) {
                                                        this.trackTouch(targetNode, decorView, quads);
                                                    } else if (!StringPrefixKt.startsWith(targetView.getClass().getName(), "com.facebook.react", false)) {
                                                        // Non-adapter views get click tracking, ListViews
                                                        // get item click tracking, and other AdapterViews
                                                        // are skipped.
                                                        if (!(targetView instanceof AdapterView)) {
                                                            this.trackClick(targetNode, decorView, quads);
                                                        } else if (targetView instanceof ListView) {
                                                            this.trackItemClick(targetNode, decorView, quads);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                ConfigParserCache.disabledObjects.contains(ViewMatchRegistry.class);
                                                com.facebook.q sdk = com.facebook.q.a;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // With 3 rules, last is 2, so indices 0, 1 and 2 are visited before
                        // returning.
                        if (next > last) {
                            return;
                        }

                        index = next;
                    }
                }
            }
        }

    }

    /**
     * Re-checking on each layout picks up views that are added after the first pass.
     */
    @Override
    public void onGlobalLayout() {
        this.checkViews();
    }

    /**
     * Scrolling can bring new list rows into view, so the rules are applied again.
     */
    @Override
    public void onScrollChanged() {
        this.checkViews();
    }

    /**
     * Does nothing while this tracker is disabled; any failure is passed to handleThrowable
     * instead of propagating to the handler.
     */
    @Override
    public void run() {
        Set disabled = ConfigParserCache.disabledObjects;
        if (!disabled.contains(this)) {
            try {
                if (!disabled.contains(this)) {
                    try {
                        com.facebook.internal.w settings = com.facebook.internal.z.b(com.facebook.FacebookSdk.getApplicationId());
                        // Rules are loaded only when settings exist for the application id and
                        // their g flag is true; otherwise quadVertices stays unchanged and no
                        // listeners are registered.
                        if (settings != null && settings.g) {
                            JSONArray jsArray = settings.h;
                            ArrayList arrList = new ArrayList();
                            if (jsArray != null) {
                                try {
                                    int length = jsArray.length();
                                    if (length > 0) {
                                        int i = 0;

                                        while(true) {
                                            int next = i + 1;
                                            JSONObject item = jsArray.getJSONObject(i);
                                            item.getClass();
                                            arrList.add(EventRuleParser.parse(item));
                                            // With a length of 3, entries 0, 1 and 2 are parsed
                                            // before the loop exits.
                                            if (next >= length) {
                                                break;
                                            }

                                            i = next;
                                        }
                                    }
                                } catch (JSONException | IllegalArgumentException e) {
                                    // Rules parsed before the malformed entry are kept
                                }
                            }

                            // Replaces any earlier rules, even with an empty list when the array
                            // was absent or its first entry failed.
                            this.quadVertices = arrList;
                            View root = (View)this.rootView.get();
                            if (root != null) {
                                ViewTreeObserver mView = root.getViewTreeObserver();
                                // The observer listeners are added only while the observer is
                                // alive, but checkViews still runs once either way.
                                if (mView.isAlive()) {
                                    mView.addOnGlobalLayoutListener(this);
                                    mView.addOnScrollChangedListener(this);
                                }

                                this.checkViews();
                            }
                        }
                    } catch (Throwable e) {
                        ConfigParserCache.handleThrowable(this, e);
                    }
                }
            } catch (Throwable e) {
                ConfigParserCache.handleThrowable(this, e);
                return;
            }
        }

    }
}
