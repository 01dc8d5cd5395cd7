/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.midafen.cme.model.Logout;

public class LogOutModel {
}
