// Other names the broadcast producers give the render graph's classes (see RenderGraph.kt).
package unnamed

/** A pass's scaling mode (RadioVideoProducer's name). */
typealias FitMode = ScaleMode

/** A pass of the graph (LiveVideoProducer's name). */
typealias RenderConnection = RenderPass
