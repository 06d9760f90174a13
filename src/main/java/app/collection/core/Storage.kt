package app.collection.core

/**
 * Holds the objects that the providers made with it created, one for each provider.
 */
class Storage {
    private val objects = HashMap<Provider<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreate(provider: Provider<T>, function: () -> T): T {
        // Checks the key and not the value, so a null result is kept and not made again.
        if (!objects.containsKey(provider)) {
            objects[provider] = function()
        }
        return objects[provider] as T
    }
}
