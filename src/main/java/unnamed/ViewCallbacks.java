/*
 * Declares eight operations an implementer provides; configure and play take setup objects, swap
 * takes two DragEvent2 values, and setSource takes one Config2.
 */
package unnamed;

public interface ViewCallbacks {
    void configure(DragEvent2 origin, PanelController controller, ActionDispatcher3 dispatcher, Layout2 layout);
    void reset();
    void play(DragEvent2 origin, Model model, icc startConfig, EndPoints endPoints, Config2 reveal, Config2 start);
    void swap(DragEvent2 x, DragEvent2 y);
    void stop();
    void clear();
    void start();
    public void setSource(Config2 config);
}
