package com.midafen.cme.model.CourseResult;

/**
 * Declares nothing: no fields, methods or constructors.
 */
public class WeekReport {
}
