package unnamed;

public final class MessagingEventEncoder implements ObjectEncoder {
  public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();

  static {
    // The descriptor is created for its side effect only; the result is not kept.
    FieldDescriptor.of("messagingClientEventExtension");
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // encode never returns normally: null throws NullPointerException and any other object throws
    // ClassCastException.
    if (obj == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
