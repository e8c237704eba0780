package unnamed

/* CameraX types under the names the use case builders merged into the app's classes use. */

/** A use case's capture type (UseCaseConfigFactory.CaptureType: PREVIEW, IMAGE_CAPTURE, ...). */
typealias CameraUseCaseType = androidx.camera.core.impl.UseCaseConfigFactory.CaptureType

/** The preview use case. */
typealias PreviewUseCase = androidx.camera.core.Preview

/** The still capture use case. */
typealias ImageCaptureUseCase = androidx.camera.core.ImageCapture
