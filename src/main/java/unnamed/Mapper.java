/*
 * Maps one object to another; also redeclares equals from Object.
 */
package unnamed;

public interface Mapper {
    Object apply(Object input);

    @Override
    boolean equals(Object other);

}
