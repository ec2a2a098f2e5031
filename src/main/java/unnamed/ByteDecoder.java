package unnamed;

import java.nio.charset.StandardCharsets;

public class ByteDecoder {

    public static final ByteUtils byteMapper = new ByteUtils();

    /**
     * 异或解密字节数据
     */
    public static String decodeXor(byte[] encrypted, byte[] key) {
        int dataLen = encrypted.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            encrypted[i] = (byte)(encrypted[i] ^ key[j]);
            encrypted[i] = ByteUtils.swapNibbles(encrypted[i]);
        }
        String result = new String(encrypted, StandardCharsets.UTF_8);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
