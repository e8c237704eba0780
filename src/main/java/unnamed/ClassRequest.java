/*
 * Value key that pairs a class id with a list of type parameter counts. Equality and hashing use
 * both fields, so two requests built from equal parts are interchangeable.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClassRequest {

   public final ClassIdOwner classId;
   public final List typeParametersCount;

   public ClassRequest(ClassIdOwner classId, List typeParametersCount) {
      this.classId = classId;
      this.typeParametersCount = typeParametersCount;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ClassRequest)) {
         return false;
      } else {
         ClassRequest request = (ClassRequest)other;
         // classId goes through Intrinsics.areEqual, which accepts nulls on either side, while
         // typeParametersCount is dereferenced directly and must not be null.
         return Intrinsics.areEqual(this.classId, request.classId) && this.typeParametersCount.equals(request.typeParametersCount);
      }
   }

   @Override
   public int hashCode() {
      // Hash is classId's hash times 31 plus the list's hash. It uses the same two fields as
      // equals, so equal requests hash alike.
      return this.typeParametersCount.hashCode() + this.classId.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ")";
   }
}
