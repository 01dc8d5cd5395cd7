package com.midafen.cme.model.HomeNew;

/**
 * Empty class that declares no fields, methods or constructors.
 */
public class Region {
}
