/*
 * Player operations: position, prepare, start, pause, looping, reset and release.
 */
package unnamed;

public interface Player2 {
    int getPosition();

    void prepare();

    void pause();

    void start();

    void release();

    void setLooping(boolean looping);

    void reset();
}
