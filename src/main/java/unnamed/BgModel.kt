package unnamed

/** The background description made by bgModel { } (see BackgroundDrawableBuilder). */
open class BgModel : BackgroundModel()
