/*
 * Loads authors from the network, writes them into the in-memory cache and then the database, and
 * falls back to the database copy when anything in that chain errors. getCachedAuthors only reads
 * the cache, so it shows whatever the last load or fallback wrote.
 */
package app.author

import com.zenlero.root.zenlero_android.author.model.Author
import com.zenlero.root.zenlero_android.db.entities.DbAuthor
import com.zenlero.root.zenlero_android.net.api.AuthorApi
import database.DbAuthorService
import rx.Observable
import rx.Single

class AuthorRepository(
    private val authorApi: AuthorApi,
    private val authorCache: AuthorCache,
    private val dbAuthorService: DbAuthorService
) {
    fun getCachedAuthors(): List<Author> = authorCache.getAuthors()

    fun loadAuthors(): Single<List<Author>> {
        return authorApi.getAuthors()
            .flatMap { response ->
                if (response.code != 0) {
                    // A nonzero code counts as failure; the exception is thrown inside flatMap, so
                    // it ends up in the database fallback below.
                    throw IllegalArgumentException("unsuccessful server answer, code = " + response.code)
                }
                // The cache is filled before the database write, so if clearing or saving then
                // fails, the fallback overwrites it again with the stored authors.
                authorCache.updateAuthors(response.data!!)
                val dbAuthors = response.data.map { DbAuthor(it) }
                // Replace the stored authors with the fresh ones
                dbAuthorService.clear(DbAuthor::class.java)
                    .flatMap { isSuccessfull ->
                        if (isSuccessfull) {
                            dbAuthorService.saveAll(dbAuthors).map { response.data.toList() }
                        } else {
                            // A failed clear becomes an error, which sends control to the
                            // fallback, so the caller gets the stored authors instead.
                            Observable.error<List<Author>>(InternalError("clearing from db not successful"))
                        }
                    }
            }
            // Fall back to the stored authors when loading fails
            .onErrorResumeNext { _ ->
                dbAuthorService.getAll(DbAuthor::class.java).map { dbAuthors ->
                    val authors = dbAuthors.map { Author(it) }
                    authorCache.updateAuthors(authors)
                    authors
                }
            }
            .toSingle()
    }

    companion object {
        private val TAG = "#MY " + AuthorRepository::class.java.simpleName
    }
}
