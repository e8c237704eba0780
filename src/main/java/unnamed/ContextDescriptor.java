/*
 * Wraps an existing FunctionDescriptor and adds a KClass, which makes a descriptor named after
 * both. Every element query (kind, count, names, annotations, child descriptors, optionality) is
 * answered straight from the wrapped descriptor's fields and arrays. The wrapper reports itself as
 * neither inline nor nullable. Two instances are equal when both the wrapped descriptor and the
 * class match.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ContextDescriptor implements SerialDescriptor {
   public final FunctionDescriptor original;
   public final KClass kClass;
   public final String displayName;

   public ContextDescriptor(FunctionDescriptor original, KClass kClass) {
      this.original = original;
      this.kClass = kClass;
      // The name is built once here. A serialName of "Foo" and a class title of "Bar" give
      // "Foo<Bar>".
      this.displayName = original.serialName + '<' + kClass.getTitle() + '>';
   }

   @Override
   public String getDisplayName() {
      return this.displayName;
   }

   @Override
   public boolean isInline() {
      return false;
   }

   @Override
   public boolean isNullable() {
      return false;
   }

   @Override
   public int getElementIndex(String name) {
      return this.original.getElementIndex(name);
   }

   @Override
   public SerialKind getKind() {
      return this.original.kind;
   }

   @Override
   public int getElementsCount() {
      return this.original.elementsCount;
   }

   @Override
   public String getElementName(int index) {
      // No range check is made here, so an index outside the wrapped array throws
      // ArrayIndexOutOfBoundsException from the array access.
      return this.original.elementNames[index];
   }

   @Override
   public List getElementAnnotations(int index) {
      return this.original.elementAnnotations[index];
   }

   @Override
   public SerialDescriptor getElementDescriptor(int index) {
      return this.original.elementDescriptors[index];
   }

   @Override
   public List getAnnotations() {
      return this.original.annotations;
   }

   @Override
   public boolean isElementOptional(int index) {
      return this.original.elementOptionality[index];
   }

   @Override
   public boolean equals(Object other) {
      ContextDescriptor descriptor = other instanceof ContextDescriptor
         ? (ContextDescriptor)other
         : null;
      // A non-ContextDescriptor argument, including null, becomes null through the ternary and
      // compares unequal.
      return descriptor != null
         && this.original.equals(descriptor.original)
         && Intrinsics.areEqual(descriptor.kClass, this.kClass);
   }

   @Override
   public int hashCode() {
      // The hash uses kClass and the cached displayName, while equals compares original and
      // kClass.
      return this.kClass.hashCode() * 31 + this.displayName.hashCode();
   }

   @Override
   public String toString() {
      return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
   }
}
