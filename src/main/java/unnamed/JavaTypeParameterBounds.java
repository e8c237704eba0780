/*
 * Describes a type parameter taken from a reflected Java type variable, with its bounds resolved
 * on demand. resolveUpperBounds wraps each reflected bound and treats a lone Object bound as no
 * bound at all. With no bounds it returns one flexibleType built from anyType and nullableAnyType;
 * otherwise it maps each bound through the context's typeResolver. processBounds then passes each
 * bound through the typeEnhancement component unless the TypeFilter containment check matches it.
 * It keeps the original bound whenever enhancement returns null.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JavaTypeParameterBounds extends LazyTypeParameterBase {

    public final RoomDataSource outerContext;
    public final ReflectTypeParameter javaTypeParameter;

    /**
     * The storage manager, source element factory and annotations all come from the same context,
     * and the parameter's name is the type variable's own name.
     */
    public JavaTypeParameterBounds(RoomDataSource context, ReflectTypeParameter javaTypeParameter, int index, ContainingDeclaration containingDeclaration) {
        super(((ResolveComponents) context.components).storageManager, containingDeclaration,
                new TypeParameterAnnotations(context, javaTypeParameter, false),
                Identifier.of(javaTypeParameter.typeVariable.getName()), 1, false, index,
                ((ResolveComponents) context.components).sourceElementFactory);
        this.outerContext = context;
        this.javaTypeParameter = javaTypeParameter;
    }

    @Override
    public final List processBounds(List bounds) {
        RoomDataSource outerContext = this.outerContext;
        DialogShape translator = ((ResolveComponents) outerContext.components).typeEnhancement;
        translator.getClass();
        // The capacity comes from collectionSizeOrDefault, with 10 as its fallback value.
        ArrayList result = new ArrayList<>(CollectionSizesKt.collectionSizeOrDefault(bounds, 10));
        for (RequestParams jtypeWithEnhancement : (List<RequestParams>) bounds) {
            TypeFilter filter = TypeFilter.INSTANCE;
            jtypeWithEnhancement.getClass();
            // Bounds for which the containment check succeeds are added unchanged.
            if (!TypeContainment.contains(jtypeWithEnhancement, filter, null)) {
                EnhancementSettings javaResolverSettings =
                        new EnhancementSettings(this, false, outerContext, QualifierTarget.TYPE_PARAMETER_BOUNDS, false);
                RequestParams original = jtypeWithEnhancement;
                jtypeWithEnhancement = translator.enhance(javaResolverSettings, original,
                        EmptyList.INSTANCE, null, false);
                // Falling back to the original keeps the output the same length and order as the
                // input.
                if (jtypeWithEnhancement == null) {
                    jtypeWithEnhancement = original;
                }
            }
            result.add(jtypeWithEnhancement);
        }
        return result;
    }

    @Override
    public final List resolveUpperBounds() {
        Type[] bounds1 = this.javaTypeParameter.typeVariable.getBounds();
        bounds1.getClass();
        ArrayList list = new ArrayList<>(bounds1.length);
        List bounds = list;
        for (Type type : bounds1) {
            list.add(new ReflectBoundType(type));
        }
        ReflectBoundType single = (ReflectBoundType) CategoryUtils.singleOrNull(bounds);
        // For example, `T extends Object` gives one bound, Object, which is replaced by an empty
        // list; `T extends A & B` gives two bounds, so singleOrNull is null and both are kept.
        if (BindingErrors.areEqual(single != null ? single.type : null, Object.class)) {
            bounds = EmptyList.INSTANCE;
        }

        RoomDataSource outerContext = this.outerContext;
        if (bounds.isEmpty()) {
            // With no bounds left, the result is a single flexibleType of anyType and
            // nullableAnyType from the module's built-ins.
            return ComposeUiUtils2.listOf(ResultKeys.flexibleType(((ResolveComponents) outerContext.components).module.builtIns().anyType(),
                    ((ResolveComponents) outerContext.components).module.builtIns().nullableAnyType()));
        }
        ArrayList arr = new ArrayList<>(CollectionSizesKt.collectionSizeOrDefault(bounds, 10));
        for (ReflectBoundType bound : (List<ReflectBoundType>) bounds) {
            // Each bound goes through the same typeResolver with attributes built with this
            // parameter as an argument.
            arr.add(((CompositeHelper) outerContext.typeResolver).transformJavaType(bound, ChannelConverter.typeAttributes(2, false, this, 3)));
        }
        return arr;
    }
}
