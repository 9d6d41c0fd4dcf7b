/*
 * Base for fragments that work with a presenter: onCreate gets one from createPresenter and
 * attaches this fragment as its view, and onDestroy detaches it. onCreateView has the subclass
 * inflate rootView, then runs initViews, initData, initListeners and loadData in that order. Each
 * hook can therefore rely on rootView and on the hooks before it. The hooks and the BaseView
 * callbacks are empty defaults for subclasses to override.
 */
package com.dratevex.photoadvert.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.base.update.BasePresenter;
import app.base.update.BaseView;
import app.util.DeviceUtils;

import com.dratevex.photoadvert.net.abstracts.FragmentAbstract;

/**
 * Fragment基类
 */
public abstract class BaseFragment <T extends BasePresenter> extends FragmentAbstract implements BaseView {
    public long lastClickTime = 0;
    public T presenter;
    public View rootView;

    public abstract T createPresenter();

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    public boolean hasCameraPermission() {
        // Needs the fragment to be attached, since getActivity supplies the context for the check.
        return ( ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate runs. createPresenter may return null,
        // in which case no presenter is attached here or detached in onDestroy.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container);
        initViews();
        initData();
        initListeners();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void initViews() {

    }

    public void initData() {

    }

    public void initListeners() {

    }

    public void loadData() {

    }

    @Override
    public void showToast(String text) {
        DeviceUtils.showToast(getContext(), text);
    }

    @Override
    public void onSuccess(boolean succ , String text) {

    }

    @Override
    public void onDataSuccess(boolean succ , Object data){

    }
}
