package com.obraren.tool.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigProvider;
import unnamed.AppConfigProviderImpl;

@RunWith(RobolectricTestRunner.class)
public class ModuleRouterTest {

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void returnsTheProviderDeclaredByRouteOnce() {
        AppConfigProvider provider = ModuleRouter.getInstance().getProvider("/toolecpm/ecpm");
        assertTrue(provider instanceof AppConfigProviderImpl);
        assertSame(provider, ModuleRouter.getInstance().getProvider("/toolecpm/ecpm"));
    }

    @Test
    public void unknownAndHiddenPathsAreLost() {
        List<String> lost = new ArrayList<>();
        Object found = ARouter.getInstance().build("/nothing/here").navigation(null, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                lost.add("arrived");
            }

            @Override
            public void onLost(Postcard postcard) {
                lost.add(postcard.getPath());
            }
        });
        assertNull(found);
        assertEquals(List.of("/nothing/here"), lost);
        assertNull(ModuleRouter.getInstance().getProvider("/nothing/here"));
        // the route service's path is hidden (""): the router answers null
        assertNull(ModuleRouter.getInstance().getRouteService());
    }
}
