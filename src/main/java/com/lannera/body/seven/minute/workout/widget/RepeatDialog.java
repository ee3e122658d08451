/*
 * Dialog for picking the days a reminder repeats on. It builds one Setting per entry of the week
 * string array, numbering the first seven entries 1 to 7 in array order. A SelectionAdapter shows
 * them in a list, where a row click goes to ItemCheckToggleListener. The cancel and ok buttons use
 * DismissClickListener and ConfirmSelectionClickListener, which read the package-private days and
 * callback fields.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.model.Setting;

import java.util.ArrayList;

public class RepeatDialog extends Dialog {

    public RepeatDialog(Context context, SelectionCallback callback) {
        super(context);
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        // Requested before setContentView at the end of this method, since window features cannot
        // be added after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside does not close the dialog, so it closes through its cancel and ok
        // buttons.
        setCanceledOnTouchOutside(false);
        days = new ArrayList<>();

        String[] daysArray = getContext().getResources().getStringArray(R.array.week);
        Setting setting;

        for(int i=0; i<daysArray.length; i++) {
            setting = new Setting(daysArray[i]);
            // Each case sets position to i + 1, for example i = 0 gives 1 and i = 6 gives 7. That
            // is the same 1 to 7 range as Calendar.DAY_OF_WEEK. Entries past the seventh keep
            // whatever position Setting starts with.
            switch (i) {
                case 0:
                    setting.position = 1;
                    break;
                case 1:
                    setting.position = 2;
                    break;
                case 2:
                    setting.position = 3;
                    break;
                case 3:
                    setting.position = 4;
                    break;
                case 4:
                    setting.position = 5;
                    break;
                case 5:
                    setting.position = 6;
                    break;
                case 6:
                    setting.position = 7;
                    break;
            }
            days.add(setting);
        }

        View view = getLayoutInflater().inflate(R.layout.choose_repeat_popup_layout, null);

        ListView listView = (ListView) view.findViewById(R.id.listView);

        // The adapter gets the dialog and the shared days list, so selection state lives in the
        // same Setting objects that the listeners read.
        ArrayAdapter adapter = new SelectionAdapter(this, getContext(), 1, days);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemCheckToggleListener(this));

        view.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));

        view.findViewById(R.id.ok).setOnClickListener(new ConfirmSelectionClickListener(this));

        setContentView(view);
    }

    ArrayList days;
    SelectionCallback callback;
}
