package com.ralrobex.expert.app;

import static org.junit.Assert.assertSame;

import com.ralrobex.expert.lib.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SanityTest {
    @Test
    public void applicationSetsContext() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.context);
    }
}
