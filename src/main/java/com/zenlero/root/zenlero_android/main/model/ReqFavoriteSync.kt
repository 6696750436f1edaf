package com.zenlero.root.zenlero_android.main.model

/**
 * Используется для синхронизации локальных (на телефоне) закладок с серверными
 */
data class ReqFavoriteSync(
    val added: Array<Int>,
    val removed: Array<Int>
)
