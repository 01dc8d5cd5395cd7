/*
 * Empty class, so nothing can be stored in or read from it.
 */
package com.midafen.cme.model.WeekDetails;

public class WeekDetails {
}
