/*
 * Adds no members to RealmStorage and uses its shared configuration unchanged.
 */
package app.realm

class AltRealmStorage : RealmStorage() {

    companion object {
        private val TAG = "#MY " + AltRealmStorage::class.java.simpleName
    }

}
