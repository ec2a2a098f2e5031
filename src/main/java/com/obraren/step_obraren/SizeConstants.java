/*
 * Holds one shared default limit of 64 as a boxed Integer constant.
 */
package com.obraren.step_obraren;

public final class SizeConstants {

    public static final Integer DEFAULT_LIMIT = 64;

}
