/*
 * Empty class; any object of it has no fields to fill or read.
 */
package com.midafen.cme.model.Registeration;

public class CheckMobileNumberResponse {
}
