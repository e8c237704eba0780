/*
 * Collects child Box elements and writes them to a stream in the order they were added. The list
 * is created on the first addElement. An element that never received a child therefore writes the
 * single Tag.NULL byte instead, while a list that exists but is empty writes nothing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public abstract class ConstructedElement extends ViewModelBinder {
   public ArrayList elements;

   public ConstructedElement(Object tag, int tagNumber) {
      super(tag, tagNumber);
   }

   public final void addElement(Box element) {
      if (this.elements == null) {
         this.elements = new ArrayList();
      }

      this.elements.add(element);
   }

   public final void writeElements(ByteArrayOutputStream stream) throws IOException {
      ArrayList elements = this.elements;
      if (elements != null) {
         for (Box element : (ArrayList<Box>) elements) {
            element.writeTo(stream);
         }
         return;
      }
      stream.write(Tag.NULL.value);
   }
}
