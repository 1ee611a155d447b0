/*
 * Checks under Robolectric that the started application is a YellowApplication, that its static
 * objectGraph yields both a SearchService and a FavouriteService, and that ServiceManager returns
 * a LoggerService for its logger key.
 */
package com.caldador.eg;

import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Domain.Service.FavouriteService;
import com.caldador.eg.Domain.Service.SearchService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YellowApplicationTest {

    @Test
    public void startsWithOneGraphOverBothModuleTrees() throws Exception {
        // Robolectric creates the application named in the manifest before the test runs, so the
        // later checks depend on its startup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof YellowApplication);
        assertNotNull(YellowApplication.objectGraph.get(SearchService.class));
        assertNotNull(YellowApplication.objectGraph.get(FavouriteService.class));
        assertTrue(ServiceManager.get(ServiceManager.LOGGER_SERVICE) instanceof LoggerService);
    }
}
