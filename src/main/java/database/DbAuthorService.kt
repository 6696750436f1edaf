package database

import com.zenlero.root.zenlero_android.db.DBService
import com.zenlero.root.zenlero_android.db.entities.DbAuthor

/**
 * Only binds DBService to DbAuthor and adds no queries of its own.
 */
class DbAuthorService : DBService<DbAuthor>() {

    companion object {
        val TAG = "#MY " + DbAuthorService::class.java.simpleName
    }
}
