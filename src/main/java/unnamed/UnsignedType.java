/*
 * Lists Kotlin's four unsigned types by class id and derives, for each, its short name and the id
 * of its array class.
 */
package unnamed;

public enum UnsignedType {
   UBYTE(ClassIdOwner.fromString("kotlin/UByte", false)),
   USHORT(ClassIdOwner.fromString("kotlin/UShort", false)),
   UINT(ClassIdOwner.fromString("kotlin/UInt", false)),
   ULONG(ClassIdOwner.fromString("kotlin/ULong", false));

   public final ClassIdOwner classId;
   public final Name shortClassName;
   public final ClassIdOwner arrayClassId;

   UnsignedType(ClassIdOwner classId) {
      this.classId = classId;
      Name shortName = classId.getShortClassName();
      shortName.getClass();
      this.shortClassName = shortName;
      // Same package, with "Array" added to the short name: kotlin/UInt gives kotlin/UIntArray.
      this.arrayClassId = new ClassIdOwner(classId.getPackageFqName(), Name.e(this.shortClassName.b() + "Array"));
   }
}
