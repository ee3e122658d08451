/*
 * Carries out the action for one navigation menu id in MainActivity, wrapped as a Runnable so it
 * can be posted and run later. The exercise item swaps the shown fragment, but only when it is not
 * already the current one. Every other recognised id opens a separate screen the same way: an
 * Intent with a type extra, a slide-in transition, and then closing the drawer. An unrecognised id
 * matches no branch and does nothing.
 */
package com.lannera.body.seven.minute.workout;

import android.content.Intent;

class MainMenuRunnable implements Runnable {
    final MainActivity activity;
    /**
     * The menu item id, fixed at construction and compared against R.id constants in run.
     */
    final int menuId;

    MainMenuRunnable(MainActivity activity, int menuId) {
        this.activity = activity;
        this.menuId = menuId;
    }

    @Override
    public void run() {
        // Skipping when currentNavItem already matches avoids rebuilding a fragment that is
        // already on screen. The menu is invalidated before the fragment is shown.
        if (menuId == R.id.excercise && activity.currentNavItem != R.id.excercise) {
            activity.invalidateOptionsMenu();

            activity.showFragment(menuId);

        } else if (menuId == R.id.caculate_bmi) {
            // CaculateActivity uses the int type extra to pick its calculator: 1 to 4 for
            // caculate_bmi, caculate_fat, caculate_1mr and caculate_cal, in that order.
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            // The new screen slides in from the left while the current one stays in place. The
            // drawer is closed after the launch, so it is already shut when the user comes back.
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();

        } else if (menuId == R.id.caculate_fat) {
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();

        } else if (menuId == R.id.caculate_1mr) {
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();

        } else if (menuId == R.id.caculate_cal) {
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 4);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.bulking_diet) {
            // DietActivity also takes an int type extra: 1 to 4 for bulking_diet, cutting_diet,
            // supplement and tips. These values repeat CaculateActivity's, but a different
            // activity reads them.
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.cutting_diet) {
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.supplement) {
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.tips) {
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 4);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.slide_classic) {
            // DetailsActivity is chosen by the type extra: classic, abs, ass or legs.
            Intent intent = new Intent(activity, DetailsActivity.class);
            // Unlike the other branches, this type extra is a String, so the receiving activity
            // has to read it with getStringExtra.
            intent.putExtra("type", "classic");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.slide_abs) {
            Intent intent = new Intent(activity, DetailsActivity.class);
            intent.putExtra("type", "abs");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.slide_ass) {
            Intent intent = new Intent(activity, DetailsActivity.class);
            intent.putExtra("type", "ass");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        } else if (menuId == R.id.slide_legs) {
            Intent intent = new Intent(activity, DetailsActivity.class);
            intent.putExtra("type", "legs");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
            activity.drawerHelper.closeDrawer();
        }
    }
}
