/*
 * Stand-in for Walle (com.meituan.android.walle), which Maven Central does not serve: reads the
 * channel that a packer wrote into the APK Signing Block (id 0x71777777, a JSON object whose
 * "channel" entry is the channel).
 */
package com.meituan.android.walle;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    public static ChannelInfo get(File apkFile) {
        Map<String, String> map = getMap(apkFile);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static Map<String, String> getMap(File apkFile) {
        try {
            String json = readBlock(apkFile, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** The value of one id in the APK Signing Block that stands before the central directory. */
    private static String readBlock(File apkFile, int id) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            long length = file.length();
            // End of central directory: at least 22 bytes from the end, after a comment of up to 64 KiB.
            for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xffff); eocd--) {
                file.seek(eocd);
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) {
                    continue;
                }
                ByteBuffer eocdBuffer = read(file, eocd + 16, 4);
                long centralDirectory = eocdBuffer.getInt() & 0xffffffffL;
                ByteBuffer footer = read(file, centralDirectory - 24, 24);
                long blockSize = footer.getLong();
                if (footer.getLong() != 0x20676953204b5041L || footer.getLong() != 0x3234206b636f6c42L) {
                    return null;
                }
                ByteBuffer pairs = read(file, centralDirectory - blockSize, (int) (blockSize - 16));
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int pairId = pairs.getInt();
                    byte[] value = new byte[(int) pairLength - 4];
                    pairs.get(value);
                    if (pairId == id) {
                        return new String(value, StandardCharsets.UTF_8);
                    }
                }
                return null;
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
