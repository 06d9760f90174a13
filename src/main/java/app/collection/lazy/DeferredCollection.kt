/*
 * Implements MutableCollection by forwarding each overridden member to a collection obtained from
 * a Provider, through the inherited resolve, which hands the lambda that collection and returns
 * its result. Iteration is forwarded the same way.
 */
package app.collection.lazy

import app.collection.core.Deferred
import app.collection.core.Provider

/**
 * Defers the Collection implementation of another [Collection].
 * Calls performed defer to the wrapped collection when any implementing interface function is called.
 */
open class DeferredCollection<T>(provider: Provider<out MutableCollection<T>>) :
    Deferred<MutableCollection<T>>(provider), MutableCollection<T> {
    /**
     * Kept final and routed through the open computeSize, so subclasses change how the size is
     * obtained by overriding computeSize.
     */
    final override val size: Int
        get() = computeSize()

    /**
     * Equality and hash code both come from the wrapped collection, so they follow its contents.
     */
    override fun equals(other: Any?): Boolean {
        return resolve { it == other }
    }

    override fun hashCode(): Int {
        return resolve { it.hashCode() }
    }

    open fun computeSize(): Int {
        return resolve(MutableCollection<T>::size)
    }

    override fun contains(element: T): Boolean {
        return resolve { it.contains(element) }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return resolve { it.containsAll(elements) }
    }

    override fun isEmpty(): Boolean {
        return resolve(Collection<T>::isEmpty)
    }

    override fun add(element: T): Boolean {
        return resolve { it.add(element) }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return resolve { it.addAll(elements) }
    }

    override fun clear() {
        resolve(MutableCollection<T>::clear)
    }

    override fun iterator(): MutableIterator<T> {
        // The wrapped iterator, passed through wrap, becomes the provider of a DeferredIterator.
        return resolve { DeferredIterator(wrap(it.iterator())) }
    }

    override fun remove(element: T): Boolean {
        return resolve { it.remove(element) }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return resolve { it.removeAll(elements) }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return resolve { it.retainAll(elements) }
    }
}
