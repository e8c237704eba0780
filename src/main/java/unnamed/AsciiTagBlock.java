package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Block with an ASCII tag followed by AMF values. The header size given by source bounds how many
 * values are read.
 */
public final class AsciiTagBlock extends ConstructedElement {
    public String tag;

    public AsciiTagBlock(Object context, int size) {
        super(context, size);
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        // Discards one leading byte before the length-prefixed tag.
        in.read();
        byte[] bArr = new byte[AttemptRunner.readLength(in)];
        AttemptRunner.readFully(in, bArr);
        this.tag = new String(bArr, "ASCII");
        int iComputeLength = TagCodec.computeLength(this.tag, false);
        // No value is read when the tag alone already reaches the header size.
        // Reading stops once the running length is at least that size.
        while (iComputeLength < ((SizedHeader) this.source).size) {
            Box boxReadAmfValue = ComposeUiUtils.readAmfValue(in);
            addElement(boxReadAmfValue);
            iComputeLength += boxReadAmfValue.getSize();
        }
    }

    @Override
    public void writeTo(ByteArrayOutputStream outputStream) throws IOException {
        TagCodec.writeTag(outputStream, this.tag, false);
        writeElements(outputStream);
    }
}
