/*
 * Presents an element's annotations as a lookup collection. Iteration runs each declared
 * annotation through a resolver, then adds whatever AnnotationMapper maps for
 * TypeConstants.MAPPED_KEY, and flattens, filters and wraps the combined sequence. Lookup by name
 * tries the declared annotation through the same resolver and falls back to AnnotationMapper.
 */
package unnamed;

import java.util.Iterator;

public final class AnnotationIterable implements ItemCollection {
   public final LiveGameRepository source;
   public final AnnotationSource annotatedElement;
   public final boolean includeSupertypes;
   public final BindGridRunnable resolver;

   public AnnotationIterable(LiveGameRepository source, AnnotationSource annotatedElement, boolean includeSupertypes) {
      this.source = source;
      this.annotatedElement = annotatedElement;
      this.includeSupertypes = includeSupertypes;
      // Built once per instance from the repository's storage and shared by iterator() and find(),
      // so both paths resolve a declared annotation the same way.
      this.resolver = ((ResolverComponents) source.components).storage.createMemoizedFunction(new SwitchFunction(this, 6));
   }

   @Override
   public boolean isEmpty() {
      // Checks only the declared annotations, not the mapped annotation that iterator() may
      // append.
      return this.annotatedElement.getAnnotations().isEmpty();
   }

   @Override
   public Iterator iterator() {
      AnnotationName defaultName = AnnotationMapper.DEFAULT_NAME;
      // Declared annotations come first, then the mapped-annotation sequence; the filter step
      // works on the flattened result of both.
      return new TransformingIterator(
            new FilteredIterable(
                  SequenceUtils.flatten(
                        EnumUtils.sequenceOf(
                              new SourceCollection[]{
                                 new FilteredSequence((new SwitchSequence((Iterable) this.annotatedElement.getAnnotations(), 1)), this.resolver),
                                 new SwitchSequence(
                                    AnnotationMapper.findMappedAnnotation(
                                       TypeConstants.MAPPED_KEY, this.annotatedElement, this.source
                                    ),
                                    4
                                 )
                              }
                        )
                  ),
                  false,
                  new TypedValueInvoker(23)
            )
      );
   }

   @Override
   public boolean contains(ItemKey fqName) {
      // Delegates to Defaults2.containsKey with this collection, so the answer depends on that
      // helper rather than on find() here.
      return Defaults2.containsKey(this, fqName);
   }

   @Override
   public ItemHolder3 find(ItemKey fqName) {
      AnnotationSource annotatedElement = this.annotatedElement;
      AnnotationElement element = annotatedElement.resolveAnnotation(fqName);
      // A declared annotation wins only when the resolver yields a non-null holder; an unresolved
      // or absent one falls through to the mapped lookup for the same name.
      if (element != null) {
         ItemHolder3 holder = (ItemHolder3)this.resolver.invoke(element);
         if (holder != null) {
            return holder;
         }
      }

      AnnotationName defaultName = AnnotationMapper.DEFAULT_NAME;
      return AnnotationMapper.findMappedAnnotation(fqName, annotatedElement, this.source);
   }
}
