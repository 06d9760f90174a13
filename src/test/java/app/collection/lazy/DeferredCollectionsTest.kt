/*
 * Tests the deferred collections through their public calls and compares results with plain
 * collections. The first test counts factory calls to show the backing set is made once, on first
 * use, whether or not a storage is passed. The others check forwarding to a provided list,
 * iterator order and removal, and set equality and hash code.
 */
package app.collection.lazy

import app.collection.core.Provider
import app.collection.core.Storage
import java.util.TreeSet
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/**
 * One test for each job of the deferred collections, then the rules they rest on.
 */
class DeferredCollectionsTest {
    @Test
    fun createsTheSetOnFirstUseOnly() {
        // Runs the same checks with a shared storage and with none.
        for (storage in listOf(Storage(), null)) {
            var created = 0
            val set = DeferredSet(storage) { created++; TreeSet<String>() }
            assertEquals(0, created)
            // The TreeSet drops the repeated b and sorts, so b, a, b reads back as a, b.
            set.addAll(listOf("b", "a", "b"))
            assertEquals(listOf("a", "b"), set.toList())
            assertEquals(1, created)
        }
        val storage = Storage()
        val set = DeferredSet<String>(storage)
        set.addAll(listOf("b", "a", "b"))
        // Without a factory the set keeps first-insertion order and still drops the duplicate.
        assertEquals(listOf("b", "a"), set.toList())
        // A second set on the same storage starts empty, so sharing storage does not share
        // contents.
        assertTrue(DeferredSet<String>(storage).isEmpty())
    }

    @Test
    fun forwardsEveryCallToTheProvidedCollection() {
        val list = mutableListOf("a", "b")
        val collection = DeferredCollection(Provider { list })
        assertTrue(collection.add("a"))
        assertTrue(collection.addAll(listOf("c", "d")))
        assertEquals(listOf("a", "b", "a", "c", "d"), list)
        assertEquals(5, collection.size)
        assertTrue(collection.contains("c") && collection.containsAll(listOf("a", "d")))
        assertFalse(collection.contains("x"))
        assertTrue(collection.remove("a"))
        // remove took only the first a, so one a is left and removeAll still reports a change.
        assertTrue(collection.removeAll(listOf("a")))
        assertTrue(collection.retainAll(listOf("b", "c")))
        assertEquals(listOf("b", "c"), list)
        assertFalse(collection.isEmpty())
        collection.clear()
        assertTrue(list.isEmpty() && collection.isEmpty())
        // size is expected to come from computeSize, not from the list.
        val counted = object : DeferredCollection<String>(Provider { list }) {
            override fun computeSize(): Int {
                return 42
            }
        }
        assertEquals(42, counted.size)
    }

    @Test
    fun iteratorWalksInOrderAndRemovesFromTheCollection() {
        val set = DeferredSet<String>()
        set.addAll(listOf("a", "b", "c"))
        val iterator = set.iterator()
        // No element has been returned yet, so remove must throw.
        assertFailsWith<IllegalStateException> { iterator.remove() }
        assertEquals("a", iterator.next())
        iterator.remove()
        assertEquals(listOf("b", "c"), iterator.asSequence().toList())
        assertEquals(listOf("b", "c"), set.toList())
    }

    @Test
    fun equalsAndHashCodeAgreeWithAPlainSet() {
        val set = DeferredSet<String>()
        set.addAll(listOf("a", "b"))
        val plain = setOf("b", "a")
        assertTrue(set == plain && plain == set)
        assertEquals(plain.hashCode(), set.hashCode())
        assertFalse(set == setOf("a", "c"))
    }
}
