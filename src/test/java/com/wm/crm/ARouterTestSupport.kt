package com.wm.crm

import android.content.Context
import java.io.File
import java.net.JarURLConnection

/**
 * ARouter finds the route classes kapt generates by scanning the APK's dex files, which Robolectric
 * does not have. Out of debug mode, and when the app's version equals the one it saved last time,
 * it reads their names from the SharedPreferences "SP_AROUTER_CACHE" instead: seedRouteCache
 * writes them there before ARouter.init runs.
 */
object ARouterTestSupport {
    private const val ROUTES_PACKAGE = "com/alibaba/android/arouter/routes"

    fun seedRouteCache(context: Context) {
        val names = routeClassNames(context.classLoader)
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", names)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    /**
     * ARouter keeps its state in statics and Robolectric reuses one class loader for many tests:
     * without this a later test's Application would skip ARouter.init and start activities on the
     * first test's Application. Call before ARouter.init.
     */
    fun resetStaticState() {
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            val field = Class.forName(name).getDeclaredField("hasInit")
            field.isAccessible = true
            field.setBoolean(null, false)
        }
        com.alibaba.android.arouter.core.LogisticsCenter.suspend() // clears the route Warehouse
    }

    /** Every class in com.alibaba.android.arouter.routes, from class directories and jars. */
    fun routeClassNames(loader: ClassLoader): Set<String> {
        val names = sortedSetOf<String>()
        for (url in loader.getResources(ROUTES_PACKAGE)) {
            when (url.protocol) {
                "file" -> File(url.toURI()).listFiles()?.forEach { f ->
                    if (f.name.endsWith(".class")) names += "com.alibaba.android.arouter.routes." + f.name.removeSuffix(".class")
                }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar ->
                    for (e in jar.entries()) {
                        val n = e.name
                        if (n.startsWith("$ROUTES_PACKAGE/") && n.endsWith(".class") && n.indexOf('/', ROUTES_PACKAGE.length + 1) < 0) {
                            names += n.removeSuffix(".class").replace('/', '.')
                        }
                    }
                }
            }
        }
        return names
    }
}
