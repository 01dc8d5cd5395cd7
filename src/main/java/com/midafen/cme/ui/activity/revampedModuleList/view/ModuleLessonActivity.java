/*
 * Reads the module from the intent, asks the view model for its details and, once they arrive,
 * builds one pager of lesson and quiz tabs for it. Two LiveData observers on the view model drive
 * the screen: apiStatus toggles the spinner and the error toast, and each module details value
 * replaces the pager adapter. showModule is the single entry for loading a module, used both at
 * creation and when a reload intent arrives through onNewIntent. The bottom bar finishes the
 * screen, starts a call or opens chat, and the call dialog's dismissal resets its selection.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityModuleLessonBinding;
import com.midafen.cme.ui.activity.revampedModuleList.model.Module;
import com.midafen.cme.ui.activity.revampedModuleList.view.ui.main.SectionsPagerAdapter;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.utils.Utils;

/**
 * The lessons of one module as tabs (LessonDetailsFragment), opened from RevampedModuleListActivity
 * and the quiz result with the module as a Gson JSON string.
 */
public class ModuleLessonActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener,
        Utils.CallDialogDismissListener {

    private ActivityModuleLessonBinding binding;
    private ModuleListViewModel viewModel;
    private PreferenceManager mPref;
    private Module module;
    /**
     * Passed into every new pager adapter; null when the extra is absent.
     */
    private String certificateUrl;
    /**
     * Set on any bottom-bar tap; while it is still null, a dismissed call dialog leaves the bar
     * untouched.
     */
    private MenuItem selectedMenuItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_module_lesson);
        // Scoped to this activity, so the same view model and its last LiveData values survive a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(ModuleListViewModel.class);
        binding.setModuleListViewModel(viewModel);
        // Needed so that LiveData expressions in the layout update while this screen is active.
        binding.setLifecycleOwner(this);
        mPref = PreferenceManager.instance(getApplicationContext());

        // showModule has already called finish(), so stopping here avoids setting up the toolbar
        // and observers for a screen that is closing.
        if (!showModule(getIntent())) {
            return;
        }
        setSupportActionBar(binding.toolbarWidget);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        }
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);

        // apiStatus codes: 0 request running, 1 success, 2 error.
        viewModel.apiStatus.observe(this, status -> {
            // Any status other than 0 hides the spinner, so success and error both end it.
            binding.progress.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            if (status == 2) {
                // Offline users are told to check their connection; otherwise a general error
                // message is shown.
                Utils.showToast(getString(Utils.checkInternetConnection(this) ? R.string.some_error : R.string.check_internet), this);
            }
        });
        viewModel.moduleDetailsMutableLiveData.observe(this, moduleDetails -> {
            // A new adapter is built for each value, so a reload replaces all tabs. The lesson and
            // quiz lists are passed on as they are and may be null when the reply lacks their
            // keys.
            binding.viewPager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager(),
                    moduleDetails.getUserLessonDetails(), moduleDetails.getQuizDetails(), module, certificateUrl));
            // Re-linked for each new adapter so the tab row matches its pages.
            binding.tabs.setupWithViewPager(binding.viewPager);
        });
    }

    /**
     * Shows the module that the intent sends and asks for its lessons; without a module the screen
     * closes and this returns false.
     */
    private boolean showModule(Intent intent) {
        // Gson returns null for a null string, so a missing "module" extra leads to the finish
        // below.
        module = new Gson().fromJson(intent.getStringExtra("module"), Module.class);
        if (module == null) {
            finish();
            return false;
        }
        certificateUrl = intent.getStringExtra("certificateUrl");
        // Falls back to the module's name when it has no title.
        binding.toolbarWidget.setTitle(module.getTitle() != null ? module.getTitle() : module.getName());
        // The observers are registered after this first call, but LiveData hands its latest value
        // to a new observer, so an early reply still reaches them.
        viewModel.getModuleDetails(Utils.getHeaderMap(this), Utils.getQueryParamCME(module.getCourseSlug(), module.getId()));
        return true;
    }

    /**
     * The quiz result screen comes back to this one (the manifest keeps a single instance, which
     * closes the quiz above it): "gotoNextLesson" shows the next lesson's tab, "reload" opens the
     * module that it sends.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("gotoNextLesson", false)) {
            // ViewPager clamps the index to its page count, so on the last tab this leaves the
            // pager where it is.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else if (intent.getBooleanExtra("reload", false)) {
            // Replacing the stored intent makes getIntent() return the reloaded module from now
            // on.
            setIntent(intent);
            // If the new intent carries no module, showModule closes the screen, so its return
            // value is not needed here.
            showModule(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Returning false means the bottom bar does not display the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        selectedMenuItem = menuItem;
        switch (menuItem.getItemId()) {
            case R.id.btm_nav_home:
                // Reports RESULT_OK to the screen that started this one for a result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btm_nav_call_us:
                // This activity is passed as the dismiss listener, so closing the call dialog
                // comes back to onCallDialogDismissed.
                Utils.call(this, ((MidafenApplication) getApplication()).getAppApiModel().getContactPhoneNo(),
                        ModuleLessonActivity.class.getName(), mPref, this);
                break;
            case R.id.btm_nav_chat_us:
                Utils.openSmooch(this, mPref, ModuleLessonActivity.class.getSimpleName());
                break;
        }
        return false;
    }

    @Override
    public void onCallDialogDismissed() {
        if (selectedMenuItem != null) {
            binding.bottomNavigation.setSelectedItemId(R.id.menu_none);
        }
    }
}
