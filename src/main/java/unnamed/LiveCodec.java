/*
 * Bundles many small interface implementations into one class whose instances differ only by mode,
 * with shared instances for several modes. Most interface methods are identity or no-op. Static
 * helpers convert between JVM type descriptors and wrapper objects, build an entrance Intent with
 * defaulted extras, and serialize bundle items plus a long into Parcel bytes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import tv.quasalia.android.EntranceActivity;

public class LiveCodec implements Lockable, ValueCodec, ArgumentProcessor, CoroutineContext.Key, TypeIterable, TypeFactory, Aligner, Transform, Model {
   public static final LiveCodec KIND_1 = new LiveCodec(1);
   public static final LiveCodec KIND_2 = new LiveCodec(2);
   public static final LiveCodec KIND_3 = new LiveCodec(3);
   public static final LiveCodec KIND_5 = new LiveCodec(5);
   public static final LiveCodec KIND_6 = new LiveCodec(6);
   public static final LiveCodec CENTER = new LiveCodec(7);
   public static final LiveCodec KIND_8 = new LiveCodec(8);
   public static byte[] buffer;
   /**
    * Set from the int constructor or fixed at 26 or 19 by the others; in this class only toString
    * reads it.
    */
   public final int mode;

   public LiveCodec(ConfigHolder holder) {
      this.mode = 26;
      String name = ConfigHolder.NAME;
      new ConcurrentHashMap<>(3, 1.0F, 2);
   }

   public LiveCodec(int mode) {
      this.mode = mode;
   }

   public LiveCodec(ChannelSpec spec) {
      this.mode = 19;
   }

   public static final MemberSignature buildMemberRef(String owner, String name, String parameters, String returnType) {
      ArrayList signatures = SpecialSignatures.list;
      return new MemberSignature(Identifier.of(name), owner + "." + (name + "(" + parameters + ")" + returnType));
   }

   /**
    * Matches the first character against each PrimitiveKind descriptor first, then handles V as a
    * null kind and [ by recursing on the rest. With [[ the result is two nested DelegatingWrapper
    * objects. Anything else loses its first and last characters, as Ljava/lang/String; becomes
    * java/lang/String. An empty string fails at charAt(0).
    */
   public static BaseWrapper parseType(String descriptor) {
      char first = descriptor.charAt(0);
      PrimitiveKind[] kinds = PrimitiveKind.values();
      int length = kinds.length;
      int index = 0;
      PrimitiveKind kind;
      while (true) {
         if (index >= length) {
            kind = null;
            break;
         }
         kind = kinds[index];
         if (kind.descriptor.charAt(0) == first) {
            break;
         }
         index++;
      }

      if (kind != null) {
         return new PrimitiveWrapper(kind);
      }
      if (first == 'V') {
         return new PrimitiveWrapper(null);
      }
      if (first == '[') {
         return new DelegatingWrapper(parseType(descriptor.substring(1)));
      }
      if (first == 'L') {
         StringSearchKt.endsWith(descriptor, ';');
      }
      return new ObjectWrapper(StringBuilderUtils.dropEnds(1, 1, descriptor));
   }

   // Bits of mask select the default value of the matching argument.
   public static Intent createEntranceIntent$default(LiveCodec codec, Context context, String liveKind, String eventKind, int showTabIndex, NavigationPage navigationPage, int mask) {
      if ((mask & 2) != 0) {
         liveKind = "";
      }
      if ((mask & 4) != 0) {
         eventKind = "";
      }
      // These two booleans have no arguments. A set bit (8 or 0x20) makes the extra false, and a
      // clear bit makes it true.
      boolean needShowCreateMenu = (mask & 8) == 0;
      int tabIndex = (mask & 0x10) != 0 ? -1 : showTabIndex;
      boolean finishedSignupFlow = (mask & 0x20) == 0;
      NavigationPage page = (mask & 0x40) != 0 ? NavigationPage.HOME : navigationPage;

      Intent intent = new Intent(context, EntranceActivity.class);
      intent.putExtra("liveKind", liveKind);
      intent.putExtra("eventKind", eventKind);
      intent.putExtra("isNeedShowCreateMenu", needShowCreateMenu);
      intent.putExtra("showTabIndex", tabIndex);
      intent.putExtra("isFinishedSignupFlow", finishedSignupFlow);
      // Only the ordinal is stored, so the reader must map it back using the same NavigationPage
      // order.
      intent.putExtra("navigationPage", page.ordinal());
      // NEW_TASK | CLEAR_TOP | SINGLE_TOP
      intent.setFlags(872415232);
      return intent;
   }

   /**
    * Each item becomes a Bundle, and a present bitmap is compressed to PNG and added as bytes,
    * with a failed compression rejected by checkState. The list goes under c and value under d in
    * an outer Bundle, which is marshalled to bytes before the parcel is recycled.
    */
   public static byte[] serializeBundles(ItemList items, long value) {
      ArrayList list = new ArrayList<>(items.size());
      for (BundleItem item : (Iterable<BundleItem>) items) {
         Bundle bundle = item.toBundle();
         Bitmap bitmap = item.bitmap;
         if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ModifierUtilsKt.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
            bundle.putByteArray(BundleItem.FIELD_BITMAP, stream.toByteArray());
         }
         list.add(bundle);
      }

      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("c", list);
      bundle.putLong("d", value);
      Parcel parcel = Parcel.obtain();
      parcel.writeBundle(bundle);
      byte[] bytes = parcel.marshall();
      parcel.recycle();
      return bytes;
   }

   /**
    * Reverses parseType: arrays get a [ prefix per level, a null kind gives V, and objects are
    * wrapped as L plus the name plus ;.
    */
   public static String typeToDescriptor(BaseWrapper type) {
      if (type instanceof DelegatingWrapper) {
         return "[".concat(typeToDescriptor(((DelegatingWrapper) type).elementType));
      }
      if (type instanceof PrimitiveWrapper) {
         PrimitiveKind kind = ((PrimitiveWrapper) type).kind;
         if (kind != null) {
            return kind.descriptor;
         }
         return "V";
      }
      if (type instanceof ObjectWrapper) {
         return ContextStringJoiner.appendWithSuffix(new StringBuilder("L"), ((ObjectWrapper) type).internalName, ';');
      }
      ConfigurableDispatcher.throwNoWhenBranchMatched();
      return null;
   }

   @Override
   public void clearCollection(Object collection) {
      ((List) collection).clear();
   }

   @Override
   public Object apply(Object value) {
      return value;
   }

   @Override
   public int align(int size, int space, int before, int after) {
      // Centers within the space left after before and after, halving each part separately: size
      // 100, before 10, after 20 and space 30 give 35 - 15 = 20.
      return (size - before - after) / 2 - space / 2;
   }

   @Override
   public Object newCollection() {
      return new LinkedHashSet<>();
   }

   @Override
   public TypeDescriptor getType() {
      throw new IllegalStateException("This method should not be called");
   }

   @Override
   public Object readPoint(JsonTokenReader reader, float scale) {
      int token = reader.peek();
      if (token == 1) {
         return JsonPointUtils.parseValue(reader, scale);
      }
      if (token == 3) {
         return JsonPointUtils.parseValue(reader, scale);
      }
      // Reads two numbers as x and y, each multiplied by scale, then skips the rest. With scale 2
      // and values 3, 4, 9 the result is (6, 8) and the 9 is skipped.
      if (token == 7) {
         PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
         while (reader.hasNext()) {
            reader.skipValue();
         }
         return point;
      }
      ConfigurableDispatcher.throwIllegalArgument("Cannot convert json to point. Next token is ".concat(StringBuilderUtils.tokenName(token)));
      return null;
   }

   @Override
   public void lock() {
   }

   @Override
   public int normalize(int value) {
      return value;
   }

   @Override
   public int normalizeIndex(int value) {
      return value;
   }

   @Override
   public void unlock() {
   }

   @Override
   public String toString() {
      // Only mode 7, the CENTER instance, has its own name.
      switch (this.mode) {
         case 7:
            return "Center";
         default:
            return super.toString();
      }
   }
}
