/*
 * Declares a public class with no fields or methods, so only its type carries meaning.
 */
package com.midafen.cme.ui.activity.courseVideo;

public class GetProgressDataStarted {
}
