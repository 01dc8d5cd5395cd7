/*
 * Holds a single integer, CustomStatusCode, with no Gson annotations, so default Gson mapping
 * would use the field name itself as the key.
 */
package com.midafen.cme.model.Home;

public class IsUpdateRequired {

    private int CustomStatusCode;

    public int getCustomStatusCode() {
        return CustomStatusCode;
    }

    public void setCustomStatusCode(int customStatusCode) {
        CustomStatusCode = customStatusCode;
    }
}
