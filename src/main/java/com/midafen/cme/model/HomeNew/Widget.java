package com.midafen.cme.model.HomeNew;

/**
 * Declares nothing: no fields, methods or constructors.
 */
public class Widget {
}
