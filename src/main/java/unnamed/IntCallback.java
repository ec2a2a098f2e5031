/*
 * Single method taking one int, so a lambda can implement it.
 */
package unnamed;

/**
 * 带一个整数的回调
 */
public interface IntCallback {

    void call(int value);
}
