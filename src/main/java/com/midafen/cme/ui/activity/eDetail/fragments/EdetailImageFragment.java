/*
 * Shows one e-detail item's image. newInstance turns the EdetailEntity into JSON and stores it in
 * the fragment's arguments, and onCreate parses it back into eDetailItem. onCreateView inflates
 * the data-bound layout and keeps the binding. onViewCreated then has Glide load the item's
 * mediaUrl into the image view, showing a progress placeholder until it arrives. Because the item
 * travels as a JSON string in the arguments, it is rebuilt whenever the system re-creates the
 * fragment from them.
 */
package com.midafen.cme.ui.activity.eDetail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.databinding.FragmentEdetailImageBinding;
import com.midafen.cme.ui.activity.eDetail.model.EdetailEntity;
import com.midafen.cme.utils.Utils;

public class EdetailImageFragment extends Fragment {

    /**
     * Bundle key for the JSON form of the item. newInstance writes it and onCreate reads it, so
     * both must use this same key.
     */
    private static final String EDetail_Entity = "EdetailEntity";
    private EdetailEntity eDetailItem;

    FragmentEdetailImageBinding binding;

    public static EdetailImageFragment newInstance(EdetailEntity eDetailItem) {
        EdetailImageFragment fragment = new EdetailImageFragment();
        Bundle args = new Bundle();
        // EdetailEntity implements no Bundle-friendly interface, so the item is stored as a Gson
        // JSON string.
        args.putString(EDetail_Entity, new Gson().toJson(eDetailItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, eDetailItem stays null and onViewCreated loads no image.
        if (getArguments() != null) {
            eDetailItem = new Gson().fromJson(getArguments().getString(EDetail_Entity), EdetailEntity.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edetail_image, container, false);
        // binding is kept in a field because onViewCreated reads binding.imgVw after this method
        // returns.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (eDetailItem!=null) {
            // Glide.with(fragment) ties the request to this fragment's lifecycle, so the load
            // stops when the fragment is destroyed.
            Glide.with(EdetailImageFragment.this)
                    .load(eDetailItem.getMediaUrl())
                    .placeholder(Utils.getCircularProgress(binding.imgVw))
                    .into(binding.imgVw);
        }
    }
}
