package tv.quasalia.service.ad;

/** Written from its callers (in no file of the tree): an ad; the lists that show ads take its AdListener. */
public class AdItem {
    /** Hears of an ad's events (the lists only pass it on to their ad rows). */
    public interface AdListener {
    }
}
