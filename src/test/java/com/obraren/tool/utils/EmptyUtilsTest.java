/*
 * Checks EmptyUtils on null, empty and filled input: areAllFieldsNull on a null object and on a
 * Pair before and after one field is set, and the list, map and isNotEmpty checks on null, empty
 * and one-element collections.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class EmptyUtilsTest {

    /**
     * Two untyped fields give areAllFieldsNull an object whose every field starts null, so setting
     * just one of them is the only change between the two checks.
     */
    static class Pair {
        Object first;
        Object second;
    }

    @Test
    public void allFieldsNullOnlyWhenNoFieldIsSet() {
        Pair pair = new Pair();
        assertTrue(EmptyUtils.areAllFieldsNull(null));
        assertTrue(EmptyUtils.areAllFieldsNull(pair));
        pair.second = "x";
        assertFalse(EmptyUtils.areAllFieldsNull(pair));
    }

    @Test
    public void emptinessOfListsAndMaps() {
        assertTrue(EmptyUtils.isListEmpty(null));
        assertTrue(EmptyUtils.isMapEmpty(Collections.emptyMap()));
        assertFalse(EmptyUtils.isNotEmpty(Collections.emptyList()));
        assertTrue(EmptyUtils.isNotEmpty(Collections.singletonList(1)));
    }
}
