/*
 * Zero-argument callback with two behaviours, fixed by the constructor that built it. One removes
 * a key from a shared registry map under the registry's lock. The other resolves a scope and
 * returns the members found there under a name, as a list. The arity field records which
 * constructor ran, and invoke switches on it; capture and payload hold that constructor's
 * arguments, cast back to their types in each branch.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionLambda extends LambdaBase implements Function0 {
   public final int arity;
   public final Object capture;
   public final boolean flag;
   public final Serializable payload;

   public FunctionLambda(boolean flag, RegistryOwner owner, String key) {
      super(0);
      this.arity = 0;
      this.flag = flag;
      this.capture = owner;
      this.payload = key;
   }

   public FunctionLambda(MemberLookup lookup, boolean flag, NameKey name) {
      super(0);
      this.arity = 1;
      this.capture = lookup;
      this.flag = flag;
      this.payload = name;
   }

   @Override
   public final Object invoke() {
      switch(this.arity) {
      case 0:
         // When the flag is false, nothing is removed but Unit is still returned.
         if(this.flag) {
            RegistryOwner owner = (RegistryOwner) this.capture;
            String key = (String) this.payload;
            Registry registry = owner.registry;
            // The removal runs while holding the registry's lock object, so it is serialized with
            // any other block synchronized on that object.
            synchronized((RegistryLock) registry.lock) {
               ((LinkedHashMap) registry.entries).remove(key);
            }
         }
         return Unit.INSTANCE;
      default: {
         MemberLookup lookup = (MemberLookup) this.capture;
         LookupContext context = lookup.context;
         ResultWrapper scope = lookup.resolve((ScopeOwner) context.owner);
         List list;
         if(scope != null) {
            boolean flag = this.flag;
            NameKey name = (NameKey) this.payload;
            LookupComponents components = (LookupComponents) context.components;
            // The flag picks findDeclared when true and findInherited when false.
            if(flag) {
               list = CollectionUtils.toList(components.memberFinder.findDeclared(scope, name));
            } else {
               list = CollectionUtils.toList(components.memberFinder.findInherited(scope, name));
            }
         } else {
            list = null;
         }
         // An unresolved scope yields the shared empty-list value instead of null.
         return list == null ? EmptyListValue.INSTANCE : list;
      }
      }
   }
}
