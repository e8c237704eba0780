package com.google.mediapipe.proto;

/**
 * Stand-in for MediaPipe's logging protos (com.google.mediapipe, not served): the log extension
 * message, with no fields set here, so it serializes to the empty protobuf message.
 */
public final class MediaPipeLoggingProto {
    private MediaPipeLoggingProto() {
    }

    public static final class MediaPipeLogExtension {
        public byte[] toByteArray() {
            return new byte[0];
        }
    }
}
