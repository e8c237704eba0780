/*
 * A RelationState built from var1 and a fixed 1 that also carries an ExtractorInputReader.
 */
package unnamed;

public final class SurfaceRequest extends RelationState {
   public final ExtractorInputReader reader;

   public SurfaceRequest(int var1, ExtractorInputReader reader) {
      super(var1, 1);
      this.reader = reader;
   }
}
