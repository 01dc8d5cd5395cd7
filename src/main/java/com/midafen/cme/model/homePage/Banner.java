/*
 * Empty class, so its instances have no fields to fill.
 */
package com.midafen.cme.model.homePage;

public class Banner {
}
