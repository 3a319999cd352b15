/*
 * Base for dialog fragments that inflate their own layout. onCreate applies a frameless
 * DialogFloatStyle through the overridable initStyle. onCreateView removes the title, inflates
 * getDialogLayout, binds it with ButterKnife and hands it to initView, and onDestroyView unbinds.
 * Toast helpers resolve text through the fragment's context and resources.
 */
package com.solraro.mfglib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solraro.mfglib.R;
import com.solraro.mfglib.util.ToastUtil;

public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getDialogLayout();

    protected abstract void initView(View view);

    private Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    /**
     * setStyle has to run before the dialog is created, which is why onCreate calls this; override
     * it to choose another style.
     */
    protected void initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogFloatStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is added to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a non-null container the layout is attached to it, and the container, not the
        // layout, is returned.
        View view = inflater.inflate(getDialogLayout(), container);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Clears the ButterKnife-bound fields for the view being torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected String getResString(int id) {
        return getResources().getString(id);
    }

    public void toast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    public void toast(int id) {
        // Turns the id into text first; getResources needs the fragment to be attached.
        ToastUtil.showToast(getContext(), getResString(id));
    }

}
