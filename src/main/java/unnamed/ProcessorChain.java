/*
 * Runs audio through an ordered chain of processors, keeping only those that report active after a
 * flush. updateOutputs rebuilds the active list and one output buffer slot per active stage; until
 * it runs, the buffer array is empty and process does nothing. process then pumps data forward,
 * feeding each stage from the previous stage's output, until a full pass moves nothing. Equality
 * and hashing use only the configured processor list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ProcessorChain {

   /**
    * The processors, in configured order, that were active at the last updateOutputs; index i here
    * matches outputBuffers[i].
    */
   public final ArrayList activeProcessors;
   public boolean ended;
   public ByteBuffer[] outputBuffers;
   public final ImmutableList processors;

   public ProcessorChain(ImmutableList processors) {
      this.processors = processors;
      this.activeProcessors = new ArrayList();
      this.outputBuffers = new ByteBuffer[0];
      StreamFormat notSet = StreamFormat.NOT_SET;
      this.ended = false;
   }

   public final void updateOutputs() {
      // Each rebuild starts from scratch, with ended cleared and every configured processor
      // flushed, so no stage from an earlier setup survives.
      this.activeProcessors.clear();
      this.ended = false;
      int size = this.processors.size();

      for(int index = 0; index < size; ++index) {
         AudioProcessor processor = (AudioProcessor)this.processors.get(index);
         processor.flush();
         if(processor.isActive()) {
            this.activeProcessors.add(processor);
         }
      }

      // The array is sized to the active count, so getLastIndex is that count minus one. It is -1
      // when no stage is active, and then the loop below is skipped.
      this.outputBuffers = new ByteBuffer[this.activeProcessors.size()];
      for(int index = 0; index <= this.getLastIndex(); ++index) {
         this.outputBuffers[index] = ((AudioProcessor)this.activeProcessors.get(index)).getOutput();
      }

   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else if(!(other instanceof ProcessorChain)) {
         result = false;
      } else {
         ImmutableList otherProcessors = ((ProcessorChain)other).processors;
         ImmutableList processors = this.processors;
         if(processors.size() != otherProcessors.size()) {
            result = false;
         } else {
            int index = 0;

            while(true) {
               if(index >= processors.size()) {
                  break;
               }

               // Processors are compared by reference, element by element, after the size check.
               if(processors.get(index) != otherProcessors.get(index)) {
                  result = false;
                  break;
               }

               ++index;
            }
         }
      }

      return result;
   }

   public final int getLastIndex() {
      return this.outputBuffers.length - 1;
   }

   public final boolean hasActiveProcessors() {
      return this.activeProcessors.isEmpty() ^ true;
   }

   @Override
   public int hashCode() {
      return this.processors.hashCode();
   }

   public final boolean isEnded() {
      // True only when ended is set, the last active stage reports ended, and its output buffer is
      // drained. It needs at least one active stage, because getLastIndex is -1 otherwise.
      return this.ended && ((AudioProcessor)this.activeProcessors.get(this.getLastIndex())).isEnded() && this.outputBuffers[this.getLastIndex()].hasRemaining() ^ true;
   }

   public final void process(ByteBuffer buffer) {
      boolean hasRemaining = true;

      // Keep feeding the stages until no stage consumed input or produced output.
      while(hasRemaining) {
         hasRemaining = false;

         for(int index = 0; index <= this.getLastIndex(); ++index) {
            // A stage is fed only once its previous output has been consumed, so unread output is
            // never overwritten.
            if(!this.outputBuffers[index].hasRemaining()) {
               AudioProcessor processor = (AudioProcessor)this.activeProcessors.get(index);
               if(processor.isEnded()) {
                  // An ended stage whose output is drained passes end of stream to the next stage;
                  // the last stage has no successor to pass it to.
                  if(!this.outputBuffers[index].hasRemaining() && index < this.getLastIndex()) {
                     ((AudioProcessor)this.activeProcessors.get(index + 1)).queueEndOfStream();
                  }
               } else {
                  ByteBuffer input;
                  // Stage 0 reads the caller's buffer, or EMPTY_BUFFER once that buffer is
                  // drained; every later stage reads the previous stage's output buffer.
                  if(index > 0) {
                     input = this.outputBuffers[index - 1];
                  } else if(buffer.hasRemaining()) {
                     input = buffer;
                  } else {
                     input = AudioProcessor.EMPTY_BUFFER;
                  }

                  long remaining = input.remaining();
                  processor.queueInput(input);
                  this.outputBuffers[index] = processor.getOutput();
                  // Progress means the stage consumed bytes (for example, 4096 remaining before
                  // and 0 after) or now holds output. Either case forces another pass.
                  if(remaining - input.remaining() > 0L || this.outputBuffers[index].hasRemaining()) {
                     hasRemaining = true;
                  }
               }
            }
         }
      }

   }
}
