/*
 * A base loader subclass that adds only its own log tag.
 */
package app.core

class LogTagHolder : BaseDataLoader() {
  companion object {
    private val TAG = "#MY " + LogTagHolder::class.java.simpleName
  }
}
