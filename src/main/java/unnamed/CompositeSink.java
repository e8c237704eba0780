/*
 * Fans one command out to several: applying it applies each held command to the same buffer, in
 * array order.
 */
package unnamed;

public final class CompositeSink implements BufferCommand {
   public final BufferCommand[] sinks;

   public CompositeSink(BufferCommand[] sinks) {
      this.sinks = sinks;
   }

   @Override
   public final void apply(CommandBuffer buffer) {
      BufferCommand[] sinks = this.sinks;
      for(BufferCommand sink : sinks) {
         sink.apply(buffer);
      }
   }
}
