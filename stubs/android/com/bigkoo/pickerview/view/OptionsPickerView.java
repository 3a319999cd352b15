/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a dialog at
 * the bottom of the screen with a cancel / submit bar and up to three linked wheels (platform
 * NumberPickers). Turning the first wheel refills the second from its sub-list, and the second
 * the third. Submit hands each wheel's row to the OnOptionsSelectListener and closes the dialog.
 * Only the members the app calls are here.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView submit;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int subCalSize,
                             int contentTextSize, int submitColor, int cancelColor, int dividerColor,
                             int titleBgColor, int textColorCenter) {
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        cancel.setOnClickListener(v -> dismiss());
        submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        submit.setPadding(padding, padding / 2, padding, padding / 2);
        submit.setOnClickListener(v -> returnData());
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        // Here dividerColor paints only the line under the button bar, and the NumberPicker wheels
        // keep the platform's own divider; in the library it colours the lines around the selected
        // row of each wheel.
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // NumberPicker gains setTextColor and setTextSize only on Android 10 (API 29), so
                // on older devices this stub ignores textColorCenter and contentTextSize, unlike
                // the library, whose own wheel view applies them on every version.
                wheel.setTextColor(textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0, 0));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillThird(0));
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // This stub always shows the picker in a Dialog; the library by default adds it to the
        // activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One wheel.
     */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Linked wheels: options2Items.get(i) belongs to options1Items.get(i), and
     * options3Items.get(i).get(j) to options2Items.get(i).get(j).
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items, 0);
        fillSecond(0, 0);
    }

    /**
     * Turns the first wheel to row option1 (the linked wheels start at their first row).
     */
    public void setSelectOptions(int option1) {
        NumberPicker first = wheels[0];
        if (option1 >= first.getMinValue() && option1 <= first.getMaxValue()) {
            first.setValue(option1);
            fillSecond(0, 0);
        }
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(rowOf(0), rowOf(1), rowOf(2), submit);
        }
        dismiss();
    }

    private int rowOf(int wheel) {
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getValue() : 0;
    }

    private void fillSecond(int row2, int row3) {
        if (options2Items == null) {
            return;
        }
        fill(wheels[1], subList(options2Items, wheels[0].getValue()), row2);
        fillThird(row3);
    }

    private void fillThird(int row3) {
        if (options3Items == null) {
            return;
        }
        List<List<T>> thirds = subList(options3Items, wheels[0].getValue());
        fill(wheels[2], subList(thirds, wheels[1].getValue()), row3);
    }

    private static <E> List<E> subList(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private void fill(NumberPicker wheel, List<T> items, int row) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(count - 1, 0));
        wheel.setDisplayedValues(count == 0 ? null : texts);
        wheel.setValue(Math.min(row, Math.max(count - 1, 0)));
        wheel.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
