/*
 * Writes one MediaPipe classifier option from a Consumer value into a shared builder, using the
 * option index fixed at construction.
 */
package unnamed;

import com.google.mediapipe.tasks.components.processors.proto.ClassifierOptionsProto;

import java.util.function.Consumer;

public final class ClassifierOptionSetter implements Consumer {
   public final int option;
   public final ClassifierOptionsProto.ClassifierOptions.Builder builder;

   public ClassifierOptionSetter(ClassifierOptionsProto.ClassifierOptions.Builder builder, int option) {
      this.option = option;
      this.builder = builder;
   }

   @Override
   public final void accept(Object value) {
      // Option 0 takes a String locale, 1 an Integer max-result count and any other index a Float
      // score threshold. Other types throw ClassCastException.
      switch(this.option) {
      case 0:
         this.builder.setDisplayNamesLocale((String)value);
         break;
      case 1:
         this.builder.setMaxResults((Integer)value);
         break;
      default:
         this.builder.setScoreThreshold((Float)value);
      }

   }
}
