/*
 * Response model whose fields Gson maps from JSON keys, each to a nested bean or a list. The
 * health record, the purchased package and the program groups sit beside banner, doctor and
 * content lists, and two nested static classes group parenting and chronic-disease content under
 * their own keys. Fields without @SerializedName match the key equal to the field name under
 * Gson's default naming.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.bean.VideoBean;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PediatricHomeBean {

    /**
     * 家庭成员完整信息
     */
    private HealthRecord familyMemberCompleteInfoData;

    /**
     * 已购买的权益包
     */
    private Purchase purchasedBenefitPackage;

    /**
     * 首页方案组
     */
    private List<ProgramGroup> indexProgramGroupData;

    /**
     * 宝宝发育轮播图
     */
    @SerializedName("babyDevelopmentBanners")
    private List<HomeBanner> babyDevelopmentBanners;

    /**
     * 首页轮播图
     */
    @SerializedName("indexBanners")
    private List<HomeBanner> indexBanners;

    /**
     * 科室医生
     */
    @SerializedName("deptDetailItems")
    private List<Doctor> deptDetailItems;

    /**
     * The JSON nests a key inside a key of the same name, for example {"parentingItems":
     * {"parentingItems": [...], "parentingVideos": [...]}}, which is why this field holds a DTO
     * rather than a list.
     */
    @SerializedName("parentingItems")
    private ParentingItemsDTO parentingItems;

    /**
     * Groups the chronic-disease banners and videos that arrive under one JSON object. It is null
     * if the key is absent.
     */
    @SerializedName("pediatricChronicDiseases")
    private PediatricChronicDiseasesDTO pediatricChronicDiseases;

    public ParentingItemsDTO getParentingItems() {
        return parentingItems;
    }

    public void setParentingItems(ParentingItemsDTO parentingItems) {
        this.parentingItems = parentingItems;
    }

    public PediatricChronicDiseasesDTO getPediatricChronicDiseases() {
        return pediatricChronicDiseases;
    }

    public void setPediatricChronicDiseases(PediatricChronicDiseasesDTO pediatricChronicDiseases) {
        this.pediatricChronicDiseases = pediatricChronicDiseases;
    }

    public List<ProgramGroup> getIndexProgramGroupData() {
        return indexProgramGroupData;
    }

    public void setIndexProgramGroupData(List<ProgramGroup> indexProgramGroupData) {
        this.indexProgramGroupData = indexProgramGroupData;
    }

    public List<HomeBanner> getIndexBanners() {
        return indexBanners;
    }

    public void setIndexBanners(List<HomeBanner> indexBanners) {
        this.indexBanners = indexBanners;
    }

    public List<Doctor> getDeptDetailItems() {
        return deptDetailItems;
    }

    public void setDeptDetailItems(List<Doctor> deptDetailItems) {
        this.deptDetailItems = deptDetailItems;
    }

    public List<HomeBanner> getBabyDevelopmentBanners() {
        return babyDevelopmentBanners;
    }

    public void setBabyDevelopmentBanners(List<HomeBanner> babyDevelopmentBanners) {
        this.babyDevelopmentBanners = babyDevelopmentBanners;
    }

    /**
     * Inner object of the parentingItems key. Each list field stays null when its matching inner
     * key is missing.
     */
    public static class ParentingItemsDTO {
        @SerializedName("parentingItems")
        private List<GoodLook> parentingItems;
        @SerializedName("parentingVideos")
        private List<VideoBean> parentingVideos;

        public List<GoodLook> getParentingItems() {
            return parentingItems;
        }

        public void setParentingItems(List<GoodLook> parentingItems) {
            this.parentingItems = parentingItems;
        }

        public List<VideoBean> getParentingVideos() {
            return parentingVideos;
        }

        public void setParentingVideos(List<VideoBean> parentingVideos) {
            this.parentingVideos = parentingVideos;
        }

    }

    /**
     * Inner object of the pediatricChronicDiseases key, holding banners as HomeBanner items and
     * videos as VideoBean items.
     */
    public static class PediatricChronicDiseasesDTO {
        @SerializedName("chronicDiseasesBanners")
        private List<HomeBanner> chronicDiseasesBanners;
        @SerializedName("chronicDiseasesVideos")
        private List<VideoBean> chronicDiseasesVideos;

        public List<HomeBanner> getChronicDiseasesBanners() {
            return chronicDiseasesBanners;
        }

        public void setChronicDiseasesBanners(List<HomeBanner> chronicDiseasesBanners) {
            this.chronicDiseasesBanners = chronicDiseasesBanners;
        }

        public List<VideoBean> getChronicDiseasesVideos() {
            return chronicDiseasesVideos;
        }

        public void setChronicDiseasesVideos(List<VideoBean> chronicDiseasesVideos) {
            this.chronicDiseasesVideos = chronicDiseasesVideos;
        }

    }

    /**
     * Has no getters or setters, so only reflection of the kind Gson uses can set or read its
     * private fields. The deptDetailItems list above is typed to Doctor, not to this class.
     */
    public static class DeptDetailItemsDTO {
        @SerializedName("photo")
        private String photo;
        @SerializedName("staffName")
        private String staffName;
        @SerializedName("titleCode")
        private String titleCode;
        @SerializedName("deptName")
        private String deptName;
        /**
         * Boxed Integer fields stay null when the key is missing, whereas an int would read 0.
         */
        @SerializedName("sortNo")
        private Integer sortNo;
        @SerializedName("orgRegName")
        private String orgRegName;
        /**
         * Typed Object, so Gson keeps whatever JSON value arrives: a number such as 1 becomes the
         * Double 1.0, a string stays a String, and an object becomes a map.
         */
        @SerializedName("gender")
        private Object gender;
        @SerializedName("skill")
        private String skill;
        @SerializedName("id")
        private String id;
        @SerializedName("userId")
        private String userId;
        @SerializedName("intro")
        private String intro;
        @SerializedName("titleName")
        private String titleName;
        @SerializedName("inquirySortNo")
        private Integer inquirySortNo;
        @SerializedName("lastInquiryPrice")
        private String lastInquiryPrice;
        @SerializedName("inquiryNum")
        private Integer inquiryNum;
        @SerializedName("positiveNum")
        private Integer positiveNum;
        /**
         * Uses the same Object typing as gender, so callers must check the runtime type before
         * casting.
         */
        @SerializedName("orgGrade")
        private Object orgGrade;
    }

    /**
     * HealthRecord has only a Parcel constructor, so Gson creates it without running any
     * constructor. Its fields then hold either the JSON values or Java defaults.
     */
    public HealthRecord getFamilyMemberCompleteInfoData() {
        return familyMemberCompleteInfoData;
    }

    public void setFamilyMemberCompleteInfoData(HealthRecord familyMemberCompleteInfoData) {
        this.familyMemberCompleteInfoData = familyMemberCompleteInfoData;
    }

    /**
     * Null when the JSON carries no purchasedBenefitPackage key or sets it to null.
     */
    public Purchase getPurchasedBenefitPackage() {
        return purchasedBenefitPackage;
    }

    public void setPurchasedBenefitPackage(Purchase purchasedBenefitPackage) {
        this.purchasedBenefitPackage = purchasedBenefitPackage;
    }
}
