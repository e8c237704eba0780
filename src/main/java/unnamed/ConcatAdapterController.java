/*
 * Holds the state of two separate jobs, chosen by constructor: picking proxies for a connection
 * address, and bookkeeping for an adapter built from a list of child wrappers. The proxy
 * constructor fills proxies with the selected list and resets index to 0, and hasPendingItems
 * reads proxies, index and pendingWrappers. The adapter methods cast wrappers to an ArrayList of
 * AdapterWrapper, wrapperLookup to an IdentityHashMap and proxies to an AnimatedImageState, which
 * are the types the MergedAdapter constructor stores. Positions are resolved by walking wrappers
 * in list order and summing each itemCount.
 */
package unnamed;

import android.util.SparseArray;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public final class ConcatAdapterController {
    /**
     * In the proxy constructor this is the next position in proxies and starts at 0; the
     * MergedAdapter constructor sets it to 1.
     */
    public int index;
    public final Object adapter;
    public final Object viewTypeStorage;
    public final Object pendingWrappers;
    public final Object wrappers;
    public final Object wrapperLookup;
    /**
     * Holds either the selected proxy list or a reusable AnimatedImageState lookup result,
     * depending on the constructor.
     */
    public Object proxies;
    public Object stableIds;

    public ConcatAdapterController(ConnectionAddress address, RankingListener viewTypeStorage, NetworkCall call, ConnectionEventListener eventListener) {
        // Calling getClass() on each argument throws NullPointerException for a null argument
        // before any field is set.
        viewTypeStorage.getClass();
        eventListener.getClass();
        this.adapter = address;
        this.viewTypeStorage = viewTypeStorage;
        this.wrappers = call;
        this.wrapperLookup = eventListener;
        // Both fields start as the shared EMPTY list; proxies is replaced below once selection
        // finishes.
        this.stableIds = this.proxies = EmptyLists.EMPTY;
        this.pendingWrappers = new ArrayList<>();
        ApiRequest request = address.url;
        eventListener.proxySelectStart(call, request);
        URI uri = request.toUri();
        List list;
        // A URI without a host gets a single direct NO_PROXY entry instead of asking the selector.
        if (uri.getHost() == null) {
            list = HexDigits.listOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> select = address.proxySelector.select(uri);
            // A null or empty answer from the selector also falls back to NO_PROXY, so proxies is
            // never empty and hasPendingItems is true right after construction (0 < 1).
            if (select != null && !select.isEmpty()) {
                list = HexDigits.toList(select);
            } else {
                list = HexDigits.listOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.proxies = list;
        this.index = 0;
        // The end event reports the final list, including a NO_PROXY fallback.
        eventListener.proxySelectEnd(call, request, list);
    }

    /**
     * The first wrapper whose adapter says PREVENT, or PREVENT_WHEN_EMPTY while its itemCount is
     * 0, makes the whole adapter PREVENT; with no such wrapper, including an empty list, the
     * result is ALLOW.
     */
    public void updateStateRestorationPolicy() {
        BackNavigationPolicy policy;
        Iterator it = ((ArrayList) this.wrappers).iterator();
        while (true) {
            if (!it.hasNext()) {
                policy = BackNavigationPolicy.ALLOW;
                break;
            } else {
                AdapterWrapper wrapper = (AdapterWrapper) it.next();
                BackNavigationPolicy stateRestorationPolicy = wrapper.adapter.getStateRestorationPolicy();
                BackNavigationPolicy prevent = BackNavigationPolicy.PREVENT;
                if (stateRestorationPolicy == prevent || (stateRestorationPolicy == BackNavigationPolicy.PREVENT_WHEN_EMPTY && wrapper.itemCount == 0)) {
                    policy = prevent;
                    break;
                }
            }
        }
        // applyStateRestorationPolicy is called only when the computed policy differs from the
        // current one.
        if (policy != ((MergedAdapter) this.adapter).getStateRestorationPolicy()) {
            ((MergedAdapter) this.adapter).applyStateRestorationPolicy(policy);
        }
    }

    /**
     * Sums the itemCount of every wrapper before target, compared by identity. With counts 3, 5
     * and 2 and the third wrapper as target, the result is 8. If target is not in the list, the
     * total of all counts is returned.
     */
    public int findPositionOffset(AdapterWrapper target) {
        ArrayList list = (ArrayList) this.wrappers;
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdapterWrapper wrapper = (AdapterWrapper) it.next();
            if (wrapper == target) {
                break;
            }
            i += wrapper.itemCount;
        }
        return i;
    }

    /**
     * Maps a global position to a wrapper and a local position, stored in images and periodMs of
     * the returned state. With counts 3 and 5, position 4 skips the first wrapper (4 becomes 1)
     * and lands in the second at local position 1.
     */
    public AnimatedImageState findWrapperAndPosition(int i) {
        AnimatedImageState state = (AnimatedImageState) this.proxies;
        // The cached state is handed out and marked through repeated; while that mark is set, each
        // call builds a fresh AnimatedImageState so a held result is not overwritten.
        if (state.repeated) {
            state = new AnimatedImageState(2);
        } else {
            state.repeated = true;
        }
        Iterator it = ((ArrayList) this.wrappers).iterator();
        int i2 = i;
        while (it.hasNext()) {
            AdapterWrapper wrapper = (AdapterWrapper) it.next();
            int count = wrapper.itemCount;
            if (count > i2) {
                state.images = wrapper;
                state.periodMs = i2;
                break;
            }
            i2 -= count;
        }
        // When images is still null, an error is raised through Logger4.throwIllegalArgument and
        // null is returned after it.
        if (((AdapterWrapper) state.images) != null) {
            return state;
        }
        Logger4.throwIllegalArgument(StringConcat.concatStringAndInt(i, "Cannot find wrapper for "));
        return null;
    }

    /**
     * Looks holder up by identity in wrapperLookup; an unknown holder raises an error through
     * InterceptorLogger.throwWithDetails, and null is returned after it.
     */
    public AdapterWrapper findWrapper(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        AdapterWrapper wrapper = (AdapterWrapper) ((IdentityHashMap) this.wrapperLookup).get(holder);
        if (wrapper != null) {
            return wrapper;
        }
        InterceptorLogger.throwWithDetails("Cannot find wrapper for ", holder, ", seems like it is not bound by this adapter: ", this);
        return null;
    }

    /**
     * True while proxies remain at or past index, or while any pendingWrappers are queued.
     */
    public boolean hasPendingItems() {
        return this.index < ((List) this.proxies).size() || !((ArrayList) this.pendingWrappers).isEmpty();
    }

    /**
     * Stores every argument as given, with no checks.
     */
    public ConcatAdapterController(int index, ControllerOwner owner, ImageResource image, ConfigHolder6 mobManager, AnimatedImageState state, TypedHolder2 trackSelection, ObjectCountCircleConfig replay, FileRecord language) {
        this.index = index;
        this.adapter = owner;
        this.viewTypeStorage = image;
        this.pendingWrappers = mobManager;
        this.wrappers = state;
        this.wrapperLookup = trackSelection;
        this.proxies = replay;
        this.stableIds = language;
    }

    /**
     * Starts with an empty wrapper list and identity map, a reusable lookup state in proxies, and
     * a view type registry with an empty SparseArray and count 0.
     */
    public ConcatAdapterController(MergedAdapter mergedAdapter) {
        this.pendingWrappers = new ArrayList<>();
        this.wrapperLookup = new IdentityHashMap<>();
        this.wrappers = new ArrayList<>();
        this.proxies = new AnimatedImageState(2);
        this.adapter = mergedAdapter;
        ViewTypeRegistry registry = new ViewTypeRegistry();
        registry.types = new SparseArray<>();
        registry.count = 0;
        this.viewTypeStorage = registry;
        this.index = 1;
        this.stableIds = new WebViewDelegate();
    }
}
