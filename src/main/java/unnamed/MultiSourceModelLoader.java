/*
 * Turns a model into a cache key and a fetcher, with target choosing the input type. Kind 0 takes
 * a byte array and reads it with the captured Codec. Kind 1 takes any object whose string form
 * starts with data:image and uses the image helper. Any other kind takes a File and uses the file
 * serializer.
 */
package unnamed;

import java.io.File;

public final class MultiSourceModelLoader implements ValueResolver {
    public final Object kind;
    public final int target;

    public MultiSourceModelLoader(Object obj, int i) {
        this.target = i;
        this.kind = obj;
    }

    @Override // unnamed.ValueResolver
    public final LoadResult resolve(Object obj, int width, int height, LoadOptions options) {
        switch (this.target) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return new LoadResult(new SourceKey(bytes), new SourceFetcher(bytes, (Codec) this.kind, 1));
            case 1:
                return new LoadResult(new SourceKey(obj), new SourceFetcher(obj.toString(), (ImageLoadHelper) this.kind));
            default:
                File file = (File) obj;
                return new LoadResult(new SourceKey(file), new FileFetcher(0, file, (FileSerializer) this.kind));
        }
    }

    @Override // unnamed.ValueResolver
    public final boolean canHandle(Object obj) {
        switch(this.target) {
            case 0:
                // Byte arrays and files are always accepted; the cast throws ClassCastException
                // for any other type.
                byte[] bytes = (byte[]) obj;
                return true;
            case 1:
                return obj.toString().startsWith("data:image");
            default:
                File file = (File) obj;
                return true;
        }
    }
}
