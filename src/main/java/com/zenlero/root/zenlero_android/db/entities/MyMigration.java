/*
 * Upgrades a Realm schema step by step. Each of the first three if blocks raises oldVersion after
 * making its changes, so the later blocks run in the same call. Starting at 1, the checks see 1,
 * 2, 3 and 4 in turn. The schema names are literal strings or getSimpleName values, so they must
 * match the entity class names exactly.
 */
package com.zenlero.root.zenlero_android.db.entities;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

@Deprecated
public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Log.d("#MY", "before migration" + " " + oldVersion + " " + newVersion);
        RealmSchema schema = realm.getSchema();
        // 1 to 2: creates the viewed-article table with an indexed id and drops dbType from
        // DbArticle.
        if (oldVersion == 1) {
            schema.create("DbViewedArticle")
                .addField("idArticle", Integer.class, FieldAttribute.INDEXED);
            schema.get("DbArticle").removeField("dbType");
            oldVersion++;
            Log.d("#MY", "after migration 1");
        }
        if (oldVersion == 2) {
            Log.d("#MY ", "migrate 2 to 3");
            // The image schema has to exist before DbArticle can reference it in a list field,
            // which is why it is created first.
            RealmObjectSchema imageSchema = schema.create("DbArticleImage");
            imageSchema.addField("imgLink", String.class)
                    .addField("imgDescription", String.class);
            schema.get("DbArticle").addRealmListField("images", imageSchema);
            oldVersion++;
            Log.d("#MY", "after migration 2");
        }
        if (oldVersion == 3) {
            Log.d("#MY ", "migrate 3 to 4");
            schema.get(DbCateogry.class.getSimpleName())
                    .addField("isPaidStatus", Integer.class);
            // The transform visits every existing DbCateogry object and sets the new field to 0,
            // so old rows don't keep an unset value.
            schema.get(DbCateogry.class.getSimpleName())
                    .transform(o -> o.setInt("isPaidStatus", 0));
            oldVersion++;
        }
        if (oldVersion == 4) {
            Log.d("#MY ", "migrate 4 to 5");

            // The images list reuses the DbArticleImage schema from the 2-to-3 step, so this step
            // needs that one to have run before it.
            schema.create("DbFavorite")
                  .addField("id", Integer.class)
                  .addField("name", String.class)
                  .addField("description", String.class)
                  .addField("date", Date.class)
                  .addField("rating", Integer.class)
                  .addField("picture", String.class)
                  .addField("videoLink", String.class)
                  .addField("idCategory", Integer.class)
                  .addField("artType", Integer.class)
                  .addField("interest", Integer.class)
                  .addRealmListField("images", schema.get("DbArticleImage"))
                  .addField("syncTime", Long.class)
                    .removeField("syncTime")
                    .addField("addedTime", Long.class);
        }

    }
}
