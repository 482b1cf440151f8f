/*
 * Row of a multi-type comment list, filled by FastJson through the no-arg constructor and setters;
 * getItemType returns the public itemType, which chooses among the five row kinds declared here.
 */
package com.zalvora.doctor.ui.article.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 评论. itemType is set on the client only; server rows keep ARTICLE (0).
 */
public class CommentBean implements MultiItemEntity {
    /**
     * ARTICLE is 0, the default of an int field, so any row whose itemType is never assigned has
     * this kind.
     */
    public static final int ARTICLE = 0;
    public static final int COMMENT = 1;
    public static final int COMMENT_DETAIL = 2;
    public static final int COMMENT_NUMBER = 3;
    /**
     * The kinds are distinct consecutive ints 0 to 4, since getItemType returns the field
     * directly.
     */
    public static final int EMPTY = 4;

    /**
     * Public with no setter, so code writes it directly; FastJson also binds public fields, so an
     * itemType key in a reply would set it.
     */
    public int itemType;
    /**
     * 1 = deleted
     */
    public int delFlag;
    private int id;
    private int userId;
    /**
     * An Integer, so it is null when the reply omits it, while int fields fall back to 0; unboxing
     * a null into an int throws NullPointerException.
     */
    private Integer toUserId;
    private String toUserName;
    private String avatar;
    private String userName;
    private String hospitalName;
    private String cureDomain;
    private String isOfficial;
    private String profession;
    private String professionColor;
    private String professionBgColor;
    private String comment;
    private int commentType;
    private String fileUrl;
    private String videoImage;
    private String createTime;
    /**
     * Both counts are Strings, unlike ArticleBean's ints, so arithmetic on them needs parsing
     * first, and they are null when absent.
     */
    private String appendCommentNum;
    private String appraiseNum;
    /**
     * false when the key is absent.
     */
    private boolean appraise;

    public CommentBean() {
    }

    @Override
    public int getItemType() {
        // Returns the field as it stands, with no check that it is one of the declared kinds.
        return itemType;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * May return null; see the field.
     */
    public Integer getToUserId() {
        return toUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getCureDomain() {
        return cureDomain;
    }

    public void setCureDomain(String cureDomain) {
        this.cureDomain = cureDomain;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfessionColor() {
        return professionColor;
    }

    public void setProfessionColor(String professionColor) {
        this.professionColor = professionColor;
    }

    public String getProfessionBgColor() {
        return professionBgColor;
    }

    public void setProfessionBgColor(String professionBgColor) {
        this.professionBgColor = professionBgColor;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppendCommentNum() {
        return appendCommentNum;
    }

    public void setAppendCommentNum(String appendCommentNum) {
        this.appendCommentNum = appendCommentNum;
    }

    /**
     * Returns the count as text, or null when absent.
     */
    public String getAppraiseNum() {
        return appraiseNum;
    }

    public void setAppraiseNum(String appraiseNum) {
        this.appraiseNum = appraiseNum;
    }

    public boolean isAppraise() {
        return appraise;
    }

    /**
     * Changes the liked flag only; appraiseNum is left as it was.
     */
    public void setAppraise(boolean appraise) {
        this.appraise = appraise;
    }
}
