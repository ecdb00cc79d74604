/*
 * Implements PlatformRandomSource by handing each bounded int and long draw, and the Random object
 * itself, to the calling thread's ThreadLocalRandom; lower bounds are inclusive and upper bounds
 * exclusive.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomsource.PlatformRandomSource

class ThreadLocalRandomProvider() : PlatformRandomSource(0) {

    constructor(unused: Int) : this()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun currentRandom(): java.util.Random = ThreadLocalRandom.current()
}
