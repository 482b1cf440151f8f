/*
 * Callbacks a certificate screen implements to receive its presenter's load and save results.
 */
package com.zalvora.doctor.ui.mine.contract;

import com.zalvora.doctor.base.IBaseView;

public interface CertView extends IBaseView {
    void showCertInfo();

    void saveCertSuccess();

    void noCommit();
}
