/*
 * No members at all, so an instance carries nothing.
 */
package com.midafen.cme.model.askExpert;

public class Progress {
}
