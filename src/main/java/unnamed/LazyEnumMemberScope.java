/*
 * Lists and resolves the members of a wrapped Java class declaration. Names come from a member
 * index over the Java class, the declaration's parent static scope and a walk over its supertypes.
 * Concrete members are passed through resolveStaticOverrides with the repository's reporter and
 * override rules. Enum classes also receive valueOf, values and entries members built for the
 * declaration, while classifier and function-name queries contribute nothing.
 */
package unnamed;

import kotlin.collections.EmptySet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyEnumMemberScope extends AbstractLayoutBuilder {
    public static final int DEFAULT_FLAGS = 0;
    public final JavaClassWrapper javaClass;
    public final LazyClassModel classDecl;

    public LazyEnumMemberScope(LiveGameRepository repository, JavaClassWrapper javaClass, LazyClassModel classDecl) {
        super(repository, null);
        // A null Java class fails here with NullPointerException before any field is set.
        javaClass.getClass();
        this.javaClass = javaClass;
        this.classDecl = classDecl;
    }

    /**
     * Returns the member itself unless its kind is 2; otherwise resolves it to the
     * single distinct result among the members it overrides.
     */
    public static CallableMember flattenTypeTree(CallableMember member) {
        if (member.getKind() != 2) {
            return member;
        }
        Collection overridden = member.getOverridden();
        overridden.getClass();
        Iterable iterable = (Iterable) overridden;
        // Each overridden member is flattened recursively, so a chain of kind-2 members is
        // followed until members of another kind are reached.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        for (CallableMember item : (Iterable<CallableMember>) iterable) {
            item.getClass();
            arrayList.add(flattenTypeTree(item));
        }
        return (CallableMember) IterableUtils.single(IterableUtils.toList(IterableUtils.toMutableSet(arrayList)));
    }

    @Override
    public final Classifier findClassifier(MemberName name, int location) {
        name.getClass();
        // A zero location is rejected.
        if (location == 0) {
            throw null;
        }
        // Every non-zero location yields no classifier.
        return null;
    }

    @Override
    public final Set getFunctionNames(KindFilter kindFilter, NameFilter nameFilter) {
        kindFilter.getClass();
        // Both filters are ignored apart from the null check on kindFilter; the result is always
        // empty.
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getContributedFunctions(KindFilter kindFilter, MemberFilter nameFilter) {
        kindFilter.getClass();
        // Starts from the method names of the member index and adds the parent scope's function
        // names, treating a missing parent scope as empty.
        Set set2 = IterableUtils.toMutableSet((Iterable) ((MemberIndex) memberIndex.invoke()).getMethodNames());
        LazyClassModel classDecl = this.classDecl;
        ParentStaticScope parentScope = SharedComposeUtils.parentStaticScope(classDecl);
        Set set;
        if (parentScope != null) {
            set = parentScope.functionNames();
        } else {
            set = null;
        }
        set2.addAll((Collection) (set == null ? EmptySet.INSTANCE : set));
        // Enum classes also get the valueOf and values names added, matching the members
        // addPropertiesTo creates for them.
        if (this.javaClass.klass.isEnum()) {
            set2.addAll(ComposeUiUtils2.setOf(new MemberName[]{SpecialNames.VALUE_OF, SpecialNames.VALUES}));
        }
        LiveGameRepository repository = this.repository;
        ((ExtraMemberProvider) ((ResolverComponents) repository.components).extraMembers).getClass();
        repository.getClass();
        classDecl.getClass();
        set2.addAll(new ArrayList<>());
        return set2;
    }

    @Override
    public final void addFunctionsByName(MemberName name, ArrayList arrayList) {
        name.getClass();
        LiveGameRepository repository = this.repository;
        ((ExtraMemberProvider) ((ResolverComponents) repository.components).extraMembers).getClass();
        repository.getClass();
        this.classDecl.getClass();
        name.getClass();
    }

    @Override
    public final MemberIndex createMemberScope() {
        return new ClassMemberIndex(this.javaClass, MemberFilter.DEFAULT);
    }

    @Override
    public final void addPropertiesTo(LinkedHashSet linkedHashSet, MemberName name) {
        name.getClass();
        LazyClassModel classDecl = this.classDecl;
        ParentStaticScope parentScope = SharedComposeUtils.parentStaticScope(classDecl);
        // The candidates the overrides are resolved against are the parent scope's static
        // variables with this name, or an empty set when there is no parent scope.
        Collection collection = (Collection) (parentScope == null
                ? EmptySet.INSTANCE
                : IterableUtils.toSet((Iterable) parentScope.variablesNamed(name, 15)));
        ResolverComponents components = (ResolverComponents) this.repository.components;
        ResolutionReporter reporter = components.reporter;
        OverrideRules overrideRules = ((TypeCheckerHolder) components.typeChecking).overrideRules;
        // The resolved members are added back into the same set that was passed in, so entries
        // already present are not duplicated.
        linkedHashSet.addAll(FanclubChatController.resolveStaticOverrides(reporter, this.classDecl, name, overrideRules, linkedHashSet, collection));
        if (this.javaClass.klass.isEnum()) {
            if (name.equals(SpecialNames.VALUE_OF)) {
                // The name cannot equal both special names, so returning after valueOf skips the
                // values check.
                linkedHashSet.add(TextBindingAdapter.createValueOfMethod(classDecl));
                return;
            }
            if (name.equals(SpecialNames.VALUES)) {
                linkedHashSet.add(TextBindingAdapter.createValuesMethod(classDecl));
            }
        }
    }

    @Override
    public final void addFunctionsTo(MemberName name, ArrayList arrayList) {
        name.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        TransformLambda toKotlinMutableListConverter = new TransformLambda(name, 1);
        LazyClassModel classDecl = this.classDecl;
        // Collects into linkedHashSet what the supertype walk finds for this name, starting from
        // the declaration itself.
        GraphWalker.walk(ComposeUiUtils2.listOf(classDecl), SupertypeNeighbors.INSTANCE,
                new SupertypeScopeCollector(classDecl, linkedHashSet, toKotlinMutableListConverter));
        boolean empty = arrayList.isEmpty();
        LiveGameRepository repository = this.repository;
        // When the list already holds members, all collected supertype members are resolved in one
        // call against them.
        if (!empty) {
            ResolverComponents components = (ResolverComponents) repository.components;
            ResolutionReporter reporter = components.reporter;
            OverrideRules overrideRules = ((TypeCheckerHolder) components.typeChecking).overrideRules;
            arrayList.addAll(FanclubChatController.resolveStaticOverrides(reporter, this.classDecl, name, overrideRules, arrayList, linkedHashSet));
        } else {
            // Group the collected members by their resolved original before resolving overrides per group.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            Iterator iterator = linkedHashSet.iterator();
            while (iterator.hasNext()) {
                Object member = iterator.next();
                // Members that flatten to the same original share one group, and the LinkedHashMap
                // keeps the groups in first-seen order.
                CallableMember original = flattenTypeTree((CallableMember) member);
                Object group = linkedHashMap.get(original);
                if (group == null) {
                    group = new ArrayList<>();
                    linkedHashMap.put(original, group);
                }
                ((List) group).add(member);
            }
            // Results are gathered separately and appended after the loop, so arrayList, which
            // every group's call receives, stays unchanged while the later groups are resolved.
            ArrayList resolved = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Collection value = (Collection) entry.getValue();
                ResolverComponents components = (ResolverComponents) repository.components;
                ResolutionReporter reporter = components.reporter;
                OverrideRules overrideRules = ((TypeCheckerHolder) components.typeChecking).overrideRules;
                CollectionAdders.addAll(FanclubChatController.resolveStaticOverrides(reporter, this.classDecl, name, overrideRules, arrayList, value), resolved);
            }
            arrayList.addAll(resolved);
        }
        if (this.javaClass.klass.isEnum() && name.equals(SpecialNames.ENTRIES)) {
            // An enum asked for entries gets the entries property when one can be created; a null
            // result adds nothing.
            PropertyMember part = TextBindingAdapter.createEntriesProperty(classDecl);
            if (part != null) {
                arrayList.add(part);
            }
        }
    }

    @Override
    public final Set getNonDeclaredPropertyNames(KindFilter kindFilter) {
        kindFilter.getClass();
        // Field names from the member index are combined with the variable names found by walking
        // the supertypes, and enums add the entries name so this agrees with what addFunctionsTo
        // supplies.
        Set names = IterableUtils.toMutableSet((Iterable) ((MemberIndex) memberIndex.invoke()).getFieldNames());
        MemberFilter variableNames = MemberFilter.VARIABLE_NAMES;
        LazyClassModel classDecl = this.classDecl;
        GraphWalker.walk(ComposeUiUtils2.listOf(classDecl), SupertypeNeighbors.INSTANCE,
                new SupertypeScopeCollector(classDecl, names, variableNames));
        if (this.javaClass.klass.isEnum()) {
            names.add(SpecialNames.ENTRIES);
        }
        return names;
    }

    @Override
    public final DeclarationOwner getOwner() {
        return this.classDecl;
    }
}
