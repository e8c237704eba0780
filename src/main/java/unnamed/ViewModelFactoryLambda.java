/*
 * Packs fourteen no-argument function bodies into one Function0. switching_field chooses the body,
 * and two untyped captures, first and second, feed it. Seven cases resolve a ViewModel provider
 * factory: they take a store owner from a Lazy and prefer its default factory, else the fragment's
 * own. The others map a captured type's supertypes through a refiner, sync a layout holder with a
 * scope, or build a datastore file path. They can also copy an alias constructor with substituted
 * types, resolve a lookup key, or detach a listener or observer. Captures of the wrong type make
 * invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import tv.quasalia.android.LiveVolumeControllerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

public final class ViewModelFactoryLambda extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int switching_field;
    /**
     * Its type depends on the case: a fragment, captured type, block, context, descriptor, holder,
     * view or registry.
     */
    public final Object first;
    /**
     * A Lazy of the store owner in the factory cases. Elsewhere it is a refiner, layout holder,
     * context provider, constructor descriptor, lookup key, listener or observer.
     */
    public final Object second;

    /**
     * Argument order differs from field order: obj goes to first, obj2 to second, and i picks the
     * case.
     */
    public ViewModelFactoryLambda(Object obj, Object obj2, int i) {
        super(0);
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Used only by the factory cases. It stays null unless the owner supplies a default
        // factory.
        ModelProviderFactory addVar = null;
        switch (this.switching_field) {
            case 0:
                // Reading the Lazy here may create the owner on first use.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                // An owner without a default factory is handled like one whose factory is null.
                HasDefaultViewModelProviderFactory defaultViewModelOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (defaultViewModelOwner != null) {
                    addVar = defaultViewModelOwner.getDefaultViewModelProviderFactory();
                }
                // Falls back to the fragment's own default factory. Cases 1 to 4, 7 and 9 repeat
                // this with a different fragment class in first.
                if (addVar == null) {
                    addVar = ((EventSelectDialogFragment) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 1:
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                if (defaultViewModelOwner2 != null) {
                    addVar = defaultViewModelOwner2.getDefaultViewModelProviderFactory();
                }
                if (addVar == null) {
                    addVar = ((LiveVolumeControllerFragment) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 2:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                if (defaultViewModelOwner3 != null) {
                    addVar = defaultViewModelOwner3.getDefaultViewModelProviderFactory();
                }
                if (addVar == null) {
                    addVar = ((LiveappUserDialogFragment) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 3:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner4 : null;
                if (defaultViewModelOwner4 != null) {
                    addVar = defaultViewModelOwner4.getDefaultViewModelProviderFactory();
                }
                if (addVar == null) {
                    addVar = ((FullScreenWebFragment) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 4:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner5 : null;
                if (defaultViewModelOwner5 != null) {
                    addVar = defaultViewModelOwner5.getDefaultViewModelProviderFactory();
                }
                if (addVar == null) {
                    addVar = ((LivegameFragment2) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 5:
                CapturedType capturedType = (CapturedType) this.first;
                // A null supertype list becomes an empty one, so the result is then an empty list,
                // never null.
                Iterable iterable = (List) capturedType.supertypes.getValue();
                if (iterable == null) {
                    iterable = EmptyListHolder.INSTANCE;
                }
                TypeRefiner refiner = (TypeRefiner) this.second;
                // Each supertype is resolved with the refiner, keeping the list order.
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((PendingResult) it.next()).resolve(refiner));
                }
                return arrayList;
            case 6:
                // Runs the block against the shared scope first, so the creator and enabled flag
                // read below are the values the block left there.
                Function1 block = (Function1) this.first;
                DensityWithConverter scope = LayoutNodeHolder.sharedScope;
                block.invoke(scope);
                LayoutNodeHolder layoutNodeHolder = (LayoutNodeHolder) this.second;
                ActionCreator actionCreator = scope.creator;
                boolean creatorChanged = layoutNodeHolder.lastCreator != actionCreator;
                boolean lastEnabled = layoutNodeHolder.lastEnabled;
                boolean enabled = scope.enabled;
                boolean enabledChanged = lastEnabled != enabled;
                // The holder's stored values are updated only when something changed.
                if (creatorChanged || enabledChanged) {
                    layoutNodeHolder.lastCreator = actionCreator;
                    layoutNodeHolder.lastEnabled = enabled;
                    // Invalidation needs an earlier run plus either an enabled change or a new
                    // creator while enabled. Example: a later run that only swaps the creator
                    // while disabled just records it.
                    if (layoutNodeHolder.initialized && (enabledChanged || (enabled && creatorChanged))) {
                        layoutNodeHolder.node.invalidate();
                    }
                }
                // Set after the check, so the first run only records state and never invalidates.
                layoutNodeHolder.initialized = true;
                // The instance is rebuilt on every run, changed or not, from the scope's size,
                // direction and density.
                scope.instance = scope.creator.instantiate(scope.size, scope.direction, scope.density);
                return Unit.INSTANCE;
            case 7:
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner6 : null;
                if (defaultViewModelOwner6 != null) {
                    addVar = defaultViewModelOwner6.getDefaultViewModelProviderFactory();
                }
                if (addVar == null) {
                    addVar = ((AdDialogFragment) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 8:
                // Example: fileName "settings" gives the app files dir plus
                // "datastore/settings.preferences_pb".
                Context context = (Context) this.first;
                String str = ((LazyContextProvider) this.second).fileName;
                String name = str.concat(".preferences_pb");
                File filesDir = context.getApplicationContext().getFilesDir();
                return new File(filesDir, "datastore/".concat(name));
            case 9:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner7 : null;
                if (defaultViewModelOwner7 != null) {
                    addVar = defaultViewModelOwner7.getDefaultViewModelProviderFactory();
                }
                if (addVar == null) {
                    addVar = ((LivePromoteFragment) this.first).getDefaultViewModelProviderFactory();
                }
                return addVar;
            case 10:
                // Copies the constructor as seen through the alias, reusing the descriptor's
                // storage and the alias's source element.
                AliasConstructorDescriptor descriptor = (AliasConstructorDescriptor) this.first;
                AliasDescriptor alias = descriptor.alias;
                ConstructorDescriptor constructor = (ConstructorDescriptor) this.second;
                AnnotationSet annotations = constructor.getAnnotations();
                int kind = constructor.getKind();
                // A kind of 0 ends the call with a NullPointerException before any copy is made.
                if (kind == 0) {
                    throw null;
                }
                SourceElement source = ((DeclarationBase) alias).source();
                FunctionDescriptorBase copy = new AliasConstructorDescriptor(descriptor.storage, descriptor.alias, constructor, descriptor, annotations, kind, source);
                TypeSubstitutor substitutor;
                // Without a target type, or when no substitutor can be created, the case returns
                // null instead of the copy.
                if (alias.targetType() == null) {
                    substitutor = null;
                } else {
                    substitutor = TypeSubstitutor.create(alias.substitutionType());
                }
                if (substitutor == null) {
                    return null;
                }
                // The receiver and each extra parameter are substituted with the same substitutor.
                // A missing receiver stays null.
                ParameterDescriptor receiver = constructor.receiverParameter;
                ParameterDescriptor substitutedReceiver = receiver != null ? receiver.substitute(substitutor) : null;
                Iterable parameters = constructor.extraParameters();
                ArrayList substitutedParameters = new ArrayList(CollectionSizes.collectionSizeOrDefault(parameters, 10));
                for (ParameterDescriptor parameter : (Iterable<ParameterDescriptor>) parameters) {
                    substitutedParameters.add(parameter.substitute(substitutor));
                }
                copy.initialize(null, substitutedReceiver, substitutedParameters, alias.declaredParameters(), descriptor.parameters(), descriptor.type, 1, alias.visibility);
                return copy;
            case 11:
                // pair.first supplies the resolver and pair.second the scope; the key comes from
                // second.
                ComponentPair pair = ((ComponentHolder) this.first).components;
                return ((Config2) pair.first).resolver.resolve((LookupKey) this.second, (LookupScope) pair.second);
            // Detaches the listener in second from the view in first and returns Unit.
            case 12:
                ((AttachableView) this.first).removeOnAttachStateChangeListener((AttachListener) this.second);
                return Unit.INSTANCE;
            // Any switching_field value without its own case lands here, not only 13. It removes
            // the observer in second from the registry in first.
            default:
                ((ObserverRegistry) this.first).remove((RegistryObserver) this.second);
                return Unit.INSTANCE;
        }
    }
}
