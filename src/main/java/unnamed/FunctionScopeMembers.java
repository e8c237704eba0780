/*
 * Answers member lookups for one owner from two lists, functions and properties. Each list sits in
 * a LazyValue paired with a MemberListLoader and is read through AnalyticsLogger.lazyGet, using
 * the matching KProperty from delegatedProperties. Name lookups filter a list by equal name into a
 * new DescriptorSet, the descriptor lookup joins both lists, and no classifiers are offered.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FunctionScopeMembers extends MemberScopeBase {

    /**
     * Index 0 describes the functions list and index 1 the properties list; each get method must
     * pair an index with the matching lazy value.
     */
    public static final KProperty[] delegatedProperties;

    public final OwnerDescriptor classDescriptor;
    public final LazyValue functionsLazy;
    public final LazyValue propertiesLazy;

    static {
        TypeFactory2 reflectionFactory = ReflectionAccess.factory;
        MenuItemInfo functionsOwner = reflectionFactory.createClassType(FunctionScopeMembers.class);
        KotlinProperty functionsProperty = reflectionFactory.propertyOf(new PropertyReference1Impl(functionsOwner, "functions", "getFunctions()Ljava/util/List;"));
        MenuItemInfo propertiesOwner = reflectionFactory.createClassType(FunctionScopeMembers.class);
        delegatedProperties = new KProperty[]{functionsProperty, reflectionFactory.propertyOf(new PropertyReference1Impl(propertiesOwner, "properties", "getProperties()Ljava/util/List;"))};
    }

    public FunctionScopeMembers(LazyStorage storage, OwnerDescriptor classDescriptor) {
        super();
        // Fails with NullPointerException on a null storage before any field is set.
        storage.getClass();
        
        this.classDescriptor = classDescriptor;
        // Loader argument 0 backs functionsLazy and 1 backs propertiesLazy.
        MemberListLoader functionsLoader = new MemberListLoader(this, 0);
        this.functionsLazy = new LazyValue(storage, functionsLoader);
        MemberListLoader propertiesLoader = new MemberListLoader(this, 1);
        this.propertiesLazy = new LazyValue(storage, propertiesLoader);
    }

    @Override
    public final Collection getContributedVariables(AnnotationOwner name, int location) {
        name.getClass();
        // A location of 0 throws NullPointerException through throw null, so callers must pass a
        // nonzero location.
        if (location == 0) {
            throw null;
        }
        KProperty property = delegatedProperties[1];
        Iterable iterable = (List) AnalyticsLogger.lazyGet(this.propertiesLazy, property);
        DescriptorSet result = new DescriptorSet();
        for (Object element : iterable) {
            Object candidate;
            Object matched = candidate = element;
            // Each element is cast to ItemNode, so an element of any other type throws
            // ClassCastException. Every element whose name equals the argument is added, and no
            // match yields an empty set.
            if (Equality.areEqual(((ItemNode) candidate).getName(), name)) {
                result.add(matched);
            }
        }
        return result;
    }

    @Override
    public final Collection getContributedFunctions(AnnotationOwner name, int location) {
        name.getClass();
        if (location == 0) {
            throw null;
        }
        KProperty property = delegatedProperties[0];
        Iterable iterable = (List) AnalyticsLogger.lazyGet(this.functionsLazy, property);
        DescriptorSet result = new DescriptorSet();
        for (Object element : iterable) {
            Object candidate;
            Object matched = candidate = element;
            if (Equality.areEqual(((FunctionNode) candidate).getName(), name)) {
                result.add(matched);
            }
        }
        return result;
    }

    @Override
    public final Collection getContributedDescriptors(KindFilterSpec kindFilter, NameFilter nameFilter) {
        // Neither filter narrows the result; it joins the full properties and functions lists.
        kindFilter.getClass();
        KProperty[] props = delegatedProperties;
        KProperty functionsProperty = props[0];
        List list = (List) AnalyticsLogger.lazyGet(this.functionsLazy, functionsProperty);
        KProperty propertiesProperty = props[1];
        return CollectionUtils.plus((List) AnalyticsLogger.lazyGet(this.propertiesLazy, propertiesProperty), list);
    }

    @Override
    public final ClassifierRef getContributedClassifier(AnnotationOwner name, int location) {
        name.getClass();
        if (location == 0) {
            throw null;
        }
        // Any lookup that passes the location check returns null.
        return null;
    }
}
