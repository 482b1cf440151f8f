package com.zalvora.doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityCertDescBinding;

/**
 * Edits the introduction of the certification form. It comes in and goes back in the "desc" extra.
 */
public class CertDescActivity extends BaseActivity {

    ActivityCertDescBinding binding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCertDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.etDesc.setText(getIntent().getStringExtra("desc"));
        binding.tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("desc", binding.etDesc.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
        // No result data: UserCertActivity applies any data it gets back, whatever the result code.
        binding.tvCancel.setOnClickListener(v -> finish());
    }
}
