/*
 * Component scoped @ConfigPersistent that reuses AppComponent's exposed provisions and creates
 * activity and fragment subcomponents, each from a supplied module instance.
 */
package com.midafen.cme.injection.component;

import com.midafen.cme.injection.ConfigPersistent;
import com.midafen.cme.injection.module.ActivityModule;
import com.midafen.cme.injection.module.FragmentModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = AppComponent.class)
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);
}
