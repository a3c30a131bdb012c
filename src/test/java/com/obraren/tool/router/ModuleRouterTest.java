/*
 * Checks that ModuleRouter resolves ARouter paths to providers. A routed path gives back its
 * implementing provider, and repeated lookups give that same instance. An unknown path gives null.
 */
package com.obraren.tool.router;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfigProvider;
import unnamed.AppConfigProviderImpl;

@RunWith(RobolectricTestRunner.class)
public class ModuleRouterTest {

    @Before
    public void setUp() {
        // ARouter must be initialised with the application before any lookup; setUp runs before
        // each test, so every test starts with the router ready.
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void returnsTheProviderDeclaredByRouteOnce() {
        AppConfigProvider provider = ModuleRouter.getInstance().getProvider("/toolecpm/ecpm");
        assertTrue(provider instanceof AppConfigProviderImpl);
        // A second lookup of the same path must return the identical object, not a newly built
        // provider.
        assertSame(provider, ModuleRouter.getInstance().getProvider("/toolecpm/ecpm"));
    }

    @Test
    public void unknownAndHiddenPathsAreLost() {
        assertNull(ModuleRouter.getInstance().getProvider("/nothing/here"));
        // the route service's path is hidden (""): the router answers null
        assertNull(ModuleRouter.getInstance().getRouteService());
    }
}
