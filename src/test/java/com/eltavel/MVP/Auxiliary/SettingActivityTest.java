/*
 * Robolectric test that walks the settings screen in order and checks each step through a stored
 * preference, a started intent or a toast. It turns push off, then personal recommendations, and
 * picks the largest font. It then opens the theme item, clears the cache and checks for an update.
 */
package com.eltavel.MVP.Auxiliary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.eltavel.UserTest;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends UserTest {

    @Test
    public void pushRecommendationFontNightCacheAndUpdate() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Push starts out checked for a fresh app, so one click turns it off.
        assertTrue(((ToggleButton) a.findViewById(R.id.right_push)).isChecked());
        click(a, R.id.item_push);
        assertFalse(((ToggleButton) a.findViewById(R.id.right_push)).isChecked());
        assertFalse(Tools.isPush(a));

        click(a, R.id.tb_person);
        assertFalse(Tools.getPersonInfo());

        click(a, R.id.right_font_max);
        // size is stored as text; "2" is only the fallback of this read, and "3" is what the
        // largest font writes.
        assertEquals("3", TPreference.getInstance().Get("size", "2"));

        click(a, R.id.item_theme);
        assertEquals(ShadeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(a, R.id.item_clear);
        waitForToast("清除完毕");
        // After clearing, the cache size line reads zero.
        assertEquals("0MB", ((TextView) a.findViewById(R.id.right_clear)).getText().toString());

        click(a, R.id.item_update);
        waitForToast("已是最新版本");
    }
}
