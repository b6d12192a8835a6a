package com.wm.crm

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.telnono.common.App

/**
 * The Application of every Robolectric test (src/test/resources/robolectric.properties) and of the
 * start command: the app's own App, with ARouter's route cache seeded first (the host's part, see
 * ARouterTestSupport).
 */
class TestApp : App() {
    override fun onCreate() {
        ARouterTestSupport.resetStaticState()
        // LiveEventBus keeps its events, with the observers of every earlier test's screens (never
        // destroyed), in a static map: a later test's post would reload all of them
        LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
        ARouterTestSupport.seedRouteCache(this)
        super.onCreate()
    }
}
