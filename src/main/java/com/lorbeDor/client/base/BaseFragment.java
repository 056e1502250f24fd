/*
 * Gives every subclass the same setup order. The context is stored on attach. On each view
 * creation, setLayout's layout is inflated, ButterKnife binds the annotated fields to it, and
 * setupView runs with those fields already set. onDestroyView releases the bindings, so the fields
 * are cleared whenever the view goes away, even if the fragment stays.
 */
package com.lorbeDor.client.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbeDor.client.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The tabs' and pages' base: it inflates setLayout(), binds the views, then calls setupView().
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView, so setupView and network subscribers can use it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs on every view creation, so data loads placed in setupView repeat when the view is
        // recreated.
        setupView();
        return view;
    }

    protected abstract int setLayout();

    protected abstract void setupView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void toastMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
