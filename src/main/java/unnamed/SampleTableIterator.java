/*
 * Walks a chunk table and an offset table in step, yielding each offset in turn along with the
 * samples-per-chunk of the chunk entry that covers it. The constructor positions both readers past
 * their headers, and moveNext then reads them strictly in sequence, so nothing else may move them
 * in between.
 */
package unnamed;

public final class SampleTableIterator {
   public int nextChunkIndex;
   public final boolean is64Bit;
   public final ExtractorInputReader chunkTable;
   public final ExtractorInputReader offsetTable;
   public final int sampleCount;
   public int samplesPerChunk;
   public int remainingChunkEntries;
   public int sampleIndex;
   public long sampleOffset;

   public SampleTableIterator(ExtractorInputReader chunkTable, ExtractorInputReader offsetTable, boolean is64Bit) throws ParserException {
      this.chunkTable = chunkTable;
      this.offsetTable = offsetTable;
      this.is64Bit = is64Bit;
      // Position 12 is the entry-count field, and the entries follow directly after it.
      offsetTable.setPosition(12);
      this.sampleCount = offsetTable.readUnsignedInt();
      chunkTable.setPosition(12);
      this.remainingChunkEntries = chunkTable.readUnsignedInt();
      // Read here, so moveNext starts at the samples-per-chunk field. Being 1, entry 0 starts at
      // index 0, which matches nextChunkIndex's initial 0.
      ParserChecks.checkArgument("first_chunk must be 1", chunkTable.readUnsignedInt() == 1);
      // Starting at -1 makes the first moveNext call land on index 0.
      this.sampleIndex = -1;
   }

   public final boolean moveNext() {
      ++this.sampleIndex;
      // Returns false once all sampleCount offsets have been produced, so a count of 0 ends on the
      // first call.
      if (this.sampleIndex == this.sampleCount) {
         return false;
      } else {
         long offset;
         if (this.is64Bit) {
            offset = this.offsetTable.readLong();
         } else {
            offset = this.offsetTable.readUnsignedIntAsLong();
         }

         this.sampleOffset = offset;
         // At the start of the next entry, this reads its samples-per-chunk, skips a 4-byte field
         // and reads the following entry's 1-based start, hence the -1. With entries starting at 1
         // and 3, indices 0 and 2 trigger reads. After the last entry it is -1, which sampleIndex
         // never equals.
         if (this.sampleIndex == this.nextChunkIndex) {
            this.samplesPerChunk = this.chunkTable.readUnsignedInt();
            this.chunkTable.skipBytes(4);
            if (--this.remainingChunkEntries > 0) {
               this.nextChunkIndex = this.chunkTable.readUnsignedInt() - 1;
            } else {
               this.nextChunkIndex = -1;
            }
         }
         return true;
      }
   }
}
