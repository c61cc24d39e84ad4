/*
 * Checks that a first start with nothing saved ends on login. It starts the test server, launches
 * MainActivity, then keeps reading the nav controller's current destination inside onActivity
 * until that destination is login_fragment.
 */
package com.welnotro.jobswipe

import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startWithNoSavedUserShowsLogin() {
        TestServer.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var destination: Int? = null
            TestServer.waitUntil {
                scenario.onActivity { destination = it.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id }
                destination == R.id.login_fragment
            }
            assertEquals(R.id.login_fragment, destination)
        }
    }
}
