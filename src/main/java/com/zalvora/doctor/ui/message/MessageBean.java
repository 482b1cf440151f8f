package com.zalvora.doctor.ui.message;

/**
 * 消息. messageType 1 = interaction (a comment or like on an article), 2 = system.
 */
public class MessageBean {
    private int id;
    private int messageType;
    private boolean read;
    private String title;
    private String content;
    private String createTime;
    private int articleId;
    private String articleTitle;
    private String articleImage;
    private String comment;
    private String avatar;
    private String userName;
    private String hospitalName;
    private String profession;
    private String professionColor;
    private String professionBgColor;

    public MessageBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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
}
