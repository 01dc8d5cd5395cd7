/*
 * Callback for a module tap, receiving the Module and the int moduleA.
 */
package com.midafen.cme.ui.activity.revampedModuleList.adapter;

import com.midafen.cme.ui.activity.revampedModuleList.model.Module;

public interface ModuleClickListener {

    void onModuleClicked(Module mHomeModuleData, int moduleA);

}
