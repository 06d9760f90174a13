package app.collection.core

/**
 * Creates providers that make their object on first use and hand back that same object from then on.
 */
object Providers {
    /**
     * The object is kept in [storage] where one is given, else in a storage of the provider's own.
     */
    fun <T> create(storage: Storage?, function: () -> T): Provider<T> {
        val objects = storage ?: Storage()
        return object : Provider<T> {
            override fun get(): T {
                // Keyed by this object, so each provider gets its own entry even when storages are
                // shared.
                return objects.getOrCreate(this, function)
            }
        }
    }
}
