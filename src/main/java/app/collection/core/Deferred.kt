package app.collection.core

/**
 * Base of the deferred wrappers: asks its [Provider] for the value only when a call needs it.
 */
abstract class Deferred<T>(private val provider: Provider<out T>) {
    /**
     * Asks the provider anew on every call, so only a provider that caches avoids making the
     * object again.
     */
    protected fun <R> resolve(function: (T) -> R): R {
        return function(provider.get())
    }

    protected fun <V> wrap(value: V): Provider<V> {
        return Provider { value }
    }
}
