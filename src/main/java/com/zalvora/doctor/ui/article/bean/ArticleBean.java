/*
 * Card data shared by article and event items in a multi-type list, filled by FastJson through the
 * no-arg constructor and setters; getItemType hands pageType to the adapter to choose the card
 * layout.
 */
package com.zalvora.doctor.ui.article.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 文章. The item type is the client-side pageType: 0 is an article card, 1 an event card.
 */
public class ArticleBean implements MultiItemEntity {
    /**
     * int fields stay 0 when the reply omits their key, so 0 can mean missing as well as a real
     * value.
     */
    private int id;
    private String title;
    private String description;
    /**
     * String fields stay null when their key is absent.
     */
    private String shareUrl;
    private String image;
    /**
     * Width and height arrive with the image; both stay 0 when absent, which any caller computing
     * their ratio must allow for.
     */
    private int imageWidth;
    private int imageHeight;
    private String createBy;
    /**
     * The snake_case name is kept so its accessors map to the JSON key article_type.
     */
    private int article_type;
    private String videoUrl;
    private String videoImage;
    private String avatar;
    private String userName;
    private String hospitalName;
    private String cureDomain;
    private String profession;
    /**
     * Colours arrive as strings and are stored as sent, not parsed.
     */
    private String professionColor;
    private String professionBgColor;
    private String createDate;
    /**
     * hits, commentNum, collectNum and appraiseNum are ints here, unlike the String counters of
     * CommentBean.
     */
    private int hits;
    private int commentNum;
    private int collectNum;
    private int appraiseNum;
    /**
     * A String, not a boolean; getIsOfficial maps it to the key isOfficial.
     */
    private String isOfficial;
    private String categoryId;
    private String htmlContent;
    /**
     * Null when the reply omits the key; the getter hands out the stored list itself.
     */
    private List<String> keywordList;
    /**
     * The boolean flags default to false when their key is absent.
     */
    private boolean attention;
    private boolean appraise;
    private boolean collect;
    private int sts;
    /**
     * Holds 0 until set, so a parsed item whose reply has no pageType key takes item type 0.
     */
    private int pageType;

    public ArticleBean() {
    }

    @Override
    public int getItemType() {
        // Reads pageType at each call, so the layout follows its current value.
        return pageType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * The accessors keep the underscore too; renaming them would change the JSON key FastJson
     * uses.
     */
    public int getArticle_type() {
        return article_type;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getAppraiseNum() {
        return appraiseNum;
    }

    public void setAppraiseNum(int appraiseNum) {
        this.appraiseNum = appraiseNum;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this bean.
     */
    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isAppraise() {
        return appraise;
    }

    /**
     * setAppraise and setAppraiseNum are separate, so changing the liked state leaves the count as
     * it was until that is set too.
     */
    public void setAppraise(boolean appraise) {
        this.appraise = appraise;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getSts() {
        return sts;
    }

    public void setSts(int sts) {
        this.sts = sts;
    }

    /**
     * The pageType accessors also make it a JSON property, so a pageType key in a reply would
     * overwrite the client value.
     */
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
