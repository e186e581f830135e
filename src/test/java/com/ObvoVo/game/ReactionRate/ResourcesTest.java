/*
 * Checks that every resource name in R that the app's resources also know resolves to the same id
 * as R's constant, and that 45 such names exist.
 */
package com.ObvoVo.game.ReactionRate;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyShippedResourceHasTheIdThatRGivesIt() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int shipped = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                int id = res.getIdentifier(field.getName(), type.getSimpleName(), "com.ObvoVo.game.ReactionRate");
                // getIdentifier gives 0 for a name the package does not ship, and such fields are
                // skipped rather than failed.
                if (id != 0) {
                    assertEquals(name, field.getInt(null), id);
                    shipped++;
                }
            }
        }
        assertEquals(45, shipped);
    }
}
