/*
 * Anything that can supply a Descriptor through one getter.
 */
package unnamed;

public interface DescriptorProvider {
   Descriptor getDescriptor();
}
