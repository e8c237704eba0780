package unnamed

import tv.quasalia.model.BackgroundDrawableBuilder

/** The background description that the binding classes take (see BackgroundDrawableBuilder). */
open class BackgroundModel : BackgroundDrawableBuilder()
