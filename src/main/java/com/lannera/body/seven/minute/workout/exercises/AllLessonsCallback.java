package com.lannera.body.seven.minute.workout.exercises;

public interface AllLessonsCallback {
    void onAllLessonsDone();
}
