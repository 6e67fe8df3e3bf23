/*
 * Independent inline helpers that keep no state: an affine mapping, string and StringBuilder
 * concatenation, indexed element access with a transform, list creation in maps, Canvas restore,
 * verbose logging, and reflective calls into ArrayDeque and RecyclerView. Arguments are
 * stringified, so "a".concat(3, "b") gives "a3b" and "a".Repeat(3) gives "a3". UInt.plus wraps a
 * negative sign, so 5u plus -1 yields 4u.
 */
package app.util.helpers

import android.graphics.Canvas
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Computes (value - scaleFactor) * start + end; for example value 5, scaleFactor 1, start 2, end 3
 * gives 4 * 2 + 3 = 11.
 */
public inline fun mapValue(
    value: Float,
    scaleFactor: Float,
    start: Float,
    end: Float
): Float = ((value - scaleFactor) * start + end)

/**
 * 增加符号运算
 */
public inline infix fun UInt.plus(
    sign: Int
): UInt = this + sign.toUInt()

/**
 * 字符串拼接操作：带整型
 */
public inline fun String.concat(
    value: Int,
    suffix: String
): String = this + value + suffix

/**
 * 字符串拼接操作：带碎片化
 */
public inline fun String.concat(
    fragment: Fragment,
    suffix: String
): String = this + fragment + suffix

/**
 * 字符串拼接操作：任意对象
 */
public inline infix fun String.concat(
    obj: Any?
): String = this + obj

/**
 * 字符串拼接操作：不同内容字符串拼接
 */
public inline operator fun String.plus(
    anotherStr: String
): String = plus(anotherStr)

/**
 * 字符串拼接操作：三个不同内容字符串拼接
 */
public inline fun String.plus(
    anotherStr: String,
    lastAnotherStr: String
): String = plus(anotherStr) + lastAnotherStr

/**
 * 字符串拼接操作
 */
public inline fun StringBuilder.plus(
    anotherSb: String,
    lastAnotherStr: String
): String = append(anotherSb).append(lastAnotherStr).toString()

/**
 * 新建一个字符串拼接器
 */
public inline fun String.newStringBuilder(
): StringBuilder = StringBuilder().append(this)

/**
 * 创建新的字符串拼接器：整型拼接
 */
public inline fun String.newStringBuilder(
    appendData: Int,
    appendMore: String
): StringBuilder = StringBuilder().append(this).append(appendData).append(appendMore)

/**
 * 创建新的字符串拼接器：两个整型拼接
 */
public inline fun String.newStringBuilder(
    appendData: Int,
    appendMore: String,
    appendLast: Int,
    appendTail: String
): StringBuilder = StringBuilder().append(this).append(
    appendData
).append(appendMore).append(appendLast).append(appendTail)

/**
 * 创建新的字符串拼接器：追加一个字符串
 */
public inline fun String.newStringBuilder(
    appendMore: String
): StringBuilder = StringBuilder().append(this).append(appendMore)

/**
 * 把相对队首的偏移换算为队列内部数组下标
 */
public inline fun ArrayDeque<*>.wrapCursorIndex(
    curCursor: Int,
    index: ArrayDeque<*>
): Int {
    // head and positiveMod are private to ArrayDeque, so they are reached reflectively
    val headField = ArrayDeque::class.java.getDeclaredField("head")
    // Both lookups repeat on every call, and getDeclaredField or getDeclaredMethod throws if the
    // runtime class lacks the member.
    headField.isAccessible = true
    val positiveMod = ArrayDeque::class.java.getDeclaredMethod("positiveMod", Int::class.javaPrimitiveType)
    positiveMod.isAccessible = true
    // head comes from the receiver, but positiveMod is invoked on the index deque with head +
    // curCursor; the cast unboxes its Int result.
    return positiveMod.invoke(index, headField.getInt(this) + curCursor) as Int
}
public inline fun <K, V> LinkedHashMap<K, ArrayList<V>>.newArrayList(
    key: K
): ArrayList<V> {
    val arrayList = ArrayList<V>()
    // Assignment replaces any list already under key, so a duplicate key drops its earlier list
    // from the map.
    this[key] = arrayList
    return arrayList
}
public inline fun <K, V> MutableMap<K, ArrayList<V>>.newArrayList(
    key: K
): ArrayList<V> {
    val arrayList = ArrayList<V>()
    // Same put-and-return as the LinkedHashMap overload, for any mutable map.
    this[key] = arrayList
    return arrayList
}

/**
 * 将Canvas恢复到saveCount对应的已保存状态。
 * 第一个和最后一个参数只标记内联的finally块，不参与运算。
 */
public inline fun restoreTo(
    realCount: Int,
    returnData: Canvas,
    saveCount: Int,
    position: Int
) {
    // Pops every save made after saveCount.
    returnData.restoreToCount(saveCount)
}

/**
 * 输出fragment的verbose日志
 */
public inline fun logVerbose(
    message: String,
    fragment: Fragment,
    tag: String
) {
    // The fragment is appended through its toString().
    Log.v(tag, message + fragment)
}


/**
 * 根据索引得到字符串Char
 */
@Suppress("UNCHECKED_CAST", "nothing_to_inline")
public inline fun <R> CharSequence.of(index: Int, noinline transform: (Char) -> R): R {
    // get(index) throws outside 0 until length; for example "abc".of(1) { it.uppercaseChar() }
    // returns 'B'.
    return (transform as Function1<Char, R>).invoke(get(index))
}

/**
 * 根据索引得到目标字节
 */

@ExperimentalUnsignedTypes
@Suppress("UNCHECKED_CAST", "nothing_to_inline")
public inline fun <R> UByteArray.of(index: Int, noinline transform: (UByte) -> R): R {
    // Same pattern for unsigned arrays: an out-of-range index throws before transform runs.
    return (transform as Function1<UByte, R>).invoke(get(index))
}

/**
 * 根据索引得到目标整数
 */

@ExperimentalUnsignedTypes
@Suppress("UNCHECKED_CAST", "nothing_to_inline")
public inline fun <R> UIntArray.of(index: Int, noinline transform: (UInt) -> R): R {
    return (transform as Function1<UInt, R>).invoke(get(index))
}

/**
 * 根据索引得到目标长整型
 */

@ExperimentalUnsignedTypes
@Suppress("UNCHECKED_CAST", "nothing_to_inline")
public inline fun <R> ULongArray.of(index: Int, noinline transform: (ULong) -> R): R {
    return (transform as Function1<ULong, R>).invoke(get(index))
}

/**
 * 根据索引得到目标短整型
 */
@ExperimentalUnsignedTypes
@Suppress("UNCHECKED_CAST", "nothing_to_inline")
public inline fun <R> UShortArray.of(index: Int, noinline transform: (UShort) -> R): R {
    return (transform as Function1<UShort, R>).invoke(get(index))
}

/**
 * 获取异常信息
 */
public inline fun RecyclerView.getErrorMessage(
    position: StringBuilder
): String {
    // exceptionLabel() is not public, so it is reached reflectively
    val exceptionLabel = RecyclerView::class.java.getDeclaredMethod("exceptionLabel")
    exceptionLabel.isAccessible = true
    // A null label is appended as the text "null", and the caller's builder keeps what was
    // appended.
    position.append(exceptionLabel.invoke(this) as String?)
    return position.toString()
}

/**
 * 字符串后拼接整数
 */
public inline fun String.Repeat(
    number: Int
): String = this + number
