/*
 * Supplies the member lookups of a PropertyContext as Function1 values that take an
 * AnnotationOwner as the member name, with the id choosing which lookup runs. Id 0 turns a Java
 * field into a property descriptor, and id 1 lists the visible functions found for the name. Id 2
 * groups the context's declaredMembers by key, reorders groups that share a key, then caches and
 * resolves them. Any other id wraps the context's fieldProperty result in a list, caches it and
 * usually resolves it. When the context has a parent, ids 0 and 1 hand the whole lookup to that
 * parent, so only a context without one scans members.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class KotlinPropertyScanner extends LambdaBase implements Function1 {
    public final int id;
    public final PropertyContext context;

    public KotlinPropertyScanner(PropertyContext propertyContext, int i) {
        super(1);
        this.id = i;
        this.context = propertyContext;
    }

    @Override // unnamed.nx4
    public final Object invoke(Object obj) {
        int i = this.id;
        PropertyContext propertyContext = this.context;
        switch (i) {
            case 0:
                AnnotationOwner annotationOwner = (AnnotationOwner) obj;
                PropertyContext propertyContext2 = propertyContext.parent;
                // A child context never scans its own fields; the parent's fieldProperty result is
                // returned as is, even when it is null.
                if (propertyContext2 != null) {
                    return (k4a) propertyContext2.fieldProperty.invoke(annotationOwner);
                }
                FieldInfo findField = ((MemberProvider) propertyContext.memberIndex.invoke()).findField(annotationOwner);
                // A missing field or an enum constant yields null, so enum entries are never
                // turned into properties by this branch.
                if (findField == null || findField.javaField.isEnumConstant()) {
                    return null;
                }
                int modifiers = ((Field) findField.getMember()).getModifiers();
                // A field that is not final becomes a mutable property.
                boolean z = !Modifier.isFinal(modifiers);
                LiveGameRepository liveGameRepository = propertyContext.resolveContext;
                AnnotationIterable annotationIterable = ActivityHelper.resolveAnnotations(liveGameRepository, findField);
                ScrollableNode scope = propertyContext.getScope();
                TypeRef typeRef = ComposeHelpers.toTypeRef(findField.getTypeRef());
                AnnotationOwner name = findField.getName();
                // The last argument is true only for fields that are both static and final.
                i36 create = i36.create(scope, annotationIterable, typeRef, z, name, FieldSources.sourceOf(findField), Modifier.isFinal(((Field) findField.getMember()).getModifiers()) && Modifier.isStatic(((Field) findField.getMember()).getModifiers()));
                create.initialize(null, null, null, null);
                CompositeHelper compositeHelper = (CompositeHelper) liveGameRepository.typeResolver;
                Type genericType = findField.javaField.getGenericType();
                JavaTypeToken javaTypeToken = null;
                // Picks the reflection wrapper. A primitive Class such as int.class gets
                // PrimitiveJavaType, and a GenericArrayType or an array Class such as
                // String[].class gets GenericArrayTypeToken. A WildcardType gets WildcardJavaType,
                // and anything else, for example a parameterized List<String>, falls to
                // ClassifierJavaType.
                if (genericType instanceof Class) {
                    Class cls = (Class) genericType;
                    if (cls.isPrimitive()) {
                        javaTypeToken = new PrimitiveJavaType(cls);
                    }
                }
                if (javaTypeToken == null) {
                    if (genericType instanceof GenericArrayType) {
                        javaTypeToken = new GenericArrayTypeToken(genericType);
                    } else if ((genericType instanceof Class) && ((Class) genericType).isArray()) {
                        javaTypeToken = new GenericArrayTypeToken(genericType);
                    } else if (genericType instanceof WildcardType) {
                        javaTypeToken = new WildcardJavaType((WildcardType) genericType);
                    } else {
                        javaTypeToken = new ClassifierJavaType(genericType);
                    }
                }
                TypeDescriptor type = compositeHelper.resolveType(javaTypeToken, TypeUsageUtils.attributes(2, false, null, 7));
                if ((BuiltInsHelper.isPrimitiveType(type) || BuiltInsHelper.isString(type)) && Modifier.isFinal(((Field) findField.getMember()).getModifiers())) {
                    Modifier.isStatic(((Field) findField.getMember()).getModifiers());
                }
                // Both list arguments are empty and the fourth is null; only the annotations come
                // from the context.
                create.setOutType(type, CollectionsKt.emptyList(), propertyContext.getAnnotations(), null, CollectionsKt.emptyList());
                TypeDescriptor type2 = create.getType();
                int initFlag = NodeUtils.initFlag;
                // An initializer is attached only when the property is not delegated and its type
                // is not an error type. The type must also be nullable, primitive or a special
                // type, or have Any, Number or Nothing as a subtype. A non-null, non-primitive
                // type that matches none of these leaves through the early return below with no
                // initializer.
                if (!create.isDelegated && !g06.isErrorType(type2)) {
                    if (!ErrorTypeChecks.isNullable(type2)) {
                        BuiltInsHelper rg = d33.getPackageScope(create);
                        if (!BuiltInsHelper.isPrimitiveType(type2)) {
                            TypeChecker typeChecker = TypeCheckers.DEFAULT;
                            if (!typeChecker.isSubtype(rg.getAnyType(), type2) && !typeChecker.isSubtype(rg.findClassifier("Number").getDefaultType(), type2) && !typeChecker.isSubtype(rg.getNothingType(), type2) && !SpecialTypes.isSpecialType(type2)) {
                                return create;
                            }
                        }
                    }
                    // ResolveAction receives the context, the field and the new descriptor, so the
                    // initializer is worked out from that same field.
                    create.setInitializer(null, new ResolveAction(3, propertyContext, findField, create));
                }
                return create;
            case 1:
                AnnotationOwner annotationOwner1 = (AnnotationOwner) obj;
                PropertyContext propertyContext3 = propertyContext.parent;
                // As with id 0, a child context defers to its parent's declaredMembers.
                if (propertyContext3 != null) {
                    return (Collection) propertyContext3.declaredMembers.invoke(annotationOwner1);
                }
                ArrayList functions = new ArrayList();
                for (MethodElement methodElement : (Collection<MethodElement>) ((MemberProvider) propertyContext.memberIndex.invoke()).findMethods(annotationOwner1)) {
                    FunctionEntry functionEntry = propertyContext.toFunction(methodElement);
                    // Functions that fail isVisible are dropped before addExtraFunctions runs, so
                    // anything it adds is not filtered by this check.
                    if (propertyContext.isVisible(functionEntry)) {
                        functions.add(functionEntry);
                    }
                }
                propertyContext.addExtraFunctions(annotationOwner1, functions);
                return functions;
            case 2:
                AnnotationOwner annotationOwner2 = (AnnotationOwner) obj;
                Collection collection = (Collection) propertyContext.declaredMembers.invoke(annotationOwner2);
                // The LinkedHashSet drops duplicate functions and keeps first-seen order, which
                // the regrouping below relies on.
                LinkedHashSet linkedHashSet = new LinkedHashSet(collection);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String key = AnalyticsLogger.keyOf((OverloadKey) next, 2);
                    List list = (List) linkedHashMap.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        linkedHashMap.put(key, list);
                    }
                    list.add(next);
                }
                Iterator it2 = linkedHashMap.values().iterator();
                while (it2.hasNext()) {
                    List list2 = (List) it2.next();
                    // Only groups with two or more members are reordered. They are removed and
                    // then re-added in sortByDependency order, which moves them after the rest.
                    // For [a, b1, c, b2], where b1 and b2 share a key, the set becomes [a, c]
                    // followed by the sorted b1 and b2.
                    if (list2.size() != 1) {
                        Collection sortByDependency = ViewUtils2.sortByDependency(list2, UtilitiesKt2.selector);
                        linkedHashSet.removeAll(list2);
                        linkedHashSet.addAll(sortByDependency);
                    }
                }
                // The set is cached before resolution, so the cache holds the unresolved set.
                propertyContext.cacheSet(linkedHashSet, annotationOwner2);
                LiveGameRepository liveGameRepository2 = propertyContext.resolveContext;
                return CategoryUtils.toList(((ModuleContext) liveGameRepository2.components).resolver.resolve(liveGameRepository2, linkedHashSet));
            default:
                AnnotationOwner annotationOwner3 = (AnnotationOwner) obj;
                ArrayList arrayList = new ArrayList();
                Object property = propertyContext.fieldProperty.invoke(annotationOwner3);
                // A null property leaves the list empty rather than holding null.
                if (property != null) {
                    arrayList.add(property);
                }
                propertyContext.cacheSingle(annotationOwner3, arrayList);
                // Resolution is skipped for a scope of kind 5, and the list is returned without
                // passing through the resolver.
                if (!NodeUtils.hasKind(propertyContext.getScope(), 5)) {
                    LiveGameRepository liveGameRepository3 = propertyContext.resolveContext;
                    return CategoryUtils.toList(((ModuleContext) liveGameRepository3.components).resolver.resolve(liveGameRepository3, arrayList));
                }
                return CategoryUtils.toList(arrayList);
        }
    }

}
