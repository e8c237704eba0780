/*
 * Extractor that treats a whole stream as one track. Sniffing with b reads headerLength bytes and
 * compares them, through ByteReader.A, with the expected signature. j creates the track with the
 * mime type, ends track setup and installs an unseekable seek map, then sets readState to 1. a
 * copies input into the track in reads of up to 1024 bytes until end of input. It then reports the
 * total byte count through trackOutput.a and sets readState to 2.
 */
package unnamed;

public final class SimpleExtractor implements m44 {
    public final int headerLength;
    public final int amrMagicNumber;
    public final String mimeType;
    public ChunkOutput extractorOutput;
    public int readState;
    public blc trackOutput;
    public int bytesWritten;

    public SimpleExtractor(int amrMagicNumber, int headerLength, String mimeType) {
        this.amrMagicNumber = amrMagicNumber;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override 
    public final boolean b(n44 extractorInput) {
        int length = this.headerLength;
        int signature = this.amrMagicNumber;
        ModifierUtilsKt.I((signature == -1 || length == -1) ? false : true);
        ByteReader reader = new ByteReader(length);
        ((hq2) extractorInput).d(reader.a, 0, length, false);
        return reader.A() == signature;
    }

    @Override
    public final void j(ChunkOutput chunkOutput) {
        this.extractorOutput = chunkOutput;
        blc output = chunkOutput.q(1024, 4);
        this.trackOutput = output;
        xq4 formatBuilder = new xq4();
        String str = this.mimeType;
        formatBuilder.l = MimeTypeUtil.m(str);
        formatBuilder.m = MimeTypeUtil.m(str);
        BufferUtil.t(formatBuilder, output);
        this.extractorOutput.o();
        this.extractorOutput.j(new UnseekableSeekMap());
        this.readState = 1;
    }

    @Override
    public final int a(n44 input, xi4 position) {
        int state = this.readState;
        if (state == 1) {
            blc output = this.trackOutput;
            output.getClass();
            // A -1 return marks end of input; any other return adds to bytesWritten, so the final
            // call to trackOutput.a knows the full size.
            int read = output.d(input, 1024, true);
            if (read == -1) {
                this.readState = 2;
                this.trackOutput.a(0L, 1, this.bytesWritten, 0, null);
                this.bytesWritten = 0;
            } else {
                this.bytesWritten += read;
            }
            // Reading returns 0 so it is called again, including the call that hits end of input;
            // only state 2 answers -1.
            return 0;
        }
        if (state == 2) {
            return -1;
        }
        // Any other state, such as 0 before j has been called, goes to ErrorReporter.c.
        ErrorReporter.c();
        return 0;
    }

    @Override 
    public final void c(long position, long timeUs) {
        // A seek to 0 restarts reading even after completion. While still reading, any seek clears
        // the count. A non-zero seek after completion leaves the state at 2.
        if (position == 0 || this.readState == 1) {
            this.readState = 1;
            this.bytesWritten = 0;
        }
    }

    @Override 
    public final void release() {
    }
}
