/*
 * Base for the app's fragments: each subclass supplies its layout, its injection, and its
 * presenter. The lifecycle runs in this order: onCreate injects, onCreateView inflates the layout
 * and binds views, onActivityCreated creates the presenter, and resume, pause and destroy are
 * forwarded to the presenter when there is one. Progress display is handed to the host activity if
 * it is a BaseActivity. Error dialogs can be built from text or from a string id.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.activities.BaseActivity;

public abstract class BaseFragment extends Fragment implements View {

    /**
     * Set in onCreateView and released in onDestroyView, so bound view fields do not outlive the
     * view.
     */
    private Unbinder mUnbinder;

    abstract int getFragmentLayout();

    abstract void initInjector();

    abstract void initPresenter();

    abstract Presenter getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so injected fields are ready for the later
        // lifecycle steps.
        initInjector();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(getFragmentLayout(), container, false);
        // Binding happens right after inflation, so the annotated view fields are set before the
        // view is returned.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only after the view is bound, so it can use views as soon as it
        // exists.
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getPresenter may still be null here, so the call is guarded.
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the fragment's own onDestroy runs.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers a view that was never created, where mUnbinder is still null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void showProgress() {
        // Nothing happens when the host is not a BaseActivity or the fragment is detached.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        showErrorDialog(message, null, null, null);
    }

    @Override
    public void showErrorDialog(int message) {
        showErrorDialog(getString(message));
    }

    /**
     * The arguments fill the string's format placeholders. A call with only an int goes to the
     * non-varargs overload.
     */
    public void showErrorDialog(int message, Object... args) {
        showErrorDialog(getString(message, args));
    }

    public void showErrorDialog(String message, DialogInterface.OnClickListener clickListener,
                                DialogInterface.OnDismissListener dismissListener,
                                DialogInterface.OnCancelListener cancelListener) {
        // The dialog is skipped when there is no live activity, because AlertDialog needs one to
        // show.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null or empty message is replaced by error_default. Any of the three listeners may be
        // null.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(message == null || message.isEmpty() ? getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, clickListener)
                .setOnDismissListener(dismissListener)
                .setOnCancelListener(cancelListener)
                .show();
    }
}
