/*
 * Listener contract: SequenceableLoaderCallback plus one onEvent call taking a b38.
 */
package unnamed;

public interface ExplosionListener extends SequenceableLoaderCallback {
   void onEvent(b38 source);
}
