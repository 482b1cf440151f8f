/*
 * Holds certification data as two records of the same shape, passCert and unPassCert, each a
 * CertInfo. Both classes are plain holders with getters and setters and no logic of their own. A
 * CertInfo carries a status, an audit remark, personal and professional details, an avatar address
 * and a list of CertImageBean pictures. Which of the two records applies is left to whoever reads
 * the bean.
 */
package com.zalvora.doctor.ui.mine.entity;

import java.util.List;

/**
 * 认证信息
 */
public class CertBean {
    /**
     * Neither record has a default, so each stays null until its setter is called.
     */
    private CertInfo passCert;
    private CertInfo unPassCert;

    /**
     * The public no-argument constructor and the getter and setter pairs are what reflection-based
     * JSON mappers use to build and fill the bean.
     */
    public CertBean() {
    }

    public CertInfo getPassCert() {
        return passCert;
    }

    public void setPassCert(CertInfo passCert) {
        this.passCert = passCert;
    }

    public CertInfo getUnPassCert() {
        return unPassCert;
    }

    public void setUnPassCert(CertInfo unPassCert) {
        this.unPassCert = unPassCert;
    }

    /**
     * status: 0 editable, 1 under review, 2 passed, 3 failed. The server shows the name as
     * userName; a submission carries it as realName.
     */
    public static class CertInfo {
        /**
         * An int defaults to 0, which under the codes above reads as editable when no status was
         * set.
         */
        private int status;
        private String auditRemark;
        /**
         * userName and realName are separate fields, so reading one never returns the other's
         * value.
         */
        private String userName;
        private String realName;
        private String idCard;
        private String hospitalName;
        private String eduSchool;
        private String cureDomain;
        private String profession;
        private String introduce;
        private String headurl;
        /**
         * Null until set; each entry describes one picture, with its uploaded url and local path.
         */
        private List<CertImageBean> userCertImgs;

        public CertInfo() {
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getEduSchool() {
            return eduSchool;
        }

        public void setEduSchool(String eduSchool) {
            this.eduSchool = eduSchool;
        }

        public String getCureDomain() {
            return cureDomain;
        }

        public void setCureDomain(String cureDomain) {
            this.cureDomain = cureDomain;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public List<CertImageBean> getUserCertImgs() {
            return userCertImgs;
        }

        public void setUserCertImgs(List<CertImageBean> userCertImgs) {
            this.userCertImgs = userCertImgs;
        }
    }
}
