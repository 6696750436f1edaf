/*
 * Defines the typed view fields for the fr_recomendations layout and the static ways to obtain a
 * binding for it. The class is abstract: a subclass maps the layout's views and passes all five to
 * the protected constructor, which stores them once as final fields. The inflate overloads that
 * take no component use DataBindingUtil.getDefaultComponent(), and every overload hands layout
 * R.layout.fr_recomendations to the library. The library then chooses and builds the concrete
 * subclass and returns it cast to this type.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.other.design.FixedNestedRecyclerView;

public abstract class FrRecomendationsBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout frRecomendationsContainer;
   @NonNull
   public final TextView frRecomendationsHeader;
   @NonNull
   public final FrameLayout frRecomendationsNotSuccessConnect;
   @NonNull
   public final FixedNestedRecyclerView frRecomendationsRecyclerView;
   @NonNull
   public final ImageButton frRecomendationsRefreshBtn;

   /**
    * The protected constructor keeps the five views exactly as the subclass passes them and does
    * no lookup or validation of its own, so the subclass must supply them in parameter order.
    */
   protected FrRecomendationsBinding(DataBindingComponent _bindingComponent, View _root_, int _localFieldCount, ConstraintLayout frRecomendationsContainer, TextView frRecomendationsHeader, FrameLayout frRecomendationsNotSuccessConnect, FixedNestedRecyclerView frRecomendationsRecyclerView, ImageButton frRecomendationsRefreshBtn) {
      super(_bindingComponent, _root_, _localFieldCount);
      this.frRecomendationsContainer = frRecomendationsContainer;
      this.frRecomendationsHeader = frRecomendationsHeader;
      this.frRecomendationsNotSuccessConnect = frRecomendationsNotSuccessConnect;
      this.frRecomendationsRecyclerView = frRecomendationsRecyclerView;
      this.frRecomendationsRefreshBtn = frRecomendationsRefreshBtn;
   }

   @NonNull
   public static FrRecomendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FrRecomendationsBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with the default component to the overload that inflates with no parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FrRecomendationsBinding bind(@NonNull View view) {
      // Uses the default component and then the library lookup shown further down.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FrRecomendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates the layout into root and returns the binding built for it; the
      // cast assumes that binding is a subclass of this type.
      return (FrRecomendationsBinding)DataBindingUtil.inflate(inflater, R.layout.fr_recomendations, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static FrRecomendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent and without attaching, leaving placement of the returned root to
      // the caller.
      return (FrRecomendationsBinding)DataBindingUtil.inflate(inflater, R.layout.fr_recomendations, (ViewGroup)null, false, bindingComponent);
   }

   @NonNull
   public static FrRecomendationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Delegates to ViewDataBinding.bind with the layout id, so the library checks the view
      // against fr_recomendations and builds the matching subclass.
      return (FrRecomendationsBinding)bind(bindingComponent, view, R.layout.fr_recomendations);
   }
}
