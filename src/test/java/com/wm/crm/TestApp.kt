package com.wm.crm

import com.telnono.common.App

/**
 * The Application of every Robolectric test (src/test/resources/robolectric.properties) and of the
 * start command: the app's own App, with ARouter's route cache seeded first (the host's part, see
 * ARouterTestSupport).
 */
class TestApp : App() {
    override fun onCreate() {
        ARouterTestSupport.resetStaticState()
        ARouterTestSupport.seedRouteCache(this)
        super.onCreate()
    }
}
