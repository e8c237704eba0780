package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Function0 that computes a value for a tp6 owner, with three behaviours chosen by mode. Mode 0
 * returns BitmapUtils2.isEmpty for owner.e. Mode 1 returns a list that provider.b fills for
 * owner.e. Any other mode returns a named composite scope, or k98.b when owner.g reads true.
 */
public final class PackageViewScopeProvider extends LambdaBase implements Function0 {
    public final int mode;
    public final tp6 owner;

    public PackageViewScopeProvider(tp6 owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        l98 scope;
        switch (this.mode) {
            case 0:
                ij8 module = this.owner.d;
                // Modes 0 and 1 both call s0() before reading module.l.
                module.s0();
                return BitmapUtils2.isEmpty((g12) module.l.getValue(), this.owner.e);
            case 1:
                ij8 module2 = this.owner.d;
                module2.s0();
                g12 provider = (g12) module2.l.getValue();
                ItemKey itemKey = this.owner.e;
                ArrayList arrayList = new ArrayList();
                provider.b(itemKey, arrayList);
                return arrayList;
            default:
                tp6 descriptor = this.owner;
                ro7 emptyFlag = descriptor.g;
                KProperty[] properties = tp6.i;
                if (!((Boolean) AnalyticsLogger.getValue(emptyFlag, properties[1])).booleanValue()) {
                    List list = (List) AnalyticsLogger.getValue(descriptor.f, properties[0]);
                    Iterable iterable = list;
                    // Presizes the list from the iterable's size, using 10 when sizeOrDefault
                    // cannot tell it.
                    ArrayList scopes = new ArrayList(CollectionSizesKt.sizeOrDefault(iterable, 10));
                    for (Object obj : iterable) {
                        scopes.add(((ResultHolder) obj).getResult());
                    }

                    ij8 module3 = descriptor.d;
                    // The exb for the module and owner.e is appended after all per-item results.
                    List allScopes = CollectionUtils.plus(scopes, new exb(module3, descriptor.e));
                    // Example name: "package view scope for X in M", with X the owner's key and M
                    // the module's name.
                    String str = "package view scope for " + descriptor.e + " in " + module3.getName();

                    scope = fr5.B(str, allScopes);

                } else {
                    scope = k98.b;
                }
                return scope;
        }
    }
}
