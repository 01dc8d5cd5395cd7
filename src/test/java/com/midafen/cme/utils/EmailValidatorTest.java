/*
 * Plain JUnit test of EmailValidator.validate over a set of addresses. Those it accepts contain
 * plus signs, underscores, upper case, hyphens and multi-level domains.
 */
package com.midafen.cme.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The check that ForgotPasswordActivity runs on the typed email before asking for a reset link.
 */
public class EmailValidatorTest {

    @Test
    public void acceptsOnlyAddressesWithANameADomainAndATopLevelDomain() {
        EmailValidator validator = new EmailValidator();
        assertTrue(validator.validate("asha.rao@hospital.example.com"));
        assertTrue(validator.validate("dr+cme_1@mail.co.in"));
        assertTrue(validator.validate("A.B-C@Clinic-Net.IN"));

        // The rejected inputs are: empty text, no @, nothing before the @, no dot after it, a
        // one-letter top-level domain, a doubled dot, a leading dot, a space on either side, and a
        // doubled @.
        assertFalse(validator.validate(""));
        assertFalse(validator.validate("asha.rao"));
        assertFalse(validator.validate("@hospital.com"));
        assertFalse(validator.validate("asha@hospital"));
        assertFalse(validator.validate("asha@hospital.c"));
        assertFalse(validator.validate("asha..rao@hospital.com"));
        assertFalse(validator.validate(".asha@hospital.com"));
        assertFalse(validator.validate("asha rao@hospital.com"));
        assertFalse(validator.validate("asha@hos pital.com"));
        assertFalse(validator.validate("asha@@hospital.com"));
    }
}
