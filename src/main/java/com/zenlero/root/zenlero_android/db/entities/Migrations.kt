/*
 * Upgrades the Realm schema one version at a time through the dynamic API, up to the layout
 * reached by the 6-to-7 step. migrate runs a chain of if blocks, each matching one version and
 * bumping a local counter, so an old database passes through every later step in order. The 4-to-5
 * step first creates the DbFavorite and DbRemovedFavorite tables, then calls migrateFavorites,
 * which copies favorite articles into DbFavorite through initFavorite.
 */
package com.zenlero.root.zenlero_android.db.entities

import android.util.Log
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import io.realm.Sort
import java.util.Date

class Migrations : RealmMigration {
    companion object{
        val TAG = "#MY ${Migrations::class.java.simpleName}"
    }
    /**
     * Copies each same-named column from the article into the new DbFavorite row; only syncTime
     * comes from the caller. Every field written here must exist in the DbFavorite schema built by
     * the 4-to-5 step.
     */
    private fun initFavorite(article: DynamicRealmObject, favorite: DynamicRealmObject, syncTime: Long) {
        favorite.set("id", article.getInt("id"))
        favorite.set("name", article.getString("name"))
        favorite.set("description", article.getString("description"))
        favorite.set("date", article.getDate("date"))
        favorite.set("rating", article.getInt("rating"))
        favorite.set("picture", article.getString("picture"))
        favorite.set("videoLink", article.getString("videoLink"))
        favorite.set("idCategory", article.getInt("idCategory"))
        favorite.set("artType", article.getInt("artType"))
        favorite.set("interest", article.getInt("interest"))
        favorite.set("syncTime", syncTime)
        favorite.set("addedTime", article.getLong("addedTime"))
        favorite.setList("images", article.getList("images"))
    }

    // Copies articles stored with the old favorite type (501) into the DbFavorite table, newest first
    private fun migrateFavorites(realm: DynamicRealm) {
        // Returns when DbArticle has no dbType column, because the query below filters on it; the
        // != true check also covers a missing DbArticle class, where the chain yields null.
        if(realm.schema.get(DbArticle::class.java.simpleName)?.hasField("dbType") != true) return
        // Sorting by addedTime descending puts the most recently added favorites first, so they
        // are the ones given the sync value below.
        val favorites = realm.where(DbArticle::class.java.simpleName).equalTo("dbType", 501).findAll().sort("addedTime", Sort.DESCENDING)
        // Copies only into an empty DbFavorite table, so a second run cannot create duplicate
        // favorites.
        if(realm.where(DbFavorite::class.java.simpleName).findAll().isEmpty()){
            if(!favorites.isEmpty()){
                var i = 0
                for (favorite in favorites){
                    // only the first 300 favorites are marked for sync
                    val sync = if(i < 300) 0L else -1L
                    i++
                    val newFavorite = realm.createObject(DbFavorite::class.java.simpleName)
                    initFavorite(favorite as DynamicRealmObject, newFavorite, sync)
                }
            }
        }
    }

    /**
     * The blocks test the running version, so a database at version 3 runs the 3, 4, 5 and 6
     * blocks in that order; the newVersion passed in by Realm is never read.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        Log.d("#MY", "before migration ${oldVersion} ${newVersion}")
        val schema : RealmSchema = realm.schema
        // This local shadows the parameter and holds the version reached so far, starting at
        // oldVersion; each block increments it so the next block's check matches.
        var newVersion = oldVersion
        if(newVersion == 1L){
            val schemaViewedArticle = schema.create("DbViewedArticle")
            schemaViewedArticle.addField("idArticle", Int::class.javaObjectType, FieldAttribute.INDEXED)
            // Step 1 to 2 adds the DbViewedArticle table and drops the dbType column from
            // DbArticle.
            schema.get("DbArticle")?.removeField("dbType")
            Log.d("#MY", "after migration ${newVersion}")
            newVersion++
        }
        if(newVersion == 2L){
            Log.d("#MY ", "migrate 2 to 3")
            val schemaImage = schema.create("DbArticleImage")
            schemaImage.addField("imgLink", String::class.java)
                    .addField("imgDescription", String::class.java)
            // The 4-to-5 step reuses this DbArticleImage schema for DbFavorite.images, so this
            // step has to run before it.
            schema.get("DbArticle")?.addRealmListField("images", schemaImage)
            Log.d("#MY", "after migration $newVersion")
            newVersion ++
        }
        if(newVersion == 3L){
            Log.d("#MY ", "migrate 3 to 4")
            // Int::class.java adds a required primitive column, so setNullable makes it nullable;
            // the transform then writes 0 into every existing category.
            schema.get(DbCateogry::class.java.simpleName)?.addField("isPaidStatus", Int::class.java)?.setNullable("isPaidStatus", true)
            schema.get(DbCateogry::class.java.simpleName)?.transform {
                it.setInt("isPaidStatus", 0)
            }
            newVersion++
        }
        if(newVersion == 4L){
            Log.d("#MY ", "migrate 4 to 5")
            val removed = schema.create(DbRemovedFavorite::class.java.simpleName)
            removed.addField("idArticle", Int::class.javaObjectType, FieldAttribute.INDEXED)
            // These fields mirror what initFavorite writes, and the table must exist before
            // migrateFavorites creates DbFavorite objects below.
            schema.create(DbFavorite::class.java.simpleName)
                    .addField("id", Int::class.javaObjectType)
                    .addField("name", String::class.java)
                    .addField("description", String::class.java)
                    .addField("date", Date::class.java)
                    .addField("rating", Int::class.javaObjectType)
                    .addField("picture", String::class.java)
                    .addField("videoLink", String::class.java)
                    .addField("idCategory", Int::class.javaObjectType)
                    .addField("artType", Int::class.javaObjectType)
                    .addField("interest", Int::class.javaObjectType)
                    .addRealmListField("images", schema.get("DbArticleImage"))
                    .addField("syncTime", Long::class.javaObjectType)
                    .addField("addedTime", Long::class.javaObjectType)
            newVersion ++
            migrateFavorites(realm)
        }
        if(newVersion == 5L){
            Log.d("#MY ", "migrate 5 to 6")
            val article = schema.get(DbArticle::class.java.simpleName)
            // Nullable, as the entities' String field is; existing rows get an empty slug.
            article?.addField("slug", String::class.java)?.transform {
                it.setString("slug", "")
            }
            val favorite = schema.get(DbFavorite::class.java.simpleName)
            favorite?.addField("slug", String::class.java)?.transform {
                it.setString("slug", "")
            }
            newVersion ++
        }
        if(newVersion == 6L){
            Log.d("#MY ", "migrate 6 to 7")
            val article = schema.get(DbArticle::class.java.simpleName)
            article?.addField("idAuthor", Int::class.java)?.setNullable("idAuthor", true)
            val favorite = schema.get(DbFavorite::class.java.simpleName)
            favorite?.addField("idAuthor", Int::class.java)?.setNullable("idAuthor", true)
            // The fields as the DbAuthor entity has them: nullable, with no primary key.
            schema.create(DbAuthor::class.java.simpleName)
                    .addField("id", Int::class.javaObjectType)
                    .addField("nickname", String::class.java)
                    .addField("description", String::class.java)
                    .addField("avatarUrl", String::class.java)
                    .addField("createdTime", Date::class.java)
        }
        Log.d(TAG, "migration successfully ended")
    }
}
