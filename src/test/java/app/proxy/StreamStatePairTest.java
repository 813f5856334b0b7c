/*
 * Exercises StreamStatePair, whose two sides are picked by a boolean and each take from their own
 * capacity. Taking past what is left halts a side, and the halt shows as a bit in getStateMask. A
 * side given a timeout reopens on its own once the delay has passed. Setting the capacity again
 * clears the halt bits, for both sides or for one.
 */
package app.proxy;

import static org.junit.Assert.*;

import org.junit.Test;

public class StreamStatePairTest {

    @Test
    public void takingAllAttemptsHaltsOneSideUntilTheDelayRunsOut() throws Exception {
        // The true side gets a 50 ms delay. Taking 2 and then 1 of its 3 uses the side up, which
        // sets mask bit 1 and refuses any further take, while the false side can still take.
        StreamStatePair pair = new StreamStatePair().setTimeout(true, 50).setOptions(true, true, false);
        pair.setCapacity(3);
        assertTrue(pair.tryTake(true, 2));
        assertEquals(0, pair.getStateMask());
        assertTrue(pair.tryTake(true, 1));
        assertEquals(1, pair.getStateMask());
        assertTrue(pair.hasPending(true));
        assertFalse(pair.tryTake(true, 1));
        assertTrue(pair.tryTake(false, 1));
        assertTrue(pair.isClosed(true));
        assertFalse(pair.isFull(true));
        assertEquals(50, pair.getCounter(true));
        assertFalse(pair.update(true, true));
        assertFalse(pair.isAnyActive());
        // Sleeping 80 ms outlasts the 50 ms delay, so the side counts as active again and update
        // clears the mask back to 0.
        Thread.sleep(80);
        assertTrue(pair.isAnyActive());
        assertTrue(pair.update(true, true));
        assertEquals(0, pair.getStateMask());
        assertTrue(pair.tryTake(true, 3));
    }

    @Test
    public void capacityResetsBothSidesOrOne() {
        StreamStatePair pair = new StreamStatePair();
        pair.setCapacity(1);
        assertFalse("more than are left is refused and halts", pair.tryTake(true, 2));
        assertTrue(pair.tryTake(false, 1));
        // The mask is 3 with both sides halted: bit 1 is the true side and bit 2 the false side,
        // so resetting only the false side leaves 1.
        assertEquals(3, pair.getStateMask());
        pair.setCapacityFor(2, false);
        assertEquals(1, pair.getStateMask());
        pair.setCapacity(2);
        assertEquals(0, pair.getStateMask());
        pair.setEnabledFlag(true, false);
        assertTrue("a disabled side takes without limit", pair.tryTake(true, 5));
        assertEquals(0, pair.getStateMask());
        // Two calls in a row give true and then false, so the first call changes what the second
        // one reports.
        assertTrue(pair.isPrimaryActive());
        assertFalse(pair.isPrimaryActive());
    }
}
