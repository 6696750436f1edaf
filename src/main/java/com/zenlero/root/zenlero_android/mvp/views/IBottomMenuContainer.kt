/*
 * Two callbacks that turn a bottom menu's translation behaviour off and back on.
 */
package com.zenlero.root.zenlero_android.mvp.views

interface IBottomMenuContainer {
    fun behaviourTranslationOff()
    fun behaviourTranslationOn()
}
