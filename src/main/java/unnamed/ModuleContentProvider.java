/*
 * Lazily supplies one of three module-related values, chosen by caseIndex. Index 0 gives a
 * ModuleContent for the module. Index 1 collects the package fragment provider of every listed
 * dependency into one composite provider. Any other index returns the provider of the module's
 * CONTENT capability.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ModuleContentProvider extends LambdaBase implements Function0 {
    public final int caseIndex;
    public final ModuleDescriptor module;

    public ModuleContentProvider(ModuleDescriptor moduleDescriptor, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.module = moduleDescriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        ModuleDescriptor moduleDescriptor = this.module;
        // The branch is fixed at construction, so one instance always produces the same kind of
        // result.
        switch (i) {
            case 0:
                return new ModuleContent(moduleDescriptor);
            case 1: {
                ItemListHolder2 dependencies = moduleDescriptor.dependencies;
                // Dependencies must be assigned before content is queried, and a null list goes to
                // Assertions.fail with the module's name.
                if (dependencies == null) {
                    String moduleName = moduleDescriptor.getName().name;
                    Assertions.fail("Dependencies of module ", moduleName, " were not set before querying module content");
                    return null;
                } else {
                    List items = dependencies.items;
                    // The module's validity is checked before its dependency list is used. The
                    // contains call and the first loop only read the list and leave nothing
                    // behind.
                    moduleDescriptor.checkValid();
                    items.contains(moduleDescriptor);
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                    // The capacity comes from the list size, or 10 when no size is known.
                    ArrayList dependencyProviders = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
                    Iterator iterator2 = items.iterator();
                    while (iterator2.hasNext()) {
                        dependencyProviders.add(((ModuleDescriptor) iterator2.next()).packageFragmentProvider);
                    }
                    // The composite provider is labelled with the module name, so it can be told
                    // apart by that name.
                    return new CompositeContentProvider(
                            dependencyProviders,
                            "CompositeProvider@ModuleDescriptor for " + moduleDescriptor.getName()
                    );
                }
            }
            default:
                return moduleDescriptor.getCapability(Capabilities.CONTENT).provider;
        }
    }
}
