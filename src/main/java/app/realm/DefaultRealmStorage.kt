/*
 * Adds no members, so it behaves exactly like the base RealmStorage.
 */
package app.realm

class DefaultRealmStorage : RealmStorage() {

    companion object {
        private val TAG = "#MY " + DefaultRealmStorage::class.java.simpleName
    }
}
