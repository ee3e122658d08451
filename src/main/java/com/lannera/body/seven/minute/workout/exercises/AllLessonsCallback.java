/*
 * Has one method with no arguments, so no result or details are passed.
 */
package com.lannera.body.seven.minute.workout.exercises;

/**
 * Told when the purchase that unlocks all lessons completes.
 */
public interface AllLessonsCallback {
    void onAllLessonsDone();
}
