/*
 * Has no fields or methods, so it carries no data at all.
 */
package com.midafen.cme.model.Verification;

public class EmailVerification {
}
