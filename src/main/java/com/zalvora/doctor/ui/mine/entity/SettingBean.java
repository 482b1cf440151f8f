/*
 * Holds two option lists for pickers, the profession titles and the cure domains, both built from
 * the same id and name item type. ProfessionBean implements IPickerViewData, so a picker shows
 * each item's name while the caller keeps its id.
 */
package com.zalvora.doctor.ui.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 设置配置: the profession titles and cure domains to pick from.
 */
public class SettingBean {
    private List<ProfessionBean> profession;
    /**
     * Reuses ProfessionBean, so cure domains are id and name pairs just like professions.
     */
    private List<ProfessionBean> cureDomain;

    public SettingBean() {
    }

    public List<ProfessionBean> getProfession() {
        return profession;
    }

    public void setProfession(List<ProfessionBean> profession) {
        this.profession = profession;
    }

    public List<ProfessionBean> getCureDomain() {
        return cureDomain;
    }

    public void setCureDomain(List<ProfessionBean> cureDomain) {
        this.cureDomain = cureDomain;
    }

    public static class ProfessionBean implements IPickerViewData {
        private int id;
        private String name;

        public ProfessionBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The picker shows this text for the item, so the name is what the user sees.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
