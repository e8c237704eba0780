/*
 * Wraps a value's string form as a label with an escaping switch and an optional descriptor type.
 * The constructor rejects a descriptor type that reports itself unsupported. Equality and hashing
 * use only the label and the escaped flag, and toString returns the label, escaped for JSON when
 * escaped is true.
 */
package unnamed;

public final class TaggedLabel extends LabeledValueBase {
   public final boolean escaped;
   public final SerialDescriptorType descriptorType;
   public final String label;

   public TaggedLabel(Object value, boolean escaped, SerialDescriptorType descriptorType) {
      super();
      this.escaped = escaped;
      this.descriptorType = descriptorType;
      // The label is taken once at construction, so a null value throws here and later changes to
      // the value are not seen.
      this.label = value.toString();
      // A null descriptor type skips the check. A non-null one must pass isSupported, or
      // construction fails with "Failed requirement.".
      if (descriptorType != null && !descriptorType.isSupported()) {
         ConfigurableDispatcher.throwIllegalArgument("Failed requirement.");
         throw null;
      }
   }

   @Override
   public String getLabel() {
      return this.label;
   }

   @Override
   public boolean equals(Object other) {
      // The descriptor type takes no part in equality, so labels that differ only in it are equal,
      // and hashCode below matches that.
      return this == other || other != null && TaggedLabel.class == other.getClass() && this.escaped == ((TaggedLabel)other).escaped && RuntimeChecks.areEqual(this.label, ((TaggedLabel)other).label);
   }

   @Override
   public int hashCode() {
      return this.label.hashCode() + Boolean.hashCode(this.escaped) * 31;
   }

   @Override
   public String toString() {
      String result;
      if (this.escaped) {
         StringBuilder builder = new StringBuilder();
         JsonEscaper.appendEscaped(builder, this.label);
         result = builder.toString();
      } else {
         result = this.label;
      }

      return result;
   }
}
