package com.zenlero.root.zenlero_android.author.detail

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils

/**
 * Shrinks, moves and fades a square avatar as the RecyclerView it depends on moves.
 */
class AuthorAvatarBehavior : CoordinatorLayout.Behavior<CardView>() {
    companion object {
        val TAG = "#MY " + AuthorAvatarBehavior::class.java.simpleName
    }

    private var mMinSize = 0
    private var mMaxSize = 0
    private var mCurSize = 0
    private var scrollOffset = 0
    private var avatarScale = 0f

    /**
     * -1 means not captured yet; baseY is set once, from the first positive child.y.
     */
    private var baseY = -1f
    private var maxDependencyY = -1f

    // интерфейс CoordinatorLayout.Behavior<CardView>

    // начало скроллинга CoordinatorLayout
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                     child: CardView,
                                     directTargetChild: View,
                                     target: View,
                                     axes: Int,
                                     type: Int): Boolean {
        return shouldStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    // инициализируем размеры аватара, если нужно
    private fun initSizes(parent: CoordinatorLayout,
                          child: CardView,
                          dependency: View): Boolean {
        val layoutDependsOn = dependency is RecyclerView
        if (layoutDependsOn) {
            // A single scale is applied to both axes, so the view must be square.
            if (child.width != child.height)
                throw IllegalStateException("supported only square views")
            // считаем, что мы находимся в нашем RecyclerView
            mMaxSize = Math.max(mMaxSize, child.height)
            val context: Context = child.context
            mMinSize = DensityUtils.dpToPx(context, 24)
            mCurSize = child.height
        }
        return layoutDependsOn
    }

    // обновляем масштаб и положение аватара из модели
    private fun updateAvatarPosition(parent: CoordinatorLayout,
                                     child: CardView,
                                     dependency: View): Boolean {
        if (dependency is RecyclerView) { // обновляемся только от RecyclerView
            // The largest Y seen is taken as the unscrolled position.
            maxDependencyY = Math.max(dependency.getY(), maxDependencyY)

            if (baseY < 0 && child.y > 0)
                baseY = Math.max(child.y, baseY)

            // вычисляем коэфициенты из модели
            scrollOffset = (maxDependencyY - dependency.getY()).toInt()
            // Size never drops below the 24dp minimum.
            mCurSize = Math.max(mMaxSize - scrollOffset, mMinSize)
            avatarScale = mCurSize / mMaxSize.toFloat()

            // с помощью коэфициентов расчитываем масштаб и сдвиг
            // TODO: понять, почему надо именно так - протестить с гравитацией CENTER (!) в xml
            val avatarTranslationY = scrollOffset - (mMaxSize - mCurSize) / 2

            // ставим масштаб и сдвиг чтобы анимировать при прокрутке
            child.y = baseY - avatarTranslationY
            child.scaleX = avatarScale
            child.scaleY = avatarScale
            // меняем alpha
            child.alpha = 1 - (mMaxSize - mCurSize) / (mMaxSize - mMinSize).toFloat()

            child.invalidate() // перерисовываем
            return true
        }
        return false
    }

    // отменяем обработку скролла событий
    fun shouldStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                child: CardView,
                                directTargetChild: View,
                                target: View,
                                axes: Int,
                                type: Int): Boolean {
        // False: this behavior never handles nested scroll and reacts only to dependency changes.
        return false
    }

    // за каким View следить? - тут за RecyclerView
    override fun layoutDependsOn(parent: CoordinatorLayout, child: CardView, dependency: View): Boolean {
        return initSizes(parent, child, dependency)
    }

    // при изменении позиции аватара
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: CardView, dependency: View): Boolean {
        return updateAvatarPosition(parent, child, dependency)
    }
}
