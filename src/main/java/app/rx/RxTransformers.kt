/*
 * Shared Rx 1 transformers that run subscription work on the io scheduler and deliver results on
 * the Android main thread. applySchedulers and applySingleSchedulers hold the logic; every other
 * function here returns one of them under another name, so changing either one changes its aliases
 * too.
 */
package app.rx

import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Work runs on the io scheduler and results arrive on the main thread.
 */
object RxTransformers {

    @JvmStatic
    fun <T> applySchedulers(): Observable.Transformer<T, T> = Observable.Transformer {
        // subscribeOn picks the thread the upstream runs on, and observeOn then moves items,
        // errors and completion to the main thread.
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> applySingleSchedulers(): Single.Transformer<T, T> = Single.Transformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> applyObservableSchedulers(): Observable.Transformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> observableSchedulers(): Observable.Transformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> observableTransformer(): Observable.Transformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> schedulers(): Observable.Transformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> singleSchedulers(): Single.Transformer<T, T> = applySingleSchedulers()

    @JvmStatic
    fun <T> singleTransformer(): Single.Transformer<T, T> = applySingleSchedulers()
}
