/*
 * Exercises the comparison list kept by TCarsPkUtil: adding, refusing duplicates, removing by
 * index and toggling by id. delAll runs before each test, so every test starts from an empty list.
 */
package com.eltavel.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltavel.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The comparison set kept in the "modelIds" preference. */
public class TCarsPkUtilTest extends AppTest {

    @org.junit.Before
    public void nothingCompared() {
        TCarsPkUtil.delAll();
    }

    @Test
    public void addsOnceAndRemoves() {
        assertEquals(0, TCarsPkUtil.getPkSize());
        assertTrue(TCarsPkUtil.addPkData("12"));
        assertTrue(TCarsPkUtil.addPkData("34"));
        // A repeated id is rejected with false and the toast 请添加新的车型, and the stored string stays
        // 12,34.
        assertFalse(TCarsPkUtil.addPkData("12"));
        waitFor(() -> "请添加新的车型".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12,34", TCarsPkUtil.getPkString());

        // Index 5 is past the end of the two-item list and leaves it as it was, while index 0 then
        // removes 12.
        TCarsPkUtil.delPkElement(5);
        TCarsPkUtil.delPkElement(0);
        assertArrayEquals(new String[]{"34"}, TCarsPkUtil.getPkArr());
        TCarsPkUtil.addOrDelPk("34");
        assertEquals(0, TCarsPkUtil.getPkSize());
    }

    @Test
    public void toggleDoesNotMatchPartOfAnId() {
        TCarsPkUtil.addOrDelPk("12");
        // 1 is a prefix of 12, yet toggling it adds a new entry instead of removing 12, giving
        // 12,1.
        TCarsPkUtil.addOrDelPk("1");
        assertEquals("12,1", TCarsPkUtil.getPkString());
    }
}
