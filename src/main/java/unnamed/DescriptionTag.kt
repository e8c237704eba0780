package unnamed

/** Written from its caller (in no file of the tree): the type of RenewMoviePublishActivity's descriptionTag, which nothing reads. */
class DescriptionTag
