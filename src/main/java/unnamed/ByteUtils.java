package unnamed;

/**
 * byte工具类集合
 */

public class ByteUtils {
    public static byte swapNibbles(byte value) {
        return (byte)(((value << 4) & 0xF0) | ((value >> 4) & 0xF));
    }
}
