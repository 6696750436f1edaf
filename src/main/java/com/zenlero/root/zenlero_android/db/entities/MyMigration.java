package com.zenlero.root.zenlero_android.db.entities;

import android.util.Log;

import io.realm.b1_2;
import io.realm.d1_2;
import io.realm.m_2;
import io.realm.p_2;
import io.realm.v0_2;

import java.util.Date;

/**
 * Realm schema migration. The steps are separate ifs, not an else-if chain, so a database at an
 * old version runs every later step in order. For example, version 2 runs the 2→3 step, then 3→4,
 * then 4→5.
 */
@Deprecated
public class MyMigration implements v0_2 {
    @Override
    public void migrate(m_2 realm, long oldVersion, long newVersion) {
        Log.d("#MY", "before migration" + " " + oldVersion + " " + newVersion);
        d1_2 schema = realm.v();
        if (oldVersion == 1) {
            schema.c("DbViewedArticle")
                .a("idArticle", Integer.class, p_2.INDEXED);
            schema.e("DbArticle").b("dbType");
            // Bumping the version lets the next step run in the same call. Without it the
            // migration would stop after this step.
            oldVersion++;
            Log.d("#MY", "after migration 1");
        }
        if (oldVersion == 2) {
            Log.d("#MY ", "migrate 2 to 3");
            // DbArticleImage is created before DbArticle links to it, because the link needs the
            // class object.
            b1_2 imageSchema = schema.c("DbArticleImage");
            imageSchema.a("imgLink", String.class)
                    .a("imgDescription", String.class);
            schema.e("DbArticle").c("images", imageSchema);
            oldVersion++;
            Log.d("#MY", "after migration 2");
        }
        if (oldVersion == 3) {
            Log.d("#MY ", "migrate 3 to 4");
            // The class name comes from DbCateogry, so renaming that class changes the schema name
            // this step uses.
            schema.e(DbCateogry.class.getSimpleName())
                    .a("isPaidStatus", Integer.class);
            // Existing rows are set to 0 for the new isPaidStatus field.
            schema.e(DbCateogry.class.getSimpleName())
                    .o(o -> o.v("isPaidStatus", 0));
            oldVersion++;
        }
        if (oldVersion == 4) {
            Log.d("#MY ", "migrate 4 to 5");

            // DbFavorite has no slug or idAuthor field at this step, even though the entity class
            // declares them.
            schema.c("DbFavorite")
                  .a("id", Integer.class)
                  .a("name", String.class)
                  .a("description", String.class)
                  .a("date", Date.class)
                  .a("rating", Integer.class)
                  .a("picture", String.class)
                  .a("videoLink", String.class)
                  .a("idCategory", Integer.class)
                  .a("artType", Integer.class)
                  .a("interest", Integer.class)
                  .c("images", schema.e("DbArticleImage"))
                  .a("syncTime", Long.class)
                    .b("syncTime")
                    .a("addedTime", Long.class);
        }

    }
}
