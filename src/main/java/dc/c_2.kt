package dc

import java.io.Serializable
import ub.b_2

/**
 * Abstract integer source; the companion delegates to a platform-provided default instance.
 */
abstract class c_2 {

    public abstract fun b(): Int

    public abstract fun c(bound: Int): Int


    /**
     * The companion is itself a c_2, so calls on the class name forward to `default`.
     */
    companion object : c_2(), Serializable {

        private val default: c_2 = b_2.a.b()

        override fun b(): Int = default.b()

        override fun c(bound: Int): Int = default.c(bound)
    }
}
