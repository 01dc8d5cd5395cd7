/*
 * Declares an empty public class with no fields, no methods and only the default constructor.
 */
package com.midafen.cme;

public class DataBindingTriggerClass {
}
