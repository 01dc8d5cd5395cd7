package com.midafen.cme.model.EmailExist;

/**
 * Empty class with no members of its own.
 */
public class EmailExistVerify {
}
