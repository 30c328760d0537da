/*
 * Checks two helpers of __Date under Robolectric: whether compareTwoTime treats two timestamps as
 * far enough apart, and how converDateStr normalises date-time text.
 */
package com.example.zeylibrary.utils.nor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date rules that throttle the feed's lottery and the tribe tab's interest flow. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    @Test
    public void compareTwoTimeIsTrueFromTheGivenNumberOfDaysOn() {
        // Exactly seven days apart counts. One second short of that does not, so the day threshold
        // is inclusive and measured to the second.
        assertTrue(__Date.compareTwoTime("2026-01-01 10:00:00", "2026-01-08 10:00:00", 7));
        assertFalse(__Date.compareTwoTime("2026-01-01 10:00:00", "2026-01-08 09:59:59", 7));
        // Unparseable input gives false rather than throwing.
        assertFalse(__Date.compareTwoTime("not a date", "2026-01-08 10:00:00", 7));
    }

    @Test
    public void converDateStrNormalisesAndRejectsEmptyText() {
        // Single-digit month, day and time fields come back zero-padded to two digits.
        assertEquals("2026-01-02 03:04:05", __Date.converDateStr("2026-1-2 3:4:5"));
        // Empty and unparseable text both give an empty string, not null.
        assertEquals("", __Date.converDateStr(""));
        assertEquals("", __Date.converDateStr("yesterday"));
    }
}
