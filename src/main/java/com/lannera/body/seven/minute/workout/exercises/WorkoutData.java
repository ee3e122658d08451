/*
 * Builds a fixed catalog of exercise animations once, inside the static initializer, and publishes
 * it through public static fields. Each exercise is a DrawableList made of AssetDrawable frames,
 * each with an asset path and a number, given a display name and stored under its 0-based position
 * in one of four workout maps. After the maps are filled, imageDurations gets one number for each
 * asset folder the frames use, and exerciseNames gets a separate ordered list of 70 display names.
 * Nothing here reads these structures back, and no method links the names in exerciseNames to the
 * maps.
 */
package com.lannera.body.seven.minute.workout.exercises;

import com.lannera.body.seven.minute.workout.model.AssetDrawable;
import com.lannera.body.seven.minute.workout.model.DrawableList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state. The JVM runs the static block below once, when the class is first
 * initialized, so every field is already filled before other code can read it.
 */
public class WorkoutData {

    // Each map goes from an exercise's position in its workout to its animation frames.
    public static final Map mainWorkouts = new HashMap<>();
    /**
     * Keys 0 through 13, so 14 exercises. The keys are Integers autoboxed from the int literals in
     * the put calls. HashMap does not promise any iteration order, so callers should fetch entries
     * by key rather than by iterating.
     */
    public static final Map coreWorkouts = new HashMap<>();
    /**
     * Keys 0 through 11, so 12 exercises.
     */
    public static final Map lowerBodyWorkouts = new HashMap<>();
    /**
     * Keys 0 through 12, so 13 exercises.
     */
    public static final Map legWorkouts = new HashMap<>();

    // Frame duration in milliseconds for each asset folder.
    public static Map imageDurations;
    /**
     * A raw ArrayList, so callers get Object back and must cast to String. Its order is the index
     * order, from "ABDOMINAL CRUNCHES" at 0 to "BOX PUSH-UPS" at 69.
     */
    public static ArrayList  exerciseNames;

    static {
            // Six frames, each with the second argument 200, which is also the value
            // imageDurations stores for the jumping_jacks folder. One pass through the list sums
            // to 6 × 200 = 1200.
            DrawableList list0 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/jumping_jacks/1.png", 200),
                    new AssetDrawable("td_action_img/jumping_jacks/2.png", 200),
                    new AssetDrawable("td_action_img/jumping_jacks/3.png", 200),
                    new AssetDrawable("td_action_img/jumping_jacks/4.png", 200),
                    new AssetDrawable("td_action_img/jumping_jacks/5.png", 200),
                    new AssetDrawable("td_action_img/jumping_jacks/6.png", 200)
            ));
            // The names on lists 0, 1, 2 and 7 are lowercase and the rest are uppercase. Any code
            // that compares these names must allow for the difference in case.
            list0.setName("jumping jacks");
            // Position 0 of the main workout. The key, not the order of the put calls, sets where
            // an exercise sits.
            mainWorkouts.put(0, list0);


            // A single-frame list for a held position. With one frame there is nothing to cycle
            // through.
            DrawableList list1 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/wall_sit/1.png", 1000)

            ));
            list1.setName("wall sit");
            mainWorkouts.put(1, list1);

            // The blank lines inside the argument list do nothing. Only the two AssetDrawable
            // arguments become elements of the fixed-size list that Arrays.asList returns.
            DrawableList list2 = new DrawableList(Arrays.asList(

                    new AssetDrawable("td_action_img/push_up/1.png", 1000),
                    new AssetDrawable("td_action_img/push_up/2.png", 1000)


            ));
            list2.setName("push ups");
            mainWorkouts.put(2, list2);
            DrawableList list3 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/abdominal_crunch/1.png", 1000),
                    new AssetDrawable("td_action_img/abdominal_crunch/2.png", 1000)

            ));
            // This name is uppercase while the three before it are lowercase.
            list3.setName("ABDOMINAL CRUNCHES");
            mainWorkouts.put(3, list3);
            DrawableList list4 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/step-up_onto_chair/1.png", 1000),
                    new AssetDrawable("td_action_img/step-up_onto_chair/2.png", 1000),
                    new AssetDrawable("td_action_img/step-up_onto_chair/3.png", 1000),
                    new AssetDrawable("td_action_img/step-up_onto_chair/4.png", 1000)

            ));
            list4.setName("STEP-UP ONTO CHAIR");
            mainWorkouts.put(4, list4);

            DrawableList list5 = new DrawableList(Arrays.asList(

                    new AssetDrawable("td_action_img/squat/1.png", 1000),
                    new AssetDrawable("td_action_img/squat/2.png", 1000)
            ));
            list5.setName("SQUATS");
            mainWorkouts.put(5, list5);

            // The folder is named triceps_dip_on_chair and the display name is "TRICEPS DIPS ON
            // CHAIR". The only thing that ties the two together is this list.
            DrawableList list6 = new DrawableList(Arrays.asList(

                    new AssetDrawable("td_action_img/triceps_dip_on_chair/1.png", 1000),
                    new AssetDrawable("td_action_img/triceps_dip_on_chair/2.png", 1000)

            ));
            list6.setName("TRICEPS DIPS ON CHAIR");
            mainWorkouts.put(6, list6);
            // Uses the same plank/1.png path as list22 in coreWorkouts, but each call creates its
            // own DrawableList and AssetDrawable objects.
            DrawableList list7 = new DrawableList(Arrays.asList(

                    new AssetDrawable("td_action_img/plank/1.png", 1000)

            ));
            list7.setName("plank");
            mainWorkouts.put(7, list7);
            // The frames come from the high_knees folder while the display name is "HIGH
            // STEPPING". Changing one does not change the other.
            DrawableList list8 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/high_knees/1.png", 200),
                    new AssetDrawable("td_action_img/high_knees/2.png", 200),
                    new AssetDrawable("td_action_img/high_knees/3.png", 200),
                    new AssetDrawable("td_action_img/high_knees/4.png", 200)

            ));
            list8.setName("HIGH STEPPING");
            mainWorkouts.put(8, list8);

            // The frames play in the order 1, 2, 1, 4, so lunge/1.png appears at positions 0 and 2
            // and no frame 3 is referenced. Four entries at 1000 each sum to 4000.
            DrawableList list9 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/lunge/1.png", 1000),
                    new AssetDrawable("td_action_img/lunge/2.png", 1000),
                    new AssetDrawable("td_action_img/lunge/1.png", 1000),
                    new AssetDrawable("td_action_img/lunge/4.png", 1000)

            ));
            list9.setName("LUNGES");
            mainWorkouts.put(9, list9);

            // Frames 4 and 8 carry 800 and the other six carry 600, so one pass sums to 6 × 600 +
            // 2 × 800 = 5200. The folder-level entry in imageDurations holds only 600.
            DrawableList list10 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/push_up_&_rotate/1.png", 600),
                    new AssetDrawable("td_action_img/push_up_&_rotate/2.png", 600),
                    new AssetDrawable("td_action_img/push_up_&_rotate/3.png", 600),
                    new AssetDrawable("td_action_img/push_up_&_rotate/4.png", 800),
                    new AssetDrawable("td_action_img/push_up_&_rotate/5.png", 600),
                    new AssetDrawable("td_action_img/push_up_&_rotate/6.png", 600),
                    new AssetDrawable("td_action_img/push_up_&_rotate/7.png", 600),
                    new AssetDrawable("td_action_img/push_up_&_rotate/8.png", 800)


            ));
            list10.setName("PUSH-UP AND ROTATION");
            mainWorkouts.put(10, list10);

            // Right side plank reads from the folder spelled "side_plank", with an underscore.
            DrawableList list11 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/side_plank/1.png", 1000)

            ));
            list11.setName("RIGHT SIDE PLANK");
            mainWorkouts.put(11, list11);
            // Left side plank reads from a different folder, "side plank", spelled with a space.
            // imageDurations has a separate key for each spelling.
            DrawableList list12 = new DrawableList(Arrays.asList(
                    new AssetDrawable("td_action_img/side plank/1.png", 1000)

            ));
            list12.setName("LEFT SIDE PLANK");
            mainWorkouts.put(12, list12);

        // From here the keys start again at 0, because each workout map numbers its own exercises
        // from 0.
        DrawableList list13 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/jumping_squat/1.png", 1000),
                new AssetDrawable("td_action_img/jumping_squat/2.png", 1000)

        ));
        list13.setName("JUMPING SQUATS");
        coreWorkouts.put(0, list13);
        DrawableList list14 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/reverse_crunch/1.png", 1000),
                new AssetDrawable("td_action_img/reverse_crunch/2.png", 1000)

        ));
        list14.setName("REVERSE CRUNCHES");
        coreWorkouts.put(1, list14);

        DrawableList list15 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/straight_arm_plank/1.png", 1000)

        ));
        list15.setName("STRAIGHT-ARM PLANK");
        coreWorkouts.put(2, list15);

        DrawableList list16 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/russian_twist/1.png", 1000),
                new AssetDrawable("td_action_img/russian_twist/2.png", 1000)

        ));
        list16.setName("RUSSIAN TWIST");
        coreWorkouts.put(3, list16);
        DrawableList list17 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/bird_dog/1.png", 1000),
                new AssetDrawable("td_action_img/bird_dog/2.png", 1000)

        ));
        list17.setName("BIRD DOG");
        coreWorkouts.put(4, list17);

        // Seven frames at 500 sum to 3500 for one pass. Burpee is the only folder whose value is
        // 500.
        DrawableList list18 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/burpee/1.png", 500),
                new AssetDrawable("td_action_img/burpee/2.png", 500),
                new AssetDrawable("td_action_img/burpee/3.png", 500),
                new AssetDrawable("td_action_img/burpee/4.png", 500),
                new AssetDrawable("td_action_img/burpee/5.png", 500),
                new AssetDrawable("td_action_img/burpee/6.png", 500),
                new AssetDrawable("td_action_img/burpee/7.png", 500)

        ));
        list18.setName("BURPEES");
        coreWorkouts.put(5, list18);



        DrawableList list19 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/long_arm_crunch/1.png", 1000),
                new AssetDrawable("td_action_img/long_arm_crunch/2.png", 1000)

        ));
        list19.setName("LONG ARM CRUNCH");
        coreWorkouts.put(6, list19);


        DrawableList list20 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/one_leg_bridge/1.png", 1000),
                new AssetDrawable("td_action_img/one_leg_bridge/2.png", 1000)

        ));
        list20.setName("ONE LEG BRIDGE");
        coreWorkouts.put(7, list20);



        DrawableList list21 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/one_leg_push_up/1.png", 1000),
                new AssetDrawable("td_action_img/one_leg_push_up/2.png", 1000)

        ));
        list21.setName("ONE LEG PUSH UP");
        coreWorkouts.put(8, list21);


        // A separate plank list with the same single frame as list7. Here it is named in uppercase
        // "PLANK", while list7 is "plank".
        DrawableList list22 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/plank/1.png", 1000)

        ));
        list22.setName("PLANK");
        coreWorkouts.put(9, list22);


        DrawableList list23 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/cross_arm_crunch/1.png", 1000),
                new AssetDrawable("td_action_img/cross_arm_crunch/2.png", 1000)

        ));
        list23.setName("CROSS ARM CRUNCHES");
        coreWorkouts.put(10, list23);


      // Four frames at 400 sum to 1600 for one pass.
      DrawableList list24 = new DrawableList(Arrays.asList(
              new AssetDrawable("td_action_img/mountain_climber/1.png", 400),
              new AssetDrawable("td_action_img/mountain_climber/2.png", 400),
              new AssetDrawable("td_action_img/mountain_climber/3.png", 400),
              new AssetDrawable("td_action_img/mountain_climber/4.png", 400)

        ));
        list24.setName("MOUNTAIN CLIMBER");
        coreWorkouts.put(11, list24);


        DrawableList list25 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/bridge/1.png", 1000)

        ));
        list25.setName("BRIDGE");
        coreWorkouts.put(12, list25);


        // Four frames at 600 sum to 2400 for one pass.
        DrawableList list26 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/bicycle_crunch/1.png", 600),
                new AssetDrawable("td_action_img/bicycle_crunch/2.png", 600),
                new AssetDrawable("td_action_img/bicycle_crunch/3.png", 600),
                new AssetDrawable("td_action_img/bicycle_crunch/4.png", 600)

        ));
        list26.setName("BICYCLE CRUNCHES");
        coreWorkouts.put(13, list26);


        // The lower-body workout opens with the same squat frames and name as list5, again as new
        // objects under key 0 of its own map.
        DrawableList list27 = new DrawableList(Arrays.asList(

                new AssetDrawable("td_action_img/squat/1.png", 1000),
                new AssetDrawable("td_action_img/squat/2.png", 1000)
        ));
        list27.setName("SQUATS");
        lowerBodyWorkouts.put(0, list27);

        DrawableList list28 = new DrawableList(Arrays.asList(

                new AssetDrawable("td_action_img/froggy_glutes_lifts/1.png", 1000),
                new AssetDrawable("td_action_img/froggy_glutes_lifts/2.png", 1000)
        ));
        list28.setName("FROGGY GLUTES LIFTS");
        lowerBodyWorkouts.put(1, list28);

        // The folder name contains a space, and it must stay spelled the same way as the
        // "td_action_img/forward lunge" key in imageDurations. The frames play 1, 2, 1, 3, so
        // frame 1 is reused at positions 0 and 2.
        DrawableList list29 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/forward lunge/1.png", 1000),
                new AssetDrawable("td_action_img/forward lunge/2.png", 1000),
                new AssetDrawable("td_action_img/forward lunge/1.png", 1000),
                new AssetDrawable("td_action_img/forward lunge/3.png", 1000)

        ));
        list29.setName("FORWARD LUNGES");
        lowerBodyWorkouts.put(2, list29);
        DrawableList list30 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/butt_bridge/1.png", 1000),
                new AssetDrawable("td_action_img/butt_bridge/2.png", 1000)

        ));
        list30.setName("BUTT BRIDGE");
        lowerBodyWorkouts.put(3, list30);



        // Left and right versions of an exercise are separate lists with separate folders. For
        // example, donkey_kick_left is key 4 here and donkey_kick_right is key 9.
        DrawableList list31 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/donkey_kick_left/1.png", 1000),
                new AssetDrawable("td_action_img/donkey_kick_left/2.png", 1000)

        ));
        list31.setName("DONKEY KICKS LEFT");
        lowerBodyWorkouts.put(4, list31);
        DrawableList list32 = new DrawableList(Arrays.asList(

                new AssetDrawable("td_action_img/split_squat_right/1.png", 1000),
                new AssetDrawable("td_action_img/split_squat_right/2.png", 1000)

        ));
        list32.setName("SPLIT SQUAT RIGHT");
        lowerBodyWorkouts.put(5, list32);

        DrawableList list33 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/fire_hydrant_right/1.png", 1000),
                new AssetDrawable("td_action_img/fire_hydrant_right/2.png", 1000)

        ));
        list33.setName("FIRE HYDRANT RIGHT");
        lowerBodyWorkouts.put(6, list33);


        DrawableList list34 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/fire_hydrant_left/1.png", 1000),
                new AssetDrawable("td_action_img/fire_hydrant_left/2.png", 1000)

        ));
        list34.setName("FIRE HYDRANT LEFT");
        lowerBodyWorkouts.put(7, list34);

        // The folder is named pile_squat while the display name is "PLIE SQUATS". The two
        // spellings are independent of each other.
        DrawableList list35 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/pile_squat/1.png", 1000),
                new AssetDrawable("td_action_img/pile_squat/2.png", 1000)

        ));
        list35.setName("PLIE SQUATS");
        lowerBodyWorkouts.put(8, list35);


        DrawableList list36 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/donkey_kick_right/1.png", 1000),
                new AssetDrawable("td_action_img/donkey_kick_right/2.png", 1000)

        ));
        list36.setName("DONKEY KICKS RIGHT");
        lowerBodyWorkouts.put(9, list36);


        DrawableList list37 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/sumo_squat_calf/1.png", 1000),
                new AssetDrawable("td_action_img/sumo_squat_calf/2.png", 1000)

        ));
        list37.setName("SUMO SQUAT CALF RAISES");
        lowerBodyWorkouts.put(10, list37);


        DrawableList list38 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/split_squat_left/1.png", 1000),
                new AssetDrawable("td_action_img/split_squat_left/2.png", 1000)

        ));
        list38.setName("SPLIT SQUAT LEFT");
        lowerBodyWorkouts.put(11, list38);

        // The leg workout starts at key 0. Its first folder, "calf raises", contains a space.
        DrawableList list39 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/calf raises/1.png", 1000),
                new AssetDrawable("td_action_img/calf raises/2.png", 1000)

        ));
        list39.setName("CALF RAISES");
        legWorkouts.put(0, list39);


        // Four frames at 1000 sum to 4000 for one pass.
        DrawableList list40 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/curtsy_lunge/1.png", 1000),
                new AssetDrawable("td_action_img/curtsy_lunge/2.png", 1000),
                new AssetDrawable("td_action_img/curtsy_lunge/3.png", 1000),
                new AssetDrawable("td_action_img/curtsy_lunge/4.png", 1000)


        ));
        list40.setName("CURTSY LUNGES");
        legWorkouts.put(1, list40);


        DrawableList list41 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/single_leg_calf_raise_left/1.png", 1000),
                new AssetDrawable("td_action_img/single_leg_calf_raise_left/2.png", 1000)

        ));
        list41.setName("SINGLE LEFT LEG CALF RAISES");
        legWorkouts.put(2, list41);


        DrawableList list42 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/side_lunge/1.png", 1000),
                new AssetDrawable("td_action_img/side_lunge/2.png", 1000),
                new AssetDrawable("td_action_img/side_lunge/3.png", 1000),
                new AssetDrawable("td_action_img/side_lunge/4.png", 1000)

        ));
        list42.setName("SIDE LUNGES");
        legWorkouts.put(3, list42);


        // Three frames, so one pass sums to 3000. The left and right knee-hop lists sit at keys 4
        // and 8.
        DrawableList list43 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/lunge_knee_hops_left/1.png", 1000),
                new AssetDrawable("td_action_img/lunge_knee_hops_left/2.png", 1000),
                new AssetDrawable("td_action_img/lunge_knee_hops_left/3.png", 1000)
        ));
        list43.setName("LEFT LUNGE KNEE HOPS");
        legWorkouts.put(4, list43);


        DrawableList list44 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/single_leg_calf_raise_right/1.png", 1000),
                new AssetDrawable("td_action_img/single_leg_calf_raise_right/2.png", 1000)

        ));
        list44.setName("SINGLE RIGHT LEG CALF RAISES");
        legWorkouts.put(5, list44);



        // The path keeps a capital B and spaces. It must match the imageDurations key
        // "td_action_img/Bottom leg lift left" character for character.
        DrawableList list45 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/Bottom leg lift left/1.png", 1000),
                new AssetDrawable("td_action_img/Bottom leg lift left/2.png", 1000)

        ));
        list45.setName("BOTTOM LEG LIFT LEFT");
        legWorkouts.put(6, list45);

        DrawableList list46 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/Bottom leg lift right/1.png", 1000),
                new AssetDrawable("td_action_img/Bottom leg lift right/2.png", 1000)

        ));
        list46.setName("BOTTOM LEG LIFT RIGHT");
        legWorkouts.put(7, list46);

        DrawableList list47 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/lunge_knee_hops_right/1.png", 1000),
                new AssetDrawable("td_action_img/lunge_knee_hops_right/2.png", 1000),
                new AssetDrawable("td_action_img/lunge_knee_hops_right/3.png", 1000)

        ));
        list47.setName("LUNGE KNEE HOPS RIGHT");
        legWorkouts.put(8, list47);


        // Four frames at 330 sum to 1320 for one pass. These two side-leg-circle folders are the
        // only ones with the value 330.
        DrawableList list48 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/side leg circles left/1.png", 330),
                new AssetDrawable("td_action_img/side leg circles left/2.png", 330),
                new AssetDrawable("td_action_img/side leg circles left/3.png", 330),
                new AssetDrawable("td_action_img/side leg circles left/4.png", 330)

        ));
        list48.setName("SIDE LEG CIRCLES LEFT");
        legWorkouts.put(9, list48);

        DrawableList list49 = new DrawableList(Arrays.asList(

                new AssetDrawable("td_action_img/side leg circles right/1.png", 330),
                new AssetDrawable("td_action_img/side leg circles right/2.png", 330),
                new AssetDrawable("td_action_img/side leg circles right/3.png", 330),
                new AssetDrawable("td_action_img/side leg circles right/4.png", 330)

        ));
        list49.setName("SIDE LEG CIRCLES RIGHT");
        legWorkouts.put(10, list49);


        // Left and right variants sit at keys 11 and 12, each with three frames that sum to 3000.
        DrawableList list50 = new DrawableList(Arrays.asList(

                new AssetDrawable("td_action_img/backward_lunge_with_front_kick_left/1.png", 1000),
                new AssetDrawable("td_action_img/backward_lunge_with_front_kick_left/2.png", 1000),
                new AssetDrawable("td_action_img/backward_lunge_with_front_kick_left/3.png", 1000)

        ));
        list50.setName("BACKWARD LUNGE WITH FRONT KICK LEFT");
        legWorkouts.put(11, list50);


        DrawableList list51 = new DrawableList(Arrays.asList(
                new AssetDrawable("td_action_img/backward_lunge_with_front_kick_right/1.png", 1000),
                new AssetDrawable("td_action_img/backward_lunge_with_front_kick_right/2.png", 1000),
                new AssetDrawable("td_action_img/backward_lunge_with_front_kick_right/3.png", 1000)

        ));
        list51.setName("BACKWARD LUNGE WITH FRONT KICK RIGHT");
        legWorkouts.put(12, list51);


        // Created here, after all four maps are filled. It holds 50 entries, one for each distinct
        // folder used in the frame lists above. Folders shared between workouts, such as plank and
        // squat, appear only once. The keys are folder paths without a trailing slash or file
        // name.
        imageDurations = new HashMap();
        // Every value from here on equals the second AssetDrawable argument used for that folder's
        // frames. The one exception is push_up_&_rotate, whose frames also use 800.
        imageDurations.put("td_action_img/jumping_jacks", 200);
        imageDurations.put("td_action_img/wall_sit", 1000);
        imageDurations.put("td_action_img/push_up", 1000);
        imageDurations.put("td_action_img/abdominal_crunch", 1000);
        imageDurations.put("td_action_img/step-up_onto_chair", 1000);
        imageDurations.put("td_action_img/squat", 1000);
        imageDurations.put("td_action_img/triceps_dip_on_chair", 1000);
        imageDurations.put("td_action_img/plank", 1000);
        imageDurations.put("td_action_img/high_knees", 200);
        imageDurations.put("td_action_img/lunge", 1000);
        // Stores 600 even though frames 4 and 8 of list10 carry 800. Code that reads this map gets
        // one value for the whole folder.
        imageDurations.put("td_action_img/push_up_&_rotate", 600);
        // The underscore spelling, used by the right side plank in list11.
        imageDurations.put("td_action_img/side_plank", 1000);
        // The space spelling, used by the left side plank in list12. Both keys are needed because
        // the two lists read from different folders.
        imageDurations.put("td_action_img/side plank", 1000);
        imageDurations.put("td_action_img/jumping_squat", 1000);
        imageDurations.put("td_action_img/reverse_crunch", 1000);
        imageDurations.put("td_action_img/straight_arm_plank", 1000);
        imageDurations.put("td_action_img/russian_twist", 1000);
        imageDurations.put("td_action_img/bird_dog", 1000);
        imageDurations.put("td_action_img/burpee", 500);
        imageDurations.put("td_action_img/long_arm_crunch", 1000);
        imageDurations.put("td_action_img/one_leg_bridge", 1000);
        imageDurations.put("td_action_img/one_leg_push_up", 1000);
        imageDurations.put("td_action_img/cross_arm_crunch", 1000);
        imageDurations.put("td_action_img/mountain_climber", 400);
        imageDurations.put("td_action_img/bridge", 1000);
        imageDurations.put("td_action_img/bicycle_crunch", 600);
        imageDurations.put("td_action_img/froggy_glutes_lifts", 1000);
        imageDurations.put("td_action_img/forward lunge", 1000);
        imageDurations.put("td_action_img/butt_bridge", 1000);
        imageDurations.put("td_action_img/donkey_kick_left", 1000);
        imageDurations.put("td_action_img/split_squat_right", 1000);
        imageDurations.put("td_action_img/fire_hydrant_right", 1000);
        imageDurations.put("td_action_img/fire_hydrant_left", 1000);
        imageDurations.put("td_action_img/pile_squat", 1000);
        imageDurations.put("td_action_img/donkey_kick_right", 1000);
        imageDurations.put("td_action_img/sumo_squat_calf", 1000);
        imageDurations.put("td_action_img/split_squat_left", 1000);
        // The key has a space, matching the "calf raises" folder used in list39.
        imageDurations.put("td_action_img/calf raises", 1000);
        imageDurations.put("td_action_img/curtsy_lunge", 1000);
        imageDurations.put("td_action_img/single_leg_calf_raise_left", 1000);
        imageDurations.put("td_action_img/side_lunge", 1000);
        imageDurations.put("td_action_img/lunge_knee_hops_left", 1000);
        imageDurations.put("td_action_img/single_leg_calf_raise_right", 1000);
        // The two bottom-leg-lift keys keep the capital B and spaces of their folder paths.
        imageDurations.put("td_action_img/Bottom leg lift left", 1000);
        imageDurations.put("td_action_img/Bottom leg lift right", 1000);
        imageDurations.put("td_action_img/lunge_knee_hops_right", 1000);
        // The left and right side-leg-circle folders both store 330, as their frames do.
        imageDurations.put("td_action_img/side leg circles left", 330);
        imageDurations.put("td_action_img/side leg circles right", 330);
        imageDurations.put("td_action_img/backward_lunge_with_front_kick_left", 1000);
        imageDurations.put("td_action_img/backward_lunge_with_front_kick_right", 1000);
         // Created last, and filled independently of the maps. Its 70 entries include many
         // exercises that have no frame list above, such as "LEG RAISES" and "COBRAS".
         exerciseNames = new ArrayList<String>();


         // Spellings here do not follow the setName values. For example, "PUSH-UPS" here pairs
         // with "push ups" on list2, so the two cannot be matched by exact string comparison.
         exerciseNames.add("ABDOMINAL CRUNCHES");
         exerciseNames.add("LEG RAISES");
         exerciseNames.add("SIT-UPS");
         exerciseNames.add("PLANK");
         exerciseNames.add("REVERSE CRUNCHES");
         // "SIDE PLANK" sits at index 5, separate from the right and left side-plank entries at 29
         // and 35.
         exerciseNames.add("SIDE PLANK");
         exerciseNames.add("LONG ARM CRUNCHES");
         exerciseNames.add("RUSSIAN TWIST");
         exerciseNames.add("BICYCLE CRUNCHES");
         exerciseNames.add("COBRAS");
         exerciseNames.add("BIRD DOG");
         exerciseNames.add("BRIDGE");
         exerciseNames.add("MOUNTAIN CLIMBER");
         exerciseNames.add("CROSS ARM CRUNCHES");
         exerciseNames.add("ONE LEG BRIDGE");
         exerciseNames.add("JUMPING JACKS");
         exerciseNames.add("STRAIGHT-ARM PLANK");
         exerciseNames.add("WALL PUSH-UPS");
         exerciseNames.add("TRICEPS DIPS");
         exerciseNames.add("STEP-UP ONTO CHAIR");
         exerciseNames.add("PUSH-UPS");
         exerciseNames.add("SQUATS");
         exerciseNames.add("SIDE LUNGES");
         // The string holds the literal text "&amp;", the escaped form of an ampersand, and not a
         // bare "&". Anything compared against it must use the same spelling.
         exerciseNames.add("PUSH-UP &amp; ROTATION");
         exerciseNames.add("ALTERNATING LUNGES");
         exerciseNames.add("WIDE ARM PUSH-UPS");
         exerciseNames.add("BURPEES");
         exerciseNames.add("CURTSY LUNGES");
         exerciseNames.add("INCLINE PUSH-UPS");
         // Written "SIDE PLANK RIGHT", while list11 is named "RIGHT SIDE PLANK".
         exerciseNames.add("SIDE PLANK RIGHT");
         exerciseNames.add("DIAMOND PUSH-UPS");
         exerciseNames.add("SPLIT SQUAT RIGHT");
         exerciseNames.add("SPLIT SQUAT LEFT");
         exerciseNames.add("HIGH STEPPING");
         exerciseNames.add("KNEE PUSH-UPS");
         exerciseNames.add("SIDE PLANK LEFT");
         exerciseNames.add("WALL SIT");
         // The word order here is "LEFT LUNGE KNEE HOPS" and "RIGHT LUNGE KNEE HOPS", while list47
         // is named "LUNGE KNEE HOPS RIGHT".
         exerciseNames.add("LEFT LUNGE KNEE HOPS");
         exerciseNames.add("RIGHT LUNGE KNEE HOPS");
         exerciseNames.add("DECLINE PUSH-UPS");
         exerciseNames.add("JUMPING SQUATS");
         exerciseNames.add("ONE LEG PUSH-UPS");
         exerciseNames.add("STAGGERED PUSH-UPS");
         // The right variant comes before the left here at indices 43 and 44, the reverse of their
         // map keys 12 and 11.
         exerciseNames.add("BACKWARD LUNGE WITH FRONT KICK RIGHT");
         exerciseNames.add("BACKWARD LUNGE WITH FRONT KICK LEFT");
         exerciseNames.add("SPIDERMAN PUSH-UPS");
         exerciseNames.add("HINDU PUSH-UPS");
         exerciseNames.add("DONKEY KICKS RIGHT");
         exerciseNames.add("BUTT BRIDGE");
         exerciseNames.add("DONKEY KICKS LEFT");
         exerciseNames.add("FIRE HYDRANT RIGHT");
         exerciseNames.add("FIRE HYDRANT LEFT");
         // Spelled "GLUTE" here, while list28 is named "FROGGY GLUTES LIFTS".
         exerciseNames.add("FROGGY GLUTE LIFTS");
         exerciseNames.add("REVERSE FLUTTER KICKS");
         exerciseNames.add("STANDING GLUTE KICKBACKS");
         exerciseNames.add("PLIE SQUATS");
         // Shorter than list37's name "SUMO SQUAT CALF RAISES".
         exerciseNames.add("SUMO SQUAT CALF");
         exerciseNames.add("GLUTE KICK BACK");
         exerciseNames.add("SIDE-LYING LEG LIFT");
         // This entry and the next also keep the "&amp;" escape text literally.
         exerciseNames.add("SUMO SQUAT &amp; LEG RAISES");
         exerciseNames.add("HIP BRIDGE &amp; LEG LIFT");
         exerciseNames.add("ARM CIRCLES");
         exerciseNames.add("PUNCHES");
         exerciseNames.add("FLOOR TRICEP DIPS");
         exerciseNames.add("ARM RAISES");
         exerciseNames.add("CHEST PRESS PULSE");
         exerciseNames.add("DIAGONAL PLANK");
         exerciseNames.add("REVERSE PUSH-UPS");
         exerciseNames.add("PLANK TAPS");
         // The last entry, at index 69. Adding names after it keeps every existing index
         // unchanged, while inserting earlier shifts every later index by one.
         exerciseNames.add("BOX PUSH-UPS");

    }
}
