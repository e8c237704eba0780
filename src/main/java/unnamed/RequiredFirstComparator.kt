package unnamed

/** Orders required categories before optional ones. */
class RequiredFirstComparator : Comparator<CategoryItem> {
    override fun compare(category1: CategoryItem, category2: CategoryItem): Int {
        // The arguments are swapped so that true sorts before false. Equal flags give 0.
        return compareValues(category2.isRequired, category1.isRequired)
    }
}
