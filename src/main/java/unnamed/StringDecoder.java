package unnamed;

/**
 * The decoder of the program's hidden strings is not part of this source tree: this one hands
 * back its argument as it is.
 */
public class StringDecoder {
    public String decode(String raw, String key) {
        return raw;
    }
}
