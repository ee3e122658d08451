/*
 * One screen for four calculators. onCreate reads type and shows only the inputs that calculator
 * uses; calculate reads the visible fields, computes a value and writes one formatted line into
 * result. ActivityLevelListener is handed this activity for the activity group, and the calorie
 * result is multiplied by maleActivityFactor or femaleActivityFactor.
 */
package com.lannera.body.seven.minute.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;

/**
 * Calculators chosen by the "type" extra: 1 BMI, 2 body fat, 3 one-rep max, 4 daily calories.
 * Formulas: BMI = kg / m^2; body fat % by Deurenberg (1991) = 1.2 BMI + 0.23 age - 10.8 (male 1,
 * female 0) - 5.4; one-rep max by Epley = weight (1 + reps / 30); daily calories = Mifflin-St Jeor
 * BMR (10 kg + 6.25 cm - 5 age, +5 male, -161 female) times the activity factor.
 */
public class CaculateActivity extends AppCompatActivity {
    /**
     * Both start at 1.0, so until a level changes them the calorie result is the bare BMR.
     */
    double maleActivityFactor = 1.0d;
    double femaleActivityFactor = 1.0d;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caculate);
        type = getIntent().getIntExtra("type", 1);

        int[] titles = {R.string.caculate_bmi, R.string.caculate_fat, R.string.caculate_1mr, R.string.ActivityNutricionReqCalorico};
        // type is used as a 1-based index, so it has to be 1 to 4; a missing extra defaults to 1,
        // the BMI title.
        setTitle(titles[type - 1]);
        show(R.id.gender_group, type == 2 || type == 4);
        // Height is hidden only for the one-rep max.
        show(R.id.edit_height, type != 3);
        show(R.id.edit_age, type == 2 || type == 4);
        show(R.id.edit_reps, type == 3);
        show(R.id.activity_group, type == 4);
        if (type == 3) {
            ((EditText) findViewById(R.id.edit_weight)).setHint(R.string.calc_lifted);
        }
        ((RadioGroup) findViewById(R.id.activity_group)).setOnCheckedChangeListener(new ActivityLevelListener(this));
    }

    private void show(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The number in a shown field; an empty field throws NumberFormatException. */
    private double number(int id) {
        EditText field = (EditText) findViewById(id);
        // Hidden fields return 0 without being parsed, so the blank hidden inputs of the current
        // calculator never throw.
        return field.getVisibility() == View.VISIBLE ? Double.parseDouble(field.getText().toString().trim()) : 0;
    }

    public void calculate(View view) {
        TextView result = (TextView) findViewById(R.id.result);
        double weight, height, age, reps;
        try {
            weight = number(R.id.edit_weight);
            height = number(R.id.edit_height);
            age = number(R.id.edit_age);
            reps = number(R.id.edit_reps);
        } catch (NumberFormatException e) {
            // Any visible field that is blank or not a number lands here, and the old result is
            // cleared along with the message.
            result.setText("");
            Toast.makeText(this, R.string.calc_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean male = ((RadioButton) findViewById(R.id.radio_male)).isChecked();
        // Height is in centimetres, so 70 kg at 175 cm gives 70 / (1.75 × 1.75) ≈ 22.86. It is
        // computed for every type, and for type 3 the value goes unused.
        double bmi = weight / (height / 100 * height / 100);

        if (type == 1) {
            result.setText(getString(R.string.result_bmi, AppUtils.formatNumber(bmi)));
        } else if (type == 2) {
            // Example: BMI 22.86, age 30, male gives 27.43 + 6.9 − 10.8 − 5.4 ≈ 18.13.
            double fat = 1.2 * bmi + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4;
            result.setText(getString(R.string.result_fat, AppUtils.formatNumber(fat)));
        } else if (type == 3) {
            // reps is a double, so reps / 30 keeps its fraction: 100 kg for 10 reps gives 100 ×
            // 1.333 ≈ 133.33.
            result.setText(getString(R.string.result_1rm, AppUtils.formatNumber(weight * (1 + reps / 30))));
        } else {
            // Example: 70 kg, 175 cm, age 30, male gives 700 + 1093.75 − 150 + 5 = 1648.75.
            double bmr = 10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161);
            // Only the factor for the gender that is checked is applied.
            double calories = bmr * (male ? maleActivityFactor : femaleActivityFactor);
            result.setText(getString(R.string.result_cal, AppUtils.formatNumber(calories)));
        }
    }
}
