package unnamed

/** The live battle invitation sheet (ComposeLambda4 kind 11's fragment). */
typealias PanelFragment = NoticeListFragment

/** The sheet's view model lazy, as ComposeLambda4 kind 11 reads it. */
val NoticeListFragment.viewModel: ViewModelHolder get() = viewModelLazy
