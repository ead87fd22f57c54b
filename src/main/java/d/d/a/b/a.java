package d.d.a.b;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The app's small static helpers, under the names their callers use.
 */
public final class a {

    /** Id of the channel entry in the APK signing block. */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    private a() {
    }

    /**
     * The device name sent as "d": the capitalised model, led by the device name unless the model
     * already starts with it.
     */
    public static String c0(String device, String model, String capitalizedModel) {
        if (model == null || device == null || model.toLowerCase().startsWith(device.toLowerCase())) {
            return capitalizedModel;
        }
        return device + " " + capitalizedModel;
    }

    /** The device name as it is sent: Base64 of its UTF-8 bytes, on one line. */
    public static String b0(String deviceInfo) {
        return deviceInfo == null ? "" : Base64.encodeToString(deviceInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The channel JSON that the APK carries in its signing block (before the zip's central
     * directory), or null when the file has none.
     */
    public static String f0(File apk) {
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // the end of central directory record: 22 bytes, then a comment of at most 65535
            for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xFFFF); eocd--) {
                if (readLe(file, eocd, 4).getInt() != 0x06054b50) {
                    continue;
                }
                long centralDir = readLe(file, eocd + 16, 4).getInt() & 0xFFFFFFFFL;
                if (centralDir < 24) {
                    return null;
                }
                ByteBuffer footer = readLe(file, centralDir - 24, 24);
                long blockSize = footer.getLong();
                byte[] magic = new byte[16];
                footer.get(magic);
                if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))
                        || blockSize < 24 || blockSize > centralDir - 8) {
                    return null;
                }
                // the id-value pairs between the two size fields
                ByteBuffer pairs = readLe(file, centralDir - blockSize - 8 + 8, (int) (blockSize - 24));
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int id = pairs.getInt();
                    if (pairLength < 4 || pairLength - 4 > pairs.remaining()) {
                        return null;
                    }
                    byte[] value = new byte[(int) (pairLength - 4)];
                    pairs.get(value);
                    if (id == CHANNEL_BLOCK_ID) {
                        return new String(value, StandardCharsets.UTF_8);
                    }
                }
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static ByteBuffer readLe(RandomAccessFile file, long position, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
