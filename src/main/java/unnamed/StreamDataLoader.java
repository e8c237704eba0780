/*
 * Loads a chunk's whole payload into memory. load opens the source, reads until end of input or
 * cancellation, and closes the source even when reading throws. data is set only by a load that
 * was not cancelled, and holds exactly the bytes read.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class StreamDataLoader extends LoadableChunk {

	public byte[] data;
	/**
	 * Volatile so that a cancel from another thread is seen at the next loop check.
	 */
	public volatile boolean cancelled;
	public byte[] buffer = new byte[0];

    public StreamDataLoader(DataSource3 dataSource, LoadSpec dataSpec, int trackType, androidx.media3.common.Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }
	
	public final void cancel() {
		this.cancelled = true;
	}
	public final void load() throws UnsupportedEncodingException, DataLoadException, ParserException {
		try {
			this.dataSource.open(this.dataSpec);
			int offset = 0;
			int result = 0;
			while(result != -1 && !this.cancelled) {
				// Grows by 16384 bytes whenever fewer than 16384 remain after offset, so each read
				// has room for a full request.
				if(this.buffer.length < offset + 0x4000) {
					this.buffer = Arrays.copyOf(this.buffer, this.buffer.length + 0x4000);
				}
				
				result = this.dataSource.read(this.buffer, offset, 0x4000);
				if(result != -1) {
					offset += result;
				}
			}
			
			if(!this.cancelled) {
				this.data = Arrays.copyOf(this.buffer, offset);
			}
		}
		finally {
			ViewUtils2.closeQuietly(this.dataSource);
		}
	}
}
