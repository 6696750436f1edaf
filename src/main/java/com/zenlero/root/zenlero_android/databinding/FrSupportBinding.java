/*
 * Inflates the support layout and finds its two buttons by id, without using ViewDataBinding.
 * There are no tags, dirty flags or variables.
 */
package com.zenlero.root.zenlero_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenlero.root.zenlero_android.R;

/**
 * The views of fr_support.xml (the older version's support screen).
 */
public class FrSupportBinding {

    private final View root;

    public final Button frSupportSendBtn;

    public final Button frSupportGooglePlayBtn;

    private FrSupportBinding(View root) {
        this.root = root;
        this.frSupportSendBtn = root.findViewById(R.id.fr_support_send_btn);
        this.frSupportGooglePlayBtn = root.findViewById(R.id.fr_support_google_play_btn);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToRoot set to true, the inflater returns the parent, so getRoot gives the parent,
     * and the button lookups search the whole parent.
     */
    public static FrSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FrSupportBinding(inflater.inflate(R.layout.fr_support, root, attachToRoot));
    }
}
