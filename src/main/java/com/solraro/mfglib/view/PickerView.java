package com.solraro.mfglib.view;

import android.view.View;
import android.widget.NumberPicker;

import com.solraro.mfglib.R;
import com.solraro.mfglib.base.BaseDialogFragment;

import java.util.List;

/**
 * A one-wheel picker dialog. The callback's onInitView fills it through showData once its views
 * exist; confirming hands the chosen item to onChoose and closes the dialog.
 */
public class PickerView<T> extends BaseDialogFragment {
    private Callback<T> callback;
    private NumberPicker wheel;
    private List<T> data;

    public static <T> PickerView<T> newInstance() {
        return new PickerView<>();
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.mfglib_picker_view;
    }

    @Override
    protected void initView(View view) {
        wheel = view.findViewById(R.id.mfglib_picker_wheel);
        view.findViewById(R.id.mfglib_picker_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.mfglib_picker_confirm).setOnClickListener(v -> {
            if (callback != null && data != null && !data.isEmpty()) {
                callback.onChoose(data.get(wheel.getValue()));
            }
            dismiss();
        });
        if (callback != null) {
            callback.onInitView();
        }
    }

    /**
     * The wheel shows the adapter's items; row i stands for data.get(i).
     */
    public void showData(List<T> data, WheelAdapter<?> adapter) {
        this.data = data;
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(adapter.getItem(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * Turns the wheel to row index; an index outside the rows (such as -1) is ignored.
     */
    public void setWheelCurrent(int index) {
        if (index >= wheel.getMinValue() && index <= wheel.getMaxValue()) {
            wheel.setValue(index);
        }
    }

    public interface Callback<T> {
        /**
         * The dialog's views exist: call showData here.
         */
        void onInitView();

        void onChoose(T t);
    }

    /**
     * The wheel's rows: getItem(i) is shown as row i.
     */
    public interface WheelAdapter<E> {
        int getItemsCount();

        E getItem(int index);

        int indexOf(E o);
    }
}
