/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served). Only the members the app calls are present.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's linked options picker (not served): up to three wheels, the
 * second and third listing the options under the choice of the one before; submit hands the
 * chosen indices to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String submitText, String title, float textSize,
                             OnOptionsSelectListener listener) {
        super(context, null, submitText, title);
        this.listener = listener;
        wheel1 = addWheel(null, textSize);
        wheel2 = addWheel(null, textSize);
        wheel3 = addWheel(null, textSize);
        wheel1.setOnValueChangedListener((p, o, n) -> fill2());
        wheel2.setOnValueChangedListener((p, o, n) -> fill3());
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1);
        fill2();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (option1 <= wheel1.getMaxValue()) wheel1.setValue(option1);
        fill2();
        if (option2 <= wheel2.getMaxValue()) wheel2.setValue(option2);
        fill3();
        if (option3 <= wheel3.getMaxValue()) wheel3.setValue(option3);
    }

    private void fill2() {
        int i = wheel1.getValue();
        fill(wheel2, options2 != null && i < options2.size() ? options2.get(i) : null);
        fill3();
    }

    private void fill3() {
        int i = wheel1.getValue();
        int j = wheel2.getValue();
        List<T> list = null;
        if (options3 != null && i < options3.size() && options3.get(i) != null && j < options3.get(i).size()) {
            list = options3.get(i).get(j);
        }
        fill(wheel3, list);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            // An empty column turns INVISIBLE in this stub and so still takes its share of the
            // row, whereas Android-PickerView hides a missing column with GONE.
            wheel.setVisibility(View.INVISIBLE);
            return;
        }
        String[] names = new String[items.size()];
        for (int k = 0; k < names.length; k++) names[k] = String.valueOf(items.get(k));
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSubmit(View submit) {
        if (listener != null && options1 != null && !options1.isEmpty()) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submit);
        }
    }
}
