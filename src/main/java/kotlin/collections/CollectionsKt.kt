/*
 * Exposes a fixed set of collection helpers as static functions. Each one passes its arguments
 * unchanged to a same-named function in one of several part classes (mutable-collection, general,
 * iterable, iterator, JVM and sorting parts) and returns that function's result. No state is kept,
 * so calls may come in any order. The private constructor, together with the inherited
 * CollectionsKt___CollectionsKt base, makes the class only a namespace that is never instantiated.
 */
package kotlin.collections

import java.util.ArrayList
import java.util.Comparator
import java.util.Enumeration
import kotlin.ExperimentalStdlibApi
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

/**
 * Facade that forwards every call to the part class holding the implementation.
 */
class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, iterable: Iterable<T>): Boolean {
            // The Boolean reports whether the target changed; for example, adding [1, 2] to a set
            // that already holds 1 and 2 gives false.
            return CollectionsKt__MutableCollectionsKt.addAll(collection, iterable)
        }

        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, sequence: Sequence<T>): Boolean {
            return CollectionsKt__MutableCollectionsKt.addAll(collection, sequence)
        }

        /**
         * The array overload lets arrays be added without first wrapping them in an Iterable.
         */
        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, os: Array<out T>): Boolean {
            return CollectionsKt__MutableCollectionsKt.addAll(collection, os)
        }

        @JvmStatic
        fun <T> arrayListOf(vararg os: T): ArrayList<T> {
            return CollectionsKt__CollectionsKt.arrayListOf(*os)
        }

        @JvmStatic
        fun <T> asSequence(iterable: Iterable<T>): Sequence<T> {
            return CollectionsKt___CollectionsKt.asSequence(iterable)
        }

        /**
         * Default-argument bridge; the bit mask tells which arguments take their defaults.
         */
        @JvmStatic
        fun `binarySearch$default`(list: List<*>?, comparable: Comparable<*>?, i: Int, i1: Int, i2: Int, o: Any?): Int {
            // All six arguments are forwarded in the same order, so the mask and the trailing
            // argument reach the part class untouched.
            return CollectionsKt__CollectionsKt.`binarySearch$default`(list, comparable, i, i1, i2, o)
        }

        @ExperimentalStdlibApi
        @PublishedApi
        @SinceKotlin("1.3")
        @JvmStatic
        internal fun <E> build(list: MutableList<E>): List<E> {
            // Meant to be used with createListBuilder: the list that function returns is filled
            // first and then passed here to get the finished read-only list.
            return CollectionsKt__CollectionsJVMKt.build(list)
        }

        @PublishedApi
        @JvmStatic
        internal fun <T> collectionSizeOrDefault(iterable: Iterable<T>, i: Int): Int {
            // Gives the size when the iterable is a Collection and the fallback i otherwise; for
            // example, a list of 5 gives 5, while a non-Collection iterable with i = 10 gives 10.
            return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, i)
        }

        @JvmStatic
        fun <T> convertToSetForSetOperation(iterable: Iterable<T>): Collection<T> {
            return CollectionsKt__IterablesKt.convertToSetForSetOperation(iterable)
        }

        @ExperimentalStdlibApi
        @PublishedApi
        @SinceKotlin("1.3")
        @JvmStatic
        internal fun <E> createListBuilder(i: Int): MutableList<E> {
            // i is the starting capacity of the builder list that build later finalizes.
            return CollectionsKt__CollectionsJVMKt.createListBuilder(i)
        }

        /**
         * Drops the first i elements; [a, b, c] with i = 1 gives [b, c], and a negative i is
         * rejected.
         */
        @JvmStatic
        fun <T> drop(iterable: Iterable<T>, i: Int): List<T> {
            return CollectionsKt___CollectionsKt.drop(iterable, i)
        }

        /**
         * Drops from the end instead; [a, b, c] with i = 2 gives [a].
         */
        @JvmStatic
        fun <T> dropLast(list: List<T>, i: Int): List<T> {
            return CollectionsKt___CollectionsKt.dropLast(list, i)
        }

        @JvmStatic
        fun <T> emptyList(): List<T> {
            return CollectionsKt__CollectionsKt.emptyList()
        }

        /**
         * first throws NoSuchElementException on an empty list, whereas firstOrNull below returns
         * null.
         */
        @JvmStatic
        fun <T> first(list: List<T>): T {
            return CollectionsKt___CollectionsKt.first(list)
        }

        @JvmStatic
        fun <T> firstOrNull(list: List<T>): T? {
            return CollectionsKt___CollectionsKt.firstOrNull(list)
        }

        /**
         * A 3-element collection gives 0..2; an empty one gives 0..-1, which is an empty range.
         */
        @JvmStatic
        fun getIndices(collection: Collection<*>): IntRange {
            return CollectionsKt__CollectionsKt.getIndices(collection)
        }

        /**
         * Size minus one, so an empty list gives -1.
         */
        @JvmStatic
        fun <T> getLastIndex(list: List<T>): Int {
            return CollectionsKt__CollectionsKt.getLastIndex(list)
        }

        /**
         * An out-of-range i, including a negative one, yields null instead of throwing; [a, b]
         * with i = 2 gives null.
         */
        @JvmStatic
        fun <T> getOrNull(list: List<T>, i: Int): T? {
            return CollectionsKt___CollectionsKt.getOrNull(list, i)
        }

        /**
         * Adapts an Enumeration so it can drive for loops and other Iterator-based code.
         */
        @JvmStatic
        fun <T> iterator(enumeration: Enumeration<T>): Iterator<T> {
            return CollectionsKt__IteratorsJVMKt.iterator(enumeration)
        }

        /**
         * Same bridge form as binarySearch$default, with i1 carrying the mask; the Appendable that
         * is returned is the one passed in, now holding the joined text.
         */
        @JvmStatic
        fun `joinTo$default`(
            iterable: Iterable<*>?, appendable: Appendable?, sequence: CharSequence?,
            sequence1: CharSequence?, sequence2: CharSequence?, i: Int, sequence3: CharSequence?,
            function: Function1<*, *>?, i1: Int, o: Any?
        ): Appendable? {
            return CollectionsKt___CollectionsKt.`joinTo$default`(iterable, appendable, sequence, sequence1, sequence2, i,
                sequence3, function, i1, o)
        }

        /**
         * Works like joinTo$default but builds and returns a new String instead of writing into a
         * caller's Appendable.
         */
        @JvmStatic
        fun `joinToString$default`(
            iterable: Iterable<*>?, sequence: CharSequence?, sequence1: CharSequence?,
            sequence2: CharSequence?, i: Int, sequence3: CharSequence?, function: Function1<*, *>?, i1: Int, o: Any?
        ): String? {
            return CollectionsKt___CollectionsKt.`joinToString$default`(iterable, sequence, sequence1, sequence2, i,
                sequence3, function, i1, o)
        }

        @JvmStatic
        fun <T> last(list: List<T>): T {
            return CollectionsKt___CollectionsKt.last(list)
        }

        /**
         * The single-argument overload goes to the JVM part instead of the vararg one, so a single
         * element needs no array.
         */
        @JvmStatic
        fun <T> listOf(o: T): List<T> {
            return CollectionsKt__CollectionsJVMKt.listOf(o)
        }

        @JvmStatic
        fun <T> listOf(vararg os: T): List<T> {
            return CollectionsKt__CollectionsKt.listOf(*os)
        }

        /**
         * Null arguments are skipped: listOfNotNull(1, null, 2) gives [1, 2].
         */
        @JvmStatic
        fun <T : Any> listOfNotNull(vararg os: T?): List<T> {
            return CollectionsKt__CollectionsKt.listOfNotNull(*os)
        }

        @SinceKotlin("1.4")
        @JvmStatic
        fun <T : Comparable<T>> minOrNull_3(iterable: Iterable<T>): T? {
            return CollectionsKt___CollectionsKt.minOrNull_3(iterable)
        }

        /**
         * Unlike listOf, the returned list may be changed by the caller.
         */
        @JvmStatic
        fun <T> mutableListOf(vararg os: T): MutableList<T> {
            return CollectionsKt__CollectionsKt.mutableListOf(*os)
        }

        /**
         * An empty input becomes the shared empty list, a one-element input becomes a
         * single-element list, and any larger input is returned as it is.
         */
        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
            return CollectionsKt__CollectionsKt.optimizeReadOnlyList(list)
        }

        /**
         * Neither plus overload changes the collection; each returns a new list, so [1, 2] plus 3
         * gives [1, 2, 3].
         */
        @JvmStatic
        fun <T> plus(collection: Collection<T>, iterable: Iterable<T>): List<T> {
            return CollectionsKt___CollectionsKt.plus(collection, iterable)
        }

        @JvmStatic
        fun <T> plus(collection: Collection<T>, o: T): List<T> {
            return CollectionsKt___CollectionsKt.plus(collection, o)
        }

        /**
         * Removes and returns the final element; an empty list throws NoSuchElementException.
         */
        @SinceKotlin("1.4")
        @WasExperimental(ExperimentalStdlibApi::class)
        @JvmStatic
        fun <T> removeLast(list: MutableList<T>): T {
            return CollectionsKt__MutableCollectionsKt.removeLast(list)
        }

        /**
         * Keeps in place only the elements for which function returns true, and returns true if
         * anything was removed; [1, 2, 3] with it > 1 leaves [2, 3] and returns true.
         */
        @JvmStatic
        fun <T> retainAll(iterable: MutableIterable<T>, function: (T) -> Boolean): Boolean {
            return CollectionsKt__MutableCollectionsKt.retainAll(iterable, function)
        }

        /**
         * Reverses the list in place and returns nothing.
         */
        @JvmStatic
        fun <T> reverse(list: MutableList<T>) {
            CollectionsKt___CollectionsJvmKt.reverse(list)
        }

        /**
         * single throws when the iterable has zero elements or more than one, whereas singleOrNull
         * below returns null in both cases.
         */
        @JvmStatic
        fun <T> single(iterable: Iterable<T>): T {
            return CollectionsKt___CollectionsKt.single(iterable)
        }

        @JvmStatic
        fun <T> singleOrNull(list: List<T>): T? {
            return CollectionsKt___CollectionsKt.singleOrNull(list)
        }

        /**
         * sort and sortWith reorder the list in place, whereas sortedWith leaves its input alone
         * and returns a sorted copy.
         */
        @JvmStatic
        fun <T : Comparable<T>> sort(list: MutableList<T>) {
            CollectionsKt__MutableCollectionsJVMKt.sort(list)
        }

        @JvmStatic
        fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
            CollectionsKt__MutableCollectionsJVMKt.sortWith(list, comparator)
        }

        @JvmStatic
        fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> {
            return CollectionsKt___CollectionsKt.sortedWith(iterable, comparator)
        }

        /**
         * [a, b, c] with i = 2 gives [a, b]; an i larger than the size gives every element.
         */
        @JvmStatic
        fun <T> take(iterable: Iterable<T>, i: Int): List<T> {
            return CollectionsKt___CollectionsKt.take(iterable, i)
        }

        /**
         * Both throw helpers report that a running count or index has passed Int.MAX_VALUE, by
         * throwing ArithmeticException.
         */
        @PublishedApi
        @SinceKotlin("1.3")
        @JvmStatic
        internal fun throwCountOverflow() {
            CollectionsKt__CollectionsKt.throwCountOverflow()
        }

        @PublishedApi
        @SinceKotlin("1.3")
        @JvmStatic
        internal fun throwIndexOverflow() {
            CollectionsKt__CollectionsKt.throwIndexOverflow()
        }

        @JvmStatic
        fun <T> toList(iterable: Iterable<T>): List<T> {
            return CollectionsKt___CollectionsKt.toList(iterable)
        }

        /**
         * Always gives a new list that the caller may change without affecting collection.
         */
        @JvmStatic
        fun <T> toMutableList(collection: Collection<T>): MutableList<T> {
            return CollectionsKt___CollectionsKt.toMutableList(collection)
        }

        /**
         * Duplicates are dropped and first-seen order is kept, so [b, a, b] gives [b, a].
         */
        @JvmStatic
        fun <T> toSet(iterable: Iterable<T>): Set<T> {
            return CollectionsKt___CollectionsKt.toSet(iterable)
        }
    }
}
