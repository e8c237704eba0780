/*
 * Callback told when something pauses and when it resumes.
 */
package unnamed;

public interface StateCallback {
    void onPause();

    void onResume();
}
