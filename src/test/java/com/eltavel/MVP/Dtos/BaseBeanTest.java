/*
 * Robolectric unit tests of BaseBean built from raw JSON replies. They check that code 1 counts as
 * success and gives access to result fields. A failed code keeps msg while the result counts as
 * empty, and an empty reply is no success. An array result maps onto a bean class, and an unknown
 * field does not stop it.
 */
package com.eltavel.MVP.Dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltavel.MVP.Entity.LetterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The reply envelope {code, msg, result} that every server call of the app is read through. */
@RunWith(RobolectricTestRunner.class)
public class BaseBeanTest {

    @Test
    public void aSuccessfulReplyGivesItsResultFields() {
        BaseBean bean = new BaseBean("{\"code\":1,\"msg\":\"ok\",\"result\":{\"points\":12,\"name\":\"张三\",\"user\":{\"id\":7}}}");
        assertTrue(bean.isCode());
        // The fallback comes first; a number comes back as text, and a missing key gives the
        // fallback.
        assertEquals("12", bean.getResultElement("0", "points"));
        assertEquals("张三", bean.getResultElement("", "name"));
        assertEquals("none", bean.getResultElement("none", "missing"));
        // getResultParams walks nested keys, user then id, and returns the number 7; the 0 is the
        // fallback.
        assertEquals(7, bean.getResultParams(0, "user", "id"));
    }

    @Test
    public void aFailedReplyKeepsItsMessageAndNoResult() {
        BaseBean bean = new BaseBean("{\"code\":-1,\"msg\":\"密码错误\",\"result\":{\"points\":12}}");
        assertFalse(bean.isCode());
        assertTrue(bean.isCode(-1));
        assertEquals("密码错误", bean.getMsg());
        // The JSON does hold a result, but a failed code makes it count as empty.
        assertTrue(bean.resultIsEmpty());
        assertFalse(new BaseBean("").isCode());
    }

    @Test
    public void anArrayResultIsReadAsAListOfBeans() {
        BaseBean bean = new BaseBean("{\"code\":1,\"result\":[{\"id\":\"1\",\"content\":\"你好\"},{\"id\":\"2\",\"content\":\"再见\",\"unknown\":3}]}");
        List<LetterBean> letters = bean.getResultList(LetterBean.class);
        assertEquals(2, letters.size());
        assertEquals("再见", letters.get(1).getContent());
        // An array result has no single element to read, so the fallback null comes back.
        assertNull(bean.getResultElement(null, "id"));
    }
}
