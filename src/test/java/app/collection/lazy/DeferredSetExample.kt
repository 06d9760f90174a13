package app.collection.lazy

/**
 * Uses a [DeferredSet] as a caller would: adds items, one of them twice, and removes one through its iterator.
 */
object DeferredSetExample {
    @JvmStatic
    fun main(args: Array<String>) {
        val set = DeferredSet<String>()
        // "apple" comes twice, so the set holds three elements.
        for (item in listOf("pear", "apple", "fig", "apple")) {
            set.add(item)
        }
        println("elements: ${set.joinToString()}; size: ${set.size}")
        val iterator = set.iterator()
        // Drops "pear", the first added, because the default set keeps insertion order.
        iterator.next()
        iterator.remove()
        println("after removing the first: ${set.joinToString()}; size: ${set.size}")
    }
}
