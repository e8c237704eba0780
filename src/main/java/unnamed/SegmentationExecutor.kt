package unnamed

import java.nio.ByteBuffer

/** Runs person segmentation on one input image that SegmentationNode read back from the GPU. */
interface SegmentationExecutor {
    fun segmentationExecute(input: ByteBuffer)
}
