package com.midafen.cme.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailValidator {
    private Pattern pattern;
    private Matcher matcher;
    private static final String EMAIL_PATTERN = "^[-!#$%&'*+/=?^_`{}A-Za-z0-9-\\+]+(\\.[-!#$%&'*+/=?^_`{}A-Za-z0-9-]+)*@[A-Za-z0-9-]{1,63}+(\\.[A-Za-z0-9]{0,61}+)*(\\.[A-Za-z0-9]{2,63})$";

    public EmailValidator() {
        pattern = Pattern.compile(EMAIL_PATTERN);
    }

    /**
     * Validate email with regular expression
     *
     * @param email email for validation
     * @return true valid email, false invalid email
     */
    public boolean validate(final String email) {
        // A null email throws NullPointerException from Pattern.matcher.
        matcher = pattern.matcher(email);
        return matcher.matches();

    }
}
