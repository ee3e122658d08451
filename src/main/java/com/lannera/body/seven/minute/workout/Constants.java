/*
 * An empty final class: it declares no members and cannot be subclassed.
 */
package com.lannera.body.seven.minute.workout;

public final class Constants {
}
