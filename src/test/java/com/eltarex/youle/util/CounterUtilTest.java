/*
 * Checks that CounterUtil.incrementString adds one to an integer string, negatives included,
 * returns null for null, and leaves a non-numeric count such as "1.2万" unchanged.
 */
package com.eltarex.youle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CounterUtilTest {

    @Test
    public void incrementsNumbersAndLeavesOtherTextAlone() {
        assertEquals("42", CounterUtil.incrementString("41"));
        assertEquals("0", CounterUtil.incrementString("-1"));
        assertEquals("1.2万", CounterUtil.incrementString("1.2万"));
        assertNull(CounterUtil.incrementString(null));
    }
}
