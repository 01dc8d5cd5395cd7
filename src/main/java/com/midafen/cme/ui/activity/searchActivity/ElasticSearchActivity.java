/*
 * Shows the search screen by hosting ElasticSearchFragment in the container view, setting the
 * toolbar title to the search string and wiring the toolbar back icon to the standard back
 * behaviour.
 */
package com.midafen.cme.ui.activity.searchActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midafen.cme.R;
import com.midafen.cme.databinding.ElasticSearchActivityBinding;
import com.midafen.cme.ui.fragment.elasticSearch.ElasticSearchFragment;

public class ElasticSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ElasticSearchActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.elastic_search_activity);
        // On recreation the fragment manager restores the existing fragment, so it is added only
        // on a fresh start to avoid a duplicate; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ElasticSearchFragment.newInstance())
                    .commitNow();
        }
        binding.toolBarLayout.tvPageName.setText(getResources().getString(R.string.search));
        binding.toolBarLayout.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ElasticSearchActivity.super.onBackPressed();
            }
        });
    }
}
