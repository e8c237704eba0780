/*
 * Five Object fields are shared among unrelated jobs: lazy ViewModel creation, a locked state
 * update that notifies handlers, posting results to the main thread, and a static weak-listener
 * registration. Each method casts the fields to the types it needs, so an instance must be built
 * or filled to match the methods called on it. The KClass constructor serves getValue. The first
 * constructor puts a main-looper Handler into handler, which postResult posts to and update locks
 * on.
 */
package unnamed;

import androidx.constraintlayout.widget.SharedValues;
import kotlin.reflect.KClass;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

public final class LazyViewModelProvider2 implements Lazy {

    public Object ownerProducer;
    public Object factoryProducer;
    public Object extrasProducer;

    public Object cachedViewModel;
    public Object handler;

    public LazyViewModelProvider2(MediaPeriodQueueTracker ownerProducer, Producer factoryProducer, ConnectionCallback extrasProducer, ConnectionCallback cachedViewModel) {
        super();
        this.handler = new Handler(Looper.getMainLooper());
        this.ownerProducer = ownerProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
        this.cachedViewModel = cachedViewModel;
    }


    public LazyViewModelProvider2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super();
        // Calling getClass() on a null parameter throws NullPointerException, so a null class is
        // rejected up front.
        viewModelClass.getClass();

        this.handler = viewModelClass;
        this.ownerProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }


    /**
     * Leaves every field null; the fields are public and must be set before any method uses them.
     */
    public LazyViewModelProvider2() {
        super();
    }

    /**
     * Keys the set by key.id and creates it on first use. Each call adds a weak reference to a new
     * UserProfileIntents, so repeated calls add further entries.
     */
    public static void registerWeakListener(final ListenerKey key) {
        final SharedValues sharedValues = ConstraintLayout.getSharedValues();
        final int id = key.id;
        final UserProfileIntents userProfileIntents = new UserProfileIntents();
        final HashMap map = sharedValues.map;
        HashSet set = (HashSet) map.get(id);
        if (set == null) {
            set = new HashSet<>();
            map.put(id, set);
        }
        set.add(new WeakReference<>(userProfileIntents));
    }

    public void update(final Transformer transformer) {
        StateSnapshot state;
        StateSnapshot latest;
        ArrayList lstHandler;

        // The transform, the swap and both registry calls all run under one lock, so concurrent
        // updates apply one after another and each sees the previous result.
        synchronized (this.handler) {
            state = (StateSnapshot) this.ownerProducer;
            latest = (StateSnapshot) transformer.transform(state);
            this.ownerProducer = latest;
            ((Registry) this.factoryProducer).references.add(new WeakReference(latest));
            final Registry registry = (Registry) this.extrasProducer;
            registry.getClass();
            lstHandler = new ArrayList<>();
            registry.collect(lstHandler);
        }

        // Versions are compared by reference, and handlers run outside the lock; an unchanged or
        // null new version skips notification.
        final StateVersion previousVersion = state.version;
        final StateVersion latestVersion = latest.version;
        if (previousVersion != latestVersion && latestVersion != null) {
            final Iterator iterator = lstHandler.iterator();
            if (iterator.hasNext()) {
                throw FragmentEffectUtils.createCastExceptionFromIterator(iterator);
            }
            // Each handler in the snapshot receives the new state.
            for (EventHandler action : (ArrayList<EventHandler>) ((TypedHolder2) ((ConnectionCallback) this.cachedViewModel).first).snapshot()) {
                action.handle(latest);
            }
        }
    }

    public void postResult(final RequestKey requestKey, final int code, final ErrorPayload errorPayload) {
        ((Handler) this.handler).post(new PostResultRunnable(this, requestKey, code, errorPayload, 5));
    }

    @Override
    public Object getValue() {
        final BaseViewModel cached = (BaseViewModel) this.cachedViewModel;
        if (cached == null) {
            final ViewModelStore vms = (ViewModelStore) ((Function0) this.ownerProducer).invoke();
            final ViewModelProvider.Factory ff = (ViewModelProvider.Factory) ((Function0) this.factoryProducer).invoke();
            final CreationExtras exs = (CreationExtras) ((Function0) this.extrasProducer).invoke();
            vms.getClass();
            ff.getClass();
            exs.getClass();
            final AsyncResultFetcher provider = new AsyncResultFetcher(vms, ff, exs);

            final KClass viewModelClass = (KClass) this.handler;
            viewModelClass.getClass();
            // Local and anonymous classes have no name to build the key from
            final String qualifiedName = viewModelClass.getQualifiedName();
            if (qualifiedName != null) {
                return this.cachedViewModel = provider.create(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            }

            // Reached for classes without a qualified name; the null return follows only if this
            // call returns normally.
            ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return cached;
    }
}
