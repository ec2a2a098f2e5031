/*
 * A pair of calls a caller makes around a block: begin first, end after.
 */
package unnamed;

/** A section that is opened before a block runs and closed after it. */
public interface ScopedSection {
    void begin();

    void end();
}
