/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.midafen.cme.utils;

class RoundedTransformation {
}
