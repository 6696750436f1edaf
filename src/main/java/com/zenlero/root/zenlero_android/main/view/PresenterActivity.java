/*
 * Base activity that forwards each lifecycle and state callback it overrides to a presenter of
 * type T, and exposes an injector to subclasses. Every override calls the framework's super method
 * first and then the presenter's method of the same name. The presenter field starts null, so a
 * subclass must call setPresenter before the first forwarded callback, or that call throws
 * NullPointerException.
 */
package com.zenlero.root.zenlero_android.main.view;

import com.zenlero.root.zenlero_android.app.App;

public abstract class PresenterActivity<T extends com.zenlero.root.zenlero_android.main.d.Presenter> extends com.zenlero.root.zenlero_android.activities.AbstractActivity implements com.zenlero.root.zenlero_android.main.view.PresenterView {
    @org.jetbrains.annotations.NotNull()
    protected T presenter;
    @org.jetbrains.annotations.NotNull()
    private final com.zenlero.root.zenlero_android.a.c.Injector injector = App.Companion.getInstance().getInjector();
    
    @org.jetbrains.annotations.NotNull()
    protected final T getPresenter() {
        return presenter;
    }
    
    protected final void setPresenter(@org.jetbrains.annotations.NotNull()
    T p0) {
        this.presenter = p0;
    }
    
    @org.jetbrains.annotations.NotNull()
    protected final com.zenlero.root.zenlero_android.a.c.Injector getInjector() {
        return injector;
    }
    
    @java.lang.Override()
    protected void onRestoreInstanceState(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(@org.jetbrains.annotations.Nullable()
    android.os.Bundle outState) {
        // super runs first, so the framework's own view state is already in outState when the
        // presenter receives the same bundle, which may be null.
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }
    
    @java.lang.Override()
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }
    
    @java.lang.Override()
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }
    
    @java.lang.Override()
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }
    
    @java.lang.Override()
    public void onLowMemory() {
        super.onLowMemory();
        presenter.onLowMemory();
    }
    
    public PresenterActivity() {
        super();
    }
}
