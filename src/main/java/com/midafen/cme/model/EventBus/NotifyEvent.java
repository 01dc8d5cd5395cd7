/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.midafen.cme.model.EventBus;

public class NotifyEvent {
}
