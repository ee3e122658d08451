package com.lannera.body.seven.minute.workout.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.model.Setting;

import java.util.ArrayList;

/**
 * Shows one check box per Setting and writes check changes straight back into that Setting.
 */
class SelectionAdapter extends ArrayAdapter {

    final RepeatDialog dialog;
    private Context context;

    private ArrayList items;

    public SelectionAdapter(RepeatDialog dialog, Context context, int resource, ArrayList values) {
        super(context, resource, values);
        this.dialog = dialog;
        this.context = context;
        this.items = values;
    }

    /**
     * Inflates a new row on every call, checked as its Setting is. The row's listener is bound to
     * the Setting at this position, so toggles change the shared list that the confirm handler
     * later filters.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.repeat_item_layout, parent, false);
        Setting setting = (Setting) items.get(position);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) rowView.findViewById(R.id.checkbox);
        checkBox.setChecked(setting.enabled);
        checkBox.setOnCheckedChangeListener(new SelectionCheckedListener(this, setting));
        // The label shown is the Setting's key.
        checkBox.setText(setting.key);
        return rowView;
    }

}
