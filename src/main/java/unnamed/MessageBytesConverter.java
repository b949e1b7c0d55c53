/*
 * Converts the held Message to a byte array by serializing it to a ByteBuffer, copying that out,
 * and wrapping it in a BytesHolder.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.ByteBuffer;

public class MessageBytesConverter implements Converter<Message, byte[]> {
    @Override
    public @Nullable Holder<byte[]> convert(
            @NonNull Holder<Message> holder,
            @NonNull Context context
    ) {
        ByteBuffer buffer = holder.get().toByteBuffer();
        return new BytesHolder(ByteBuffers.toByteArray(buffer));
    }
}
