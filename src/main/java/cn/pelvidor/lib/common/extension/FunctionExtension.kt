/*
 * General null-handling and threading helpers. They branch on whether a value is null, check a
 * string array for nulls, and run a block only when 1 to 5 values are all non-null, returning its
 * result or null. Another helper runs a block on the IO dispatcher from suspend code. The
 * ifNotNull overloads are inline and declare callsInPlace contracts, so the compiler knows the
 * block runs at most once, right there.
 */
package cn.pelvidor.lib.common.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * 二合一接收函数
 */
fun <T> T?.ifOrNullAction(
    notNullAction: T.() -> Unit,
    nullAction: () -> Unit = { }
) {
    // A null receiver runs nullAction; otherwise notNullAction runs with the receiver as this.
    if (this == null) {
        nullAction.invoke()
    } else {
        notNullAction(this)
    }
}

/**
 * 判断数组里面是否含有空值
 */
fun notNullString(
    args: Array<String?>,
    nullAction: () -> Unit = { },
    block: (Array<out String?>) -> Unit
) {
    // The sizes match only when no element is null: for ["a", null] it is 1 vs 2, so nullAction
    // runs. An empty array gives 0 == 0, so block runs.
    if (args.filterNotNull().size == args.size) {
        block(args)
    } else {
        nullAction()
    }
}


/**
 * 只有一个空检查
 */
@OptIn(ExperimentalContracts::class)
inline fun <R, A : Any> ifNotNull(
    a: A?, block: (A) -> R?
): R? {
    contract {
        // The contract lets the lambda assign captured vals and lets flow analysis treat it as
        // called at most once.
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    // A null return is ambiguous: it comes either from a null argument or from block itself
    // returning null.
    return if (a != null) {
        block(a)
    } else {
        null
    }
}


/**
 * 两个对象联合进行空检查
 */
@OptIn(ExperimentalContracts::class)
inline fun <R, A : Any, B : Any> ifNotNull(
    a: A?, b: B?, block: (A, B) -> R?
): R? {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    // && short-circuits, so ifNotNull(1, null) { ... } returns null without calling block.
    return if (a != null && b != null) {
        block(a, b)
    } else {
        null
    }
}


/**
 * 3个对象联合进行空检查
 */
@OptIn(ExperimentalContracts::class)
inline fun <R, A : Any, B : Any, C : Any> ifNotNull(
    a: A?, b: B?, c: C?, block: (A, B, C) -> R?
): R? {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    return if (a != null && b != null && c != null) {
        block(a, b, c)
    } else {
        null
    }
}

/**
 * 4个对象联合进行空检查
 */
@OptIn(ExperimentalContracts::class)
inline fun <R, A : Any, B : Any, C : Any, D : Any> ifNotNull(
    a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R?
): R? {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    return if (a != null && b != null && c != null && d != null) {
        block(a, b, c, d)
    } else {
        null
    }
}


/**
 * 5个对象联合进行空检查
 */
@OptIn(ExperimentalContracts::class)
inline fun <R, A : Any, B : Any, C : Any, D : Any, E : Any> ifNotNull(
    a: A?, b: B?, c: C?, d: D?, e: E?, block: (A, B, C, D, E) -> R?
): R? {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    return if (a != null && b != null && c != null && d != null && e != null) {
        block(a, b, c, d, e)
    } else {
        null
    }
}


/**
 * 在 IO 调度器上执行 block 并返回其结果
 */
suspend inline fun <T> runBlockingIO(crossinline block: () -> T?): T? {
    // withContext suspends the caller rather than blocking its thread, runs block on the IO pool,
    // then resumes on the caller's context with the result.
    return withContext(Dispatchers.IO) {
        block()
    }
}
