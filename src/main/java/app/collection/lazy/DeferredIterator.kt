/*
 * Implements MutableIterator by forwarding hasNext, next and remove through the inherited resolve
 * to an iterator obtained from a Provider.
 */
package app.collection.lazy

import app.collection.core.Deferred
import app.collection.core.Provider

/**
 * Defers the Iterator implementation of another [Iterator].
 */
class DeferredIterator<T>(provider: Provider<out MutableIterator<T>>) :
    Deferred<MutableIterator<T>>(provider), MutableIterator<T> {
    override fun hasNext(): Boolean {
        return resolve { it.hasNext() }
    }

    override fun next(): T {
        return resolve { it.next() }
    }

    /**
     * Removal acts on the underlying iterator, so that iterator's rules for remove apply.
     */
    override fun remove() {
        resolve(MutableIterator<T>::remove)
    }
}
