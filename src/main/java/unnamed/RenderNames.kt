// Other names the broadcast producers give the render graph's classes (see RenderGraph.kt).
package unnamed

/** A pass's scaling mode (RadioVideoProducer's name). */
typealias FitMode = ScaleMode

/** A pass of the graph (LiveVideoProducer's name). */
typealias RenderConnection = RenderPass

/** A pass's placement (LiveVideoProducer's name). */
typealias Transformation = TextureTransform

/** The on-screen target of a SurfaceView (LiveVideoProducer's name). */
typealias SurfaceViewSource = SurfaceViewTarget

/** A node with passes below it, walked through its children (LiveVideoProducer's name). */
typealias GroupRenderNode = RenderSource

/** The camera's source node (LiveVideoProducer's name; CameraPreview implements it). */
typealias CameraNode = PreviewSurface
