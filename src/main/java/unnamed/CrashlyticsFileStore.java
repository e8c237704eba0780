package unnamed;

/** The file store TypedHolder2 kind 26 pairs with a ring buffer; its members come with their callers. */
public class CrashlyticsFileStore {
}
