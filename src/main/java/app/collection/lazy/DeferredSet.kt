package app.collection.lazy

import app.collection.core.Provider
import app.collection.core.Providers
import app.collection.core.Storage

/**
 * With no arguments, the secondary constructor passes no storage and a factory for an empty
 * LinkedHashSet, which keeps insertion order.
 */
open class DeferredSet<T>(provider: Provider<out MutableSet<T>>) :
    DeferredCollection<T>(provider), MutableSet<T> {
    /**
     * Creates a DeferredSet object with a factory method and an optional storage.
     */
    constructor(
        storage: Storage? = null,
        function: () -> MutableSet<T> = { LinkedHashSet() }
    ) : this(Providers.create(storage, function))
}
