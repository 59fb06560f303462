package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.teldevan.ai.future.baby.generator.customclasses.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource apk that the build links holds the ids of the first commit's R.java. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAreReadThroughTheFirstCommitsR() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("AI Future Baby Generator", ctx.getString(R.string.app_name));
        assertEquals(0xFF6200EE, ctx.getColor(R.color.purple_500));
    }

    @Test
    public void remoteConfigPrefsRefuseUseBeforeInit() {
        assertThrows(IllegalStateException.class, () -> Prefs.getString("countryName"));
    }
}
