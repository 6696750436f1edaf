/*
 * Stores DbCateogry rows through the inherited DBService, adding only a log tag.
 */
package com.zenlero.root.zenlero_android.db

import com.zenlero.root.zenlero_android.db.entities.DbCateogry

class DbCategoryService : DBService<DbCateogry>() {

    companion object {
        val TAG = "#MY " + DbCategoryService::class.java.simpleName
    }
}
