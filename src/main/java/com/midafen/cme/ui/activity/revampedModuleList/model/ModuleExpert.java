package com.midafen.cme.ui.activity.revampedModuleList.model;

/**
 * An expert of a module. The app reads none of its fields, so Gson maps none.
 */
public class ModuleExpert {
}
