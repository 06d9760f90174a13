package app.collection.core

/**
 * Supplies a value when asked.
 */
fun interface Provider<T> {
    /**
     * Nothing here requires repeated calls to return the same value. Providers adds that.
     */
    fun get(): T
}
