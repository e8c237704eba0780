/*
 * Builds a Settings message with one optional int, appId_, whose presence is bit 0 of bitField0_.
 * Building, cloning, parsing and merging all go through a Settings object. mergeFromMessage copies
 * appId_ only when that presence bit is set. Example: a builder holding appId_ 7 with bit 0 clear
 * builds a Settings with appId_ 7 but bitField0_ 0, so merging that result elsewhere copies
 * nothing for appId_.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class SettingsBuilder extends t05 {
    public int appId_;
    public int bitField0_;

    /**
     * Throws yx1 when the new Settings reports it is not initialized.
     */
    @Override
    public final q3 a() {
        Settings result = new Settings(this);
        // Only bit 0 is carried over; any other builder bits are dropped.
        int resultBits = (this.bitField0_ & 1) != 1 ? 0 : 1;
        result.appId_ = this.appId_;
        result.bitField0_ = resultBits;
        if (!result.isInitialized()) {
            throw new yx1();
        }
        return result;
    }

    @Override
    public final q05 b(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Settings parsedMessage = null;

        try {
            Settings.PARSER.getClass();
            parsedMessage = new Settings(codedInput, extensionRegistry);
        } catch (InvalidProtocolBufferException ex) {
            // Keep whatever was parsed before the failure
            parsedMessage = (Settings) ex.getUnfinishedMessage();
            throw ex;
        } finally {
            // Runs on success and on failure, so the partial message taken from the exception is
            // merged before the exception propagates.
            if (parsedMessage != null) {
                this.mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final q05 c(x05 other) {
        this.mergeFromMessage((Settings) other);
        return this;
    }

    @Override
    public final Object clone() {
        SettingsBuilder builder = new SettingsBuilder();
        Settings src = new Settings(this);
        int srcBits = (this.bitField0_ & 1) != 1 ? 0 : 1;
        src.appId_ = this.appId_;
        src.bitField0_ = srcBits;
        builder.mergeFromMessage(src);
        return builder;
    }

    public final void mergeFromMessage(Settings other) {
        // Merging the default instance is a no-op. Otherwise d(other) runs, and a is replaced by
        // a.c applied to the other message's unknown fields.
        if (other == Settings.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0_ & 1) == 1) {
            int value = other.appId_;
            this.bitField0_ |= 1;
            this.appId_ = value;
        }

        this.d(other);
        this.a = this.a.c(other.unknownFields);
    }
}
