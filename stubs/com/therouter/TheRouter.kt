// Stand-in for TheRouter (com.therouter), which no registry serves: routes paths to registered activities, serves providers, fills autowired fields.
package com.therouter

import android.content.Context
import android.content.pm.PackageManager
import com.therouter.router.DefaultAutowiredParser
import com.therouter.router.Navigator
import com.therouter.router.Route
import com.therouter.router.interceptor.AutowiredParser
import java.util.ServiceLoader

object TheRouter {
    private val routes = HashMap<String, Class<*>>()
    private val providers = HashMap<Class<*>, () -> Any?>()
    private val services = HashMap<Class<*>, Any>()

    @JvmStatic var isDebug = false
    @JvmStatic val parserList: MutableList<AutowiredParser> = mutableListOf(DefaultAutowiredParser())

    @JvmStatic fun addRoute(path: String, clazz: Class<*>) { routes[path] = clazz }

    @JvmStatic fun <T : Any> addServiceProvider(clazz: Class<T>, provider: () -> T?) { providers[clazz] = provider }

    @JvmStatic fun build(path: String) = Navigator(path)

    /** Provider registered for [clazz], else the first one found by ServiceLoader (META-INF/services); one instance each. */
    @JvmStatic @Synchronized fun <T> get(clazz: Class<T>): T? = clazz.cast(services[clazz]
        ?: (providers[clazz]?.invoke() ?: ServiceLoader.load(clazz).firstOrNull())?.also { services[clazz] = it })

    /** Runs the `<target class>__TheRouter__Autowired` class written for the target, if there is one. */
    @JvmStatic fun inject(target: Any?) {
        var c: Class<*>? = target?.javaClass
        while (c != null) {
            val helper = try { Class.forName(c.name + "__TheRouter__Autowired") } catch (e: ClassNotFoundException) { null }
            helper?.getMethod("autowiredInject", Any::class.java)?.invoke(null, target)
            c = c.superclass
        }
    }

    /** A registered route, else a manifest activity that carries @Route(path). */
    @Synchronized internal fun resolve(path: String, context: Context): Class<*>? = routes[path] ?: run {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities?.forEach { a ->
            val c = try { Class.forName(a.name, false, context.classLoader) } catch (e: ClassNotFoundException) { null }
            c?.getAnnotationsByType(Route::class.java)?.forEach { routes.putIfAbsent(it.path, c) }
        }
        routes[path]
    }
}
