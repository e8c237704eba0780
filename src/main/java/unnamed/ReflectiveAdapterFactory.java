/*
 * Builds request and response converters from value adapters. The registry resolves each adapter
 * for a Java type through a Gson TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ReflectiveAdapterFactory extends ConverterFactory {
   public final AdapterRegistry adapterRegistry;

   public ReflectiveAdapterFactory(AdapterRegistry adapterRegistry) {
      this.adapterRegistry = adapterRegistry;
   }

   @Override
   public final Converter responseConverter(Type type) {
      TypeToken typeToken = TypeToken.get(type);
      AdapterRegistry registry = this.adapterRegistry;
      ValueAdapter adapter = registry.getAdapter(typeToken);
      // The response converter keeps both the registry and the adapter, while the request
      // converter below keeps only the adapter.
      return new ResponseConverter(registry, adapter);
   }

   @Override
   public final Converter requestConverter(Type type, Annotation[] annotations) {
      // The annotations play no part in choosing the adapter.
      ValueAdapter adapter = this.adapterRegistry.getAdapter(TypeToken.get(type));
      KindChangeHandler converter = new KindChangeHandler();
      converter.adapter = adapter;
      return converter;
   }
}
