/*
 * Serves a member scope for one package fragment. Functions, properties and type aliases come from
 * the package data passed to the base class, while classes come from the class providers on the
 * context components. Listing descriptors puts every provider's classes for the fragment ahead of
 * the descriptors the base computes. Class checks look at the known class names before asking
 * providers, and classifier lookups are recorded in the lookup tracker before they are delegated.
 * The construction context is built in a static helper because it must be ready before the super
 * constructor call.
 */
package unnamed;

import kotlin.collections.EmptySet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ScopedDescriptorScope extends MemberScopeBase {
    public final String debugName;
    public final ResultHolder module;
    public final ItemKey packageFragment;

    @Override  // MemberScopeBase
    public Collection getDescriptors(KindFilter kinds, NameFilter nameFilter) {
        // getClass() throws NullPointerException for a null argument; the same check guards the
        // other parameters below.
        kinds.getClass();
        // Base descriptors are computed first but appended after the provider classes in the
        // returned list.
        List submodules = this.computeDescriptors(kinds, nameFilter);
        Iterator iterator = ((Config2) context.components).classProviders.iterator();
        ArrayList result = new ArrayList();
        while (iterator.hasNext()) {
            // Each provider adds all the classes it holds for this fragment, in the order the
            // providers are iterated.
            Iterable classes = (Iterable) ((ClassProvider) iterator.next()).getAllClasses(this.packageFragment);
            CollectionHelpers.addAll(classes, ((Collection) result));
        }
        return ListHelpers.plus(((Collection) result), ((Collection) submodules));
    }

    @Override  // MemberScopeBase
    public Classifier getClassifier(SymbolName name, int index) {
        name.getClass();
        // An index of 0 is rejected: throw null raises a NullPointerException.
        if (index == 0) {
            throw null;
        }
        // The lookup is recorded before resolution, so it is tracked whatever the base lookup
        // returns.
        SmsStatusDialogHelper.recordLookup(((Config2) context.components).lookupTracker, index, module, name);
        return super.getClassifier(name, index);
    }

    @Override  // MemberScopeBase
    public void addEnumEntries(ArrayList result, NameFilter nameFilter) {
    }

    @Override  // MemberScopeBase
    public ClassIdOwner createClassId(SymbolName name) {
        name.getClass();
        // Pairs this scope's package fragment key with the given name.
        return new ClassIdOwner(this.packageFragment, name);
    }

    /**
     * The three non-declared name sets are all empty for this scope.
     */
    @Override  // MemberScopeBase
    public Set getNonDeclaredFunctionNames() {
        return EmptySet.INSTANCE;
    }

    @Override  // MemberScopeBase
    public Set getNonDeclaredVariableNames() {
        return EmptySet.INSTANCE;
    }

    @Override  // MemberScopeBase
    public Set getNonDeclaredClassifierNames() {
        return EmptySet.INSTANCE;
    }

    @Override  // MemberScopeBase
    public boolean hasClass(SymbolName name) {
        name.getClass();
        // A name already among the known class names answers true without asking any provider.
        if (!this.getClassNames().contains(name)) {
            Iterable providers = ((Config2) context.components).classProviders;
            // The isEmpty test skips iteration for an empty collection; an iterable that is not a
            // collection is always iterated.
            if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                Iterator iterator = providers.iterator();
                while (iterator.hasNext()) {
                    if (((ClassProvider) iterator.next()).canCreate(this.packageFragment, name)) {
                        return true;
                    }
                }
            }
            // Reached when no provider can create the class, including when there are no
            // providers.
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return this.debugName;
    }

    public ScopedDescriptorScope(ResultHolder module, PackageData trackGroups, StringResolver additionalClassPartsProvider, VersionInfo packageFqName, SourceInfo sourceElement, Config2 containerDescriptor, String debugName, Invokable callback) {
        // The package data's functions, properties and type aliases must be non-null;
        // requireNonNull throws before any field is set.
        super(createScopeContext(module, trackGroups, additionalClassPartsProvider, packageFqName, sourceElement, containerDescriptor), Objects.requireNonNull(trackGroups.functions), Objects.requireNonNull(trackGroups.properties), Objects.requireNonNull(trackGroups.typeAliases), callback);
        this.module = module;
        this.debugName = debugName;
        // The cast requires the module to be a ModuleHolder; any other ResultHolder makes it throw
        // ClassCastException.
        this.packageFragment = ((ModuleHolder) module).itemKey;
    }

    private static ScopeContext createScopeContext(ResultHolder module, PackageData trackGroups, StringResolver additionalClassPartsProvider, VersionInfo packageFqName, SourceInfo sourceElement, Config2 containerDescriptor) {
        trackGroups.getClass();
        additionalClassPartsProvider.getClass();
        packageFqName.getClass();
        containerDescriptor.getClass();
        // The type table must be non-null and is wrapped before the context is built.
        WebViewDelegate typeTable = new WebViewDelegate(Objects.requireNonNull(trackGroups.typeTable));
        RequirementTable emptyTable = RequirementTable.EMPTY;
        RequirementTableData versionData = trackGroups.versionTable;
        versionData.getClass();
        // The version table is null-checked and then copied into an immutable requirement table.
        RequirementTable requirementTable = LiveRoomUtils.copyToImmutableList(versionData);
        // Argument order matters: container descriptor, additional class parts provider, module,
        // type table, requirement table, package name and source element, followed by null and an
        // empty list for the last two.
        return new ScopeContext(containerDescriptor, additionalClassPartsProvider, module, typeTable, requirementTable, packageFqName, sourceElement, null, EmptyListInstance.INSTANCE);
    }
}
