/*
 * Supplies the calling thread's ThreadLocalRandom as the Random behind RandomSource.
 */
package util.random

import rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun impl(): Random {
        return ThreadLocalRandom.current()
    }
}
