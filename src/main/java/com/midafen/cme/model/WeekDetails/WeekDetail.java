/*
 * Declares no fields or methods; its objects hold no data.
 */
package com.midafen.cme.model.WeekDetails;

public class WeekDetail {
}
