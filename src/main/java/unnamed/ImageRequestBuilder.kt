package unnamed

/** Picasso's request under the name NetworkImageView's subclasses give it. */
typealias ImageRequestBuilder = com.squareup.picasso.RequestCreator
