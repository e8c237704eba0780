package unnamed

// The generated Epoxy models under the names their controllers use (XModel_): the first commit holds
// each as unnamed.XModel.
typealias SpaceBindingModel_ = SpaceBindingModel
typealias CellProgressBarModel_ = CellProgressBarModel
typealias CellPagingErrorBindingModel_ = CellPagingErrorBindingModel
typealias CellMovieAvailableEventModel_ = CellMovieAvailableEventModel
typealias CellMovieCommentOperatorMenuModel_ = CellMovieCommentOperatorMenuModel
typealias PaidStreamingTicketEpoxyModel_ = PaidStreamingTicketEpoxyModel
