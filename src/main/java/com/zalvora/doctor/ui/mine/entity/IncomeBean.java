/*
 * Holds income figures in one class that serves both a single entry and a summary, with
 * IncomeMonth nested for the month's breakdown. The fields a given object uses depend on which of
 * the two it stands for, so the rest stay at their defaults. It has no logic beyond getters and
 * setters.
 */
package com.zalvora.doctor.ui.mine.entity;

/**
 * 收益. A list row carries title, money and createTime; the total carries money and incomeMonth.
 */
public class IncomeBean {
    private String title;
    /**
     * Stored as a double, so an unset amount reads as 0.0, unlike the text amounts in IncomeMonth.
     */
    private double money;
    private String createTime;
    /**
     * Stays null unless set, so a caller reading a list row should not expect it.
     */
    private IncomeMonth incomeMonth;

    public IncomeBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public IncomeMonth getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(IncomeMonth incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    /**
     * 本月收益
     */
    public static class IncomeMonth {
        /**
         * The money figures here are text, not numbers, so they must be parsed before any
         * arithmetic; articleNum is the only numeric field.
         */
        private String total;
        private String articleMoney;
        private int articleNum;
        private String goodsMoney;

        public IncomeMonth() {
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getArticleMoney() {
            return articleMoney;
        }

        public void setArticleMoney(String articleMoney) {
            this.articleMoney = articleMoney;
        }

        public int getArticleNum() {
            return articleNum;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public String getGoodsMoney() {
            return goodsMoney;
        }

        public void setGoodsMoney(String goodsMoney) {
            this.goodsMoney = goodsMoney;
        }
    }
}
