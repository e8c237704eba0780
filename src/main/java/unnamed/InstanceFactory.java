package unnamed;

/** Makes a new, empty instance of the type it stands for (a collection or an object built without its constructor). */
public interface InstanceFactory {
    Object createInstance();
}
