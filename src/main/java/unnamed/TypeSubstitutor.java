/*
 * Erases types to a raw form. substituteType replaces a type parameter with its erased upper
 * bound. For a class type it erases the lower and upper bounds separately through
 * substituteDeclaration, turning each class argument into a projection built from its parameter's
 * erased upper bound. If either bound changed, the result is a raw flexible type over the two
 * bounds; otherwise they are combined again. getProjection runs this with default options and
 * wraps the result as a plain projection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeSubstitutor extends TypeSubstitutionBase {
   /**
    * Options for erasing a lower bound; they differ from ALLOW_NOT_NULL only in the first value
    * passed to copy, 3 against 2.
    */
   public static final ErasureOptions ALLOW_FLEXIBLE;
   public static final ErasureOptions ALLOW_NOT_NULL;
   /**
    * Computes erased upper bounds for type parameters and is shared by every substitution.
    */
   public final ItemModel typeAdapter;

   static {
      ALLOW_FLEXIBLE = ErasureOptions.copy(ErasureDefaults.createVideoConfig(2, false, null, 5), 3, false, null, null, 61);
      ALLOW_NOT_NULL = ErasureOptions.copy(ErasureDefaults.createVideoConfig(2, false, null, 5), 2, false, null, null, 61);
   }

   public TypeSubstitutor() {
      PaidKey key = new PaidKey(26);
      this.typeAdapter = new ItemModel(key);
   }

   @Override
   public final ListEntry getProjection(TypeDescriptor type) {
      return new SimpleProjection(this.substituteType(type, new ErasureOptions(2, false, false, null, 62)));
   }

   public final ValuePair substituteDeclaration(AnnotatedType type, ClassDeclaration declaration, ErasureOptions options) {
      // A constructor without type parameters needs no erasure, so the type comes back as is,
      // flagged unchanged.
      if(type.getConstructor().getParameters().isEmpty()) {
         return new ValuePair(type, Boolean.FALSE);
      }
      // An array keeps its projection kind and nullability but has its single argument erased, and
      // still counts as unchanged.
      if(BuiltInChecks.isArray(type)) {
         ListEntry argument = (ListEntry) type.getArguments().get(0);
         int kind = argument.getKind();
         TypeDescriptor argumentType = argument.getType();
         TypeDescriptor erasedArgument = this.substituteType(argumentType, options);
         List arguments = ComposeUiUtils2.listOf(new SimpleProjection(kind, erasedArgument));
         AnnotatedType replaced = LiveRoomUtils.replaceArguments(type.getAttributes(), type.getConstructor(), arguments, type.isMarkedNullable());
         return new ValuePair(replaced, Boolean.FALSE);
      }
      // An error type becomes a raw-type error named after its constructor.
      if(TypeChecks.isError(type)) {
         String[] errorArgs = {type.getConstructor().toString()};
         ErrorType errorType = ErrorTypes.create(ErrorKind.ERROR_RAW_TYPE, errorArgs);
         return new ValuePair(errorType, Boolean.FALSE);
      }
      DeclarationScope scope = declaration.getMemberScope(this);
      TypeAttributes attributes = type.getAttributes();
      ClassTypeConstructor constructor = declaration.getTypeConstructor();
      Iterable parameters = declaration.getTypeConstructor().getParameters();
      // The list's initial capacity falls back to 10 when the parameter collection's size is not
      // known.
      int size = CollectionSizesKt.collectionSizeOrDefault(parameters, 10);
      ArrayList arguments = new ArrayList<>(size);
      for(TypeParameterDeclaration parameter : (Iterable<TypeParameterDeclaration>) parameters) {
         ItemModel typeAdapter = this.typeAdapter;
         // Each argument is built from its parameter and that parameter's erased upper bound under
         // the given options.
         arguments.add(PaidKey.computeProjection(parameter, options, typeAdapter, typeAdapter.getErasedUpperBound(parameter, options)));
      }
      // The refiner gets the declaration, this substitutor, the original type and the options;
      // TRUE reports the type as changed.
      AnnotatedType created = LiveRoomUtils.createSimpleType(attributes, constructor, arguments, type.isMarkedNullable(), scope, new RawTypeRefiner(declaration, this, type, options));
      return new ValuePair(created, Boolean.TRUE);
   }

   public final TypeDescriptor substituteType(TypeDescriptor type, ErasureOptions options) {
      ClassifierDeclaration declaration = type.getConstructor().getDeclaration();
      // A type parameter is replaced by its erased upper bound, and the call recurses so that the
      // bound itself is erased with the caller's options.
      if(declaration instanceof TypeParameterDeclaration) {
         TypeParameterDeclaration parameter = (TypeParameterDeclaration) declaration;
         ErasureOptions rawOptions = ErasureOptions.copy(options, 0, true, null, null, 59);
         return this.substituteType(this.typeAdapter.getErasedUpperBound(parameter, rawOptions), options);
      }
      if(declaration instanceof ClassDeclaration) {
         // Both bounds must resolve to classes; a non-class upper bound with a class lower bound
         // throws.
         ClassifierDeclaration upperDeclaration = NoOpAction.upperBound(type).getConstructor().getDeclaration();
         if(!(upperDeclaration instanceof ClassDeclaration)) {
            String message = "For some reason declaration for upper bound is not a class but \"" + upperDeclaration + "\" while for lower it's \"" + declaration + "\"";
            throw new IllegalStateException(message);
         }
         // The lower and upper bounds use different option sets, and only their changed flags
         // decide the result kind.
         ValuePair lower = this.substituteDeclaration(NoOpAction.lowerBound(type), (ClassDeclaration) declaration, ALLOW_FLEXIBLE);
         AnnotatedType lowerType = (AnnotatedType) lower.first;
         boolean lowerChanged = (Boolean) lower.second;
         ValuePair upper = this.substituteDeclaration(NoOpAction.upperBound(type), (ClassDeclaration) upperDeclaration, ALLOW_NOT_NULL);
         AnnotatedType upperType = (AnnotatedType) upper.first;
         boolean upperChanged = (Boolean) upper.second;
         // If neither bound changed, the bounds are merged back with combineTypes instead of
         // forming a raw flexible type.
         if(!lowerChanged && !upperChanged) {
            return LiveRoomUtils.combineTypes(lowerType, upperType);
         }
         return new RawFlexibleType(lowerType, upperType);
      }
      // Any other declaration kind is reported, and null is returned.
      ErrorReporter.reportUnexpected(declaration, "Unexpected declaration kind: ");
      return null;
   }
}
