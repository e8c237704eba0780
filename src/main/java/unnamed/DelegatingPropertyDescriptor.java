/*
 * Presents a property-style node whose answers nearly all come from one PropertyDescriptorCore
 * built in the no-argument constructor. Most getters forward to the core's methods or read its
 * public fields directly. A few give fixed answers instead: not inline, no setter projection, an
 * empty value-parameter list and null from visitGetter. accept hands the core itself, not this
 * wrapper, to the visitor. Every instance builds its core the same way, with a special
 * error-property name and empty lists, so all instances describe the same kind of placeholder
 * property.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DelegatingPropertyDescriptor implements ItemNode {
   /**
    * Created and initialised in the constructor and never replaced; setOverriddenDescriptors is
    * the only method here that writes into it.
    */
   public final PropertyDescriptorCore delegate;

   @Override
   public ValueHolder2 getContainingDeclaration() {
      return this.delegate.getContainingDeclaration();
   }

   @Override
   public ValueHolder2 getOriginalDeclaration() {
      // getOriginalDeclaration, getOriginal and getOriginalCallable all return the same object
      // from the core's getOriginal, typed three ways.
      return this.delegate.getOriginal();
   }

   @Override
   public ItemNode getOriginal() {
      return this.delegate.getOriginal();
   }

   @Override
   public ExpressionBody getOriginalCallable() {
      return this.delegate.getOriginal();
   }

   @Override
   public int getKind() {
      return this.delegate.getKind();
   }

   @Override
   public boolean isInline() {
      return false;
   }

   @Override
   public Annotations getAnnotations() {
      return this.delegate.getAnnotations();
   }

   @Override
   public Name getName() {
      return this.delegate.getName();
   }

   @Override
   public RequestParams getReturnType() {
      return this.delegate.getReturnType();
   }

   @Override
   public List getContextReceivers() {
      return this.delegate.getContextReceivers();
   }

   @Override
   public AstElementWrapper getSourceElement() {
      return this.delegate.getSourceElement();
   }

   @Override
   public Visibility getVisibility() {
      return this.delegate.getVisibility();
   }

   @Override
   public ItemNode substitute(Substitutor substitutor) {
      return this.delegate.substitute(substitutor);
   }

   /**
    * isVar, isLateInit, the backing and delegate field getters, isDelegated, isExternal, isConst,
    * getGetter and getSetter read public fields of the core rather than calling its methods.
    */
   @Override
   public boolean isVar() {
      return this.delegate.isVar;
   }

   @Override
   public boolean isLateInit() {
      return this.delegate.isLateInit;
   }

   @Override
   public ArrayList getExtensionReceiverParameters() {
      return this.delegate.getExtensionReceiverParameters();
   }

   @Override
   public ExpressionBody addContextReceiver(ClassNode raw, int kind, Visibility visibility) {
      // Returns whatever the core's createCopy builds from the given class node, kind and
      // visibility; this wrapper itself is left unchanged.
      return this.delegate.createCopy(raw, kind, visibility);
   }

   public DelegatingPropertyDescriptor() {
      PropertyKeys defaults = PropertyKeys.DEFAULT;
      // The core gets the special name "<Error property>", LOCAL visibility and the default source
      // element; the other arguments are passed as they stand.
      PropertyDescriptorCore descriptor = PropertyDescriptorCore.create(PropertyKeys.ANNOTATIONS, 3, Visibilities.LOCAL, true, Name.special("<Error property>"), 1, AstElementWrapper.DEFAULT_SPEC);
      EmptyLists emptyList;
      // The same EmptyLists instance fills both list slots, and the two middle arguments are null.
      descriptor.initialize(PropertyKeys.EMPTY, emptyList = EmptyLists.INSTANCE, null, null, emptyList);
      this.delegate = descriptor;
   }

   @Override
   public BackingFieldInfo getBackingField() {
      return this.delegate.backingField;
   }

   @Override
   public boolean isDelegated() {
      return this.delegate.isDelegated;
   }

   @Override
   public FieldInfo getDelegateField() {
      return this.delegate.delegateField;
   }

   @Override
   public boolean isExternal() {
      return this.delegate.isExternal;
   }

   @Override
   public boolean isConstFlag() {
      return this.delegate.isConstFlag();
   }

   @Override
   public int getModality() {
      return this.delegate.getModality();
   }

   @Override
   public ConstantInitializer getInitializer() {
      return this.delegate.getInitializer();
   }

   @Override
   public boolean isConst() {
      return this.delegate.isConst;
   }

   @Override
   public KPropertyGetter getGetter() {
      return this.delegate.getter;
   }

   @Override
   public KPropertySetter getSetter() {
      return this.delegate.setter;
   }

   @Override
   public List getValueParameters() {
      this.delegate.getValueParameters();
      // The shared immutable empty list is returned, so callers always see no value parameters and
      // cannot add to the result.
      return Collections.EMPTY_LIST;
   }

   @Override
   public List getTypeParameters() {
      return this.delegate.getTypeParameters();
   }

   @Override
   public RequestParams getType() {
      return this.delegate.getType();
   }

   @Override
   public FieldInfo getSetterDelegate() {
      return this.delegate.setterDelegate;
   }

   @Override
   public boolean isSetterProjected() {
      return false;
   }

   @Override
   public BackingFieldInfo getSetterBackingField() {
      return this.delegate.setterBackingField;
   }

   @Override
   public Collection getOverriddenDescriptors() {
      return this.delegate.getOverriddenDescriptors();
   }

   @Override
   public void setOverriddenDescriptors(Collection overridden) {
      // Assigns the given collection straight to the core's field; this method makes no copy.
      this.delegate.overriddenDescriptors = overridden;
   }

   @Override
   public Object visitGetter(GetterVisitor visitor) {
      // Always answers null without calling the visitor.
      return null;
   }

   @Override
   public Object accept(PropertyVisitor visitor, Object data) {
      // The visitor receives the core rather than this wrapper, so visitProperty gets a
      // PropertyDescriptorCore.
      PropertyDescriptorCore delegate = this.delegate;
      return visitor.visitProperty(delegate, data);
   }
}
