/*
 * Passes a single argument into Activities and Fragments under a shared key and reads it back
 * through property delegates. Writers put the value into a Bundle according to its runtime type.
 * args and argsOrNull look in intent extras for a ComponentActivity or in arguments for a
 * Fragment, and cache the first non-null result. Contract helpers use separate keys for request
 * and result.
 */
package cn.pelvidor.lib.common.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * desc    : args 参数扩展
 */
const val KEY_ARG = "pelvidor:args"


/**
 * Wraps this Parcelable as the sole entry under KEY_ARG, readable with getArgs or args.
 */
fun Parcelable.asArgs(): Bundle = Bundle().also { it.putParcelable(KEY_ARG, this) }


fun Bundle.addArgs(any: Any, key: String = KEY_ARG) =
    apply {
        // Branch order matters: String and Int are also Serializable, so they are matched first to
        // use their typed putters. Unsupported types throw IllegalArgumentException.
        when (any) {
            is String -> {
                putString(key, any)
            }
            is Int -> {
                putInt(key, any)
            }
            is Parcelable -> {
                putParcelable(key, any)
            }
            is Serializable -> {
                putSerializable(key, any)
            }
            is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                putParcelableArrayList(key, any as ArrayList<Parcelable>)
            }
            else -> {
                throw IllegalArgumentException("argument type not supported yet")
            }
        }
    }

/**
 * intent 中添加参数
 */
fun Intent.setArgs(any: Any) = putExtras(Bundle().addArgs(any))

/**
 * 封装[Intent.setArgs]
 * 添加Fragment中参数
 */
fun Fragment.setArgs(any: Any) {
    // Replaces any existing arguments Bundle with one holding only this value.
    arguments = Bundle().addArgs(any)
}


/**
 * 带参启动的契约
 */
fun Intent.setContractArgs(any: Any) = putExtras(Bundle().addArgs(any, "CommonActivityContract.RESULT"))

/**
 * 获取契约带过来的参数
 */
@Suppress("UNCHECKED_CAST")
fun <V : Any> Intent.getContractArgs(): V = extras?.get("CommonActivityContract.RESULT") as V


/**
 * 从bundle中获取参数
 */
@Suppress("UNCHECKED_CAST")
fun <V : Any> Bundle.getArgs(): V = get(KEY_ARG) as V

/**
 *常规获取所需 参数值
 */
@Suppress("UNCHECKED_CAST")
fun <V> args(
    key: String = KEY_ARG
): ReadOnlyProperty<LifecycleOwner, V> {
    return object : ReadOnlyProperty<LifecycleOwner, V> {
        /**
         * Cached after the first successful read, so later accesses skip the Bundle lookup.
         */
        private var value: V?= null
        override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): V {
            if (value == null) {
                val arguments = when (thisRef) {
                    is ComponentActivity -> thisRef.intent.extras ?: throw IllegalArgumentException(
                        "There are no intent extras!"
                    )
                    is Fragment -> thisRef.arguments
                        ?: throw IllegalArgumentException("There are no fragment arguments!")
                    else -> throw IllegalArgumentException("not supported")
                }

                // A missing key throws. The cast is unchecked, so a wrong type surfaces where the
                // property is used.
                value = (arguments[key]
                    ?: throw IllegalArgumentException("arguments not found")) as V
            }
            return value ?: throw IllegalArgumentException("")
        }
    }
}

/**
 * 常规获取所需 参数值，取不到为null，ActivityIntent没有
 */
@Suppress("UNCHECKED_CAST")
fun <V> argsOrNull(
    key: String? = KEY_ARG
): ReadOnlyProperty<LifecycleOwner, V?> =
    object : ReadOnlyProperty<LifecycleOwner, V?> {
        private var value: V? = null
        override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): V? {
            // Null results are not cached, so each access retries the lookup. Missing extras,
            // missing arguments or a missing key all give null, while other owner types still
            // throw.
            if (value == null) {
                val arguments = when (thisRef) {
                    is ComponentActivity -> thisRef.intent.extras ?: return null
                    is Fragment -> thisRef.arguments ?: return null
                    else -> {
                        throw IllegalArgumentException("not supported")
                    }
                }

                value = arguments[key] as? V
            }
            return value
        }
    }

/**
 * 通过契约获取所需 参数值
 */
fun <V> contractArgs() = args<V>("CommonActivityContract.REQUEST")
