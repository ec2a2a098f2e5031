/*
 * decode ignores key and returns raw with every slash turned into an underscore, so a/b/c becomes
 * a_b_c; null stays null.
 */
package unnamed;

/**
 * The decoder of the program's hidden strings is not part of this source tree: this one hands
 * back its argument as it is, with '/' as '_', since a hidden preferences or file name must stay
 * one name.
 */
public class StringDecoder {
    public String decode(String raw, String key) {
        return raw == null ? null : raw.replace('/', '_');
    }
}
