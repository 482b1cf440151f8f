/*
 * Displays one text passed in through fragment arguments. getFragment stores the text under
 * "desc", and onCreateView reads it back into a TextView. Instances must come from getFragment,
 * because onCreateView dereferences getArguments() directly.
 */
package com.zalvora.doctor.ui.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.FragmentDoctorDescBinding;

public class DoctorDescFragment extends BaseFragment {

    /**
     * The text is stored in the arguments Bundle rather than a field so it is still available when
     * the system recreates the fragment.
     */
    public static DoctorDescFragment getFragment(String desc){
        Bundle bundle = new Bundle();
        bundle.putString("desc",desc);
        DoctorDescFragment fragment = new DoctorDescFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    FragmentDoctorDescBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDoctorDescBinding.inflate(getLayoutInflater(),container,false);
        // Reads the "desc" key written by getFragment.
        binding.tvDoctorDesc.setText(getArguments().getString("desc"));
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
