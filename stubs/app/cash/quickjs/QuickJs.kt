// Stand-in for QuickJS (app.cash.quickjs), whose native library does not load on the JVM: Rhino evaluates the scripts.
package app.cash.quickjs

import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import java.io.Closeable
import java.lang.reflect.Proxy

class QuickJs private constructor() : Closeable {
    private val scope: ScriptableObject = enter { it.initStandardObjects() }

    private fun <T> enter(block: (Context) -> T): T {
        val cx = Context.enter()
        return try {
            cx.optimizationLevel = -1
            cx.languageVersion = Context.VERSION_ES6
            block(cx)
        } finally {
            Context.exit()
        }
    }

    /** Exposes [obj] to scripts as global [name], through the interface [type]. */
    fun <T> set(name: String, type: Class<T>, obj: T) {
        val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> m.invoke(obj, *(args ?: emptyArray())) }
        enter { ScriptableObject.putProperty(scope, name, Context.javaToJS(proxy, scope)) }
    }

    fun evaluate(script: String): Any? = evaluate(script, "?")

    fun evaluate(script: String, fileName: String): Any? = enter { cx ->
        when (val r = cx.evaluateString(scope, script, fileName, 1, null)) {
            is Undefined, null -> null
            is CharSequence -> r.toString()
            is Number, is Boolean -> r
            else -> Context.toString(r)
        }
    }

    /**
     * close() does nothing in this stub, unlike QuickJS, which frees its native engine there.
     */
    override fun close() {}

    companion object {
        @JvmStatic
        fun create(): QuickJs = QuickJs()
    }
}
