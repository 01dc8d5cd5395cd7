/*
 * Declares no members; its instances hold no state and expose nothing to read.
 */
package com.midafen.cme.model.MobileCheckExist;

public class MobileCheckVerify {
}
